/*
 * Records each call made on CreateTenderActivityView as a command and forwards it to whatever
 * views are attached, so the view can be called at any time, even with no view present. Every
 * method follows the same order: it builds a command holding the arguments and hands it to
 * viewCommands.beforeApply so its strategy can store it. It then returns early when no view is
 * attached, or else calls the same method on each attached view and runs afterApply. Stored
 * commands outlive the call, and MvpViewState replays them when a view attaches. Every command
 * except GotoShowImageCommand uses AddToEndSingleStrategy; that one uses SkipStrategy.
 */
package com.alsavo.auction.view.create

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * MvpViewState supplies views and viewCommands, and implementing CreateTenderActivityView lets
 * this object be used wherever that view type is expected, so every interface method needs an
 * override here that stores and forwards the call.
 */
class `CreateTenderActivityView$$State` : MvpViewState<CreateTenderActivityView>(), CreateTenderActivityView {

    /**
     * Worked example: with no view attached, showPhotos(listOf("a")) then showPhotos(listOf("a",
     * "b")) leaves a single ShowPhotosCommand, because AddToEndSingleStrategy drops the earlier
     * one, so the next view to attach gets one showPhotos call with the two-item list.
     */
    override fun showPhotos(photos: List<String>) {
        val command = ShowPhotosCommand(photos)
        // Storing the command before the view check is what keeps a call made while no view is
        // attached from being lost.
        viewCommands.beforeApply(command)

        // When the view set is empty the call ends here: the stored command waits to be replayed
        // and afterApply is not run.
        if (hasNotView())
            return

        // More than one view can be attached; each receives the same list reference in iteration
        // order, so changes one view makes to a mutable list are seen by the others and by the
        // stored command.
        views.forEach { it.showPhotos(photos) }

        // afterApply lets the strategy update the queue once delivery is done; because it follows
        // the early return, it runs only when at least one view was attached.
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the photos reference as given, not a copy, so later changes to a mutable
     * list passed in also change what is replayed.
     */
    inner class ShowPhotosCommand(val photos: List<String>) : ViewCommand<CreateTenderActivityView>("showPhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.showPhotos(photos)
    }

    /**
     * endAt is passed on unchanged; calling showEndAt(1000) and then showEndAt(2000) while
     * detached replays only showEndAt(2000).
     */
    override fun showEndAt(endAt: Long) {
        val command = ShowEndAtCommand(endAt)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showEndAt(endAt) }

        viewCommands.afterApply(command)
    }

    inner class ShowEndAtCommand(val endAt: Long) : ViewCommand<CreateTenderActivityView>("showEndAt", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.showEndAt(endAt)
    }

    /**
     * Because this command stays stored, a view that attaches later is also asked to show the
     * dialog with the last endAt, until a newer showDialogEndAt call replaces it.
     */
    override fun showDialogEndAt(endAt: Long) {
        val command = ShowDialogEndAtCommand(endAt)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showDialogEndAt(endAt) }

