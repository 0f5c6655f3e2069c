/*
 * Records every call made to the offer screen as a command and passes it on to whatever views are
 * attached, so calls made while no view is attached are not lost. Each override builds a command
 * object and hands it to the viewCommands queue. It then returns early if no view is attached;
 * otherwise it calls the same method on each attached view and reports the command as applied. The
 * inner command classes hold the call's arguments and repeat the call in apply, which lets the
 * queue replay them in order onto a view that attaches later. Every command uses
 * AddToEndSingleStrategy, so the queue keeps at most one command of each class, the newest, at its
 * end.
 */
package com.alsavo.auction.view.contractor.offer

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.OfferEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements the view interface itself, so a presenter calls it as if it were the view. The views
 * set and viewCommands queue inherited from MvpViewState are the state that every method below
 * shares. All methods except show implement the base view contract that this interface extends.
 */
class `OfferContractorActivityView$$State` : MvpViewState<OfferContractorActivityView>(),OfferContractorActivityView {

    override fun finishActivity() {
        val command = FinishActivityCommand()
        // Queuing comes before the view check, so a call made while detached is kept and replayed
        // once a view attaches; moving it below the early return would drop such calls.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here. The queued command stays and is applied
        // when a view attaches, and skipping afterApply changes nothing because this strategy's
        // afterApply does nothing.
        if (hasNotView()) return

        // Every attached view gets the call, not only the first one.
        for (view in views)
            view.finishActivity()

        viewCommands.afterApply(command)
    }

    override fun finishActivityWithCode(code: Int) {
        // The code is captured in the command, so a replay passes the same value; a later call
        // with another code replaces the queued command instead of adding a second.
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.finishActivityWithCode(code)

        viewCommands.afterApply(command)
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.finishWithSuccess()

        viewCommands.afterApply(command)
    }

    /**
     * The start lambda is stored in the command without being called and is handed to each view as
     * is; this class never invokes it.
     */
    override fun startSignInActivity(
        start: (c: AppCompatActivity, e: Int, p: String) -> Unit,
        theme: Int,
        language: String
    ) {
        val command =
            StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.startSignInActivity(start, theme, language)
        viewCommands.afterApply(command)
    }


    /**
     * A view that attaches after this call gets initListeners applied from the queue without the
     * presenter calling it again.
     */
    override fun initListeners() {
        val command =
            InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.initListeners()
        viewCommands.afterApply(command)
    }

    /**
     * Replay follows queue order. If initViews is called before initListeners, a new view gets
     * them in that order; calling initViews again moves its command to the end, after
     * initListeners.
     */
    override fun initViews() {
        val command =
            InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.initViews()
        viewCommands.afterApply(command)
    }

    override fun initBottomBar() {
        val command =
            InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.initBottomBar()
        viewCommands.afterApply(command)
    }

    override fun gotoResignIn() {
        val command =
            GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.gotoResignIn()
        viewCommands.afterApply(command)
    }

