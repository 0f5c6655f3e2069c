/*
 * Sits between the presenter and the deal contractor screen. Each view method the presenter calls
 * wraps its arguments in a command object and hands it to the command queue (viewCommands). It
 * then forwards the same call to every attached view. The queue is the state all these methods
 * share: it keeps commands so that a view attaching later receives them again, and the strategy
 * class named in each command decides what stays in it. Every method follows the same order:
 * beforeApply, a no-view check, a loop over the attached views, then afterApply.
 */
package com.alsavo.auction.view.contractor.deal

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records each view call as a command and forwards it to the attached views. A view that attaches
 * later gets the recorded commands replayed. Every command except the Uri-based gotoShowImage uses
 * AddToEndSingleStrategy, so only the newest command per tag stays queued, moved to the end of the queue.
 */
class `DealContractorActivityView$$State` : MvpViewState<DealContractorActivityView>(), DealContractorActivityView {
    /**
     * Builds a fresh command on every call; how it relates to an earlier queued hide command is
     * left to the strategy inside viewCommands.
     */
    override fun hideTenderItemMenu() {

        val command = HideTenderItemMenuCommand()
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached and is replayed on the next attach.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here: the call exists only in the queue, and
        // afterApply is not reached.
        if (hasNotView()) {
            return
        }
        // views holds every currently attached view; each one receives the call in turn, so two
        // attached views would both hide their tender menu.
        views.forEach {
            it.hideTenderItemMenu()
        }
        // afterApply is reached only when at least one view was present, so strategy work tied to
        // delivery never runs for a call that was only queued.
        viewCommands.afterApply(command)
    }

