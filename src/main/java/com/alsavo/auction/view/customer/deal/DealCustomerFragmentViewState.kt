/*
 * Records and forwards every call made on DealCustomerFragmentView, so a presenter can drive the
 * fragment whether or not a view is attached. Each override wraps its arguments in a matching
 * inner ViewCommand and hands it to viewCommands.beforeApply, so the command's strategy can update
 * the replay queue. Then, only if views are attached, it calls the same method on each of them and
 * finishes with afterApply. On apply, each command class repeats the original call with its stored
 * arguments, which is how queued commands reach a view that attaches later. Every command uses
 * AddToEndSingleStrategy except GotoShowImage1Command, which uses SkipStrategy.
 */
package com.alsavo.auction.view.customer.deal

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.DealEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy finds the view state class by its generated name
class `DealCustomerFragmentView$$State` : MvpViewState<DealCustomerFragmentView>(), DealCustomerFragmentView {
    /**
     * Shows a deal on attached views and queues it for views that attach later. ShowDealCommand
     * uses AddToEndSingleStrategy, so calling this with deal A and then deal B leaves only the B
     * command in the queue, and a view that attaches afterwards is shown B alone.
     */
    override fun showDeal(dealEntity: DealEntity) {
        val command = ShowDealCommand(dealEntity)
        // beforeApply runs before the attached-view check, so the command is queued even when
        // nothing is attached. Moving it below the return would lose calls made while the fragment
        // is detached.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here: the command waits in the queue, no view
        // receives anything now, and afterApply is skipped for this call.
        if (hasNotView()) return

        // views may hold more than one attached view, and each receives the same DealEntity
        // reference.
        views.forEach {
            it.showDeal(dealEntity)
        }

        // afterApply gives the strategy a second look at the queue once the call has reached the
        // views. Both AddToEndSingleStrategy and SkipStrategy leave the queue as beforeApply set
        // it.
        viewCommands.afterApply(command)
    }

    /**
     * The three button methods queue separate command classes, so the queue keeps one of each. For
     * example, showBtnFeedback, hideAllBtns, showBtnFeedback leaves [hideAllBtns,
     * showBtnFeedback], which replays as hide and then show feedback.
     */
    override fun showBtnFeedback() {
        val command = ShowBtnFeedbackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showBtnFeedback()
        }

