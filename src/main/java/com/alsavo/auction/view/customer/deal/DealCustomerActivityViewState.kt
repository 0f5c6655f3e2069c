/*
 * Records each call made on the deal screen's view as a Moxy command and forwards it to the
 * attached views. Each override builds a command, passes it to viewCommands.beforeApply so
 * AddToEndSingleStrategy queues it, calls the same method on every attached view, then calls
 * afterApply. When no view is attached, the call stops after queuing, and the queued commands are
 * replayed to a view when it attaches, so calls made while the screen is absent are kept. The
 * inner command classes hold each call's arguments so that a replay repeats the call with the same
 * values.
 */
package com.alsavo.auction.view.customer.deal

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Plays two roles at once. As an MvpViewState it owns the attached views and the viewCommands
 * queue, and as a DealCustomerActivityView it accepts the same calls a real view would. The
 * methods inherited from BaseMvpView follow the same pattern as the two declared here.
 */
class `DealCustomerActivityView$$State` : MvpViewState<DealCustomerActivityView>(),
    DealCustomerActivityView {

    /**
     * Order matters here: beforeApply runs before the hasNotView check, so the command is stored
     * even when nothing is attached. If the two were swapped, calls made while the screen is
     * absent would be lost, and an attaching view would never get its tender menu hidden.
     */
    override fun hideTenderItemMenu() {
        val command = HideTenderItemMenuCommand()
        // AddToEndSingleStrategy removes any earlier HideTenderItemMenuCommand from the queue and
        // appends this one, so repeated calls leave a single entry at the end.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply. For this strategy afterApply does nothing, so the only
        // difference is that no view is called now.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call, in the iteration order of views.
        for (view in views) {
            view.hideTenderItemMenu()
        }

        // AddToEndSingleStrategy keeps the command queued after it runs, so a view that attaches
        // later, or attaches again, has the call replayed.
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same flow as hideTenderItemMenu. Because its command class is separate, hiding
     * the offer menu never displaces a queued tender-menu hide, and both are replayed.
     */
    override fun hideOfferItemMenu() {
        val command = HideOfferItemMenuCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideOfferItemMenu()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Declared in BaseMvpView. Because the command stays queued after it runs, a view that
     * attaches after this call also receives finishActivity during replay.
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
     * The code travels inside the command. A later call replaces the queued one whatever its code,
     * so calls with 1 and then 2 leave only code 2 to replay.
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
     * The start lambda, theme and language are stored together, so a replay passes the same lambda
     * and values to the view.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, Int, String) -> Unit,
        theme: Int,
        language: String
    ) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startSignInActivity(start, theme, language)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The nullable title, color and duration are stored as given. A newer showMessage replaces the
     * queued one even when its arguments differ.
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
     * The two toast overloads map to ToastCommand and Toast1Command, and the strategy compares
     * classes. So toast with text a and then text b leaves only the b command queued, while toast
     * with text a and then toast(5) keeps both, replayed in that order.
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toast(message)
        }

        viewCommands.afterApply(command)
    }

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

    /**
     * Each of the three fixed toasts has its own command class, so each keeps at most one queued
     * entry, independent of the others and of toast.
     */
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
     * errorLoad(message) and errorLoad(resId) use ErrorLoadCommand and ErrorLoad1Command. Both
     * share the errorLoad tag but differ in class, so one of each can be queued at the same time.
     */
    override fun errorLoad(message: String) {
        val command = ErrorLoadCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.errorLoad(message)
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
     * StartLoadingCommand and StopLoadingCommand are different classes, so both can be queued, and
     * the replay order sets the final state. Trace: startLoading, stopLoading, startLoading leaves
     * the queue as stop then start, because the last start removes the first one and appends
     * itself. A view attaching at that point ends in the loading state.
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
     * startLoading followed by stopLoading leaves the queue as start then stop, so a view
     * attaching later replays both and ends not loading.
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
     * Queued like every other call, so a view that attaches after this call, or re-attaches, has
     * initListeners replayed as well.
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
     * Replaces any earlier queued InitBottomBarCommand, so replay calls initBottomBar only once.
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
     * The three alertDisconnected overloads use three command classes. A plain alert, one with a
     * message and one with a resource id can therefore all sit in the queue. Each keeps its
     * onAction lambda, and replay passes that same lambda to the view.
     */
    override fun alertDisconnected(onAction: () -> Unit) {
        val command = AlertDisconnectedCommand(onAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(onAction)
        }

        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(message: String, onAction: () -> Unit) {
        val command = AlertDisconnected1Command(message, onAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(message, onAction)
        }

        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(resId: Int, onAction: () -> Unit) {
        val command = AlertDisconnected2Command(resId, onAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(resId, onAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The action is kept in AlertRemoveCommand and handed back unchanged on replay.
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
     * Takes no arguments, and repeated calls keep a single queued ArgLoadCommand.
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
     * The FragmentActivity argument is stored in the command along with the uri. Replay passes
     * that stored activity to the attaching view, not one taken from the view.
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
     * This is the path-based variant. GotoShowImage1Command is a separate class, so a path request
     * does not replace a queued uri request.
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
     * Repeated calls leave one GotoResignInCommand, which is replayed to views that attach later.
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
     * Each inner command stores one call's arguments and repeats the call in apply, which replay
     * invokes on the view being restored. The first constructor argument is a tag naming the
     * method, but replacement under AddToEndSingleStrategy goes by command class, not by tag. As
     * inner classes, the commands also hold a reference to this state object.
     */
    inner class GotoResignInCommand :
        ViewCommand<DealCustomerActivityView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerActivityView) {
            view.gotoResignIn()
        }
    }

    /**
     * Shares the gotoShowImage tag with GotoShowImageCommand yet replaces only entries of its own
     * class.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) :
        ViewCommand<DealCustomerActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerActivityView) {
            view.gotoShowImage(activity, path)
        }
    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<DealCustomerActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }

    inner class ArgLoadCommand :
        ViewCommand<DealCustomerActivityView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerActivityView) {
            view.argLoad()
        }
    }

    /**
     * The field unit holds the action given to alertRemove and passes it back unchanged.
     */
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) :
        ViewCommand<DealCustomerActivityView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerActivityView) {
            view.alertRemove(msg, unit)
        }
    }

    /**
     * id holds the resource id passed to alertDisconnected(resId, onAction).
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) :
        ViewCommand<DealCustomerActivityView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealCustomerActivityView) {
            view.alertDisconnected(id, unit)
        }
    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) :
        ViewCommand<DealCustomerActivityView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealCustomerActivityView) {
            view.alertDisconnected(msg, unit)
        }
    }

    inner class AlertDisconnectedCommand(val unit: () -> Unit) :
        ViewCommand<DealCustomerActivityView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealCustomerActivityView) {
            view.alertDisconnected(unit)
        }
    }

    inner class InitBottomBarCommand :
        ViewCommand<DealCustomerActivityView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerActivityView) {
            view.initBottomBar()
        }
    }

    inner class InitViewsCommand :
        ViewCommand<DealCustomerActivityView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerActivityView) {
            view.initViews()
        }
    }

    inner class InitListenersCommand :
        ViewCommand<DealCustomerActivityView>(
            "initListeners",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealCustomerActivityView) {
            view.initListeners()
        }
    }

    inner class StopLoadingCommand :
        ViewCommand<DealCustomerActivityView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerActivityView) {
            view.stopLoading()
        }
    }

    inner class StartLoadingCommand :
        ViewCommand<DealCustomerActivityView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerActivityView) {
            view.startLoading()
        }
    }

    /**
     * id holds the resource id passed to errorLoad(resId).
     */
    inner class ErrorLoad1Command(val id: Int) :
        ViewCommand<DealCustomerActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerActivityView) {
            view.errorLoad(id)
        }
    }

    inner class ErrorLoadCommand(val string: String) :
        ViewCommand<DealCustomerActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerActivityView) {
            view.errorLoad(string)
        }
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<DealCustomerActivityView>(
        "toastScreenIsDisabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealCustomerActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand :
        ViewCommand<DealCustomerActivityView>(
            "toastIsDisabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealCustomerActivityView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand :
        ViewCommand<DealCustomerActivityView>(
            "toastIsDevelop",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealCustomerActivityView) {
            view.toastIsDevelop()
        }
    }

    inner class Toast1Command(val id: Int) :
        ViewCommand<DealCustomerActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerActivityView) {
            view.toast(id)
        }
    }

    inner class ToastCommand(val string: String) :
        ViewCommand<DealCustomerActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerActivityView) {
            view.toast(string)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<DealCustomerActivityView>(
        "showSomethingHappenedWrongMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealCustomerActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Carries all four showMessage arguments, nulls included, so the replay matches the original
     * call.
     */
    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) :
        ViewCommand<DealCustomerActivityView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DealCustomerActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * The start lambda is only stored here; apply is the only place that passes it to a view.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String
    ) :
        ViewCommand<DealCustomerActivityView>(
            "startSignInActivity",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealCustomerActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    inner class FinishWithSuccessCommand :
        ViewCommand<DealCustomerActivityView>(
            "finishWithSuccess",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealCustomerActivityView) {
            view.finishWithSuccess()
        }
    }

    inner class FinishActivityWithCodeCommand(val code: Int) :
        ViewCommand<DealCustomerActivityView>(
            "finishActivityWithCode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealCustomerActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishActivityCommand :
        ViewCommand<DealCustomerActivityView>(
            "finishActivity",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealCustomerActivityView) {
            view.finishActivity()
        }
    }

    inner class HideOfferItemMenuCommand :
        ViewCommand<DealCustomerActivityView>(
            "hideOfferItemMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealCustomerActivityView) {
            view.hideOfferItemMenu()
        }
    }

    /**
     * apply repeats hideTenderItemMenu on the view being restored, once for each queued entry of
     * this class.
     */
    inner class HideTenderItemMenuCommand :
        ViewCommand<DealCustomerActivityView>(
            "hideTenderItemMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealCustomerActivityView) {
            view.hideTenderItemMenu()
        }
    }
}
