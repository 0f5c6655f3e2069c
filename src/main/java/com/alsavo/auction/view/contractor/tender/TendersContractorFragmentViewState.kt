/*
 * Records each call a presenter makes on the contractor tender view so it reaches every attached
 * view now and can be replayed to views that attach later. Each interface method builds a matching
 * inner command from its arguments and hands it to the Moxy command queue. It then calls the same
 * method directly on all currently attached views, and finally reports the delivery back to the
 * queue. Every command uses AddToEndSingleStrategy, so the queue keeps only the latest call of
 * each command class, ordered by when that latest call happened. The methods inherited from
 * BaseMvpView are queued and relayed the same way as the three declared on the fragment view.
 */
package com.alsavo.auction.view.contractor.tender

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.TenderEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Sits between a presenter and its views: Moxy presenters reach their views through this state
 * object, which implements the full view interface by queuing and relaying each call.
 */
class `TendersContractorFragmentView$$State` :
    MvpViewState<TendersContractorFragmentView>(),
    TendersContractorFragmentView {

    /**
     * Delivers the tender list. A new show call replaces any ShowCommand still queued, so a view
     * attaching later receives only the newest list; for example, show(a) then show(b) with no
     * view attached leaves only b to replay.
     */
    override fun show(list: List<TenderEntity>) {

        // The command is built before the view check so the call is recorded even when no view is
        // attached.
        val command = ShowCommand(list)
        // beforeApply lets the strategy edit the queue; under AddToEndSingleStrategy it removes
        // the earlier command of the same class and appends this one at the end.
        viewCommands.beforeApply(command)

        // With no attached view the method returns here and afterApply is skipped; the queued
        // command is then the only way the call reaches a view, on attach.
        if (hasNotView()) return

        // Each attached view receives the call with the same arguments the command stored, so live
        // views and views that replay later see the same data.
        views
            .forEach {
                it.show(list)
            }

        // afterApply lets the strategy adjust the queue after live delivery;
        // AddToEndSingleStrategy leaves the command queued, so a view instance that attaches later
        // still gets it on replay.
        viewCommands.afterApply(command)

    }

    /**
     * Because this alert is queued like any other command, a view instance that attaches later is
     * shown it again on replay until a newer call of the same command class replaces it.
     */
    override fun alertLocationIsNotSelected() {

        val command = AlertLocationIsNotSelectedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.alertLocationIsNotSelected()
            }

        viewCommands.afterApply(command)

    }

    /**
     * Uses its own command class, separate from the location alert, so both alerts can sit in the
     * queue together and replay in the order they were last raised.
     */
    override fun alertCategoriesIsNotSelected() {

        val command = AlertCategoriesIsNotSelectedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.alertCategoriesIsNotSelected()
            }

        viewCommands.afterApply(command)

    }

    /**
     * Inherited from BaseMvpView and handled like the fragment-specific calls: a view attaching
     * after this call also receives finishActivity on replay.
     */
    override fun finishActivity() {

        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.finishActivity()
            }

        viewCommands.afterApply(command)

    }

    /**
     * The code is captured in the command. A later call with a different code replaces the earlier
     * command, so only the last code is replayed.
     */
    override fun finishActivityWithCode(code: Int) {

        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.finishActivityWithCode(code)
            }

        viewCommands.afterApply(command)

    }

    override fun finishWithSuccess() {

        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.finishWithSuccess()
            }

        viewCommands.afterApply(command)

    }

    /**
     * The start callback, theme and language are stored in the command and passed unchanged to
     * each view. The view decides how and when to invoke start; the queued command keeps the
     * callback until a newer call replaces it.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, Int, String) -> Unit,
        theme: Int,
        language: String
    ) {

        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.startSignInActivity(start, theme, language)
            }

        viewCommands.afterApply(command)

    }

    /**
     * The nullable title, color and duration are forwarded as given, nulls included; this state
     * supplies no defaults.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {

        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.showMessage(message, title, color, duration)
            }

        viewCommands.afterApply(command)

    }

    override fun showSomethingHappenedWrongMessage() {

        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.showSomethingHappenedWrongMessage()
            }

        viewCommands.afterApply(command)

    }

    /**
     * Text toasts and resource-id toasts use separate command classes, ToastCommand and
     * Toast1Command, even though both carry the tag "toast". Because replacement is by class, a
     * pending text toast and a pending id toast can both stay queued.
     */
    override fun toast(msg: String) {

        val command = ToastCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.toast(msg)
            }

        viewCommands.afterApply(command)

    }

    /**
     * Only an earlier Toast1Command is replaced here; a queued ToastCommand with text is left in
     * place and replays alongside this one.
     */
    override fun toast(id: Int) {

        val command = Toast1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.toast(id)
            }

        viewCommands.afterApply(command)

    }

    override fun toastIsDevelop() {

        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.toastIsDevelop()
            }

        viewCommands.afterApply(command)

    }

    override fun toastIsDisabled() {

        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.toastIsDisabled()
            }

        viewCommands.afterApply(command)

    }

    override fun toastScreenIsDisabled() {

        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.toastScreenIsDisabled()
            }

        viewCommands.afterApply(command)

    }

    /**
     * The errorLoad overloads mirror toast: ErrorLoadCommand carries a message and
     * ErrorLoad1Command a resource id, and each replaces only earlier commands of its own class.
     */
    override fun errorLoad(msg: String) {

        val command = ErrorLoadCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.errorLoad(msg)
            }

        viewCommands.afterApply(command)

    }

    override fun errorLoad(id: Int) {

        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.errorLoad(id)
            }

        viewCommands.afterApply(command)

    }

    /**
     * startLoading and stopLoading are separate command classes, so stopping does not remove a
     * queued StartLoadingCommand. For example, the calls start, stop, start leave the queue as
     * stop then start, and a newly attached view ends up in the loading state.
     */
    override fun startLoading() {

        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.startLoading()
            }

        viewCommands.afterApply(command)

    }

    /**
     * Appends StopLoadingCommand after any queued start, so the calls start then stop replay in
     * that order and leave a new view not loading.
     */
    override fun stopLoading() {

        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.stopLoading()
            }

        viewCommands.afterApply(command)

    }

    /**
     * Setup calls go through the queue as well, so a view instance attaching afterwards also runs
     * initListeners on replay.
     */
    override fun initListeners() {

        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.initListeners()
            }

        viewCommands.afterApply(command)

    }

    override fun initViews() {

        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.initViews()
            }

        viewCommands.afterApply(command)

    }

    override fun initBottomBar() {

        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.initBottomBar()
            }

        viewCommands.afterApply(command)

    }

    /**
     * Each of the three alertDisconnected overloads has its own command class, so each keeps its
     * own latest action in the queue. Replay hands the stored action to the view, not a freshly
     * created one.
     */
    override fun alertDisconnected(action: () -> Unit) {

        val command = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.alertDisconnected(action)
            }

        viewCommands.afterApply(command)

    }

    override fun alertDisconnected(msg: String, action: () -> Unit) {

        val command = AlertDisconnected1Command(msg, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.alertDisconnected(msg, action)
            }

        viewCommands.afterApply(command)

    }

    /**
     * The Int overload stores the id together with the action; a later call of this overload
     * replaces both.
     */
    override fun alertDisconnected(id: Int, action: () -> Unit) {

        val command = AlertDisconnected2Command(id, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.alertDisconnected(id, action)
            }

        viewCommands.afterApply(command)

    }

    /**
     * The action runs only if the view invokes it; this state just stores the action and forwards
     * it.
     */
    override fun alertRemove(msg: String, action: () -> Unit) {

        val command = AlertRemoveCommand(msg, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.alertRemove(msg, action)
            }

        viewCommands.afterApply(command)

    }

    override fun argLoad() {

        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.argLoad()
            }

        viewCommands.afterApply(command)

    }

    /**
     * The FragmentActivity given here is kept in the queued command and reused on replay, so a
     * view attaching later receives the activity from the original call.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {

        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.gotoShowImage(activity, uri)
            }

        viewCommands.afterApply(command)

    }

    /**
     * The path overload uses GotoShowImage1Command, so a queued Uri request and a queued path
     * request do not replace each other.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {

        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.gotoShowImage(activity, path)
            }

        viewCommands.afterApply(command)

    }

    override fun gotoResignIn() {

        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views
            .forEach {
                it.gotoResignIn()
            }

        viewCommands.afterApply(command)

    }

    /**
     * The command classes are inner, so each instance also holds a reference to this view state.
     * The first constructor argument is the command tag and the second selects the queue strategy
     * for that command.
     */
    inner class ShowCommand(val list: List<TenderEntity>) :
        ViewCommand<TendersContractorFragmentView>(
            "show",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * The queue calls apply on replay. It must call the same view method with the stored
         * fields that the outer method uses for live delivery, or replayed views and live views
         * would diverge.
         */
        override fun apply(view: TendersContractorFragmentView) {
            view.show(list)
        }
    }

    inner class AlertLocationIsNotSelectedCommand :
        ViewCommand<TendersContractorFragmentView>(
            "alertLocationIsNotSelected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.alertLocationIsNotSelected()
        }
    }

    inner class AlertCategoriesIsNotSelectedCommand :
        ViewCommand<TendersContractorFragmentView>(
            "alertCategoriesIsNotSelected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.alertCategoriesIsNotSelected()
        }
    }

    inner class FinishActivityCommand :
        ViewCommand<TendersContractorFragmentView>(
            "finishActivity",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * Stores the code so replay can call finishActivityWithCode with the value from the original
     * call.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) :
        ViewCommand<TendersContractorFragmentView>(
            "finishActivityWithCode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.finishActivityWithCode(this.code)
        }
    }

    inner class FinishWithSuccessCommand :
        ViewCommand<TendersContractorFragmentView>(
            "finishWithSuccess",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * Holds the callback, theme and language from the latest startSignInActivity call until a
     * newer call replaces them.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String
    ) :
        ViewCommand<TendersContractorFragmentView>(
            "startSignInActivity",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.startSignInActivity(this.start, this.theme, this.language)
        }
    }

    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) :
        ViewCommand<TendersContractorFragmentView>(
            "showMessage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.showMessage(this.message, this.title, this.color, this.duration)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<TendersContractorFragmentView>(
            "showSomethingHappenedWrongMessage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Because the stored field is a String, apply resolves to the text overload of toast;
     * Toast1Command's Int field selects the resource-id overload instead.
     */
    inner class ToastCommand(val string: String) : ViewCommand<TendersContractorFragmentView>(
        "toast",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.toast(this.string)
        }
    }

    inner class Toast1Command(val id: Int) : ViewCommand<TendersContractorFragmentView>(
        "toast",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.toast(this.id)
        }
    }

    inner class ToastIsDevelopCommand : ViewCommand<TendersContractorFragmentView>(
        "toastIsDevelop",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.toastIsDevelop()
        }
    }

    inner class ToastIsDisabledCommand : ViewCommand<TendersContractorFragmentView>(
        "toastIsDisabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastScreenIsDisabledCommand :
        ViewCommand<TendersContractorFragmentView>(
            "toastScreenIsDisabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * As with the toast commands, overload resolution in apply follows the field type: String
     * here, Int in ErrorLoad1Command.
     */
    inner class ErrorLoadCommand(val string: String) : ViewCommand<TendersContractorFragmentView>(
        "errorLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.errorLoad(this.string)
        }
    }

    inner class ErrorLoad1Command(val id: Int) : ViewCommand<TendersContractorFragmentView>(
        "errorLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.errorLoad(this.id)
        }
    }

    inner class StartLoadingCommand : ViewCommand<TendersContractorFragmentView>(
        "startLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand : ViewCommand<TendersContractorFragmentView>(
        "stopLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.stopLoading()
        }
    }

    inner class InitListenersCommand : ViewCommand<TendersContractorFragmentView>(
        "initListeners",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.initListeners()
        }
    }

    inner class InitViewsCommand : ViewCommand<TendersContractorFragmentView>(
        "initViews",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.initViews()
        }
    }

    inner class InitBottomBarCommand : ViewCommand<TendersContractorFragmentView>(
        "initBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.initBottomBar()
        }
    }

    /**
     * apply calls the action-only overload. The 1 and 2 variants below call the String and Int
     * overloads, chosen by the type of their first stored field.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit) :
        ViewCommand<TendersContractorFragmentView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.alertDisconnected(this.unit)
        }
    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) :
        ViewCommand<TendersContractorFragmentView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.alertDisconnected(this.msg, this.unit)
        }
    }

    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) :
        ViewCommand<TendersContractorFragmentView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.alertDisconnected(this.id, this.unit)
        }
    }

    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) :
        ViewCommand<TendersContractorFragmentView>(
            "alertRemove",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.alertRemove(this.msg, this.unit)
        }
    }

    inner class ArgLoadCommand : ViewCommand<TendersContractorFragmentView>(
        "argLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.argLoad()
        }
    }

    /**
     * Keeps the activity and Uri for replay; GotoShowImage1Command does the same for a String
     * path.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<TendersContractorFragmentView>(
            "gotoShowImage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.gotoShowImage(this.activity, this.uri)
        }
    }

    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) :
        ViewCommand<TendersContractorFragmentView>(
            "gotoShowImage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.gotoShowImage(this.activity, this.path)
        }
    }

    /**
     * This is the last command class. Adding a method to the view interface needs both a relay
     * method above and a matching command here whose apply calls that method.
     */
    inner class GotoResignInCommand : ViewCommand<TendersContractorFragmentView>(
        "gotoResignIn",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TendersContractorFragmentView) {
            view.gotoResignIn()
        }
    }
}
