/*
 * Records each call made on the contractor statistics screen's view and forwards it to every
 * attached view, so a view that attaches later can be brought up to date. Each interface method
 * wraps its arguments in an inner ViewCommand and passes it to the shared viewCommands queue
 * through beforeApply. It then calls the same method on each view in views and finally calls
 * afterApply. Every command uses AddToEndSingleStrategy, so the queue keeps at most one command of
 * each command class, at its end. Moxy replays that queue in order when a view attaches.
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
 * Implements the view interface itself, so callers hold one object that both records calls and
 * forwards them, using the views and queue inherited from MvpViewState.
 */
class `ContractorStatisticsFragmentView$$State` : MvpViewState<ContractorStatisticsFragmentView>(),
        ContractorStatisticsFragmentView {
/**
 * Records the profile to display and pushes it to any attached view; the queued copy is what a
 * later view receives on attach.
 */
override fun show(entity: ContractorProfileEntity) {
    val command = ShowCommand(entity)
    // Queues before checking for views so the call is not lost while none is attached; the
    // strategy first removes an earlier ShowCommand, e.g. show(A) then show(B) with no view leaves
    // only ShowCommand(B), so an attaching view sees B alone.
    viewCommands.beforeApply(command)
    // With no attached view the call stops after queuing; delivery happens later, when a view
    // attaches and the queue is replayed.
    if (hasNotView()) return

    // Every attached view gets the same entity object; the loop catches nothing, so an exception
    // from one view stops delivery to the rest and skips afterApply.
    for (view in views) {
        view.show(entity)
    }

    // Lets the strategy act after delivery; for AddToEndSingleStrategy the command stays queued,
    // which is what allows replay on the next attach.
    viewCommands.afterApply(command)
}

/**
 * Holds the entity so the call can be replayed; the tag "show" names the command in the queue,
 * while replacement is decided by command class.
 */
inner class ShowCommand(val contractorProfileEntity: ContractorProfileEntity)
    : ViewCommand<ContractorStatisticsFragmentView>(
    "show",
    AddToEndSingleStrategy::class.java
) {
    /**
     * Replay path: Moxy calls this for each queued command when a view attaches, repeating the
     * original call with the stored argument.
     */
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.show(contractorProfileEntity)
    }
}override fun allowChangeLegalForm() {
    // Has no arguments, so replacing an earlier queued copy changes only its position: the command
    // moves to the end of the queue.
    val command = AllowChangeLegalFormCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.allowChangeLegalForm()
    }

    viewCommands.afterApply(command)
}

/**
 * Empty constructor, so all instances are interchangeable and at most one sits in the queue at a
 * time.
 */
inner class AllowChangeLegalFormCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "allowChangeLegalForm",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.allowChangeLegalForm()
    }
}override fun allowVerify() {
    // Queued the same way as allowChangeLegalForm, but as a separate class, so both can be held at
    // once and replay in the order of their latest calls, e.g. allowVerify, allowChangeLegalForm,
    // allowVerify leaves [allowChangeLegalForm, allowVerify].
    val command = AllowVerifyCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.allowVerify()
    }

    viewCommands.afterApply(command)
}

inner class AllowVerifyCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "allowVerify",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.allowVerify()
    }
}override fun finishActivity() {
    // Not among ContractorStatisticsFragmentView's own declarations, so it comes from BaseMvpView;
    // it is queued like the others and therefore also replayed to a view that attaches later.
    val command = FinishActivityCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.finishActivity()
    }

    viewCommands.afterApply(command)
}

inner class FinishActivityCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "finishActivity",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.finishActivity()
    }
}override fun finishActivityWithCode(code: Int) {
    // Only the latest code is kept: finishActivityWithCode(1) then finishActivityWithCode(2)
    // leaves one command holding 2.
    val command = FinishActivityWithCodeCommand(code)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.finishActivityWithCode(code)
    }

    viewCommands.afterApply(command)
}

inner class FinishActivityWithCodeCommand(val code: Int)
    : ViewCommand<ContractorStatisticsFragmentView>(
    "finishActivityWithCode",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.finishActivityWithCode(code)
    }
}override fun finishWithSuccess() {
    // Independent of FinishActivityCommand and FinishActivityWithCodeCommand; each of the three
    // classes keeps its own queue slot.
    val command = FinishWithSuccessCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.finishWithSuccess()
    }

    viewCommands.afterApply(command)
}

