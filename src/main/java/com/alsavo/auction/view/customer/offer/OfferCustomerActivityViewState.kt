/*
 * Records each presenter call to the offer screen as a command and forwards it to attached views,
 * so a view that attaches later catches up. Each override follows one pattern: build a command
 * holding the arguments, queue it through viewCommands.beforeApply, return early when no view is
 * attached, otherwise call the same method directly on each view, then call afterApply. Nested
 * command classes keep the arguments and repeat the call through apply when the queue is replayed
 * onto a view. Every command uses AddToEndSingleStrategy, which drops a queued command of the same
 * class before appending the new one.
 */
package com.alsavo.auction.view.customer.offer

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.OfferEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Keeps view commands and replays them on every attached view.
 */
class `OfferCustomerActivityView$$State` : MvpViewState<OfferCustomerActivityView>(), OfferCustomerActivityView {
    /**
     * Renders the offer on attached views and queues it; calling show(a) then show(b) with no view
     * attached leaves only ShowCommand(b), which the next view receives.
     */
    override fun show(offerEntity: OfferEntity) {
        val command = ShowCommand(offerEntity)
        // Queued before the attachment check so the call survives when no view is attached; here
        // the strategy removes any earlier ShowCommand.
        viewCommands.beforeApply(command)

        // With no view attached, delivery waits for replay and afterApply is skipped.
        if (hasNotView()) {
            return
        }

        // Live delivery calls the view directly instead of going through ShowCommand.apply, which
        // serves replay.
        for (view in views) {
            view.show(offerEntity)
        }

        // Lets the strategy revise the queue after delivery; AddToEndSingleStrategy leaves the
        // command in place, so a view attaching later still receives it.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the offer for replay; as an inner class it also keeps a reference to this view state
     * for as long as it is queued.
     */
    inner class ShowCommand(val offerEntity: OfferEntity) :
        ViewCommand<OfferCustomerActivityView>("show", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.show(offerEntity = offerEntity)
        }
    }

