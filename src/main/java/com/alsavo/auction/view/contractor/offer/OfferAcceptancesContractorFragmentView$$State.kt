/*
 * Queues Moxy commands for OfferAcceptancesContractorFragmentView so that calls made on it reach
 * the fragment whether or not a view is currently attached. Each override wraps its arguments in a
 * nested ViewCommand and passes that command to beforeApply, which applies the command's strategy
 * to the queue. It then forwards the call to every attached view and finishes with afterApply.
 * When no view is attached, the loop is skipped but the command is already queued, so MvpViewState
 * can replay it once a view attaches. Every command uses AddToEndSingleStrategy keyed by its tag
 * string, so this class leaves at most one queued command per tag.
 */
package com.alsavo.auction.view.contractor.offer

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.alsavo.auction.data.model.entity.AcceptanceEntity

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Records each view call as a command and forwards it to every attached view.
class `OfferAcceptancesContractorFragmentView$$State` : MvpViewState<OfferAcceptancesContractorFragmentView>(),
    OfferAcceptancesContractorFragmentView {
    /**
     * The list is stored in the command as given, null included. The latest call replaces any
     * earlier pending showAcceptances, so a view that attaches later sees only the newest list.
     */
    override fun showAcceptances(acceptances: List<AcceptanceEntity>?) {
        val command = ShowAcceptancesCommand(acceptances)
        // beforeApply has to run before the hasNotView check because it is what records the
        // command for later views. Moving it after the early return would drop every call made
        // while no view is attached.
        viewCommands.beforeApply(command)

        // With no attached view the method ends here, so afterApply is never reached and the
        // command stays queued exactly as beforeApply left it.
        if (hasNotView()) return

        // views may hold several views, and each receives the same arguments in iteration order.
        for (view in views) {
            view.showAcceptances(acceptances)
        }

        // afterApply gives the strategy its post-delivery step. With AddToEndSingleStrategy the
        // command stays in the queue after delivery, so it is also replayed to views that attach
        // afterwards.
        viewCommands.afterApply(command)
    }


    
    /**
     * Delivery does not remove the queued FinishActivityCommand, so a view that attaches after
     * this call receives finishActivity again during replay.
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
     * Only the latest code survives. finishActivityWithCode(1) followed by
     * finishActivityWithCode(2) leaves a single queued command carrying 2.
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
     * The start function is stored in the command and passed unchanged to each view. This class
     * never invokes start itself, so when it runs depends on the view's implementation.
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
     * The nullable title, color and duration are stored as given. A second showMessage replaces
     * the first in the queue, so replay shows only the most recent message.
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

    
    /**
     * This overload shares the tag "toast" with toast(id), so the two replace each other. For
     * example, toast("a") followed by toast(5) leaves only a Toast1Command carrying 5 in the
     * queue.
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

    
    /**
     * The 1 suffix in Toast1Command only separates it from ToastCommand; both commands carry the
     * tag "toast".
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

    
    /**
     * Each argument-free toast variant has its own tag, so these commands are queued independently
     * of toast(...) and of one another.
     */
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
     * Both errorLoad overloads share the "errorLoad" tag, so whichever overload is called last is
     * the only errorLoad command kept.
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
     * startLoading and stopLoading have distinct tags, so both can sit in the queue, and each call
     * moves its command to the end. For example, startLoading, stopLoading, startLoading leaves
     * stopLoading followed by startLoading, so a newly attached view ends in the loading state.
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
     * Calling stopLoading does not remove a queued StartLoadingCommand; it only places
     * StopLoadingCommand after it.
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
     * initListeners is queued like every other call and replayed to a later view once, no matter
     * how many times it was called.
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
     * The three alertDisconnected overloads share one tag, so a call to any of them removes a
     * pending command created by the others. The action lambda is kept inside the command and
     * handed to the view again on replay.
     */
    override fun alertDisconnected(msg: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(msg, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(msg, action)
        }

        viewCommands.afterApply(command)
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
     * The Int id is passed through unchanged and is stored in AlertDisconnected2Command alongside
     * the action.
     */
    override fun alertDisconnected(id: Int, action: () -> Unit) {
        val command = AlertDisconnected2Command(id, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(id, action)
        }

        viewCommands.afterApply(command)
    }

    
    /**
     * alertRemove has its own tag, so it does not displace a pending alertDisconnected command,
     * and neither displaces it.
     */
    override fun alertRemove(msg: String, action: () -> Unit) {
        val command = AlertRemoveCommand(msg, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertRemove(msg, action)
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
     * The queued command holds this activity reference, and replay passes this same object rather
     * than anything belonging to the view that attaches later.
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
     * This overload shares the "gotoShowImage" tag with the Uri overload, so the later call of
     * either replaces the other.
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
     * gotoResignIn stays queued after delivery like every command here, so a later view also
     * receives it during replay.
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
     * Each nested command stores the arguments of one call and repeats that call in apply. The
     * string given to ViewCommand is the tag that AddToEndSingleStrategy matches when it removes
     * earlier commands.
     */
    class GotoResignInCommand :
        ViewCommand<OfferAcceptancesContractorFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.gotoResignIn()
        }
    }


    /**
     * This command carries the tag "gotoShowImage", the same as GotoShowImageCommand, and holds a
     * String path instead of a Uri.
     */
    class GotoShowImage1Command(val activity: FragmentActivity, val path: String) :
        ViewCommand<OfferAcceptancesContractorFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }


    class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<OfferAcceptancesContractorFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }


    class ArgLoadCommand :
        ViewCommand<OfferAcceptancesContractorFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.argLoad()
        }
    }


    class AlertRemoveCommand(val msg: String, val action: () -> Unit) :
        ViewCommand<OfferAcceptancesContractorFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.alertRemove(msg, action)
        }
    }


    /**
     * AlertDisconnected2Command, AlertDisconnectedCommand and AlertDisconnected1Command all carry
     * the tag "alertDisconnected", so at most one of the three is queued at a time.
     */
    class AlertDisconnected2Command(val id: Int, val action: () -> Unit) :
        ViewCommand<OfferAcceptancesContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.alertDisconnected(id, action)
        }
    }


    class AlertDisconnectedCommand(val action: () -> Unit) :
        ViewCommand<OfferAcceptancesContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.alertDisconnected(action)
        }
    }


    class AlertDisconnected1Command(val msg: String, val action: () -> Unit) :
        ViewCommand<OfferAcceptancesContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.alertDisconnected(msg, action)
        }
    }


    class InitBottomBarCommand :
        ViewCommand<OfferAcceptancesContractorFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.initBottomBar()
        }
    }


    class InitViewsCommand :
        ViewCommand<OfferAcceptancesContractorFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.initViews()
        }
    }


    class InitListenersCommand :
        ViewCommand<OfferAcceptancesContractorFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.initListeners()
        }
    }


    class StopLoadingCommand :
        ViewCommand<OfferAcceptancesContractorFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.stopLoading()
        }
    }


    class StartLoadingCommand :
        ViewCommand<OfferAcceptancesContractorFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.startLoading()
        }
    }


    /**
     * ErrorLoad1Command and ErrorLoadCommand share the "errorLoad" tag and differ only in whether
     * they store an Int or a String.
     */
    class ErrorLoad1Command(val id: Int) :
        ViewCommand<OfferAcceptancesContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.errorLoad(id)
        }
    }


    class ErrorLoadCommand(val message: String) :
        ViewCommand<OfferAcceptancesContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.errorLoad(message)
        }
    }


    class ToastScreenIsDisabledCommand :
        ViewCommand<OfferAcceptancesContractorFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.toastScreenIsDisabled()
        }
    }


    class ToastIsDisabledCommand :
        ViewCommand<OfferAcceptancesContractorFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.toastIsDisabled()
        }
    }


    class ToastIsDevelopCommand :
        ViewCommand<OfferAcceptancesContractorFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.toastIsDevelop()
        }
    }


    /**
     * Toast1Command and ToastCommand share the "toast" tag, so the queue keeps whichever was
     * created last.
     */
    class Toast1Command(val id: Int) :
        ViewCommand<OfferAcceptancesContractorFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.toast(id)
        }
    }


    class ToastCommand(val message: String) :
        ViewCommand<OfferAcceptancesContractorFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.toast(message)
        }
    }


    class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<OfferAcceptancesContractorFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }


    /**
     * apply passes message, title, color and duration back in the same order they were given,
     * nulls included.
     */
    class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) :
        ViewCommand<OfferAcceptancesContractorFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }


    /**
     * The function-typed field is stored as a plain value, and apply hands it to
     * view.startSignInActivity rather than calling it.
     */
    class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) :
        ViewCommand<OfferAcceptancesContractorFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }


    class FinishWithSuccessCommand :
        ViewCommand<OfferAcceptancesContractorFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.finishWithSuccess()
        }
    }


    class FinishActivityWithCodeCommand(val code: Int) :
        ViewCommand<OfferAcceptancesContractorFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.finishActivityWithCode(code)
        }
    }


    class FinishActivityCommand :
        ViewCommand<OfferAcceptancesContractorFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.finishActivity()
        }
    }


    /**
     * The command stores the list reference it was given, so replay passes that same list object,
     * or null, to the view.
     */
    class ShowAcceptancesCommand(val acceptances: List<AcceptanceEntity>?) :
        ViewCommand<OfferAcceptancesContractorFragmentView>("showAcceptances", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferAcceptancesContractorFragmentView) {
            view.showAcceptances(acceptances)
        }
    }

}
