/*
 * Lets a presenter issue BidsContractorFragmentView calls whether or not a view is attached. Each
 * override wraps its arguments in a ViewCommand and passes it to viewCommands.beforeApply, so the
 * command's strategy can update the stored queue. If views are attached, it then calls the same
 * method on each of them and finally passes the command to afterApply. With no attached view the
 * method returns after queueing, and the stored commands reach a view later through each command's
 * apply when MvpViewState replays them on attach. Most commands use AddToEndSingleStrategy; the
 * sign-in and both image-opening commands use OneExecutionStateStrategy.
 */
package com.alsavo.auction.view.contractor.bid

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.TenderEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so callers treat it as the view while MvpViewState keeps
 * the command queue and the set of attached views.
 */
class `BidsContractorFragmentView$$State` : MvpViewState<BidsContractorFragmentView>(),
    BidsContractorFragmentView {

    /**
     * Wraps the tender list in a ShowCommand; under AddToEndSingleStrategy a newer show call
     * replaces the stored one, so a view attaching later receives only the latest list.
     */
    override fun show(list: List<TenderEntity>) {

        val command =
            ShowCommand(list)
        // beforeApply runs before any view is touched, so the command is queued even when the
        // method returns early below.
        viewCommands.beforeApply(command)

        // With no attached view the command only waits in the queue; returning here also skips
        // afterApply for it.
        if (hasNotView()) return

        // views can hold more than one attached view; each one receives the call directly with the
        // original arguments, not through the command's apply.
        for (view in views) {

            view.show(list)
        }

        // afterApply lets the strategy act after delivery; for this AddToEndSingle command the
        // command stays stored, so it can be replayed.
        viewCommands.afterApply(command)
    }

    /**
     * Stored under AddToEndSingleStrategy, so a view that attaches after this call still receives
     * finishActivity when the queue is replayed.
     */
    override fun finishActivity() {

        val command =
            FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.finishActivity()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A repeated call with another result code replaces the earlier FinishActivityWithCodeCommand,
     * so only the latest code is replayed.
     */
    override fun finishActivityWithCode(resultCode: Int) {

        val command =
            FinishActivityWithCodeCommand(
                resultCode
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.finishActivityWithCode(resultCode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept in the queue after delivery like finishActivity, and applied again to any view
     * attaching later.
     */
    override fun finishWithSuccess() {

        val command =
            FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.finishWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command built here uses OneExecutionStateStrategy rather than the AddToEndSingle default
     * used elsewhere in this state.
     */
    override fun startSignInActivity(
        start: (
            activity: AppCompatActivity,
            requestCode: Int,
            screenName: String
        ) -> Unit, theme: Int, language: String
    ) {

        // The start lambda is held inside the command. It can therefore be invoked once for a
        // view that attaches later.
        val command =
            StartSignInActivityCommand(
                start,
                theme, language
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.startSignInActivity(start, theme, language)
        }

        // For this one-execution command afterApply removes it from the queue; if the method
        // returned early above, it stays queued until a view attaches and is applied there once.
        viewCommands.afterApply(command)
    }

    /**
     * title, color and duration stay nullable and are passed through unchanged; a newer
     * showMessage call replaces the stored one.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {

        val command =
            ShowMessageCommand(
                message,
                title,
                color,
                duration
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.showMessage(message, title, color, duration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so a replayed command is the same call with nothing captured.
     */
    override fun showSomethingHappenedWrongMessage() {

        val command =
            ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.showSomethingHappenedWrongMessage()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stored in a ToastCommand holding the text; a repeated text toast replaces the earlier stored
     * one.
     */
    override fun toast(message: String) {

        val command =
            ToastCommand(
                message
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.toast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stored in Toast1Command, a different command class from ToastCommand that carries the same
     * tag string toast, holding the resource id.
     */
    override fun toast(stringId: Int) {

        val command =
            Toast1Command(
                stringId
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.toast(stringId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Parameterless command kept under AddToEndSingleStrategy, so a view attaching later still
     * receives it.
     */
    override fun toastIsDevelop() {

        val command =
            ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.toastIsDevelop()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same handling as toastIsDevelop: queued, delivered to attached views, and kept for replay.
     */
    override fun toastIsDisabled() {

        val command =
            ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.toastIsDisabled()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same handling as the other parameterless toasts; a newer call replaces the stored one.
     */
    override fun toastScreenIsDisabled() {

        val command =
            ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.toastScreenIsDisabled()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The text form of errorLoad; it is stored in ErrorLoadCommand, separate from
     * ErrorLoad1Command used by the Int overload.
     */
    override fun errorLoad(string: String) {

        val command =
            ErrorLoadCommand(
                string
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.errorLoad(string)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The resource-id form of errorLoad; its command carries the same tag string errorLoad as the
     * text form.
     */
    override fun errorLoad(stringId: Int) {

        val command =
            ErrorLoad1Command(
                stringId
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.errorLoad(stringId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * startLoading and stopLoading are separate commands, and a repeated call moves its command to
     * the end of the queue. For example, start, stop, start leaves the queue as stop then start,
     * so a view attaching afterwards ends up in the loading state.
     */
    override fun startLoading() {

        val command =
            StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.startLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replayed after any earlier startLoading still in the queue, so a new view ends up stopped
     * when stop was the later call.
     */
    override fun stopLoading() {

        val command =
            StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.stopLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept after delivery, so initListeners runs again on each view that attaches later, such as a
     * recreated one.
     */
    override fun initListeners() {

        val command =
            InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.initListeners()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like initListeners, applied again to every view that attaches while the command is still
     * queued.
     */
    override fun initViews() {

        val command =
            InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.initViews()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same replay behaviour as the other init commands.
     */
    override fun initBottomBar() {

        val command =
            InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.initBottomBar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The callback is kept inside the command, so a replayed alert on a later view still carries
     * the same func.
     */
    override fun alertDisconnected(func: () -> Unit) {

        val command =
            AlertDisconnectedCommand(
                func
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.alertDisconnected(func)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Overload with a message string; stored in AlertDisconnected1Command together with its
     * callback.
     */
    override fun alertDisconnected(string: String, func: () -> Unit) {

        val command =
            AlertDisconnected1Command(
                string,
                func
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.alertDisconnected(string, func)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Overload with a resource id; stored in AlertDisconnected2Command, and apply calls back into
     * this same overload.
     */
    override fun alertDisconnected(stringId: Int, func: () -> Unit) {

        val command =
            AlertDisconnected2Command(
                stringId,
                func
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.alertDisconnected(stringId, func)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Message and callback are both captured, so a replayed alert passes the original func to the
     * new view.
     */
    override fun alertRemove(string: String, func: () -> Unit) {

        val command =
            AlertRemoveCommand(
                string,
                func
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.alertRemove(string, func)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Parameterless and kept for replay, so argLoad is applied again to a view that attaches
     * later.
     */
    override fun argLoad() {

        val command =
            ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.argLoad()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Captures the activity and uri in a one-execution command, so the image is opened once:
     * either on the views attached now or on the first view that attaches.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {

        val command =
            GotoShowImageCommand(
                activity,
                uri
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.gotoShowImage(activity, uri)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the Uri overload, but carries the photo URL string in GotoShowImage1Command.
     */
    override fun gotoShowImage(activity: FragmentActivity, photoUrl: String) {

        val command =
            GotoShowImage1Command(
                activity,
                photoUrl
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.gotoShowImage(activity, photoUrl)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stored under AddToEndSingleStrategy, so it is not removed after delivery.
     */
    override fun gotoResignIn() {

        val command =
            GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {

            view.gotoResignIn()
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply is the replay path: it calls show on the given view with the list captured when the
     * command was created.
     */
    inner class ShowCommand(

        val list: List<TenderEntity>

    ) : ViewCommand<BidsContractorFragmentView>(

        "show", AddToEndSingleStrategy::class.java
    ) {
        /**
         * Reuses the captured list as is, so changes to that list object before replay are visible
         * to the view.
         */
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.show(list)
        }
    }

    inner class FinishActivityCommand : ViewCommand<BidsContractorFragmentView>(

        "finishActivity", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.finishActivity()
        }
    }

    /**
     * code holds the resultCode argument passed to finishActivityWithCode.
     */
    inner class FinishActivityWithCodeCommand(

        val code: Int

    ) : ViewCommand<BidsContractorFragmentView>(

        "finishActivityWithCode", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.finishActivityWithCode(code)
        }
    }

    inner class FinishWithSuccessCommand : ViewCommand<BidsContractorFragmentView>(

        "finishWithSuccess", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.finishWithSuccess()
        }
    }

    /**
     * The tag and OneExecutionStateStrategy passed to ViewCommand decide how the queue treats this
     * command; the three captured values are replayed unchanged.
     */
    inner class StartSignInActivityCommand(

        val start: (
            activity: AppCompatActivity,
            requestCode: Int,
            screenName: String
        ) -> Unit,
        val theme: Int,
        val language: String
    ) : ViewCommand<BidsContractorFragmentView>(

        "startSignInActivity", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.startSignInActivity(start, theme, language)
        }
    }

    /**
     * Holds all four showMessage arguments, including the nullable ones, for replay.
     */
    inner class ShowMessageCommand(

        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) : ViewCommand<BidsContractorFragmentView>(

        "showMessage", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.showMessage(message, title, color, duration)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<BidsContractorFragmentView>(

            "showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * string holds the toast text that apply passes to the String overload of toast.
     */
    inner class ToastCommand(

        val string: String
    ) : ViewCommand<BidsContractorFragmentView>(

        "toast", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.toast(string)
        }
    }

    /**
     * id is a resource id; apply calls the Int overload of toast.
     */
    inner class Toast1Command(

        val id: Int
    ) : ViewCommand<BidsContractorFragmentView>(

        "toast", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.toast(id)
        }
    }

    inner class ToastIsDevelopCommand : ViewCommand<BidsContractorFragmentView>(

        "toastIsDevelop", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.toastIsDevelop()
        }
    }

    inner class ToastIsDisabledCommand : ViewCommand<BidsContractorFragmentView>(

        "toastIsDisabled", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.toastIsDisabled()
        }
    }

    inner class ToastScreenIsDisabledCommand :
        ViewCommand<BidsContractorFragmentView>(

            "toastScreenIsDisabled", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.toastScreenIsDisabled()
        }
    }

    /**
     * Holds the error text that apply passes to the String overload of errorLoad.
     */
    inner class ErrorLoadCommand(

        val string: String
    ) : ViewCommand<BidsContractorFragmentView>(

        "errorLoad", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.errorLoad(string)
        }
    }

    /**
     * Holds a resource id for the Int overload of errorLoad.
     */
    inner class ErrorLoad1Command(

        val id: Int
    ) : ViewCommand<BidsContractorFragmentView>(

        "errorLoad", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.errorLoad(id)
        }
    }

    /**
     * Parameterless; apply simply repeats the call on the given view.
     */
    inner class StartLoadingCommand : ViewCommand<BidsContractorFragmentView>(

        "startLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.startLoading()
        }
    }

    inner class StopLoadingCommand : ViewCommand<BidsContractorFragmentView>(

        "stopLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.stopLoading()
        }
    }

    inner class InitListenersCommand : ViewCommand<BidsContractorFragmentView>(

        "initListeners", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.initListeners()
        }
    }

    inner class InitViewsCommand : ViewCommand<BidsContractorFragmentView>(

        "initViews", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.initViews()
        }
    }

    inner class InitBottomBarCommand : ViewCommand<BidsContractorFragmentView>(

        "initBottomBar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.initBottomBar()
        }
    }

    /**
     * unit is the caller's callback, stored as given; apply hands it back to the one-argument
     * alertDisconnected.
     */
    inner class AlertDisconnectedCommand(

        val unit: () -> Unit
    ) : ViewCommand<BidsContractorFragmentView>(

        "alertDisconnected", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.alertDisconnected(unit)
        }
    }

    /**
     * msg and unit are replayed through the String overload of alertDisconnected.
     */
    inner class AlertDisconnected1Command(

        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<BidsContractorFragmentView>(

        "alertDisconnected", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.alertDisconnected(msg, unit)
        }
    }

    /**
     * id and unit are replayed through the Int overload of alertDisconnected.
     */
    inner class AlertDisconnected2Command(

        val id: Int,
        val unit: () -> Unit
    ) : ViewCommand<BidsContractorFragmentView>(

        "alertDisconnected", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.alertDisconnected(id, unit)
        }
    }

    /**
     * Carries the message and callback for alertRemove replay.
     */
    inner class AlertRemoveCommand(

        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<BidsContractorFragmentView>(

        "alertRemove", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.alertRemove(msg, unit)
        }
    }

    inner class ArgLoadCommand : ViewCommand<BidsContractorFragmentView>(

        "argLoad", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.argLoad()
        }
    }

    /**
     * Holds a FragmentActivity reference until the one-execution command is applied and removed.
     */
    inner class GotoShowImageCommand(

        val activity: FragmentActivity,
        val uri: Uri
    ) : ViewCommand<BidsContractorFragmentView>(

        "gotoShowImage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.gotoShowImage(activity, uri)
        }
    }

    /**
     * path carries the photoUrl argument of the String overload of gotoShowImage.
     */
    inner class GotoShowImage1Command(

        val activity: FragmentActivity,
        val path: String
    ) : ViewCommand<BidsContractorFragmentView>(

        "gotoShowImage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.gotoShowImage(activity, path)
        }
    }

    /**
     * Unlike the image commands, uses AddToEndSingleStrategy, so it stays queued after delivery
     * and is applied again to a view attaching later.
     */
    inner class GotoResignInCommand : ViewCommand<BidsContractorFragmentView>(

        "gotoResignIn", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BidsContractorFragmentView) {

            mvpView.gotoResignIn()
        }
    }
}
