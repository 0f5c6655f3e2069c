/*
 * Sits between a presenter and its CreateLocFilterActivityView screens, passing on every view call
 * and queueing it so that screens attached later can catch up. Each override wraps its arguments
 * in an inner ViewCommand and hands it to viewCommands.beforeApply. It then forwards the call to
 * every attached view and finally calls afterApply. The command queue in viewCommands and the
 * views collection come from Moxy's MvpViewState, and all methods here share them. Every command
 * uses AddToEndSingleStrategy, so the queue keeps at most one command of each class, the latest
 * one, in call order.
 */
package com.alsavo.auction.view.create

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements the view interface itself, so a presenter can call it as if it were a screen. The
 * calls that come from BaseMvpView are overridden here alongside autoSetAddress.
 */
class `CreateLocFilterActivityView$$State` : MvpViewState<CreateLocFilterActivityView>(),
    CreateLocFilterActivityView {
    /**
     * Replay form of autoSetAddress: the address, including null, is captured at call time and
     * passed unchanged when apply runs on a view that attaches later.
     */
    inner class AutoSetAddressCommand(val address: String?) :
            ViewCommand<CreateLocFilterActivityView>("autoSetAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.autoSetAddress(address)
        }
    }


    /**
     * If autoSetAddress("A") and then autoSetAddress(null) are called while no screen is attached,
     * only the null command stays queued. A screen that attaches afterwards receives
     * autoSetAddress(null) and never sees "A".
     */
    override fun autoSetAddress(address: String?) {
        val command = AutoSetAddressCommand(address)
        // Queues the command before the view check so the call survives when no screen is
        // attached; under AddToEndSingleStrategy this first drops any earlier
        // AutoSetAddressCommand.
        viewCommands.beforeApply(command)

        // With no attached views the call ends here; the command stays queued and is applied once
        // a view attaches.
        if (hasNotView()) return

        // Calls each view directly rather than through command.apply, so every attached view gets
        // the same address.
        for (view in views) {
            view.autoSetAddress(address)
        }
        // Runs only after all views were called, so the strategy sees a finished delivery; for
        // AddToEndSingleStrategy this step leaves the queue as it is.
        viewCommands.afterApply(command)
    }

    /**
     * Stays queued after delivery, so a screen that attaches to this state later also receives
     * finishActivity when the queue is replayed.
     */
    inner class FinishActivityCommand : ViewCommand<CreateLocFilterActivityView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.finishActivity()
        }
    }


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
     * Each new code replaces the previously queued one: finishActivityWithCode(1) then
     * finishActivityWithCode(2) keeps only the command carrying 2.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<CreateLocFilterActivityView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.finishActivityWithCode(code)
        }
    }


    /**
     * The code is not checked; zero or negative values are queued and forwarded as they are.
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

    /**
     * This is a separate class from FinishActivityCommand and FinishActivityWithCodeCommand, so
     * queuing one of them never removes the others, and all three can sit in the queue together.
     */
    inner class FinishWithSuccessCommand : ViewCommand<CreateLocFilterActivityView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.finishWithSuccess()
        }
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
     * Keeps the start function, theme and language until a later call replaces them. The command
     * only stores the function and hands the same object to the view on replay; it never invokes
     * it itself.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) : ViewCommand<CreateLocFilterActivityView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }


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
     * Title, color and duration may be null and are stored as given; a later showMessage replaces
     * this command in the queue whatever its arguments.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<CreateLocFilterActivityView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }


    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message, title, color, duration)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so repeated calls collapse to a single queued command.
     */
    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<CreateLocFilterActivityView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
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
     * Handles the text overload of toast; the stored field is named string but holds the message
     * argument.
     */
    inner class ToastCommand(val string: String) : ViewCommand<CreateLocFilterActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.toast(string)
        }
    }


    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the "toast" tag with ToastCommand, but AddToEndSingleStrategy matches commands by
     * class. So toast("x") followed by toast(5) keeps both, and a later view receives them in that
     * order.
     */
    inner class Toast1Command(val id: Int) : ViewCommand<CreateLocFilterActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.toast(id)
        }
    }


    /**
     * Forwards messageId unchanged; which toast overload runs is fixed at compile time by the
     * argument type.
     */
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toast(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the other toasts without arguments, the queue holds at most one instance of this class,
     * however often it is called.
     */
    inner class ToastIsDevelopCommand : ViewCommand<CreateLocFilterActivityView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.toastIsDevelop()
        }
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

    inner class ToastIsDisabledCommand : ViewCommand<CreateLocFilterActivityView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.toastIsDisabled()
        }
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

    inner class ToastScreenIsDisabledCommand : ViewCommand<CreateLocFilterActivityView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.toastScreenIsDisabled()
        }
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

    inner class ErrorLoadCommand(val string: String) : ViewCommand<CreateLocFilterActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.errorLoad(string)
        }
    }


    /**
     * The message is passed through as is; an empty string is queued and delivered like any other.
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

    /**
     * errorLoad(String) and errorLoad(Int) queue different classes, so one text error and one id
     * error can both be pending, and each replaces only its own earlier form.
     */
    inner class ErrorLoad1Command(val id: Int) : ViewCommand<CreateLocFilterActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.errorLoad(id)
        }
    }


    override fun errorLoad(messageId: Int) {
        val command = ErrorLoad1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.errorLoad(messageId)
        }
        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand : ViewCommand<CreateLocFilterActivityView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.startLoading()
        }
    }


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
     * Start and stop loading use separate classes, so their order matters. Calling startLoading,
     * stopLoading, startLoading gives the queue [start], then [start, stop], then drops the old
     * start and appends the new one, leaving [stop, start]. A newly attached view therefore ends
     * up in the loading state.
     */
    inner class StopLoadingCommand : ViewCommand<CreateLocFilterActivityView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.stopLoading()
        }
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

    inner class InitListenersCommand : ViewCommand<CreateLocFilterActivityView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.initListeners()
        }
    }


    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initListeners()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The init commands are queued like any other, so a view that attaches after initViews was
     * called still gets initViews on replay, in its place in the queue order.
     */
    inner class InitViewsCommand : ViewCommand<CreateLocFilterActivityView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.initViews()
        }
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

    inner class InitBottomBarCommand : ViewCommand<CreateLocFilterActivityView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.initBottomBar()
        }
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
     * Stores the action lambda and passes it on as is. The three alertDisconnected overloads use
     * three command classes, so up to three such alerts can be pending at once.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<CreateLocFilterActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.alertDisconnected(unit)
        }
    }


    override fun alertDisconnected(action: () -> Unit) {
        val command = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(action)
        }
        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) : ViewCommand<CreateLocFilterActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.alertDisconnected(msg, unit)
        }
    }


    override fun alertDisconnected(message: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(message, action)
        }
        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) : ViewCommand<CreateLocFilterActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.alertDisconnected(id, unit)
        }
    }


    override fun alertDisconnected(messageId: Int, action: () -> Unit) {
        val command = AlertDisconnected2Command(messageId, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(messageId, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The action is held until a later alertRemove replaces it; while no view is attached, earlier
     * remove prompts are dropped in favour of the newest one.
     */
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) : ViewCommand<CreateLocFilterActivityView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.alertRemove(msg, unit)
        }
    }


    override fun alertRemove(message: String, action: () -> Unit) {
        val command = AlertRemoveCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertRemove(message, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments: the queue records only that argLoad was called, not how many times.
     */
    inner class ArgLoadCommand : ViewCommand<CreateLocFilterActivityView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.argLoad()
        }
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
     * Holds the activity passed by the caller, not the attached view, and gives that same activity
     * to every view on replay.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<CreateLocFilterActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }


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
     * The path overload has its own class, so a Uri request and a path request don't replace each
     * other in the queue.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<CreateLocFilterActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.gotoShowImage(activity, path)
        }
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

    /**
     * Like every command here, this one is queued before the attach check, so a call made while no
     * view is attached is delivered on the next attach.
     */
    inner class GotoResignInCommand : ViewCommand<CreateLocFilterActivityView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLocFilterActivityView) {
            view.gotoResignIn()
        }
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
}
