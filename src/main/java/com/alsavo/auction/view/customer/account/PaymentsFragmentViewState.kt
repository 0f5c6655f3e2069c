/*
 * Records every call made to PaymentsFragmentView and forwards each call to the views that are
 * currently attached. Each interface method wraps its arguments in a matching inner command
 * object. It hands that command to the shared viewCommands queue first, and only then, if at least
 * one view is attached, makes the same call on every attached view. The queue is updated even when
 * no view is attached, so a view that attaches later still receives the queued commands through
 * each command's apply method. Every command uses AddToEndSingleStrategy, so the queue holds at
 * most one command of each command class, ordered by when that class was last issued.
 */
package com.alsavo.auction.view.customer.account

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.PaymentEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * The views set and the viewCommands queue come from MvpViewState and are the only state, shared
 * by every override below. Each override follows the same steps: build the command, queue it, stop
 * if no view is attached, call every view, then call afterApply. Adding a method to the view
 * interface therefore needs both an override here and a command class whose apply repeats the
 * call.
 */
class `PaymentsFragmentView$$State`: MvpViewState<PaymentsFragmentView>(), PaymentsFragmentView {
    /**
     * Example: showPayments(A) then showPayments(B) with no view attached leaves only
     * ShowPaymentsCommand(B) queued, so a view attaching afterwards is shown list B and never list
     * A. The command stores the list reference as passed, so a replayed view sees the list as it
     * is at replay time.
     */
    override fun showPayments(list: List<PaymentEntity>) {
        val command = ShowPaymentsCommand(list)
        // Queuing must come before the hasNotView check. If it came after, calls made while no
        // view is attached would be dropped instead of replayed on attach.
        viewCommands.beforeApply(command)
        // True when the views set is empty. The method then returns here with the command already
        // queued.
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly here, not through the command's apply.
        for (view in views) {
            view.showPayments(list)
        }
        // Reached only when at least one view was present; the early return above skips it.
        viewCommands.afterApply(command)
    }

