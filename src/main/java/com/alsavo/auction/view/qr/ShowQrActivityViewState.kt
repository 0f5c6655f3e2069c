/*
 * Records each call made on the QR activity view as a command object and forwards it to every
 * attached view, so a call made while no view is attached can still reach one later. Each override
 * builds its command and hands it to viewCommands.beforeApply so the strategy updates the queue.
 * It stops there if no view is attached; otherwise it calls the same method on every attached view
 * and finishes with afterApply. Each nested command class stores the call's arguments, and its
 * apply repeats the call on a view being restored from the queue. All commands use
 * AddToEndSingleStrategy, which keeps only the newest command of a given class and places it at
 * the end of the queue.
 */
package com.alsavo.auction.view.qr

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * The views set and the viewCommands queue come from MvpViewState; the queue outlives any single
 * attached view, which is what lets a command reach a view that attaches after the call was made.
 */
class `ShowQrActivityView$$State` : MvpViewState<ShowQrActivityView>(), ShowQrActivityView {
    override fun finishActivity() {
        // A FinishActivityCommand has no arguments, so under AddToEndSingleStrategy a second
        // finishActivity call replaces the first in the queue instead of adding a duplicate.
        val command = FinishActivityCommand()
        // This runs before the view check, so the call is recorded for replay even when no view is
        // attached yet.
        viewCommands.beforeApply(command)

        // With no attached view the call ends here and only the queued command remains; afterApply
        // is not reached in that case.
        if (hasNotView()) return


        // Attached views get the call directly here; the queued command itself is only stored, not
        // applied.
        for (view in views) {
            view.finishActivity()
        }

        // Lets the strategy adjust the queue once the attached views have run the call.
        viewCommands.afterApply(command)
    }


