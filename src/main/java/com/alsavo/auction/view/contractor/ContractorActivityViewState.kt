/*
 * Records every call made on the contractor screen's view as a command object, so that the calls
 * reach the views attached now and also any view that attaches later. Each override builds a
 * command and passes it to viewCommands.beforeApply, which queues it under AddToEndSingleStrategy.
 * It then returns early if no view is attached; otherwise it forwards the call to every attached
 * view and finally calls viewCommands.afterApply. When a view attaches later, Moxy replays the
 * queued commands through each command's apply method, which makes the same call on that view.
 * Overloaded methods share a tag string, but each overload gets its own command class, such as
 * ToastCommand and Toast1Command.
 */
package com.alsavo.auction.view.contractor

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Stands in for the real view as the presenter's viewState. Calls made through it are queued here
 * as well as forwarded, so the caller never has to check whether a view is attached.
 */
class `ContractorActivityView$$State` : MvpViewState<ContractorActivityView>(),
    ContractorActivityView {

    /**
     * This is the pattern for every override below. The command is queued before the hasNotView
     * check, so a call made while the screen is detached is not lost and waits for the next
     * attach. afterApply runs only when the call actually reached a view.
     */
    override fun finishActivity(){
        val command = FinishActivityCommand()
        // Under AddToEndSingleStrategy, beforeApply removes any earlier FinishActivityCommand from
        // the queue and appends this one, so repeated calls leave a single entry.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and the command stays queued for replay;
        // afterApply is skipped because nothing ran.
        if (hasNotView()) return

        // views can hold several attached views; each one receives the same call in turn.
        views.forEach { it.finishActivity() }

        // Runs after delivery so the strategy can adjust the queue once the command has executed.
        // With this strategy the command stays queued, so it is replayed on every later attach.
        viewCommands.afterApply(command)
    }

    /**
     * Replays finishActivity on a view that attaches after the command was queued; the tag given
     * to ViewCommand is the method name.
     */
    class FinishActivityCommand : ViewCommand<ContractorActivityView>("finishActivity", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.finishActivity()
        }
    }

    /**
     * The code is captured in the command so that a replay passes the same value. Calling with
     * code 1 and then code 2 replaces the queued command, so a view attaching later sees only 2.
     */
    override fun finishActivityWithCode(code: Int){
        val command = FinishActivityWithCodeCommand(code = code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.finishActivityWithCode(code) }

        viewCommands.afterApply(command)
    }

    class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<ContractorActivityView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    override fun finishWithSuccess(){
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.finishWithSuccess() }

        viewCommands.afterApply(command)
    }

    class FinishWithSuccessCommand : ViewCommand<ContractorActivityView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.finishWithSuccess()
        }
    }

    /**
     * The start lambda, theme and language are stored in the command unchanged, so a replay hands
     * the view the same lambda instance; nothing here invokes it.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String){
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startSignInActivity(start, theme, language) }

        viewCommands.afterApply(command)
    }

    class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) : ViewCommand<ContractorActivityView>("startSignInActivity", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * A null title, color or duration is queued and forwarded as null; nothing here replaces it
     * with a default.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?){
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(message, title, color, duration) }

        viewCommands.afterApply(command)
    }

    class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<ContractorActivityView>("showMessage", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }

    override fun showSomethingHappenedWrongMessage(){
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSomethingHappenedWrongMessage() }

        viewCommands.afterApply(command)
    }

    class ShowSomethingHappenedWrongMessageCommand : ViewCommand<ContractorActivityView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Worked case: toast("a") followed by toast("b") while detached leaves only ToastCommand("b")
     * queued, so the view receives a single toast("b") on attach.
     */
    override fun toast(text: String){
        val command = ToastCommand(text = text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toast(text) }

        viewCommands.afterApply(command)
    }

    class ToastCommand(val text: String) : ViewCommand<ContractorActivityView>("toast", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.toast(text)
        }
    }

    /**
     * Uses its own class, Toast1Command, separate from ToastCommand. A queued text toast and a
     * queued resource toast therefore do not replace each other, even though both carry the tag
     * "toast".
     */
    override fun toast(id: Int){
        val command = Toast1Command(id = id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toast(id) }

        viewCommands.afterApply(command)
    }

    class Toast1Command(val id: Int) : ViewCommand<ContractorActivityView>("toast", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.toast(id)
        }
    }

    override fun toastIsDevelop(){
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastIsDevelop() }

        viewCommands.afterApply(command)
    }

    class ToastIsDevelopCommand : ViewCommand<ContractorActivityView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.toastIsDevelop()
        }
    }

    override fun toastIsDisabled(){
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastIsDisabled() }

        viewCommands.afterApply(command)
    }

    class ToastIsDisabledCommand : ViewCommand<ContractorActivityView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.toastIsDisabled()
        }
    }

    override fun toastScreenIsDisabled(){
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastScreenIsDisabled() }

        viewCommands.afterApply(command)
    }

    class ToastScreenIsDisabledCommand : ViewCommand<ContractorActivityView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    override fun errorLoad(text: String){
        val command = ErrorLoadCommand(text = text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.errorLoad(text) }

        viewCommands.afterApply(command)
    }

    class ErrorLoadCommand(val text: String) : ViewCommand<ContractorActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.errorLoad(text)
        }
    }

    /**
     * As with toast, the Int overload has its own class, ErrorLoad1Command, so it is queued
     * independently of a text errorLoad.
     */
    override fun errorLoad(id: Int){
        val command = ErrorLoad1Command(id = id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.errorLoad(id) }

        viewCommands.afterApply(command)
    }

    class ErrorLoad1Command(val id: Int) : ViewCommand<ContractorActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.errorLoad(id)
        }
    }

    /**
     * StartLoadingCommand and StopLoadingCommand are different classes, so neither removes the
     * other. After startLoading then stopLoading, both stay queued, and a view attaching later
     * receives startLoading followed by stopLoading. Calling startLoading again moves its command
     * to the end, after the stop.
     */
    override fun startLoading(){
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startLoading() }

        viewCommands.afterApply(command)
    }

    class StartLoadingCommand : ViewCommand<ContractorActivityView>("startLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.startLoading()
        }
    }

    override fun stopLoading(){
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.stopLoading() }

        viewCommands.afterApply(command)
    }

    class StopLoadingCommand : ViewCommand<ContractorActivityView>("stopLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.stopLoading()
        }
    }

    /**
     * Queued like any other call, so a view attaching later receives initListeners again during
     * replay.
     */
    override fun initListeners(){
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initListeners() }

        viewCommands.afterApply(command)
    }

    class InitListenersCommand : ViewCommand<ContractorActivityView>("initListeners", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.initListeners()
        }
    }

    override fun initViews(){
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initViews() }

        viewCommands.afterApply(command)
    }

    class InitViewsCommand : ViewCommand<ContractorActivityView>("initViews", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.initViews()
        }
    }

    override fun initBottomBar(){
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initBottomBar() }

        viewCommands.afterApply(command)
    }

    class InitBottomBarCommand : ViewCommand<ContractorActivityView>("initBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.initBottomBar()
        }
    }

    /**
     * The three alertDisconnected overloads use three command classes, so each overload keeps only
     * its own latest entry. The callback is stored and passed on, never invoked here.
     */
    override fun alertDisconnected(unit: () -> Unit){
        val command = AlertDisconnectedCommand(unit = unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alertDisconnected(unit) }

        viewCommands.afterApply(command)
    }

    class AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<ContractorActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.alertDisconnected(unit)
        }
    }

    override fun alertDisconnected(msg: String, unit: () -> Unit){
        val command = AlertDisconnected1Command(msg, unit = unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alertDisconnected(msg, unit) }

        viewCommands.afterApply(command)
    }

    class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) : ViewCommand<ContractorActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.alertDisconnected(msg, unit)
        }
    }

    override fun alertDisconnected(id: Int, unit: () -> Unit){
        val command = AlertDisconnected2Command(id = id, unit = unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alertDisconnected(id, unit) }

        viewCommands.afterApply(command)
    }

    class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) : ViewCommand<ContractorActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.alertDisconnected(id, unit)
        }
    }

    /**
     * The message and callback are kept together in one command, so a replay shows the latest
     * message with the callback supplied alongside it.
     */
    override fun alertRemove(msg: String, unit: () -> Unit){
        val command = AlertRemoveCommand(msg, unit = unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alertRemove(msg, unit) }

        viewCommands.afterApply(command)
    }

    class AlertRemoveCommand(val msg: String, val unit: () -> Unit) : ViewCommand<ContractorActivityView>("alertRemove", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.alertRemove(msg, unit)
        }
    }

    override fun argLoad(){
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.argLoad() }

        viewCommands.afterApply(command)
    }

    class ArgLoadCommand : ViewCommand<ContractorActivityView>("argLoad", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.argLoad()
        }
    }

    /**
     * The Uri and String overloads are queued separately, as GotoShowImageCommand and
     * GotoShowImage1Command. The activity is forwarded as an argument next to the view, not taken
     * from it.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri){
        val command = GotoShowImageCommand(activity, uri = uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.gotoShowImage(activity, uri) }

        viewCommands.afterApply(command)
    }

    class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<ContractorActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String){
        val command = GotoShowImage1Command(activity, path = path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.gotoShowImage(activity, path) }

        viewCommands.afterApply(command)
    }

    class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<ContractorActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Takes no arguments, so every queued GotoResignInCommand is identical, and repeated calls
     * collapse to one queued entry.
     */
    override fun gotoResignIn(){
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.gotoResignIn() }

        viewCommands.afterApply(command)
    }

    class GotoResignInCommand : ViewCommand<ContractorActivityView>("gotoResignIn", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContractorActivityView) {
            view.gotoResignIn()
        }
    }
}