inner class FinishWithSuccessCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "finishWithSuccess",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.finishWithSuccess()
    }
}override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
    // Stores the launcher function, theme and language so a replay calls startSignInActivity with
    // the same three values; this class only passes the function along and never calls it.
    val command = StartSignInActivityCommand(
        start,
        theme,
        language
    )
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.startSignInActivity(start, theme, language)
    }

    viewCommands.afterApply(command)
}

/**
 * The function takes an AppCompatActivity, an Int and a String; whatever it captures stays
 * reachable for as long as the command is queued.
 */
inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String)
    : ViewCommand<ContractorStatisticsFragmentView>(
    "startSignInActivity",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.startSignInActivity(start, theme, language)
    }
}override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
    // title, color and duration are nullable and are passed through as given, including null; no
    // defaults are filled in here.
    val command = ShowMessageCommand(
        message,
        title,
        color,
        duration
    )
    // A second showMessage replaces the first in the queue, so after showMessage("a") and then
    // showMessage("b") with no view, only "b" reaches a view on attach.
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.showMessage(message, title, color, duration)
    }

    viewCommands.afterApply(command)
}

inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?)
    : ViewCommand<ContractorStatisticsFragmentView>(
    "showMessage",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.showMessage(message, title, color, duration)
    }
}override fun showSomethingHappenedWrongMessage() {
    val command = ShowSomethingHappenedWrongMessageCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.showSomethingHappenedWrongMessage()
    }

    viewCommands.afterApply(command)
}

inner class ShowSomethingHappenedWrongMessageCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "showSomethingHappenedWrongMessage",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.showSomethingHappenedWrongMessage()
    }
}override fun toast(message: String) {
    // The String overload of toast; its command keeps the text in a field named string.
    val command = ToastCommand(message)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.toast(message)
    }

    viewCommands.afterApply(command)
}

inner class ToastCommand(val string: String)
    : ViewCommand<ContractorStatisticsFragmentView>(
    "toast",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.toast(string)
    }
}override fun toast(messageId: Int) {
    // The Int overload queues Toast1Command, a different class from ToastCommand although both
    // carry the tag "toast"; after toast("x") then toast(5) both stay queued and both replay.
    val command = Toast1Command(messageId)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.toast(messageId)
    }

    viewCommands.afterApply(command)
}

inner class Toast1Command(val id: Int)
    : ViewCommand<ContractorStatisticsFragmentView>(
    "toast",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.toast(id)
    }
}override fun toastIsDevelop() {
    // toastIsDevelop, toastIsDisabled and toastScreenIsDisabled each have their own command class,
    // so each keeps a separate slot and none replaces another.
    val command = ToastIsDevelopCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.toastIsDevelop()
    }

    viewCommands.afterApply(command)
}

inner class ToastIsDevelopCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "toastIsDevelop",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.toastIsDevelop()
    }
}override fun toastIsDisabled() {
    val command = ToastIsDisabledCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.toastIsDisabled()
    }

    viewCommands.afterApply(command)
}

inner class ToastIsDisabledCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "toastIsDisabled",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.toastIsDisabled()
    }
}override fun toastScreenIsDisabled() {
    val command = ToastScreenIsDisabledCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.toastScreenIsDisabled()
    }

    viewCommands.afterApply(command)
}

inner class ToastScreenIsDisabledCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "toastScreenIsDisabled",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.toastScreenIsDisabled()
    }
}override fun errorLoad(message: String) {
    // errorLoad has String and Int overloads like toast, queued as ErrorLoadCommand and
    // ErrorLoad1Command; both can be held together despite the shared tag.
    val command = ErrorLoadCommand(message)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.errorLoad(message)
    }

    viewCommands.afterApply(command)
}

inner class ErrorLoadCommand(val string: String)
    : ViewCommand<ContractorStatisticsFragmentView>(
    "errorLoad",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.errorLoad(string)
    }
}override fun errorLoad(messageId: Int) {
    val command = ErrorLoad1Command(messageId)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.errorLoad(messageId)
    }

    viewCommands.afterApply(command)
}

inner class ErrorLoad1Command(val id: Int)
    : ViewCommand<ContractorStatisticsFragmentView>(
    "errorLoad",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.errorLoad(id)
    }
}override fun startLoading() {
    // startLoading and stopLoading use separate command classes, so the queue can hold both and
    // replays them in the order of their latest calls: start then stop replays ending in stop,
    // stop then start replays ending in start.
    val command = StartLoadingCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.startLoading()
    }

    viewCommands.afterApply(command)
}

