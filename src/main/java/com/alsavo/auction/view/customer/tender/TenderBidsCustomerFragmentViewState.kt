/*
 * Records each call made on the bids view as a command object and passes it on to whichever views
 * are currently attached, so that a view attaching later can be brought up to date by replaying
 * the queue. Each override builds its command, hands it to viewCommands.beforeApply, then either
 * stops when no view is attached or calls the same method on every attached view and ends with
 * afterApply. The inner command classes hold the call's arguments and repeat the call in apply
 * during replay. All of them use AddToEndSingleStrategy, so the queue keeps at most one command
 * per command class, the newest, placed at the end.
 */
package com.alsavo.auction.view.customer.tender

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.BidEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Moxy resolves the view state by the "$$State" class name.
class `TenderBidsCustomerFragmentView$$State`: MvpViewState<TenderBidsCustomerFragmentView>(), TenderBidsCustomerFragmentView {
    /**
     * Keeps references to the bids list and the nullable myBid inside the command without copying
     * them, so a later replay shows that same list object.
     */
    override fun showBids(bids: List<BidEntity>, myBid: BidEntity?) {
        val command = ShowBidsCommand(
                bids, myBid                  
        )

        // Must come before the view check, because this is what queues the command even when no
        // view is attached. Under this strategy it first drops any earlier ShowBidsCommand, so
        // after two calls made while detached, only the second list is left to be replayed.
        viewCommands.beforeApply(command)

        // With no view attached the method ends here and afterApply is skipped; the queued command
        // is what the view receives on its next attach.
        if(hasNotView()) return
        // Each attached view gets the call directly rather than through command.apply; both routes
        // end in the same showBids call.
        views.forEach {
            it.showBids(bids, myBid)
        }

        // Lets the strategy adjust the queue after delivery. This strategy leaves the queue
        // unchanged, so the command stays queued and is delivered again on every later attach.
        viewCommands.afterApply(command)
    }



        /**
         * Follows the same record-then-deliver sequence; since the command stays queued, a view
         * that attaches to this state later is also told to finish.
         */
        override fun finishActivity() {
        val command =  FinishActivityCommand()

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.finishActivity()
        }

