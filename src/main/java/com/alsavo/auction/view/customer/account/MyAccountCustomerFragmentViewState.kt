/*
 * Records each presenter call on the customer account view as a command and delivers it to every
 * attached view, so a view that attaches later can be brought up to date. Each override builds its
 * command and passes it to viewCommands.beforeApply, which applies the command's strategy to the
 * queue. It then returns early if no view is attached; otherwise it calls the same method on each
 * view and finishes with afterApply. AddToEndSingleStrategy commands stay queued for replay, while
 * the two SkipStrategy image commands never enter the queue.
 */
package com.alsavo.auction.view.customer.account

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface itself, so every call the presenter makes lands here first; real
 * views receive calls only through these override bodies and through the queued commands' apply.
 */
class `MyAccountCustomerFragmentView$$State` : MvpViewState<MyAccountCustomerFragmentView>() ,MyAccountCustomerFragmentView {

    /**
     * Worked case: showProfile(A) with no view attached queues ShowProfileCommand(A). A later
     * showProfile(B) removes that entry, because AddToEndSingleStrategy matches by command class,
     * and appends ShowProfileCommand(B), so an attaching view is shown only B.
     */
    override fun showProfile(entity: ContractorProfileEntity) {
        val command=ShowProfileCommand(entity)
        // Recording must come before the hasNotView check; swapping them would lose every call
        // made while no view is attached, since the method would return before the queue saw the
        // command.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply; a queued command simply waits in viewCommands
        // until a view attaches.
        if (hasNotView()) return
        // Every attached view gets the call, and each receives the same entity reference.
        views.forEach { it.showProfile(entity) }
        // For AddToEndSingleStrategy afterApply leaves the queue unchanged, so the command stays
        // stored and is replayed to a view instance that attaches later.
        viewCommands.afterApply(command)
    }