        viewCommands.afterApply(command)
    }

    /**
     * After showBtnFeedback and then showBtnConfirmed, both commands stay queued and replay in
     * that order, so a reattached view runs both button calls with the confirmed one last.
     */
    override fun showBtnConfirmed() {
        val command = ShowBtnConfirmedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showBtnConfirmed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A repeated call moves its command to the end of the queue. Whether a replayed hideAllBtns
     * comes before or after a show call therefore depends on which was called most recently.
     */
    override fun hideAllBtns() {
        val command = HideAllBtnsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideAllBtns()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This and the following overrides implement methods DealCustomerFragmentView gets from
     * BaseMvpView. They follow the same queue-then-forward pattern as the deal methods.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.finishActivity()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The result code is stored in FinishActivityWithCodeCommand, so replay uses the code from the
     * most recent call: 3 after calls with 1 and then 3.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.finishActivityWithCode(code)
        }

        viewCommands.afterApply(command)
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.finishWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The start function, theme and language are captured in the command, so replay calls the view
     * with the same function instance and values.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startSignInActivity(start, theme, language)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Null title, color and duration are passed unchanged to each view and stored as nulls in the
     * queued command.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessage(message, title, color, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSomethingHappenedWrongMessage()
        }

        viewCommands.afterApply(command)
    }

    /**
     * toast(String) and toast(Int) share the tag "toast" but queue different classes, ToastCommand
     * and Toast1Command. The latest text toast and the latest resource toast can therefore both
     * sit in the queue at once.
     */
    override fun toast(text: String) {
        val command = ToastCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toast(text)
        }

        viewCommands.afterApply(command)
    }

    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toast(id)
        }

        viewCommands.afterApply(command)
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toastIsDevelop()
        }

        viewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toastIsDisabled()
        }

        viewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toastScreenIsDisabled()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like toast, the two errorLoad overloads keep separate queue entries: errorLoad("x") followed
     * by errorLoad(5) leaves both ErrorLoadCommand and ErrorLoad1Command queued.
     */
    override fun errorLoad(text: String) {
        val command = ErrorLoadCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.errorLoad(text)
        }

        viewCommands.afterApply(command)
    }

    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.errorLoad(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * startLoading and stopLoading are separate classes, so both stay queued. After start, stop,
     * start the queue holds stop then start, and replay runs stop before start.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.stopLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * initListeners, initViews and initBottomBar are queued too, so each runs again on a view that
     * attaches after the first call.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initListeners()
        }

        viewCommands.afterApply(command)
    }

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initViews()
        }

        viewCommands.afterApply(command)
    }

    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initBottomBar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each of the three alertDisconnected overloads has its own command class that carries the
     * callback. The queue keeps that callback referenced until a newer call of the same overload
     * replaces it.
     */
    override fun alertDisconnected(callback: () -> Unit) {
        val command = AlertDisconnectedCommand(callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.alertDisconnected(callback)
        }

        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(msg: String, callback: () -> Unit) {
        val command = AlertDisconnected1Command(msg, callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.alertDisconnected(msg, callback)
        }

        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(id: Int, callback: () -> Unit) {
        val command = AlertDisconnected2Command(id, callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.alertDisconnected(id, callback)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The removal callback is kept with its message in AlertRemoveCommand, so replay offers the
     * same callback again.
     */
    override fun alertRemove(msg: String, callback: () -> Unit) {
        val command = AlertRemoveCommand(msg, callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.alertRemove(msg, callback)
        }

        viewCommands.afterApply(command)
    }

    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.argLoad()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the path overload, this one is queued with AddToEndSingleStrategy, so the
     * FragmentActivity and Uri references stay in the queue for replay.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.gotoShowImage(activity, uri)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Not queued, so the activity passed here is only delivered to views attached at call time.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        // Under SkipStrategy, neither beforeApply nor afterApply changes the queue, so this
        // command never sits in the queue between calls.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.gotoShowImage(activity, path)
        }

        viewCommands.afterApply(command)
    }

    /**
     * gotoResignIn takes no arguments, so repeated calls collapse into one queued command that
     * replays once.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.gotoResignIn()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command passes a tag and a strategy class to ViewCommand. The tag is the method
     * name, but AddToEndSingleStrategy matches earlier entries by command class, which is why
     * overloads sharing a tag still queue separately.
     */
    inner class GotoResignInCommand : ViewCommand<DealCustomerFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.gotoResignIn()
        }
    }

    /**
     * Shares the tag "gotoShowImage" with GotoShowImageCommand but has its own class and
     * SkipStrategy, so path calls neither replace nor remove a queued Uri command.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<DealCustomerFragmentView>("gotoShowImage", SkipStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Holds the activity and Uri given at call time, and apply passes those same objects to
     * whichever view it replays to.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<DealCustomerFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    inner class ArgLoadCommand : ViewCommand<DealCustomerFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.argLoad()
        }
    }

    /**
     * unit is the callback given to alertRemove, and apply hands it back to the view unchanged.
     */
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) : ViewCommand<DealCustomerFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    /**
     * AlertDisconnected2Command pairs with the Int overload, AlertDisconnected1Command with the
     * String overload, and AlertDisconnectedCommand with the callback-only overload.
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) : ViewCommand<DealCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) : ViewCommand<DealCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }

    inner class AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<DealCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    /**
     * The init commands carry no state, so replay simply repeats the call on the new view.
     */
    inner class InitBottomBarCommand : ViewCommand<DealCustomerFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.initBottomBar()
        }
    }

    inner class InitViewsCommand : ViewCommand<DealCustomerFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.initViews()
        }
    }

    inner class InitListenersCommand : ViewCommand<DealCustomerFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.initListeners()
        }
    }

    inner class StopLoadingCommand : ViewCommand<DealCustomerFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.stopLoading()
        }
    }

    inner class StartLoadingCommand : ViewCommand<DealCustomerFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.startLoading()
        }
    }

    /**
     * id is forwarded to errorLoad(Int), while ErrorLoadCommand carries the String form under the
     * same tag.
     */
    inner class ErrorLoad1Command(val id: Int) : ViewCommand<DealCustomerFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.errorLoad(id)
        }
    }

    inner class ErrorLoadCommand(val string: String) : ViewCommand<DealCustomerFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.errorLoad(string)
        }
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<DealCustomerFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand : ViewCommand<DealCustomerFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand : ViewCommand<DealCustomerFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.toastIsDevelop()
        }
    }

    /**
     * id goes to toast(Int). A later toast(String) call does not remove this command, because the
     * class differs.
     */
    inner class Toast1Command(val id: Int) : ViewCommand<DealCustomerFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.toast(id)
        }
    }

    inner class ToastCommand(val string: String) : ViewCommand<DealCustomerFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.toast(string)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<DealCustomerFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * All four arguments are stored as given, nulls included, so replay uses the values from the
     * latest showMessage call.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<DealCustomerFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * Stores the function, theme and language from the latest startSignInActivity call. apply
     * passes that same function instance back to the view.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) : ViewCommand<DealCustomerFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    inner class FinishWithSuccessCommand : ViewCommand<DealCustomerFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * code is the Int from the latest finishActivityWithCode call, replayed unchanged.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<DealCustomerFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishActivityCommand : ViewCommand<DealCustomerFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.finishActivity()
        }
    }

    inner class HideAllBtnsCommand : ViewCommand<DealCustomerFragmentView>("hideAllBtns", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.hideAllBtns()
        }
    }

    inner class ShowBtnConfirmedCommand : ViewCommand<DealCustomerFragmentView>("showBtnConfirmed", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.showBtnConfirmed()
        }
    }

    /**
     * Like the other button commands, apply only forwards the call. The button state after replay
     * comes from the order in which the queued button commands run.
     */
    inner class ShowBtnFeedbackCommand : ViewCommand<DealCustomerFragmentView>("showBtnFeedback", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.showBtnFeedback()
        }
    }

    /**
     * Holds the same DealEntity reference passed to showDeal, not a copy, and apply passes that
     * reference to the view.
     */
    inner class ShowDealCommand(val dealEntity: DealEntity) : ViewCommand<DealCustomerFragmentView>("showDeal", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerFragmentView) {
            view.showDeal(dealEntity)
        }
    }
}