inner class StartLoadingCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "startLoading",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.startLoading()
    }
}override fun stopLoading() {
    val command = StopLoadingCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.stopLoading()
    }

    viewCommands.afterApply(command)
}

inner class StopLoadingCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "stopLoading",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.stopLoading()
    }
}override fun initListeners() {
    // initListeners, initViews and initBottomBar go through the queue too, so a view attaching
    // later also receives each of them, at most once each.
    val command = InitListenersCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.initListeners()
    }

    viewCommands.afterApply(command)
}

inner class InitListenersCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "initListeners",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.initListeners()
    }
}override fun initViews() {
    val command = InitViewsCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.initViews()
    }

    viewCommands.afterApply(command)
}

inner class InitViewsCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "initViews",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.initViews()
    }
}override fun initBottomBar() {
    val command = InitBottomBarCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.initBottomBar()
    }

    viewCommands.afterApply(command)
}

inner class InitBottomBarCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "initBottomBar",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.initBottomBar()
    }
}override fun alertDisconnected(action: () -> Unit) {
    // The action is stored and handed to the view; this class never runs it, and it stays
    // referenced while the command is queued.
    val command = AlertDisconnectedCommand(action)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.alertDisconnected(action)
    }

    viewCommands.afterApply(command)
}

inner class AlertDisconnectedCommand(val unit: () -> Unit)
    : ViewCommand<ContractorStatisticsFragmentView>(
    "alertDisconnected",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.alertDisconnected(unit)
    }
}override fun alertDisconnected(message: String, action: () -> Unit) {
    // The three alertDisconnected overloads each have their own command class, so up to three
    // alertDisconnected commands can be queued together.
    val command = AlertDisconnected1Command(message, action)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.alertDisconnected(message, action)
    }

    viewCommands.afterApply(command)
}

inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit)
    : ViewCommand<ContractorStatisticsFragmentView>(
    "alertDisconnected",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.alertDisconnected(msg, unit)
    }
}override fun alertDisconnected(messageId: Int, action: () -> Unit) {
    // The Int variant passes a message id through unchanged, stored in a field named id.
    val command = AlertDisconnected2Command(messageId, action)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.alertDisconnected(messageId, action)
    }

    viewCommands.afterApply(command)
}

inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit)
    : ViewCommand<ContractorStatisticsFragmentView>(
    "alertDisconnected",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.alertDisconnected(id, unit)
    }
}override fun alertRemove(message: String, action: () -> Unit) {
    // The latest alertRemove replaces any earlier one, so only the most recent message and action
    // reach a view attached later.
    val command = AlertRemoveCommand(message, action)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.alertRemove(message, action)
    }

    viewCommands.afterApply(command)
}

inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit)
    : ViewCommand<ContractorStatisticsFragmentView>(
    "alertRemove",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.alertRemove(msg, unit)
    }
}override fun argLoad() {
    val command = ArgLoadCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.argLoad()
    }

    viewCommands.afterApply(command)
}

inner class ArgLoadCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "argLoad",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.argLoad()
    }
}override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
    // The FragmentActivity is kept in the command while it stays queued, and a replay passes that
    // same instance, not one taken from the view being attached.
    val command = GotoShowImageCommand(
        activity,
        uri
    )
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.gotoShowImage(activity, uri)
    }

    viewCommands.afterApply(command)
}

inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri)
    : ViewCommand<ContractorStatisticsFragmentView>(
    "gotoShowImage",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.gotoShowImage(activity, uri)
    }
}override fun gotoShowImage(activity: FragmentActivity, path: String) {
    // The path overload uses GotoShowImage1Command, separate from the Uri one, so a Uri request
    // and a path request can both be queued.
    val command = GotoShowImage1Command(
        activity,
        path
    )
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.gotoShowImage(activity, path)
    }

    viewCommands.afterApply(command)
}

inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String)
    : ViewCommand<ContractorStatisticsFragmentView>(
    "gotoShowImage",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.gotoShowImage(activity, path)
    }
}override fun gotoResignIn() {
    // Queued and replayed like the other no-argument commands, with at most one held at a time.
    val command = GotoResignInCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
        view.gotoResignIn()
    }

    viewCommands.afterApply(command)
}

inner class GotoResignInCommand()
    : ViewCommand<ContractorStatisticsFragmentView>(
    "gotoResignIn",
    AddToEndSingleStrategy::class.java
) {
    override fun apply(view: ContractorStatisticsFragmentView) {
        view.gotoResignIn()
    }
}}