        viewCommands.afterApply(command)
    }

     /**
      * The code travels inside the command so that a replay finishes with the same value; a second
      * call replaces the first command, so only the latest code is replayed.
      */
     override fun finishActivityWithCode(code:Int) {
        val command =  FinishActivityWithCodeCommand(
            code                   )

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.finishActivityWithCode(code)
        }

        viewCommands.afterApply(command)
    }

     /**
      * Carries no arguments, so repeated calls collapse into one queued command.
      */
     override fun finishWithSuccess() {
        val command =  FinishWithSuccessCommand()

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.finishWithSuccess()
        }

        viewCommands.afterApply(command)
    }

     /**
      * The start callback, theme and language are all captured; a replay calls startSignInActivity
      * on the attached view with the values from the most recent call.
      */
     override fun startSignInActivity(
            start: (AppCompatActivity, theme: Int, language: String) -> Unit,
            theme: Int,
            language: String
    ) {
        val command =  StartSignInActivityCommand(
            start,
            theme,
            language                   )

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.startSignInActivity(start,  theme, language)
        }

        viewCommands.afterApply(command)
    }

     /**
      * Nullable title, color and duration are stored exactly as given, so nulls reach the view
      * unchanged. A newer message replaces the older one in the queue, so a view that was detached
      * only sees the last message.
      */
     override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command =  ShowMessageCommand(
            message,
            title,
            color,
            duration                    )

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.showMessage(message, title, color, duration)
        }

        viewCommands.afterApply(command)
    }

     /**
      * Has no data; only the command's presence and its position in the queue affect replay.
      */
     override fun showSomethingHappenedWrongMessage() {
        val command =  ShowSomethingHappenedWrongMessageCommand()

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.showSomethingHappenedWrongMessage()
        }

        viewCommands.afterApply(command)
    }

     /**
      * ToastCommand and Toast1Command share the tag "toast", but this strategy matches by command
      * class, so a string toast and a resource-id toast can both be queued and both replayed.
      */
     override fun toast(msg: String) {
        val command =  ToastCommand(
            msg                   )

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.toast(msg)
        }

        viewCommands.afterApply(command)
    }

     /**
      * Queued as Toast1Command, separately from the string overload.
      */
     override fun toast(id: Int) {
        val command =  Toast1Command(
            id                   )

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.toast(id)
        }

        viewCommands.afterApply(command)
    }

     /**
      * Argument-free command; at most one stays queued however often this is called.
      */
     override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.toastIsDevelop()
        }

        viewCommands.afterApply(command)
    }

     /**
      * Handled the same way as toastIsDevelop: one queued copy, delivered again on each attach.
      */
     override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.toastIsDisabled()
        }

        viewCommands.afterApply(command)
    }

     /**
      * Same single-copy queueing as the other argument-free toasts.
      */
     override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.toastScreenIsDisabled()
        }

        viewCommands.afterApply(command)
    }

     /**
      * Like the two toast overloads, the two errorLoad overloads map to different classes, so one
      * of each may be queued even though both use the tag "errorLoad".
      */
     override fun errorLoad(msg: String) {
        val command =  ErrorLoadCommand(
            msg                   )

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.errorLoad(msg)
        }

        viewCommands.afterApply(command)
    }

     /**
      * Queued as ErrorLoad1Command, independent of the string variant.
      */
     override fun errorLoad(id: Int) {
        val command =  ErrorLoad1Command(
            id                    )

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.errorLoad(id)
        }

        viewCommands.afterApply(command)
    }

     /**
      * Start and stop are separate classes, so both can sit in the queue and replay in queue
      * order. The sequence start, stop, start leaves the queue as stop then start, because the
      * second start removes the first and is appended, so a reattached view ends up loading.
      */
     override fun startLoading() {
        val command = StartLoadingCommand()

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.startLoading()
        }

        viewCommands.afterApply(command)
    }

     /**
      * Calling this after that sequence moves its command behind the start command again, so a
      * replay leaves the view not loading.
      */
     override fun stopLoading() {
        val command = StopLoadingCommand()

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.stopLoading()
        }

        viewCommands.afterApply(command)
    }

     /**
      * View setup calls go through the queue too, so each view that attaches later runs them again
      * during replay, in their queue order.
      */
     override fun initListeners() {
        val command = InitListenersCommand()

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.initListeners()
        }

        viewCommands.afterApply(command)
    }

     /**
      * Replayed like initListeners; its queue position relative to other commands decides when it
      * runs on reattach.
      */
     override fun initViews() {
        val command = InitViewsCommand() 
        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.initViews()
        }

        viewCommands.afterApply(command)
    }

     /**
      * Same queueing as the other init calls.
      */
     override fun initBottomBar() {
        val command = InitBottomBarCommand() 
        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.initBottomBar()
        }

        viewCommands.afterApply(command)
    }

     /**
      * The three alertDisconnected overloads map to three distinct command classes, so up to one
      * of each can be queued and replayed together. The action lambda is passed on unchanged and
      * is not called here.
      */
     override fun alertDisconnected(action: () -> Unit) {
        val command =  AlertDisconnectedCommand(
            action                     )

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.alertDisconnected(action)
        }

        viewCommands.afterApply(command)
    }

     /**
      * Queued as AlertDisconnected1Command; a newer call replaces only the message variant.
      */
     override fun alertDisconnected(msg: String, action: () -> Unit) {
        val command =  AlertDisconnected1Command(
            msg,
            action                    )

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.alertDisconnected(msg, action)
        }

        viewCommands.afterApply(command)
    }

     /**
      * Queued as AlertDisconnected2Command, separately from the other two variants.
      */
     override fun alertDisconnected(id: Int, action: () -> Unit) {
        val command =  AlertDisconnected2Command(
            id,
            action                    )

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.alertDisconnected(id, action)
        }

        viewCommands.afterApply(command)
    }

     /**
      * Message and action are captured together; a newer alertRemove replaces the queued one.
      */
     override fun alertRemove(msg: String, action: () -> Unit) {
        val command =  AlertRemoveCommand(
            msg,
            action                    )

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.alertRemove(msg, action)
        }

        viewCommands.afterApply(command)
    }

     /**
      * Argument-free and queued once, so it is replayed on each attach.
      */
     override fun argLoad() {
        val command = ArgLoadCommand() 
        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.argLoad()
        }

        viewCommands.afterApply(command)
    }

     /**
      * The activity and uri are captured at call time, so a replay passes the activity given in
      * the call, not one looked up when the replay happens.
      */
     override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command =  GotoShowImageCommand(
            activity,
            uri                    )

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.gotoShowImage(activity, uri)
        }

        viewCommands.afterApply(command)
    }

     /**
      * The path overload maps to its own class, so a uri request and a path request can both stay
      * queued.
      */
     override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command =  GotoShowImage1Command(
            activity,
            path                    )

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.gotoShowImage(activity, path)
        }

        viewCommands.afterApply(command)
    }

     /**
      * Argument-free; stays queued after delivery like every other command here.
      */
     override fun gotoResignIn() {
        val command = GotoResignInCommand()

        viewCommands.beforeApply(command)

        if(hasNotView()) return
        views.forEach {
            it.gotoResignIn()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Snapshot of one showBids call; apply repeats it on a view during replay. The tag string
     * plays no part in replacement under this strategy, which compares classes.
     */
    inner class ShowBidsCommand(
            val bids: List<BidEntity>,
            val myBid: BidEntity?
    ): ViewCommand<TenderBidsCustomerFragmentView>("showBids", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.showBids(bids, myBid)
        }
    }

    /**
     * Has no fields, so all instances are interchangeable and the queue holds just one.
     */
    inner class FinishActivityCommand: ViewCommand<TenderBidsCustomerFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * Holds the finish code so that replay uses the same value.
     */
    inner class FinishActivityWithCodeCommand(
            val code:Int          ): ViewCommand<TenderBidsCustomerFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishWithSuccessCommand: ViewCommand<TenderBidsCustomerFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * Keeps the start callback with its theme and language so that apply can forward all three.
     */
    inner class StartSignInActivityCommand(
            val start: ((AppCompatActivity, theme: Int, language: String) -> Unit),
            val theme: Int,
            val language: String
           ): ViewCommand<TenderBidsCustomerFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * Holds the four message arguments, including the nulls, for replay.
     */
    inner class ShowMessageCommand(
            val message: String,
            val title: String?,
            val color: Int?,
            val duration: Int?
            ): ViewCommand<TenderBidsCustomerFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand: ViewCommand<TenderBidsCustomerFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Shares the tag "toast" with Toast1Command but is a different class, so neither replaces the
     * other.
     */
    inner class ToastCommand(
            val string: String          ): ViewCommand<TenderBidsCustomerFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.toast(string)
        }
    }

    /**
     * The resource-id counterpart of ToastCommand.
     */
    inner class Toast1Command(
            val id: Int          ): ViewCommand<TenderBidsCustomerFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.toast(id)
        }
    }

    inner class ToastIsDevelopCommand: ViewCommand<TenderBidsCustomerFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.toastIsDevelop()
        }
    }

    inner class ToastIsDisabledCommand: ViewCommand<TenderBidsCustomerFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastScreenIsDisabledCommand: ViewCommand<TenderBidsCustomerFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * Shares the tag "errorLoad" with ErrorLoad1Command; replacement still goes by class.
     */
    inner class ErrorLoadCommand(
            val string: String          ): ViewCommand<TenderBidsCustomerFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.errorLoad(string)
        }
    }

    inner class ErrorLoad1Command(
            val id: Int           ): ViewCommand<TenderBidsCustomerFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.errorLoad(id)
        }
    }

    /**
     * Paired with StopLoadingCommand; their queue order decides the loading state after replay.
     */
    inner class StartLoadingCommand: ViewCommand<TenderBidsCustomerFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand: ViewCommand<TenderBidsCustomerFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.stopLoading()
        }
    }

    inner class InitListenersCommand: ViewCommand<TenderBidsCustomerFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.initListeners()
        }
    }

    inner class InitViewsCommand: ViewCommand<TenderBidsCustomerFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.initViews()
        }
    }

    inner class InitBottomBarCommand: ViewCommand<TenderBidsCustomerFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.initBottomBar()
        }
    }

    /**
     * unit holds the action lambda; apply passes it back unchanged.
     */
    inner class AlertDisconnectedCommand(
            val unit: (() -> Unit)            ): ViewCommand<TenderBidsCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    /**
     * Message plus action; replaced only by another AlertDisconnected1Command.
     */
    inner class AlertDisconnected1Command(
            val msg: String,
            val unit: (() -> Unit)           ): ViewCommand<TenderBidsCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.alertDisconnected(msg, unit)
        }
    }

    /**
     * Id plus action; replaced only by another AlertDisconnected2Command.
     */
    inner class AlertDisconnected2Command(
            val id: Int,
            val unit: (() -> Unit)           ): ViewCommand<TenderBidsCustomerFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.alertDisconnected(id, unit)
        }
    }

    /**
     * Holds the message and action for replaying alertRemove.
     */
    inner class AlertRemoveCommand(
            val msg: String,
            val unit: (() -> Unit)           ): ViewCommand<TenderBidsCustomerFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.alertRemove(msg, unit)
        }
    }

    inner class ArgLoadCommand: ViewCommand<TenderBidsCustomerFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.argLoad()
        }
    }

    /**
     * Holds the activity and uri exactly as they were passed to gotoShowImage.
     */
    inner class GotoShowImageCommand(
            val activity: FragmentActivity,
            val uri: Uri           ): ViewCommand<TenderBidsCustomerFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * The path variant; a separate class from GotoShowImageCommand, so both may be queued.
     */
    inner class GotoShowImage1Command(
            val activity: FragmentActivity,
            val path: String           ): ViewCommand<TenderBidsCustomerFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Argument-free command; only its place in the queue matters.
     */
    inner class GotoResignInCommand: ViewCommand<TenderBidsCustomerFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TenderBidsCustomerFragmentView) {
            view.gotoResignIn()
        }
    }
}