    /**
     * The command is not removed after delivery, so a view that attaches later receives
     * finishActivity again when the queue is replayed.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishActivity()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest code survives in the queue: finishActivityWithCode(1) followed by
     * finishActivityWithCode(2) leaves one command holding 2.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishActivityWithCode(code)
        }
        viewCommands.afterApply(command)
    }

    /**
     * FinishWithSuccessCommand is a separate class from the two finish commands above, so all
     * three can sit in the queue together and replay in the order they were last called.
     */
    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishWithSuccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The start lambda is stored in the command together with theme and language and is passed
     * unchanged to each view; this class never invokes it.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, Int, String) -> Unit,
        theme: Int,
        language: String
    ) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startSignInActivity(start, theme, language)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Null title, color and duration are stored and forwarded as given. A second showMessage
     * replaces the first in the queue whatever its arguments.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(message, title, color, duration)
        }
        viewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSomethingHappenedWrongMessage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The String and Int overloads map to different command classes, ToastCommand and
     * Toast1Command, so one pending toast of each kind can be queued at the same time, even though
     * both carry the tag "toast".
     */
    override fun toast(text: String) {
        val command = ToastCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toast(text)
        }
        viewCommands.afterApply(command)
    }

    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toast(id)
        }
        viewCommands.afterApply(command)
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastIsDevelop()
        }
        viewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastIsDisabled()
        }
        viewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastScreenIsDisabled()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like toast, the two errorLoad overloads are queued independently. errorLoad("x") followed by
     * errorLoad(5) keeps both commands and replays the text one first.
     */
    override fun errorLoad(text: String) {
        val command = ErrorLoadCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.errorLoad(text)
        }
        viewCommands.afterApply(command)
    }

    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.errorLoad(id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * StartLoadingCommand and StopLoadingCommand are different classes, so both stay queued.
     * Example: startLoading, stopLoading, startLoading gives the queue [StopLoading,
     * StartLoading], because the second start removes the first and is appended. A view attaching
     * then ends in the loading state.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.stopLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * While it stays queued, this command is replayed to every newly attached view, so a view that
     * attaches again runs initListeners again; initViews and initBottomBar below behave the same
     * way.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initListeners()
        }
        viewCommands.afterApply(command)
    }

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initViews()
        }
        viewCommands.afterApply(command)
    }

    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initBottomBar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each of the three alertDisconnected overloads has its own command class, so up to three such
     * alerts can be queued and replayed. Each command keeps its unit callback, which this class
     * passes along but never calls.
     */
    override fun alertDisconnected(unit: () -> Unit) {
        val command = AlertDisconnectedCommand(unit)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alertDisconnected(unit)
        }
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val command = AlertDisconnected1Command(msg, unit)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alertDisconnected(msg, unit)
        }
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        val command = AlertDisconnected2Command(id, unit)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alertDisconnected(id, unit)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The msg and unit callback are held by AlertRemoveCommand until another alertRemove call
     * replaces it.
     */
    override fun alertRemove(msg: String, unit: () -> Unit) {
        val command = AlertRemoveCommand(msg, unit)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alertRemove(msg, unit)
        }
        viewCommands.afterApply(command)
    }

    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.argLoad()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The queued command holds this FragmentActivity until a later call of the same overload
     * replaces it. On replay, the stored activity is what gets passed, not one belonging to the
     * newly attached view.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.gotoShowImage(activity, uri)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses GotoShowImage1Command, which is distinct from the Uri version, so a Uri call and a path
     * call can both be queued at once.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.gotoShowImage(activity, path)
        }
        viewCommands.afterApply(command)
    }

    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.gotoResignIn()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class below pairs a tag string with AddToEndSingleStrategy. That strategy
     * decides replacement by command class, not by tag, so commands that share a tag do not
     * replace each other. Being inner classes, they also reference this state object.
     */
    inner class GotoResignInCommand : ViewCommand<PaymentsFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        /**
         * Called when queued commands are replayed to a view that attaches after the original
         * call; the call is repeated with no arguments.
         */
        override fun apply(view: PaymentsFragmentView) {
            view.gotoResignIn()
        }
    }


    /**
     * Stores the same activity and path that were passed to gotoShowImage, so replay repeats the
     * call exactly.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<PaymentsFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }


    /**
     * Shares the tag "gotoShowImage" with GotoShowImage1Command but is a different class, so
     * neither removes the other from the queue.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<PaymentsFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }


    inner class ArgLoadCommand : ViewCommand<PaymentsFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.argLoad()
        }
    }


    /**
     * Replays alertRemove with the original message and callback objects.
     */
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) : ViewCommand<PaymentsFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.alertRemove(msg, unit)
        }
    }


    /**
     * The id variant of alertDisconnected; it is queued separately from the msg variant and the
     * callback-only variant below.
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) : ViewCommand<PaymentsFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }


    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) : ViewCommand<PaymentsFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }


    inner class AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<PaymentsFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.alertDisconnected(unit)
        }
    }


    inner class InitBottomBarCommand : ViewCommand<PaymentsFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.initBottomBar()
        }
    }


    inner class InitViewsCommand : ViewCommand<PaymentsFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.initViews()
        }
    }


    inner class InitListenersCommand : ViewCommand<PaymentsFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.initListeners()
        }
    }


    inner class StopLoadingCommand : ViewCommand<PaymentsFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.stopLoading()
        }
    }


    inner class StartLoadingCommand : ViewCommand<PaymentsFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.startLoading()
        }
    }


    /**
     * Carries the Int argument of errorLoad; its counterpart ErrorLoadCommand stores the text in a
     * field named string.
     */
    inner class ErrorLoad1Command(val id: Int) : ViewCommand<PaymentsFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.errorLoad(id)
        }
    }


    inner class ErrorLoadCommand(val string: String) : ViewCommand<PaymentsFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.errorLoad(string)
        }
    }


    inner class ToastScreenIsDisabledCommand : ViewCommand<PaymentsFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.toastScreenIsDisabled()
        }
    }


    inner class ToastIsDisabledCommand : ViewCommand<PaymentsFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.toastIsDisabled()
        }
    }


    inner class ToastIsDevelopCommand : ViewCommand<PaymentsFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.toastIsDevelop()
        }
    }


    /**
     * Replays toast with the stored Int; it is kept apart from ToastCommand in the queue.
     */
    inner class Toast1Command(val id: Int) : ViewCommand<PaymentsFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.toast(id)
        }
    }


    inner class ToastCommand(val string: String) : ViewCommand<PaymentsFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.toast(string)
        }
    }


    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<PaymentsFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }


    /**
     * All four showMessage arguments are kept, nullable ones included, so the replayed call
     * matches the original exactly.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<PaymentsFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }


    /**
     * Holds the start lambda, theme and language for replay; apply hands them to the view, which
     * decides whether start runs.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) : ViewCommand<PaymentsFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }


    inner class FinishWithSuccessCommand : ViewCommand<PaymentsFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.finishWithSuccess()
        }
    }


    /**
     * Keeps the code from the latest finishActivityWithCode call only, since a newer instance of
     * this class replaces an older one.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<PaymentsFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.finishActivityWithCode(code)
        }
    }


    inner class FinishActivityCommand : ViewCommand<PaymentsFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.finishActivity()
        }
    }


    /**
     * Holds the list given to the most recent showPayments call; a view attaching later receives
     * this list through apply.
     */
    inner class ShowPaymentsCommand(val list: List<PaymentEntity>) : ViewCommand<PaymentsFragmentView>("showPayments", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentsFragmentView) {
            view.showPayments(list)
        }
    }


}
