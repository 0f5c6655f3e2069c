/*
 * Implements the unlogged-screen view contract as a Moxy view state that sits between a presenter
 * and the fragments attached to it. Each overriding method builds a command object holding its
 * arguments and hands it to viewCommands.beforeApply so the queue keeps it. Then, only if at least
 * one view is attached, it calls the same method on each view in views and finishes with
 * afterApply. The nested command classes carry a tag, AddToEndSingleStrategy and the captured
 * arguments. Their apply methods replay the call on a view, which is how a view attaching later
 * catches up on queued state.
 */
package com.alsavo.auction.view.main

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Moxy view state: records each call as a command and forwards it to the attached views.
class `UnLoggedFragmentView$$State` : MvpViewState<UnLoggedFragmentView>(), UnLoggedFragmentView {

    /**
     * The same pattern repeats in every override: queue first, then deliver. Because beforeApply
     * runs before the view check, a call made while no view is attached is not lost. The command
     * waits in viewCommands, and Moxy replays it through FinishActivityCommand.apply when a view
     * attaches.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        // With AddToEndSingleStrategy this drops any earlier queued FinishActivityCommand and
        // appends the new one, so the queue holds at most one command of each class.
        viewCommands.beforeApply(command)

        // Returns before afterApply when nothing is attached; the queued command stays and is
        // delivered on the next attach instead.
        if (hasNotView()) return

        // Every currently attached view receives the call, so two attached fragments would both
        // run it.
        for (view in views) {
            view.finishActivity()
        }

        // Lets the strategy act once the views have run the command; for AddToEndSingleStrategy
        // this step does nothing, leaving the command queued for later replay.
        viewCommands.afterApply(command)
    }

    override fun finishActivityWithCode(code: Int) {
        // The code is stored in the command so a replay passes the same value, e.g.
        // finishActivityWithCode(5) made while detached is later replayed as
        // finishActivityWithCode(5).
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
     * The start lambda, theme and language are stored in the command, so a view attaching later
     * receives the very same lambda object and values, not fresh ones.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, Int, String) -> Unit,
        theme: Int,
        language: String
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
     * Nullable title, color and duration are stored and passed on unchanged; this class applies no
     * defaults, so null reaches the view as null.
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
     * ToastCommand and Toast1Command are separate classes, so a queued string toast and a queued
     * id toast do not replace each other.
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
     * Example: toast("a") then toast(7) with no view attached leaves both commands queued; a later
     * toast(9) replaces only the Toast1Command.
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
     * Like toast, errorLoad has a string form and an id form with separate command classes,
     * ErrorLoadCommand and ErrorLoad1Command, each replaced only by another call of the same form.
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

    override fun errorLoad(messageId: Int) {
        val command = ErrorLoad1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.errorLoad(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * StartLoadingCommand and StopLoadingCommand are different classes, so both can be queued, and
     * replay order follows the last calls. With [Start, Stop] queued, a new startLoading removes
     * Start and appends it, giving [Stop, Start], so a view attaching then ends up loading.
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
     * initListeners, initViews and initBottomBar each keep one queued command, so a view attaching
     * later has all three replayed in the order they were last called.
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
     * The three alertDisconnected overloads map to AlertDisconnectedCommand,
     * AlertDisconnected1Command and AlertDisconnected2Command. Each keeps its own latest queued
     * entry and stores the onDisconnected callback for replay.
     */
    override fun alertDisconnected(onDisconnected: () -> Unit) {
        val command = AlertDisconnectedCommand(onDisconnected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(onDisconnected)
        }

        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(message: String, onDisconnected: () -> Unit) {
        val command = AlertDisconnected1Command(message, onDisconnected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(message, onDisconnected)
        }

        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(messageId: Int, onDisconnected: () -> Unit) {
        val command = AlertDisconnected2Command(messageId, onDisconnected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(messageId, onDisconnected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The onDisconnected parameter is stored in AlertRemoveCommand under the field name unit and
     * passed back unchanged on replay.
     */
    override fun alertRemove(message: String, onDisconnected: () -> Unit) {
        val command = AlertRemoveCommand(message, onDisconnected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertRemove(message, onDisconnected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * argLoad carries no arguments, so repeated calls leave one ArgLoadCommand queued.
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
     * The FragmentActivity passed here is held by the queued GotoShowImageCommand until another
     * uri-based gotoShowImage call replaces it. That same activity object is what replay hands to
     * a later view.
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
     * The path form uses GotoShowImage1Command, a separate class, so a uri call and a path call
     * can both be queued and both are replayed.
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
     * Like the other argument-free commands, repeated calls collapse to one queued
     * GotoResignInCommand.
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
     * Each nested command takes a tag string and the strategy class; the tag names the method,
     * while the strategy decides how the command sits in the queue.
     */
    inner class GotoResignInCommand : ViewCommand<UnLoggedFragmentView>(
        "gotoResignIn",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Used when the queue is replayed into a view; live delivery in gotoResignIn calls the
         * views directly instead of going through this method.
         */
        override fun apply(view: UnLoggedFragmentView) {
            view.gotoResignIn()
        }
    }


    /**
     * activity and path are kept as given and handed back unchanged to each view this command is
     * replayed into.
     */
    inner class GotoShowImage1Command(
        val activity: FragmentActivity,
        val path: String
    ) : ViewCommand<UnLoggedFragmentView>(
        "gotoShowImage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }


    inner class GotoShowImageCommand(
        val activity: FragmentActivity,
        val uri: Uri
    ) : ViewCommand<UnLoggedFragmentView>(
        "gotoShowImage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }


    inner class ArgLoadCommand : ViewCommand<UnLoggedFragmentView>(
        "argLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.argLoad()
        }
    }


    /**
     * Fields msg and unit hold the message and onDisconnected callback from alertRemove; the names
     * differ from the interface parameters but carry the same values.
     */
    inner class AlertRemoveCommand(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<UnLoggedFragmentView>(
        "alertRemove",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.alertRemove(msg, unit)
        }
    }


    /**
     * id holds the messageId argument of the third alertDisconnected overload.
     */
    inner class AlertDisconnected2Command(
        val id: Int,
        val unit: () -> Unit
    ) : ViewCommand<UnLoggedFragmentView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }


    inner class AlertDisconnected1Command(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<UnLoggedFragmentView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }


    inner class AlertDisconnectedCommand(
        val unit: () -> Unit
    ) : ViewCommand<UnLoggedFragmentView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.alertDisconnected(unit)
        }
    }


    inner class InitBottomBarCommand : ViewCommand<UnLoggedFragmentView>(
        "initBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.initBottomBar()
        }
    }


    inner class InitViewsCommand : ViewCommand<UnLoggedFragmentView>(
        "initViews",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.initViews()
        }
    }


    inner class InitListenersCommand : ViewCommand<UnLoggedFragmentView>(
        "initListeners",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.initListeners()
        }
    }


    inner class StopLoadingCommand : ViewCommand<UnLoggedFragmentView>(
        "stopLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.stopLoading()
        }
    }


    inner class StartLoadingCommand : ViewCommand<UnLoggedFragmentView>(
        "startLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.startLoading()
        }
    }


    /**
     * id holds the messageId given to errorLoad(Int).
     */
    inner class ErrorLoad1Command(
        val id: Int
    ) : ViewCommand<UnLoggedFragmentView>(
        "errorLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.errorLoad(id)
        }
    }


