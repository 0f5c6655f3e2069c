/*
 * Records every call made on the deal map contractor view so that calls made while no view is
 * attached, or before a new view attaches, are not lost. Each interface method wraps its arguments
 * in a matching inner command object and hands it to the inherited viewCommands queue. It then
 * forwards the call to every attached view and notifies the queue again. Every command uses
 * AddToEndSingleStrategy, so the queue keeps at most one command per command class. Each command's
 * apply method repeats the original call when the queue is replayed onto a view. The queue and the
 * set of attached views are inherited state shared by all methods.
 */
package com.alsavo.auction.view.contractor.deal

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements the view interface itself, so a presenter can call it like a real view; the inherited
 * views set holds the attached views and viewCommands holds the replay queue, both managed by the
 * MvpViewState base.
 */
class `DealMapContractorFragmentView$$State` : MvpViewState<DealMapContractorFragmentView>(),
    DealMapContractorFragmentView {

    /**
     * Shows the pattern every method here follows: build the command, queue it, stop if no view is
     * attached, otherwise call each attached view directly and then report completion to the
     * queue. Callers get no return value and no sign of whether any view received the call.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        // Queued before the view check so the call is kept even when nothing is attached; under
        // AddToEndSingleStrategy an earlier GotoResignInCommand still in the queue is removed and
        // this one is appended at the end.
        viewCommands.beforeApply(command)

        // With no attached view the method ends here and skips afterApply; the queued command is
        // applied later, when a view attaches.
        if (hasNotView()) return

        for (v in views) {
            v.gotoResignIn()
        }

        // Runs only after the call reached the views; AddToEndSingleStrategy leaves the queue
        // unchanged at this step, so the command stays queued for later replays.
        viewCommands.afterApply(command)
    }

    /**
     * Stateless command that repeats gotoResignIn on whichever view the queue is replayed to.
     */
    inner class GotoResignInCommand : ViewCommand<DealMapContractorFragmentView>(
        "gotoResignIn", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.gotoResignIn()
        }
    }


    /**
     * The String and Uri overloads of gotoShowImage share the tag gotoShowImage but use different
     * command classes, so each replaces only its own kind: after a path call followed by a Uri
     * call, the queue holds both commands and a replay repeats both calls in queue order.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.gotoShowImage(activity, path)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the activity and path until a later GotoShowImage1Command replaces it, so both outlive
     * the call that created them.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) :
        ViewCommand<DealMapContractorFragmentView>(
            "gotoShowImage", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }


    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.gotoShowImage(activity, uri)
        }

        viewCommands.afterApply(command)
    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<DealMapContractorFragmentView>(
            "gotoShowImage", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }


    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.argLoad()
        }

        viewCommands.afterApply(command)
    }

    inner class ArgLoadCommand :
        ViewCommand<DealMapContractorFragmentView>(
            "argLoad", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.argLoad()
        }
    }


    /**
     * The unit callback is stored in the command and passed unchanged, so the same lambda reaches
     * every attached view now and any view the queue replays onto later.
     */
    override fun alertRemove(msg: String, unit: () -> Unit) {
        val command = AlertRemoveCommand(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.alertRemove(msg, unit)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) :
        ViewCommand<DealMapContractorFragmentView>(
            "alertRemove", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.alertRemove(msg, unit)
        }
    }


    /**
     * The three alertDisconnected overloads (Int id, String message, no argument) each have their
     * own command class, so the queue can hold one of each at the same time and replays all that
     * are present, not only the latest.
     */
    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        val command = AlertDisconnected2Command(id, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.alertDisconnected(id, unit)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) :
        ViewCommand<DealMapContractorFragmentView>(
            "alertDisconnected", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }


    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val command = AlertDisconnected1Command(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.alertDisconnected(msg, unit)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) :
        ViewCommand<DealMapContractorFragmentView>(
            "alertDisconnected", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }


    override fun alertDisconnected(unit: () -> Unit) {
        val command = AlertDisconnectedCommand(unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.alertDisconnected(unit)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnectedCommand(val unit: () -> Unit) :
        ViewCommand<DealMapContractorFragmentView>(
            "alertDisconnected", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    /**
     * The three init commands are queued like any other, so each newly attached view also receives
     * initBottomBar, initViews and initListeners again during replay, in the order they sit in the
     * queue.
     */
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.initBottomBar()
        }

        viewCommands.afterApply(command)
    }

    inner class InitBottomBarCommand :
        ViewCommand<DealMapContractorFragmentView>(
            "initBottomBar", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.initBottomBar()
        }
    }

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.initViews()
        }

        viewCommands.afterApply(command)
    }

    inner class InitViewsCommand :
        ViewCommand<DealMapContractorFragmentView>(
            "initViews", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.initViews()
        }
    }

    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.initListeners()
        }

        viewCommands.afterApply(command)
    }

    inner class InitListenersCommand :
        ViewCommand<DealMapContractorFragmentView>(
            "initListeners", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.initListeners()
        }
    }

    /**
     * stopLoading and startLoading use separate classes, so neither removes the other. Example:
     * start then stop gives a queue of Start, Stop; a second start removes the old Start and
     * appends a new one, giving Stop, Start, so a replay ends with startLoading.
     */
    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.stopLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class StopLoadingCommand :
        ViewCommand<DealMapContractorFragmentView>(
            "stopLoading", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.stopLoading()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.startLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand :
        ViewCommand<DealMapContractorFragmentView>(
            "startLoading", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.startLoading()
        }
    }

    /**
     * The Int and String errorLoad overloads use ErrorLoad1Command and ErrorLoadCommand, so an
     * error given by id and one given as text can both be waiting in the queue.
     */
    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.errorLoad(id)
        }

        viewCommands.afterApply(command)
    }

    inner class ErrorLoad1Command(val id: Int) :
        ViewCommand<DealMapContractorFragmentView>(
            "errorLoad", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.errorLoad(id)
        }
    }

    override fun errorLoad(str: String) {
        val command = ErrorLoadCommand(str)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.errorLoad(str)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The argument arrives as str but is stored under the name string; apply passes it back
     * unchanged.
     */
    inner class ErrorLoadCommand(val string: String) :
        ViewCommand<DealMapContractorFragmentView>(
            "errorLoad", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.errorLoad(string)
        }
    }

    /**
     * The three argument-free toast notices (toastScreenIsDisabled, toastIsDisabled,
     * toastIsDevelop) each keep at most one queued command of their own class, so repeated calls
     * never pile up in the queue.
     */
    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.toastScreenIsDisabled()
        }

        viewCommands.afterApply(command)
    }

    inner class ToastScreenIsDisabledCommand :
        ViewCommand<DealMapContractorFragmentView>(
            "toastScreenIsDisabled", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.toastIsDisabled()
        }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDisabledCommand :
        ViewCommand<DealMapContractorFragmentView>(
            "toastIsDisabled", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.toastIsDisabled()
        }
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.toastIsDevelop()
        }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDevelopCommand :
        ViewCommand<DealMapContractorFragmentView>(
            "toastIsDevelop", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.toastIsDevelop()
        }
    }

    /**
     * Toasts are queued too, so the most recent toast(Int) and the most recent toast(String) are
     * repeated on each replay, not only on the first call.
     */
    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.toast(id)
        }

        viewCommands.afterApply(command)
    }

    inner class Toast1Command(val id: Int) :
        ViewCommand<DealMapContractorFragmentView>(
            "toast", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.toast(id)
        }
    }

    override fun toast(str: String) {
        val command = ToastCommand(str)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.toast(str)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val string: String) :
        ViewCommand<DealMapContractorFragmentView>(
            "toast", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.toast(string)
        }
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showSomethingHappenedWrongMessage()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<DealMapContractorFragmentView>(
            "showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * title, color and duration may be null and are stored and forwarded exactly as given; no
     * defaults are filled in here, so any handling of null is left to the view.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showMessage(message, title, color, duration)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(
        val message: String, val title: String?, val color: Int?, val duration: Int?
    ) : ViewCommand<DealMapContractorFragmentView>(
        "showMessage", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * start is a function value taking an activity, a request code and a category; it is stored
     * and handed to each view without being invoked here, so the view decides when to call it.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, requestCode: Int, category: String) -> Unit,
        theme: Int,
        language: String
    ) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.startSignInActivity(start, theme, language)
        }

        viewCommands.afterApply(command)
    }

    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, requestCode: Int, category: String) -> Unit,
        val theme: Int,
        val language: String
    ) : ViewCommand<DealMapContractorFragmentView>(
        "startSignInActivity", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.finishWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    inner class FinishWithSuccessCommand :
        ViewCommand<DealMapContractorFragmentView>(
            "finishWithSuccess", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * The resultCode parameter is kept in the command's code field and replayed unchanged.
     */
    override fun finishActivityWithCode(resultCode: Int) {
        val command = FinishActivityWithCodeCommand(resultCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.finishActivityWithCode(resultCode)
        }

        viewCommands.afterApply(command)
    }

    inner class FinishActivityWithCodeCommand(val code: Int) :
        ViewCommand<DealMapContractorFragmentView>(
            "finishActivityWithCode", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    /**
     * finishActivity, finishWithSuccess and finishActivityWithCode each stay queued after being
     * applied, so a view attaching after any of them receives those calls again during replay.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.finishActivity()
        }

        viewCommands.afterApply(command)
    }

    inner class FinishActivityCommand :
        ViewCommand<DealMapContractorFragmentView>(
            "finishActivity", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealMapContractorFragmentView) {
            view.finishActivity()
        }
    }


}
