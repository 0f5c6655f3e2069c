/*
 * Records each call made to the contractor profile screen as a command object and forwards it to
 * the screens attached at that moment. Each method builds its command, lets the command queue
 * apply AddToEndSingleStrategy, then makes the same call on every attached view. The queue is the
 * shared state: a view that attaches later is brought up to date by replaying the queued commands
 * through each command's apply method. The queue step runs before the attachment check, so calls
 * made while nothing is attached are not lost but wait for the next view.
 */
package com.alsavo.auction.view.contractor.profile

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Acts as both the state holder and the view contract, so a presenter calls it exactly as it would
 * call the real screen; each contract method has its own inner command class below.
 */
class `ContractorProfileActivityView$$State` : MvpViewState<ContractorProfileActivityView>(), ContractorProfileActivityView {
    override fun finishActivity() {
        // The command is created even when no view is attached, because it is the object that gets
        // stored for replay.
        val command = FinishActivityCommand()
        // beforeApply hands the command to AddToEndSingleStrategy, which drops an earlier queued
        // command of the same kind and appends this one, so at most one finish request waits in
        // the queue.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here; the command is already queued, so the
        // finish reaches the next view that attaches.
        if (hasNotView()) return
        // Attached views receive the call directly here, not through the queue.
        for (view in views) {
            view.finishActivity()
        }
        // afterApply lets the strategy adjust the queue once the views have run the call; it is
        // not reached when the early return above fires.
        viewCommands.afterApply(command)
    }

    /**
     * Every code counts as the same kind of command, so calls with 1 and then 2 while detached
     * leave only the call with 2 to replay.
     */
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
     * The start function, theme and language are stored in the command, so a view attaching later
     * runs the same function with the values given at call time.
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
     * Only the latest message survives in the queue: showing "A" then "B" while detached replays
     * just "B". Title, color and duration are passed on as given, nulls included.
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
     * The id variant uses its own command class, separate from the text toast, so one of each kind
     * can wait in the queue at once.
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

    /**
     * A newer text error replaces an older queued one, so a view that attaches late sees only the
     * most recent failure text.
     */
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
     * As with toast, the id variant has its own command class next to the text variant above.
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
     * startLoading and stopLoading are separate kinds, so both can be queued and the latest call
     * sits last. For example start, stop, start while detached leaves stop then start, and replay
     * ends with loading shown.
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

    /**
     * Calling this moves any queued stop to the end, after a queued start, so replay finishes in
     * the stopped state.
     */
    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.stopLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Setup calls like this one, initViews and initBottomBar are queued too, so a view attached
     * later runs its setup again on replay.
     */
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
     * The callback is held in the queue, so a view attached later shows the alert with the same
     * callback object.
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

    /**
     * The message and id variants each have their own command class, so each form is kept
     * separately in the queue.
     */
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

    /**
     * The message and callback are kept together, so a replayed alert still runs the callback
     * given with it.
     */
    override fun alertRemove(msg: String, unit: () -> Unit) {
        val command = AlertRemoveCommand(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.alertRemove(msg, unit)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued like the rest, so argLoad is repeated on every view that attaches after it was
     * called.
     */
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
     * The activity given here is stored in the command and handed unchanged to any view that
     * replays it.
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

    /**
     * The path variant is queued as its own kind, apart from the Uri variant above.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.gotoShowImage(activity, path)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A later call replaces an earlier queued one, so replay sends the view to sign in again only
     * once.
     */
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
     * Showing profile P1 and then P2 while no view is attached leaves only the P2 command, so the
     * next view draws P2 once.
     */
    override fun showContractorProfile(contractorProfileEntity: ContractorProfileEntity) {
        val command = ShowContractorProfileCommand(contractorProfileEntity)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showContractorProfile(contractorProfileEntity)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class passes its method name as tag and AddToEndSingleStrategy as queue rule;
     * apply repeats the original call on one view.
     */
    inner class FinishActivityCommand : ViewCommand<ContractorProfileActivityView>(
        "finishActivity",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Called by the state holder when it replays queued commands to a view.
         */
        override fun apply(view: ContractorProfileActivityView) {
            view.finishActivity()
        }
    }

    /**
     * The code is captured when the command is built and replayed unchanged.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<ContractorProfileActivityView>(
        "finishActivityWithCode",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishWithSuccessCommand : ViewCommand<ContractorProfileActivityView>(
        "finishWithSuccess",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.finishWithSuccess()
        }
    }

    /**
     * Keeps the three sign-in arguments as fields so replay can pass them back exactly as
     * received.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String
    ) : ViewCommand<ContractorProfileActivityView>(
        "startSignInActivity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * Nullable fields stay null on replay if they were null at call time.
     */
    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) : ViewCommand<ContractorProfileActivityView>(
        "showMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<ContractorProfileActivityView>(
        "showSomethingHappenedWrongMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Holds the text to show; replay passes the same string.
     */
    inner class ToastCommand(val string: String) : ViewCommand<ContractorProfileActivityView>(
        "toast",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.toast(string)
        }
    }

    /**
     * Shares the tag "toast" with ToastCommand but is a different class.
     */
    inner class Toast1Command(val id: Int) : ViewCommand<ContractorProfileActivityView>(
        "toast",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.toast(id)
        }
    }

    inner class ToastIsDevelopCommand : ViewCommand<ContractorProfileActivityView>(
        "toastIsDevelop",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.toastIsDevelop()
        }
    }

