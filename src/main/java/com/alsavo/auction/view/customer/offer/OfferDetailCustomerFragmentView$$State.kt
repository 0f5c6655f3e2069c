/*
 * Records every call made on OfferDetailCustomerFragmentView as a ViewCommand, so that views
 * attaching later can be brought up to date, and also passes each call straight to the views that
 * are attached now. Each method takes the same three steps: build the command, let
 * viewCommands.beforeApply queue it under its strategy, then, only if a view is attached, call the
 * same method on every view in views and finish with afterApply. Every command here uses
 * AddToEndSingleStrategy. The queue therefore holds at most one entry per command class, and that
 * entry is always the most recent call, moved to the end. When a view attaches, MvpViewState
 * replays the queue in order, so the presenter can call these methods before any view exists.
 */
package com.alsavo.auction.view.customer.offer

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.OfferEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Each call is recorded as a command and forwarded to every attached view.
class `OfferDetailCustomerFragmentView$$State` :
    MvpViewState<OfferDetailCustomerFragmentView>(),
    OfferDetailCustomerFragmentView {

    /**
     * Example: with the queue holding [ShowCommand(A), StartLoadingCommand], show(B) leaves
     * [StartLoadingCommand, ShowCommand(B)]. A view attaching afterwards gets startLoading and
     * then show(B), and never show(A).
     */
    override fun show(offerEntity: OfferEntity) {
        val command = ShowCommand(offerEntity)
        // Queuing comes before the view check, so the call is kept even when nothing is attached;
        // dropping this step or moving it after the check would lose the command for views that
        // attach later.
        viewCommands.beforeApply(command)
        // With no attached view the method stops after queuing; the command reaches a view only
        // when one attaches and the queue is replayed.
        if (hasNotView()) {
            return
        }
        // Attached views receive the call directly, not through ShowCommand.apply, with the same
        // argument that was queued.
        for (view in views) {
            view.show(offerEntity)
        }
        // Runs only when at least one view received the call; under AddToEndSingleStrategy the
        // queued command stays in place, so it is replayed again on the next attach.
        viewCommands.afterApply(command)
    }
    /**
     * Holds the OfferEntity by reference until a newer ShowCommand replaces it.
     */
    inner class ShowCommand(val offerEntity: OfferEntity) :
        ViewCommand<OfferDetailCustomerFragmentView>("show", AddToEndSingleStrategy::class.java) {
        /**
         * Called when the queue is replayed to a newly attached view; it forwards the stored
         * entity, the same object the original call received.
         */
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.show(offerEntity)
    }

    /**
     * urls is stored in the command as the list object passed in, with no copy made here, so a
     * replay hands the view that same list.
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
    /**
     * AddToEndSingleStrategy replaces entries by command class, so a new photo list replaces the
     * old ShowPhotosCommand but leaves any ShowCommand in the queue.
     */
    inner class ShowPhotosCommand(val urls: List<String>) :
        ViewCommand<OfferDetailCustomerFragmentView>("showPhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.showPhotos(urls)
    }

    /**
     * The command stays queued after it runs, so a view attaching later through this state also
     * receives finishActivity on replay.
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
     * Has no fields, so any two instances are interchangeable and only the position in the queue
     * matters.
     */
    inner class FinishActivityCommand :
        ViewCommand<OfferDetailCustomerFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.finishActivity()
    }

    /**
     * FinishActivityWithCodeCommand is a separate class from FinishActivityCommand, so queuing one
     * does not remove the other; both can be replayed, in the order they were last called.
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
    inner class FinishActivityWithCodeCommand(val code: Int)  :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "finishActivityWithCode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.finishActivityWithCode(code)
    }

    /**
     * finishWithSuccess, finishActivity and finishActivityWithCode are three distinct commands, so
     * after more than one of them has been called, a replay runs each of them in the order of
     * their latest calls.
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
    inner class FinishWithSuccessCommand :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "finishWithSuccess",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) = view.finishWithSuccess()
    }

    /**
     * The start callback, theme and language are passed through unchanged; this state never calls
     * start itself and only hands it to each view.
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
     * Keeps the start lambda, and whatever it captures, reachable for as long as this command
     * stays in the queue.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String
    ) : ViewCommand<OfferDetailCustomerFragmentView>(
        "startSignInActivity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.startSignInActivity(start, theme, language)
    }

    /**
     * title, color and duration may be null and are forwarded as null; no defaults are filled in
     * at this layer.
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
    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) : ViewCommand<OfferDetailCustomerFragmentView>(
        "showMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.showMessage(message, title, color, duration)
    }

    /**
     * Takes no arguments, so the queued entry is the same on every call; repeated calls only move
     * it to the end of the queue.
     */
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
    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "showSomethingHappenedWrongMessage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.showSomethingHappenedWrongMessage()
    }

    /**
     * ToastCommand and Toast1Command both carry the tag "toast", but AddToEndSingleStrategy
     * matches by class, so a text toast and an id toast are queued independently and neither
     * replaces the other.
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
    inner class ToastCommand(val message: String) :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "toast",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) = view.toast(message)
    }

    /**
     * The resource-id overload is queued as Toast1Command, so it does not share a queue entry with
     * the String overload.
     */
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toast(messageId)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Example: toast("a"), toast(5), toast("b") leaves [Toast1Command(5), ToastCommand("b")], so a
     * later attach shows the id toast first and then "b".
     */
    inner class Toast1Command(val messageId: Int) :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "toast",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) = view.toast(messageId)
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
    inner class ToastIsDevelopCommand :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "toastIsDevelop",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) = view.toastIsDevelop()
    }

    /**
     * toastIsDisabled and toastScreenIsDisabled are separate command classes, each with its own
     * queued entry.
     */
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
    inner class ToastIsDisabledCommand :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "toastIsDisabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) = view.toastIsDisabled()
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
    inner class ToastScreenIsDisabledCommand :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "toastScreenIsDisabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.toastScreenIsDisabled()
    }

    /**
     * As with toast, the String and Int overloads of errorLoad use different command classes, so
     * each overload keeps its own latest entry.
     */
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
    inner class ErrorLoadCommand(val message: String) :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "errorLoad",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) = view.errorLoad(message)
    }

    override fun errorLoad(messageId: Int) {
        val command = ErrorLoad1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.errorLoad(messageId)
        }
        viewCommands.afterApply(command)
    }
    inner class ErrorLoad1Command(val messageId: Int) :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "errorLoad",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) = view.errorLoad(messageId)
    }

    /**
     * StartLoadingCommand and StopLoadingCommand are separate classes, so both stay queued and a
     * replay follows the order of their latest calls. stopLoading then startLoading replays as
     * stop then start and leaves loading shown.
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
    inner class StartLoadingCommand :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "startLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) = view.startLoading()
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
    inner class StopLoadingCommand :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "stopLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) = view.stopLoading()
    }

    /**
     * initListeners, initViews and initBottomBar each keep a single entry, so repeated calls do
     * not pile up on replay; they replay in the order of their latest calls.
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
    inner class InitListenersCommand :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "initListeners",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) = view.initListeners()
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
    inner class InitViewsCommand :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "initViews",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) = view.initViews()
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
    inner class InitBottomBarCommand :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "initBottomBar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) = view.initBottomBar()
    }

    /**
     * The three alertDisconnected overloads map to AlertDisconnectedCommand,
     * AlertDisconnected1Command and AlertDisconnected2Command; because these are different
     * classes, all three can be queued at once.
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
     * This state never invokes action; it is only stored and handed to the view.
     */
    inner class AlertDisconnectedCommand(val action: () -> Unit) :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.alertDisconnected(action)
    }

    /**
     * Example: alertDisconnected("x", f) then alertDisconnected("y", g) leaves only
     * AlertDisconnected1Command("y", g) for this overload, while any entry from the other two
     * overloads stays.
     */
    override fun alertDisconnected(message: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alertDisconnected(message, action)
        }
        viewCommands.afterApply(command)
    }
    inner class AlertDisconnected1Command(
        val message: String,
        val action: () -> Unit
    ) :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.alertDisconnected(message, action)
    }

    override fun alertDisconnected(messageId: Int, action: () -> Unit) {
        val command = AlertDisconnected2Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alertDisconnected(messageId, action)
        }
        viewCommands.afterApply(command)
    }
    inner class AlertDisconnected2Command(
        val messageId: Int,
        val action: () -> Unit
    ) :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.alertDisconnected(messageId, action)
    }

    /**
     * The action is kept with the message and passed to every attached view; this state never runs
     * it itself.
     */
    override fun alertRemove(message: String, action: () -> Unit) {
        val command = AlertRemoveCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alertRemove(message, action)
        }
        viewCommands.afterApply(command)
    }
    inner class AlertRemoveCommand(val message: String, val action: () -> Unit) :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "alertRemove",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.alertRemove(message, action)
    }

    /**
     * argLoad carries no data; it only asks each view to run its own argLoad, and it is replayed
     * on attach like the other commands.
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
    inner class ArgLoadCommand() : ViewCommand<OfferDetailCustomerFragmentView>(
        "argLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.argLoad()
    }

    /**
     * The activity is held by the queued command until a later Uri-based gotoShowImage replaces
     * it; the String overload uses GotoShowImage1Command and does not replace it.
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
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "gotoShowImage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.gotoShowImage(activity, uri)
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
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "gotoShowImage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) =
            view.gotoShowImage(activity, path)
    }

    /**
     * Like finishActivity, this stays queued after it runs and is replayed to views that attach
     * later.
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
    inner class GotoResignInCommand :
        ViewCommand<OfferDetailCustomerFragmentView>(
            "gotoResignIn",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OfferDetailCustomerFragmentView) = view.gotoResignIn()
    }


}
