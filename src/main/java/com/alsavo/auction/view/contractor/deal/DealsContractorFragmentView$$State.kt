/*
 * Records each call the presenter makes on the contractor deals view as a Moxy command, then runs
 * it on whatever views are attached at that moment. Every public method follows the same sequence.
 * It builds a command holding the arguments and hands it to viewCommands.beforeApply, where the
 * AddToEndSingle strategy updates the stored queue. It then returns early if no view is attached;
 * otherwise it invokes the same method on each attached view and calls afterApply. The inner
 * command classes only carry arguments, a tag and a strategy, and their apply re-invokes the
 * matching view method when the queue is replayed onto a view that attaches later.
 */
package com.alsavo.auction.view.contractor.deal

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.DealEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Forwards every call to the attached views and keeps it as a command for views attached later.
class `DealsContractorFragmentView$$State` : MvpViewState<DealsContractorFragmentView>(),
    DealsContractorFragmentView {
    /**
     * The list reference is kept inside a ShowCommand. Under the single-per-class strategy a new
     * ShowCommand removes the queued one and is added at the end, so after show(a) then show(b) a
     * newly attached view receives only b.
     */
    override fun show(list: List<DealEntity>) {
        val command = ShowCommand(list)
        // beforeApply runs before the view check, so the command is queued even while no view is
        // attached. If the order were swapped, a call made while detached would be dropped instead
        // of replayed on attach.
        viewCommands.beforeApply(command)
        // hasNotView is true when the views set is empty. The early return also skips afterApply,
        // which leaves the queue unchanged for this strategy.
        if (hasNotView()) {
            return
        }
        // Views attached right now get the call directly here. Stored commands reach a view only
        // through the base class's replay when that view attaches.
        views.forEach { it.show(list) }
        viewCommands.afterApply(command)
    }

    /**
     * Finish calls are queued like any other command, so a view that attaches after finishActivity
     * gets finishActivity run on it again during replay.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.finishActivity() }
        viewCommands.afterApply(command)
    }

    /**
     * The code travels inside the command. For example, calling with 5 and then with 7 leaves a
     * single FinishActivityWithCodeCommand holding 7, and replay finishes with 7.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.finishActivityWithCode(code) }
        viewCommands.afterApply(command)
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.finishWithSuccess() }
        viewCommands.afterApply(command)
    }

    /**
     * The start lambda, together with anything it captures, is held by the command for as long as
     * the command stays queued. Replay passes that same lambda, theme and language back to the
     * view.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.startSignInActivity(start, theme, language) }
        viewCommands.afterApply(command)
    }

    /**
     * title, color and duration are stored exactly as given, nulls included, and reach the view
     * unchanged both now and on replay.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showMessage(message, title, color, duration) }
        viewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showSomethingHappenedWrongMessage() }
        viewCommands.afterApply(command)
    }

    /**
     * The String and Int overloads of toast build different command classes. Both carry the tag
     * toast, but AddToEndSingleStrategy matches queued commands by class, so a ToastCommand and a
     * Toast1Command can sit in the queue side by side.
     */
    override fun toast(string: String) {
        val command = ToastCommand(string)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.toast(string) }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id variant: its Toast1Command can only displace an earlier Toast1Command, never a
     * queued string toast.
     */
    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.toast(id) }
        viewCommands.afterApply(command)
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.toastIsDevelop() }
        viewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.toastIsDisabled() }
        viewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.toastScreenIsDisabled() }
        viewCommands.afterApply(command)
    }

    /**
     * As with toast, the String and Int variants of errorLoad are queued as separate command
     * classes, so one of each can be replayed.
     */
    override fun errorLoad(string: String) {
        val command = ErrorLoadCommand(string)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.errorLoad(string) }
        viewCommands.afterApply(command)
    }

    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.errorLoad(id) }
        viewCommands.afterApply(command)
    }

    /**
     * StartLoadingCommand and StopLoadingCommand are different classes, so both can stay queued,
     * and replay runs them in queue order. After startLoading then stopLoading the queue ends with
     * stop, and replay leaves the view stopped. After stop then start it ends with start.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.startLoading() }
        viewCommands.afterApply(command)
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.stopLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * The init commands also stay queued. Each later-attached view therefore gets initListeners,
     * initViews and initBottomBar replayed, in the order each was last called.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.initListeners() }
        viewCommands.afterApply(command)
    }

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.initViews() }
        viewCommands.afterApply(command)
    }

    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.initBottomBar() }
        viewCommands.afterApply(command)
    }

    /**
     * Each of the three alertDisconnected overloads builds its own command class and keeps its own
     * callback. Up to one queued alert of each kind can therefore exist at once.
     */
    override fun alertDisconnected(unit: () -> Unit) {
        val command = AlertDisconnectedCommand(unit)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.alertDisconnected(unit) }
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val command = AlertDisconnected1Command(msg, unit)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.alertDisconnected(msg, unit) }
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        val command = AlertDisconnected2Command(id, unit)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.alertDisconnected(id, unit) }
        viewCommands.afterApply(command)
    }

    /**
     * The msg and callback are kept in the command. On replay the alert is shown again with the
     * same callback, which may run again if the view invokes it.
     */
    override fun alertRemove(msg: String, unit: () -> Unit) {
        val command = AlertRemoveCommand(msg, unit)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.alertRemove(msg, unit) }
        viewCommands.afterApply(command)
    }

    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.argLoad() }
        viewCommands.afterApply(command)
    }

    /**
     * The activity passed here is stored in the command, and replay hands that same instance to
     * the view, not the view's current activity.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.gotoShowImage(activity, uri) }
        viewCommands.afterApply(command)
    }

    /**
     * The path variant builds GotoShowImage1Command, so a queued Uri request and a queued path
     * request replay independently.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.gotoShowImage(activity, path) }
        viewCommands.afterApply(command)
    }

    /**
     * No arguments, so repeated calls collapse to one queued GotoResignInCommand, which is moved
     * to the end of the queue.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.gotoResignIn() }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string names the view method. The strategy class decides how the queue changes when
     * a command of this kind arrives, and that is why every command here passes
     * AddToEndSingleStrategy.
     */
    inner class GotoResignInCommand :
        ViewCommand<DealsContractorFragmentView>(
            "gotoResignIn",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.gotoResignIn()
        }
    }

    /**
     * Shares the gotoShowImage tag with GotoShowImageCommand but is a distinct class, so the
     * strategy does not treat the two as the same entry.
     */
    inner class GotoShowImage1Command(
        val activity: FragmentActivity,
        val path: String
    ) : ViewCommand<DealsContractorFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.gotoShowImage(activity, path)
        }
    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<DealsContractorFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.gotoShowImage(activity, uri)
        }
    }

    inner class ArgLoadCommand :
        ViewCommand<DealsContractorFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.argLoad()
        }
    }

    /**
     * msg and unit are read only when apply runs, so a replayed alert uses the values from the
     * most recent alertRemove call.
     */
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) :
        ViewCommand<DealsContractorFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.alertRemove(msg, unit)
        }
    }

    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) :
        ViewCommand<DealsContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.alertDisconnected(id, unit)
        }
    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) :
        ViewCommand<DealsContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.alertDisconnected(msg, unit)
        }
    }

    inner class AlertDisconnectedCommand(val unit: () -> Unit) :
        ViewCommand<DealsContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.alertDisconnected(unit)
        }
    }

    inner class InitBottomBarCommand :
        ViewCommand<DealsContractorFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.initBottomBar()
        }
    }

    inner class InitViewsCommand :
        ViewCommand<DealsContractorFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.initViews()
        }
    }

    inner class InitListenersCommand :
        ViewCommand<DealsContractorFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.initListeners()
        }
    }

    inner class StopLoadingCommand :
        ViewCommand<DealsContractorFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.stopLoading()
        }
    }

    inner class StartLoadingCommand :
        ViewCommand<DealsContractorFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.startLoading()
        }
    }

    /**
     * Int variant of errorLoad; the stored id is what the view receives when the command is
     * replayed.
     */
    inner class ErrorLoad1Command(val id: Int) :
        ViewCommand<DealsContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.errorLoad(id)
        }
    }

    inner class ErrorLoadCommand(val string: String) :
        ViewCommand<DealsContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.errorLoad(string)
        }
    }

    inner class ToastScreenIsDisabledCommand :
        ViewCommand<DealsContractorFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand :
        ViewCommand<DealsContractorFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand :
        ViewCommand<DealsContractorFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.toastIsDevelop()
        }
    }

    /**
     * Its name differs from ToastCommand only so both overloads can have their own class. The
     * shared tag toast does not merge them in the queue.
     */
    inner class Toast1Command(val id: Int) :
        ViewCommand<DealsContractorFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.toast(id)
        }
    }

    inner class ToastCommand(val string: String) :
        ViewCommand<DealsContractorFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.toast(string)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<DealsContractorFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * The fields are read only in apply, so after a view reattaches it shows the message from the
     * last showMessage call, with its nullable extras as stored.
     */
    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) :
        ViewCommand<DealsContractorFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.showMessage(message, title, color, duration)
        }
    }

    /**
     * start is invoked only by the view's own startSignInActivity; this command stores the lambda
     * and passes it on without calling it.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String
    ) :
        ViewCommand<DealsContractorFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.startSignInActivity(start, theme, language)
        }
    }

    inner class FinishWithSuccessCommand :
        ViewCommand<DealsContractorFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.finishWithSuccess()
        }
    }

    /**
     * code is fixed when the command is built, so each replay passes the value from the call that
     * created this command.
     */
    inner class FinishActivityWithCodeCommand(
        val code: Int
    ) :
        ViewCommand<DealsContractorFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.finishActivityWithCode(code)
        }
    }

    inner class FinishActivityCommand :
        ViewCommand<DealsContractorFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.finishActivity()
        }
    }

    /**
     * list is the same object that was passed to show, not a copy. If that list is changed after
     * the call, replay shows its contents as they are at that time.
     */
    inner class ShowCommand(val list: List<DealEntity>) :
        ViewCommand<DealsContractorFragmentView>("show", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DealsContractorFragmentView) {
            mvpView.show(list)
        }
    }
}
