/*
 * Keeps the contractor tender-bids screen's UI calls in a replayable queue, so a view that
 * attaches late, or attaches again, ends in the state the presenter last set. Each overridden view
 * method wraps its arguments in an inner ViewCommand and hands it to viewCommands.beforeApply. It
 * returns early when no view is attached. Otherwise it forwards the call to every attached view
 * and then calls afterApply. Under AddToEndSingleStrategy a new command replaces any queued
 * command of the same class and stays queued after being applied, and each inner class's apply is
 * what replays it.
 */
package com.alsavo.auction.view.contractor.tender

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.BidEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Stands in front of the real screen by implementing the same interface; views holds the attached
 * screens and viewCommands the queue that is replayed to them.
 */
class `TenderBidsContractorFragmentView$$State` : MvpViewState<TenderBidsContractorFragmentView>(), TenderBidsContractorFragmentView {
    /**
     * Keeps the bids list by reference rather than a copy, so changes made to that list after the
     * call show up when the command is replayed; myBid may be null and is passed on unchanged.
     */
    inner class ShowBidsCommand(val bids: ArrayList<BidEntity>, val myBid: BidEntity?): ViewCommand<TenderBidsContractorFragmentView>("showBids", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.showBids(bids, myBid)
        }
    }

    /**
     * Example: showBids(listA, null) with no view queues ShowBidsCommand(listA); a later
     * showBids(listB, bidX) removes it and queues ShowBidsCommand(listB, bidX), so a view
     * attaching afterwards receives only listB.
     */
    override fun showBids(bids: ArrayList<BidEntity>, myBid: BidEntity?) {
        val command = ShowBidsCommand(bids, myBid)
        // Queueing happens before the view check, so the call is recorded even when nothing is
        // attached and is delivered through apply once a view attaches.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here, skipping both the direct call and
        // afterApply; the queued command is then the only path to a view.
        if (hasNotView())
            return
        // Each attached view gets the call in the order of the views collection; an exception
        // thrown by one view ends the loop before the remaining views and before afterApply.
        for (view in views) view.showBids(bids, myBid)
        // AddToEndSingleStrategy leaves the queue as it is after applying, so this command stays
        // queued until another ShowBidsCommand replaces it.
        viewCommands.afterApply(command)
    }

    /**
     * Finishing commands are queued like any other, so a view attached after finishActivity was
     * issued receives finishActivity again on replay.
     */
    inner class FinishActivityCommand: ViewCommand<TenderBidsContractorFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.finishActivity()
        }
    }

    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.finishActivity()
        viewCommands.afterApply(command)
    }

    /**
     * The code is stored in the command, so a replay uses only the value from the latest
     * finishActivityWithCode; FinishActivityCommand and FinishWithSuccessCommand are separate
     * classes and stay queued alongside it.
     */
    inner class FinishActivityWithCodeCommand(val code: Int): ViewCommand<TenderBidsContractorFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.finishActivityWithCode(code)
        viewCommands.afterApply(command)
    }

    inner class FinishWithSuccessCommand: ViewCommand<TenderBidsContractorFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.finishWithSuccess()
        }
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.finishWithSuccess()
        viewCommands.afterApply(command)
    }

    /**
     * Holds the start lambda together with theme and language; the lambda and anything it captures
     * stay referenced by the queue until the next startSignInActivity call replaces the command.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, orientation: Int, lang: String) -> Unit, val theme: Int, val language: String): ViewCommand<TenderBidsContractorFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * start is passed to the views as given; this class never invokes it, so the attached view
     * decides when and whether it runs.
     */
    override fun startSignInActivity(start: (AppCompatActivity, orientation: Int, lang: String) -> Unit, theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.startSignInActivity(start, theme, language)
        viewCommands.afterApply(command)
    }

    /**
     * title, color and duration are nullable and forwarded as given; only the newest showMessage
     * survives in the queue, so two messages sent while detached replay as just the second one.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?): ViewCommand<TenderBidsContractorFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.showMessage(message, title, color, duration)
        viewCommands.afterApply(command)
    }

    inner class ShowSomethingHappenedWrongMessageCommand: ViewCommand<TenderBidsContractorFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.showSomethingHappenedWrongMessage()
        viewCommands.afterApply(command)
    }

    /**
     * toast(String) and toast(Int) share the tag "toast" but use separate command classes, so
     * replacement is per class: toast("a") then toast(5) leaves both ToastCommand("a") and
     * Toast1Command(5) queued, replayed in that order.
     */
    inner class ToastCommand(val string: String): ViewCommand<TenderBidsContractorFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.toast(string)
        }
    }

    override fun toast(string: String) {
        val command = ToastCommand(string)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.toast(string)
        viewCommands.afterApply(command)
    }

    /**
     * Carries an Int id instead of text; it is replaced only by another toast(Int) call, never by
     * toast(String).
     */
    inner class Toast1Command(val id: Int): ViewCommand<TenderBidsContractorFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.toast(id)
        }
    }

    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.toast(id)
        viewCommands.afterApply(command)
    }

    /**
     * The three argument-free toast commands are distinct classes, so each keeps at most one
     * queued instance independently of the other two.
     */
    inner class ToastIsDevelopCommand: ViewCommand<TenderBidsContractorFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.toastIsDevelop()
        }
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.toastIsDevelop()
        viewCommands.afterApply(command)
    }

    inner class ToastIsDisabledCommand: ViewCommand<TenderBidsContractorFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.toastIsDisabled()
        }
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.toastIsDisabled()
        viewCommands.afterApply(command)
    }

    inner class ToastScreenIsDisabledCommand: ViewCommand<TenderBidsContractorFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.toastScreenIsDisabled()
        viewCommands.afterApply(command)
    }

    /**
     * The errorLoad overloads split the same way as toast: ErrorLoadCommand with text and
     * ErrorLoad1Command with an id each keep their own latest call.
     */
    inner class ErrorLoadCommand(val string: String): ViewCommand<TenderBidsContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.errorLoad(string)
        }
    }

    override fun errorLoad(string: String) {
        val command = ErrorLoadCommand(string)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.errorLoad(string)
        viewCommands.afterApply(command)
    }

    inner class ErrorLoad1Command(val id: Int): ViewCommand<TenderBidsContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.errorLoad(id)
        }
    }

    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.errorLoad(id)
        viewCommands.afterApply(command)
    }

    /**
     * Start and stop are separate classes: after startLoading then stopLoading the queue replays
     * start then stop, ending stopped; a second startLoading removes the old start and appends a
     * new one, so replay ends in the loading state.
     */
    inner class StartLoadingCommand: ViewCommand<TenderBidsContractorFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.startLoading()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.startLoading()
        viewCommands.afterApply(command)
    }

    inner class StopLoadingCommand: ViewCommand<TenderBidsContractorFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.stopLoading()
        }
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.stopLoading()
        viewCommands.afterApply(command)
    }

    /**
     * Initialization calls are queued too, so a view that attaches after initListeners, initViews
     * or initBottomBar were issued still runs them during replay.
     */
    inner class InitListenersCommand: ViewCommand<TenderBidsContractorFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.initListeners()
        }
    }

    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.initListeners()
        viewCommands.afterApply(command)
    }

    inner class InitViewsCommand: ViewCommand<TenderBidsContractorFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.initViews()
        }
    }

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.initViews()
        viewCommands.afterApply(command)
    }

    inner class InitBottomBarCommand: ViewCommand<TenderBidsContractorFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.initBottomBar()
        }
    }

    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.initBottomBar()
        viewCommands.afterApply(command)
    }

    /**
     * The unit callback is held by the command, and a replay hands that same callback object to
     * the newly attached view's alertDisconnected.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit): ViewCommand<TenderBidsContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    override fun alertDisconnected(unit: () -> Unit) {
        val command = AlertDisconnectedCommand(unit)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.alertDisconnected(unit)
        viewCommands.afterApply(command)
    }

    /**
     * The three alertDisconnected overloads use three command classes under one tag, so a plain, a
     * message-based and an id-based alert can all be queued at once and each one replays.
     */
    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit): ViewCommand<TenderBidsContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }

    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val command = AlertDisconnected1Command(msg, unit)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.alertDisconnected(msg, unit)
        viewCommands.afterApply(command)
    }

    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit): ViewCommand<TenderBidsContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        val command = AlertDisconnected2Command(id, unit)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.alertDisconnected(id, unit)
        viewCommands.afterApply(command)
    }

    /**
     * alertRemove keeps only its latest message and callback; an earlier alertRemove issued before
     * any view attached is dropped from the queue.
     */
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit): ViewCommand<TenderBidsContractorFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    override fun alertRemove(msg: String, unit: () -> Unit) {
        val command = AlertRemoveCommand(msg, unit)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.alertRemove(msg, unit)
        viewCommands.afterApply(command)
    }

    /**
     * argLoad takes no arguments, so its command only records that the call happened and replays
     * it to each view that attaches.
     */
    inner class ArgLoadCommand: ViewCommand<TenderBidsContractorFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.argLoad()
        }
    }

    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.argLoad()
        viewCommands.afterApply(command)
    }

    /**
     * Holds the FragmentActivity passed in, so the queue keeps that activity referenced and a
     * replay passes this same activity object, not one belonging to the view that attaches.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri): ViewCommand<TenderBidsContractorFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.gotoShowImage(activity, uri)
        viewCommands.afterApply(command)
    }

    /**
     * The Uri and String path variants are separate command classes, so one of each can be queued
     * at the same time and both replay.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String): ViewCommand<TenderBidsContractorFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.gotoShowImage(activity, path)
        viewCommands.afterApply(command)
    }

    inner class GotoResignInCommand: ViewCommand<TenderBidsContractorFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsContractorFragmentView) {
            view.gotoResignIn()
        }
    }

    /**
     * Like finishActivity, this command stays queued after it is applied, so each later attach of
     * a view repeats the re-sign-in navigation.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) view.gotoResignIn()
        viewCommands.afterApply(command)
    }
}
