/*
 * Keeps a replayable queue of this screen's view calls, sitting between the presenter and any
 * attached views. Each override of CreateOfferActivityView wraps its arguments in an inner
 * ViewCommand. This includes the methods inherited through BaseMvpView. It then passes the command
 * to viewCommands.beforeApply, which under AddToEndSingleStrategy drops the earlier command of
 * that kind and appends the new one. After that it forwards the call to each attached view and
 * finally calls afterApply. With no view attached the call stops after queuing, so the queued
 * command still reaches a view that attaches later.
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

/**
 * Extends MvpViewState, which owns the views set and the viewCommands queue that every override
 * here uses. It implements the view interface so that a presenter can call it exactly as it would
 * call a real view.
 */
class `CreateOfferActivityView$$State` : MvpViewState<CreateOfferActivityView>(),
    CreateOfferActivityView {


    /**
     * Queues the photo list before delivery. The command holds the list reference it was given, so
     * a replay hands over that same list object.
     */
    override fun showPhotos(photos: List<String>) {
        val command = ShowPhotosCommand(photos)
        // This must come before the view check; if the two were swapped, the command would be lost
        // whenever no view is attached.
        viewCommands.beforeApply(command)

        // When no view is attached, the command is already queued, so this return only skips live
        // delivery and afterApply.
        if (hasNotView())
            return

        // Delivers the call to each attached view in the set's iteration order; with several views
        // attached, each one receives the same arguments.
        views.forEach {
            it.showPhotos(photos)
        }
        // Runs only after live delivery, so the strategy sees the command as applied; it is
        // skipped entirely when no view was attached.
        viewCommands.afterApply(command)

    }

    /**
     * The tag "showPhotos" together with AddToEndSingleStrategy makes a newer photo list replace
     * the queued one instead of stacking. The queue calls apply when replaying to a view that
     * attaches later.
     */
    inner class ShowPhotosCommand(val photos: List<String>) :
        ViewCommand<CreateOfferActivityView>(
            "showPhotos",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.showPhotos(photos)
        }
    }



    /**
     * The end time is a raw Long passed through unchanged. A newer call replaces the queued value,
     * so a view that attaches later sees only the latest end time.
     */
    override fun showEndAt(value: Long) {
        val command = ShowEndAtCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showEndAt(value)
        }
        viewCommands.afterApply(command)

    }

    inner class ShowEndAtCommand(val value: Long) :
        ViewCommand<CreateOfferActivityView>(
            "showEndAt",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.showEndAt(value)
        }
    }



    /**
     * Follows the same flow as showEndAt but uses a separate command class, so the queued start
     * and end times sit side by side and neither replaces the other.
     */
    override fun showStartAt(value: Long) {
        val command = ShowStartAtCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showStartAt(value)
        }
        viewCommands.afterApply(command)

    }

    inner class ShowStartAtCommand(val value: Long) :
        ViewCommand<CreateOfferActivityView>(
            "showStartAt",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.showStartAt(value)
        }
    }



    /**
     * Both bounds travel together in one command, so a replay reopens the start picker with the
     * exact pair the presenter sent. For example, startAt=100 with endAt=200 stays as that pair
     * even if showStartAt later queues 150.
     */
    override fun showDialogStartAt(startAt: Long, endAt: Long) {
        val command = ShowDialogStartAtCommand(startAt, endAt)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showDialogStartAt(startAt, endAt)
        }
        viewCommands.afterApply(command)

    }

    inner class ShowDialogStartAtCommand(val startAt: Long, val endAt: Long) :
        ViewCommand<CreateOfferActivityView>(
            "showDialogStartAt",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.showDialogStartAt(startAt, endAt)
        }
    }



    /**
     * Mirrors showDialogStartAt for the end picker; having its own command class keeps the two
     * dialog requests from replacing each other in the queue.
     */
    override fun showDialogEndAt(startAt: Long, endAt: Long) {
        val command = ShowDialogEndAtCommand(startAt, endAt)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showDialogEndAt(startAt, endAt)
        }
        viewCommands.afterApply(command)

    }

    inner class ShowDialogEndAtCommand(val startAt: Long, val endAt: Long) :
        ViewCommand<CreateOfferActivityView>(
            "showDialogEndAt",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.showDialogEndAt(startAt, endAt)
        }
    }



    /**
     * Queued even though the interface gives this method an empty default body; a view that does
     * not override it receives the replay as a no-op.
     */
    override fun notifyFilterChanged() {
        val command = NotifyFilterChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.notifyFilterChanged()
        }
        viewCommands.afterApply(command)

    }

    inner class NotifyFilterChangedCommand :
        ViewCommand<CreateOfferActivityView>(
            "notifyFilterChanged",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.notifyFilterChanged()
        }
    }



    /**
     * A null selectedLocationFilter is stored and forwarded as null. The list, the selected filter
     * and the type are kept in one command, so they always replay together as one consistent set.
     */
    override fun setLocationFilters(
        list: List<LocationFilterEntity>,
        selectedLocationFilter: Int?,
        selectedLocationType: LocationEntity.LocationType
    ) {
        val command = SetLocationFiltersCommand(list, selectedLocationFilter, selectedLocationType)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.setLocationFilters(list, selectedLocationFilter, selectedLocationType)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Holds the three filter arguments exactly as received; replaying calls setLocationFilters
     * with them in the same order.
     */
    inner class SetLocationFiltersCommand(
        val list: List<LocationFilterEntity>,
        val selectedLocationFilter: Int?,
        val selectedLocationType: LocationEntity.LocationType
    ) :
        ViewCommand<CreateOfferActivityView>(
            "setLocationFilters",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.setLocationFilters(list, selectedLocationFilter, selectedLocationType)
        }
    }



    /**
     * Passes FileEntity objects to the view, whereas showPhotos passes strings; the two commands
     * are queued independently of each other.
     */
    override fun cacheFetchedPhotos(list: List<FileEntity>) {
        val command = CacheFetchedPhotosCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.cacheFetchedPhotos(list)
        }
        viewCommands.afterApply(command)

    }

    inner class CacheFetchedPhotosCommand(val list: List<FileEntity>) :
        ViewCommand<CreateOfferActivityView>(
            "cacheFetchedPhotos",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.cacheFetchedPhotos(list)
        }
    }



    /**
     * Takes no arguments. Once queued it stays in the queue after delivery, so each view that
     * attaches afterwards is locked again on replay.
     */
    override fun lockStartAt() {
        val command = LockStartAtCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.lockStartAt()
        }
        viewCommands.afterApply(command)

    }

    inner class LockStartAtCommand :
        ViewCommand<CreateOfferActivityView>(
            "lockStartAt",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.lockStartAt()
        }
    }


    /**
     * Comes from BaseMvpView rather than the screen interface. Like every other command here it
     * stays queued after delivery, so a view attaching later also receives the finish call.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.finishActivity()
        }
        viewCommands.afterApply(command)

    }

    inner class FinishActivityCommand :
        ViewCommand<CreateOfferActivityView>(
            "finishActivity",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.finishActivity()
        }
    }


    /**
     * The result code is stored in the command and forwarded unchanged to each view.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.finishActivityWithCode(code)
        }
        viewCommands.afterApply(command)

    }

    inner class FinishActivityWithCodeCommand(val code: Int) :
        ViewCommand<CreateOfferActivityView>(
            "finishActivityWithCode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.finishActivityWithCode(code)
        }
    }


    /**
     * Carries no data. Its command replaces only an earlier finishWithSuccess, not a queued
     * finishActivity or finishActivityWithCode.
     */
    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.finishWithSuccess()
        }
        viewCommands.afterApply(command)

    }

    inner class FinishWithSuccessCommand :
        ViewCommand<CreateOfferActivityView>(
            "finishWithSuccess",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.finishWithSuccess()
        }
    }


    /**
     * The start function is never invoked here. It is stored and passed to each view together with
     * theme and language.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, Int, String) -> Unit,
        theme: Int,
        language: String
    ) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.startSignInActivity(start, theme, language)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Keeps the lambda referenced for as long as the command stays queued, and replays it with the
     * same theme and language values.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String
    ) :
        ViewCommand<CreateOfferActivityView>(
            "startSignInActivity",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }


    /**
     * title, color and duration are nullable and forwarded as given. A newer message replaces the
     * queued one, so a view attaching later sees only the last message.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showMessage(message, title, color, duration)
        }
        viewCommands.afterApply(command)

    }

    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) :
        ViewCommand<CreateOfferActivityView>(
            "showMessage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }


    /**
     * Carries no text of its own; the wording is left to the view's implementation.
     */
    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showSomethingHappenedWrongMessage()
        }
        viewCommands.afterApply(command)

    }

    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<CreateOfferActivityView>(
            "showSomethingHappenedWrongMessage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }


    /**
     * The String overload uses ToastCommand, whose field named string is what apply passes back to
     * toast(String).
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.toast(message)
        }
        viewCommands.afterApply(command)

    }

    inner class ToastCommand(val string: String) :
        ViewCommand<CreateOfferActivityView>(
            "toast",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.toast(string)
        }
    }


    /**
     * The Int overload gets its own command class, Toast1Command, so replay resolves to
     * toast(Int). It shares the tag "toast" with ToastCommand.
     */
    override fun toast(resId: Int) {
        val command = Toast1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.toast(resId)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The id field is an Int, so apply resolves to toast(Int) rather than to the String overload.
     */
    inner class Toast1Command(val id: Int) :
        ViewCommand<CreateOfferActivityView>(
            "toast",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.toast(id)
        }
    }


    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.toastIsDevelop()
        }
        viewCommands.afterApply(command)

    }

    inner class ToastIsDevelopCommand :
        ViewCommand<CreateOfferActivityView>(
            "toastIsDevelop",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.toastIsDevelop()
        }
    }


    /**
     * Each no-argument toast has a separate command class, so toastIsDevelop, toastIsDisabled and
     * toastScreenIsDisabled can all be queued at the same time.
     */
    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.toastIsDisabled()
        }
        viewCommands.afterApply(command)

    }

    inner class ToastIsDisabledCommand :
        ViewCommand<CreateOfferActivityView>(
            "toastIsDisabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.toastIsDisabled()
        }
    }


    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.toastScreenIsDisabled()
        }
        viewCommands.afterApply(command)

    }

    inner class ToastScreenIsDisabledCommand :
        ViewCommand<CreateOfferActivityView>(
            "toastScreenIsDisabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.toastScreenIsDisabled()
        }
    }


    /**
     * errorLoad has a String and an Int overload, handled by ErrorLoadCommand and
     * ErrorLoad1Command; the field types decide which overload apply calls.
     */
    override fun errorLoad(message: String) {
        val command = ErrorLoadCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.errorLoad(message)
        }
        viewCommands.afterApply(command)

    }

    inner class ErrorLoadCommand(val string: String) :
        ViewCommand<CreateOfferActivityView>(
            "errorLoad",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.errorLoad(string)
        }
    }


    /**
     * This is the resource-id form. The queued ErrorLoad1Command is independent of any queued
     * ErrorLoadCommand carrying a String.
     */
    override fun errorLoad(resId: Int) {
        val command = ErrorLoad1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.errorLoad(resId)
        }
        viewCommands.afterApply(command)

    }

    inner class ErrorLoad1Command(val id: Int) :
        ViewCommand<CreateOfferActivityView>(
            "errorLoad",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.errorLoad(id)
        }
    }


    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.startLoading()
        }
        viewCommands.afterApply(command)

    }

    inner class StartLoadingCommand :
        ViewCommand<CreateOfferActivityView>(
            "startLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.startLoading()
        }
    }


    /**
     * startLoading and stopLoading use distinct commands, so both can sit in the queue, and replay
     * runs them in the order of their latest calls. For example, start, stop, start leaves stop
     * then start in the queue, so a newly attached view ends up loading.
     */
    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.stopLoading()
        }
        viewCommands.afterApply(command)

    }

    inner class StopLoadingCommand :
        ViewCommand<CreateOfferActivityView>(
            "stopLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.stopLoading()
        }
    }


    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.initListeners()
        }
        viewCommands.afterApply(command)

    }

    inner class InitListenersCommand :
        ViewCommand<CreateOfferActivityView>(
            "initListeners",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.initListeners()
        }
    }


    /**
     * initListeners, initViews and initBottomBar each queue one command; a newly attached view
     * runs them in the order their latest calls were made.
     */
    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.initViews()
        }
        viewCommands.afterApply(command)

    }

    inner class InitViewsCommand :
        ViewCommand<CreateOfferActivityView>(
            "initViews",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.initViews()
        }
    }


    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.initBottomBar()
        }
        viewCommands.afterApply(command)

    }

    inner class InitBottomBarCommand :
        ViewCommand<CreateOfferActivityView>(
            "initBottomBar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.initBottomBar()
        }
    }


    /**
     * The three alertDisconnected overloads map to AlertDisconnectedCommand,
     * AlertDisconnected1Command and AlertDisconnected2Command. The action lambda is stored without
     * being invoked and is handed to the view.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.alertDisconnected(action)
        }
        viewCommands.afterApply(command)

    }

    /**
     * apply passes only the action, which selects the single-argument overload.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit) :
        ViewCommand<CreateOfferActivityView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.alertDisconnected(unit)
        }
    }


    override fun alertDisconnected(message: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.alertDisconnected(message, action)
        }
        viewCommands.afterApply(command)

    }

    /**
     * A message together with the action selects the String overload on replay.
     */
    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) :
        ViewCommand<CreateOfferActivityView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.alertDisconnected(msg, unit)
        }
    }


    override fun alertDisconnected(resId: Int, action: () -> Unit) {
        val command = AlertDisconnected2Command(resId, action)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.alertDisconnected(resId, action)
        }
        viewCommands.afterApply(command)

    }

    /**
     * An Int id together with the action selects the resource overload on replay.
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) :
        ViewCommand<CreateOfferActivityView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.alertDisconnected(id, unit)
        }
    }


    /**
     * The action is kept with the message and reaches the view only through this call or a replay;
     * the state itself never runs it.
     */
    override fun alertRemove(message: String, action: () -> Unit) {
        val command = AlertRemoveCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.alertRemove(message, action)
        }
        viewCommands.afterApply(command)

    }

    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) :
        ViewCommand<CreateOfferActivityView>(
            "alertRemove",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.alertRemove(msg, unit)
        }
    }


    /**
     * Takes no arguments; like the other commands it is replayed to views that attach later.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.argLoad()
        }
        viewCommands.afterApply(command)

    }

    inner class ArgLoadCommand :
        ViewCommand<CreateOfferActivityView>(
            "argLoad",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.argLoad()
        }
    }


    /**
     * The activity passed here is stored in the command and replayed as is. A later view therefore
     * receives the activity given at call time, not itself.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.gotoShowImage(activity, uri)
        }
        viewCommands.afterApply(command)

    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<CreateOfferActivityView>(
            "gotoShowImage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }


    /**
     * This is the path overload of gotoShowImage. GotoShowImage1Command keeps it apart from the
     * Uri form, so both can be queued.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.gotoShowImage(activity, path)
        }
        viewCommands.afterApply(command)

    }

    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) :
        ViewCommand<CreateOfferActivityView>(
            "gotoShowImage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.gotoShowImage(activity, path)
        }
    }


    /**
     * Follows the same queue-then-deliver flow as the rest, and stores nothing beyond the command
     * itself.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.gotoResignIn()
        }
        viewCommands.afterApply(command)

    }

    inner class GotoResignInCommand :
        ViewCommand<CreateOfferActivityView>(
            "gotoResignIn",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateOfferActivityView) {
            view.gotoResignIn()
        }
    }


}
