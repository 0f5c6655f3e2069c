/*
 * Records every call made on a customer screen view, so that it reaches the views attached now and
 * is replayed to views that attach later. Each overriding method wraps its arguments in a matching
 * inner command and hands it to the inherited viewCommands queue. Then, only when at least one
 * view is attached, it calls the same method on each view and reports the command as applied. All
 * commands use AddToEndSingleStrategy, so a new command replaces any queued command of the same
 * class and goes to the end. Commands keep their arguments, including activities and callbacks,
 * for as long as they stay queued.
 */
package com.alsavo.auction.view.customer

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements CustomerView itself, so presenters call it exactly as they would a view. The
 * inherited views collection and viewCommands queue are the shared state that every method below
 * reads and changes.
 */
class `CustomerView$$State` : MvpViewState<CustomerView>(), CustomerView {
    /**
     * Each inner command pairs a tag string with a strategy class, and its apply repeats the
     * original call on a given view during replay. Tags repeat across overloads, so the strategy
     * tells commands apart by their class, not by their tag.
     */
    inner class ArgLoadCommand : ViewCommand<CustomerView>(
            "argLoad",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.argLoad()
        }
    }
    /**
     * Overloads get distinct classes: ErrorLoad1Command for the Int id and ErrorLoadCommand for
     * the String. A queued id-based errorLoad is therefore not removed by a later text-based one,
     * and both may replay in queue order.
     */
    inner class ErrorLoad1Command(
            val id: Int
    ) : ViewCommand<CustomerView>(
            "errorLoad",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.errorLoad(id)
        }
    }
    inner class ErrorLoadCommand(
            val string: String
    ) : ViewCommand<CustomerView>(
            "errorLoad",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.errorLoad(string)
        }
    }
    /**
     * Commands without arguments still matter to the queue. For example, a toastScreenIsDisabled
     * call made while no view is attached is shown once a view attaches.
     */
    inner class ToastScreenIsDisabledCommand : ViewCommand<CustomerView>(
            "toastScreenIsDisabled",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.toastScreenIsDisabled()
        }
    }
    inner class ToastIsDisabledCommand : ViewCommand<CustomerView>(
            "toastIsDisabled",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.toastIsDisabled()
        }
    }
    inner class ToastIsDevelopCommand : ViewCommand<CustomerView>(
            "toastIsDevelop",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.toastIsDevelop()
        }
    }
    /**
     * Nullable title, color and duration are stored as given, null included, and passed unchanged
     * to the view on replay.
     */
    inner class ShowMessageCommand(
            val message: String,
            val title: String?,
            val color: Int?,
            val duration: Int?
    ) : ViewCommand<CustomerView>(
            "showMessage",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.showMessage(message, title, color, duration)
        }
    }
    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<CustomerView>(
            "showSomethingHappenedWrongMessage",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.showSomethingHappenedWrongMessage()
        }
    }
    inner class Toast1Command(
            val id: Int
    ) : ViewCommand<CustomerView>(
            "toast",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.toast(id)
        }
    }
    inner class ToastCommand(
            val string: String
    ) : ViewCommand<CustomerView>(
            "toast",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.toast(string)
        }
    }
    /**
     * Keeps the callback lambda itself, so on replay the view receives the same lambda instance.
     * Anything the lambda captures stays reachable while this command is queued.
     */
    inner class AlertDisconnected2Command(
            val id: Int,
            val unit: () -> Unit
    ) : ViewCommand<CustomerView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.alertDisconnected(id, unit)
        }
    }
    inner class AlertDisconnected1Command(
            val msg: String,
            val unit: () -> Unit
    ) : ViewCommand<CustomerView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.alertDisconnected(msg, unit)
        }
    }
    /**
     * The callback-only alertDisconnected overload has its own class. The three alertDisconnected
     * variants can therefore sit in the queue together, one of each.
     */
    inner class AlertDisconnectedCommand(
            val unit: () -> Unit
    ) : ViewCommand<CustomerView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.alertDisconnected(unit)
        }
    }
    inner class AlertRemoveCommand(
            val msg: String,
            val unit: () -> Unit
    ) : ViewCommand<CustomerView>(
            "alertRemove",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.alertRemove(msg, unit)
        }
    }
    /**
     * A call with a new code replaces the previously queued one, so replay finishes with only the
     * latest code.
     */
    inner class FinishActivityWithCodeCommand(
            val code: Int
    ) : ViewCommand<CustomerView>(
            "finishActivityWithCode",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.finishActivityWithCode(code)
        }
    }
    /**
     * finishActivity, finishActivityWithCode and finishWithSuccess are separate classes, so
     * queuing one never removes another, and all queued ones replay in order.
     */
    inner class FinishActivityCommand : ViewCommand<CustomerView>(
            "finishActivity",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.finishActivity()
        }
    }
    inner class FinishWithSuccessCommand : ViewCommand<CustomerView>(
            "finishWithSuccess",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.finishWithSuccess()
        }
    }
    /**
     * Holds the FragmentActivity passed in at call time. The replayed call hands over that same
     * activity object, not the host of the newly attached view.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<CustomerView>(
            "gotoShowImage",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * The String path overload is a separate class, so a queued Uri-based gotoShowImage survives a
     * later path-based call.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) :
            ViewCommand<CustomerView>(
                    "gotoShowImage",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: CustomerView) {
            view.gotoShowImage(activity, path)
        }
    }
    inner class GotoResignInCommand : ViewCommand<CustomerView>(
            "gotoResignIn",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.gotoResignIn()
        }
    }
    /**
     * initBottomBar, initListeners and initViews are queued separately. Replay follows queue
     * order, which is call order, except that a repeated call moves its command to the end.
     */
    inner class InitBottomBarCommand : ViewCommand<CustomerView>(
            "initBottomBar",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.initBottomBar()
        }
    }
    inner class InitListenersCommand : ViewCommand<CustomerView>(
            "initListeners",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.initListeners()
        }
    }
    inner class InitViewsCommand : ViewCommand<CustomerView>(
            "initViews",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.initViews()
        }
    }
    inner class StartLoadingCommand : ViewCommand<CustomerView>(
            "startLoading",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.startLoading()
        }
    }
    /**
     * Stores the start function together with theme and language. Replay passes these same three
     * values to the view again.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) : ViewCommand<CustomerView>(
            "startSignInActivity",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.startSignInActivity(start, theme, language)
        }
    }
    /**
     * startLoading and stopLoading are different classes, so both stay queued. After startLoading
     * and then stopLoading, replay shows loading and then hides it. A later startLoading moves its
     * command to the end, so replay leaves loading shown.
     */
    inner class StopLoadingCommand : ViewCommand<CustomerView>(
            "stopLoading",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CustomerView) {
            view.stopLoading()
        }
    }
    /**
     * Queue first, then deliver: beforeApply runs even when no view is attached, which is what
     * lets a view attached later receive the call.
     */
    override fun argLoad() {
        val argLoadCommand = ArgLoadCommand()
        viewCommands.beforeApply(argLoadCommand)

        // With no attached view, the method stops right after queuing, and the command waits for a
        // view to attach.
        if (hasNotView()) {
            return
        }

        // Calls the view method directly instead of using command.apply; both make the same call.
        // Each attached view gets it once, in the order the collection iterates.
        for (view in views) {
            view.argLoad()
        }

        // afterApply lets the strategy adjust the queue after delivery. Under
        // AddToEndSingleStrategy the command stays queued, so it is replayed to the next view that
        // attaches.
        viewCommands.afterApply(argLoadCommand)
    }
    /**
     * Captures id by value. A later errorLoad(id) replaces this command, while a queued
     * errorLoad(text) stays in place.
     */
    override fun errorLoad(id: Int) {
        val errorLoad1Command = ErrorLoad1Command(id)
        viewCommands.beforeApply(errorLoad1Command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.errorLoad(id)
        }

        viewCommands.afterApply(errorLoad1Command)
    }

    /**
     * An empty text is queued and forwarded like any other; this method does no checking of it.
     */
    override fun errorLoad(text: String) {
        val errorLoadCommand = ErrorLoadCommand(text)
        viewCommands.beforeApply(errorLoadCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.errorLoad(text)
        }

        viewCommands.afterApply(errorLoadCommand)
    }

    override fun toastScreenIsDisabled() {
        val toastScreenIsDisabledCommand = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(toastScreenIsDisabledCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastScreenIsDisabled()
        }

        viewCommands.afterApply(toastScreenIsDisabledCommand)
    }

    override fun toastIsDisabled() {
        val toastIsDisabledCommand = ToastIsDisabledCommand()
        viewCommands.beforeApply(toastIsDisabledCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastIsDisabled()
        }

        viewCommands.afterApply(toastIsDisabledCommand)
    }

    override fun toastIsDevelop() {
        val toastIsDevelopCommand = ToastIsDevelopCommand()
        viewCommands.beforeApply(toastIsDevelopCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastIsDevelop()
        }

        viewCommands.afterApply(toastIsDevelopCommand)
    }

    /**
     * Example: showMessage("Saved", null, null, null) with no view attached queues one command. A
     * second showMessage before any view attaches replaces it, so only the second message appears
     * on attach.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val showMessageCommand = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(message, title, color, duration)
        }

        viewCommands.afterApply(showMessageCommand)
    }

    override fun showSomethingHappenedWrongMessage() {
        val showSomethingHappenedWrongMessageCommand = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(showSomethingHappenedWrongMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSomethingHappenedWrongMessage()
        }

        viewCommands.afterApply(showSomethingHappenedWrongMessageCommand)
    }

    /**
     * toast(id) and toast(text) replace only their own kind, so one queued toast of each kind can
     * replay.
     */
    override fun toast(id: Int) {
        val toast1Command = Toast1Command(id)
        viewCommands.beforeApply(toast1Command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toast(id)
        }

        viewCommands.afterApply(toast1Command)
    }

    override fun toast(text: String) {
        val toastCommand = ToastCommand(text)
        viewCommands.beforeApply(toastCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toast(text)
        }

        viewCommands.afterApply(toastCommand)
    }

    /**
     * The callback is not invoked here. Only the view's own alertDisconnected decides when, or
     * whether, to run it, both now and on replay.
     */
    override fun alertDisconnected(id: Int, callback: () -> Unit) {
        val alertDisconnected2Command = AlertDisconnected2Command(id, callback)
        viewCommands.beforeApply(alertDisconnected2Command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(id, callback)
        }

        viewCommands.afterApply(alertDisconnected2Command)
    }

    /**
     * A later message replaces this queued alert, and the newer callback replaces the older one
     * with it.
     */
    override fun alertDisconnected(msg: String, callback: () -> Unit) {
        val alertDisconnected1Command = AlertDisconnected1Command(msg, callback)
        viewCommands.beforeApply(alertDisconnected1Command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(msg, callback)
        }

        viewCommands.afterApply(alertDisconnected1Command)
    }

    override fun alertDisconnected(callback: () -> Unit) {
        val alertDisconnectedCommand = AlertDisconnectedCommand(callback)
        viewCommands.beforeApply(alertDisconnectedCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(callback)
        }

        viewCommands.afterApply(alertDisconnectedCommand)
    }

    /**
     * Stores msg and callback just as alertDisconnected does. Its separate class keeps it apart
     * from the disconnection alerts in the queue.
     */
    override fun alertRemove(msg: String, callback: () -> Unit) {
        val alertRemoveCommand = AlertRemoveCommand(msg, callback)
        viewCommands.beforeApply(alertRemoveCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertRemove(msg, callback)
        }

        viewCommands.afterApply(alertRemoveCommand)
    }

    /**
     * If no view is attached when this runs, nothing finishes now. The queued command finishes the
     * screen as soon as a view attaches.
     */
    override fun finishActivityWithCode(code: Int) {
        val finishActivityWithCodeCommand = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(finishActivityWithCodeCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishActivityWithCode(code)
        }

        viewCommands.afterApply(finishActivityWithCodeCommand)
    }

    override fun finishActivity() {
        val finishActivityCommand = FinishActivityCommand()
        viewCommands.beforeApply(finishActivityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishActivity()
        }

        viewCommands.afterApply(finishActivityCommand)
    }

    /**
     * Delivery reaches the attached views before afterApply runs. If a view throws, the loop stops
     * and afterApply is skipped, but the command was already queued by then.
     */
    override fun finishWithSuccess() {
        val finishWithSuccessCommand = FinishWithSuccessCommand()
        viewCommands.beforeApply(finishWithSuccessCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishWithSuccess()
        }

        viewCommands.afterApply(finishWithSuccessCommand)
    }

    /**
     * The activity passed here, not the view's own, is what each view receives, both now and on
     * replay.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val gotoShowImageCommand = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(gotoShowImageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.gotoShowImage(activity, uri)
        }

        viewCommands.afterApply(gotoShowImageCommand)
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val gotoShowImage1Command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(gotoShowImage1Command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.gotoShowImage(activity, path)
        }

        viewCommands.afterApply(gotoShowImage1Command)
    }

    /**
     * Once queued, this command replays to every later view that attaches, for as long as it stays
     * in the queue.
     */
    override fun gotoResignIn() {
        val gotoResignInCommand = GotoResignInCommand()
        viewCommands.beforeApply(gotoResignInCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.gotoResignIn()
        }

        viewCommands.afterApply(gotoResignInCommand)
    }

    /**
     * Like the other init calls, this one replays on each attach, so each attached view runs its
     * own setup.
     */
    override fun initBottomBar() {
        val initBottomBarCommand = InitBottomBarCommand()
        viewCommands.beforeApply(initBottomBarCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initBottomBar()
        }

        viewCommands.afterApply(initBottomBarCommand)
    }

    override fun initListeners() {
        val initListenersCommand = InitListenersCommand()
        viewCommands.beforeApply(initListenersCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initListeners()
        }

        viewCommands.afterApply(initListenersCommand)
    }

    override fun initViews() {
        val initViewsCommand = InitViewsCommand()
        viewCommands.beforeApply(initViewsCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initViews()
        }

        viewCommands.afterApply(initViewsCommand)
    }

    /**
     * Repeating startLoading keeps a single queued command at the end of the queue instead of
     * stacking copies.
     */
    override fun startLoading() {
        val startLoadingCommand = StartLoadingCommand()
        viewCommands.beforeApply(startLoadingCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startLoading()
        }

        viewCommands.afterApply(startLoadingCommand)
    }

    /**
     * Neither start nor any other argument is called here; each is only stored and forwarded to
     * the views.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
        val startSignInActivityCommand = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(startSignInActivityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startSignInActivity(start, theme, language)
        }

        viewCommands.afterApply(startSignInActivityCommand)
    }

    /**
     * Delivered in the same way as startLoading. Which of the two replays last depends only on
     * their positions in the queue.
     */
    override fun stopLoading() {
        val stopLoadingCommand = StopLoadingCommand()
        viewCommands.beforeApply(stopLoadingCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.stopLoading()
        }

        viewCommands.afterApply(stopLoadingCommand)
    }
}
