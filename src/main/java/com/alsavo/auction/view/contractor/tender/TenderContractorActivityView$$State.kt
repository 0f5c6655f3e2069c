/*
 * Records each call made on the tender contractor screen's view interface as a Moxy command and
 * passes it on to the attached views. Each override builds a matching inner command that holds the
 * call's arguments. It hands that command to viewCommands.beforeApply, so the queue keeps it under
 * AddToEndSingleStrategy. Then, if any view is attached, it calls the same method on each view and
 * finally runs afterApply. When no view is attached the command just waits in the queue, and Moxy
 * replays queued commands through each command's apply when a view attaches.
 */
package com.alsavo.auction.view.contractor.tender

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.TenderEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Open so it can be subclassed; views and viewCommands are inherited from MvpViewState, whose type
 * argument binds every command below to TenderContractorActivityView.
 */
open class `TenderContractorActivityView$$State` : MvpViewState<TenderContractorActivityView>(), TenderContractorActivityView {
    /**
     * Calling this twice while detached leaves one ShowBottomBarCommand in the queue, because the
     * single strategy removes the earlier command of the same type before appending the new one.
     */
    override fun showBottomBar() {
        val command: ViewCommand<TenderContractorActivityView> = ShowBottomBarCommand()
        // beforeApply comes before the view check so the call is recorded even when nothing is
        // attached; doing it after the return would lose every call made while detached.
        viewCommands.beforeApply(command)
        // With no view the method stops here: the command stays queued for a later attach, and
        // afterApply is not run for it.
        if (hasNotView()) return
        // Attached views get the call directly; the command object is not used for this live
        // delivery.
        for (view in views) {
            view.showBottomBar()
        }
        // afterApply runs only after a live delivery; AddToEndSingleStrategy leaves the command in
        // the queue, so it is applied again when a view next attaches.
        viewCommands.afterApply(command)
    }

