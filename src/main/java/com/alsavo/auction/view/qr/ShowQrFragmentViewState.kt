/*
 * Buffers each ShowQrFragmentView call through Moxy's view-state machinery, so views that attach
 * later still receive it. Each override wraps its arguments in a matching inner command and passes
 * it to viewCommands.beforeApply, which queues it. If a view is attached, the override then calls
 * the same method on each attached view and reports the command through afterApply. Every command
 * uses AddToEndSingleStrategy, which removes an earlier queued command of the same class before
 * appending the new one. The queue therefore holds at most one entry per command class, in order
 * of last call. When a view attaches, Moxy replays the queue by calling each command's apply on
 * it.
 */
package com.alsavo.auction.view.qr

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * The class implements ShowQrFragmentView itself so a presenter can call it as its view.
 * ShowQrFragmentView declares no methods, so every method overridden here comes from BaseMvpView.
 */
class `ShowQrFragmentView$$State` : MvpViewState<ShowQrFragmentView>(), ShowQrFragmentView {
    /**
     * The command is queued before the hasNotView check. A call made while no view is attached is
     * still stored and replayed later; only the live dispatch and afterApply are skipped.
     */
    override fun finishActivity() {

        val command = FinishActivityCommand();
        viewCommands.beforeApply(command);

        // Returning here skips afterApply. AddToEndSingleStrategy does nothing in afterApply, so
        // the queued command is the same either way.
        if (hasNotView()) return

        // views may contain several attached views, and each one gets the call.
        for (view in views) {
            view.finishActivity();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The code is stored in the command, so a replay passes the same value. For example, calling
     * with 1 and then with 2 leaves only the command holding 2 in the queue.
     */
    override fun finishActivityWithCode(code: Int) {

        val command = FinishActivityWithCodeCommand(code);
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.finishActivityWithCode(code);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A finishWithSuccess command stays queued after dispatch, so a view that attaches later is
     * told to finish with success again on replay.
     */
    override fun finishWithSuccess() {

        val command = FinishWithSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.finishWithSuccess();
        }

        viewCommands.afterApply(command);
    }

    /**
     * start is stored and passed on but never invoked here. Each attached view, and any view it is
     * replayed to, receives the same function object together with theme and language.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, Int, String) -> Unit, theme: Int,
        language: String
    ) {

        val command = StartSignInActivityCommand(
            start,
            theme,
            language
        );
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.startSignInActivity(start, theme, language);
        }

        viewCommands.afterApply(command);
    }

    /**
     * title, color and duration pass through unchanged, null included. Only the latest showMessage
     * stays queued, so two messages in a row replay as just the second one.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {

        val command = ShowMessageCommand(
            message,
            title,
            color,
            duration
        );
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message, title, color, duration);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This command has no arguments. Repeated calls collapse into one queued entry, so a later
     * view sees the message once, not once per call.
     */
    override fun showSomethingHappenedWrongMessage() {

        val command =
            ShowSomethingHappenedWrongMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.showSomethingHappenedWrongMessage();
        }

        viewCommands.afterApply(command);
    }

    /**
     * ToastCommand and Toast1Command are different classes, so a String toast and an Int toast
     * don't replace each other. For example, toast("a"), toast("b"), toast(5) leave
     * ToastCommand("b") followed by Toast1Command(5) in the queue.
     */
    override fun toast(message: String) {

        val command = ToastCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.toast(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * An Int toast replaces only an earlier Int toast. It sits after any queued String toast if it
     * was called later.
     */
    override fun toast(id: Int) {

        val command = Toast1Command(id);
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.toast(id);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Like the other argument-free toasts, this command is kept in the queue and shown again to
     * each view that attaches later.
     */
    override fun toastIsDevelop() {

        val command =
            ToastIsDevelopCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.toastIsDevelop();
        }

        viewCommands.afterApply(command);
    }

    /**
     * ToastIsDisabledCommand and ToastScreenIsDisabledCommand are separate classes. Both can be
     * queued at once and replay in the order they were last called.
     */
    override fun toastIsDisabled() {

        val command = ToastIsDisabledCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.toastIsDisabled();
        }

        viewCommands.afterApply(command);
    }

    override fun toastScreenIsDisabled() {

        val command = ToastScreenIsDisabledCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.toastScreenIsDisabled();
        }

        viewCommands.afterApply(command);
    }

    /**
     * errorLoad follows the same overload rule as toast. The String form and the Int form are kept
     * as separate queue entries.
     */
    override fun errorLoad(message: String) {

        val command = ErrorLoadCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.errorLoad(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the most recent Int errorLoad survives. Its position in the queue reflects its latest
     * call.
     */
    override fun errorLoad(id: Int) {

        val command = ErrorLoad1Command(id);
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.errorLoad(id);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Start and stop loading use separate classes, so both stay queued. After startLoading,
     * stopLoading, startLoading the queue holds Stop then Start, so a reattached view replays them
     * in that order and ends up loading.
     */
    override fun startLoading() {

        val command =
            StartLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.startLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Calling stopLoading moves its command to the queue's end. If it was the last of the pair to
     * be called, a replay leaves the view not loading.
     */
    override fun stopLoading() {

        val command = StopLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.stopLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command stays queued after dispatch, so any view that attaches later, including a
     * recreated one, has initListeners called again on replay.
     */
    override fun initListeners() {

        val command =
            InitListenersCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.initListeners();
        }

        viewCommands.afterApply(command);
    }

    /**
     * initViews is replayed on reattach in the same way. Its place relative to initListeners
     * follows the order of their latest calls.
     */
    override fun initViews() {

        val command = InitViewsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.initViews();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Repeated initBottomBar calls keep a single queued entry, so a replay calls it only once.
     */
    override fun initBottomBar() {

        val command =
            InitBottomBarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.initBottomBar();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The action is stored in the command, and the same object is handed to every view that
     * receives this call, live or on replay.
     */
    override fun alertDisconnected(action: () -> Unit) {

        val command = AlertDisconnectedCommand(
            action
        );
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(action);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each alertDisconnected overload has its own command class. The action-only, message and
     * resource-id forms can all be queued together.
     */
    override fun alertDisconnected(msg: String, action: () -> Unit) {

        val command =
            AlertDisconnected1Command(
                msg,
                action
            );
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(msg, action);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The Int form replaces only a previous Int form. A later String or action-only call does not
     * remove it.
     */
    override fun alertDisconnected(id: Int, action: () -> Unit) {

        val command =
            AlertDisconnected2Command(
                id,
                action
            );
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(id, action);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command keeps msg and action, so a view that attaches later is given the same message
     * and action again.
     */
    override fun alertRemove(msg: String, action: () -> Unit) {

        val command = AlertRemoveCommand(
            msg,
            action
        );
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.alertRemove(msg, action);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command carries no arguments, so replay calls argLoad on the new view just as it was
     * called here.
     */
    override fun argLoad() {

        val command = ArgLoadCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.argLoad();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command keeps the FragmentActivity passed here. A replay to a later view hands it that
     * same activity object, not one belonging to the new view.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {

        val command = GotoShowImageCommand(
            activity,
            uri
        );
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.gotoShowImage(activity, uri);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uri and path forms use different classes, so one call of each can sit in the queue at the
     * same time.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {

        val command =
            GotoShowImage1Command(
                activity,
                path
            );
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.gotoShowImage(activity, path);
        }

        viewCommands.afterApply(command);
    }

    /**
     * As with every override here, the command is queued before the view check. A call made while
     * detached reaches the next attached view.
     */
    override fun gotoResignIn() {

        val command = GotoResignInCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for (view in views) {
            view.gotoResignIn();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The first ViewCommand argument is a tag. AddToEndSingleStrategy matches commands by class,
     * not by tag, which is why overloads sharing a tag still coexist.
     */
    inner class GotoResignInCommand :
        ViewCommand<ShowQrFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            // The `!!` throws NullPointerException if apply receives null instead of a view.
            view!!.gotoResignIn()
        }
    }

    /**
     * The activity and path fields are fixed at construction. Replay always uses the values from
     * the latest path-based call.
     */
    inner class GotoShowImage1Command constructor(
        val activity: FragmentActivity,
        val path: String
    ) :
        ViewCommand<ShowQrFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.gotoShowImage(activity, path)
        }
    }

    /**
     * The uri field holds the value from the latest Uri-based call.
     */
    inner class GotoShowImageCommand constructor(
        val activity: FragmentActivity,
        val uri: Uri
    ) :
        ViewCommand<ShowQrFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.gotoShowImage(activity, uri)
        }
    }

    inner class ArgLoadCommand :
        ViewCommand<ShowQrFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.argLoad()
        }
    }

    /**
     * The property named unit holds the action passed to alertRemove, and apply forwards it under
     * that name.
     */
    inner class AlertRemoveCommand constructor(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<ShowQrFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.alertRemove(msg, unit)
        }
    }

    /**
     * id and unit are kept together, so a replay shows the same resource id with its original
     * action.
     */
    inner class AlertDisconnected2Command constructor(
        val id: Int,
        val unit: () -> Unit
    ) :
        ViewCommand<ShowQrFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.alertDisconnected(id, unit)
        }
    }

    /**
     * This class and AlertDisconnectedCommand share a tag but are matched by class, so they don't
     * replace each other.
     */
    inner class AlertDisconnected1Command constructor(
        val msg: String,
        val unit: () -> Unit
    ) :
        ViewCommand<ShowQrFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.alertDisconnected(msg, unit)
        }
    }

    /**
     * This command has only the action and replays the action-only alertDisconnected overload.
     */
    inner class AlertDisconnectedCommand constructor(
        val unit: () -> Unit
    ) :
        ViewCommand<ShowQrFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.alertDisconnected(unit)
        }
    }

    inner class InitBottomBarCommand :
        ViewCommand<ShowQrFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.initBottomBar()
        }
    }

    inner class InitViewsCommand :
        ViewCommand<ShowQrFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.initViews()
        }
    }

    inner class InitListenersCommand :
        ViewCommand<ShowQrFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.initListeners()
        }
    }

    inner class StopLoadingCommand :
        ViewCommand<ShowQrFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.stopLoading()
        }
    }

    inner class StartLoadingCommand :
        ViewCommand<ShowQrFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.startLoading()
        }
    }

    /**
     * id is stored as given, with no lookup here, and is passed to errorLoad(Int) on apply.
     */
    inner class ErrorLoad1Command constructor(
        val id: Int
    ) : ViewCommand<ShowQrFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.errorLoad(id)
        }
    }

    /**
     * string holds the message from errorLoad(String).
     */
    inner class ErrorLoadCommand constructor(
        val string: String
    ) : ViewCommand<ShowQrFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.errorLoad(string)
        }
    }

    inner class ToastScreenIsDisabledCommand :
        ViewCommand<ShowQrFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand :
        ViewCommand<ShowQrFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand :
        ViewCommand<ShowQrFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.toastIsDevelop()
        }
    }

    /**
     * id is the Int passed to toast(Int), held for replay.
     */
    inner class Toast1Command constructor(
        val id: Int
    ) : ViewCommand<ShowQrFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.toast(id)
        }
    }

    /**
     * string is the message text held for replay.
     */
    inner class ToastCommand constructor(
        val string: String
    ) : ViewCommand<ShowQrFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.toast(string)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<ShowQrFragmentView>(
            "showSomethingHappenedWrongMessage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Nullable fields keep their null values, so apply calls showMessage with exactly the
     * arguments first given.
     */
    inner class ShowMessageCommand constructor(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) : ViewCommand<ShowQrFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.showMessage(message, title, color, duration)
        }
    }

    /**
     * apply hands the stored start function to the view. The function is only run if the view runs
     * it.
     */
    inner class StartSignInActivityCommand constructor(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String
    ) :
        ViewCommand<ShowQrFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.startSignInActivity(start, theme, language)
        }
    }

    inner class FinishWithSuccessCommand :
        ViewCommand<ShowQrFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.finishWithSuccess()
        }
    }

    /**
     * code is replayed unchanged. Only the latest finishActivityWithCode call is kept.
     */
    inner class FinishActivityWithCodeCommand constructor(
        val code: Int
    ) :
        ViewCommand<ShowQrFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.finishActivityWithCode(code)
        }
    }

    /**
     * This command has no fields, so every queued FinishActivityCommand replays identically.
     */
    inner class FinishActivityCommand :
        ViewCommand<ShowQrFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrFragmentView?) {
            view!!.finishActivity()
        }
    }
}
