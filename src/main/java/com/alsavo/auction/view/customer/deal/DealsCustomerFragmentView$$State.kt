package com.alsavo.auction.view.customer.deal

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.DealEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * View state for the deals screen. Each method records a command in viewCommands, forwards the
 * call to every attached view, and keeps the command for views that attach later.
 */
class `DealsCustomerFragmentView$$State` : MvpViewState<DealsCustomerFragmentView>(),
    DealsCustomerFragmentView {
    /**
     * Under AddToEndSingleStrategy, a new ShowCommand replaces any earlier one in the queue. A
     * view that attaches later sees only the latest list, not every list that was shown.
     */
    override fun show(list: MutableList<DealEntity>) {
        val command = ShowCommand(list)
        // beforeApply must run before the early return below. That way the command is queued even
        // when no view is attached, and the call is not lost.
        viewCommands.beforeApply(command)

        // With no view attached, the method returns without calling afterApply. The command stays
        // queued and is applied when a view attaches.
        if (hasNotView()) return

        // Every attached view receives the call. With no views the loop does nothing, but the
        // guard above has already returned in that case.
        for (view in views) {
            view.show(list)
        }

        // afterApply runs only after every view has received the call, letting the strategy update
        // the queue once delivery is done.
        viewCommands.afterApply(command)
    }

    /**
     * The finish commands are queued under AddToEndSingleStrategy like the others. As long as one
     * stays in the queue, it is applied again to each view that attaches.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.finishActivity()
        }

        viewCommands.afterApply(command)
    }

    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.finishActivityWithCode(code)
        }

        viewCommands.afterApply(command)
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.finishWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The start lambda and its arguments are captured in the command. A view that attaches later
     * runs the same lambda with the same theme and language.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startSignInActivity(start, theme, language)
        }

        viewCommands.afterApply(command)
    }

    /**
     * title, color and duration may be null. They are stored and forwarded unchanged, so any
     * handling of null is left to the view.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message, title, color, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSomethingHappenedWrongMessage()
        }

        viewCommands.afterApply(command)
    }

    override fun toast(string: String) {
        val command = ToastCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toast(string)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Toast1Command is a different class from ToastCommand even though both use the tag "toast".
     * The single-strategy replacement therefore treats them as different kinds of command.
     */
    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toast(id)
        }

        viewCommands.afterApply(command)
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastIsDevelop()
        }

        viewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastIsDisabled()
        }

        viewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastScreenIsDisabled()
        }

        viewCommands.afterApply(command)
    }

    override fun errorLoad(string: String) {
        val command = ErrorLoadCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.errorLoad(string)
        }

        viewCommands.afterApply(command)
    }

    /**
     * ErrorLoad1Command carries an Int id where ErrorLoadCommand carries a String. The two are
     * kept apart in the queue in the same way as the toast overloads.
     */
    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.errorLoad(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * startLoading and stopLoading each use their own command class. A queued start is not removed
     * by a later stop, so a view that attaches afterwards gets both, in the order they were
     * called.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.stopLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initListeners()
        }

        viewCommands.afterApply(command)
    }

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initViews()
        }

        viewCommands.afterApply(command)
    }

    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initBottomBar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each alertDisconnected overload has its own command class, and each stores the callback that
     * is passed back to the view on replay.
     */
    override fun alertDisconnected(unit: () -> Unit) {
        val command = AlertDisconnectedCommand(unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(unit)
        }

        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val command = AlertDisconnected1Command(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(msg, unit)
        }

        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        val command = AlertDisconnected2Command(id, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(id, unit)
        }

        viewCommands.afterApply(command)
    }

    override fun alertRemove(msg: String, unit: () -> Unit) {
        val command = AlertRemoveCommand(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertRemove(msg, unit)
        }

        viewCommands.afterApply(command)
    }

    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.argLoad()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command stores the activity and the uri and re-applies them exactly as given when a view
     * attaches later.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.gotoShowImage(activity, uri)
        }

        viewCommands.afterApply(command)
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.gotoShowImage(activity, path)
        }

        viewCommands.afterApply(command)
    }

    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.gotoResignIn()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class below simply re-invokes the matching view method with the arguments
     * captured when the call was made. Replay goes through apply.
     */
    inner class GotoResignInCommand : ViewCommand<DealsCustomerFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.gotoResignIn()
        }
    }

    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<DealsCustomerFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<DealsCustomerFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    inner class ArgLoadCommand : ViewCommand<DealsCustomerFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.argLoad()
        }
    }

    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) : ViewCommand<DealsCustomerFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) : ViewCommand<DealsCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) : ViewCommand<DealsCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }

    inner class AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<DealsCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    inner class InitBottomBarCommand : ViewCommand<DealsCustomerFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.initBottomBar()
        }
    }

    inner class InitViewsCommand : ViewCommand<DealsCustomerFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.initViews()
        }
    }

    inner class InitListenersCommand : ViewCommand<DealsCustomerFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.initListeners()
        }
    }

    inner class StopLoadingCommand : ViewCommand<DealsCustomerFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.stopLoading()
        }
    }

    inner class StartLoadingCommand : ViewCommand<DealsCustomerFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.startLoading()
        }
    }

    inner class ErrorLoad1Command(val id: Int) : ViewCommand<DealsCustomerFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.errorLoad(id)
        }
    }

    inner class ErrorLoadCommand(val string: String) : ViewCommand<DealsCustomerFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.errorLoad(string)
        }
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<DealsCustomerFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand : ViewCommand<DealsCustomerFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand : ViewCommand<DealsCustomerFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.toastIsDevelop()
        }
    }

    inner class Toast1Command(val id: Int) : ViewCommand<DealsCustomerFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.toast(id)
        }
    }

    inner class ToastCommand(val string: String) : ViewCommand<DealsCustomerFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.toast(string)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<DealsCustomerFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<DealsCustomerFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) : ViewCommand<DealsCustomerFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    inner class FinishWithSuccessCommand : ViewCommand<DealsCustomerFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.finishWithSuccess()
        }
    }

    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<DealsCustomerFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishActivityCommand : ViewCommand<DealsCustomerFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * This holds the same list reference that was passed to show, so replay reflects the list's
     * current contents rather than its contents at the time of the call.
     */
    inner class ShowCommand(val list: MutableList<DealEntity>) : ViewCommand<DealsCustomerFragmentView>("show", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealsCustomerFragmentView) {
            view.show(list)
        }
    }
}
