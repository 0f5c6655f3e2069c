/*
 * Buffers every call made on this screen's view interface as a command object, so a presenter can
 * call the view whether or not a fragment is attached. Each interface method wraps its arguments
 * in a matching inner ViewCommand, hands it to the inherited viewCommands queue, then forwards the
 * call to every attached view. All commands use AddToEndSingleStrategy, so the queue keeps the
 * newest command of each kind in call order, and Moxy replays them through apply when a view
 * attaches. Calls must go through this class rather than straight to the fragment for that replay
 * to happen.
 */
package com.alsavo.auction.view.customer.tender

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils.filters.TenderFilter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements the view interface itself, so the presenter holds this object in place of the
 * fragment; the inherited views collection holds the views currently attached, which may be none
 * or several.
 */
open class `TendersCustomerFragmentView$$State` : MvpViewState<TendersCustomerFragmentView>(),
    TendersCustomerFragmentView {
    /**
     * Every method below has the same shape: queue first, then deliver live if possible. Example:
     * show(a) while detached, then show(b) while detached leaves only the ShowCommand for b
     * queued, so the fragment sees just b when it attaches.
     */
    override fun show(list: List<TenderEntity>) {
        val command = ShowCommand(list)
        // Queued before the view check, so a call made while no view is attached is kept; the
        // strategy appends the command and drops any earlier queued command of the same kind.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here and survives only as the queued command; the
        // loop and afterApply are skipped.
        if (hasNotView()) return

        // Every attached view receives the call, in the iteration order of the views collection.
        for (view in views) view.show(list)

        // Lets the strategy act once the call has reached the views; this runs only when at least
        // one view was attached.
        viewCommands.afterApply(command)
    }

    override fun setFilter(filter: TenderFilter) {
        val command = SetFilterCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setFilter(filter)

        viewCommands.afterApply(command)
    }

    /**
     * Like every command here this one is kept and replayed, so a finish requested while detached
     * still reaches the fragment when one next attaches.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.finishActivity()

        viewCommands.afterApply(command)
    }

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
     * The start lambda, theme and language are stored in the command as given, so a replay calls
     * the view with the same lambda instance, and that lambda stays referenced while the command
     * is queued.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.startSignInActivity(start, theme, language)

        viewCommands.afterApply(command)
    }

    /**
     * title, color and duration are nullable and passed through as given; no defaults are filled
     * in here.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showMessage(message, title, color, duration)

        viewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showSomethingHappenedWrongMessage()

        viewCommands.afterApply(command)
    }

    override fun toast(text: String) {
        val command = ToastCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.toast(text)

        viewCommands.afterApply(command)
    }

    /**
     * The two toast overloads map to separate command classes, ToastCommand and Toast1Command, so
     * the strategy treats a text toast and a resource-id toast as different kinds and can keep one
     * of each queued.
     */
    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.toast(id)

        viewCommands.afterApply(command)
    }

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

    override fun errorLoad(text: String) {
        val command = ErrorLoadCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.errorLoad(text)

        viewCommands.afterApply(command)
    }

    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.errorLoad(id)

        viewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.startLoading()

        viewCommands.afterApply(command)
    }

    /**
     * Start and stop are distinct kinds, so both can sit in the queue and replay in call order.
     * Example: startLoading, stopLoading, startLoading leaves the queue as stop then start,
     * because the second start removes the first; a reattached view therefore ends up loading.
     */
    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.stopLoading()

        viewCommands.afterApply(command)
    }

    /**
     * initListeners, initViews and initBottomBar are also queued and replayed, in the order they
     * were last called, whenever a view attaches, so their view implementations run again each
     * time.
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
     * The three alertDisconnected overloads map to three distinct command classes sharing one tag
     * string, so a queued string alert does not replace a queued resource-id alert or a plain one.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.alertDisconnected(action)

        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(msg: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(msg, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.alertDisconnected(msg, action)

        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(id: Int, action: () -> Unit) {
        val command = AlertDisconnected2Command(id, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.alertDisconnected(id, action)

        viewCommands.afterApply(command)
    }

    override fun alertRemove(msg: String, action: () -> Unit) {
        val command = AlertRemoveCommand(msg, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.alertRemove(msg, action)

        viewCommands.afterApply(command)
    }

    /**
     * Queued like the rest; a later argLoad replaces the earlier queued one rather than adding a
     * second.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.argLoad()

        viewCommands.afterApply(command)
    }

    /**
     * The FragmentActivity passed in is stored in the command, so a replay uses that same activity
     * object, not one taken from the view being replayed to.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.gotoShowImage(activity, uri)

        viewCommands.afterApply(command)
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.gotoShowImage(activity, path)

        viewCommands.afterApply(command)
    }

    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.gotoResignIn()

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command captures the arguments of one call; apply is what Moxy invokes on replay,
     * and it repeats that call on the given view. The first constructor argument is the command's
     * tag string.
     */
    inner class ShowCommand(
        val list: List<TenderEntity>
    ) : ViewCommand<TendersCustomerFragmentView>("show", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.show(list)
        }
    }

    inner class SetFilterCommand(
        val filter: TenderFilter
    ) : ViewCommand<TendersCustomerFragmentView>("setFilter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.setFilter(filter)
        }
    }

    inner class FinishActivityCommand : ViewCommand<TendersCustomerFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.finishActivity()
        }
    }

    inner class FinishActivityWithCodeCommand(
        val code: Int
    ) : ViewCommand<TendersCustomerFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishWithSuccessCommand : ViewCommand<TendersCustomerFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.finishWithSuccess()
        }
    }

    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String
    ) : ViewCommand<TendersCustomerFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) : ViewCommand<TendersCustomerFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<TendersCustomerFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    inner class ToastCommand(
        val string: String
    ) : ViewCommand<TendersCustomerFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.toast(string)
        }
    }

    /**
     * Shares the tag toast with ToastCommand but is its own class, which is what keeps the two
     * overloads from replacing each other in the queue.
     */
    inner class Toast1Command(
        val id: Int
    ) : ViewCommand<TendersCustomerFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.toast(id)
        }
    }

    inner class ToastIsDevelopCommand : ViewCommand<TendersCustomerFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.toastIsDevelop()
        }
    }

    inner class ToastIsDisabledCommand : ViewCommand<TendersCustomerFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<TendersCustomerFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ErrorLoadCommand(
        val string: String
    ) : ViewCommand<TendersCustomerFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.errorLoad(string)
        }
    }

    inner class ErrorLoad1Command(
        val id: Int
    ) : ViewCommand<TendersCustomerFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.errorLoad(id)
        }
    }

    inner class StartLoadingCommand : ViewCommand<TendersCustomerFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand : ViewCommand<TendersCustomerFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.stopLoading()
        }
    }

    inner class InitListenersCommand : ViewCommand<TendersCustomerFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.initListeners()
        }
    }

    inner class InitViewsCommand : ViewCommand<TendersCustomerFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.initViews()
        }
    }

    inner class InitBottomBarCommand : ViewCommand<TendersCustomerFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.initBottomBar()
        }
    }

    /**
     * The action is stored under the name unit; it is the same lambda the caller passed and is
     * handed back unchanged on each replay.
     */
    inner class AlertDisconnectedCommand(
        val unit: () -> Unit
    ) : ViewCommand<TendersCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    inner class AlertDisconnected1Command(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<TendersCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }

    inner class AlertDisconnected2Command(
        val id: Int,
        val unit: () -> Unit
    ) : ViewCommand<TendersCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    inner class AlertRemoveCommand(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<TendersCustomerFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    inner class ArgLoadCommand : ViewCommand<TendersCustomerFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.argLoad()
        }
    }

    inner class GotoShowImageCommand(
        val activity: FragmentActivity,
        val uri: Uri
    ) : ViewCommand<TendersCustomerFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * Separate from GotoShowImageCommand, so a queued path-based request and a queued Uri-based
     * request can both be kept.
     */
    inner class GotoShowImage1Command(
        val activity: FragmentActivity,
        val path: String
    ) : ViewCommand<TendersCustomerFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Replayed like every other command, so a gotoResignIn call made while no view is attached
     * reaches the next view that attaches.
     */
    inner class GotoResignInCommand : ViewCommand<TendersCustomerFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TendersCustomerFragmentView) {
            view.gotoResignIn()
        }
    }
}