    /**
     * This Uri overload queues GotoShowImageCommand and the String overload queues
     * GotoShowImage1Command. Both use the tag gotoShowImage, but they are separate classes, so one
     * of each can sit in the queue at the same time.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command =
            GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.gotoShowImage(activity, uri)
        viewCommands.afterApply(command)
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command =
            GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.gotoShowImage(activity, path)
        viewCommands.afterApply(command)
    }

    /**
     * The three overloads map to AlertDisconnectedCommand, AlertDisconnected1Command and
     * AlertDisconnected2Command, so alerts from different overloads do not replace one another; a
     * repeat call to the same overload replaces only that overload's earlier command.
     */
    override fun alertDisconnected(unit: () -> Unit) {
        val command = AlertDisconnectedCommand(unit)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.alertDisconnected(unit)
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val command = AlertDisconnected1Command(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.alertDisconnected(msg, unit)
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        val command = AlertDisconnected2Command(id, unit)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.alertDisconnected(id, unit)
        viewCommands.afterApply(command)
    }

    /**
     * The unit callback is stored beside the message and passed to each view; this class never
     * calls it.
     */
    override fun alertRemove(msg: String, unit: () -> Unit) {
        val command = AlertRemoveCommand(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.alertRemove(msg, unit)
        viewCommands.afterApply(command)
    }

    override fun argLoad() {
        val command =
            ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.argLoad()
        viewCommands.afterApply(command)
    }


    /**
     * Nullable title, color and duration are passed through unchanged, nulls included; this class
     * supplies no defaults.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command =
            ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.showMessage(message, title, color, duration)
        viewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command =
            ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.showSomethingHappenedWrongMessage()
        viewCommands.afterApply(command)
    }

    /**
     * This overload and errorLoad(id) use different command classes. After errorLoad("x") then
     * errorLoad(3), both stay queued and replay in that order; a later errorLoad("y") removes the
     * "x" command and appends its own, leaving [3, "y"].
     */
    override fun errorLoad(string: String) {
        val command =
            ErrorLoadCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.errorLoad(string)
        viewCommands.afterApply(command)
    }

    override fun errorLoad(id: Int) {
        val command =
            ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.errorLoad(id)
        viewCommands.afterApply(command)
    }

    /**
     * startLoading and stopLoading are separate classes, so neither cancels the other. Detached,
     * startLoading then stopLoading leaves [Start, Stop] in the queue, and a new view ends up not
     * loading. Calling startLoading again removes Start and appends it, giving [Stop, Start], and
     * the new view ends up loading.
     */
    override fun startLoading() {
        val command =
            StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.startLoading()
        viewCommands.afterApply(command)
    }

    override fun stopLoading() {
        val command =
            StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.stopLoading()
        viewCommands.afterApply(command)
    }

    /**
     * Like the other commands, a toast is never removed after being shown, so it is applied again
     * to each view that attaches later. After toast("a"), toast(5) and toast("b"), the queue holds
     * Toast1Command(5) then ToastCommand("b").
     */
    override fun toast(string: String) {
        val command =
            ToastCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.toast(string)
        viewCommands.afterApply(command)
    }

    override fun toast(id: Int) {
        val command =
            Toast1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.toast(id)
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so repeat calls leave a single identical command in the queue.
     */
    override fun toastIsDevelop() {
        val command =
            ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.toastIsDevelop()
        viewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command =
            ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.toastIsDisabled()
        viewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command =
            ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.toastScreenIsDisabled()
        viewCommands.afterApply(command)
    }

    /**
     * The offerEntity is held by the command and replayed to any view that attaches later; a newer
     * show call replaces it, so a new view sees only the latest offer.
     */
    override fun show(offerEntity: OfferEntity) {
        val command =
            ShowCommand(offerEntity)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views)
            view.show(offerEntity)
        viewCommands.afterApply(command)
    }

    /**
     * Each command class pairs a tag string with AddToEndSingleStrategy and has an internal
     * constructor. Its apply repeats the original call with the stored arguments, and the queue
     * calls apply when replaying to a view.
     */
    inner class GotoResignInCommand internal constructor() :
        ViewCommand<OfferContractorActivityView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.gotoResignIn()
        }
    }

