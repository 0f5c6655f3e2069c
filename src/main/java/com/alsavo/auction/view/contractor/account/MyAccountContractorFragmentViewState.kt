/*
 * Records each call made on the contractor account view as a command object, so views that attach
 * later can be brought to the same state. Every override follows one path. It builds the matching
 * command and hands it to viewCommands.beforeApply, which queues it. It stops there if no view is
 * attached. Otherwise it calls the same method on every attached view and then passes the command
 * to afterApply. Each nested command class carries the call's arguments and, in apply, repeats
 * that one call on a given view. All commands use AddToEndSingleStrategy, so the queue holds at
 * most one command of each class, and the newest is at the end.
 */
package com.alsavo.auction.view.contractor.account

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.alsavo.auction.data.model.entity.ContractorProfileEntity

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements the whole view interface, including the members inherited from BaseMvpView, so a
 * presenter can call it as if it were the real view; the views collection and the viewCommands
 * queue come from MvpViewState.
 */
class `MyAccountContractorFragmentView$$State` : MvpViewState<MyAccountContractorFragmentView>(),
    MyAccountContractorFragmentView {
    /**
     * Example: calling showBalance(10f) and then showBalance(25f) leaves only the 25f command
     * queued, because the second ShowBalanceCommand replaces the first of the same class.
     */
    override fun showBalance(balance: Float) {
        val command = ShowBalanceCommand(balance)
        // The command is queued before the attach check, so a balance set while no view is
        // attached still reaches a view when one attaches.
        viewCommands.beforeApply(command)


        // Returning here skips both delivery and afterApply, but the command already sits in the
        // queue and waits for the next view to attach.
        if (hasNotView()) return


        // Delivers to every attached view, not just one, so all of them show the same balance.
        views.forEach { it.showBalance(balance) }

        // afterApply runs only after delivery, letting the strategy revisit the queue once the
        // command has been applied; with AddToEndSingleStrategy the command stays queued.
        viewCommands.afterApply(command)

    }

    /**
     * Navigation is queued like display calls; because the command stays in the queue, a view that
     * attaches later receives gotoContractorProfile with the same userId again.
     */
    override fun gotoContractorProfile(userId: Int) {
        val command = GotoContractorProfileCommand(userId)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.gotoContractorProfile(userId) }

        viewCommands.afterApply(command)

    }

    /**
     * Replay shows only the most recent entity passed here, since a newer ShowProfileCommand
     * replaces an older one.
     */
    override fun showProfile(profileEntity: ContractorProfileEntity) {
        val command = ShowProfileCommand(profileEntity)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.showProfile(profileEntity) }

        viewCommands.afterApply(command)
    }

    /**
     * From here on the overrides implement members of BaseMvpView rather than the three declared
     * in MyAccountContractorFragmentView, and they follow the same queue-then-deliver steps.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.finishActivity() }

        viewCommands.afterApply(command)

    }

    /**
     * The code travels in the command, so a replayed call finishes with the same value the
     * presenter gave.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.finishActivityWithCode(code) }

        viewCommands.afterApply(command)
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.finishWithSuccess() }

        viewCommands.afterApply(command)
    }

    /**
     * The launcher function is stored with theme and language, so replay hands the view the same
     * function and arguments; start is never called here, only passed on.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.startSignInActivity(start, theme, language) }

        viewCommands.afterApply(command)

    }

    /**
     * Title, color and duration may be null and are passed through unchanged; what null means is
     * decided by the view.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.showMessage(message, title, color, duration) }

        viewCommands.afterApply(command)

    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.showSomethingHappenedWrongMessage() }

        viewCommands.afterApply(command)

    }

    /**
     * toast(String) and toast(Int) use separate classes, ToastCommand and Toast1Command. Because
     * the strategy compares command classes, a text toast and an id toast never replace each
     * other, even though both carry the tag toast.
     */
    override fun toast(text: String) {
        val command = ToastCommand(text)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.toast(text) }

        viewCommands.afterApply(command)

    }

    /**
     * The numeric suffix in Toast1Command only keeps this overload's command class distinct from
     * ToastCommand.
     */
    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.toast(id) }

        viewCommands.afterApply(command)

    }

    /**
     * This call and the two disabled toasts below take no arguments, so repeated calls leave a
     * single queued entry of each kind.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.toastIsDevelop() }

        viewCommands.afterApply(command)

    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.toastIsDisabled() }

        viewCommands.afterApply(command)

    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.toastScreenIsDisabled() }

        viewCommands.afterApply(command)

    }

    /**
     * As with toast, the String and Int overloads of errorLoad use two classes, so one of each can
     * be queued at the same time.
     */
    override fun errorLoad(text: String) {
        val command = ErrorLoadCommand(text)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.errorLoad(text) }

        viewCommands.afterApply(command)

    }

    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.errorLoad(id) }

        viewCommands.afterApply(command)

    }

    /**
     * startLoading and stopLoading are different classes, so neither removes the other. Example:
     * startLoading, stopLoading, startLoading leaves stop and then start in the queue, so a view
     * attaching afterwards ends up in the loading state.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.startLoading() }

        viewCommands.afterApply(command)

    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.stopLoading() }

        viewCommands.afterApply(command)

    }

    /**
     * initListeners, initViews and initBottomBar are queued like any other call, so each view that
     * attaches later receives them again.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.initListeners() }

        viewCommands.afterApply(command)

    }

    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.initViews() }

        viewCommands.afterApply(command)

    }

    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.initBottomBar() }

        viewCommands.afterApply(command)

    }

    /**
     * The three alertDisconnected overloads map to AlertDisconnectedCommand,
     * AlertDisconnected1Command and AlertDisconnected2Command; each class is tracked on its own,
     * so up to three such alerts can be queued together.
     */
    override fun alertDisconnected(unit: () -> Unit) {
        val command = AlertDisconnectedCommand(unit)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        // The unit callback goes to the view as is; whether and when it runs is up to the view.
        views.forEach { it.alertDisconnected(unit) }

        viewCommands.afterApply(command)

    }

    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val command = AlertDisconnected1Command(msg, unit)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.alertDisconnected(msg, unit) }

        viewCommands.afterApply(command)

    }

    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        val command = AlertDisconnected2Command(id, unit)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.alertDisconnected(id, unit) }

        viewCommands.afterApply(command)

    }

    /**
     * The message and callback are kept together, so a replayed alert offers the same callback as
     * the first one.
     */
    override fun alertRemove(msg: String, unit: () -> Unit) {
        val command = AlertRemoveCommand(msg, unit)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.alertRemove(msg, unit) }

        viewCommands.afterApply(command)

    }

    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.argLoad() }

        viewCommands.afterApply(command)

    }

    /**
     * The activity passed by the caller is held in the queued command and handed back on replay;
     * it is not taken from the view being restored.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.gotoShowImage(activity, uri) }

        viewCommands.afterApply(command)

    }

    /**
     * The path overload uses GotoShowImage1Command, a different class from the Uri overload, so a
     * Uri request and a path request can both be queued.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.gotoShowImage(activity, path) }

        viewCommands.afterApply(command)

    }

    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return


        views.forEach { it.gotoResignIn() }

        viewCommands.afterApply(command)

    }

    /**
     * Every command passes a tag and AddToEndSingleStrategy to ViewCommand, and apply repeats the
     * original call with the stored arguments; being inner classes, they also hold a reference to
     * this view state.
     */
    inner class GotoResignInCommand :
            ViewCommand<MyAccountContractorFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.gotoResignIn()
        }
    }

    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) :
            ViewCommand<MyAccountContractorFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.gotoShowImage(activity, path)
        }

    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
            ViewCommand<MyAccountContractorFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.gotoShowImage(activity, uri)
        }

    }

    inner class ArgLoadCommand :
            ViewCommand<MyAccountContractorFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.argLoad()
        }
    }

    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) :
            ViewCommand<MyAccountContractorFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.alertRemove(msg, unit)
        }

    }

    /**
     * Stores the id and callback; apply picks the Int overload of alertDisconnected by the type of
     * id.
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) :
            ViewCommand<MyAccountContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.alertDisconnected(id, unit)
        }

    }

    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) :
            ViewCommand<MyAccountContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.alertDisconnected(msg, unit)
        }

    }

    inner class AlertDisconnectedCommand(val unit: () -> Unit) :
            ViewCommand<MyAccountContractorFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.alertDisconnected(unit)
        }
    }

    inner class InitBottomBarCommand :
            ViewCommand<MyAccountContractorFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.initBottomBar()
        }
    }

    inner class InitViewsCommand :
            ViewCommand<MyAccountContractorFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.initViews()
        }

    }

    inner class InitListenersCommand :
            ViewCommand<MyAccountContractorFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.initListeners()
        }

    }

    inner class StopLoadingCommand :
            ViewCommand<MyAccountContractorFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.stopLoading()
        }

    }

    inner class StartLoadingCommand :
            ViewCommand<MyAccountContractorFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.startLoading()
        }

    }

    /**
     * apply resolves to errorLoad(Int) through the Int type of id, which keeps it apart from
     * ErrorLoadCommand.
     */
    inner class ErrorLoad1Command(val id: Int) :
            ViewCommand<MyAccountContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.errorLoad(id)
        }

    }

    /**
     * The field named string holds the text given to errorLoad(String), and apply passes it back
     * to that overload.
     */
    inner class ErrorLoadCommand(val string: String) :
            ViewCommand<MyAccountContractorFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.errorLoad(string)
        }

    }

    inner class ToastScreenIsDisabledCommand :
            ViewCommand<MyAccountContractorFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.toastScreenIsDisabled()
        }

    }

    inner class ToastIsDisabledCommand :
            ViewCommand<MyAccountContractorFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.toastIsDisabled()
        }

    }

    inner class ToastIsDevelopCommand :
            ViewCommand<MyAccountContractorFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.toastIsDevelop()
        }

    }

    inner class Toast1Command(val id: Int) :
            ViewCommand<MyAccountContractorFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.toast(id)
        }

    }

    /**
     * As in ErrorLoadCommand, string holds the text from toast(String), and apply resolves to that
     * overload by type.
     */
    inner class ToastCommand(val string: String) :
            ViewCommand<MyAccountContractorFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.toast(string)
        }

    }

    inner class ShowSomethingHappenedWrongMessageCommand :
            ViewCommand<MyAccountContractorFragmentView>(
                    "showSomethingHappenedWrongMessage",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }

    }

    /**
     * The nullable fields stay nullable, so replay passes the same nulls the caller did.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) :
            ViewCommand<MyAccountContractorFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.showMessage(message, title, color, duration)
        }

    }

    /**
     * start is a function value, so replay calls startSignInActivity with the same function
     * instance and the same theme and language.
     */
    inner class StartSignInActivityCommand(
            val start: (AppCompatActivity, Int, String) -> Unit,
            val theme: Int,
            val language: String
    ) :
            ViewCommand<MyAccountContractorFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.startSignInActivity(start, theme, language)
        }

    }

    inner class FinishWithSuccessCommand :
            ViewCommand<MyAccountContractorFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.finishWithSuccess()
        }

    }

    /**
     * Keeps the code so replay calls finishActivityWithCode with the value the presenter passed.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) :
            ViewCommand<MyAccountContractorFragmentView>(
                    "finishActivityWithCode",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.finishActivityWithCode(code)
        }

    }

    inner class FinishActivityCommand :
            ViewCommand<MyAccountContractorFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.finishActivity()
        }

    }

    /**
     * Holds the entity given to showProfile; apply passes that same object back to the view.
     */
    inner class ShowProfileCommand(val profileEntity: ContractorProfileEntity) :
            ViewCommand<MyAccountContractorFragmentView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.showProfile(profileEntity)
        }
    }

    /**
     * userId is stored, so replay opens the same contractor profile as the original call.
     */
    inner class GotoContractorProfileCommand(val userId: Int) :
            ViewCommand<MyAccountContractorFragmentView>(
                    "gotoContractorProfile",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.gotoContractorProfile(userId)
        }

    }

    /**
     * Carries the Float balance, and apply restores it on a view that attaches after showBalance
     * was called.
     */
    inner class ShowBalanceCommand(val balance: Float) :
            ViewCommand<MyAccountContractorFragmentView>("showBalance", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAccountContractorFragmentView) {
            view.showBalance(balance)
        }
    }

}
