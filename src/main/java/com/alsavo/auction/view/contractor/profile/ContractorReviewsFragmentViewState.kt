/*
 * Records and forwards every call a presenter makes on ContractorReviewsFragmentView, so screens
 * that attach late or re-attach still get the latest UI state. Each method wraps its arguments in
 * a ViewCommand and hands it to viewCommands. It then forwards the call to every attached view.
 * When a view attaches, MvpViewState replays the queued commands into it. Every command here uses
 * AddToEndSingleStrategy, so the queue keeps at most one entry per command class, and that entry
 * is the latest one.
 */
package com.alsavo.auction.view.contractor.profile

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.ReviewEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Stands between the presenter and the views. It keeps viewCommands (the replay queue) and views
 * (the attached screens). Every override follows the same four steps: build a command, queue it,
 * skip the live calls if no screen is attached, then notify the queue again.
 */
class `ContractorReviewsFragmentView$$State` : MvpViewState<ContractorReviewsFragmentView>(), ContractorReviewsFragmentView {
    /**
     * For example, show(listOf(a, b)) with one attached fragment queues a ShowCommand holding [a,
     * b] and calls that fragment's show. With no fragment attached, it only queues the command,
     * and the list is replayed on attach.
     */
    override fun show(reviews: List<ReviewEntity>) {
        val command = ShowCommand(reviews)
        // This must come before the hasNotView check so the command is recorded even with no
        // attached view. Under AddToEndSingleStrategy it removes any earlier ShowCommand and
        // appends this one, so only the newest review list is replayed.
        viewCommands.beforeApply(command)

        // The early return skips the live calls and afterApply, but the command stays queued from
        // beforeApply.
        if (hasNotView()) return

        // The same list reference goes to every attached view, and the command keeps that
        // reference for later replay.
        views.forEach { it.show(reviews) }

        // Lets the strategy act after the live calls have run. The shown strategy type adds no
        // extra step here.
        viewCommands.afterApply(command)
    }