    /**
     * A finish requested while detached stays queued and is carried out by the next view to
     * attach.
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
     * No arguments: a repeated finishActivity call only replaces this command, never adds a second
     * one.
     */
    inner class FinishActivityCommand : ViewCommand<OfferCustomerActivityView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.finishActivity()
        }
    }


    /**
     * finishActivityWithCode(1) then finishActivityWithCode(2) before any view attaches leaves
     * only code 2 to replay.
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


    /**
     * A separate class from FinishActivityCommand, so both can sit in the queue together.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) :
        ViewCommand<OfferCustomerActivityView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.finishActivityWithCode(code = code)
        }
    }

    /**
     * Queued independently of the other finish calls because its command class differs from
     * theirs.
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


    inner class FinishWithSuccessCommand : ViewCommand<OfferCustomerActivityView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.finishWithSuccess()
        }
    }


    /**
     * Launcher lambda, theme and language travel together; this class never invokes start itself,
     * it only hands it to each view, now or on replay.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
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
     * Stores the function object, not a result, so everything the lambda captures is held while
     * the command is queued.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) :
        ViewCommand<OfferCustomerActivityView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.startSignInActivity(start = start, theme = theme, language = language)
        }
    }

    /**
     * Nullable title, color and duration pass through as given, null included; a second
     * showMessage replaces the first in the queue, so only the latest message is replayed.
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


    /**
     * Keeps all four arguments so replay rebuilds the same call.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) :
        ViewCommand<OfferCustomerActivityView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.showMessage(message = message, title = title, color = color, duration = duration)
        }
    }

    /**
     * No arguments, so repeated calls collapse to one queued command.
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


    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<OfferCustomerActivityView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Text overload of toast; it shares the tag "toast" with the Int overload but has its own
     * command class.
     */
    override fun toast(string: String) {
        val command = ToastCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toast(string)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Holds the text shown by a replayed toast.
     */
    inner class ToastCommand(val string: String) :
        ViewCommand<OfferCustomerActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.toast(string = string)
        }
    }

    /**
     * toast("a") then toast(5) leaves both ToastCommand("a") and Toast1Command(5) queued, since
     * the strategy compares command classes, not tags.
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


    /**
     * The numeric suffix only separates this class from ToastCommand for the Int overload; its tag
     * is still "toast".
     */
    inner class Toast1Command(val id: Int) :
        ViewCommand<OfferCustomerActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.toast(id = id)
        }
    }

    /**
     * Each of the three argument-free toast calls has its own command class, so each keeps one
     * queued entry.
     */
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


    inner class ToastIsDevelopCommand : ViewCommand<OfferCustomerActivityView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.toastIsDevelop()
        }
    }

    /**
     * Queued even when no view is attached, so the notice may appear later when a view attaches.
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


    inner class ToastIsDisabledCommand : ViewCommand<OfferCustomerActivityView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.toastIsDisabled()
        }
    }

    /**
     * Same flow as toastIsDisabled but a distinct class, so neither replaces the other.
     */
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


    inner class ToastScreenIsDisabledCommand : ViewCommand<OfferCustomerActivityView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * String overload of errorLoad; like toast, it pairs with an Int overload under the shared tag
     * "errorLoad".
     */
    override fun errorLoad(string: String) {
        val command = ErrorLoadCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.errorLoad(string)
        }

        viewCommands.afterApply(command)
    }


    inner class ErrorLoadCommand(val string: String) :
        ViewCommand<OfferCustomerActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.errorLoad(string = string)
        }
    }

    /**
     * errorLoad("x") then errorLoad(7) keeps both ErrorLoadCommand and ErrorLoad1Command, while a
     * second errorLoad(8) replaces only the Int one.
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


    /**
     * Stores the Int argument for replay.
     */
    inner class ErrorLoad1Command(val id: Int) :
        ViewCommand<OfferCustomerActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.errorLoad(id = id)
        }
    }

    /**
     * startLoading then stopLoading queues [Start, Stop]; calling startLoading again removes Start
     * and appends it, giving [Stop, Start], so replay ends with loading started.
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


    inner class StartLoadingCommand : ViewCommand<OfferCustomerActivityView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.startLoading()
        }
    }

    /**
     * Its own class, so it never removes a queued StartLoadingCommand; only queue order decides
     * which one a replaying view sees last.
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


    inner class StopLoadingCommand : ViewCommand<OfferCustomerActivityView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.stopLoading()
        }
    }

    /**
     * The command is retained after delivery, so a view attaching later has initListeners replayed
     * on it as well.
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


    inner class InitListenersCommand : ViewCommand<OfferCustomerActivityView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.initListeners()
        }
    }

    /**
     * Retained like initListeners; repeated calls still leave a single InitViewsCommand.
     */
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


    inner class InitViewsCommand : ViewCommand<OfferCustomerActivityView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.initViews()
        }
    }

    /**
     * Follows the same queue-then-deliver steps; at most one InitBottomBarCommand is queued.
     */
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


    inner class InitBottomBarCommand : ViewCommand<OfferCustomerActivityView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.initBottomBar()
        }
    }

    /**
     * Callback-only overload; each of the three alertDisconnected overloads uses a different
     * command class, so each can keep one entry.
     */
    override fun alertDisconnected(unit: () -> Unit) {
        val command = AlertDisconnectedCommand(unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(unit)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Keeps the callback so a replayed alert hands the same function to the new view.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit) :
        ViewCommand<OfferCustomerActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.alertDisconnected(unit = unit)
        }
    }

    /**
     * Message-text overload; a later call replaces an earlier AlertDisconnected1Command but not
     * the other two overloads' commands.
     */
    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val command = AlertDisconnected1Command(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(msg, unit)
        }

        viewCommands.afterApply(command)
    }


    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) :
        ViewCommand<OfferCustomerActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.alertDisconnected(msg = msg, unit = unit)
        }
    }

    /**
     * Resource-id overload; its id and callback are queued together as AlertDisconnected2Command.
     */
    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        val command = AlertDisconnected2Command(id, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(id, unit)
        }

        viewCommands.afterApply(command)
    }


    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) :
        ViewCommand<OfferCustomerActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.alertDisconnected(id = id, unit = unit)
        }
    }

    /**
     * Message and callback are queued together, so the alert and its action stay paired on replay.
     */
    override fun alertRemove(msg: String, unit: () -> Unit) {
        val command = AlertRemoveCommand(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertRemove(msg, unit)
        }

        viewCommands.afterApply(command)
    }


    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) :
        ViewCommand<OfferCustomerActivityView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.alertRemove(msg = msg, unit = unit)
        }
    }

    /**
     * Queued and replayed like the other argument-free calls; a repeat only moves it to the end of
     * the queue.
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


    inner class ArgLoadCommand : ViewCommand<OfferCustomerActivityView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.argLoad()
        }
    }

    /**
     * The activity is taken from the caller and stored in the command, so replay passes that same
     * activity rather than one from the attaching view.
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


    /**
     * Holds the activity and Uri until replaced by a later Uri-based call.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<OfferCustomerActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.gotoShowImage(activity = activity, uri = uri)
        }
    }

    /**
     * Path overload with its own command class; calling both overloads queues one entry for each.
     */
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
        ViewCommand<OfferCustomerActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.gotoShowImage(activity = activity, path = path)
        }
    }

    /**
     * Queued before the attachment check like every call here, so a gotoResignIn request made
     * while detached is delivered on attach.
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
     * Argument-free, so replay repeats the call exactly as made.
     */
    inner class GotoResignInCommand : ViewCommand<OfferCustomerActivityView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferCustomerActivityView) {
            view.gotoResignIn()
        }
    }


}