    /**
     * Queued like the other calls, so a view attaching after this call still receives
     * finishActivity during replay.
     */
    override fun finishActivity() {
        val command=FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.finishActivity() }
        viewCommands.afterApply(command)
    }

    /**
     * Each call builds a new FinishActivityWithCodeCommand, and a newer one replaces the older
     * queued entry.
     */
    override fun finishActivityWithCode(code: Int) {
        val command=FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.finishActivityWithCode(code) }
        viewCommands.afterApply(command)
    }

    override fun finishWithSuccess() {
        val command=FinishWithSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.finishWithSuccess() }
        viewCommands.afterApply(command)
    }

    /**
     * The start lambda, theme and language are stored in StartSignInActivityCommand and passed
     * unchanged to each view; the lambda stays referenced for as long as the command sits in the
     * queue.
     */
    override fun startSignInActivity(
        start: (activity: AppCompatActivity, code: Int, mode: String) -> Unit,
        theme: Int, language: String
    ) {
        val command=StartSignInActivityCommand(start,theme,language)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startSignInActivity(start,theme,language) }
        viewCommands.afterApply(command)
    }

    /**
     * The nullable title, color and duration are forwarded as they are, nulls included; no
     * defaults are chosen here.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command=ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessage(message, title, color, duration) }
        viewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command=ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSomethingHappenedWrongMessage() }
        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command=ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Toast1Command is a different class from ToastCommand, so a String toast and an Int toast can
     * both stay queued at once; only a repeat of the same overload replaces its earlier entry.
     */
    override fun toast(id: Int) {
        val command=Toast1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toast(id) }
        viewCommands.afterApply(command)
    }

    override fun toastIsDevelop() {
        val command=ToastIsDevelopCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toastIsDevelop() }
        viewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command=ToastIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toastIsDisabled()}
        viewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command=ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toastScreenIsDisabled() }
        viewCommands.afterApply(command)
    }

    override fun errorLoad(message: String) {
        val command=ErrorLoadCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.errorLoad(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Same pairing as toast: ErrorLoadCommand and ErrorLoad1Command are separate classes, so a
     * String error and an Int error can both be queued together.
     */
    override fun errorLoad(id: Int) {
        val command=ErrorLoad1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.errorLoad(id) }
        viewCommands.afterApply(command)

    }

    /**
     * Worked case: while detached, startLoading, stopLoading, startLoading leaves the queue
     * holding stop and then start. The repeated start removes its earlier entry and is re-added at
     * the end, so replay ends with startLoading.
     */
    override fun startLoading() {
        val command=StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startLoading() }
        viewCommands.afterApply(command)
    }

    override fun stopLoading() {
        val command=StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.stopLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * Because this stays queued, initListeners is applied again to any new view instance that
     * attaches later, not only to the first one.
     */
    override fun initListeners() {
        val command=InitListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.initListeners() }
        viewCommands.afterApply(command)
    }

    override fun initViews() {
        val command=InitViewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.initViews() }
        viewCommands.afterApply(command)
    }

    override fun initBottomBar() {
        val command=InitBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.initBottomBar() }
        viewCommands.afterApply(command)
    }

    /**
     * The three alertDisconnected overloads map to three command classes that share one tag
     * string. Since this strategy matches by class rather than by tag, each overload keeps its own
     * latest entry and holds its action lambda until replaced.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command=AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.alertDisconnected(action) }
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(message: String, action: () -> Unit) {
        val command=AlertDisconnected1Command(message,action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.alertDisconnected(message,action) }
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(id: Int, action: () -> Unit) {
        val command=AlertDisconnected2Command(id,action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.alertDisconnected(id,action) }
        viewCommands.afterApply(command)
    }

    /**
     * A newer alertRemove call replaces a queued AlertRemoveCommand, dropping the older message
     * and action together.
     */
    override fun alertRemove(msg: String, action: () -> Unit) {
        val command=AlertRemoveCommand(msg,action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.alertRemove(msg,action) }
        viewCommands.afterApply(command)
    }

    /**
     * argLoad carries no arguments, so repeated calls collapse into a single queued entry.
     */
    override fun argLoad() {
        val command=ArgLoadCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.argLoad() }
        viewCommands.afterApply(command)
    }

    /**
     * The activity passed in is handed only to the views attached now; the command is not queued.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command=GotoShowImageCommand(activity,uri)
        viewCommands.beforeApply(command)
        // With no view attached the call is simply dropped, because SkipStrategy stored nothing
        // before this return.
        if (hasNotView()) return
        views.forEach { it.gotoShowImage(activity,uri) }
        viewCommands.afterApply(command)
    }

    /**
     * GotoShowImage1Command and GotoShowImageCommand are separate classes; neither is kept in the
     * queue for replay.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command=GotoShowImage1Command(activity,path)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.gotoShowImage(activity,path) }
        viewCommands.afterApply(command)
    }

    /**
     * Queued like the other calls, so a view attaching later still receives gotoResignIn on
     * replay.
     */
    override fun gotoResignIn() {
        val command=GotoResignInCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.gotoResignIn() }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class passes its method name as the tag and its strategy class to ViewCommand;
     * that strategy decides in beforeApply how the command enters or leaves the queue.
     */
    inner class GotoResignInCommand:ViewCommand<MyAccountCustomerFragmentView>(
        "gotoResignIn", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.gotoResignIn()
        }
    }

    /**
     * Under SkipStrategy beforeApply leaves the queue untouched, so this command lives only for
     * the duration of the gotoShowImage call that built it.
     */
    inner class  GotoShowImage1Command(val activity: FragmentActivity, val path: String):ViewCommand<MyAccountCustomerFragmentView>(
        "gotoShowImage", SkipStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.gotoShowImage(activity,path)
        }
    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri):ViewCommand<MyAccountCustomerFragmentView>(
        "gotoShowImage", SkipStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.gotoShowImage(activity,uri)
        }
    }

    inner class ArgLoadCommand:ViewCommand<MyAccountCustomerFragmentView>(
        "argLoad", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.argLoad()
        }
    }

    /**
     * As an inner class, each command also keeps a reference to this state object. apply never
     * invokes unit itself; it only hands it to view.alertRemove.
     */
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) : ViewCommand<MyAccountCustomerFragmentView>(
        "alertRemove", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.alertRemove(msg,unit)
        }
    }

    /**
     * apply passes id and unit straight back to the Int overload, so replay reaches the same
     * overload the presenter originally called.
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) : ViewCommand<MyAccountCustomerFragmentView>(
        "alertDisconnected", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.alertDisconnected(id,unit)
        }
    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) : ViewCommand<MyAccountCustomerFragmentView>(
        "alertDisconnected", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.alertDisconnected(msg,unit)
        }
    }

    inner class  AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<MyAccountCustomerFragmentView>(
        "alertDisconnected", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    inner class  InitBottomBarCommand: ViewCommand<MyAccountCustomerFragmentView>(
        "initBottomBar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.initBottomBar()
        }
    }

    inner class  InitViewsCommand: ViewCommand<MyAccountCustomerFragmentView>(
        "initViews", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.initViews()
        }
    }

    inner class  InitListenersCommand: ViewCommand<MyAccountCustomerFragmentView>(
        "initListeners", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.initListeners()
        }
    }

    inner class  StopLoadingCommand: ViewCommand<MyAccountCustomerFragmentView>(
        "stopLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.stopLoading()
        }
    }

    inner class  StartLoadingCommand:ViewCommand<MyAccountCustomerFragmentView>(
        "startLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.startLoading()
        }
    }

    /**
     * The stored Int selects errorLoad(Int) in apply, matching the overload that built this
     * command.
     */
    inner class ErrorLoad1Command(val id: Int) : ViewCommand<MyAccountCustomerFragmentView>(
        "errorLoad", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.errorLoad(id)
        }
    }

    inner class ErrorLoadCommand(val string: String):ViewCommand<MyAccountCustomerFragmentView>(
        "errorLoad", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.errorLoad(string)
        }
    }

    inner class  ToastScreenIsDisabledCommand: ViewCommand<MyAccountCustomerFragmentView>(
        "toastScreenIsDisabled", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class  ToastIsDisabledCommand: ViewCommand<MyAccountCustomerFragmentView>(
        "toastIsDisabled", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.toastIsDisabled()
        }
    }

    inner class  ToastIsDevelopCommand: ViewCommand<MyAccountCustomerFragmentView>(
        "toastIsDevelop", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.toastIsDevelop()
        }
    }

    inner class Toast1Command(val id: Int) : ViewCommand<MyAccountCustomerFragmentView>(
        "toast", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.toast(id)
        }
    }

    inner class ToastCommand(val string: String):ViewCommand<MyAccountCustomerFragmentView>(
        "toast", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.toast(string)
        }
    }

    inner class  ShowSomethingHappenedWrongMessageCommand: ViewCommand<MyAccountCustomerFragmentView>(
        "showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Only the latest showMessage survives in the queue; a second call with different text removes
     * this command, so earlier messages are not replayed.
     */
    inner class ShowMessageCommand(
        val message: String, val title: String?,
        val color: Int?, val duration: Int?
    ):ViewCommand<MyAccountCustomerFragmentView>(
        "showMessage", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.showMessage(message,title,color,duration)
        }
    }

    /**
     * The start type names only two of its three parameters. Parameter names do not change a
     * Kotlin function type, so this still matches the override's start parameter.
     */
    inner class StartSignInActivityCommand(
        val start: (activity: AppCompatActivity, Int, mode: String) -> Unit,
        val theme: Int, val language: String
    ):ViewCommand<MyAccountCustomerFragmentView>(
        "startSignInActivity", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.startSignInActivity(start,theme,language)
        }
    }

    inner class FinishWithSuccessCommand: ViewCommand<MyAccountCustomerFragmentView>(
        "finishWithSuccess", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * Example: finishActivityWithCode(1) and then finishActivityWithCode(2) while detached leave
     * only the command with code 2 to replay.
     */
    inner class FinishActivityWithCodeCommand(val code: Int):ViewCommand<MyAccountCustomerFragmentView>(
        "finishActivityWithCode", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishActivityCommand:ViewCommand<MyAccountCustomerFragmentView>(
        "finishActivity", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * Stores the reference it was given, with no copy made here, so replay hands the view that
     * same object.
     */
    inner class ShowProfileCommand(val profileEntity: ContractorProfileEntity): ViewCommand<MyAccountCustomerFragmentView>(
        "showProfile", AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replay calls showProfile on the view with the stored entity, the same call a live
         * showProfile makes through the override above.
         */
        override fun apply(view: MyAccountCustomerFragmentView) {
            view.showProfile(profileEntity)
        }
    }

}