    /**
     * Holds the String path form of gotoShowImage.
     */
    inner class GotoShowImage1Command internal constructor(
        val activity: FragmentActivity,
        val path: String
    ) : ViewCommand<OfferContractorActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Holds the Uri form of gotoShowImage; it shares the tag with the path form but is a distinct
     * class.
     */
    inner class GotoShowImageCommand internal constructor(
        val activity: FragmentActivity,
        val uri: Uri
    ) : ViewCommand<OfferContractorActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }

    inner class ArgLoadCommand internal constructor() :
        ViewCommand<OfferContractorActivityView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.argLoad()
        }
    }

    inner class AlertRemoveCommand internal constructor(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<OfferContractorActivityView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.alertRemove(msg, unit)
        }
    }

    /**
     * Holds the resource id form of alertDisconnected, together with its callback.
     */
    inner class AlertDisconnected2Command internal constructor(
        val id: Int,
        val unit: () -> Unit
    ) : ViewCommand<OfferContractorActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.alertDisconnected(id, unit)
        }
    }

    /**
     * Holds the message string form of alertDisconnected.
     */
    inner class AlertDisconnected1Command internal constructor(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<OfferContractorActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.alertDisconnected(msg, unit)
        }
    }

    /**
     * Holds the form of alertDisconnected that has only the callback and no message argument.
     */
    inner class AlertDisconnectedCommand internal constructor(
        val unit: () -> Unit
    ) : ViewCommand<OfferContractorActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.alertDisconnected(unit)
        }
    }

    inner class InitBottomBarCommand internal constructor() :
        ViewCommand<OfferContractorActivityView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.initBottomBar()
        }
    }

    inner class InitViewsCommand internal constructor() :
        ViewCommand<OfferContractorActivityView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.initViews()
        }
    }

    inner class InitListenersCommand internal constructor() :
        ViewCommand<OfferContractorActivityView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.initListeners()
        }
    }

    inner class StopLoadingCommand internal constructor() :
        ViewCommand<OfferContractorActivityView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.stopLoading()
        }
    }

    inner class StartLoadingCommand internal constructor() :
        ViewCommand<OfferContractorActivityView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.startLoading()
        }
    }

    /**
     * Holds the Int form of errorLoad; the String form is ErrorLoadCommand.
     */
    inner class ErrorLoad1Command internal constructor(
        val id: Int
    ) : ViewCommand<OfferContractorActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.errorLoad(id)
        }
    }

    inner class ErrorLoadCommand internal constructor(
        val string: String
    ) : ViewCommand<OfferContractorActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.errorLoad(string)
        }
    }

    inner class ToastScreenIsDisabledCommand internal constructor() :
        ViewCommand<OfferContractorActivityView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand internal constructor() :
        ViewCommand<OfferContractorActivityView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand internal constructor() :
        ViewCommand<OfferContractorActivityView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.toastIsDevelop()
        }
    }

    /**
     * Holds the Int form of toast; the String form is ToastCommand.
     */
    inner class Toast1Command internal constructor(
        val id: Int
    ) : ViewCommand<OfferContractorActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.toast(id)
        }
    }

    inner class ToastCommand internal constructor(
        val string: String
    ) : ViewCommand<OfferContractorActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.toast(string)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand internal constructor() :
        ViewCommand<OfferContractorActivityView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Keeps all four arguments, nulls included, exactly as they were passed to showMessage.
     */
    inner class ShowMessageCommand internal constructor(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) : ViewCommand<OfferContractorActivityView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * Keeps the start lambda together with the theme and language it was passed with.
     */
    inner class StartSignInActivityCommand internal constructor(
        val start: (c: AppCompatActivity, e: Int, p: String) -> Unit,
        val theme: Int,
        val language: String
    ) : ViewCommand<OfferContractorActivityView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    inner class FinishWithSuccessCommand internal constructor() :
        ViewCommand<OfferContractorActivityView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.finishWithSuccess()
        }
    }

    /**
     * Keeps the result code so that a replay passes the same value.
     */
    inner class FinishActivityWithCodeCommand internal constructor(
        val code: Int
    ) : ViewCommand<OfferContractorActivityView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishActivityCommand internal constructor() :
        ViewCommand<OfferContractorActivityView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.finishActivity()
        }
    }

    /**
     * Keeps the offerEntity reference that was passed to show, for replay.
     */
    inner class ShowCommand internal constructor(
        val offerEntity: OfferEntity
    ) : ViewCommand<OfferContractorActivityView>("show", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferContractorActivityView) {
            view.show(offerEntity)
        }
    }

}
