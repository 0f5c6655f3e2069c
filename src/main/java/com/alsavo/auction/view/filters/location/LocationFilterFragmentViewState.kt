/*
 * Records every call the presenter makes on LocationFilterFragmentView as a Moxy ViewCommand and
 * forwards it to whichever views are attached. Each override builds a command and lets
 * viewCommands queue it through beforeApply. It then returns early if no view is attached;
 * otherwise it calls the same method on every attached view and then calls afterApply. All
 * commands use AddToEndSingleStrategy, so the queue keeps only the newest command of each type. A
 * view that attaches later receives those queued commands in place of the calls it missed.
 */
package com.alsavo.auction.view.filters.location

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Stands in for the view that the presenter talks to. The views set and viewCommands come from
 * MvpViewState: attached views get each call directly, while viewCommands holds the queue used for
 * replay.
 */
class `LocationFilterFragmentView$$State` : MvpViewState<LocationFilterFragmentView>(),
    LocationFilterFragmentView {

    /**
     * Forwards the filter list, the selected filter and the location type. A null
     * selectedLocationFilter is passed on as null, so each view decides what having no selection
     * means.
     */
    override fun setLocationFilters(
        list: List<LocationFilterEntity>,
        selectedLocationFilter: Int?,
        selectedLocationType: LocationEntity.LocationType
    ) {
        // The command keeps the list reference it is given, with no copy, so a later change to
        // that list also shows up when the command is replayed.
        val command = SetLocationFiltersCommand(list, selectedLocationFilter, selectedLocationType)
        // beforeApply runs before the view check, so the command is queued even with no view
        // attached. Under AddToEndSingleStrategy an earlier queued SetLocationFiltersCommand is
        // dropped and this one is appended, so a view attaching later gets only the latest
        // filters, not every past update.
        viewCommands.beforeApply(command)

        // With no attached view the call stops here and afterApply is not reached. The queued
        // command is what the next attached view will receive.
        if (hasNotView()) return

        // Every attached view gets the call directly with the same three arguments, not through
        // command.apply.
        views.forEach {
            it.setLocationFilters(list, selectedLocationFilter, selectedLocationType)
        }
        // afterApply lets the strategy adjust the queue after delivery. Under
        // AddToEndSingleStrategy the command stays queued for views that attach later.
        viewCommands.afterApply(command)
    }

    /**
     * Goes through the same queue as data commands, so a view attaching after this call also has
     * finishActivity called on it during replay.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.finishActivity()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The code is stored in the command, so a replay passes the same code that was given here.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.finishActivityWithCode(code)
        }
        viewCommands.afterApply(command)
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.finishWithSuccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The start callback, theme and language are stored in the command and passed unchanged to
     * each view. This class never invokes start itself.
     */
    override fun startSignInActivity(start: (activity: AppCompatActivity, code: Int, data: String) -> Unit, theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startSignInActivity(start, theme,language)
        }
        viewCommands.afterApply(command)
    }

    /**
     * title, color and duration may be null and are forwarded as null. Only the newest message
     * stays queued for a view that attaches later.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessage(message, title, color, duration)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so any two of these commands are interchangeable and the queue holds at
     * most one.
     */
    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSomethingHappenedWrongMessage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both toast overloads pass the tag "toast" but build different command classes: ToastCommand
     * for text and Toast1Command for an Int.
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same flow as the text overload, except the Int is forwarded unchanged and it is up to the
     * view how to turn it into something to show.
     */
    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toast(id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the other argument-free calls, this is queued before the view check and replayed to a
     * view that attaches later.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toastIsDevelop()
        }
        viewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toastIsDisabled()
        }
        viewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toastScreenIsDisabled()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both errorLoad overloads pass the tag "errorLoad", one carrying the text and the other an
     * Int.
     */
    override fun errorLoad(message: String) {
        val command = ErrorLoadCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.errorLoad(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int is forwarded unchanged to each view and stored in ErrorLoad1Command for replay.
     */
    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.errorLoad(id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * StartLoadingCommand and StopLoadingCommand differ in both class and tag, so one never
     * removes the other from the queue. For example, start, stop, start leaves the queue as stop
     * then start, because the second start drops the first and is appended after stop. A view
     * attaching then replays stop followed by start.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The pairing rule described at startLoading holds here as well. The last of the two to be
     * called is the last one replayed.
     */
    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.stopLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued like any other call, so a view attaching after this point has initListeners called
     * during replay as well.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initListeners()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replayed to views attaching later, in queue order relative to the other commands.
     */
    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initViews()
        }
        viewCommands.afterApply(command)
    }

    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initBottomBar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The action lambda is stored in the command, so a view attaching later receives the same
     * callback with the replayed alert.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.alertDisconnected(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All three alertDisconnected overloads pass the tag "alertDisconnected" but use separate
     * command classes for the lambda-only, String and Int forms.
     */
    override fun alertDisconnected(msg: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(msg, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.alertDisconnected(msg, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int and the action are forwarded unchanged and kept together in
     * AlertDisconnected2Command.
     */
    override fun alertDisconnected(id: Int, action: () -> Unit) {
        val command = AlertDisconnected2Command(id, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.alertDisconnected(id, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message and action are kept in AlertRemoveCommand and handed unchanged to every attached
     * view.
     */
    override fun alertRemove(msg: String, action: () -> Unit) {
        val command = AlertRemoveCommand(msg, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.alertRemove(msg, action)
        }
        viewCommands.afterApply(command)
    }

    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.argLoad()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The activity is stored in the command, so a replay hands the attaching view this same
     * activity, not one of its own.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.gotoShowImage(activity, uri)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same flow as the Uri overload, with a String path instead. Both overloads pass the tag
     * "gotoShowImage".
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.gotoShowImage(activity, path)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued and replayed like the other argument-free calls.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.gotoResignIn()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the setLocationFilters arguments so apply can repeat the call later. The string is the
     * command tag and AddToEndSingleStrategy decides how the queue treats the command. As an inner
     * class, every command instance also holds a reference to this state object.
     */
    inner class SetLocationFiltersCommand(
        val list: List<LocationFilterEntity>,
        val selectedLocationFilter: Int?,
        val selectedLocationType: LocationEntity.LocationType
    ) :
        ViewCommand<LocationFilterFragmentView>(
            "setLocationFilters",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * apply is what replay runs on an attaching view. It mirrors the direct call made in
         * setLocationFilters.
         */
        override fun apply(view: LocationFilterFragmentView) {
            view.setLocationFilters(list, selectedLocationFilter, selectedLocationType)
        }
    }

    /**
     * Carries no data. Replaying it calls finishActivity on the attaching view.
     */
    inner class FinishActivityCommand :
        ViewCommand<LocationFilterFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * Keeps code so the replayed finishActivityWithCode gets the value passed originally.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) :
        ViewCommand<LocationFilterFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishWithSuccessCommand :
        ViewCommand<LocationFilterFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * Stores the callback and its two settings for replay, and never calls start itself.
     */
    inner class StartSignInActivityCommand(
        val start: (activity: AppCompatActivity, code: Int, data: String) -> Unit,
        val theme: Int,
        val language: String
    ) :
        ViewCommand<LocationFilterFragmentView>(
            "startSignInActivity",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: LocationFilterFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * Keeps all four message fields, nullable ones included, exactly as passed.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) :
        ViewCommand<LocationFilterFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<LocationFilterFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Stores the text in string. It shares the "toast" tag with Toast1Command but is a different
     * class.
     */
    inner class ToastCommand(val string: String) :
        ViewCommand<LocationFilterFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.toast(string)
        }
    }

    /**
     * Stores the Int form of toast for replay.
     */
    inner class Toast1Command(val id: Int) :
        ViewCommand<LocationFilterFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.toast(id)
        }
    }

    inner class ToastIsDevelopCommand :
        ViewCommand<LocationFilterFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.toastIsDevelop()
        }
    }

    inner class ToastIsDisabledCommand :
        ViewCommand<LocationFilterFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastScreenIsDisabledCommand :
        ViewCommand<LocationFilterFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * Stores the text form of errorLoad, under the same tag as ErrorLoad1Command.
     */
    inner class ErrorLoadCommand(val string: String) :
        ViewCommand<LocationFilterFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.errorLoad(string)
        }
    }

    inner class ErrorLoad1Command(val id: Int) :
        ViewCommand<LocationFilterFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.errorLoad(id)
        }
    }

    /**
     * Carries no data; see startLoading for how it orders against StopLoadingCommand.
     */
    inner class StartLoadingCommand :
        ViewCommand<LocationFilterFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand :
        ViewCommand<LocationFilterFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.stopLoading()
        }
    }

    inner class InitListenersCommand :
        ViewCommand<LocationFilterFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.initListeners()
        }
    }

    inner class InitViewsCommand :
        ViewCommand<LocationFilterFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.initViews()
        }
    }

    inner class InitBottomBarCommand :
        ViewCommand<LocationFilterFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.initBottomBar()
        }
    }

    /**
     * The lambda is stored as unit and passed back unchanged by apply.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit) :
        ViewCommand<LocationFilterFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    /**
     * Pairs the message text with the action lambda for the String overload.
     */
    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) :
        ViewCommand<LocationFilterFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }

    /**
     * Pairs the Int with the action lambda for the Int overload.
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) :
        ViewCommand<LocationFilterFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    /**
     * Keeps the message and action that alertRemove received.
     */
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) :
        ViewCommand<LocationFilterFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    inner class ArgLoadCommand :
        ViewCommand<LocationFilterFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.argLoad()
        }
    }

    /**
     * Keeps the FragmentActivity and Uri for as long as the command stays queued. apply passes
     * both unchanged.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<LocationFilterFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * Path-based counterpart of GotoShowImageCommand, keeping the activity and path until replay.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) :
        ViewCommand<LocationFilterFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Carries no data. Replaying it calls gotoResignIn on the attaching view.
     */
    inner class GotoResignInCommand :
        ViewCommand<LocationFilterFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.gotoResignIn()
        }
    }

}