    /**
     * This is a different command type from showBottomBar, so the queue can hold both. If show is
     * called and then hide, hide sits later in the queue and is replayed last, which leaves the
     * bar hidden.
     */
    override fun hideBottombar() {
        val command: ViewCommand<TenderContractorActivityView> = HideBottombarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideBottombar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null title is queued and delivered unchanged; a second call replaces the queued first one,
     * so only the newest title is replayed.
     */
    override fun setTitle(title: String?) {
        val command: ViewCommand<TenderContractorActivityView> = SetTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ShowCommand keeps the passed TenderEntity reference, which may be null, so a view attached
     * later is shown the last entity passed here.
     */
    override fun show(tenderEntity: TenderEntity?) {
        val command: ViewCommand<TenderContractorActivityView> = ShowCommand(tenderEntity)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.show(tenderEntity)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the other commands here, this one stays queued after delivery, so a view that attaches
     * later also receives it on replay.
     */
    override fun gotoCreateTenderBid() {
        val command: ViewCommand<TenderContractorActivityView> = GotoCreateTenderBidCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.gotoCreateTenderBid()
        }
        viewCommands.afterApply(command)
    }

    override fun finishActivity() {
        val command: ViewCommand<TenderContractorActivityView> = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.finishActivity()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The code is captured in the command. Calling with 1 and then 2 leaves only the command
     * holding 2 in the queue.
     */
    override fun finishActivityWithCode(code: Int) {
        val command: ViewCommand<TenderContractorActivityView> = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.finishActivityWithCode(code)
        }
        viewCommands.afterApply(command)
    }

    override fun finishWithSuccess() {
        val command: ViewCommand<TenderContractorActivityView> = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.finishWithSuccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The start function is stored here, not invoked; the view receives it together with theme and
     * language and decides when to call it.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
        val command: ViewCommand<TenderContractorActivityView> = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startSignInActivity(start, theme, language)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three nullable arguments are passed through unchanged, so the view decides what a
     * missing title, color or duration means.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command: ViewCommand<TenderContractorActivityView> = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(message, title, color, duration)
        }
        viewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command: ViewCommand<TenderContractorActivityView> = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSomethingHappenedWrongMessage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string and resource-id overloads of toast are queued as two separate command types,
     * ToastCommand and Toast1Command, so one does not replace the other.
     */
    override fun toast(message: String) {
        val command: ViewCommand<TenderContractorActivityView> = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The id is passed as an Int and not resolved here; the view turns it into text.
     */
    override fun toast(id: Int) {
        val command: ViewCommand<TenderContractorActivityView> = Toast1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toast(id)
        }
        viewCommands.afterApply(command)
    }

    override fun toastIsDevelop() {
        val command: ViewCommand<TenderContractorActivityView> = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastIsDevelop()
        }
        viewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command: ViewCommand<TenderContractorActivityView> = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastIsDisabled()
        }
        viewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command: ViewCommand<TenderContractorActivityView> = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastScreenIsDisabled()
        }
        viewCommands.afterApply(command)
    }

    /**
     * As with toast, the string and Int overloads use separate command types, so a queued message
     * error and a queued id error can both be replayed.
     */
    override fun errorLoad(message: String) {
        val command: ViewCommand<TenderContractorActivityView> = ErrorLoadCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.errorLoad(message)
        }
        viewCommands.afterApply(command)
    }

    override fun errorLoad(id: Int) {
        val command: ViewCommand<TenderContractorActivityView> = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.errorLoad(id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Start and stop are separate command types, so both can be queued; whichever was called last
     * sits later in the queue and wins on replay.
     */
    override fun startLoading() {
        val command: ViewCommand<TenderContractorActivityView> = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun stopLoading() {
        val command: ViewCommand<TenderContractorActivityView> = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.stopLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued like any other call, so a view attaching after this call has it replayed as well.
     */
    override fun initListeners() {
        val command: ViewCommand<TenderContractorActivityView> = InitListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.initListeners()
        }
        viewCommands.afterApply(command)
    }

    override fun initViews() {
        val command: ViewCommand<TenderContractorActivityView> = InitViewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.initViews()
        }
        viewCommands.afterApply(command)
    }

    override fun initBottomBar() {
        val command: ViewCommand<TenderContractorActivityView> = InitBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.initBottomBar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The action lambda is kept in the command and handed to the view, which decides when to run
     * it; the three overloads each use their own command type.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command: ViewCommand<TenderContractorActivityView> = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.alertDisconnected(action)
        }
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(message: String, action: () -> Unit) {
        val command: ViewCommand<TenderContractorActivityView> = AlertDisconnected1Command(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.alertDisconnected(message, action)
        }
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(id: Int, action: () -> Unit) {
        val command: ViewCommand<TenderContractorActivityView> = AlertDisconnected2Command(id, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.alertDisconnected(id, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message and action are passed to the view as given; only the latest call is kept queued
     * for replay.
     */
    override fun alertRemove(message: String, action: () -> Unit) {
        val command: ViewCommand<TenderContractorActivityView> = AlertRemoveCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.alertRemove(message, action)
        }
        viewCommands.afterApply(command)
    }

    override fun argLoad() {
        val command: ViewCommand<TenderContractorActivityView> = ArgLoadCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.argLoad()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The activity stored is the one passed here, so a replay hands that same instance to the
     * attaching view rather than that view's own activity.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command: ViewCommand<TenderContractorActivityView> = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.gotoShowImage(activity, uri)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The path overload is queued as GotoShowImage1Command, a different type from the Uri variant,
     * so both can be replayed.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command: ViewCommand<TenderContractorActivityView> = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.gotoShowImage(activity, path)
        }
        viewCommands.afterApply(command)
    }

    override fun gotoResignIn() {
        val command: ViewCommand<TenderContractorActivityView> = GotoResignInCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.gotoResignIn()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string matches the interface method name; apply is the route by which a queued call
     * reaches a view that attaches after the call was made.
     */
    inner class ShowBottomBarCommand : ViewCommand<TenderContractorActivityView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.showBottomBar()
        }
    }

    inner class HideBottombarCommand : ViewCommand<TenderContractorActivityView>("hideBottombar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.hideBottombar()
        }
    }

    /**
     * title is kept so that replay passes exactly the value, including null, that was given to
     * setTitle.
     */
    inner class SetTitleCommand(val title: String?) : ViewCommand<TenderContractorActivityView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.setTitle(title)
        }
    }

    inner class ShowCommand(val tenderEntity: TenderEntity?) : ViewCommand<TenderContractorActivityView>("show", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.show(tenderEntity)
        }
    }

    inner class GotoCreateTenderBidCommand : ViewCommand<TenderContractorActivityView>("gotoCreateTenderBid", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.gotoCreateTenderBid()
        }
    }

    inner class FinishActivityCommand : ViewCommand<TenderContractorActivityView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.finishActivity()
        }
    }

    /**
     * code is fixed when the command is built; each replay uses that same value.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<TenderContractorActivityView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.finishActivityWithCode(code)
        }
    }

    inner class FinishWithSuccessCommand : ViewCommand<TenderContractorActivityView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.finishWithSuccess()
        }
    }

    /**
     * start, theme and language are kept as given; apply forwards them in the same order as the
     * interface method.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) : ViewCommand<TenderContractorActivityView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.startSignInActivity(start, theme, language)
        }
    }

    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<TenderContractorActivityView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.showMessage(message, title, color, duration)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<TenderContractorActivityView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * The field named string holds the message that was passed to toast.
     */
    inner class ToastCommand(val string: String) : ViewCommand<TenderContractorActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.toast(string)
        }
    }

    /**
     * Same tag as ToastCommand but a different class, so the strategy treats the two as separate
     * commands.
     */
    inner class Toast1Command(val id: Int) : ViewCommand<TenderContractorActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.toast(id)
        }
    }

    inner class ToastIsDevelopCommand : ViewCommand<TenderContractorActivityView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.toastIsDevelop()
        }
    }

    inner class ToastIsDisabledCommand : ViewCommand<TenderContractorActivityView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.toastIsDisabled()
        }
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<TenderContractorActivityView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.toastScreenIsDisabled()
        }
    }

    /**
     * The field named string holds the message passed to errorLoad.
     */
    inner class ErrorLoadCommand(val string: String) : ViewCommand<TenderContractorActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.errorLoad(string)
        }
    }

    inner class ErrorLoad1Command(val id: Int) : ViewCommand<TenderContractorActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.errorLoad(id)
        }
    }

    inner class StartLoadingCommand : ViewCommand<TenderContractorActivityView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.startLoading()
        }
    }

    inner class StopLoadingCommand : ViewCommand<TenderContractorActivityView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.stopLoading()
        }
    }

    inner class InitListenersCommand : ViewCommand<TenderContractorActivityView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.initListeners()
        }
    }

    inner class InitViewsCommand : ViewCommand<TenderContractorActivityView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.initViews()
        }
    }

    inner class InitBottomBarCommand : ViewCommand<TenderContractorActivityView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.initBottomBar()
        }
    }

    /**
     * The unit field holds the action lambda passed to alertDisconnected, not a Unit value.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<TenderContractorActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.alertDisconnected(unit)
        }
    }

    /**
     * msg and unit hold the message and action of the string overload.
     */
    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) : ViewCommand<TenderContractorActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.alertDisconnected(msg, unit)
        }
    }

    /**
     * id and unit hold the resource id and action of the Int overload.
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) : ViewCommand<TenderContractorActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.alertDisconnected(id, unit)
        }
    }

    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) : ViewCommand<TenderContractorActivityView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.alertRemove(msg, unit)
        }
    }

    inner class ArgLoadCommand : ViewCommand<TenderContractorActivityView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.argLoad()
        }
    }

    /**
     * activity and uri are held for as long as the command stays in the queue.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<TenderContractorActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.gotoShowImage(activity, uri)
        }
    }

    /**
     * The path string is passed to the view as given, with no check here.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<TenderContractorActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.gotoShowImage(activity, path)
        }
    }

    /**
     * Carries no arguments, so every replay makes the same call.
     */
    inner class GotoResignInCommand : ViewCommand<TenderContractorActivityView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TenderContractorActivityView) {
            mvpView.gotoResignIn()
        }
    }
}
