/*
 * Records each call a presenter makes on ReadQrActivityView, forwards it to the views that are
 * attached now, and keeps it so Moxy can replay it to views that attach later. Each override wraps
 * its arguments in a command object and passes it to viewCommands.beforeApply. It then returns
 * early if no view is attached; otherwise it calls the same method on every attached view and
 * finally calls afterApply. Every command uses AddToEndSingleStrategy, so the queue holds at most
 * one command of each class: a new one removes the older command of the same class and goes to the
 * end. When a view attaches, the base class replays the queue by calling each command's apply in
 * order.
 */
package com.alsavo.auction.view.qr

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Moxy finds the view state by the "$$State" suffix on the view's name
class `ReadQrActivityView$$State`: MvpViewState<ReadQrActivityView>(), ReadQrActivityView{
    /**
     * This override shows the order every method below follows: queue the command, check for
     * views, deliver, then let the strategy run its after-step.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        // beforeApply puts the command in the queue under its strategy. It must run before the
        // hasNotView check, or calls made while no view is attached would be lost.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and afterApply is skipped. The command is
        // already queued, so it is applied once a view attaches.
        if(hasNotView()) return

        // Attached views get the call directly, not through the command's apply; apply is used
        // only for replay.
        views.forEach { it.finishActivity() }

        // afterApply gives the strategy a second look at the queue after delivery;
        // AddToEndSingleStrategy makes no change here.
        viewCommands.afterApply(command)
    }

    /**
     * Replays finishActivity on a view that attaches after the call. The command stays queued
     * until another command of the same class replaces it, so each later attach receives it again.
     */
    inner class FinishActivityCommand: ViewCommand<ReadQrActivityView>("finishActivity", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.finishActivity()
        }
    }


    /**
     * Only the latest code survives in the queue. Example: calling with 1 and then with 2 removes
     * the command holding 1, and a later view is replayed with 2.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.finishActivityWithCode(code) }

        viewCommands.afterApply(command)
    }

    /**
     * code is fixed when the command is built, so replay passes the value from the original call,
     * not a current one.
     */
    inner class FinishActivityWithCodeCommand(val code:Int):
        ViewCommand<ReadQrActivityView>("finishActivityWithCode", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.finishActivityWithCode(code)
        }
    }


    /**
     * FinishWithSuccessCommand is a separate class from FinishActivityCommand, so both can sit in
     * the queue together and replay in the order they were added.
     */
    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.finishWithSuccess() }

        viewCommands.afterApply(command)
    }

    inner class FinishWithSuccessCommand(): ViewCommand<ReadQrActivityView>("finishWithSuccess", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.finishWithSuccess()
        }
    }



    /**
     * The start lambda, theme and language are stored unchanged and handed to the view; this class
     * never calls start itself.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, Int, String) -> Unit,
        theme: Int,
        language: String
    ) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.startSignInActivity(start, theme, language)}

        viewCommands.afterApply(command)
    }

    /**
     * The stored lambda keeps whatever it captured for as long as this command stays queued.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String):
        ViewCommand<ReadQrActivityView>("startSignInActivity", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.startSignInActivity(start,theme,language)
        }
    }



    /**
     * title, color and duration may be null and are forwarded as null. Two messages in a row leave
     * only the second in the queue, so a view that attaches later sees just that one.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showMessage(message,title,color,duration) }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?): ViewCommand<ReadQrActivityView>("showMessage", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.showMessage(message,title,color,duration)
        }
    }



    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach{it.showSomethingHappenedWrongMessage()}

        viewCommands.afterApply(command)
    }

    /**
     * Has no fields, so a repeated call only moves the single queued instance to the end of the
     * queue.
     */
    inner class ShowSomethingHappenedWrongMessageCommand:
        ViewCommand<ReadQrActivityView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }



    override fun toast(text: String) {
        val command = ToastCommand(text)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.toast(text) }

        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val string: String):
        ViewCommand<ReadQrActivityView>("toast", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.toast(string)
        }

    }




    /**
     * toast(Int) uses Toast1Command while toast(String) uses ToastCommand. Both carry the tag
     * "toast", but the strategy matches by class, so a queued text toast and a queued resource
     * toast both survive and both replay.
     */
    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.toast(id) }

        viewCommands.afterApply(command)
    }

    inner class Toast1Command(val id: Int):
        ViewCommand<ReadQrActivityView>("toast", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.toast(id)
        }
    }



    /**
     * toastIsDevelop, toastIsDisabled and toastScreenIsDisabled each have their own command class,
     * so one of each can wait in the queue at the same time.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.toastIsDevelop() }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDevelopCommand(): ViewCommand<ReadQrActivityView>("toastIsDevelop", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.toastIsDevelop()
        }
    }



    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.toastIsDisabled() }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDisabledCommand(): ViewCommand<ReadQrActivityView>("toastIsDisabled", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.toastIsDisabled()
        }
    }



    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.toastScreenIsDisabled() }

        viewCommands.afterApply(command)
    }

    inner class ToastScreenIsDisabledCommand(): ViewCommand<ReadQrActivityView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.toastScreenIsDisabled()
        }
    }



    override fun errorLoad(text: String) {
        val command = ErrorLoadCommand(text)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.errorLoad(text) }

        viewCommands.afterApply(command)
    }

    inner class ErrorLoadCommand(val string: String):
        ViewCommand<ReadQrActivityView>("errorLoad", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.errorLoad(string)
        }
    }



    /**
     * Like toast, the Int overload has its own class, ErrorLoad1Command. A string error and a
     * resource-id error therefore do not replace each other in the queue.
     */
    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.errorLoad(id) }

        viewCommands.afterApply(command)
    }

    inner class ErrorLoad1Command(val id: Int):
            ViewCommand<ReadQrActivityView>("errorLoad", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.errorLoad(id)
        }
    }



    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.startLoading() }

        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand(): ViewCommand<ReadQrActivityView>("startLoading", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.startLoading()
        }
    }



    /**
     * Starting and stopping use different classes, so the replayed state depends on queue order.
     * Example: startLoading, stopLoading, startLoading leaves the queue as StopLoading then
     * StartLoading, because the second start removes the first. A view attaching then stops and
     * then starts loading, ending up loading.
     */
    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.stopLoading() }

        viewCommands.afterApply(command)
    }

    inner class StopLoadingCommand(): ViewCommand<ReadQrActivityView>("stopLoading", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.stopLoading()
        }
    }



    /**
     * initListeners, initViews and initBottomBar stay queued after they run. A view that attaches
     * later, for example a re-created one, has them applied again in queue order.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.initListeners() }

        viewCommands.afterApply(command)
    }

    inner class InitListenersCommand(): ViewCommand<ReadQrActivityView>("initListeners", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.initListeners()
        }
    }



    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.initViews() }

        viewCommands.afterApply(command)
    }

    inner class InitViewsCommand():
        ViewCommand<ReadQrActivityView>("initViews", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.initViews()
        }
    }



    override fun initBottomBar() {
        val command =InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.initBottomBar() }

        viewCommands.afterApply(command)
    }

    inner class InitBottomBarCommand():
        ViewCommand<ReadQrActivityView>("initBottomBar", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.initBottomBar()
        }
    }



    /**
     * The action is stored in the command and passed to the view; this class never runs it.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.alertDisconnected(action) }

        viewCommands.afterApply(command)
    }

    /**
     * unit holds the caller's action unchanged for replay.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit):
        ViewCommand<ReadQrActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.alertDisconnected(unit)
        }
    }




    /**
     * The message overload has its own class, AlertDisconnected1Command, so it does not replace a
     * queued call of the action-only overload.
     */
    override fun alertDisconnected(message: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(message, action)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.alertDisconnected(message, action) }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit):
        ViewCommand<ReadQrActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.alertDisconnected(msg, unit)
        }
    }




    /**
     * A third class, AlertDisconnected2Command, so one alert of each of the three overloads can
     * wait in the queue, each replaying with its own stored action.
     */
    override fun alertDisconnected(id: Int, action: () -> Unit) {
        val command = AlertDisconnected2Command(id, action)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.alertDisconnected(id, action) }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit):
        ViewCommand<ReadQrActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.alertDisconnected(id, unit)
        }
    }



    /**
     * The message and action are kept together, so replay shows the same text with the same action
     * attached.
     */
    override fun alertRemove(message: String, action: () -> Unit) {
        val command = AlertRemoveCommand(message, action)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach{it.alertRemove(message, action)}

        viewCommands.afterApply(command)
    }

    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit):
        ViewCommand<ReadQrActivityView>("alertRemove", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.alertRemove(msg, unit)
        }
    }



    /**
     * Takes no arguments, so repeated calls leave a single queued command.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.argLoad() }

        viewCommands.afterApply(command)
    }

    inner class ArgLoadCommand():
        ViewCommand<ReadQrActivityView>("argLoad", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.argLoad()
        }
    }



    /**
     * The activity passed at call time is stored and used on replay, even for a view that attaches
     * later. It is not taken from the attached view.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach{it.gotoShowImage(activity,uri)}

        viewCommands.afterApply(command)
    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri):
        ViewCommand<ReadQrActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.gotoShowImage(activity,uri)
        }
    }



    /**
     * The path overload uses GotoShowImage1Command, so a queued Uri request and a queued path
     * request do not replace each other.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach{it.gotoShowImage(activity, path)}

        viewCommands.afterApply(command)
    }

    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String):
        ViewCommand<ReadQrActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.gotoShowImage(activity, path)
        }
    }



    /**
     * Follows the same order as the other overrides: queue, check for views, deliver, then
     * afterApply.
     */
    override fun gotoResignIn() {
        val cmd = GotoResignInCommand()
        viewCommands.beforeApply(cmd)

        if(hasNotView()) return

        views.forEach{it.gotoResignIn()}

        viewCommands.afterApply(cmd)
    }

    inner class GotoResignInCommand():
        ViewCommand<ReadQrActivityView>("gotoResignIn", AddToEndSingleStrategy::class.java){
        override fun apply(view: ReadQrActivityView) {
            view.gotoResignIn()
        }
    }

}