        viewCommands.afterApply(command)
    }

    inner class ShowDialogEndAtCommand(val endAt: Long) : ViewCommand<CreateTenderActivityView>("showDialogEndAt", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.showDialogEndAt(endAt)
    }

    /**
     * Any of the three arguments may be null and is stored and forwarded as null; all three travel
     * in one command, so a later call replaces the whole set, not a single field.
     */
    override fun setLocationFilters(list: List<LocationFilterEntity>?, selectedLocationFilter: Int?, selectedLocationType: LocationEntity.LocationType?) {
        val command = SetLocationFiltersCommand(list, selectedLocationFilter, selectedLocationType)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.setLocationFilters(list, selectedLocationFilter, selectedLocationType) }

        viewCommands.afterApply(command)
    }

    inner class SetLocationFiltersCommand(val list: List<LocationFilterEntity>?, val selectedLocationFilter: Int?, val selectedLocationType: LocationEntity.LocationType?) : ViewCommand<CreateTenderActivityView>("setLocationFilters", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.setLocationFilters(list, selectedLocationFilter, selectedLocationType)
    }

    /**
     * The FileEntity list stays in the queue and is handed again to each view that attaches later,
     * so it remains referenced until another cacheFetchedPhotos call replaces it.
     */
    override fun cacheFetchedPhotos(list: List<FileEntity>) {
        val command = CacheFetchedPhotosCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.cacheFetchedPhotos(list) }

        viewCommands.afterApply(command)
    }

    inner class CacheFetchedPhotosCommand(val list: List<FileEntity>) : ViewCommand<CreateTenderActivityView>("cacheFetchedPhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.cacheFetchedPhotos(list)
    }


    /**
     * The command remains stored after delivery, so a view that attaches afterwards also receives
     * finishActivity on replay.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.finishActivity() }

        viewCommands.afterApply(command)
    }

    inner class FinishActivityCommand : ViewCommand<CreateTenderActivityView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.finishActivity()
    }

    /**
     * code reaches the view unchanged; this class gives it no meaning.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.finishActivityWithCode(code) }

        viewCommands.afterApply(command)
    }

    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<CreateTenderActivityView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.finishActivityWithCode(code)
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.finishWithSuccess() }

        viewCommands.afterApply(command)
    }

    inner class FinishWithSuccessCommand : ViewCommand<CreateTenderActivityView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.finishWithSuccess()
    }

    /**
     * The start function is not called here; it is passed on with theme and language, and it stays
     * in the queue, together with whatever it captures, until a newer startSignInActivity call
     * replaces it.
     */
    override fun startSignInActivity(start: (AppCompatActivity, requestCode: Int, phone: String) -> Unit, theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.startSignInActivity(start, theme, language) }

        viewCommands.afterApply(command)
    }

    inner class StartSignInActivityCommand(val start: (AppCompatActivity, requestCode: Int, phone: String) -> Unit, val theme: Int, val language: String) : ViewCommand<CreateTenderActivityView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.startSignInActivity(start, theme, language)
    }

    /**
     * title, color and duration may be null and are forwarded as they are; all messages use
     * ShowMessageCommand, so a second message sent while detached replaces the first and only the
     * latest is shown on attach.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showMessage(message, title, color, duration) }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<CreateTenderActivityView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.showMessage(message, title, color, duration)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showSomethingHappenedWrongMessage() }

        viewCommands.afterApply(command)
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<CreateTenderActivityView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.showSomethingHappenedWrongMessage()
    }

    /**
     * toast(String) and toast(Int) are stored as separate command classes, ToastCommand and
     * Toast1Command, although both carry the tag "toast".
     */
    override fun toast(string: String) {
        val command = ToastCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.toast(string) }

        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val string: String) : ViewCommand<CreateTenderActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.toast(string)
    }

    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.toast(id) }

        viewCommands.afterApply(command)
    }

    inner class Toast1Command(val id: Int) : ViewCommand<CreateTenderActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.toast(id)
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.toastIsDevelop() }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDevelopCommand : ViewCommand<CreateTenderActivityView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.toastIsDevelop()
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.toastIsDisabled() }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDisabledCommand : ViewCommand<CreateTenderActivityView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.toastIsDisabled()
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.toastScreenIsDisabled() }

        viewCommands.afterApply(command)
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<CreateTenderActivityView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.toastScreenIsDisabled()
    }

    override fun errorLoad(string: String) {
        val command = ErrorLoadCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.errorLoad(string) }

        viewCommands.afterApply(command)
    }

    inner class ErrorLoadCommand(val string: String) : ViewCommand<CreateTenderActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.errorLoad(string)
    }

    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.errorLoad(id) }

        viewCommands.afterApply(command)
    }

    /**
     * Two inner classes cannot share a name, so the Int overload of errorLoad uses the numbered
     * ErrorLoad1Command.
     */
    inner class ErrorLoad1Command(val id: Int) : ViewCommand<CreateTenderActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.errorLoad(id)
    }

    /**
     * startLoading and stopLoading are separate command kinds, and each new call moves its kind to
     * the end of the queue: after start, stop, start the queue holds stop then start, so a newly
     * attached view ends up loading.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.startLoading() }

        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand : ViewCommand<CreateTenderActivityView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.startLoading()
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.stopLoading() }

        viewCommands.afterApply(command)
    }

    inner class StopLoadingCommand : ViewCommand<CreateTenderActivityView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.stopLoading()
    }

    /**
     * Stored like the rest, so each view that attaches later also gets initListeners on replay,
     * once per attach.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.initListeners() }

        viewCommands.afterApply(command)
    }

    inner class InitListenersCommand : ViewCommand<CreateTenderActivityView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.initListeners()
    }

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.initViews() }

        viewCommands.afterApply(command)
    }

    inner class InitViewsCommand : ViewCommand<CreateTenderActivityView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.initViews()
    }


    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.initBottomBar() }

        viewCommands.afterApply(command)
    }

    inner class InitBottomBarCommand : ViewCommand<CreateTenderActivityView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.initBottomBar()
    }

    /**
     * The three alertDisconnected overloads (none, String, Int id) each get their own command
     * class; the unit callback is never run here, only passed on and kept in the queue.
     */
    override fun alertDisconnected(unit: () -> Unit) {
        val command = AlertDisconnectedCommand(unit)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.alertDisconnected(unit) }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<CreateTenderActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.alertDisconnected(unit)
    }

    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val command = AlertDisconnected1Command(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.alertDisconnected(msg, unit) }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) : ViewCommand<CreateTenderActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.alertDisconnected(msg, unit)
    }

    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        val command = AlertDisconnected2Command(id, unit)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.alertDisconnected(id, unit) }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) : ViewCommand<CreateTenderActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.alertDisconnected(id, unit)
    }

    /**
     * msg and unit are stored together; this class only hands the callback to the views and never
     * calls it.
     */
    override fun alertRemove(msg: String, unit: () -> Unit) {
        val command = AlertRemoveCommand(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.alertRemove(msg, unit) }

        viewCommands.afterApply(command)
    }

    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) : ViewCommand<CreateTenderActivityView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.alertRemove(msg, unit)
    }

    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.argLoad() }

        viewCommands.afterApply(command)
    }

    inner class ArgLoadCommand : ViewCommand<CreateTenderActivityView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.argLoad()
    }

    /**
     * SkipStrategy leaves the queue unchanged, so with no view attached this call has no effect at
     * all; otherwise only the views attached at this moment receive it.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.gotoShowImage(activity, uri) }

        viewCommands.afterApply(command)
    }

    /**
     * This is not queued, so the activity and uri are not kept or replayed after the call.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<CreateTenderActivityView>("gotoShowImage", SkipStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.gotoShowImage(activity, uri)
    }

    /**
     * Unlike the Uri overload, this one is stored, so the FragmentActivity and path stay
     * referenced and a view that attaches later receives gotoShowImage(activity, path) again.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.gotoShowImage(activity, path) }

        viewCommands.afterApply(command)
    }

    /**
     * This has the same "gotoShowImage" tag as the Uri variant, which is not queued.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<CreateTenderActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.gotoShowImage(activity, path)
    }

    /**
     * Stored like the others, so a view attached later is also sent gotoResignIn on replay.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.gotoResignIn() }

        viewCommands.afterApply(command)
    }

    inner class GotoResignInCommand : ViewCommand<CreateTenderActivityView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTenderActivityView) = view.gotoResignIn()
    }

}
