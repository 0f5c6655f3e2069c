/*
 * Records and forwards every call made on TenderCustomerActivityView, so views that attach later
 * still receive those calls. Each interface method wraps the call and its arguments in an inner
 * ViewCommand and hands it to the Moxy queue with beforeApply. If views are attached, it then
 * calls the same method on each of them and reports the delivery with afterApply. With no view
 * attached, the method returns right after queuing, and the command is replayed through its apply
 * method once a view attaches. Every command uses AddToEndSingleStrategy, so a repeated call
 * replaces the earlier queued command of that kind.
 */
package com.alsavo.auction.view.customer.tender

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.TenderEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Stands in for the view: it implements TenderCustomerActivityView itself, while the inherited
 * views collection holds the real screens currently attached through MvpViewState.
 */
class `TenderCustomerActivityView$$State` : MvpViewState<TenderCustomerActivityView>(), TenderCustomerActivityView {

    /**
     * The command is queued before the attached-view check, so it is registered even when no
     * screen is attached, and a screen that attaches later still shows the bottom bar.
     */
    override fun showBottomBar() {
        val command: ViewCommand<TenderCustomerActivityView> = ShowBottomBarCommand()
        viewCommands.beforeApply(command)

        // Returning here skips both delivery and afterApply; the command waits in viewCommands
        // until a view attaches, and is then applied through ShowBottomBarCommand.apply.
        if (hasNotView()) return

        // Every attached view gets the call; with two screens attached, showBottomBar runs twice,
        // once on each.
        for (view in views)
            view.showBottomBar()
        // The strategy's afterApply hook runs only after a real delivery, never on the early
        // return above.
        viewCommands.afterApply(command)
    }

