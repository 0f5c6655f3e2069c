/*
 * Records each call made to the category-selection screen as a Moxy command and forwards it to
 * whichever views are currently attached. Each override builds a command object holding its
 * arguments and hands it to the shared viewCommands queue. It then calls the same method on every
 * attached view, so calls made while no view is attached are kept and replayed later. All commands
 * use AddToEndSingleStrategy, which keeps only the newest command of each command class at the end
 * of the queue. The inner command classes store the arguments, and their apply re-issues the one
 * matching view call.
 */
package com.alsavo.auction.view.filters.select

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.CategoryEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Stands in for the real view in front of the presenter. Presenter calls land here first, and the
 * queue they build is what a newly attached or re-attached view receives through each command's
 * apply.
 */
class `SelectCategoryFragmentView$$State` : MvpViewState<SelectCategoryFragmentView>(),
    SelectCategoryFragmentView {

    /**
     * Every override below follows the same four steps: build the command, queue it, return early
     * if nothing is attached, otherwise call each attached view and then notify the queue. For
     * example, if show is called twice while the screen is detached, the queue ends up holding
     * only the second ShowCommand, so the view sees only the latest list on attach.
     */
    override fun show(list: List<CategoryEntity>) {
        val command = ShowCommand(list)
        // Queuing happens before the attachment check, so the call is kept even when no view
        // exists. Moving this below the early return would drop every call made while detached.
        viewCommands.beforeApply(command)

        // With no view attached the call stops after being queued. afterApply is then skipped, and
        // the command waits in the queue for replay.
        if (hasNotView()) {
            return
        }

        // More than one view can be attached to the same state, and each one receives the call
        // directly, with the same arguments.
        for (view in views) {
            view.show(list)
        }
        // Reached only after the views were called; it gives the strategy its post-apply hook for
        // this command.
        viewCommands.afterApply(command)
    }


    /**
     * The command stays queued after it runs, so a view that attaches again later is asked to
     * finish again during replay.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishActivity()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Only the latest code survives in the queue. For example, calls with code 1 and then code 2
     * leave a single command holding 2.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishActivityWithCode(code)
        }
        viewCommands.afterApply(command)
    }


    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishWithSuccess()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Stores the launcher lambda together with theme and language. A replay invokes the same
     * lambda object with the values captured at call time.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, Int,String) -> Unit,
        theme: Int,
        language: String
    ) {
        val command = StartSignInActivityCommand(start, theme,language)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startSignInActivity(start, theme,language)
        }
        viewCommands.afterApply(command)
    }


    /**
     * title, color and duration may be null and are passed through unchanged. If two messages are
     * sent while detached, only the second is shown when a view attaches.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(message, title, color, duration)
        }
        viewCommands.afterApply(command)
    }


    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSomethingHappenedWrongMessage()
        }
        viewCommands.afterApply(command)
    }


    /**
     * The text and resource-id toasts use different command classes. Under this strategy a queued
     * text toast and a queued resource toast therefore coexist instead of replacing each other.
     */
    override fun toast(text: String) {
        val command = ToastCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toast(text)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Queued as Toast1Command, so it replaces only an earlier resource-id toast, never a text
     * toast.
     */
    override fun toast(resId: Int) {
        val command = Toast1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toast(resId)
        }
        viewCommands.afterApply(command)
    }


    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastIsDevelop()
        }
        viewCommands.afterApply(command)
    }


    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastIsDisabled()
        }
        viewCommands.afterApply(command)
    }


    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastScreenIsDisabled()
        }
        viewCommands.afterApply(command)
    }


    /**
     * As with toast, the text and resource-id variants use separate command classes and are kept
     * independently in the queue.
     */
    override fun errorLoad(text: String) {
        val command = ErrorLoadCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.errorLoad(text)
        }
        viewCommands.afterApply(command)
    }


    override fun errorLoad(resId: Int) {
        val command = ErrorLoad1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.errorLoad(resId)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Start and stop loading are separate command classes, so the queue order decides the replayed
     * end state. For example, start, stop, start moves start to the end, leaving the queue as stop
     * then start, so replay finishes with loading shown.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startLoading()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Queued at the end, replacing any earlier stop, so replay leaves loading hidden unless a
     * later start follows it.
     */
    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.stopLoading()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Because the command remains queued, it is replayed on each attach, so listeners are set up
     * again on every fresh view.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initListeners()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Replayed on each attach in queue order, alongside initListeners and initBottomBar.
     */
    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initViews()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Like the other init calls, this is re-run for each attaching view during replay.
     */
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initBottomBar()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Each of the three alertDisconnected overloads maps to its own command class: text, resource
     * id, or no message. Each therefore keeps its own latest entry in the queue.
     */
    override fun alertDisconnected(msg: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(msg, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(msg, action)
        }
        viewCommands.afterApply(command)
    }


    override fun alertDisconnected(resId: Int, action: () -> Unit) {
        val command = AlertDisconnected2Command(resId, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(resId, action)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Replay runs the stored action lambda that was captured when the call was made.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(action)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Holds the message and the action, and a replay shows the latest removal alert with that same
     * action.
     */
    override fun alertRemove(msg: String, action: () -> Unit) {
        val command = AlertRemoveCommand(msg, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertRemove(msg, action)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Takes no arguments, so any number of calls collapse into a single queued entry.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.argLoad()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Stores the FragmentActivity instance given at call time. Replay passes that same instance,
     * not the activity of the view being attached.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.gotoShowImage(activity, uri)
        }
        viewCommands.afterApply(command)
    }


    /**
     * The path variant is a separate command class from the Uri variant, so one of each can be
     * queued at the same time.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.gotoShowImage(activity, path)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Kept as a single entry, so a re-attached view is sent to sign in again during replay.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.gotoResignIn()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Tagged "show". The list reference passed in is the one replayed later, so the view receives
     * exactly that object on each replay.
     */
    inner class ShowCommand(public val list: List<CategoryEntity>) :
        ViewCommand<SelectCategoryFragmentView>(
            "show",
            AddToEndSingleStrategy::class.java
        ) {

        /**
         * Called by the state during replay to deliver the stored list to a view that has just
         * attached.
         */
        override fun apply(view: SelectCategoryFragmentView) {
            view.show(list)
        }
    }


    inner class FinishActivityCommand :
        ViewCommand<SelectCategoryFragmentView>(
            "finishActivity",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.finishActivity()
        }
    }


    /**
     * The code is fixed when the command is created and cannot change before replay.
     */
    inner class FinishActivityWithCodeCommand(public val code: Int) :
        ViewCommand<SelectCategoryFragmentView>(
            "finishActivityWithCode",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.finishActivityWithCode(code)
        }
    }


    inner class FinishWithSuccessCommand :
        ViewCommand<SelectCategoryFragmentView>(
            "finishWithSuccess",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.finishWithSuccess()
        }
    }


    /**
     * Keeps all three arguments as public properties so the queued call can be rebuilt exactly.
     */
    inner class StartSignInActivityCommand(
        public val start: (AppCompatActivity, Int,String) -> Unit,
        public val theme: Int,
        public val language: String
    ) :
        ViewCommand<SelectCategoryFragmentView>(
            "startSignInActivity",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.startSignInActivity(start, theme,language)
        }
    }


    inner class ShowMessageCommand(
        public val message: String,
        public val title: String?,
        public val color: Int?,
        public val duration: Int?
    ) :
        ViewCommand<SelectCategoryFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }


    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<SelectCategoryFragmentView>(
            "showSomethingHappenedWrongMessage",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }


    /**
     * Shares the tag "toast" with Toast1Command, but the two are distinct classes and are handled
     * separately in the queue.
     */
    inner class ToastCommand(public val string: String) :
        ViewCommand<SelectCategoryFragmentView>("toast", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.toast(string)
        }
    }


    /**
     * Stores the resource id and replays the Int overload of toast.
     */
    inner class Toast1Command(public val id: Int) :
        ViewCommand<SelectCategoryFragmentView>("toast", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.toast(id)
        }
    }


    inner class ToastIsDevelopCommand :
        ViewCommand<SelectCategoryFragmentView>(
            "toastIsDevelop",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.toastIsDevelop()
        }
    }


    inner class ToastIsDisabledCommand :
        ViewCommand<SelectCategoryFragmentView>(
            "toastIsDisabled",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.toastIsDisabled()
        }
    }


    inner class ToastScreenIsDisabledCommand :
        ViewCommand<SelectCategoryFragmentView>(
            "toastScreenIsDisabled",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.toastScreenIsDisabled()
        }
    }


    /**
     * Stores the text and replays the String overload of errorLoad.
     */
    inner class ErrorLoadCommand(public val string: String) :
        ViewCommand<SelectCategoryFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.errorLoad(string)
        }
    }


    /**
     * Shares the tag "errorLoad" with ErrorLoadCommand, but is a separate class holding the
     * resource id.
     */
    inner class ErrorLoad1Command(public val id: Int) :
        ViewCommand<SelectCategoryFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.errorLoad(id)
        }
    }


    /**
     * The same command class is used for every startLoading call, so newer calls replace older
     * queued ones.
     */
    inner class StartLoadingCommand :
        ViewCommand<SelectCategoryFragmentView>(
            "startLoading",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.startLoading()
        }
    }


    inner class StopLoadingCommand :
        ViewCommand<SelectCategoryFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.stopLoading()
        }
    }


    inner class InitListenersCommand :
        ViewCommand<SelectCategoryFragmentView>(
            "initListeners",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.initListeners()
        }
    }


    inner class InitViewsCommand :
        ViewCommand<SelectCategoryFragmentView>("initViews", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.initViews()
        }
    }


    inner class InitBottomBarCommand :
        ViewCommand<SelectCategoryFragmentView>(
            "initBottomBar",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.initBottomBar()
        }
    }


    /**
     * The message-less variant; apply calls the single-argument overload with the stored lambda.
     */
    inner class AlertDisconnectedCommand(public val unit: () -> Unit) :
        ViewCommand<SelectCategoryFragmentView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.alertDisconnected(unit)
        }
    }


    /**
     * Keeps the message text and lambda and replays the String overload.
     */
    inner class AlertDisconnected1Command(
        public val msg: String,
        public val unit: () -> Unit
    ) :
        ViewCommand<SelectCategoryFragmentView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }


    /**
     * Keeps the resource id and lambda and replays the Int overload.
     */
    inner class AlertDisconnected2Command(public val id: Int, public val unit: () -> Unit) :
        ViewCommand<SelectCategoryFragmentView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }


    inner class AlertRemoveCommand(public val msg: String, public val unit: () -> Unit) :
        ViewCommand<SelectCategoryFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.alertRemove(msg, unit)
        }
    }


    inner class ArgLoadCommand :
        ViewCommand<SelectCategoryFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.argLoad()
        }
    }


    /**
     * Carries the activity and Uri into replay, where apply passes both back to the view
     * unchanged.
     */
    inner class GotoShowImageCommand(public val activity: FragmentActivity, public val uri: Uri) :
        ViewCommand<SelectCategoryFragmentView>(
            "gotoShowImage",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }


    /**
     * Same tag as the Uri variant, but it carries a String path and calls the String overload.
     */
    inner class GotoShowImage1Command(public val activity: FragmentActivity, public val path: String) :
        ViewCommand<SelectCategoryFragmentView>(
            "gotoShowImage",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }


    /**
     * The last command class, with no arguments, replaying gotoResignIn on the attached view.
     */
    inner class GotoResignInCommand :
        ViewCommand<SelectCategoryFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectCategoryFragmentView) {
            view.gotoResignIn()
        }
    }

}
