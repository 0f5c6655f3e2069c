/*
 * Records and forwards every call on the splash view, so presenters can drive it whether or not a
 * screen is attached. Each override builds a command object holding its arguments and hands it to
 * the shared viewCommands queue. It then calls the same method on every attached view. The nested
 * command classes repeat that call later, when Moxy applies the queued commands to a view that
 * attaches. Every command uses AddToEndSingleStrategy, so the queue keeps at most one instance of
 * each command class, ordered by when it was last called.
 */
package com.alsavo.auction.view.splash

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements the splash contract itself, so a presenter calls it exactly as it would a view; the
 * methods other than startMainActivity come from the base view contract. MvpViewState maintains
 * the views collection it loops over as views attach and detach.
 */
class `SplashActivityView$$State` : MvpViewState<SplashActivityView>(), SplashActivityView {
    override fun startMainActivity() {
        val command = StartMainActivityCommand()
        // beforeApply must run before the attachment check so the command is queued even when no
        // view is attached; under AddToEndSingleStrategy it removes any queued
        // StartMainActivityCommand and appends this one.
        viewCommands.beforeApply(command)
        // With no views attached the call stops here, and the queued command is what reaches a
        // view that attaches later.
        if (hasNotView()) return
        // Delivers to each attached view in turn, so with two attached views both start the main
        // activity.
        for (view in views) {
            view.startMainActivity()
        }
        // afterApply lets the strategy adjust the queue once the call has been delivered; it is
        // skipped when nothing was attached.
        viewCommands.afterApply(command)
    }

    /**
     * Same pattern as above; a queued FinishActivityCommand stays in the queue, so a view
     * attaching afterwards also receives finishActivity when the queue is replayed.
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

    /**
     * The code is copied into the command so a later replay passes the same value; calling with 1
     * and then 2 leaves only FinishActivityWithCodeCommand(2) queued.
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
     * The launcher lambda, theme and language are stored unchanged in the command, so a view
     * attaching later runs the same lambda with the same theme and language.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, Int, String) -> Unit,
        theme: Int,
        language: String,
    ) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startSignInActivity(start, theme, language)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Null title, color and duration are passed through as given; this class applies no defaults
     * and leaves them to the view.
     */
    override fun showMessage(
        message: String,
        title: String?,
        color: Int?,
        duration: Int?,
    ) {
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

    /**
     * String and resource-id toasts use different command classes, so each keeps its own latest
     * entry: toast("a"), toast("b"), toast(5) leaves ToastCommand("b") and Toast1Command(5)
     * queued.
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }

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
     * As with toast, the message and id overloads queue separately, so errorLoad("x") followed by
     * errorLoad(3) replays both, in that order.
     */
    override fun errorLoad(message: String) {
        val command = ErrorLoadCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.errorLoad(message)
        }
        viewCommands.afterApply(command)
    }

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
     * Start and stop loading are separate command classes that both stay queued, and a repeated
     * call moves its command to the end. The sequence start, stop, start therefore leaves the
     * queue as [Stop, Start], and a replay ends with loading shown.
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

    /**
     * Init commands persist in the queue, so once called, each newly attached view receives
     * initListeners, initViews or initBottomBar again on replay.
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
     * Three alertDisconnected overloads map to three command classes, so a callback-only alert, a
     * message alert and an id alert can all be queued at once, each with its own callback lambda.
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

    /**
     * The message and callback stay in the command until another alertRemove replaces it.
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
     * The Uri and path overloads use distinct command classes even though they share the tag
     * gotoShowImage, so both may be queued. The activity passed in is held by the queued command
     * until that command is replaced.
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
     * Each command's apply repeats the original call on one view; Moxy invokes it when replaying
     * the queue to an attaching view.
     */
    inner class GotoResignInCommand :
        ViewCommand<SplashActivityView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.gotoResignIn()
        }
    }

    /**
     * The shared tag plays no part in removal here, since AddToEndSingleStrategy compares command
     * classes, not tags.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) :
        ViewCommand<SplashActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.gotoShowImage(activity, path)
        }
    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<SplashActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }

    inner class ArgLoadCommand :
        ViewCommand<SplashActivityView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.argLoad()
        }
    }

    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) :
        ViewCommand<SplashActivityView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.alertRemove(msg, unit)
        }
    }

    /**
     * Used by the id overload of alertDisconnected; holds the id and callback for replay.
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) :
        ViewCommand<SplashActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.alertDisconnected(id, unit)
        }
    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) :
        ViewCommand<SplashActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.alertDisconnected(msg, unit)
        }
    }

    inner class AlertDisconnectedCommand(val unit: () -> Unit) :
        ViewCommand<SplashActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.alertDisconnected(unit)
        }
    }

    inner class InitBottomBarCommand :
        ViewCommand<SplashActivityView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.initBottomBar()
        }
    }

    inner class InitViewsCommand :
        ViewCommand<SplashActivityView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.initViews()
        }
    }

    inner class InitListenersCommand :
        ViewCommand<SplashActivityView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.initListeners()
        }
    }

    /**
     * Stopping the loader is kept as its own queued entry rather than removing a queued
     * StartLoadingCommand.
     */
    inner class StopLoadingCommand :
        ViewCommand<SplashActivityView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.stopLoading()
        }
    }

    inner class StartLoadingCommand :
        ViewCommand<SplashActivityView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.startLoading()
        }
    }

    /**
     * Used by the resource-id overload of errorLoad; only another ErrorLoad1Command removes it
     * from the queue.
     */
    inner class ErrorLoad1Command(val id: Int) :
        ViewCommand<SplashActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.errorLoad(id)
        }
    }

    inner class ErrorLoadCommand(val message: String) :
        ViewCommand<SplashActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.errorLoad(message)
        }
    }

    inner class ToastScreenIsDisabledCommand :
        ViewCommand<SplashActivityView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand :
        ViewCommand<SplashActivityView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand :
        ViewCommand<SplashActivityView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.toastIsDevelop()
        }
    }

    /**
     * Used by the resource-id overload of toast; it shares the tag toast with ToastCommand but is
     * removed only by another Toast1Command.
     */
    inner class Toast1Command(val id: Int) :
        ViewCommand<SplashActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.toast(id)
        }
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<SplashActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.toast(message)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<SplashActivityView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Nullable fields are kept as nulls and handed to the view unchanged on replay.
     */
    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?,
    ) : ViewCommand<SplashActivityView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * Holds the launcher lambda rather than calling it, so the lambda runs only when apply reaches
     * a view.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String,
    ) : ViewCommand<SplashActivityView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    inner class FinishWithSuccessCommand :
        ViewCommand<SplashActivityView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.finishWithSuccess()
        }
    }

    /**
     * Only the most recent code survives in the queue, because each new
     * FinishActivityWithCodeCommand removes the previous one.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) :
        ViewCommand<SplashActivityView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishActivityCommand :
        ViewCommand<SplashActivityView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.finishActivity()
        }
    }

    /**
     * Replayed each time the queue is applied to a newly attached view, so that view starts the
     * main activity too.
     */
    inner class StartMainActivityCommand :
        ViewCommand<SplashActivityView>("startMainActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashActivityView) {
            view.startMainActivity()
        }
    }
}