    /**
     * Replay unit for show. It keeps the review list until a newer ShowCommand replaces it. Being
     * inner, each instance also refers to this state object.
     */
    inner class ShowCommand(val reviews: List<ReviewEntity>) : ViewCommand<ContractorReviewsFragmentView>("show", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.show(reviews)
        }
    }

    /**
     * Because the command stays queued, a view that attaches after this call is also told to
     * finish its activity when the queue is replayed.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.finishActivity() }

        viewCommands.afterApply(command)
    }

    inner class FinishActivityCommand : ViewCommand<ContractorReviewsFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * The request code is stored in the command and passed unchanged on replay.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.finishActivityWithCode(code) }

        viewCommands.afterApply(command)
    }

    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<ContractorReviewsFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.finishWithSuccess() }

        viewCommands.afterApply(command)
    }

    inner class FinishWithSuccessCommand : ViewCommand<ContractorReviewsFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * The start callback, theme and language are stored as given. On replay, the attached view
     * gets the same callback object, not a new one.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startSignInActivity(start, theme, language) }

        viewCommands.afterApply(command)
    }

    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) : ViewCommand<ContractorReviewsFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * The nullable title, color and duration are stored and forwarded as they are, including
     * nulls.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(message, title, color, duration) }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<ContractorReviewsFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * Has no arguments, so the queue holds at most one such command and replay shows the message
     * once.
     */
    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSomethingHappenedWrongMessage() }

        viewCommands.afterApply(command)
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<ContractorReviewsFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * The text and resource-id overloads map to separate classes, ToastCommand and Toast1Command.
     * They share the tag "toast", but the strategy works by class, so one of each can sit in the
     * queue at once.
     */
    override fun toast(string: String) {
        val command = ToastCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toast(string) }

        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val string: String) : ViewCommand<ContractorReviewsFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.toast(string)
        }
    }

    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toast(id) }

        viewCommands.afterApply(command)
    }

    /**
     * Its numeric suffix only tells it apart from ToastCommand. Replaying it calls the Int
     * overload of toast.
     */
    inner class Toast1Command(val id: Int) : ViewCommand<ContractorReviewsFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.toast(id)
        }
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastIsDevelop() }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDevelopCommand : ViewCommand<ContractorReviewsFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.toastIsDevelop()
        }
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastIsDisabled() }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDisabledCommand : ViewCommand<ContractorReviewsFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.toastIsDisabled()
        }
    }

    /**
     * Like toastIsDevelop and toastIsDisabled, this takes no arguments and replaces its own
     * earlier queued copy on each call.
     */
    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastScreenIsDisabled() }

        viewCommands.afterApply(command)
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<ContractorReviewsFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * As with toast, the String and Int overloads use ErrorLoadCommand and ErrorLoad1Command. A
     * queued error text and a queued error resource id are replayed independently.
     */
    override fun errorLoad(string: String) {
        val command = ErrorLoadCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.errorLoad(string) }

        viewCommands.afterApply(command)
    }

    inner class ErrorLoadCommand(val string: String) : ViewCommand<ContractorReviewsFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.errorLoad(string)
        }
    }

    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.errorLoad(id) }

        viewCommands.afterApply(command)
    }

    inner class ErrorLoad1Command(val id: Int) : ViewCommand<ContractorReviewsFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.errorLoad(id)
        }
    }

    /**
     * Start and stop are separate classes, so both can be queued. Example: start, stop, start
     * leaves [Stop, Start], because the second start removes the first and goes to the end. Replay
     * therefore ends in the loading state.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startLoading() }

        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand : ViewCommand<ContractorReviewsFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.startLoading()
        }
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.stopLoading() }

        viewCommands.afterApply(command)
    }

    inner class StopLoadingCommand : ViewCommand<ContractorReviewsFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.stopLoading()
        }
    }

    /**
     * Each call replaces the queued InitListenersCommand. A re-attached view runs initListeners
     * again when the queue is replayed, as it does for initViews and initBottomBar.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initListeners() }

        viewCommands.afterApply(command)
    }

    inner class InitListenersCommand : ViewCommand<ContractorReviewsFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.initListeners()
        }
    }

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initViews() }

        viewCommands.afterApply(command)
    }

    inner class InitViewsCommand : ViewCommand<ContractorReviewsFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.initViews()
        }
    }

    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initBottomBar() }

        viewCommands.afterApply(command)
    }

    inner class InitBottomBarCommand : ViewCommand<ContractorReviewsFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.initBottomBar()
        }
    }

    /**
     * The three alertDisconnected overloads use three command classes, so up to three disconnect
     * alerts can be queued. Each keeps its callback and calls it only through the view.
     */
    override fun alertDisconnected(unit: () -> Unit) {
        val command = AlertDisconnectedCommand(unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alertDisconnected(unit) }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<ContractorReviewsFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val command = AlertDisconnected1Command(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alertDisconnected(msg, unit) }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) : ViewCommand<ContractorReviewsFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }

    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        val command = AlertDisconnected2Command(id, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alertDisconnected(id, unit) }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) : ViewCommand<ContractorReviewsFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    /**
     * The message and callback are kept together, so a replayed remove alert runs the same
     * callback object.
     */
    override fun alertRemove(msg: String, unit: () -> Unit) {
        val command = AlertRemoveCommand(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alertRemove(msg, unit) }

        viewCommands.afterApply(command)
    }

    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) : ViewCommand<ContractorReviewsFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    /**
     * Has no arguments, and replay calls argLoad again on the attached view.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.argLoad() }

        viewCommands.afterApply(command)
    }

    inner class ArgLoadCommand : ViewCommand<ContractorReviewsFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.argLoad()
        }
    }

    /**
     * The command keeps the FragmentActivity passed in at call time. Replay hands that same
     * instance to whichever view attaches, not an activity taken from that view.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.gotoShowImage(activity, uri) }

        viewCommands.afterApply(command)
    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<ContractorReviewsFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * The path variant is stored as GotoShowImage1Command, separate from the Uri variant, and
     * replays with its stored activity and path.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.gotoShowImage(activity, path) }

        viewCommands.afterApply(command)
    }

    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<ContractorReviewsFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Navigation back to sign-in is queued, so a view that attaches later is still sent there when
     * the queue is replayed.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.gotoResignIn() }

        viewCommands.afterApply(command)
    }

    inner class GotoResignInCommand : ViewCommand<ContractorReviewsFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractorReviewsFragmentView) {
            view.gotoResignIn()
        }
    }
}
