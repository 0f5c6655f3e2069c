/*
 * Lets a presenter call this object as if it were the tender screen's view. Each call becomes a
 * command object that holds the call's arguments, and the command's apply repeats the call on a
 * view. A replay to a view that attaches later goes through apply, while a direct call goes
 * through the forwarding method's own loop. Every forwarding method runs its steps in the same
 * order: beforeApply, then the attached-view check, then the loop, then afterApply. Overloads such
 * as toast, errorLoad, gotoShowImage and the three alertDisconnected calls each get their own
 * command class but share one tag string.
 */
package com.alsavo.auction.view.contractor.tender

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.TenderEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state for this screen. Each override records a command in viewCommands and then
 * forwards the call to every attached view. Because the command is recorded before any view is
 * checked, a view that attaches later still receives it when the queue is replayed. Every command
 * here but gotoShowImage uses AddToEndSingleStrategy, so a newer command of the same kind takes the
 * place of an older queued one. The queue keeps only the most recent call of each kind.
 * gotoShowImage uses OneExecutionStateStrategy: it leaves the queue once a view has run it.
 */
class `TenderDetailContractorFragmentView$$State` :
    MvpViewState<TenderDetailContractorFragmentView>(),
    TenderDetailContractorFragmentView {
    /**
     * The list reference given here is stored in the command as is, so a later replay hands the
     * same list object to a new view. An empty list is queued and forwarded like any other,
     * because nothing here checks it.
     */
    override fun showPhotos(photos: List<String>) {
        val command = ShowPhotosCommand(photos)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the queue keeps whatever beforeApply left in it. The
        // command waits there until a view attaches and the queue is replayed to that view.
        if (hasNotView()) return

        // Every attached view gets the same arguments, in the iteration order of views.
        for (view in views) {
            view.showPhotos(photos)
        }
        // afterApply is reached only after all attached views have run the call. This is the step
        // at which a strategy may drop the command, as OneExecutionStateStrategy does.
        viewCommands.afterApply(command)
    }

    /**
     * ShowCommand keeps the entity reference, not a snapshot, so a view attaching later sees that
     * object in whatever state it has by then.
     */
    override fun show(tenderEntity: TenderEntity) {
        val command = ShowCommand(tenderEntity)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.show(tenderEntity)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This call is queued under AddToEndSingleStrategy like most of the others. A view that
     * attaches after this call is still told to finish when the queue is replayed to it.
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
     * The code is stored in the command and passed on unchanged, and no range is checked here.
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

    /**
     * finishWithSuccess has no arguments, so its command carries nothing but its tag and strategy.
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

    /**
     * The state never calls start itself. The lambda, theme and language are stored, each view
     * decides how to use them, and a replay gives a new view the same lambda instance.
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
     * A null title, color or duration is stored and forwarded as null. No defaults are filled in
     * at this level, so any fallback is up to the view.
     */
    override fun showMessage(
        message: String,
        title: String?,
        color: Int?,
        duration: Int?
    ) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message, title, color, duration)
        }
        viewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSomethingHappenedWrongMessage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Text toasts and id toasts go through different command classes, ToastCommand and
     * Toast1Command, although both carry the tag toast.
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

    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toast(id)
        }
        viewCommands.afterApply(command)
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastIsDevelop()
        }
        viewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastIsDisabled()
        }
        viewCommands.afterApply(command)
    }

    /**
     * toastIsDisabled and toastScreenIsDisabled are separate commands with separate tags, and they
     * are queued like the rest.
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

    /**
     * As with toast, the String form and the Int form of errorLoad become ErrorLoadCommand and
     * ErrorLoad1Command respectively.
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

    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.errorLoad(id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * startLoading and stopLoading are separate command classes, so neither takes the other's
     * place in the queue. A replay sends both, in the order they were added.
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

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.stopLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Setup calls such as initListeners, initViews and initBottomBar are queued too. A view that
     * attaches later is therefore told to run them when the queue is replayed to it.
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

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initViews()
        }
        viewCommands.afterApply(command)
    }

    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initBottomBar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three alertDisconnected overloads map to AlertDisconnectedCommand,
     * AlertDisconnected1Command and AlertDisconnected2Command. Each of these stores the callback,
     * so a replay hands the same function to a new view.
     */
    override fun alertDisconnected(callback: () -> Unit) {
        val command = AlertDisconnectedCommand(callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(callback)
        }
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(msg: String, callback: () -> Unit) {
        val command = AlertDisconnected1Command(msg, callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(msg, callback)
        }
        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(id: Int, callback: () -> Unit) {
        val command = AlertDisconnected2Command(id, callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertDisconnected(id, callback)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The callback is kept in the command's unit field and handed to every view that runs the
     * command. This class never invokes the callback.
     */
    override fun alertRemove(msg: String, callback: () -> Unit) {
        val command = AlertRemoveCommand(msg, callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertRemove(msg, callback)
        }
        viewCommands.afterApply(command)
    }

    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.argLoad()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is one of the two one-execution calls here, together with its path overload. If no view
     * is attached, the early return leaves the command queued. The first view to attach then runs
     * it once, and it leaves the queue.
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
     * This is the path form of gotoShowImage. It gets the same one-execution handling as the Uri
     * form above, through GotoShowImage1Command.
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

    /**
     * gotoResignIn uses AddToEndSingleStrategy, so unlike gotoShowImage it stays queued after
     * running and is sent again on each later replay.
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
        ViewCommand<TenderDetailContractorFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.gotoResignIn()
        }
    }

    /**
     * The activity stored here is the one passed at call time. apply hands that same instance to
     * whichever view runs the command, not that view's own host.
     */
    inner class GotoShowImage1Command(
        val activity: FragmentActivity,
        val path: String
    ) :
        ViewCommand<TenderDetailContractorFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * This class handles gotoShowImage the same way as GotoShowImage1Command, but carries a Uri
     * instead of a path string.
     */
    inner class GotoShowImageCommand(
        val activity: FragmentActivity,
        val uri: Uri
    ) :
        ViewCommand<TenderDetailContractorFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * ArgLoadCommand carries no arguments, so replaying it simply calls argLoad again on the new
     * view.
     */
    inner class ArgLoadCommand :
        ViewCommand<TenderDetailContractorFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.argLoad()
        }
    }

    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) :
        ViewCommand<TenderDetailContractorFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    /**
     * The tag string is shared with AlertDisconnected1Command and AlertDisconnectedCommand, so
     * only the class tells the three overloads apart.
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) :
        ViewCommand<TenderDetailContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) :
        ViewCommand<TenderDetailContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }

    inner class AlertDisconnectedCommand(val unit: () -> Unit) :
        ViewCommand<TenderDetailContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    inner class InitBottomBarCommand :
        ViewCommand<TenderDetailContractorFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.initBottomBar()
        }
    }

    inner class InitViewsCommand :
        ViewCommand<TenderDetailContractorFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.initViews()
        }
    }

    inner class InitListenersCommand :
        ViewCommand<TenderDetailContractorFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.initListeners()
        }
    }

    inner class StopLoadingCommand :
        ViewCommand<TenderDetailContractorFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.stopLoading()
        }
    }

    inner class StartLoadingCommand :
        ViewCommand<TenderDetailContractorFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.startLoading()
        }
    }

    inner class ErrorLoad1Command(val id: Int) :
        ViewCommand<TenderDetailContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.errorLoad(id)
        }
    }

    /**
     * The field is named string, but it holds the text passed to errorLoad(text).
     */
    inner class ErrorLoadCommand(val string: String) :
        ViewCommand<TenderDetailContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.errorLoad(string)
        }
    }

    inner class ToastScreenIsDisabledCommand :
        ViewCommand<TenderDetailContractorFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand :
        ViewCommand<TenderDetailContractorFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand :
        ViewCommand<TenderDetailContractorFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.toastIsDevelop()
        }
    }

    inner class Toast1Command(val id: Int) :
        ViewCommand<TenderDetailContractorFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.toast(id)
        }
    }

    inner class ToastCommand(val string: String) :
        ViewCommand<TenderDetailContractorFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.toast(string)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<TenderDetailContractorFragmentView>(
            "showSomethingHappenedWrongMessage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) :
        ViewCommand<TenderDetailContractorFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        /**
         * Named arguments keep the four values mapped to the right parameters, even though color
         * and duration share the type Int?.
         */
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.showMessage(
                message = message,
                title = title,
                color = color,
                duration = duration
            )
        }
    }

    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String
    ) :
        ViewCommand<TenderDetailContractorFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        /**
         * The stored lambda, theme and language are passed back exactly as startSignInActivity
         * received them.
         */
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    inner class FinishWithSuccessCommand :
        ViewCommand<TenderDetailContractorFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.finishWithSuccess()
        }
    }

    inner class FinishActivityWithCodeCommand(val code: Int) :
        ViewCommand<TenderDetailContractorFragmentView>(
            "finishActivityWithCode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishActivityCommand :
        ViewCommand<TenderDetailContractorFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.finishActivity()
        }
    }

    inner class ShowCommand(val tenderEntity: TenderEntity) :
        ViewCommand<TenderDetailContractorFragmentView>("show", AddToEndSingleStrategy::class.java) {
        /**
         * apply passes the stored entity to whichever view runs the command, whether on first
         * delivery or on a later replay.
         */
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.show(tenderEntity)
        }
    }

    inner class ShowPhotosCommand(val photos: List<String>) :
        ViewCommand<TenderDetailContractorFragmentView>("showPhotos", AddToEndSingleStrategy::class.java) {
        /**
         * apply repeats showPhotos with the stored list, the same call the forwarding method makes
         * directly on attached views.
         */
        override fun apply(view: TenderDetailContractorFragmentView) {
            view.showPhotos(photos)
        }
    }
}
