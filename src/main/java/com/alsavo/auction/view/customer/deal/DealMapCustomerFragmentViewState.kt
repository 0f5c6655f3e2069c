/*
 * Records and forwards every BaseMvpView call made on the deal map screen's view, so a presenter
 * can call it whether or not a view is attached. Each override wraps its arguments in a command
 * object and hands it to viewCommands.beforeApply so the queue keeps it. Then, if any views are
 * attached, it calls the same method on each and finishes with afterApply. The inner command
 * classes hold the captured arguments and, through apply, repeat the call on a view that attaches
 * later. All commands use AddToEndSingleStrategy, which keeps at most one queued command of each
 * class and puts the newest at the end.
 */
package com.alsavo.auction.view.customer.deal

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements the view interface itself, so presenter calls land here first and reach real views
 * only through the forEach loops below.
 */
class `DealMapCustomerFragmentView$$State`() : MvpViewState<DealMapCustomerFragmentView>(), DealMapCustomerFragmentView {
    override fun initListeners() {
        // A new command is built on every call and captures that call's arguments, so each queued
        // entry replays exactly what was passed at that time.
        val cmd = InitListenersCommand()
        // Queued before any delivery, so the call survives when no view is attached;
        // AddToEndSingleStrategy first removes an earlier InitListenersCommand, so calling this
        // twice leaves one entry, at the end of the queue.
        viewCommands.beforeApply(cmd)

        // With no attached view the method stops here: the command stays queued for replay on
        // attach, and afterApply is not reached.
        if (hasNotView()) return

        // views holds every currently attached view; each one receives the call in iteration
        // order, on the caller's thread.
        views.forEach { v ->
            v.initListeners()
        }

        // Runs only after delivery to live views; AddToEndSingleStrategy leaves the queue
        // unchanged at this step.
        viewCommands.afterApply(cmd)
    }

    override fun initViews() {
        val cmd = InitViewsCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.initViews()
        }

