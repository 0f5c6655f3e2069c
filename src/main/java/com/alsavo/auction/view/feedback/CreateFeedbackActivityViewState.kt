/*
 * Records every call made on the view as a Moxy command and forwards it to each attached view, so
 * a screen that attaches late or is recreated still receives the calls it missed. Each override
 * builds one command object holding its arguments and queues it through viewCommands.beforeApply.
 * It then invokes the same method on every view in views and finally calls afterApply. The inner
 * command classes all use AddToEndSingleStrategy, under which a new command evicts any queued
 * command of the same class before being appended. When a view attaches, Moxy replays the queue in
 * order by calling each command's apply.
 */
package com.alsavo.auction.view.feedback

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Moxy resolves the view state by the "$$State" class name
class `CreateFeedbackActivityView$$State` :
    MvpViewState<CreateFeedbackActivityView>(),
    CreateFeedbackActivityView {

    /**
     * This is the template shared by every override below. The command is queued before the
     * hasNotView check, so a call made while no view is attached is not lost but waits in the
     * queue for replay.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        // beforeApply lets AddToEndSingleStrategy remove an earlier FinishActivityCommand, so
        // repeated calls leave a single entry at the end of the queue.
        viewCommands.beforeApply(command)

        // With no attached view the method returns early, skipping both delivery and afterApply.
        // The queued command reaches views later through replay instead.
        if (hasNotView()) return

        // views may hold more than one attached view, and each gets the call directly.
        for (view in views) view.finishActivity()

        // afterApply runs only after the views have executed the command, giving the strategy a
        // chance to adjust the queue after delivery.
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest code survives in the queue: calling with 1 and then 2 leaves one
     * FinishActivityWithCodeCommand holding 2, so a view attaching afterward replays only 2. It is
     * a different class from FinishActivityCommand, so it does not displace a queued
     * finishActivity().
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.finishActivityWithCode(code)

        viewCommands.afterApply(command)
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.finishWithSuccess()

        viewCommands.afterApply(command)
    }

    /**
     * The start lambda is not called here. It is stored in the command together with theme and
     * language and passed unchanged to each view, both now and on replay.
     */
    override fun startSignInActivity(
        start: (
            AppCompatActivity,
            Int,
            String
        ) -> Unit,
        theme: Int,
        language: String
    ) {
        val command = StartSignInActivityCommand(
            start,
            theme,
            language
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.startSignInActivity(
            start,
            theme,
            language
        )

        viewCommands.afterApply(command)
    }

    /**
     * title, color and duration are nullable and passed through as given, nulls included. A second
     * showMessage replaces the first in the queue, so only the latest message is replayed.
     */
    override fun showMessage(
        message: String,
        title: String?,
        color: Int?,
        duration: Int?
    ) {
        val command = ShowMessageCommand(
            message,
            title,
            color,
            duration
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showMessage(
            message,
            title,
            color,
            duration
        )

        viewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showSomethingHappenedWrongMessage()

        viewCommands.afterApply(command)
    }

    /**
     * toast(String) and toast(Int) queue different classes, ToastCommand and Toast1Command, so a
     * pending text toast and a pending Int toast can both be replayed. Two text toasts in a row
     * keep only the second.
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.toast(message)

        viewCommands.afterApply(command)
    }

    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.toast(id)

        viewCommands.afterApply(command)
    }

    /**
     * toastIsDevelop, toastIsDisabled and toastScreenIsDisabled each have their own command class,
     * so none of them evicts another from the queue.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.toastIsDevelop()

        viewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.toastIsDisabled()

        viewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.toastScreenIsDisabled()

        viewCommands.afterApply(command)
    }

    /**
     * As with toast, the String and Int overloads map to ErrorLoadCommand and ErrorLoad1Command,
     * which do not evict each other.
     */
    override fun errorLoad(message: String) {
        val command = ErrorLoadCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.errorLoad(message)

        viewCommands.afterApply(command)
    }

    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.errorLoad(id)

        viewCommands.afterApply(command)
    }

    /**
     * startLoading and stopLoading queue separate classes, so the queue keeps both and their order
     * decides the replayed state. Calling start, stop, start leaves stop then start: the second
     * start evicts the first and is appended after stop, so a view that reattaches ends up
     * loading.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.startLoading()

        viewCommands.afterApply(command)
    }

    /**
     * Likewise, stop, start, stop leaves start then stop in the queue, and replay ends with
     * loading stopped.
     */
    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.stopLoading()

        viewCommands.afterApply(command)
    }

    /**
     * The init commands are queued like any other. A view attaching after these calls runs
     * initListeners, initViews and initBottomBar again, in the order in which each was last
     * called.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.initListeners()

        viewCommands.afterApply(command)
    }

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.initViews()

        viewCommands.afterApply(command)
    }

    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.initBottomBar()

        viewCommands.afterApply(command)
    }

    /**
     * The three alertDisconnected overloads share a tag but use distinct classes,
     * AlertDisconnectedCommand, AlertDisconnected1Command and AlertDisconnected2Command, so up to
     * three pending alerts can coexist. The action lambda is kept in the command and reaches the
     * view uncalled.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.alertDisconnected(action)

        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(
        msg: String,
        action: () -> Unit
    ) {
        val command = AlertDisconnected1Command(
            msg,
            action
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.alertDisconnected(
            msg,
            action
        )

        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(
        id: Int,
        action: () -> Unit
    ) {
        val command = AlertDisconnected2Command(
            id,
            action
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.alertDisconnected(
            id,
            action
        )

        viewCommands.afterApply(command)
    }

    /**
     * msg and action are kept together in one command, and a newer alertRemove replaces both.
     */
    override fun alertRemove(
        msg: String,
        action: () -> Unit
    ) {
        val command = AlertRemoveCommand(
            msg,
            action
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.alertRemove(
            msg,
            action
        )

        viewCommands.afterApply(command)
    }

    /**
     * argLoad carries no arguments, so repeated calls collapse into one queued ArgLoadCommand.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.argLoad()

        viewCommands.afterApply(command)
    }

    /**
     * The queued command holds the FragmentActivity and uri until another gotoShowImage(activity,
     * Uri) call replaces it. The String overload uses GotoShowImage1Command and does not replace
     * it.
     */
    override fun gotoShowImage(
        activity: FragmentActivity,
        uri: Uri
    ) {
        val command = GotoShowImageCommand(
            activity,
            uri
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.gotoShowImage(
            activity,
            uri
        )

        viewCommands.afterApply(command)
    }

    /**
     * This is the path counterpart of the overload above, and its command keeps the activity
     * reference in the same way.
     */
    override fun gotoShowImage(
        activity: FragmentActivity,
        path: String
    ) {
        val command = GotoShowImage1Command(
            activity,
            path
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.gotoShowImage(
            activity,
            path
        )

        viewCommands.afterApply(command)
    }

    /**
     * gotoResignIn carries no arguments, so repeated calls keep one GotoResignInCommand at the end
     * of the queue.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.gotoResignIn()

        viewCommands.afterApply(command)
    }

    /**
     * Each inner class below pairs a tag string with AddToEndSingleStrategy. In apply it calls the
     * matching view method with the fields captured at creation, and apply is what Moxy runs when
     * it replays the queue to a newly attached view.
     */
    inner class GotoResignInCommand :
        ViewCommand<CreateFeedbackActivityView>(
            "gotoResignIn",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.gotoResignIn()
        }
    }

    /**
     * This class shares its tag with GotoShowImageCommand. The strategy compares classes, not
     * tags, so the shared tag does not make the two evict each other.
     */
    inner class GotoShowImage1Command(
        val activity: FragmentActivity,
        val path: String
    ) : ViewCommand<CreateFeedbackActivityView>(
        "gotoShowImage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.gotoShowImage(
                activity,
                path
            )
        }
    }

    inner class GotoShowImageCommand(
        val activity: FragmentActivity,
        val uri: Uri
    ) : ViewCommand<CreateFeedbackActivityView>(
        "gotoShowImage",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * apply resolves to the Uri overload because uri is typed Uri.
         */
        override fun apply(view: CreateFeedbackActivityView) {
            view.gotoShowImage(
                activity,
                uri
            )
        }
    }

    inner class ArgLoadCommand :
        ViewCommand<CreateFeedbackActivityView>(
            "argLoad",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.argLoad()
        }
    }

    /**
     * The action is stored under the field name unit and passed back to alertRemove unchanged.
     */
    inner class AlertRemoveCommand(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<CreateFeedbackActivityView>(
        "alertRemove",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.alertRemove(
                msg,
                unit
            )
        }
    }

    /**
     * This holds the Int overload's arguments, and apply resolves to alertDisconnected(Int, () ->
     * Unit) by the field's type.
     */
    inner class AlertDisconnected2Command(
        val id: Int,
        val unit: () -> Unit
    ) : ViewCommand<CreateFeedbackActivityView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.alertDisconnected(
                id,
                unit
            )
        }
    }

    inner class AlertDisconnected1Command(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<CreateFeedbackActivityView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.alertDisconnected(
                msg,
                unit
            )
        }
    }

    inner class AlertDisconnectedCommand(
        val unit: () -> Unit
    ) : ViewCommand<CreateFeedbackActivityView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Only the lambda is stored, so apply calls the single-argument overload.
         */
        override fun apply(view: CreateFeedbackActivityView) {
            view.alertDisconnected(unit)
        }
    }

    inner class InitBottomBarCommand :
        ViewCommand<CreateFeedbackActivityView>(
            "initBottomBar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.initBottomBar()
        }
    }

    inner class InitViewsCommand :
        ViewCommand<CreateFeedbackActivityView>(
            "initViews",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.initViews()
        }
    }

    inner class InitListenersCommand :
        ViewCommand<CreateFeedbackActivityView>(
            "initListeners",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.initListeners()
        }
    }

    /**
     * apply simply calls stopLoading. Its replay order relative to StartLoadingCommand is set by
     * the queue, not by this class.
     */
    inner class StopLoadingCommand :
        ViewCommand<CreateFeedbackActivityView>(
            "stopLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.stopLoading()
        }
    }

    inner class StartLoadingCommand :
        ViewCommand<CreateFeedbackActivityView>(
            "startLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.startLoading()
        }
    }

    /**
     * id is an Int, so apply picks the errorLoad(Int) overload rather than errorLoad(String).
     */
    inner class ErrorLoad1Command(
        val id: Int
    ) : ViewCommand<CreateFeedbackActivityView>(
        "errorLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.errorLoad(id)
        }
    }

    inner class ErrorLoadCommand(
        val string: String
    ) : ViewCommand<CreateFeedbackActivityView>(
        "errorLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.errorLoad(string)
        }
    }

    inner class ToastScreenIsDisabledCommand :
        ViewCommand<CreateFeedbackActivityView>(
            "toastScreenIsDisabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand :
        ViewCommand<CreateFeedbackActivityView>(
            "toastIsDisabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand :
        ViewCommand<CreateFeedbackActivityView>(
            "toastIsDevelop",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.toastIsDevelop()
        }
    }

    /**
     * Like ErrorLoad1Command, the Int field steers apply to toast(Int).
     */
    inner class Toast1Command(
        val id: Int
    ) : ViewCommand<CreateFeedbackActivityView>(
        "toast",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.toast(id)
        }
    }

    inner class ToastCommand(
        val string: String
    ) : ViewCommand<CreateFeedbackActivityView>(
        "toast",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.toast(string)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<CreateFeedbackActivityView>(
            "showSomethingHappenedWrongMessage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Keeps the nullable title, color and duration exactly as given, so replay reproduces the
     * original call, nulls included.
     */
    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) : ViewCommand<CreateFeedbackActivityView>(
        "showMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.showMessage(
                message,
                title,
                color,
                duration
            )
        }
    }

    /**
     * The stored lambda, theme and language are re-sent as a group on replay, and the command
     * itself never invokes the lambda.
     */
    inner class StartSignInActivityCommand(
        val start: (
            AppCompatActivity,
            Int,
            String
        ) -> Unit,
        val theme: Int,
        val language: String
    ) : ViewCommand<CreateFeedbackActivityView>(
        "startSignInActivity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.startSignInActivity(
                start,
                theme,
                language
            )
        }
    }

    inner class FinishWithSuccessCommand :
        ViewCommand<CreateFeedbackActivityView>(
            "finishWithSuccess",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.finishWithSuccess()
        }
    }

    /**
     * code is replayed exactly as passed, and only the newest instance is kept in the queue.
     */
    inner class FinishActivityWithCodeCommand(
        val code: Int
    ) : ViewCommand<CreateFeedbackActivityView>(
        "finishActivityWithCode",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    /**
     * Under AddToEndSingleStrategy this command remains queued after delivery, so it is replayed
     * to any view that attaches later.
     */
    inner class FinishActivityCommand :
        ViewCommand<CreateFeedbackActivityView>(
            "finishActivity",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateFeedbackActivityView) {
            view.finishActivity()
        }
    }
}
