/*
 * Keeps a replayable record of every call made on LocationFilterForTendersFragmentView and
 * forwards each call to whichever views are attached at that moment. Each method wraps its
 * arguments in a matching inner ViewCommand and registers it with viewCommands before touching any
 * view. If no view is attached it returns early; otherwise it calls the same method on each
 * attached view and then calls afterApply. Because registration comes first, a call made while the
 * screen is detached is not lost, since Moxy replays stored commands through their apply methods
 * when a view attaches. Every command uses AddToEndSingleStrategy, so registering a command drops
 * any older stored command of the same class.
 */
package com.alsavo.auction.view.filters.tender

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements the view interface so it can stand in for the view. Every call that reaches it is
 * both stored and passed on, and every override below follows the same sequence of record first,
 * then forward.
 */
class `LocationFilterForTendersFragmentView$$State`: MvpViewState<LocationFilterForTendersFragmentView>(),
    LocationFilterForTendersFragmentView {
    /**
     * Suppose this is called with list A and then with list B while no view is attached. Only the
     * command for B stays stored, so a view that attaches later receives B alone.
     */
    override fun setLocationFilters(list: List<LocationFilterEntity>,
                                    selectedLocationFilter: Int?, selectedLocationType: LocationEntity.LocationType) {
        // The command keeps the list reference it is given rather than a copy, so a replay
        // delivers whatever that list object holds at replay time.
        val command = SetLocationFiltersCommand(list,selectedLocationFilter,selectedLocationType)
        // Registering before the view check is what lets detached calls survive. Under
        // AddToEndSingleStrategy this removes any stored SetLocationFiltersCommand and appends the
        // new one at the end.
        viewCommands.beforeApply(command)

        // With no attached view, storing the command is the only effect, and afterApply is skipped
        // because of this return.
        if (hasNotView()) return

        // More than one view may be attached. Each one gets the call directly with the original
        // arguments, not through the command object.
        views.forEach { view ->
            view.setLocationFilters(list,selectedLocationFilter,selectedLocationType)
        }

        // The strategy gets its post-delivery hook only when at least one view has actually
        // received the call.
        viewCommands.afterApply(command)
    }

    /**
     * The constructor values are the saved arguments. The tag string names the view method, but
     * AddToEndSingleStrategy matches stored commands by their class, not by this tag.
     */
    inner class SetLocationFiltersCommand(val list: List<LocationFilterEntity>,
                                          val selectedLocationFilter: Int?,
                                          val selectedLocationType: LocationEntity.LocationType):
        ViewCommand<LocationFilterForTendersFragmentView>("setLocationFilters", AddToEndSingleStrategy::class.java){
        /**
         * Used on replay: it delivers the saved arguments to one view at a time, so a view that
         * attaches later receives the call it missed.
         */
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.setLocationFilters(list,selectedLocationFilter,selectedLocationType)
        }

    }

    /**
     * Stored like every other command, so a view that attaches after this call receives
     * finishActivity again when the queue is replayed.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.finishActivity()
        }

        viewCommands.afterApply(command)
    }

    inner class FinishActivityCommand: ViewCommand<LocationFilterForTendersFragmentView>("finishActivity",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.finishActivity()
        }

    }

    /**
     * The result code is held in the command, so a replay repeats exactly the code passed here.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.finishActivityWithCode(code)
        }

        viewCommands.afterApply(command)
    }

    inner class FinishActivityWithCodeCommand(val code: Int): ViewCommand<LocationFilterForTendersFragmentView>("finishActivityWithCode",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.finishActivityWithCode(code)
        }

    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.finishWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    inner class FinishWithSuccessCommand: ViewCommand<LocationFilterForTendersFragmentView>("finishWithSuccess",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.finishWithSuccess()
        }

    }

    /**
     * The start callback is only stored and passed on, and this class never invokes it. Theme and
     * language reach the view exactly as the caller supplied them.
     */
    override fun startSignInActivity(
        start: (
        AppCompatActivity,
        Int,
        String
    ) -> Unit, theme: Int,
        language: String
    ) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.startSignInActivity(start, theme, language)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the callback for as long as the command stays stored, that is, until a newer
     * StartSignInActivityCommand replaces it or the queue is otherwise changed.
     */
    inner class StartSignInActivityCommand( val start: (
        AppCompatActivity,
        Int,
        String
    ) -> Unit, val theme: Int,
                                            val language: String): ViewCommand<LocationFilterForTendersFragmentView>("startSignInActivity",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.startSignInActivity(start, theme, language)
        }

    }

    /**
     * Null title, color or duration values are forwarded as null, because no defaults are filled
     * in here; any defaulting happens in the view.
     */
    override fun showMessage(message: String,
                             title: String?,
                             color: Int?,
                             duration: Int?
    ) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showMessage(message, title, color, duration)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand( val message: String,
                                    val title: String?,
                                    val color: Int?,
                                    val duration: Int?): ViewCommand<LocationFilterForTendersFragmentView>("showMessage",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSomethingHappenedWrongMessage()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSomethingHappenedWrongMessageCommand: ViewCommand<LocationFilterForTendersFragmentView>("showSomethingHappenedWrongMessage",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }

    }

    /**
     * toast(String) and toast(Int) build different command classes, ToastCommand and
     * Toast1Command, so one stored toast of each kind can exist at the same time.
     */
    override fun toast(string: String) {
        val command = ToastCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toast(string)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val string: String):ViewCommand<LocationFilterForTendersFragmentView>("toast",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.toast(string)
        }

    }

    /**
     * Calling toast("x"), then toast(5), then toast("y") leaves the stored queue as
     * Toast1Command(5) followed by ToastCommand("y"). The third call removes ToastCommand("x") and
     * appends the new command at the end.
     */
    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toast(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag "toast" with ToastCommand. Because the strategy compares classes, the shared
     * tag does not make either command replace the other.
     */
    inner class Toast1Command(val id:Int):ViewCommand<LocationFilterForTendersFragmentView>("toast",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.toast(id)
        }

    }

    /**
     * Commands without arguments carry no data, so a repeated call only moves the single stored
     * copy of that command to the end of the queue.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastIsDevelop()
        }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDevelopCommand: ViewCommand<LocationFilterForTendersFragmentView>("toastIsDevelop",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.toastIsDevelop()
        }

    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastIsDisabled()
        }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDisabledCommand: ViewCommand<LocationFilterForTendersFragmentView>("toastIsDisabled",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.toastIsDisabled()
        }

    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastScreenIsDisabled()
        }

        viewCommands.afterApply(command)
    }

    inner class ToastScreenIsDisabledCommand: ViewCommand<LocationFilterForTendersFragmentView>("toastScreenIsDisabled",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.toastScreenIsDisabled()
        }

    }

    /**
     * The errorLoad overloads mirror the toast pair: ErrorLoadCommand and ErrorLoad1Command share
     * the tag "errorLoad" but are stored independently.
     */
    override fun errorLoad(string: String) {
        val command = ErrorLoadCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.errorLoad(string)
        }

        viewCommands.afterApply(command)
    }

    inner class ErrorLoadCommand(val string: String): ViewCommand<LocationFilterForTendersFragmentView>("errorLoad",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.errorLoad(string)
        }

    }

    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.errorLoad(id)
        }

        viewCommands.afterApply(command)
    }

    inner class ErrorLoad1Command(val id: Int): ViewCommand<LocationFilterForTendersFragmentView>("errorLoad",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.errorLoad(id)
        }

    }

    /**
     * StartLoadingCommand and StopLoadingCommand are separate classes, so both can sit in the
     * stored queue at once. On replay their order follows the order of their latest calls; for
     * example, stop then start replays stop first.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.startLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand: ViewCommand<LocationFilterForTendersFragmentView>("startLoading",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.startLoading()
        }

    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.stopLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class StopLoadingCommand: ViewCommand<LocationFilterForTendersFragmentView>("stopLoading",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.stopLoading()
        }

    }

    /**
     * Stored like any other command, so a view that attaches later has initListeners replayed
     * along with the other stored calls.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.initListeners()
        }

        viewCommands.afterApply(command)
    }

    inner class InitListenersCommand: ViewCommand<LocationFilterForTendersFragmentView>("initListeners",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.initListeners()
        }

    }

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.initViews()
        }

        viewCommands.afterApply(command)
    }

    inner class InitViewsCommand: ViewCommand<LocationFilterForTendersFragmentView>("initViews",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.initViews()
        }

    }

    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.initBottomBar()
        }

        viewCommands.afterApply(command)
    }

    inner class InitBottomBarCommand: ViewCommand<LocationFilterForTendersFragmentView>("initBottomBar",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.initBottomBar()
        }

    }

    /**
     * The parameter f is stored in the command's field named unit. The function is passed on
     * unchanged and is never called by this class.
     */
    override fun alertDisconnected(f: () -> Unit) {
        val command = AlertDisconnectedCommand(f)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.alertDisconnected(f)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnectedCommand(val unit: () -> Unit): ViewCommand<LocationFilterForTendersFragmentView>("alertDisconnected",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.alertDisconnected(unit)
        }

    }

    /**
     * AlertDisconnectedCommand, AlertDisconnected1Command and AlertDisconnected2Command are three
     * distinct classes, so up to three disconnect alerts, one per overload, can be stored
     * together.
     */
    override fun alertDisconnected(msg: String, f: () -> Unit) {
        val command = AlertDisconnected1Command(msg, f)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.alertDisconnected(msg, f)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit): ViewCommand<LocationFilterForTendersFragmentView>("alertDisconnected",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.alertDisconnected(msg, unit)
        }

    }

    override fun alertDisconnected(id: Int, f: () -> Unit) {
        val command = AlertDisconnected2Command(id, f)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.alertDisconnected(id, f)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit): ViewCommand<LocationFilterForTendersFragmentView>("alertDisconnected",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.alertDisconnected(id, unit)
        }

    }

    /**
     * Both the message and the callback are stored, so a replay shows the same text and hands back
     * the same function that was passed here.
     */
    override fun alertRemove(msg: String, f: () -> Unit) {
        val command = AlertRemoveCommand(msg, f)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.alertRemove(msg, f)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit): ViewCommand<LocationFilterForTendersFragmentView>("alertRemove",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.alertRemove(msg, unit)
        }

    }

    /**
     * Takes no arguments, so replay only repeats the call itself, at the queue position of the
     * most recent argLoad.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.argLoad()
        }

        viewCommands.afterApply(command)
    }

    inner class ArgLoadCommand: ViewCommand<LocationFilterForTendersFragmentView>("argLoad",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.argLoad()
        }

    }

    /**
     * The activity and the Uri stay in the command while it is stored, so a replay passes the same
     * activity instance that was given at the time of this call.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.gotoShowImage(activity, uri)
        }

        viewCommands.afterApply(command)
    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri): ViewCommand<LocationFilterForTendersFragmentView>("gotoShowImage",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.gotoShowImage(activity, uri)
        }

    }

    /**
     * GotoShowImage1Command and GotoShowImageCommand are different classes, so a request made with
     * a path and one made with a Uri are stored side by side.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.gotoShowImage(activity, path)
        }

        viewCommands.afterApply(command)
    }

    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String): ViewCommand<LocationFilterForTendersFragmentView>("gotoShowImage",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.gotoShowImage(activity, path)
        }

    }

    /**
     * Like every forwarded method, it stores its command first and reaches views only if at least
     * one is attached.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.gotoResignIn()
        }

        viewCommands.afterApply(command)
    }

    inner class GotoResignInCommand: ViewCommand<LocationFilterForTendersFragmentView>("gotoResignIn",AddToEndSingleStrategy::class.java){
        override fun apply(view: LocationFilterForTendersFragmentView) {
            view.gotoResignIn()
        }

    }
}