        viewCommands.afterApply(cmd)
    }

    override fun initBottomBar() {
        val cmd = InitBottomBarCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.initBottomBar()
        }

        viewCommands.afterApply(cmd)
    }

    override fun alertDisconnected(unit: () -> Unit) {
        // This overload queues AlertDisconnectedCommand, while the other two alertDisconnected
        // overloads queue AlertDisconnected1Command and AlertDisconnected2Command; because the
        // strategy matches by class, each overload keeps its own latest entry.
        val cmd = AlertDisconnectedCommand(unit)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.alertDisconnected(unit)
        }

        viewCommands.afterApply(cmd)
    }

    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val cmd = AlertDisconnected1Command(msg, unit)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.alertDisconnected(msg, unit)
        }

        viewCommands.afterApply(cmd)
    }

    override fun errorLoad(id: Int) {
        // errorLoad(Int) and errorLoad(String) queue different classes, so errorLoad("a") followed
        // by errorLoad(7) keeps both, replayed in that order, while errorLoad(3) followed by
        // errorLoad(7) keeps only the 7.
        val cmd = ErrorLoad1Command(id)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.errorLoad(id)
        }

        viewCommands.afterApply(cmd)
    }

    override fun startLoading() {
        // Start and stop are separate classes, so both can be queued at once. After startLoading,
        // stopLoading, startLoading, the older start is dropped and the queue reads stop then
        // start, so a view that attaches later gets startLoading last.
        val cmd = StartLoadingCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.startLoading()
        }

        viewCommands.afterApply(cmd)
    }

    override fun stopLoading() {
        val cmd = StopLoadingCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.stopLoading()
        }

        viewCommands.afterApply(cmd)
    }

    override fun errorLoad(string: String) {
        val cmd = ErrorLoadCommand(string)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.errorLoad(string)
        }

        viewCommands.afterApply(cmd)
    }

    override fun toastScreenIsDisabled() {
        val cmd = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.toastScreenIsDisabled()
        }

        viewCommands.afterApply(cmd)
    }

    override fun toastIsDisabled() {
        val cmd = ToastIsDisabledCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.toastIsDisabled()
        }

        viewCommands.afterApply(cmd)
    }

    override fun toastIsDevelop() {
        val cmd = ToastIsDevelopCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.toastIsDevelop()
        }

        viewCommands.afterApply(cmd)
    }

    override fun toast(string: String) {
        // A toast stays queued after it is shown here, so a view that attaches later receives it
        // again, together with whatever the latest toast(Int) call queued.
        val cmd = ToastCommand(string)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.toast(string)
        }

        viewCommands.afterApply(cmd)
    }

    override fun toast(id: Int) {
        val cmd = Toast1Command(id)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.toast(id)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showSomethingHappenedWrongMessage() {
        val cmd = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.showSomethingHappenedWrongMessage()
        }

        viewCommands.afterApply(cmd)
    }

    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        // Null title, color or duration values are stored and replayed as null; this class applies
        // no defaults.
        val cmd = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.showMessage(message, title, color, duration)
        }

        viewCommands.afterApply(cmd)
    }

    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
        // The start lambda is stored in the command, not run here; only a view's
        // startSignInActivity decides whether it is invoked, and a replay passes the same lambda,
        // theme and language again.
        val cmd = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.startSignInActivity(start, theme, language)
        }

        viewCommands.afterApply(cmd)
    }

    override fun finishWithSuccess() {
        val cmd = FinishWithSuccessCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.finishWithSuccess()
        }

        viewCommands.afterApply(cmd)
    }

    override fun finishActivityWithCode(code: Int) {
        // The result code is captured per call; only the latest FinishActivityWithCodeCommand
        // survives, but it stays queued beside FinishActivityCommand and FinishWithSuccessCommand,
        // which are separate classes.
        val cmd = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.finishActivityWithCode(code)
        }

        viewCommands.afterApply(cmd)
    }

    override fun finishActivity() {
        val cmd = FinishActivityCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.finishActivity()
        }

        viewCommands.afterApply(cmd)
    }

    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        // Takes an Int id in place of the message text; it shares the alertDisconnected tag with
        // the other overloads, which the class-based replacement does not consult.
        val cmd = AlertDisconnected2Command(id, unit)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.alertDisconnected(id, unit)
        }

        viewCommands.afterApply(cmd)
    }

    override fun alertRemove(msg: String, unit: () -> Unit) {
        val cmd = AlertRemoveCommand(msg, unit)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.alertRemove(msg, unit)
        }

        viewCommands.afterApply(cmd)
    }

    override fun argLoad() {
        val cmd = ArgLoadCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.argLoad()
        }

        viewCommands.afterApply(cmd)
    }

    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        // The FragmentActivity passed in is held by the queued command until a later
        // gotoShowImage(activity, uri) replaces it, and a replay hands that same activity object
        // to the newly attached view.
        val cmd = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.gotoShowImage(activity, uri)
        }

        viewCommands.afterApply(cmd)
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        // The String-path overload queues GotoShowImage1Command, so one Uri request and one path
        // request can sit in the queue together.
        val cmd = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.gotoShowImage(activity, path)
        }

        viewCommands.afterApply(cmd)
    }

    override fun gotoResignIn() {
        val cmd = GotoResignInCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return

        views.forEach { v ->
            v.gotoResignIn()
        }

        viewCommands.afterApply(cmd)
    }

    /**
     * Each command is an inner class, so every instance also holds a reference to this state
     * object; the first super argument is the tag naming the view method, and the second is the
     * strategy class applied in beforeApply.
     */
    inner class InitListenersCommand() : ViewCommand<DealMapCustomerFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.initListeners()
    }

    inner class InitViewsCommand() : ViewCommand<DealMapCustomerFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.initViews()
    }

    inner class InitBottomBarCommand() : ViewCommand<DealMapCustomerFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.initBottomBar()
    }

    /**
     * The unit callback is kept and handed to the view unchanged; whether it runs is up to the
     * view.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<DealMapCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.alertDisconnected(unit)
    }

    /**
     * msg and unit are kept together, so a replay shows the same text with the same callback.
     */
    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) : ViewCommand<DealMapCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.alertDisconnected(msg, unit)
    }

    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) : ViewCommand<DealMapCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.alertDisconnected(id, unit)
    }

    /**
     * Queued under its own class, so a pending removal alert and a disconnection alert can both be
     * replayed.
     */
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) : ViewCommand<DealMapCustomerFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.alertRemove(msg, unit)
    }

    inner class ArgLoadCommand() : ViewCommand<DealMapCustomerFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.argLoad()
    }

    /**
     * Holds the activity and the Uri; only a new gotoShowImage(activity, uri) call replaces them.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<DealMapCustomerFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.gotoShowImage(activity, uri)
    }

    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<DealMapCustomerFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.gotoShowImage(activity, path)
    }

    inner class GotoResignInCommand() : ViewCommand<DealMapCustomerFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.gotoResignIn()
    }

    /**
     * The Int id is replayed as given; nothing here checks it.
     */
    inner class ErrorLoad1Command(val id: Int) : ViewCommand<DealMapCustomerFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.errorLoad(id)
    }

    inner class StartLoadingCommand() : ViewCommand<DealMapCustomerFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.startLoading()
    }

    inner class StopLoadingCommand() : ViewCommand<DealMapCustomerFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.stopLoading()
    }

    /**
     * Holds the String variant's text; it shares the errorLoad tag with ErrorLoad1Command, yet the
     * two never replace each other.
     */
    inner class ErrorLoadCommand(val string: String) : ViewCommand<DealMapCustomerFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.errorLoad(string)
    }

    inner class ToastScreenIsDisabledCommand() : ViewCommand<DealMapCustomerFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.toastScreenIsDisabled()
    }

    inner class ToastIsDisabledCommand() : ViewCommand<DealMapCustomerFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.toastIsDisabled()
    }

    inner class ToastIsDevelopCommand() : ViewCommand<DealMapCustomerFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.toastIsDevelop()
    }

    inner class ToastCommand(val string: String) : ViewCommand<DealMapCustomerFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.toast(string)
    }

    /**
     * Separate from ToastCommand, so text toasts and Int toasts replace only their own kind.
     */
    inner class Toast1Command(val id: Int) : ViewCommand<DealMapCustomerFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.toast(id)
    }

    inner class ShowSomethingHappenedWrongMessageCommand() : ViewCommand<DealMapCustomerFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.showSomethingHappenedWrongMessage()
    }

    /**
     * All four fields are replayed in the same order as the showMessage parameters.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<DealMapCustomerFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.showMessage(message, title, color, duration)
    }

    /**
     * The stored lambda takes an AppCompatActivity, an Int and a String; the command itself never
     * calls it.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) : ViewCommand<DealMapCustomerFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.startSignInActivity(start, theme, language)
    }

    inner class FinishWithSuccessCommand() : ViewCommand<DealMapCustomerFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.finishWithSuccess()
    }

    /**
     * Stores the code from the latest finishActivityWithCode call for replay.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<DealMapCustomerFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.finishActivityWithCode(code)
    }

    /**
     * Has no arguments, so a replay repeats the plain finishActivity call on each view that
     * attaches.
     */
    inner class FinishActivityCommand() : ViewCommand<DealMapCustomerFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealMapCustomerFragmentView) = view.finishActivity()
    }
}
