/*
 * Records each call the presenter makes on OfferMapCustomerFragmentView as a Moxy ViewCommand and
 * forwards it to whatever views are attached right now. Every override follows the same sequence.
 * It builds a command that holds the arguments and passes it to viewCommands.beforeApply, so the
 * command strategy updates the queue. It then returns early if no view is attached, or else calls
 * the same method on each attached view and finishes with afterApply. Each inner command class
 * replays its one call through apply when Moxy restores a newly attached view from the queue, and
 * every command here uses AddToEndSingleStrategy.
 */
package com.alsavo.auction.view.customer.offer

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements the view interface itself, so the presenter can treat this object as its view, while
 * MvpViewState supplies views, viewCommands and hasNotView().
 */
class `OfferMapCustomerFragmentView$$State` :
    MvpViewState<OfferMapCustomerFragmentView>(),
    OfferMapCustomerFragmentView {
    /**
     * The command is queued before the attach check, so a finish requested while no view is
     * attached is kept and later replayed by FinishActivityCommand.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        // Under AddToEndSingleStrategy the queue drops an earlier command of this same class and
        // appends this one, so only the latest finish request survives.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here. The command is already queued, and
        // afterApply is skipped because nothing was delivered.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly instead of through apply(), which only runs when
        // the queue is replayed into a view.
        views.forEach { it.finishActivity() }

        // Runs only after delivery to the attached views, so the strategy's post-delivery step
        // sees a call that has actually reached them.
        viewCommands.afterApply(command)
    }

    /**
     * Holds no arguments, so the tag and the strategy class alone identify it in the queue.
     */
    inner class FinishActivityCommand : ViewCommand<OfferMapCustomerFragmentView>(
        "finishActivity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * If finishActivityWithCode(1) is followed by finishActivityWithCode(2), the queue holds one
     * FinishActivityWithCodeCommand with code 2, because the strategy replaces by command class.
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

    /**
     * Keeps code so that a replay into a newly attached view passes the same value the presenter
     * supplied.
     */
    inner class FinishActivityWithCodeCommand(
        val code: Int
    ) : ViewCommand<OfferMapCustomerFragmentView>(
        "finishActivityWithCode",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    /**
     * Its command class differs from FinishActivityCommand and FinishActivityWithCodeCommand, so
     * queuing one of these does not remove the others.
     */
    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.finishWithSuccess() }

        viewCommands.afterApply(command)
    }

    inner class FinishWithSuccessCommand : ViewCommand<OfferMapCustomerFragmentView>(
        "finishWithSuccess",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * This class never invokes the start lambda. It only passes the lambda, with theme and
     * language, to each view now or on a later replay.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, value: Int, start: String) -> Unit,
        theme: Int,
        language: String
    ) {
        val command =
            StartSignInActivityCommand(
                start,
                theme,
                language
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.startSignInActivity(
                start,
                theme,
                language
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * All three arguments are stored as given, so a replay hands the view the same lambda instance
     * and values.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, value: Int, start: String) -> Unit,
        val theme: Int,
        val language: String
    ) : ViewCommand<OfferMapCustomerFragmentView>(
        "startSignInActivity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.startSignInActivity(
                start,
                theme,
                language
            )
        }
    }

    /**
     * title, color and duration pass through unchanged, null included. A second showMessage
     * replaces the first in the queue, so a restored view sees only the latest message.
     */
    override fun showMessage(
        message: String,
        title: String?,
        color: Int?,
        duration: Int?
    ) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(message, title, color, duration) }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) : ViewCommand<OfferMapCustomerFragmentView>(
        "showMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.showMessage(
                message,
                title,
                color,
                duration
            )
        }
    }

    /**
     * This command takes no text from the caller, so queued copies differ only by position and the
     * strategy keeps just the newest one.
     */
    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSomethingHappenedWrongMessage() }

        viewCommands.afterApply(command)
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<OfferMapCustomerFragmentView>(
        "showSomethingHappenedWrongMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * ToastCommand and Toast1Command share the tag "toast" but are separate classes, so a text
     * toast and an id toast can both sit in the queue at once.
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

    inner class ToastCommand(
        val string: String
    ) : ViewCommand<OfferMapCustomerFragmentView>(
        "toast",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.toast(string)
        }
    }

    /**
     * A second toast(id) replaces only an earlier Toast1Command. A pending toast(string) stays
     * queued beside it.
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

    inner class Toast1Command(
        val id: Int
    ) : ViewCommand<OfferMapCustomerFragmentView>(
        "toast",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.toast(id)
        }
    }

    /**
     * The toastIsDevelop, toastIsDisabled and toastScreenIsDisabled commands each belong to their
     * own class, so each one is replaced only by a newer call of the same method.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.toastIsDevelop() }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDevelopCommand : ViewCommand<OfferMapCustomerFragmentView>(
        "toastIsDevelop",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.toastIsDevelop()
        }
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

    inner class ToastIsDisabledCommand : ViewCommand<OfferMapCustomerFragmentView>(
        "toastIsDisabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.toastIsDisabled()
        }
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

    inner class ToastScreenIsDisabledCommand : ViewCommand<OfferMapCustomerFragmentView>(
        "toastScreenIsDisabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * This is the text overload. Its ErrorLoadCommand is distinct from ErrorLoad1Command, so the
     * text error and the id error are each kept once.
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

    inner class ErrorLoadCommand(
        val string: String
    ) : ViewCommand<OfferMapCustomerFragmentView>(
        "errorLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.errorLoad(string)
        }
    }

    /**
     * The id is forwarded as given, and this class does not check that it refers to an existing
     * resource.
     */
    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.errorLoad(id) }

        viewCommands.afterApply(command)
    }

    inner class ErrorLoad1Command(
        val id: Int
    ) : ViewCommand<OfferMapCustomerFragmentView>(
        "errorLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.errorLoad(id)
        }
    }

    /**
     * StartLoadingCommand and StopLoadingCommand never remove each other. For example, start,
     * stop, start leaves the queue as stop then start, so a restored view replays stop and then
     * start and ends up loading.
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

    inner class StartLoadingCommand : ViewCommand<OfferMapCustomerFragmentView>(
        "startLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.startLoading()
        }
    }

    /**
     * A stop with no earlier start is still queued and replayed. Nothing here checks that start
     * and stop calls are paired.
     */
    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.stopLoading() }

        viewCommands.afterApply(command)
    }

    inner class StopLoadingCommand : ViewCommand<OfferMapCustomerFragmentView>(
        "stopLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.stopLoading()
        }
    }

    /**
     * Each initialisation call is queued like any other command, so every newly attached view has
     * it replayed once, and repeated calls keep a single entry.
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

    inner class InitListenersCommand : ViewCommand<OfferMapCustomerFragmentView>(
        "initListeners",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.initListeners()
        }
    }

    /**
     * initViews, initListeners and initBottomBar are separate classes, so their queue order
     * follows the order of the latest call to each one.
     */
    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.initViews() }

        viewCommands.afterApply(command)
    }

    inner class InitViewsCommand : ViewCommand<OfferMapCustomerFragmentView>(
        "initViews",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.initViews()
        }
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

    inner class InitBottomBarCommand : ViewCommand<OfferMapCustomerFragmentView>(
        "initBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.initBottomBar()
        }
    }

    /**
     * The three alertDisconnected overloads use three distinct command classes, so each one keeps
     * its own latest entry even though they share a tag.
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

    inner class AlertDisconnectedCommand(
        val unit: () -> Unit
    ) : ViewCommand<OfferMapCustomerFragmentView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    /**
     * msg and the unit callback are stored together, so a replayed alert shows the same text and
     * passes the same callback.
     */
    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val command = AlertDisconnected1Command(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.alertDisconnected(msg, unit) }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected1Command(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<OfferMapCustomerFragmentView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }

    /**
     * The id overload forwards the Int and the callback unchanged, and its command is replaced
     * only by a later call to this same overload.
     */
    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        val command = AlertDisconnected2Command(id, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.alertDisconnected(id, unit) }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected2Command(
        val id: Int,
        val unit: () -> Unit
    ) : ViewCommand<OfferMapCustomerFragmentView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    /**
     * The unit callback is only passed to the view. This class never calls it itself.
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

    inner class AlertRemoveCommand(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<OfferMapCustomerFragmentView>(
        "alertRemove",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    /**
     * Like the other no-argument commands, only the most recent argLoad request is kept for
     * replay.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.argLoad() }

        viewCommands.afterApply(command)
    }

    inner class ArgLoadCommand : ViewCommand<OfferMapCustomerFragmentView>(
        "argLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.argLoad()
        }
    }

    /**
     * The command keeps both the activity and the uri, so a replay passes the same objects to the
     * view.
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

    inner class GotoShowImageCommand(
        val activity: FragmentActivity,
        val uri: Uri
    ) : ViewCommand<OfferMapCustomerFragmentView>(
        "gotoShowImage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * The String overload uses GotoShowImage1Command, so a queued path request and a queued uri
     * request do not replace each other.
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

    inner class GotoShowImage1Command(
        val activity: FragmentActivity,
        val path: String
    ) : ViewCommand<OfferMapCustomerFragmentView>(
        "gotoShowImage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Queued under the same rules, so a view that attaches later still receives gotoResignIn
     * through GotoResignInCommand.apply.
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

    inner class GotoResignInCommand : ViewCommand<OfferMapCustomerFragmentView>(
        "gotoResignIn",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OfferMapCustomerFragmentView) {
            view.gotoResignIn()
        }
    }
}
