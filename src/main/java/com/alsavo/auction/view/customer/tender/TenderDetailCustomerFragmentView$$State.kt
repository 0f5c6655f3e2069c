package com.alsavo.auction.view.customer.tender

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.TenderEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Moxy view state for this screen: every call is recorded as a command, so a view that attaches
 * later is sent the same calls, and is also forwarded at once to each view attached now.
 */
class `TenderDetailCustomerFragmentView$$State` : MvpViewState<TenderDetailCustomerFragmentView>(),
    TenderDetailCustomerFragmentView {
    override fun showPhotos(photos: MutableList<String>) {
        // The list is kept by reference, so changes made to it after this call are seen when the
        // command is replayed.
        val command = ShowPhotosCommand(photos)
        // The command is queued before the view check, so a call made while no view is attached is
        // still kept and applied when a view attaches.
        viewCommands.beforeApply(command)

        // With no attached view, the call stops here and afterApply is skipped, so the command
        // waits in the queue until a view attaches.
        if (hasNotView()) return

        views.forEach { it.showPhotos(photos) }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps one command per tag: a new showPhotos drops the earlier one
     * from the queue, so a reattached view gets only the latest list.
     */
    inner class ShowPhotosCommand(val photos: MutableList<String>) : ViewCommand<TenderDetailCustomerFragmentView>("showPhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.showPhotos(photos)
        }
    }

    override fun show(tenderEntity: TenderEntity) {
        val command = ShowCommand(tenderEntity)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.show(tenderEntity) }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged "show" with AddToEndSingleStrategy, so only the latest tender is replayed to a view
     * that attaches again.
     */
    inner class ShowCommand(val tenderEntity: TenderEntity) : ViewCommand<TenderDetailCustomerFragmentView>("show", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.show(tenderEntity)
        }
    }

    override fun showBtnCopy() {
        val command = ShowBtnCopyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showBtnCopy() }

        viewCommands.afterApply(command)
    }

    inner class ShowBtnCopyCommand : ViewCommand<TenderDetailCustomerFragmentView>("showBtnCopy", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.showBtnCopy()
        }
    }

    /**
     * This and every later override come from BaseMvpView, not from
     * TenderDetailCustomerFragmentView; each follows the same queue, check, forward and afterApply
     * steps.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.finishActivity() }

        viewCommands.afterApply(command)
    }

    /**
     * Queued like the others, so a finish call made with no view attached is replayed to the next
     * view that attaches.
     */
    inner class FinishActivityCommand : ViewCommand<TenderDetailCustomerFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.finishActivity()
        }
    }

    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.finishActivityWithCode(code) }

        viewCommands.afterApply(command)
    }

    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<TenderDetailCustomerFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.finishWithSuccess() }

        viewCommands.afterApply(command)
    }

    inner class FinishWithSuccessCommand : ViewCommand<TenderDetailCustomerFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * The start function, theme and language are stored in the command and passed unchanged when
     * it is replayed.
     */
    override fun startSignInActivity(start: (caller: AppCompatActivity, resId: Int, language: String) -> Unit, theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startSignInActivity(start, theme, language) }

        viewCommands.afterApply(command)
    }

    inner class StartSignInActivityCommand(val start: (caller: AppCompatActivity, resId: Int, language: String) -> Unit, val theme: Int, val language: String) : ViewCommand<TenderDetailCustomerFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(message, title, color, duration) }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<TenderDetailCustomerFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSomethingHappenedWrongMessage() }

        viewCommands.afterApply(command)
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<TenderDetailCustomerFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toast(message) }

        viewCommands.afterApply(command)
    }

    /**
     * The tag is "toast", the same as Toast1Command, so under AddToEndSingleStrategy a toast of
     * either kind replaces the other one queued.
     */
    inner class ToastCommand(val string: String) : ViewCommand<TenderDetailCustomerFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.toast(string)
        }
    }

    override fun toast(resId: Int) {
        val command = Toast1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toast(resId) }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the "toast" tag with ToastCommand, so only the last toast, by text or by resource id,
     * is kept for replay.
     */
    inner class Toast1Command(val id: Int) : ViewCommand<TenderDetailCustomerFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.toast(id)
        }
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastIsDevelop() }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDevelopCommand : ViewCommand<TenderDetailCustomerFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.toastIsDevelop()
        }
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastIsDisabled() }

        viewCommands.afterApply(command)
    }

    inner class ToastIsDisabledCommand : ViewCommand<TenderDetailCustomerFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.toastIsDisabled()
        }
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastScreenIsDisabled() }

        viewCommands.afterApply(command)
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<TenderDetailCustomerFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    override fun errorLoad(message: String) {
        val command = ErrorLoadCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.errorLoad(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the "errorLoad" tag with ErrorLoad1Command; only the newest error of either kind
     * stays in the queue.
     */
    inner class ErrorLoadCommand(val string: String) : ViewCommand<TenderDetailCustomerFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.errorLoad(string)
        }
    }

    override fun errorLoad(resId: Int) {
        val command = ErrorLoad1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.errorLoad(resId) }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the "errorLoad" tag with ErrorLoadCommand, so an id error and a text error replace
     * each other.
     */
    inner class ErrorLoad1Command(val id: Int) : ViewCommand<TenderDetailCustomerFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.errorLoad(id)
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * startLoading and stopLoading have different tags, so both stay queued and a reattached view
     * gets them in the order they were last called.
     */
    inner class StartLoadingCommand : ViewCommand<TenderDetailCustomerFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.startLoading()
        }
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.stopLoading() }

        viewCommands.afterApply(command)
    }

    inner class StopLoadingCommand : ViewCommand<TenderDetailCustomerFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.stopLoading()
        }
    }

    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initListeners() }

        viewCommands.afterApply(command)
    }

    inner class InitListenersCommand : ViewCommand<TenderDetailCustomerFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.initListeners()
        }
    }

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initViews() }

        viewCommands.afterApply(command)
    }

    inner class InitViewsCommand : ViewCommand<TenderDetailCustomerFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.initViews()
        }
    }

    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initBottomBar() }

        viewCommands.afterApply(command)
    }

    inner class InitBottomBarCommand : ViewCommand<TenderDetailCustomerFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.initBottomBar()
        }
    }

    /**
     * The callback is kept in the queued command, so the same lambda is passed again each time the
     * command is replayed.
     */
    override fun alertDisconnected(callback: () -> Unit) {
        val command = AlertDisconnectedCommand(callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alertDisconnected(callback) }

        viewCommands.afterApply(command)
    }

    /**
     * All three alertDisconnected commands share one tag, so any new one replaces whichever of
     * them was queued before.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<TenderDetailCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    override fun alertDisconnected(message: String, callback: () -> Unit) {
        val command = AlertDisconnected1Command(message, callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alertDisconnected(message, callback) }

        viewCommands.afterApply(command)
    }

    /**
     * The message may be null; it is stored and passed unchanged.
     */
    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) : ViewCommand<TenderDetailCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }

    override fun alertDisconnected(resId: Int, callback: () -> Unit) {
        val command = AlertDisconnected2Command(resId, callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alertDisconnected(resId, callback) }

        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) : ViewCommand<TenderDetailCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    override fun alertRemove(message: String, callback: () -> Unit) {
        val command = AlertRemoveCommand(message, callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alertRemove(message, callback) }

        viewCommands.afterApply(command)
    }

    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) : ViewCommand<TenderDetailCustomerFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.argLoad() }

        viewCommands.afterApply(command)
    }

    inner class ArgLoadCommand : ViewCommand<TenderDetailCustomerFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.argLoad()
        }
    }

    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.gotoShowImage(activity, uri) }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the activity passed in, and the same activity is passed again when the
     * command is replayed.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<TenderDetailCustomerFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.gotoShowImage(activity, path) }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the "gotoShowImage" tag with GotoShowImageCommand, so a call by path and a call by
     * Uri replace each other in the queue.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<TenderDetailCustomerFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.gotoResignIn() }

        viewCommands.afterApply(command)
    }

    inner class GotoResignInCommand : ViewCommand<TenderDetailCustomerFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderDetailCustomerFragmentView) {
            view.gotoResignIn()
        }
    }
}
