/*
 * Records each call the presenter makes on OfferDetailContractorFragmentView as a command object
 * and forwards it to whatever views are attached, so the presenter can call the view even when
 * none is attached. Each override builds its command and passes it to viewCommands.beforeApply,
 * where the command's strategy updates the queue. It then returns early if no view is attached;
 * otherwise it calls the same method on every view in views and finishes with afterApply. The
 * inner command classes keep the call's arguments and replay them through apply when Moxy restores
 * the queue into a newly attached view. Most commands use AddToEndSingleStrategy; the sign-in
 * start and the Uri image launch use OneExecutionStateStrategy.
 */
package com.alsavo.auction.view.contractor.offer

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.OfferEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter holding this object calls it exactly as it
 * would a real view; views and viewCommands are inherited from MvpViewState.
 */
class `OfferDetailContractorFragmentView$$State` : MvpViewState<OfferDetailContractorFragmentView>(),
    OfferDetailContractorFragmentView {
    /**
     * The ShowCommand is queued before the attach check, so an offer sent while no view is
     * attached still reaches the first view that attaches and has the queue replayed.
     */
    override fun show(offerEntity: OfferEntity) {
        val command = ShowCommand(offerEntity)
        viewCommands.beforeApply(command)
        // hasNotView is true when views is empty; returning here also skips afterApply, so the
        // queued command stays in place for the next view that attaches.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call: with two views attached, show runs twice, once per
        // view, in the order views yields them.
        for (view in views) {
            view.show(offerEntity)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps at most one command of each class and moves the newest to the
     * end, so a second call with a different list replaces the first list for any later replay.
     */
    override fun showPhotos(urls: List<String>) {
        val command = ShowPhotosCommand(urls)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPhotos(urls)
        }
        viewCommands.afterApply(command)
    }

    override fun showBtnCopy() {
        val command = ShowBtnCopyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBtnCopy()
        }
        viewCommands.afterApply(command)
    }

    override fun finishActivity() {
        // Uses the single-entry strategy, so after a configuration change a new view receives
        // finishActivity again on attach.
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
     * A later call replaces the earlier FinishActivityWithCodeCommand, so after calls with 1 and
     * then 2, only code 2 is replayed to a newly attached view.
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
     * start, theme and language are handed unchanged to each view; this class never invokes start
     * itself.
     */
    override fun startSignInActivity(
        start: (activity: AppCompatActivity, themeId: Int, title: String) -> Unit,
        theme: Int,
        language: String
    ) {
        val command = StartSignInActivityCommand(start, theme, language)
        // With OneExecutionStateStrategy, this appends the command to the queue until it has
        // been applied once.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startSignInActivity(start, theme, language)
        }
        // afterApply runs only after every attached view has received the call. For
        // OneExecutionStateStrategy it removes the command from the queue, so a view recreated
        // later does not get it again.
        viewCommands.afterApply(command)
    }

    /**
     * title, color and duration may be null; they are stored and forwarded exactly as given, with
     * no defaults applied here.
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
     * The latest text toast stays queued after it is shown, so a view that attaches later receives
     * it again during restore.
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ToastCommand and Toast1Command are separate classes, so a text toast and a resource-id toast
     * can both sit in the queue; each replaces only the previous command of its own class.
     */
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

    override fun errorLoad(message: String) {
        val command = ErrorLoadCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.errorLoad(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * As with toast, the String and Int overloads keep separate queue entries, so both the last
     * text error and the last id error can be replayed.
     */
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

    /**
     * Start and stop are distinct classes, and the newest one moves to the end. After
     * startLoading, stopLoading, startLoading the queue holds stop then start, so replay ends with
     * startLoading.
     */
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
     * initListeners, initViews and initBottomBar remain queued after being applied, so every
     * reattached view runs them again when state is restored.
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
     * The action lambda is stored in the command, so a view restored later receives the same
     * lambda instance the presenter passed originally.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alertDisconnected(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three alertDisconnected overloads build three different command classes, so each
     * overload keeps its own latest entry in the queue, independent of the others.
     */
    override fun alertDisconnected(msg: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(msg, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alertDisconnected(msg, action)
        }
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(id: Int, action: () -> Unit) {
        val command = AlertDisconnected2Command(id, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alertDisconnected(id, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The latest msg and action replace any earlier AlertRemoveCommand in the queue.
     */
    override fun alertRemove(msg: String, action: () -> Unit) {
        val command = AlertRemoveCommand(msg, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alertRemove(msg, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the other no-argument commands, at most one ArgLoadCommand is kept, and a repeat call
     * only moves it to the end of the queue.
     */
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
     * The Uri overload is one-shot and is removed once it has reached the attached views. The
     * String overload below stays queued and is delivered again on every restore.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        // The command keeps the activity passed in here, and that same instance is forwarded on
        // replay, not the activity hosting the newly attached view.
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

    /**
     * The re-sign-in request is kept under AddToEndSingleStrategy, so a later attached view
     * receives gotoResignIn again during restore.
     */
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
     * The first constructor argument is the command's tag; the strategy class passed after it
     * decides how beforeApply and afterApply treat this command in the queue.
     */
    inner class ShowCommand(
        val offerEntity: OfferEntity
    ) : ViewCommand<OfferDetailContractorFragmentView>("show",
        AddToEndSingleStrategy::class.java) {
        /**
         * apply is what Moxy calls to replay the stored offer onto a view when the queue is
         * restored.
         */
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.show(offerEntity)
        }
    }

    inner class ShowPhotosCommand(
        val urls: List<String>
    ) : ViewCommand<OfferDetailContractorFragmentView>("showPhotos",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.showPhotos(urls)
        }
    }

    inner class ShowBtnCopyCommand : ViewCommand<OfferDetailContractorFragmentView>("showBtnCopy",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.showBtnCopy()
        }
    }

    inner class FinishActivityCommand : ViewCommand<OfferDetailContractorFragmentView>("finishActivity",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.finishActivity()
        }
    }

    inner class FinishActivityWithCodeCommand(
        val code: Int
    ) : ViewCommand<OfferDetailContractorFragmentView>("finishActivityWithCode",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishWithSuccessCommand : ViewCommand<OfferDetailContractorFragmentView>("finishWithSuccess",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * The only class besides GotoShowImageCommand that uses OneExecutionStateStrategy, so it is
     * dropped from the queue once applied instead of being replayed.
     */
    inner class StartSignInActivityCommand(
        val start: (activity: AppCompatActivity, themeId: Int, title: String) -> Unit,
        val theme: Int,
        val language: String
    ) : ViewCommand<OfferDetailContractorFragmentView>("startSignInActivity",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) : ViewCommand<OfferDetailContractorFragmentView>("showMessage",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<OfferDetailContractorFragmentView>("showSomethingHappenedWrongMessage",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * The stored field is named string while the view method's parameter is message; apply passes
     * it through by position.
     */
    inner class ToastCommand(
        val string: String
    ) : ViewCommand<OfferDetailContractorFragmentView>("toast",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.toast(string)
        }
    }

    /**
     * It shares the tag "toast" with ToastCommand, but AddToEndSingleStrategy matches commands by
     * class, so the two still do not replace each other.
     */
    inner class Toast1Command(
        val id: Int
    ) : ViewCommand<OfferDetailContractorFragmentView>("toast",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.toast(id)
        }
    }

    inner class ToastIsDevelopCommand : ViewCommand<OfferDetailContractorFragmentView>("toastIsDevelop",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.toastIsDevelop()
        }
    }

    inner class ToastIsDisabledCommand : ViewCommand<OfferDetailContractorFragmentView>("toastIsDisabled",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<OfferDetailContractorFragmentView>("toastScreenIsDisabled",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ErrorLoadCommand(
        val string: String
    ) : ViewCommand<OfferDetailContractorFragmentView>("errorLoad",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.errorLoad(string)
        }
    }

    inner class ErrorLoad1Command(
        val id: Int
    ) : ViewCommand<OfferDetailContractorFragmentView>("errorLoad",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.errorLoad(id)
        }
    }

    inner class StartLoadingCommand : ViewCommand<OfferDetailContractorFragmentView>("startLoading",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand : ViewCommand<OfferDetailContractorFragmentView>("stopLoading",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.stopLoading()
        }
    }

    inner class InitListenersCommand : ViewCommand<OfferDetailContractorFragmentView>("initListeners",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.initListeners()
        }
    }

    inner class InitViewsCommand : ViewCommand<OfferDetailContractorFragmentView>("initViews",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.initViews()
        }
    }

    inner class InitBottomBarCommand : ViewCommand<OfferDetailContractorFragmentView>("initBottomBar",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.initBottomBar()
        }
    }

    /**
     * unit holds the action passed to alertDisconnected and is forwarded unchanged by apply.
     */
    inner class AlertDisconnectedCommand(
        val unit: () -> Unit
    ) : ViewCommand<OfferDetailContractorFragmentView>("alertDisconnected",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    inner class AlertDisconnected1Command(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<OfferDetailContractorFragmentView>("alertDisconnected",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }

    inner class AlertDisconnected2Command(
        val id: Int,
        val unit: () -> Unit
    ) : ViewCommand<OfferDetailContractorFragmentView>("alertDisconnected",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    inner class AlertRemoveCommand(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<OfferDetailContractorFragmentView>("alertRemove",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    inner class ArgLoadCommand : ViewCommand<OfferDetailContractorFragmentView>("argLoad",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.argLoad()
        }
    }

    /**
     * Uses OneExecutionStateStrategy, unlike GotoShowImage1Command, even though both share the tag
     * "gotoShowImage".
     */
    inner class GotoShowImageCommand(
        val activity: FragmentActivity,
        val uri: Uri
    ) : ViewCommand<OfferDetailContractorFragmentView>("gotoShowImage",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * Stays queued after it is applied, so the path-based image launch is repeated for each view
     * restored later.
     */
    inner class GotoShowImage1Command(
        val activity: FragmentActivity,
        val path: String
    ) : ViewCommand<OfferDetailContractorFragmentView>("gotoShowImage",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Replays gotoResignIn with no arguments; at most one such command is kept in the queue.
     */
    inner class GotoResignInCommand : ViewCommand<OfferDetailContractorFragmentView>("gotoResignIn",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailContractorFragmentView) {
            view.gotoResignIn()
        }
    }
}
