/*
 * Sits between a presenter and any attached OffersContractorFragmentView instances, turning every
 * view call into a command object that is first recorded and then forwarded. Each overridden
 * method builds its command and passes it to viewCommands.beforeApply, where
 * AddToEndSingleStrategy drops any queued command of the same class and appends the new one. If no
 * view is attached the method returns there; otherwise it calls the same method on each view and
 * ends with afterApply. MvpViewState later replays the recorded queue through each command's apply
 * when a view attaches, so calls made while the screen is away still reach it. Overloads sharing a
 * name get their own command classes, so their queue entries don't replace each other.
 */
package com.alsavo.auction.view.contractor.offer

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.OfferEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements the view interface itself, so a presenter can call it as if it were the view; the
 * attached views are reached only through the inherited views collection.
 */
class `OffersContractorFragmentView$$State` : MvpViewState<OffersContractorFragmentView>(),
    OffersContractorFragmentView {

    /**
     * A second call replaces the earlier ShowCommand in the queue, so a view that attaches later
     * is given only the newest list.
     */
    override fun show(list: List<OfferEntity>) {
        val command = ShowCommand(list)
        // Recording has to come before the view check; if it moved below the early return, a list
        // sent while the fragment is detached would never be shown.
        viewCommands.beforeApply(command)
        // hasNotView is true when no view is attached; returning here also skips afterApply, which
        // AddToEndSingleStrategy leaves empty, so nothing is lost.
        if (hasNotView()) return

        // Attached views get the call directly rather than through the queued command, so they
        // receive it once, not twice.
        for (view in views) {
            view.show(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list passed to show; apply is what the queue calls to hand that same list to a
     * view that attaches later.
     */
    inner class ShowCommand(
        val list: List<com.alsavo.auction.data.model.entity.OfferEntity>
    ) : ViewCommand<OffersContractorFragmentView>("show", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OffersContractorFragmentView) {
            view.show(list)
        }
    }

    /**
     * Inherited from BaseMvpView but queued like the rest, so a view attaching after this call is
     * also told to finish on attach.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.finishActivity()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has no fields, so every instance is alike and the queue never holds more than one.
     */
    inner class FinishActivityCommand : ViewCommand<OffersContractorFragmentView>(
        "finishActivity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * Example: calls with code 1 and then 2 leave only the command carrying 2, so a later view
     * gets finishActivityWithCode(2).
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.finishActivityWithCode(code)
        }
        viewCommands.afterApply(command)
    }

    inner class FinishActivityWithCodeCommand(
        val code: Int
    ) : ViewCommand<OffersContractorFragmentView>(
        "finishActivityWithCode",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    /**
     * Same record-then-forward path; repeated calls keep one queued FinishWithSuccessCommand.
     */
    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.finishWithSuccess()
        }
        viewCommands.afterApply(command)
    }

    inner class FinishWithSuccessCommand : ViewCommand<OffersContractorFragmentView>(
        "finishWithSuccess",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * The start lambda, theme and language are stored as passed, and replay hands that same lambda
     * object to the new view, so anything it captures stays reachable while the command is queued.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, Int, String) -> Unit,
        theme: Int,
        language: String
    ) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.startSignInActivity(start, theme, language)
        }
        viewCommands.afterApply(command)
    }

    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String
    ) : ViewCommand<OffersContractorFragmentView>(
        "startSignInActivity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * Null title, color or time are stored and forwarded unchanged; any defaulting happens in the
     * view.
     */
    override fun showMessage(message: String, title: String?, color: Int?, time: Int?) {
        val command = ShowMessageCommand(message, title, color, time)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message, title, color, time)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The time argument lands in the duration field and is passed back in the same position in
     * apply, so the two sides must stay aligned if the signature changes.
     */
    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) : ViewCommand<OffersContractorFragmentView>(
        "showMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * Only the latest call stays queued, so a view attaching after several failures shows this
     * message once.
     */
    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showSomethingHappenedWrongMessage()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<OffersContractorFragmentView>(
        "showSomethingHappenedWrongMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * ToastCommand and Toast1Command share the tag "toast" but are different classes, so a text
     * toast and an id toast each keep their own latest entry; toast("a") followed by toast(5)
     * leaves both queued, and a new view shows both in that order.
     */
    override fun toast(text: String) {
        val command = ToastCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toast(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The constructor parameter is named string, not text, and is what apply passes to the view.
     */
    inner class ToastCommand(
        val string: String
    ) : ViewCommand<OffersContractorFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OffersContractorFragmentView) {
            view.toast(string)
        }
    }

    /**
     * Resource-id overload; it replaces only an earlier Toast1Command, never a ToastCommand.
     */
    override fun toast(textId: Int) {
        val command = Toast1Command(textId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toast(textId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the id that apply passes to the view's toast(Int).
     */
    inner class Toast1Command(
        val id: Int
    ) : ViewCommand<OffersContractorFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OffersContractorFragmentView) {
            view.toast(id)
        }
    }

    /**
     * No arguments, so replay just repeats the same notice once on attach.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toastIsDevelop()
        }
        viewCommands.afterApply(command)
    }

    inner class ToastIsDevelopCommand : ViewCommand<OffersContractorFragmentView>(
        "toastIsDevelop",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.toastIsDevelop()
        }
    }

    /**
     * Kept apart from toastIsDevelop and toastScreenIsDisabled by class, so all three can sit in
     * the queue together.
     */
    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toastIsDisabled()
        }
        viewCommands.afterApply(command)
    }

    inner class ToastIsDisabledCommand : ViewCommand<OffersContractorFragmentView>(
        "toastIsDisabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.toastIsDisabled()
        }
    }

    /**
     * A call made with no view attached is still shown once the view attaches.
     */
    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toastScreenIsDisabled()
        }
        viewCommands.afterApply(command)
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<OffersContractorFragmentView>(
        "toastScreenIsDisabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * ErrorLoadCommand and ErrorLoad1Command share the tag "errorLoad" but not a class, so a text
     * error and a resource error each keep their own latest queued copy.
     */
    override fun errorLoad(text: String) {
        val command = ErrorLoadCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.errorLoad(text)
        }
        viewCommands.afterApply(command)
    }

    inner class ErrorLoadCommand(
        val string: String
    ) : ViewCommand<OffersContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OffersContractorFragmentView) {
            view.errorLoad(string)
        }
    }

    /**
     * Resource-id overload; it replaces only an earlier ErrorLoad1Command.
     */
    override fun errorLoad(textRes: Int) {
        val command = ErrorLoad1Command(textRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.errorLoad(textRes)
        }
        viewCommands.afterApply(command)
    }

    inner class ErrorLoad1Command(
        val id: Int
    ) : ViewCommand<OffersContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OffersContractorFragmentView) {
            view.errorLoad(id)
        }
    }

    /**
     * StartLoadingCommand and StopLoadingCommand never remove each other. Example: start, stop,
     * start leaves the queue as stop then start, because the second start removes the first and
     * appends itself, so a new view ends up in the loading state.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.startLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand : ViewCommand<OffersContractorFragmentView>(
        "startLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.startLoading()
        }
    }

    /**
     * After start then stop the queue holds start then stop, so replay leaves a new view not
     * loading.
     */
    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.stopLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class StopLoadingCommand : ViewCommand<OffersContractorFragmentView>(
        "stopLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.stopLoading()
        }
    }

    /**
     * Queued like any other call, so a view that attaches after initListeners was called runs it
     * on attach; repeated calls still leave one entry.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.initListeners()
        }
        viewCommands.afterApply(command)
    }

    inner class InitListenersCommand : ViewCommand<OffersContractorFragmentView>(
        "initListeners",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.initListeners()
        }
    }


    /**
     * Same rule as initListeners: one queued InitViewsCommand, replayed to each view that attaches
     * later.
     */
    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.initViews()
        }
        viewCommands.afterApply(command)
    }

    inner class InitViewsCommand : ViewCommand<OffersContractorFragmentView>(
        "initViews",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.initViews()
        }
    }

    /**
     * Repeated calls collapse to one entry, so a new view sets up its bottom bar once on attach.
     */
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.initBottomBar()
        }
        viewCommands.afterApply(command)
    }

    inner class InitBottomBarCommand : ViewCommand<OffersContractorFragmentView>(
        "initBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.initBottomBar()
        }
    }

    /**
     * The three alertDisconnected overloads use AlertDisconnectedCommand,
     * AlertDisconnected1Command and AlertDisconnected2Command, so each form keeps its own latest
     * entry; the action lambda is stored and the same instance is passed on replay.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(action)
        }
        viewCommands.afterApply(command)
    }

    inner class AlertDisconnectedCommand(
        val unit: () -> Unit
    ) : ViewCommand<OffersContractorFragmentView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    /**
     * Text-message form; it replaces only an earlier AlertDisconnected1Command.
     */
    override fun alertDisconnected(message: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(message, action)
        }
        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected1Command(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<OffersContractorFragmentView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }

    /**
     * Resource-id form; it replaces only an earlier AlertDisconnected2Command.
     */
    override fun alertDisconnected(messageId: Int, action: () -> Unit) {
        val command = AlertDisconnected2Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(messageId, action)
        }
        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected2Command(
        val id: Int,
        val unit: () -> Unit
    ) : ViewCommand<OffersContractorFragmentView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    /**
     * The message and action are stored together, so replay shows the latest message with the
     * action that came with it.
     */
    override fun alertRemove(message: String, action: () -> Unit) {
        val command = AlertRemoveCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.alertRemove(message, action)
        }
        viewCommands.afterApply(command)
    }

    inner class AlertRemoveCommand(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<OffersContractorFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OffersContractorFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    /**
     * No arguments; one queued ArgLoadCommand is replayed to each newly attached view.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.argLoad()
        }
        viewCommands.afterApply(command)
    }

    inner class ArgLoadCommand : ViewCommand<OffersContractorFragmentView>(
        "argLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.argLoad()
        }
    }

    /**
     * The command keeps the FragmentActivity and Uri exactly as passed and hands both back on
     * replay.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.gotoShowImage(activity, uri)
        }
        viewCommands.afterApply(command)
    }

    inner class GotoShowImageCommand(
        val activity: FragmentActivity,
        val uri: Uri
    ) : ViewCommand<OffersContractorFragmentView>(
        "gotoShowImage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * Path overload with its own command class, so it replaces only an earlier
     * GotoShowImage1Command and can be queued alongside a Uri request.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.gotoShowImage(activity, path)
        }
        viewCommands.afterApply(command)
    }

    inner class GotoShowImage1Command(
        val activity: FragmentActivity,
        val path: String
    ) : ViewCommand<OffersContractorFragmentView>(
        "gotoShowImage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Only the latest call stays queued, and a view attaching afterwards receives it on attach.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.gotoResignIn()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Last command of the set; like the others it has one tag and one class, and apply just
     * repeats the call on the given view.
     */
    inner class GotoResignInCommand : ViewCommand<OffersContractorFragmentView>(
        "gotoResignIn",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersContractorFragmentView) {
            view.gotoResignIn()
        }
    }
}
