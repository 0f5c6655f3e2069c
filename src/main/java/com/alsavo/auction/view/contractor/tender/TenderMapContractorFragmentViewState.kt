/*
 * Queues each call made on the map fragment's view and forwards it to any attached views, so a
 * view that attaches later can catch up. Each method wraps its arguments in a matching inner
 * ViewCommand and hands it to viewCommands.beforeApply, where AddToEndSingleStrategy records it.
 * The method then returns if no view is attached; otherwise it calls the same method on every
 * attached view and ends with afterApply. A view that attaches later is sent the queued commands
 * through their apply, which repeats the call with the stored arguments.
 */
package com.alsavo.auction.view.contractor.tender

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Named as Moxy expects for the generated view state of TenderMapContractorFragmentView
class `TenderMapContractorFragmentView$$State` : MvpViewState<TenderMapContractorFragmentView>(), TenderMapContractorFragmentView {

    /**
     * Carries no data, and its tag is the method name. Its apply replays gotoResignIn on a view
     * that attaches after the call was queued.
     */
    inner class GotoResignInCommand : ViewCommand<TenderMapContractorFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.gotoResignIn()
    }
    /**
     * Order matters here. beforeApply runs before the hasNotView check, so the command is queued
     * even with no view attached. The return inside the inline run then leaves gotoResignIn
     * itself, skipping afterApply and leaving the command waiting for replay.
     */
    override fun gotoResignIn() = GotoResignInCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.gotoResignIn() }
        viewCommands.afterApply(this)
    }

    /**
     * Keeps the activity and path as fields. A replay therefore hands the later view the same
     * FragmentActivity instance and path string that were passed to the first call.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<TenderMapContractorFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.gotoShowImage(activity, path)
    }
    /**
     * Attached views are called directly rather than through apply. apply is only reached when
     * queued commands are replayed to a view.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) = GotoShowImage1Command(activity, path).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.gotoShowImage(activity, path) }
        viewCommands.afterApply(this)
    }

    /**
     * Uses the same gotoShowImage tag as GotoShowImage1Command but is a separate class. The Uri
     * overload and the String overload are therefore stored as different command types.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<TenderMapContractorFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.gotoShowImage(activity, uri)
    }
    /**
     * For example, a call with a Uri while no view is attached returns right after beforeApply.
     * The view then receives the image request only when it attaches and the queue is replayed.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) = GotoShowImageCommand(activity, uri).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.gotoShowImage(activity, uri) }
        viewCommands.afterApply(this)
    }


    /**
     * Takes no arguments. Under AddToEndSingleStrategy, repeated argLoad calls leave one argLoad
     * entry at the end of the queue rather than stacking copies.
     */
    inner class ArgLoadCommand : ViewCommand<TenderMapContractorFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.argLoad()
    }
    override fun argLoad() = ArgLoadCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.argLoad() }
        viewCommands.afterApply(this)
    }

    /**
     * Stores the callback itself, so a replayed alertRemove gives the newly attached view the same
     * unit to invoke, together with the original msg.
     */
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) : ViewCommand<TenderMapContractorFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.alertRemove(msg, unit)
    }
    /**
     * Whatever unit captures stays referenced by the queued command until the strategy drops that
     * command from the queue.
     */
    override fun alertRemove(msg: String, unit: () -> Unit) = AlertRemoveCommand(msg, unit).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.alertRemove(msg, unit) }
        viewCommands.afterApply(this)
    }

    /**
     * The three alertDisconnected overloads take an Int id, a String msg, or only the callback.
     * They share one tag and are split by parameter list into AlertDisconnected2Command,
     * AlertDisconnected1Command and AlertDisconnectedCommand.
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) : ViewCommand<TenderMapContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.alertDisconnected(id, unit)
    }
    override fun alertDisconnected(id: Int, unit: () -> Unit) = AlertDisconnected2Command(id, unit).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.alertDisconnected(id, unit) }
        viewCommands.afterApply(this)
    }

    /**
     * Differs from AlertDisconnected2Command only in carrying a text message instead of an Int id.
     * apply picks the String overload.
     */
    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) : ViewCommand<TenderMapContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.alertDisconnected(msg, unit)
    }
    override fun alertDisconnected(msg: String, unit: () -> Unit) = AlertDisconnected1Command(msg, unit).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.alertDisconnected(msg, unit) }
        viewCommands.afterApply(this)
    }

    /**
     * Holds only the callback, so apply calls the one-argument alertDisconnected overload.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<TenderMapContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.alertDisconnected(unit)
    }
    override fun alertDisconnected(unit: () -> Unit) = AlertDisconnectedCommand(unit).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.alertDisconnected(unit) }
        viewCommands.afterApply(this)
    }

    /**
     * initBottomBar, initViews and initListeners each have their own command class, so queuing one
     * does not displace the others. A view attaching later is sent whichever are still queued, in
     * queue order.
     */
    inner class InitBottomBarCommand : ViewCommand<TenderMapContractorFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.initBottomBar()
    }
    override fun initBottomBar() = InitBottomBarCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.initBottomBar() }
        viewCommands.afterApply(this)
    }

    inner class InitViewsCommand : ViewCommand<TenderMapContractorFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.initViews()
    }
    /**
     * Calling initViews twice with no view attached still leaves a single InitViewsCommand, moved
     * to the end of the queue.
     */
    override fun initViews() = InitViewsCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.initViews() }
        viewCommands.afterApply(this)
    }

    inner class InitListenersCommand : ViewCommand<TenderMapContractorFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.initListeners()
    }
    override fun initListeners() = InitListenersCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.initListeners() }
        viewCommands.afterApply(this)
    }

    /**
     * StartLoadingCommand and StopLoadingCommand are distinct types, so a stop does not remove a
     * queued start. Both are replayed in the order they were queued; for example, start then stop
     * replays start first and stop last.
     */
    inner class StartLoadingCommand : ViewCommand<TenderMapContractorFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.startLoading()
    }
    override fun startLoading() = StartLoadingCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.startLoading() }
        viewCommands.afterApply(this)
    }

    inner class StopLoadingCommand : ViewCommand<TenderMapContractorFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.stopLoading()
    }
    /**
     * When a view is attached, stopLoading reaches it immediately, and the command also stays
     * recorded for views that attach afterwards.
     */
    override fun stopLoading() = StopLoadingCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.stopLoading() }
        viewCommands.afterApply(this)
    }

    /**
     * Int overload of errorLoad. The numeric suffix separates it from the String overload
     * ErrorLoadCommand, although both carry the errorLoad tag.
     */
    inner class ErrorLoad1Command(val id: Int) : ViewCommand<TenderMapContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.errorLoad(id)
    }
    override fun errorLoad(id: Int) = ErrorLoad1Command(id).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.errorLoad(id) }
        viewCommands.afterApply(this)
    }

    /**
     * Keeps the message string so a replay shows the same text the presenter passed.
     */
    inner class ErrorLoadCommand(val string: String) : ViewCommand<TenderMapContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.errorLoad(string)
    }
    override fun errorLoad(string: String) = ErrorLoadCommand(string).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.errorLoad(string) }
        viewCommands.afterApply(this)
    }

    /**
     * toastScreenIsDisabled, toastIsDisabled and toastIsDevelop carry no arguments. Each repeats
     * its own call on replay.
     */
    inner class ToastScreenIsDisabledCommand : ViewCommand<TenderMapContractorFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.toastScreenIsDisabled()
    }
    override fun toastScreenIsDisabled() = ToastScreenIsDisabledCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.toastScreenIsDisabled() }
        viewCommands.afterApply(this)
    }

    inner class ToastIsDisabledCommand : ViewCommand<TenderMapContractorFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.toastIsDisabled()
    }
    /**
     * Repeated toastIsDisabled calls collapse to one queued entry, so a view attaching later gets
     * this toast once.
     */
    override fun toastIsDisabled() = ToastIsDisabledCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.toastIsDisabled() }
        viewCommands.afterApply(this)
    }

    inner class ToastIsDevelopCommand : ViewCommand<TenderMapContractorFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.toastIsDevelop()
    }
    override fun toastIsDevelop() = ToastIsDevelopCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.toastIsDevelop() }
        viewCommands.afterApply(this)
    }

    /**
     * Toast1Command carries a numeric id and ToastCommand carries text. Both use the toast tag,
     * and apply calls the overload that matches the stored field.
     */
    inner class Toast1Command(val id: Int) : ViewCommand<TenderMapContractorFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.toast(id)
    }
    override fun toast(id: Int) = Toast1Command(id).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.toast(id) }
        viewCommands.afterApply(this)
    }

    inner class ToastCommand(val string: String) : ViewCommand<TenderMapContractorFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.toast(string)
    }
    /**
     * Repeated toast calls with different strings keep only the latest ToastCommand, so a replay
     * shows just the most recent text.
     */
    override fun toast(string: String) = ToastCommand(string).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.toast(string) }
        viewCommands.afterApply(this)
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<TenderMapContractorFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.showSomethingHappenedWrongMessage()
    }
    /**
     * Has no arguments, so the replay is exactly the original call.
     */
    override fun showSomethingHappenedWrongMessage() = ShowSomethingHappenedWrongMessageCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showSomethingHappenedWrongMessage() }
        viewCommands.afterApply(this)
    }

    /**
     * title, color and duration are nullable and passed through unchanged. A null therefore
     * reaches the view the same way on the direct call and on replay.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<TenderMapContractorFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.showMessage(message, title, color, duration)
    }
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) = ShowMessageCommand(message, title, color, duration).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showMessage(message, title, color, duration) }
        viewCommands.afterApply(this)
    }

    /**
     * start is a function taking an AppCompatActivity, a theme and a language. This state only
     * stores and forwards it and never invokes it, so supplying the activity is left to the view.
     */
    inner class StartSignInActivityCommand(val start: (activity: AppCompatActivity, theme: Int, language: String) -> Unit, val theme: Int, val language: String) : ViewCommand<TenderMapContractorFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.startSignInActivity(start, theme, language)
    }
    override fun startSignInActivity(start: (activity: AppCompatActivity, theme: Int, language: String) -> Unit, theme: Int, language: String) = StartSignInActivityCommand(start, theme, language).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.startSignInActivity(start, theme, language) }
        viewCommands.afterApply(this)
    }

    inner class FinishWithSuccessCommand : ViewCommand<TenderMapContractorFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.finishWithSuccess()
    }
    override fun finishWithSuccess() = FinishWithSuccessCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.finishWithSuccess() }
        viewCommands.afterApply(this)
    }

    /**
     * code is kept as a field, so a replayed finishActivityWithCode passes the same result code to
     * the view.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<TenderMapContractorFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.finishActivityWithCode(code)
    }
    override fun finishActivityWithCode(code: Int) = FinishActivityWithCodeCommand(code).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.finishActivityWithCode(code) }
        viewCommands.afterApply(this)
    }

    inner class FinishActivityCommand : ViewCommand<TenderMapContractorFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderMapContractorFragmentView) = view.finishActivity()
    }
    /**
     * As in every method here, with no view attached finishActivity only queues the command until
     * a view attaches.
     */
    override fun finishActivity() = FinishActivityCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.finishActivity() }
        viewCommands.afterApply(this)
    }
}
