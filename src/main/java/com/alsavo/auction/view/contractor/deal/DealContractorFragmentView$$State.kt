/*
 * Records each presenter call to the deal contractor screen as a command object and delivers it to
 * whatever views are attached, so that a view attaching later can be brought to the same state.
 * Each public method builds its matching inner command and hands it to viewCommands.beforeApply.
 * It returns early when no view is attached; otherwise it makes the same call on every attached
 * view and finishes with viewCommands.afterApply. The inner command classes carry the call's
 * arguments and repeat the call in apply, which Moxy uses when it replays the stored queue to a
 * newly attached view. All commands use AddToEndSingleStrategy, so the queue holds at most one
 * command of each command class, the newest.
 */
package com.alsavo.auction.view.contractor.deal

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.DealEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Forwards each call to the attached views and keeps it as a command for views attached later.
class `DealContractorFragmentView$$State` : MvpViewState<DealContractorFragmentView>(),
    DealContractorFragmentView {

    /**
     * Worked case: showDeal(a) while no view is attached stores ShowDealCommand(a) and returns. A
     * later showDeal(b) replaces it with ShowDealCommand(b), so a view attaching afterwards
     * receives showDeal(b) once and never sees a.
     */
    override fun showDeal(dealEntity: DealEntity) {
        val command = ShowDealCommand(dealEntity)
        // The command is recorded before the view check so that calls made while detached are
        // still kept for replay. Moving this below the early return would drop them.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here: nothing is delivered now and afterApply is
        // skipped, leaving the stored command to be replayed on attach.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same call in turn; views holds the views currently attached
        // to this state.
        for (view in views) {
            view.showDeal(dealEntity)
        }

        // afterApply runs only after a live delivery and lets the command's strategy act on the
        // queue once the views have handled the call.
        viewCommands.afterApply(command)
    }

    /**
     * Each button method has its own command class, so showBtnFeedback, showBtnConfirmed and
     * showBtnReview each keep one stored entry. A replay applies all of them that were called, not
     * only the last one.
     */
    override fun showBtnFeedback() {
        val command = ShowBtnFeedbackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBtnFeedback()
        }

        viewCommands.afterApply(command)
    }

    override fun showBtnConfirmed() {
        val command = ShowBtnConfirmedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBtnConfirmed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A repeated call moves its command to the end of the queue. For example, showBtnFeedback,
     * then hideAllBtns, then showBtnFeedback again replays hideAllBtns first and showBtnFeedback
     * last, matching the order of the latest calls.
     */
    override fun hideAllBtns() {
        val command = HideAllBtnsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideAllBtns()
        }

        viewCommands.afterApply(command)
    }

    override fun showBtnReview() {
        val command = ShowBtnReviewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBtnReview()
        }

        viewCommands.afterApply(command)
    }

    /**
     * hideAllLabels and showConfirmedLabels are separate commands too. Replay applies them in the
     * order of their most recent calls, so showConfirmedLabels followed by hideAllLabels replays
     * with hideAllLabels applied last.
     */
    override fun hideAllLabels() {
        val command = HideAllLabelsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideAllLabels()
        }

        viewCommands.afterApply(command)
    }

    override fun showConfirmedLabels() {
        val command = ShowConfirmedLabelsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConfirmedLabels()
        }

        viewCommands.afterApply(command)
    }

    /**
     * finishActivity and every method after it in this class override calls that this view type
     * gets through BaseMvpView. They are recorded and replayed the same way as the screen-specific
     * calls above.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishActivity()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The code is stored in the command. A second call with another code replaces the first, so
     * only the latest code is replayed.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishActivityWithCode(code)
        }

        viewCommands.afterApply(command)
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The start function, theme and language are captured in the command unchanged. This state
     * never invokes start itself; it only passes it on to each view.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, theme: Int, language: String) -> Unit,
        theme: Int,
        language: String
    ) {
        val command = StartSignInActivityCommand(
            start,
            theme,
            language
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startSignInActivity(start, theme, language)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The nullable title, color and duration are stored and forwarded as given, nulls included, so
     * a replay repeats exactly what was passed.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(message, title, color, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSomethingHappenedWrongMessage()
        }

        viewCommands.afterApply(command)
    }

    /**
     * toast(String) and toast(Int) build different command classes, ToastCommand and
     * Toast1Command, although both carry the tag "toast". Because AddToEndSingleStrategy matches
     * by class, one text toast and one resource toast can both sit in the queue at once.
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toast(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * toastIsDevelop, toastIsDisabled and toastScreenIsDisabled take no arguments, so repeated
     * calls keep a single entry each, moved to the end of the queue.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastIsDevelop()
        }

        viewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastIsDisabled()
        }

        viewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastScreenIsDisabled()
        }

        viewCommands.afterApply(command)
    }

    /**
     * errorLoad follows the same split as toast: the String and Int overloads map to
     * ErrorLoadCommand and ErrorLoad1Command and are stored independently of each other.
     */
    override fun errorLoad(message: String) {
        val command = ErrorLoadCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.errorLoad(message)
        }

        viewCommands.afterApply(command)
    }

    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.errorLoad(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * startLoading and stopLoading are separate commands, so both stay stored, and replay applies
     * whichever was called last at the end. For example, start then stop replays stopLoading after
     * startLoading.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.stopLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * initListeners, initViews and initBottomBar are recorded like any other call, so a view
     * attached later has them applied from the queue without the presenter calling them again.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initListeners()
        }

        viewCommands.afterApply(command)
    }

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initViews()
        }

        viewCommands.afterApply(command)
    }

    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initBottomBar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three alertDisconnected overloads produce three command classes. A replay can therefore
     * apply up to three of these alerts, one per overload, each with the callback from its latest
     * call.
     */
    override fun alertDisconnected(callback: () -> Unit) {
        val command = AlertDisconnectedCommand(callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(callback)
        }

        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(message: String, callback: () -> Unit) {
        val command = AlertDisconnected1Command(message, callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(message, callback)
        }

        viewCommands.afterApply(command)
    }

    override fun alertDisconnected(id: Int, callback: () -> Unit) {
        val command = AlertDisconnected2Command(id, callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertDisconnected(id, callback)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The callback is held by the stored command for as long as the command stays in the queue,
     * and it is handed to each view untouched.
     */
    override fun alertRemove(message: String, callback: () -> Unit) {
        val command = AlertRemoveCommand(message, callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alertRemove(message, callback)
        }

        viewCommands.afterApply(command)
    }

    /**
     * argLoad carries no data, so its command only records that the call happened.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.argLoad()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both gotoShowImage overloads store the FragmentActivity they were given along with the Uri
     * or path. The Uri and String versions are separate commands and do not replace each other.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.gotoShowImage(activity, uri)
        }

        viewCommands.afterApply(command)
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.gotoShowImage(activity, path)
        }

        viewCommands.afterApply(command)
    }

    /**
     * gotoResignIn takes no arguments; a second call only moves its single stored command to the
     * end of the queue.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.gotoResignIn()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner class below captures one call's arguments in read-only properties and repeats
     * that call in apply. The first constructor argument is the tag, and the second names the
     * strategy class that beforeApply uses. The internal constructors keep command creation inside
     * this module.
     */
    inner class GotoResignInCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "gotoResignIn",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * apply is what runs when the stored queue is replayed to a view, so it must make the same
         * call as the forwarding method that created the command.
         */
        override fun apply(view: DealContractorFragmentView) {
            view.gotoResignIn()
        }
    }

    /**
     * Shares the "gotoShowImage" tag with GotoShowImageCommand, but AddToEndSingleStrategy
     * compares command classes, so a path command never replaces a Uri command.
     */
    inner class GotoShowImage1Command internal constructor(val activity: FragmentActivity, val path: String) :
        ViewCommand<DealContractorFragmentView>(
            "gotoShowImage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealContractorFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    inner class GotoShowImageCommand internal constructor(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<DealContractorFragmentView>(
            "gotoShowImage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealContractorFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    inner class ArgLoadCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "argLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.argLoad()
        }
    }

    /**
     * msg and unit hold the arguments of the latest alertRemove call, which replay passes back to
     * the view in the same order.
     */
    inner class AlertRemoveCommand internal constructor(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<DealContractorFragmentView>(
        "alertRemove",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    /**
     * Holds the Int overload's arguments. This class, AlertDisconnected1Command and
     * AlertDisconnectedCommand share the tag "alertDisconnected" but are distinct classes, so none
     * of them removes another.
     */
    inner class AlertDisconnected2Command internal constructor(
        val id: Int,
        val unit: () -> Unit
    ) : ViewCommand<DealContractorFragmentView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    inner class AlertDisconnected1Command internal constructor(
        val msg: String,
        val unit: () -> Unit
    ) : ViewCommand<DealContractorFragmentView>(
        "alertDisconnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }

    inner class AlertDisconnectedCommand internal constructor(val unit: () -> Unit) :
        ViewCommand<DealContractorFragmentView>(
            "alertDisconnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealContractorFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    /**
     * The init commands carry no state; replaying them simply calls the matching view method again
     * on the newly attached view.
     */
    inner class InitBottomBarCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "initBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.initBottomBar()
        }
    }

    inner class InitViewsCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "initViews",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.initViews()
        }
    }

    inner class InitListenersCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "initListeners",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.initListeners()
        }
    }

    /**
     * StopLoadingCommand and StartLoadingCommand are separate classes, so neither removes the
     * other from the queue.
     */
    inner class StopLoadingCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "stopLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.stopLoading()
        }
    }

    inner class StartLoadingCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "startLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.startLoading()
        }
    }

    /**
     * id is the value from errorLoad(Int). ErrorLoadCommand holds the String form in a property
     * named string.
     */
    inner class ErrorLoad1Command internal constructor(val id: Int) : ViewCommand<DealContractorFragmentView>(
        "errorLoad",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.errorLoad(id)
        }
    }

    inner class ErrorLoadCommand internal constructor(val string: String) :
        ViewCommand<DealContractorFragmentView>(
            "errorLoad",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealContractorFragmentView) {
            view.errorLoad(string)
        }
    }

    inner class ToastScreenIsDisabledCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "toastScreenIsDisabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "toastIsDisabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "toastIsDevelop",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.toastIsDevelop()
        }
    }

    /**
     * Toast1Command keeps the Int from toast(Int), and ToastCommand keeps the String from
     * toast(String). Each keeps only its latest value.
     */
    inner class Toast1Command internal constructor(val id: Int) : ViewCommand<DealContractorFragmentView>(
        "toast",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.toast(id)
        }
    }

    inner class ToastCommand internal constructor(val string: String) :
        ViewCommand<DealContractorFragmentView>(
            "toast",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealContractorFragmentView) {
            view.toast(string)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand internal constructor() :
        ViewCommand<DealContractorFragmentView>(
            "showSomethingHappenedWrongMessage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealContractorFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Holds all four showMessage arguments, keeping nulls, so the replayed call matches the
     * original one.
     */
    inner class ShowMessageCommand internal constructor(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) : ViewCommand<DealContractorFragmentView>(
        "showMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * The function type names its parameters theme and language only as labels. They do not bind
     * the lambda to the stored theme and language, which apply passes as separate arguments.
     */
    inner class StartSignInActivityCommand internal constructor(
        val start: (AppCompatActivity, theme: Int, language: String) -> Unit,
        val theme: Int,
        val language: String
    ) : ViewCommand<DealContractorFragmentView>(
        "startSignInActivity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    inner class FinishWithSuccessCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "finishWithSuccess",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * code is the value from the most recent finishActivityWithCode call, because each new call
     * replaces this command.
     */
    inner class FinishActivityWithCodeCommand internal constructor(val code: Int) :
        ViewCommand<DealContractorFragmentView>(
            "finishActivityWithCode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealContractorFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishActivityCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "finishActivity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.finishActivity()
        }
    }

    inner class ShowConfirmedLabelsCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "showConfirmedLabels",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.showConfirmedLabels()
        }
    }

    inner class HideAllLabelsCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "hideAllLabels",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.hideAllLabels()
        }
    }

    inner class ShowBtnReviewCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "showBtnReview",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.showBtnReview()
        }
    }

    inner class HideAllBtnsCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "hideAllBtns",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.hideAllBtns()
        }
    }

    inner class ShowBtnConfirmedCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "showBtnConfirmed",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.showBtnConfirmed()
        }
    }

    inner class ShowBtnFeedbackCommand internal constructor() : ViewCommand<DealContractorFragmentView>(
        "showBtnFeedback",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DealContractorFragmentView) {
            view.showBtnFeedback()
        }
    }

    /**
     * Keeps a reference to the DealEntity that was passed in, so replay delivers that same object
     * to the newly attached view.
     */
    inner class ShowDealCommand internal constructor(val dealEntity: DealEntity) :
        ViewCommand<DealContractorFragmentView>(
            "showDeal",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DealContractorFragmentView) {
            view.showDeal(dealEntity)
        }
    }
}