    /**
     * apply is what runs when a view is restored from the queue, so it must call the same method
     * that the outer override forwards.
     */
    inner class FinishActivityCommand :
        ViewCommand<ShowQrActivityView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.finishActivity()
        }
    }

    override fun finishActivityWithCode(code: Int) {
        // The code travels inside the command, so a call of finishActivityWithCode(5) made while
        // detached replays as finishActivityWithCode(5) on the view that attaches later.
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.finishActivityWithCode(code)
        }

        viewCommands.afterApply(command)
    }


    /**
     * This is a different class from FinishActivityCommand, so queuing one never removes the
     * other; both can sit in the queue and replay in the order they were last called.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) :
        ViewCommand<ShowQrActivityView>(
            "finishActivityWithCode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ShowQrActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.finishWithSuccess()
        }

        viewCommands.afterApply(command)
    }


    inner class FinishWithSuccessCommand :
        ViewCommand<ShowQrActivityView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.finishWithSuccess()
        }
    }

    /**
     * The start function and both values are stored exactly as given, so a restored view receives
     * the same function instance and the same theme and language.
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


    /**
     * The start lambda is held by this command for as long as the command stays in the queue.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String
    ) :
        ViewCommand<ShowQrActivityView>(
            "startSignInActivity",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ShowQrActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * title, color and duration are nullable and are passed through unchanged, so a null reaches
     * each view, and each replay, as null.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showMessage(message, title, color, duration)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Only the newest ShowMessageCommand stays queued: if two messages are sent while no view is
     * attached, only the second is shown when a view attaches.
     */
    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) :
        ViewCommand<ShowQrActivityView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * Takes no arguments, so repeated calls collapse to a single queued command.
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


    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<ShowQrActivityView>(
            "showSomethingHappenedWrongMessage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ShowQrActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * The String and Int overloads of toast build different command classes, ToastCommand and
     * Toast1Command.
     */
    override fun toast(string: String) {
        val command = ToastCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.toast(string)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Shares the "toast" tag with Toast1Command, but the strategy compares command classes, so a
     * queued toast(String) and a queued toast(Int) both survive and both replay.
     */
    inner class ToastCommand(val string: String) :
        ViewCommand<ShowQrActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.toast(string)
        }
    }

    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.toast(id)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Replaces only an earlier Toast1Command, never a ToastCommand.
     */
    inner class Toast1Command(val id: Int) :
        ViewCommand<ShowQrActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.toast(id)
        }
    }

    /**
     * Like the other argument-free calls, a repeat only moves this command to the end of the
     * queue.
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


    inner class ToastIsDevelopCommand :
        ViewCommand<ShowQrActivityView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.toastIsDevelop()
        }
    }

    /**
     * Repeated calls while detached still replay once.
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


    inner class ToastIsDisabledCommand :
        ViewCommand<ShowQrActivityView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.toastIsDisabled()
        }
    }

    /**
     * Only the newest call of this kind is kept for replay.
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


    inner class ToastScreenIsDisabledCommand :
        ViewCommand<ShowQrActivityView>(
            "toastScreenIsDisabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ShowQrActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * The String and Int overloads of errorLoad use separate command classes, so each overload
     * keeps its own latest entry in the queue.
     */
    override fun errorLoad(string: String) {
        val command = ErrorLoadCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.errorLoad(string)
        }

        viewCommands.afterApply(command)
    }


    inner class ErrorLoadCommand(val string: String) :
        ViewCommand<ShowQrActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.errorLoad(string)
        }
    }

    /**
     * An earlier errorLoad(Int) call is dropped from the queue by this one, while any queued
     * errorLoad(String) stays.
     */
    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.errorLoad(id)
        }

        viewCommands.afterApply(command)
    }


    inner class ErrorLoad1Command(val id: Int) :
        ViewCommand<ShowQrActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.errorLoad(id)
        }
    }

    /**
     * StartLoadingCommand and StopLoadingCommand are separate classes, so both stay queued. After
     * startLoading, then stopLoading, the queue holds start then stop and a view attaching later
     * ends up not loading. A further startLoading moves its command behind stop, so the replay
     * then ends with loading shown.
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


    inner class StartLoadingCommand :
        ViewCommand<ShowQrActivityView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.startLoading()
        }
    }

    /**
     * Its position in the queue relative to StartLoadingCommand decides what state a restored view
     * is left in.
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


    inner class StopLoadingCommand :
        ViewCommand<ShowQrActivityView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.stopLoading()
        }
    }

    /**
     * Queued like any other call, so a view that attaches later also runs initListeners during
     * replay.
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


    inner class InitListenersCommand :
        ViewCommand<ShowQrActivityView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.initListeners()
        }
    }

    /**
     * A view restored from the queue runs initViews again, at the position the last call left in
     * the queue.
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


    inner class InitViewsCommand :
        ViewCommand<ShowQrActivityView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.initViews()
        }
    }

    /**
     * Repeat calls collapse to one queued entry, which replays on each restored view.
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


    inner class InitBottomBarCommand :
        ViewCommand<ShowQrActivityView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.initBottomBar()
        }
    }

    /**
     * The three alertDisconnected overloads build three different command classes, so one of each
     * can be queued at the same time.
     */
    override fun alertDisconnected(unit: () -> Unit) {
        val command = AlertDisconnectedCommand(unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.alertDisconnected(unit)
        }

        viewCommands.afterApply(command)
    }


    /**
     * The unit callback is stored with the command, and replay passes that same callback to the
     * restored view.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit) :
        ViewCommand<ShowQrActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.alertDisconnected(unit)
        }
    }

    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val command = AlertDisconnected1Command(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.alertDisconnected(msg, unit)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Keeps the message together with its callback, so a later call with a different message
     * replaces both.
     */
    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) :
        ViewCommand<ShowQrActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.alertDisconnected(msg, unit)
        }
    }

    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        val command = AlertDisconnected2Command(id, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.alertDisconnected(id, unit)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Queued apart from the other two alertDisconnected commands, since the strategy compares
     * classes and not the shared tag.
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) :
        ViewCommand<ShowQrActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.alertDisconnected(id, unit)
        }
    }

    /**
     * The callback passed here is kept in the queue and handed to every view that receives the
     * call or its replay.
     */
    override fun alertRemove(msg: String, unit: () -> Unit) {
        val command = AlertRemoveCommand(msg, unit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.alertRemove(msg, unit)
        }

        viewCommands.afterApply(command)
    }


    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) :
        ViewCommand<ShowQrActivityView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.alertRemove(msg, unit)
        }
    }

    /**
     * Argument-free, so only one call stays queued however many are made.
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


    inner class ArgLoadCommand :
        ViewCommand<ShowQrActivityView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.argLoad()
        }
    }

    /**
     * The activity given here, not the restored view's own, is stored and passed again on replay,
     * and it stays referenced while the command is queued.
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


    /**
     * Separate from GotoShowImage1Command, so a queued Uri call and a queued path call can both
     * replay.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<ShowQrActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.gotoShowImage(activity, path)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Stores the path string unchanged; an earlier path call is replaced by this one.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) :
        ViewCommand<ShowQrActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Argument-free; repeated calls made while detached replay once.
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


    inner class GotoResignInCommand :
        ViewCommand<ShowQrActivityView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowQrActivityView) {
            view.gotoResignIn()
        }
    }
}
