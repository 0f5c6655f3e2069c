/*
 * Buffers every call on the offers-customer view so a presenter can call it whether or not a view
 * is attached. Each override wraps its arguments in a matching inner ViewCommand and passes it to
 * viewCommands.beforeApply, where AddToEndSingleStrategy removes an earlier command of the same
 * class and appends the new one. It then calls each attached view and finally afterApply. With no
 * view attached the command simply stays queued, and a view attached later receives the stored
 * commands through each command's apply, in queue order.
 */
package com.alsavo.auction.view.customer.offer

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.OfferEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Records each view call as a command and forwards it to the attached views.
class `OffersCustomerFragmentView$$State` : MvpViewState<OffersCustomerFragmentView>(),
    OffersCustomerFragmentView {

    /**
     * Example: show(a) while detached, then show(b), leaves only ShowCommand(b) queued, so the
     * next attached view receives show(b) once and never sees a.
     */
    override fun show(offers: List<OfferEntity>) {
        val cmd = ShowCommand(offers)
        // Recording comes before the attach check; that order is what lets a call made while
        // detached still reach a view attached later.
        viewCommands.beforeApply(cmd)

        // The early return skips the views but not the recording, so the command waits in the
        // queue for replay.
        if (hasNotView())
            return

        // Every attached view gets the same arguments, one after another in iteration order.
        for (v in views)
            v.show(offers)

        // Reached only when at least one view is attached, after all of them have handled the
        // call.
        viewCommands.afterApply(cmd)
    }

    /**
     * The tag "show" labels the command, but AddToEndSingleStrategy decides replacement by command
     * class, not by this tag.
     */
    inner class ShowCommand(
        val offers: List<OfferEntity>
    ) : ViewCommand<OffersCustomerFragmentView>(
        "show",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Used on replay: a newly attached view receives the offers captured when show was called.
         */
        override fun apply(view: OffersCustomerFragmentView) {
            view.show(offers)
        }
    }

    /**
     * Only a later call of this same method replaces this command, so each view attached
     * afterwards is shown the alert again.
     */
    override fun alertCategoriesIsNotSelected() {
        val cmd = AlertCategoriesIsNotSelectedCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.alertCategoriesIsNotSelected()

        viewCommands.afterApply(cmd)
    }


    /**
     * Carries no arguments, so every instance replays identically.
     */
    inner class AlertCategoriesIsNotSelectedCommand : ViewCommand<OffersCustomerFragmentView>(
        "alertCategoriesIsNotSelected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.alertCategoriesIsNotSelected()
        }
    }

    /**
     * Queued and replaced the same way as the categories alert, but as its own class, so both
     * alerts can be pending together.
     */
    override fun alertLocationIsNotSelected() {
        val cmd = AlertLocationIsNotSelectedCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.alertLocationIsNotSelected()

        viewCommands.afterApply(cmd)
    }


    inner class AlertLocationIsNotSelectedCommand : ViewCommand<OffersCustomerFragmentView>(
        "alertLocationIsNotSelected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.alertLocationIsNotSelected()
        }
    }

    /**
     * Like the other commands, the finish request is also replayed to a view attached after it was
     * issued.
     */
    override fun finishActivity() {
        val cmd = FinishActivityCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.finishActivity()

        viewCommands.afterApply(cmd)
    }


    inner class FinishActivityCommand : ViewCommand<OffersCustomerFragmentView>(
        "finishActivity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * Example: finishActivityWithCode(1) then finishActivityWithCode(2) leaves only the command
     * holding 2 queued.
     */
    override fun finishActivityWithCode(code: Int) {
        val cmd = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.finishActivityWithCode(code)

        viewCommands.afterApply(cmd)
    }


    /**
     * code is captured at call time and handed back unchanged on replay.
     */
    inner class FinishActivityWithCodeCommand(
        val code: Int
    ) : ViewCommand<OffersCustomerFragmentView>(
        "finishActivityWithCode",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    /**
     * Queued separately from finishActivity and finishActivityWithCode, since each is its own
     * command class.
     */
    override fun finishWithSuccess() {
        val cmd = FinishWithSuccessCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.finishWithSuccess()

        viewCommands.afterApply(cmd)
    }


    inner class FinishWithSuccessCommand : ViewCommand<OffersCustomerFragmentView>(
        "finishWithSuccess",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * The start callback, theme and language are stored as given; on replay the view receives the
     * same lambda instance.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, Int, String) -> Unit,
        theme: Int,
        language: String
    ) {
        val cmd = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.startSignInActivity(start, theme, language)

        viewCommands.afterApply(cmd)
    }


    /**
     * Keeps the callback and its theme and language together, so a replay calls the view with the
     * exact set from the last call.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String
    ) : ViewCommand<OffersCustomerFragmentView>(
        "startSignInActivity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * Nullable title, color and duration pass through as they are, nulls included; no defaults are
     * filled in here.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val cmd = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.showMessage(message, title, color, duration)

        viewCommands.afterApply(cmd)
    }


    /**
     * Only the latest showMessage survives in the queue, so earlier messages sent while detached
     * are never shown.
     */
    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) : ViewCommand<OffersCustomerFragmentView>(
        "showMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * Takes no arguments; repeated calls collapse to one queued command.
     */
    override fun showSomethingHappenedWrongMessage() {
        val cmd = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.showSomethingHappenedWrongMessage()

        viewCommands.afterApply(cmd)
    }


    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<OffersCustomerFragmentView>(
        "showSomethingHappenedWrongMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * The String and Int overloads build different command classes, so the queue can hold one
     * ToastCommand and one Toast1Command at the same time.
     */
    override fun toast(message: String) {
        val cmd = ToastCommand(message)
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.toast(message)

        viewCommands.afterApply(cmd)
    }


    /**
     * Shares the tag "toast" with Toast1Command, yet the two never replace each other because
     * their classes differ.
     */
    inner class ToastCommand(
        val string: String
    ) : ViewCommand<OffersCustomerFragmentView>(
        "toast",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.toast(string)
        }
    }

    /**
     * Example: toast("a"), toast(3), toast("b") while detached leaves Toast1Command(3) then
     * ToastCommand("b"), because replacing removes the old entry and appends the new one at the
     * end.
     */
    override fun toast(id: Int) {
        val cmd = Toast1Command(id)
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.toast(id)

        viewCommands.afterApply(cmd)
    }


    /**
     * id is passed back to the view's Int overload unchanged on replay.
     */
    inner class Toast1Command(
        val id: Int
    ) : ViewCommand<OffersCustomerFragmentView>(
        "toast",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.toast(id)
        }
    }

    /**
     * Each of the three no-argument toast variants has its own class, so all three can be pending
     * at once.
     */
    override fun toastIsDevelop() {
        val cmd = ToastIsDevelopCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.toastIsDevelop()

        viewCommands.afterApply(cmd)
    }


    inner class ToastIsDevelopCommand : ViewCommand<OffersCustomerFragmentView>(
        "toastIsDevelop",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.toastIsDevelop()
        }
    }

    /**
     * Repeated calls while detached collapse to a single queued command.
     */
    override fun toastIsDisabled() {
        val cmd = ToastIsDisabledCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.toastIsDisabled()

        viewCommands.afterApply(cmd)
    }


    inner class ToastIsDisabledCommand : ViewCommand<OffersCustomerFragmentView>(
        "toastIsDisabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.toastIsDisabled()
        }
    }

    /**
     * Repeated calls while detached collapse to a single queued command.
     */
    override fun toastScreenIsDisabled() {
        val cmd = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.toastScreenIsDisabled()

        viewCommands.afterApply(cmd)
    }


    inner class ToastScreenIsDisabledCommand : ViewCommand<OffersCustomerFragmentView>(
        "toastScreenIsDisabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * Split by overload like toast: ErrorLoadCommand and ErrorLoad1Command share the tag
     * "errorLoad" but are replaced independently.
     */
    override fun errorLoad(message: String) {
        val cmd = ErrorLoadCommand(message)
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.errorLoad(message)

        viewCommands.afterApply(cmd)
    }


    /**
     * Stores the message in a field named string and passes it to the String overload on replay.
     */
    inner class ErrorLoadCommand(
        val string: String
    ) : ViewCommand<OffersCustomerFragmentView>(
        "errorLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.errorLoad(string)
        }
    }

    /**
     * The Int overload keeps its own latest entry apart from the String one.
     */
    override fun errorLoad(id: Int) {
        val cmd = ErrorLoad1Command(id)
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.errorLoad(id)

        viewCommands.afterApply(cmd)
    }


    inner class ErrorLoad1Command(
        val id: Int
    ) : ViewCommand<OffersCustomerFragmentView>(
        "errorLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.errorLoad(id)
        }
    }

    /**
     * Example: startLoading, stopLoading, startLoading leaves [Stop, Start] queued, so replay ends
     * with the view loading; after start then stop it ends stopped.
     */
    override fun startLoading() {
        val cmd = StartLoadingCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.startLoading()

        viewCommands.afterApply(cmd)
    }


    inner class StartLoadingCommand : ViewCommand<OffersCustomerFragmentView>(
        "startLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.startLoading()
        }
    }

    /**
     * Being its own class, this does not remove a queued StartLoadingCommand; queue order decides
     * the final state on replay.
     */
    override fun stopLoading() {
        val cmd = StopLoadingCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.stopLoading()

        viewCommands.afterApply(cmd)
    }


    inner class StopLoadingCommand : ViewCommand<OffersCustomerFragmentView>(
        "stopLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.stopLoading()
        }
    }

    /**
     * Queued too, so a view attached later also receives initListeners during replay.
     */
    override fun initListeners() {
        val cmd = InitListenersCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.initListeners()

        viewCommands.afterApply(cmd)
    }


    inner class InitListenersCommand : ViewCommand<OffersCustomerFragmentView>(
        "initListeners",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.initListeners()
        }
    }

    /**
     * Replay order among the init commands follows the order of their latest calls, not a fixed
     * sequence.
     */
    override fun initViews() {
        val cmd = InitViewsCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.initViews()

        viewCommands.afterApply(cmd)
    }


    inner class InitViewsCommand : ViewCommand<OffersCustomerFragmentView>(
        "initViews",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.initViews()
        }
    }

    /**
     * Replaced only by a later initBottomBar call.
     */
    override fun initBottomBar() {
        val cmd = InitBottomBarCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.initBottomBar()

        viewCommands.afterApply(cmd)
    }


    inner class InitBottomBarCommand : ViewCommand<OffersCustomerFragmentView>(
        "initBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.initBottomBar()
        }
    }

    /**
     * The three alertDisconnected overloads use three command classes, so each keeps its own
     * latest call.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val cmd = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.alertDisconnected(action)

        viewCommands.afterApply(cmd)
    }


    /**
     * The action is stored and handed unchanged to the view; this class never invokes it.
     */
    inner class AlertDisconnectedCommand(
        val unit: () -> Unit
    ) : ViewCommand<OffersCustomerFragmentView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    /**
     * Message and action are captured together and replayed as one pair.
     */
    override fun alertDisconnected(message: String, action: () -> Unit) {
        val cmd = AlertDisconnected1Command(message, action)
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.alertDisconnected(message, action)

        viewCommands.afterApply(cmd)
    }


    inner class AlertDisconnected1Command(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<OffersCustomerFragmentView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }

    /**
     * Int overload; replaced only by a later call of this same overload.
     */
    override fun alertDisconnected(id: Int, action: () -> Unit) {
        val cmd = AlertDisconnected2Command(id, action)
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.alertDisconnected(id, action)

        viewCommands.afterApply(cmd)
    }


    inner class AlertDisconnected2Command(
        val id: Int,
        val unit: () -> Unit
    ) : ViewCommand<OffersCustomerFragmentView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    /**
     * Only the latest removal alert and its action stay queued; earlier ones sent while detached
     * are dropped.
     */
    override fun alertRemove(message: String, action: () -> Unit) {
        val cmd = AlertRemoveCommand(message, action)
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.alertRemove(message, action)

        viewCommands.afterApply(cmd)
    }


    inner class AlertRemoveCommand(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<OffersCustomerFragmentView>(
        "alertRemove",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    /**
     * No arguments; one queued instance at most.
     */
    override fun argLoad() {
        val cmd = ArgLoadCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.argLoad()

        viewCommands.afterApply(cmd)
    }


    inner class ArgLoadCommand : ViewCommand<OffersCustomerFragmentView>(
        "argLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.argLoad()
        }
    }

    /**
     * The activity reference stays inside the queued command until a later Uri call replaces it;
     * the String-path overload uses GotoShowImage1Command and leaves it in place.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val cmd = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.gotoShowImage(activity, uri)

        viewCommands.afterApply(cmd)
    }


    inner class GotoShowImageCommand(
        val activity: FragmentActivity,
        val uri: Uri
    ) : ViewCommand<OffersCustomerFragmentView>(
        "gotoShowImage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * Separate class from the Uri overload, so one image request of each kind can be pending.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val cmd = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.gotoShowImage(activity, path)

        viewCommands.afterApply(cmd)
    }


    inner class GotoShowImage1Command(
        val activity: FragmentActivity,
        val path: String
    ) : ViewCommand<OffersCustomerFragmentView>(
        "gotoShowImage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Replayed to any view attached after the call, until another gotoResignIn replaces it.
     */
    override fun gotoResignIn() {
        val cmd = GotoResignInCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView())
            return

        for (v in views)
            v.gotoResignIn()

        viewCommands.afterApply(cmd)
    }


    inner class GotoResignInCommand : ViewCommand<OffersCustomerFragmentView>(
        "gotoResignIn",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OffersCustomerFragmentView) {
            view.gotoResignIn()
        }
    }

}
