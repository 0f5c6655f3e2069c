/*
 * Records each call made on the offer-map contractor view and forwards it, so a presenter can
 * issue view commands whether or not a screen is attached. Each interface method builds a matching
 * inner command that holds its arguments and hands it to the inherited command queue through
 * beforeApply. If any views are attached, it then calls the same method on each of them directly
 * and finishes with afterApply. When a view attaches later, the queue replays stored commands by
 * calling each command's apply on that view, which repeats the original call with the saved
 * arguments. Every command is tagged with its method name and uses AddToEndSingleStrategy, so that
 * strategy's rules decide what the queue keeps.
 */
package com.alsavo.auction.view.contractor.offer

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Extends the library view state and also implements the view interface itself, so a presenter can
 * hold this object and call it exactly as if it were the view.
 */
class `OfferMapContractorFragmentView$$State` : MvpViewState<OfferMapContractorFragmentView>(), OfferMapContractorFragmentView
{
    // Replay form of gotoResignIn; it has no arguments, so applying it simply repeats the
    // navigation call on whichever view is being restored.
    inner class GotoResignInCommand: ViewCommand<OfferMapContractorFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.gotoResignIn()
        }
    }

    override fun gotoResignIn()
    {
        val command = GotoResignInCommand()
        // Queueing happens before the view check, so the command is stored even when no screen is
        // attached and reaches the next view that attaches.
        viewCommands.beforeApply(command)
        // With no attached view the method returns here, so afterApply is never called for this
        // command.
        if (hasNotView()) return
        // Views that are already attached get the call directly, not through the queue.
        for (view in views)
        {
            view.gotoResignIn()
        }
        // Gives the strategy its chance to update the queue after every attached view has been
        // called.
        viewCommands.afterApply(command)
    }


    // Both gotoShowImage overloads share the tag gotoShowImage but have separate command classes;
    // this one stores a path string, the next one a Uri.
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<OfferMapContractorFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            // On replay the view receives the activity captured when the command was first issued,
            // not one looked up at replay time.
            view.gotoShowImage(activity, path)
        }
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String)
    {
        // Builds the path variant, so the queue holds this class and not GotoShowImageCommand.
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.gotoShowImage(activity, path)
        }
        viewCommands.afterApply(command)
    }


    // Uri variant of gotoShowImage, kept apart from the path variant so each overload is replayed
    // with its own argument type.
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<OfferMapContractorFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.gotoShowImage(activity, uri)
        }
    }

    override fun gotoShowImage(activity: FragmentActivity, uri: Uri)
    {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.gotoShowImage(activity, uri)
        }
        viewCommands.afterApply(command)
    }


    // argLoad carries no arguments, so every replay of it is identical.
    inner class ArgLoadCommand: ViewCommand<OfferMapContractorFragmentView>("argLoad", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.argLoad()
        }
    }

    override fun argLoad()
    {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.argLoad()
        }
        viewCommands.afterApply(command)
    }


    // The lambda is stored as unit while the view method calls it action; it is the same function,
    // kept so a replayed alert still runs the presenter's callback.
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit): ViewCommand<OfferMapContractorFragmentView>("alertRemove", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.alertRemove(msg, unit)
        }
    }

    override fun alertRemove(msg: String, action: () -> Unit)
    {
        // The callback is captured here and travels with the command until the queue drops it.
        val command = AlertRemoveCommand(msg, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.alertRemove(msg, action)
        }
        viewCommands.afterApply(command)
    }

    // Three alertDisconnected overloads, taking an Int id, a String message, or only a callback,
    // share one tag but each has its own command class and fields.
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit): ViewCommand<OfferMapContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.alertDisconnected(id, unit)
        }
    }

    override fun alertDisconnected(id: Int, action: () -> Unit)
    {
        // Int form of alertDisconnected; the id and callback are stored unchanged.
        val command = AlertDisconnected2Command(id, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.alertDisconnected(id, action)
        }
        viewCommands.afterApply(command)
    }

    // String form of alertDisconnected; the message is passed through as given on both the direct
    // call and replay.
    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit): ViewCommand<OfferMapContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.alertDisconnected(msg, unit)
        }
    }

    override fun alertDisconnected(msg: String, action: () -> Unit)
    {
        val command = AlertDisconnected1Command(msg, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.alertDisconnected(msg, action)
        }
        viewCommands.afterApply(command)
    }

    // Callback-only form of alertDisconnected, used when no id or message accompanies the alert.
    inner class AlertDisconnectedCommand(val unit: () -> Unit): ViewCommand<OfferMapContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.alertDisconnected(unit)
        }
    }

    override fun alertDisconnected(action: () -> Unit)
    {
        val command = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.alertDisconnected(action)
        }
        viewCommands.afterApply(command)
    }


    // Setup commands such as initBottomBar are queued too, so a view attached after the call still
    // receives them through replay.
    inner class InitBottomBarCommand: ViewCommand<OfferMapContractorFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.initBottomBar()
        }
    }

    override fun initBottomBar()
    {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.initBottomBar()
        }
        viewCommands.afterApply(command)
    }


    // Same pattern as initBottomBar, applied to initViews.
    inner class InitViewsCommand: ViewCommand<OfferMapContractorFragmentView>("initViews", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.initViews()
        }
    }

    override fun initViews()
    {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.initViews()
        }
        viewCommands.afterApply(command)
    }


    // Same pattern as the other setup commands, applied to initListeners.
    inner class InitListenersCommand: ViewCommand<OfferMapContractorFragmentView>("initListeners", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.initListeners()
        }
    }

    override fun initListeners()
    {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.initListeners()
        }
        viewCommands.afterApply(command)
    }


    // stopLoading and startLoading use different tags and command classes, so the queue treats
    // them as separate entries.
    inner class StopLoadingCommand: ViewCommand<OfferMapContractorFragmentView>("stopLoading", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.stopLoading()
        }
    }

    override fun stopLoading()
    {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.stopLoading()
        }
        viewCommands.afterApply(command)
    }


    // Start counterpart of StopLoadingCommand, with no arguments.
    inner class StartLoadingCommand: ViewCommand<OfferMapContractorFragmentView>("startLoading", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.startLoading()
        }
    }

    override fun startLoading()
    {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.startLoading()
        }
        viewCommands.afterApply(command)
    }


    // Int form of errorLoad; it shares the errorLoad tag with the String form but is a different
    // command class.
    inner class ErrorLoad1Command(val id: Int): ViewCommand<OfferMapContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.errorLoad(id)
        }
    }

    override fun errorLoad(id: Int)
    {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.errorLoad(id)
        }
        viewCommands.afterApply(command)
    }

    // String form of errorLoad; the command names its field string while the view method calls it
    // message.
    inner class ErrorLoadCommand(val string: String): ViewCommand<OfferMapContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.errorLoad(string)
        }
    }

    override fun errorLoad(message: String)
    {
        val command = ErrorLoadCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.errorLoad(message)
        }
        viewCommands.afterApply(command)
    }


    // toastScreenIsDisabled, toastIsDisabled and toastIsDevelop each take no arguments, so each
    // one has its own command class and tag.
    inner class ToastScreenIsDisabledCommand: ViewCommand<OfferMapContractorFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.toastScreenIsDisabled()
        }
    }

    override fun toastScreenIsDisabled()
    {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.toastScreenIsDisabled()
        }
        viewCommands.afterApply(command)
    }



    // Argument-free toast command; on replay the view repeats the toastIsDisabled call.
    inner class ToastIsDisabledCommand: ViewCommand<OfferMapContractorFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.toastIsDisabled()
        }
    }

    override fun toastIsDisabled()
    {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.toastIsDisabled()
        }
        viewCommands.afterApply(command)
    }


    // Argument-free toast command; on replay the view repeats the toastIsDevelop call.
    inner class ToastIsDevelopCommand: ViewCommand<OfferMapContractorFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.toastIsDevelop()
        }
    }

    override fun toastIsDevelop()
    {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.toastIsDevelop()
        }
        viewCommands.afterApply(command)
    }


    // Int form of toast; shares the toast tag with the String form below.
    inner class Toast1Command(val id: Int): ViewCommand<OfferMapContractorFragmentView>("toast", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.toast(id)
        }
    }

    override fun toast(id: Int)
    {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.toast(id)
        }
        viewCommands.afterApply(command)
    }

    // String form of toast; the text is stored and replayed exactly as first given.
    inner class ToastCommand(val string: String): ViewCommand<OfferMapContractorFragmentView>("toast", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.toast(string)
        }
    }

    override fun toast(message: String)
    {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }



    // No arguments are stored, so every replay shows the same generic error message call.
    inner class ShowSomethingHappenedWrongMessageCommand: ViewCommand<OfferMapContractorFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.showSomethingHappenedWrongMessage()
        }
    }

    override fun showSomethingHappenedWrongMessage()
    {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.showSomethingHappenedWrongMessage()
        }
        viewCommands.afterApply(command)
    }


    // Title, color and duration are nullable and are passed through unchanged, nulls included, on
    // both the direct call and replay.
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?): ViewCommand<OfferMapContractorFragmentView>("showMessage", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.showMessage(message, title, color, duration)
        }
    }

    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?)
    {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.showMessage(message, title, color, duration)
        }
        viewCommands.afterApply(command)
    }



    // Stores the start function together with theme and language; replay passes these same three
    // values to startSignInActivity, and the view decides when start runs.
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String): ViewCommand<OfferMapContractorFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.startSignInActivity(start, theme, language)
        }
    }

    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String)
    {
        // The function reference is captured here, so a replay passes the very same function
        // object again.
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.startSignInActivity(start, theme, language)
        }
        viewCommands.afterApply(command)
    }


    // finishWithSuccess takes no arguments; like every command here it is queued before delivery.
    inner class FinishWithSuccessCommand: ViewCommand<OfferMapContractorFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.finishWithSuccess()
        }
    }

    override fun finishWithSuccess()
    {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.finishWithSuccess()
        }
        viewCommands.afterApply(command)
    }


    // Stores the result code so a replay ends the activity with the same code.
    inner class FinishActivityWithCodeCommand(val code: Int): ViewCommand<OfferMapContractorFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.finishActivityWithCode(code)
        }
    }

    override fun finishActivityWithCode(code: Int)
    {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.finishActivityWithCode(code)
        }
        viewCommands.afterApply(command)
    }


    // Plain finishActivity, separate from the coded and success variants above, each with its own
    // tag.
    inner class FinishActivityCommand: ViewCommand<OfferMapContractorFragmentView>("finishActivity", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: OfferMapContractorFragmentView)
        {
            view.finishActivity()
        }
    }

    override fun finishActivity()
    {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.finishActivity()
        }
        viewCommands.afterApply(command)
    }
}
