/*
 * Stands between a presenter and its attached TenderMapCustomerFragmentView instances, turning
 * each view call into a stored Moxy command. Each override builds a command holding the call's
 * arguments and hands it to viewCommands.beforeApply so the queue records it. It then forwards the
 * call to every attached view and finally calls afterApply. When no view is attached the call
 * returns after queuing, and the stored command's apply later repeats the same call on a view that
 * attaches, so the screen's state survives the view being recreated. Every command here uses
 * AddToEndSingleStrategy, so the methods differ only in name and arguments.
 */
package com.alsavo.auction.view.customer.tender

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements each view method by recording it rather than acting directly. The order inside each
 * override matters: beforeApply runs before the hasNotView check, so a call made while detached is
 * kept for replay instead of being lost.
 */
class `TenderMapCustomerFragmentView$$State` : MvpViewState<TenderMapCustomerFragmentView>(),
    TenderMapCustomerFragmentView {
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        // AddToEndSingleStrategy removes any earlier command of this same class from the queue and
        // appends this one, so repeated calls leave a single entry, placed last.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here; the queued command is what later reaches a
        // view.
        if (hasNotView()) return

        // views can hold more than one view; each receives the call in turn with the same
        // arguments.
        for (view in views) {
            view.gotoResignIn()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag; apply performs the recorded call again on a view being
     * restored.
     */
    inner class GotoResignInCommand :
        ViewCommand<TenderMapCustomerFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.gotoResignIn()
        }
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        // The path overload and the Uri overload share the tag gotoShowImage but use different
        // command classes. The single strategy matches entries by class, so each overload keeps
        // its own queue entry and a restored view may receive both.
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.gotoShowImage(activity, path)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the activity and path given at call time; a replay hands that same stored activity to
     * the restored view rather than a current one.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) :
        ViewCommand<TenderMapCustomerFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.gotoShowImage(activity, path)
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
     * Counterpart of GotoShowImage1Command for the Uri overload, holding the activity and uri the
     * same way.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<TenderMapCustomerFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.gotoShowImage(activity, uri)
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

    inner class ArgLoadCommand :
        ViewCommand<TenderMapCustomerFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.argLoad()
        }
    }

    override fun alertRemove(msg: String, action: () -> Unit) {
        // The action lambda is stored and passed back unchanged on replay, so whatever it captured
        // at call time is what runs if the restored view invokes it.
        val command = AlertRemoveCommand(msg, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.alertRemove(msg, action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The lambda field is named unit here but is the action argument from alertRemove.
     */
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) :
        ViewCommand<TenderMapCustomerFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    override fun alertDisconnected(id: Int, action: () -> Unit) {
        // There are three alertDisconnected overloads: Int id, String message, and action only.
        // Each has its own numbered command class, so calling one overload never removes a queued
        // call to another.
        val command = AlertDisconnected2Command(id, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(id, action)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) :
        ViewCommand<TenderMapCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    override fun alertDisconnected(msg: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(msg, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(msg, action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the message and action for the String overload; its tag is the same as its two
     * siblings'.
     */
    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) :
        ViewCommand<TenderMapCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.alertDisconnected(msg, unit)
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

    /**
     * Action-only variant; replay passes just the stored lambda.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit) :
        ViewCommand<TenderMapCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    override fun initBottomBar() {
        // Queue order is call order. If initViews is called before initBottomBar, a restored view
        // gets them in that order; calling one again moves its command to the end.
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.initBottomBar()
        }

        viewCommands.afterApply(command)
    }

    inner class InitBottomBarCommand :
        ViewCommand<TenderMapCustomerFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.initBottomBar()
        }
    }

    override fun initViews() {
        // Takes no arguments, so a repeat call changes only where the single InitViewsCommand sits
        // in the queue.
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.initViews()
        }

        viewCommands.afterApply(command)
    }

    inner class InitViewsCommand :
        ViewCommand<TenderMapCustomerFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.initViews()
        }
    }

    override fun initListeners() {
        // Like the other init calls, this stays queued after it runs, so every view that attaches
        // later receives initListeners again.
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.initListeners()
        }

        viewCommands.afterApply(command)
    }

    inner class InitListenersCommand :
        ViewCommand<TenderMapCustomerFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.initListeners()
        }
    }

    override fun stopLoading() {
        // startLoading and stopLoading are separate classes, so both can be queued at once. Start,
        // then stop gives [Start, Stop], and a restored view sees loading begin and end. Calling
        // start again gives [Stop, Start], so the replay ends in the loading state.
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.stopLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class StopLoadingCommand :
        ViewCommand<TenderMapCustomerFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.stopLoading()
        }
    }

    override fun startLoading() {
        // The last of start and stop in the queue decides the loading state a restored view ends
        // up in.
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.startLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand :
        ViewCommand<TenderMapCustomerFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.startLoading()
        }
    }

    override fun errorLoad(id: Int) {
        // The Int and String overloads of errorLoad have separate classes, so a resource-id error
        // and a text error can both be replayed.
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.errorLoad(id)
        }

        viewCommands.afterApply(command)
    }

    inner class ErrorLoad1Command(val id: Int) :
        ViewCommand<TenderMapCustomerFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.errorLoad(id)
        }
    }

    override fun errorLoad(text: String) {
        val command = ErrorLoadCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.errorLoad(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the text argument as string and forwards it unchanged.
     */
    inner class ErrorLoadCommand(val string: String) :
        ViewCommand<TenderMapCustomerFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.errorLoad(string)
        }
    }

    override fun toastScreenIsDisabled() {
        // Carries no arguments; the command stays in the queue after being shown, so each later
        // restore shows this toast again.
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toastScreenIsDisabled()
        }

        viewCommands.afterApply(command)
    }

    inner class ToastScreenIsDisabledCommand :
        ViewCommand<TenderMapCustomerFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    override fun toastIsDisabled() {
        // Same pattern as toastScreenIsDisabled, with its own class and queue slot.
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toastIsDisabled()
        }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDisabledCommand :
        ViewCommand<TenderMapCustomerFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.toastIsDisabled()
        }
    }

    override fun toastIsDevelop() {
        // No arguments; at most one ToastIsDevelopCommand is queued however often this is called.
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toastIsDevelop()
        }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDevelopCommand :
        ViewCommand<TenderMapCustomerFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.toastIsDevelop()
        }
    }

    override fun toast(id: Int) {
        // toast(Int) and toast(String) use Toast1Command and ToastCommand. A text toast does not
        // replace a queued id toast; only a later call of the same overload does.
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toast(id)
        }

        viewCommands.afterApply(command)
    }

    inner class Toast1Command(val id: Int) :
        ViewCommand<TenderMapCustomerFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.toast(id)
        }
    }

    override fun toast(text: String) {
        // Calling with "a" then "b" leaves only ToastCommand("b") queued, so a restored view shows
        // "b" alone.
        val command = ToastCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toast(text)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val string: String) :
        ViewCommand<TenderMapCustomerFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.toast(string)
        }
    }

    override fun showSomethingHappenedWrongMessage() {
        // No arguments; replay repeats the generic error message on each view that attaches.
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showSomethingHappenedWrongMessage()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<TenderMapCustomerFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        // title, color and duration may be null; they are stored and forwarded as given, and this
        // class applies no defaults.
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message, title, color, duration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All four arguments are kept together, so a newer showMessage replaces the whole earlier set,
     * not single fields.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) :
        ViewCommand<TenderMapCustomerFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
        // This class never calls start itself; it only stores it with the theme and language and
        // passes all three to the view.
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.startSignInActivity(start, theme, language)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the start function along with theme and language so a replay can repeat the call
     * exactly.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) :
        ViewCommand<TenderMapCustomerFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    override fun finishWithSuccess() {
        // finishWithSuccess, finishActivityWithCode and finishActivity are separate classes, so
        // one of them does not clear a queued call of another.
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.finishWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    inner class FinishWithSuccessCommand :
        ViewCommand<TenderMapCustomerFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.finishWithSuccess()
        }
    }

    override fun finishActivityWithCode(code: Int) {
        // A second call replaces the first: codes 1 then 2 leave only
        // FinishActivityWithCodeCommand(2) queued, so a restored view receives 2 alone.
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.finishActivityWithCode(code)
        }

        viewCommands.afterApply(command)
    }

    inner class FinishActivityWithCodeCommand(val code: Int) :
        ViewCommand<TenderMapCustomerFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    override fun finishActivity() {
        // No arguments; like every command here, it stays queued after running and is replayed to
        // any view that attaches later.
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.finishActivity()
        }

        viewCommands.afterApply(command)
    }

    inner class FinishActivityCommand :
        ViewCommand<TenderMapCustomerFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapCustomerFragmentView) {
            view.finishActivity()
        }
    }
}
