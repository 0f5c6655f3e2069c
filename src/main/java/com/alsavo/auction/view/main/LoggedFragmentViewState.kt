/*
 * Records each call on this view as a command object and passes it on to every attached
 * LoggedFragmentView, so that a view attaching later can still receive calls it missed. Every
 * override takes the same four steps: build a command that holds its arguments, give it to
 * viewCommands.beforeApply, return early when no view is attached, and otherwise repeat the call
 * on each view in views before giving the command to viewCommands.afterApply. The nested command
 * classes carry the arguments together with a tag and a strategy class. Their apply method repeats
 * the same call on whatever view the queue replays them to.
 */
package com.alsavo.auction.view.main

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy view state: each call is stored as a command and forwarded to the attached views.
open class `LoggedFragmentView$$State` : MvpViewState<LoggedFragmentView>(), LoggedFragmentView {
    /**
     * The command is built and given to beforeApply before the view check, so the name is queued
     * even when no view is attached. The early return then skips afterApply, and the queued
     * command reaches a view when one attaches. Example: setUserName("A") followed by
     * setUserName("B") with no view attached leaves only the call with "B" to replay, following
     * the add-to-end-single rule stated on the interface.
     */
    override fun setUserName(name: String) {
        val command = SetUserNameCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.setUserName(name = name) }
        viewCommands.afterApply(command)
    }
    
    /**
     * The photo string is stored and passed on unchanged, and nothing here checks whether it is
     * empty.
     */
    override fun setUserPhoto(photo: String) {
        val command = SetUserPhotoCommand(photo)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.setUserPhoto(photo = photo) }
        viewCommands.afterApply(command)
    }
    
    /**
     * When no view is attached, the early return means afterApply never runs for this command, so
     * it stays queued until a view attaches and runs it.
     */
    override fun logout() {
        // A new instance is created on every call. The strategy drops it from the queue once a
        // view has run it, so a view that attaches later does not log out again.
        val command = LogoutCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.logout() }
        viewCommands.afterApply(command)
    }
    
    /**
     * Unlike logout, this command names the add-to-end-single strategy, so it stays in the queue
     * after it runs and is replayed to a view that attaches later.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.finishActivity() }
        viewCommands.afterApply(command)
    }
    
    /**
     * The code is stored in the command, so a replay hands the view the value from the latest call
     * rather than from an earlier one.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.finishActivityWithCode(code = code) }
        viewCommands.afterApply(command)
    }
    
    /**
     * This takes no arguments, so each queued instance differs from the others only in when it was
     * made.
     */
    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.finishWithSuccess() }
        viewCommands.afterApply(command)
    }
    
    /**
     * The start callback, theme and language are kept together in one command and passed back
     * unchanged on replay. This class never calls start itself.
     */
    override fun startSignInActivity(start: (activity: AppCompatActivity, theme: Int, locale: String) -> Unit, theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.startSignInActivity(start = start, theme = theme, language = language) }
        viewCommands.afterApply(command)
    }
    
    /**
     * title, color and duration may be null. They are stored and passed on exactly as given, and
     * no default is chosen here.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.showMessage(message = message, title = title, color = color, duration = duration) }
        viewCommands.afterApply(command)
    }
    
    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.showSomethingHappenedWrongMessage() }
        viewCommands.afterApply(command)
    }
    
    /**
     * toast has two overloads. This String form stores its text in ToastCommand, and the Int form
     * below uses Toast1Command, so each overload has its own command type even though both carry
     * the tag "toast".
     */
    override fun toast(string: String) {
        val command = ToastCommand(string)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.toast(string = string) }
        viewCommands.afterApply(command)
    }
    
    /**
     * The id is stored as an Int in Toast1Command and reaches the view's Int overload on replay,
     * never the String one.
     */
    override fun toast(id: Int) {
        val command = Toast1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.toast(id = id) }
        viewCommands.afterApply(command)
    }
    
    /**
     * This and the next two toast variants carry no arguments and follow the same
     * queue-then-forward steps.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.toastIsDevelop() }
        viewCommands.afterApply(command)
    }
    
    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.toastIsDisabled() }
        viewCommands.afterApply(command)
    }
    
    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.toastScreenIsDisabled() }
        viewCommands.afterApply(command)
    }
    
    /**
     * errorLoad is split like toast: the String form uses ErrorLoadCommand and the Int form uses
     * ErrorLoad1Command, and both share the tag "errorLoad".
     */
    override fun errorLoad(string: String) {
        val command = ErrorLoadCommand(string)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.errorLoad(string = string) }
        viewCommands.afterApply(command)
    }
    
    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.errorLoad(id = id) }
        viewCommands.afterApply(command)
    }
    
    /**
     * startLoading and stopLoading are separate commands, so both can be held in the queue at
     * once. Each is kept or replaced on its own rather than one cancelling the other.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.startLoading() }
        viewCommands.afterApply(command)
    }
    
    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.stopLoading() }
        viewCommands.afterApply(command)
    }
    
    /**
     * This and the other init calls carry no arguments. They reach a view right away only while
     * one is attached, and otherwise they wait in the queue.
     */
    override fun initListeners() {
        val command = InitListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.initListeners() }
        viewCommands.afterApply(command)
    }
    
    override fun initViews() {
        val command = InitViewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.initViews() }
        viewCommands.afterApply(command)
    }
    
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.initBottomBar() }
        viewCommands.afterApply(command)
    }
    
    /**
     * The callback is stored inside the command, so a replayed alert receives the same lambda
     * instance that was passed in here.
     */
    override fun alertDisconnected(unit: () -> Unit) {
        val command = AlertDisconnectedCommand(unit)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.alertDisconnected(unit = unit) }
        viewCommands.afterApply(command)
    }
    
    /**
     * This is the second of three alertDisconnected overloads. It stores the message with the
     * callback in AlertDisconnected1Command.
     */
    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val command = AlertDisconnected1Command(msg, unit)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.alertDisconnected(msg = msg, unit = unit) }
        viewCommands.afterApply(command)
    }
    
    /**
     * The third overload stores an Int id with the callback in AlertDisconnected2Command. All
     * three overloads carry the tag "alertDisconnected".
     */
    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        val command = AlertDisconnected2Command(id, unit)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.alertDisconnected(id = id, unit = unit) }
        viewCommands.afterApply(command)
    }
    
    /**
     * Both msg and the callback are kept in the command and passed on unchanged to each attached
     * view.
     */
    override fun alertRemove(msg: String, unit: () -> Unit) {
        val command = AlertRemoveCommand(msg, unit)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.alertRemove(msg = msg, unit = unit) }
        viewCommands.afterApply(command)
    }
    
    /**
     * This carries no arguments and follows the same queue-then-forward steps as the other calls.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.argLoad() }
        viewCommands.afterApply(command)
    }
    
    /**
     * The activity reference is stored in the command along with the uri. A replayed command
     * therefore passes the activity given at call time, not one that belongs to the view receiving
     * the replay.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.gotoShowImage(activity = activity, uri = uri) }
        viewCommands.afterApply(command)
    }
    
    /**
     * This is the path-string overload of gotoShowImage. It also stores the activity, but in
     * GotoShowImage1Command.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.gotoShowImage(activity = activity, path = path) }
        viewCommands.afterApply(command)
    }
    
    /**
     * This carries no arguments and forwards to each attached view when at least one is present.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { it.gotoResignIn() }
        viewCommands.afterApply(command)
    }
    
    /**
     * Each command is an inner class, so every instance also holds a reference to this state
     * object. The first ViewCommand argument is the tag, and the second is the strategy class that
     * viewCommands uses in beforeApply and afterApply.
     */
    inner class SetUserNameCommand(val name: String) : ViewCommand<LoggedFragmentView>("setUserName", AddToEndSingleStrategy::class.java) {
        
        /**
         * The queue calls apply on replay, and it repeats the original view call with the stored
         * argument.
         */
        override fun apply(view: LoggedFragmentView) {
            view.setUserName(name = name)
        }
    }
    
    inner class SetUserPhotoCommand(val photo: String) : ViewCommand<LoggedFragmentView>("setUserPhoto", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.setUserPhoto(photo = photo)
        }
    }
    
    /**
     * This is the only command that names OneExecutionStateStrategy, which matches the annotation
     * on logout in the interface.
     */
    inner class LogoutCommand() : ViewCommand<LoggedFragmentView>("logout", OneExecutionStateStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.logout()
        }
    }
    
    inner class FinishActivityCommand() : ViewCommand<LoggedFragmentView>("finishActivity", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.finishActivity()
        }
    }
    
    /**
     * code is a val, so a queued command keeps the value it had when the call was made.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<LoggedFragmentView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.finishActivityWithCode(code = code)
        }
    }
    
    inner class FinishWithSuccessCommand() : ViewCommand<LoggedFragmentView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.finishWithSuccess()
        }
    }
    
    /**
     * The function-typed start property keeps a reference to the lambda for as long as the command
     * stays queued.
     */
    inner class StartSignInActivityCommand(val start: (activity: AppCompatActivity, theme: Int, locale: String) -> Unit, val theme: Int, val language: String) : ViewCommand<LoggedFragmentView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.startSignInActivity(start = start, theme = theme, language = language)
        }
    }
    
    /**
     * The nullable properties keep null as given, so a replay passes null exactly as the original
     * call did.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<LoggedFragmentView>("showMessage", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.showMessage(message = message, title = title, color = color, duration = duration)
        }
    }
    
    inner class ShowSomethingHappenedWrongMessageCommand() : ViewCommand<LoggedFragmentView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }
    
    inner class ToastCommand(val string: String) : ViewCommand<LoggedFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.toast(string = string)
        }
    }
    
    /**
     * The 1 in the class name keeps this Int overload's command apart from ToastCommand, while
     * both pass the tag "toast".
     */
    inner class Toast1Command(val id: Int) : ViewCommand<LoggedFragmentView>("toast", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.toast(id = id)
        }
    }
    
    inner class ToastIsDevelopCommand() : ViewCommand<LoggedFragmentView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.toastIsDevelop()
        }
    }
    
    inner class ToastIsDisabledCommand() : ViewCommand<LoggedFragmentView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.toastIsDisabled()
        }
    }
    
    inner class ToastScreenIsDisabledCommand() : ViewCommand<LoggedFragmentView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.toastScreenIsDisabled()
        }
    }
    
    inner class ErrorLoadCommand(val string: String) : ViewCommand<LoggedFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.errorLoad(string = string)
        }
    }
    
    /**
     * This has the same tag as ErrorLoadCommand but stores an Int id instead of a String.
     */
    inner class ErrorLoad1Command(val id: Int) : ViewCommand<LoggedFragmentView>("errorLoad", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.errorLoad(id = id)
        }
    }
    
    inner class StartLoadingCommand() : ViewCommand<LoggedFragmentView>("startLoading", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.startLoading()
        }
    }
    
    inner class StopLoadingCommand() : ViewCommand<LoggedFragmentView>("stopLoading", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.stopLoading()
        }
    }
    
    inner class InitListenersCommand() : ViewCommand<LoggedFragmentView>("initListeners", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.initListeners()
        }
    }
    
    inner class InitViewsCommand() : ViewCommand<LoggedFragmentView>("initViews", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.initViews()
        }
    }
    
    inner class InitBottomBarCommand() : ViewCommand<LoggedFragmentView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.initBottomBar()
        }
    }
    
    /**
     * This has no message argument, so the replayed call reaches the overload that takes only the
     * callback.
     */
    inner class AlertDisconnectedCommand(val unit: () -> Unit) : ViewCommand<LoggedFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.alertDisconnected(unit = unit)
        }
    }
    
    /**
     * Replay calls the overload that takes both a message and a callback, using named arguments.
     */
    inner class AlertDisconnected1Command(val msg: String, val unit: () -> Unit) : ViewCommand<LoggedFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.alertDisconnected(msg = msg, unit = unit)
        }
    }
    
    /**
     * Replay calls the overload that takes an Int id and a callback, using named arguments.
     */
    inner class AlertDisconnected2Command(val id: Int, val unit: () -> Unit) : ViewCommand<LoggedFragmentView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.alertDisconnected(id = id, unit = unit)
        }
    }
    
    inner class AlertRemoveCommand(val msg: String, val unit: () -> Unit) : ViewCommand<LoggedFragmentView>("alertRemove", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.alertRemove(msg = msg, unit = unit)
        }
    }
    
    inner class ArgLoadCommand() : ViewCommand<LoggedFragmentView>("argLoad", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.argLoad()
        }
    }
    
    /**
     * The activity and uri properties stay referenced for as long as this command is held in the
     * queue.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<LoggedFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.gotoShowImage(activity = activity, uri = uri)
        }
    }
    
    /**
     * This has the same tag as GotoShowImageCommand but stores a path string in place of a Uri.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<LoggedFragmentView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.gotoShowImage(activity = activity, path = path)
        }
    }
    
    /**
     * This is the last command. It carries no arguments and uses the add-to-end-single strategy
     * like most commands here.
     */
    inner class GotoResignInCommand() : ViewCommand<LoggedFragmentView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: LoggedFragmentView) {
            view.gotoResignIn()
        }
    }
}