    inner class ErrorLoadCommand(
        val string: String
    ) : ViewCommand<UnLoggedFragmentView>(
        "errorLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.errorLoad(string)
        }
    }


    inner class ToastScreenIsDisabledCommand : ViewCommand<UnLoggedFragmentView>(
        "toastScreenIsDisabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.toastScreenIsDisabled()
        }
    }


    inner class ToastIsDisabledCommand : ViewCommand<UnLoggedFragmentView>(
        "toastIsDisabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.toastIsDisabled()
        }
    }


    inner class ToastIsDevelopCommand : ViewCommand<UnLoggedFragmentView>(
        "toastIsDevelop",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.toastIsDevelop()
        }
    }


    /**
     * id is the messageId from toast(Int). The tag toast is shared with ToastCommand, but
     * replacement under AddToEndSingleStrategy compares command classes, not tags.
     */
    inner class Toast1Command(
        val id: Int
    ) : ViewCommand<UnLoggedFragmentView>(
        "toast",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.toast(id)
        }
    }


    inner class ToastCommand(
        val string: String
    ) : ViewCommand<UnLoggedFragmentView>(
        "toast",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.toast(string)
        }
    }


    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<UnLoggedFragmentView>(
        "showSomethingHappenedWrongMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }


    /**
     * All four showMessage arguments are kept, nulls included, so a replayed message looks the
     * same as the live one.
     */
    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) : ViewCommand<UnLoggedFragmentView>(
        "showMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }


    /**
     * start takes an AppCompatActivity, an Int and a String. This class never invokes it and only
     * passes it to the view along with the stored theme and language.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String
    ) : ViewCommand<UnLoggedFragmentView>(
        "startSignInActivity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }


    inner class FinishWithSuccessCommand : ViewCommand<UnLoggedFragmentView>(
        "finishWithSuccess",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.finishWithSuccess()
        }
    }


    /**
     * code is stored per command, and a newer finishActivityWithCode call replaces this command,
     * so replay uses only the most recent code.
     */
    inner class FinishActivityWithCodeCommand(
        val code: Int
    ) : ViewCommand<UnLoggedFragmentView>(
        "finishActivityWithCode",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.finishActivityWithCode(code)
        }
    }


    /**
     * Has no fields, so replay repeats finishActivity on the newly attached view exactly as the
     * live call did.
     */
    inner class FinishActivityCommand : ViewCommand<UnLoggedFragmentView>(
        "finishActivity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UnLoggedFragmentView) {
            view.finishActivity()
        }
    }
}