    /**
     * Holds no arguments; the tag string names the view method, and apply repeats the same call on
     * a view that attaches later.
     */
    inner class ShowBottomBarCommand : ViewCommand<TenderCustomerActivityView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.showBottomBar()
        }
    }

    /**
     * showBottomBar and hideBottombar use distinct commands, so a hide does not remove a queued
     * show; calling show, hide, show leaves the queue as hide then show, and a new view ends with
     * the bar shown.
     */
    override fun hideBottombar() {
        val command: ViewCommand<TenderCustomerActivityView> = HideBottombarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.hideBottombar()
        viewCommands.afterApply(command)
    }

    inner class HideBottombarCommand : ViewCommand<TenderCustomerActivityView>("hideBottombar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.hideBottombar()
        }
    }

    /**
     * Queued like every other command, so a view that attaches after this call runs gotoCustomer
     * on replay as well.
     */
    override fun gotoCustomer() {
        val command: ViewCommand<TenderCustomerActivityView> = GotoCustomerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.gotoCustomer()
        viewCommands.afterApply(command)
    }

    inner class GotoCustomerCommand : ViewCommand<TenderCustomerActivityView>("gotoCustomer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.gotoCustomer()
        }
    }

    /**
     * Each call builds a new SetTitleCommand; calling setTitle with "A" then "B" leaves only the
     * "B" command queued, so a late view shows the last title.
     */
    override fun setTitle(title: String) {
        val command: ViewCommand<TenderCustomerActivityView> = SetTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setTitle(title)
        viewCommands.afterApply(command)
    }

    /**
     * title is captured at call time; apply hands that stored value to whichever view the command
     * is replayed on.
     */
    inner class SetTitleCommand(val title: String) : ViewCommand<TenderCustomerActivityView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.setTitle(title)
        }
    }

    /**
     * The TenderEntity reference is stored in ShowCommand and replayed as is, so a view attached
     * later receives the same object passed here.
     */
    override fun show(tenderEntity: TenderEntity) {
        val command: ViewCommand<TenderCustomerActivityView> = ShowCommand(tenderEntity)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.show(tenderEntity)
        viewCommands.afterApply(command)
    }

    inner class ShowCommand(val tenderEntity: TenderEntity) : ViewCommand<TenderCustomerActivityView>("show", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.show(tenderEntity)
        }
    }


    /**
     * finishActivity and the overrides after it come through BaseMvpView, since the view interface
     * does not declare them itself; they follow the same queue-then-deliver steps.
     */
    override fun finishActivity() {
        val command: ViewCommand<TenderCustomerActivityView> = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.finishActivity()
        viewCommands.afterApply(command)
    }

    inner class FinishActivityCommand : ViewCommand<TenderCustomerActivityView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.finishActivity()
        }
    }

    /**
     * The result code is stored under the name code in FinishActivityWithCodeCommand and passed
     * back unchanged on replay.
     */
    override fun finishActivityWithCode(resultCode: Int) {
        val command: ViewCommand<TenderCustomerActivityView> = FinishActivityWithCodeCommand(resultCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.finishActivityWithCode(resultCode)
        viewCommands.afterApply(command)
    }

    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<TenderCustomerActivityView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    /**
     * Like finishActivity, this is queued first, so a view attaching after the call still gets
     * finishWithSuccess on replay.
     */
    override fun finishWithSuccess() {
        val command: ViewCommand<TenderCustomerActivityView> = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.finishWithSuccess()
        viewCommands.afterApply(command)
    }

    inner class FinishWithSuccessCommand : ViewCommand<TenderCustomerActivityView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.finishWithSuccess()
        }
    }

    /**
     * The start lambda is never invoked in this class; it travels with id and message to each
     * view's startSignInActivity, and the stored command keeps it for replay.
     */
    override fun startSignInActivity(start: (activity: AppCompatActivity, requestCode: Int, message: String) -> Unit, id: Int, message: String) {
        val command: ViewCommand<TenderCustomerActivityView> = StartSignInActivityCommand(start, id, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.startSignInActivity(start, id, message)
        viewCommands.afterApply(command)
    }

    /**
     * theme receives the id argument and language receives the message argument; apply passes them
     * back in the same positions, so the view sees the original values.
     */
    inner class StartSignInActivityCommand(val start: (activity: AppCompatActivity, requestCode: Int, message: String) -> Unit, val theme: Int, val language: String) : ViewCommand<TenderCustomerActivityView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * The three nullable arguments are stored as given, nulls included, and replayed unchanged.
     */
    override fun showMessage(message: String, title: String?, titleColor: Int?, time: Int?) {
        val command: ViewCommand<TenderCustomerActivityView> = ShowMessageCommand(message, title, titleColor, time)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showMessage(message, title, titleColor, time)
        viewCommands.afterApply(command)
    }

    /**
     * color and duration hold the titleColor and time arguments; apply passes them to showMessage
     * in the same order.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<TenderCustomerActivityView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * Carries no text of its own; the view decides what to show, and a late view receives the call
     * on replay.
     */
    override fun showSomethingHappenedWrongMessage() {
        val command: ViewCommand<TenderCustomerActivityView> = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showSomethingHappenedWrongMessage()
        viewCommands.afterApply(command)
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<TenderCustomerActivityView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * toast(String) and toast(Int) get separate command classes, ToastCommand and Toast1Command,
     * even though both carry the tag "toast".
     */
    override fun toast(message: String) {
        val command: ViewCommand<TenderCustomerActivityView> = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.toast(message)
        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val message: String) : ViewCommand<TenderCustomerActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.toast(message)
        }
    }

    /**
     * The Int overload wraps its idRes argument in Toast1Command, stored under the name id; the
     * trailing 1 only tells this command class apart from the String version's.
     */
    override fun toast(idRes: Int) {
        val command: ViewCommand<TenderCustomerActivityView> = Toast1Command(idRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.toast(idRes)
        viewCommands.afterApply(command)
    }

    inner class Toast1Command(val id: Int) : ViewCommand<TenderCustomerActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.toast(id)
        }
    }

    /**
     * toastIsDevelop, toastIsDisabled and toastScreenIsDisabled each have their own command class,
     * so queuing one never replaces another.
     */
    override fun toastIsDevelop() {
        val command: ViewCommand<TenderCustomerActivityView> = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.toastIsDevelop()
        viewCommands.afterApply(command)
    }

    inner class ToastIsDevelopCommand : ViewCommand<TenderCustomerActivityView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.toastIsDevelop()
        }
    }

    override fun toastIsDisabled() {
        val command: ViewCommand<TenderCustomerActivityView> = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.toastIsDisabled()
        viewCommands.afterApply(command)
    }

    inner class ToastIsDisabledCommand : ViewCommand<TenderCustomerActivityView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.toastIsDisabled()
        }
    }

    override fun toastScreenIsDisabled() {
        val command: ViewCommand<TenderCustomerActivityView> = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.toastScreenIsDisabled()
        viewCommands.afterApply(command)
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<TenderCustomerActivityView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * The errorLoad overloads mirror the toast pair: ErrorLoadCommand holds the message text, and
     * ErrorLoad1Command holds the Int resource id.
     */
    override fun errorLoad(message: String) {
        val command: ViewCommand<TenderCustomerActivityView> = ErrorLoadCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.errorLoad(message)
        viewCommands.afterApply(command)
    }

    inner class ErrorLoadCommand(val message: String) : ViewCommand<TenderCustomerActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.errorLoad(message)
        }
    }

    /**
     * The resource id is stored as id in ErrorLoad1Command, and apply calls the Int version of
     * errorLoad with it.
     */
    override fun errorLoad(idRes: Int) {
        val command: ViewCommand<TenderCustomerActivityView> = ErrorLoad1Command(idRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.errorLoad(idRes)
        viewCommands.afterApply(command)
    }

    inner class ErrorLoad1Command(val id: Int) : ViewCommand<TenderCustomerActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.errorLoad(id)
        }
    }

    /**
     * startLoading and stopLoading are separate command kinds, so both can be queued at once; with
     * start then stop queued, a new startLoading call moves start to the end, past stop.
     */
    override fun startLoading() {
        val command: ViewCommand<TenderCustomerActivityView> = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.startLoading()
        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand : ViewCommand<TenderCustomerActivityView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.startLoading()
        }
    }

    /**
     * A late view replays stopLoading in its queue position relative to startLoading, so whichever
     * of the two was called last is applied last.
     */
    override fun stopLoading() {
        val command: ViewCommand<TenderCustomerActivityView> = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.stopLoading()
        viewCommands.afterApply(command)
    }

    inner class StopLoadingCommand : ViewCommand<TenderCustomerActivityView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.stopLoading()
        }
    }

    /**
     * initListeners, initViews and initBottomBar are also delivered through the queue, so each
     * view that attaches later runs them again during replay.
     */
    override fun initListeners() {
        val command: ViewCommand<TenderCustomerActivityView> = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.initListeners()
        viewCommands.afterApply(command)
    }

    inner class InitListenersCommand : ViewCommand<TenderCustomerActivityView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.initListeners()
        }
    }

    override fun initViews() {
        val command: ViewCommand<TenderCustomerActivityView> = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.initViews()
        viewCommands.afterApply(command)
    }

    inner class InitViewsCommand : ViewCommand<TenderCustomerActivityView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.initViews()
        }
    }

    override fun initBottomBar() {
        val command: ViewCommand<TenderCustomerActivityView> = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.initBottomBar()
        viewCommands.afterApply(command)
    }

    inner class InitBottomBarCommand : ViewCommand<TenderCustomerActivityView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.initBottomBar()
        }
    }

    /**
     * The three alertDisconnected overloads use three command classes, AlertDisconnectedCommand,
     * AlertDisconnected1Command and AlertDisconnected2Command, each storing the action lambda for
     * replay.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command: ViewCommand<TenderCustomerActivityView> = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.alertDisconnected(action)
        viewCommands.afterApply(command)
    }

    /**
     * action is kept by reference; when the command is replayed, the view receives the same lambda
     * object that was passed in.
     */
    inner class AlertDisconnectedCommand(val action: () -> Unit) : ViewCommand<TenderCustomerActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.alertDisconnected(action)
        }
    }

    /**
     * The String overload stores message alongside action, and apply calls the String version of
     * alertDisconnected with both.
     */
    override fun alertDisconnected(message: String, action: () -> Unit) {
        val command: ViewCommand<TenderCustomerActivityView> = AlertDisconnected1Command(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.alertDisconnected(message, action)
        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected1Command(val message: String, val action: () -> Unit) : ViewCommand<TenderCustomerActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.alertDisconnected(message, action)
        }
    }

    /**
     * The Int overload stores id next to action, and apply calls the Int version of
     * alertDisconnected with both.
     */
    override fun alertDisconnected(id: Int, action: () -> Unit) {
        val command: ViewCommand<TenderCustomerActivityView> = AlertDisconnected2Command(id, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.alertDisconnected(id, action)
        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected2Command(val id: Int, val action: () -> Unit) : ViewCommand<TenderCustomerActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.alertDisconnected(id, action)
        }
    }

    /**
     * message and action are captured together, so a replayed prompt shows the message from the
     * last call with its matching action.
     */
    override fun alertRemove(message: String, action: () -> Unit) {
        val command: ViewCommand<TenderCustomerActivityView> = AlertRemoveCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.alertRemove(message, action)
        viewCommands.afterApply(command)
    }

    inner class AlertRemoveCommand(val message: String, val action: () -> Unit) : ViewCommand<TenderCustomerActivityView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.alertRemove(message, action)
        }
    }

    /**
     * Takes no arguments; like the others, it is queued before delivery, so it also reaches views
     * that attach later.
     */
    override fun argLoad() {
        val command: ViewCommand<TenderCustomerActivityView> = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.argLoad()
        viewCommands.afterApply(command)
    }

    inner class ArgLoadCommand : ViewCommand<TenderCustomerActivityView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.argLoad()
        }
    }

    /**
     * The FragmentActivity passed here is stored in GotoShowImageCommand, and a replay hands that
     * same activity object to the view rather than one the view supplies.
     */
    override fun gotoShowImage(activity: FragmentActivity, url: Uri) {
        val command: ViewCommand<TenderCustomerActivityView> = GotoShowImageCommand(activity, url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.gotoShowImage(activity, url)
        viewCommands.afterApply(command)
    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<TenderCustomerActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * The String overload stores its url argument as path in GotoShowImage1Command, and apply
     * calls the String version of gotoShowImage.
     */
    override fun gotoShowImage(activity: FragmentActivity, url: String) {
        val command: ViewCommand<TenderCustomerActivityView> = GotoShowImage1Command(activity, url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.gotoShowImage(activity, url)
        viewCommands.afterApply(command)
    }

    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<TenderCustomerActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * gotoResignIn carries no data; a view that attaches after the call still receives it during
     * replay.
     */
    override fun gotoResignIn() {
        val command: ViewCommand<TenderCustomerActivityView> = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.gotoResignIn()
        viewCommands.afterApply(command)
    }

    inner class GotoResignInCommand : ViewCommand<TenderCustomerActivityView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderCustomerActivityView) {
            view.gotoResignIn()
        }
    }
}