    inner class ToastIsDisabledCommand : ViewCommand<ContractorProfileActivityView>(
        "toastIsDisabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<ContractorProfileActivityView>(
        "toastScreenIsDisabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * Holds the error text captured at call time.
     */
    inner class ErrorLoadCommand(val string: String) : ViewCommand<ContractorProfileActivityView>(
        "errorLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.errorLoad(string)
        }
    }

    /**
     * Shares the tag "errorLoad" with ErrorLoadCommand but is a different class.
     */
    inner class ErrorLoad1Command(val id: Int) : ViewCommand<ContractorProfileActivityView>(
        "errorLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.errorLoad(id)
        }
    }

    /**
     * Carries no data; its place in the queue alone decides whether loading shows after replay.
     */
    inner class StartLoadingCommand : ViewCommand<ContractorProfileActivityView>(
        "startLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.startLoading()
        }
    }

    /**
     * Also carries no data; replay order against StartLoadingCommand sets the final loading state.
     */
    inner class StopLoadingCommand : ViewCommand<ContractorProfileActivityView>(
        "stopLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.stopLoading()
        }
    }

    inner class InitListenersCommand : ViewCommand<ContractorProfileActivityView>(
        "initListeners",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.initListeners()
        }
    }

    inner class InitViewsCommand : ViewCommand<ContractorProfileActivityView>(
        "initViews",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.initViews()
        }
    }

    inner class InitBottomBarCommand : ViewCommand<ContractorProfileActivityView>(
        "initBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.initBottomBar()
        }
    }

    /**
     * Keeps the callback so the replayed alert can still invoke it.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<ContractorProfileActivityView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.alertDisconnected(unit)
        }
    }

    /**
     * Keeps both the message and its callback for replay.
     */
    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) :
        ViewCommand<ContractorProfileActivityView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.alertDisconnected(msg, unit)
        }
    }

    /**
     * Keeps the id and its callback for replay.
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) :
        ViewCommand<ContractorProfileActivityView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.alertDisconnected(id, unit)
        }
    }

    /**
     * Keeps the message and callback of the remove alert together.
     */
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) :
        ViewCommand<ContractorProfileActivityView>(
            "alertRemove",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.alertRemove(msg, unit)
        }
    }

    inner class ArgLoadCommand : ViewCommand<ContractorProfileActivityView>(
        "argLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.argLoad()
        }
    }

    /**
     * Holds the activity and Uri given at call time.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<ContractorProfileActivityView>(
            "gotoShowImage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * Holds the activity and path given at call time.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) :
        ViewCommand<ContractorProfileActivityView>(
            "gotoShowImage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.gotoShowImage(activity, path)
        }
    }

    inner class GotoResignInCommand : ViewCommand<ContractorProfileActivityView>(
        "gotoResignIn",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContractorProfileActivityView) {
            view.gotoResignIn()
        }
    }

    /**
     * Holds the entity passed to showContractorProfile; replay hands that same object to the view.
     */
    inner class ShowContractorProfileCommand(val contractorProfileEntity: ContractorProfileEntity) :
        ViewCommand<ContractorProfileActivityView>(
            "showContractorProfile",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Draws the stored profile on the view being brought up to date.
         */
        override fun apply(view: ContractorProfileActivityView) {
            view.showContractorProfile(contractorProfileEntity)
        }
    }
}