    /**
     * Same sequence as hideTenderItemMenu, but with its own command class and tag, so the offer
     * menu and tender menu calls are queued independently of each other.
     */
    override fun hideOfferItemMenu() {

        val command = HideOfferItemMenuCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.hideOfferItemMenu()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command uses AddToEndSingleStrategy and therefore stays queued, so a view that attaches
     * after this call, such as a recreated one, receives finishActivity again during replay.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.finishActivity()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The code travels inside the command, so a replay passes the same value: a call with 2 later
     * replays finishActivityWithCode(2).
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.finishActivityWithCode(code)
        }
        viewCommands.afterApply(command)
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.finishWithSuccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The start lambda, together with anything it captures, is held by the queued command until
     * the queue drops it, and is passed unchanged to each view along with theme and language.
     */
    override fun startSignInActivity(
        start: (activity: AppCompatActivity, fragmentContainerId: Int, lang: String) -> Unit,
        theme: Int,
        language: String
    ) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.startSignInActivity(start, theme, language)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The nullable title, color and duration are stored exactly as given, so a null argument is
     * still null when the command is replayed.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showMessage(message, title, color, duration)
        }
        viewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showSomethingHappenedWrongMessage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two toast overloads use separate command classes, ToastCommand and Toast1Command, that
     * carry the same tag "toast"; the number suffix only keeps the class names apart.
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.toast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun toast(resId: Int) {
        val command = Toast1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.toast(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.toastIsDevelop()
        }
        viewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.toastIsDisabled()
        }
        viewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.toastScreenIsDisabled()
        }
        viewCommands.afterApply(command)
    }

    /**
     * errorLoad follows the same pattern as toast: ErrorLoadCommand for text and ErrorLoad1Command
     * for an Int id, both tagged "errorLoad".
     */
    override fun errorLoad(message: String) {
        val command = ErrorLoadCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.errorLoad(message)
        }
        viewCommands.afterApply(command)
    }

    override fun errorLoad(resId: Int) {
        val command = ErrorLoad1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.errorLoad(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * startLoading and stopLoading have different command classes and tags, so one never replaces
     * the other in the queue; see StartLoadingCommand for the effect on replay order.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.startLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.stopLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * initListeners, initViews and initBottomBar each stay queued, so every view that attaches
     * later gets them applied again, in the order they were last called.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.initListeners()
        }
        viewCommands.afterApply(command)
    }

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.initViews()
        }
        viewCommands.afterApply(command)
    }

    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.initBottomBar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three alertDisconnected overloads map to AlertDisconnectedCommand,
     * AlertDisconnected1Command and AlertDisconnected2Command; the action lambda stays referenced
     * by the queued command.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.alertDisconnected(action)
        }
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(message: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.alertDisconnected(message, action)
        }
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(resId: Int, action: () -> Unit) {
        val command = AlertDisconnected2Command(resId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.alertDisconnected(resId, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * msg and action are stored in the command's msg and unit fields, and apply hands them back in
     * that same order.
     */
    override fun alertRemove(msg: String, action: () -> Unit) {
        val command = AlertRemoveCommand(msg, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.alertRemove(msg, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * argLoad takes no arguments, so a replay repeats the call exactly as first made.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.argLoad()
        }
        viewCommands.afterApply(command)
    }

    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        // The command is delivered only to views attached now and is never queued, so it keeps no
        // reference to the passed activity. It shares the tag "gotoShowImage" with the path overload.
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.gotoShowImage(activity, uri)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the Uri overload, this one uses AddToEndSingleStrategy, so the path request is kept
     * in the queue and replayed to a view that attaches later.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.gotoShowImage(activity, path)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Queued like the other AddToEndSingleStrategy calls, so gotoResignIn is repeated for a view
     * that attaches after it was issued.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.gotoResignIn()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Every command is an inner class, so each instance also holds a reference to this view state
     * object; apply just calls the matching view method with the stored arguments.
     */
    inner class GotoResignInCommand : ViewCommand<DealContractorActivityView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealContractorActivityView) {
            view.gotoResignIn()
        }
    }

    /**
     * The tag matches GotoShowImageCommand's; it is the strategy class, not the tag, that makes
     * the two image overloads behave differently.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String):ViewCommand<DealContractorActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.gotoShowImage(activity, path)
        }
    }
    /**
     * SkipStrategy is what keeps this command out of the queue, so nothing it stores outlives the
     * call.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri):ViewCommand<DealContractorActivityView>("gotoShowImage", SkipStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }
    inner class ArgLoadCommand :  ViewCommand<DealContractorActivityView>("argLoad", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.argLoad()
        }
    }


    /**
     * The constructor values become read-only properties that apply passes back unchanged to
     * alertRemove.
     */
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) : ViewCommand<DealContractorActivityView> ("alertRemove", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.alertRemove(msg, unit)
        }

    }

    /**
     * Takes the Int overload's resource id; all three alertDisconnected command classes share the
     * tag "alertDisconnected".
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) : ViewCommand<DealContractorActivityView> ("alertDisconnected", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.alertDisconnected(id, unit)
        }

    }

    /**
     * Carries the String message for the two-argument alertDisconnected(message, action) overload.
     */
    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) : ViewCommand<DealContractorActivityView> ("alertDisconnected", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.alertDisconnected(msg, unit)
        }

    }
    /**
     * Holds only the action, for the alertDisconnected overload that takes no message.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<DealContractorActivityView> ("alertDisconnected", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.alertDisconnected(unit)
        }

    }

    /**
     * The three init commands carry no data, only their tag and strategy.
     */
    inner class InitBottomBarCommand : ViewCommand<DealContractorActivityView> ("initBottomBar", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.initBottomBar()
        }

    }

    inner class InitViewsCommand : ViewCommand<DealContractorActivityView> ("initViews", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.initViews()
        }

    }

    inner class InitListenersCommand : ViewCommand<DealContractorActivityView> ("initListeners", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.initListeners()
        }

    }

    /**
     * Paired with StartLoadingCommand, but kept as a separate queue entry with its own tag.
     */
    inner class StopLoadingCommand : ViewCommand<DealContractorActivityView> ("stopLoading", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.stopLoading()
        }

    }

    /**
     * Each new StartLoadingCommand is added at the end. Example: start, stop, start leaves stop
     * then start in the queue, so a newly attached view replays stopLoading then startLoading and
     * ends up loading.
     */
    inner class StartLoadingCommand : ViewCommand<DealContractorActivityView> ("startLoading", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.startLoading()
        }

    }

    /**
     * Holds the Int argument of errorLoad under the field name id.
     */
    inner class ErrorLoad1Command(val id: Int) : ViewCommand<DealContractorActivityView> ("errorLoad", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.errorLoad(id)
        }

    }

    /**
     * Holds the text argument of errorLoad under the field name string.
     */
    inner class ErrorLoadCommand(val string: String) : ViewCommand<DealContractorActivityView> ("errorLoad", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.errorLoad(string)
        }

    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<DealContractorActivityView> ("toastScreenIsDisabled", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.toastScreenIsDisabled()
        }

    }

    /**
     * Like ToastIsDevelopCommand and ToastScreenIsDisabledCommand, this argument-free toast is
     * replayed exactly as first made.
     */
    inner class ToastIsDisabledCommand : ViewCommand<DealContractorActivityView> ("toastIsDisabled", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.toastIsDisabled()
        }

    }

    inner class ToastIsDevelopCommand : ViewCommand<DealContractorActivityView> ("toastIsDevelop", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.toastIsDevelop()
        }

    }

    /**
     * Holds the Int toast argument; apply picks the Int overload because id is typed Int.
     */
    inner class Toast1Command(val id: Int) : ViewCommand<DealContractorActivityView> ("toast", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.toast(id)
        }

    }

    /**
     * The String-typed field makes apply resolve to toast(String) rather than the Int overload.
     */
    inner class ToastCommand(val string: String) : ViewCommand<DealContractorActivityView> ("toast", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.toast(string)
        }

    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<DealContractorActivityView> ("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.showSomethingHappenedWrongMessage()
        }

    }

    /**
     * All four values are stored, including the nulls, and applied in the order the view method
     * declares them.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<DealContractorActivityView> ("showMessage", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.showMessage(message, title, color, duration)
        }

    }

    /**
     * The stored function type matches the view method's parameter, so replay passes the same
     * function object, not a copy.
     */
    inner class StartSignInActivityCommand(val start: (activity: AppCompatActivity, fragmentContainerId: Int, lang: String) -> Unit, val theme: Int, val language: String) : ViewCommand<DealContractorActivityView> ("startSignInActivity", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.startSignInActivity(start, theme, language)
        }

    }

    inner class FinishWithSuccessCommand : ViewCommand<DealContractorActivityView> ("finishWithSuccess", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.finishWithSuccess()
        }

    }

    /**
     * The only finish command that carries data; the stored code is reused on every replay.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<DealContractorActivityView> ("finishActivityWithCode", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.finishActivityWithCode(code)
        }

    }

    /**
     * FinishActivityCommand and FinishWithSuccessCommand are separate classes with separate tags,
     * so each is queued on its own.
     */
    inner class FinishActivityCommand : ViewCommand<DealContractorActivityView> ("finishActivity", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.finishActivity()
        }

    }

    /**
     * Argument-free commands such as this one carry nothing but their tag and strategy, so
     * replaying one repeats the call exactly.
     */
    inner class HideOfferItemMenuCommand : ViewCommand<DealContractorActivityView> ("hideOfferItemMenu", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.hideOfferItemMenu()
        }

    }

    /**
     * Mirrors HideOfferItemMenuCommand, but for the tender menu method.
     */
    inner class HideTenderItemMenuCommand : ViewCommand<DealContractorActivityView> ("hideTenderItemMenu", AddToEndSingleStrategy::class.java){
        override fun apply(view: DealContractorActivityView) {
            view.hideTenderItemMenu()
        }

    }
}
