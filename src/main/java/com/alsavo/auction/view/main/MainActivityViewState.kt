/*
 * Sits between the presenter and any number of attached MainActivityView instances. Every
 * interface call becomes a ViewCommand object, goes into the shared viewCommands queue, and is
 * then delivered directly to each view currently in views. The queue and the views set are
 * inherited from MvpViewState and shared by all methods here, so views see calls in the order the
 * presenter made them. When no view is attached, a call only lands in the queue, which Moxy
 * replays onto a view when it attaches. Each nested command class stores one call's arguments and
 * repeats that call in apply during the replay.
 */
package com.alsavo.auction.view.main

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records each view call as a command and forwards it to all attached views.
 */
class `MainActivityView$$State` : MvpViewState<MainActivityView>(), MainActivityView {

    /**
     * Every override below follows the same pattern. The command is built first so that
     * beforeApply can let AddToEndSingleStrategy drop an earlier queued command of the same class
     * and append this one, before any view is touched.
     */
    override fun showLoginFragment(){
        val comm = ShowLoginFragmentCommand()
        viewCommands.beforeApply(comm)
        // Returning here still leaves the command queued by beforeApply. Only afterApply is
        // skipped, and with this strategy the queue does not depend on that call.
        if(hasNotView()) return
        // Each attached view gets the call at once, in the iteration order of views. The queued
        // copy matters only for views that attach later.
        for (v in views){
            v.showLoginFragment()
        }
        // afterApply hands the command back to its strategy after delivery. With
        // AddToEndSingleStrategy the entry stays queued, so a view that re-attaches receives the
        // call again.
        viewCommands.afterApply(comm)
    }

    override fun showLoggedFragment(){
        val comm = ShowLoggedFragmentCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.showLoggedFragment()
        }
        viewCommands.afterApply(comm)
    }

    override fun syncFirebaseToken(){
        val comm = SyncFirebaseTokenCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.syncFirebaseToken()
        }
        viewCommands.afterApply(comm)
    }

    override fun showOnboardingScreen(){
        val comm = ShowOnboardingScreenCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.showOnboardingScreen()
        }
        viewCommands.afterApply(comm)
    }

    /**
     * finishActivity and every override after it come from BaseMvpView or its supertypes rather
     * than from MainActivityView itself, yet they are wrapped the same way. A queued finish
     * command is therefore also replayed to a view that attaches afterwards.
     */
    override fun finishActivity(){
        val comm = FinishActivityCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.finishActivity()
        }
        viewCommands.afterApply(comm)
    }

    /**
     * The code is stored in the command, so a replay finishes with the same value: a call with 1
     * later replays as finishActivityWithCode(1).
     */
    override fun finishActivityWithCode(code: Int){
        val comm = FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.finishActivityWithCode(code)
        }
        viewCommands.afterApply(comm)
    }

    override fun finishWithSuccess(){
        val comm = FinishWithSuccessCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.finishWithSuccess()
        }
        viewCommands.afterApply(comm)
    }

    /**
     * The start lambda, theme and language are captured unchanged. A replay passes the very same
     * function object, so whatever that lambda refers to stays reachable while the command is
     * queued.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String){
        val comm = StartSignInActivityCommand(start, theme, language)
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.startSignInActivity(start, theme, language)
        }
        viewCommands.afterApply(comm)
    }

    /**
     * Nullable title, color and duration are stored exactly as given, including null, and passed
     * through unchanged both on direct delivery and on replay.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?){
        val comm = ShowMessageCommand(message, title, color, duration)
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.showMessage(message, title, color, duration)
        }
        viewCommands.afterApply(comm)
    }

    override fun showSomethingHappenedWrongMessage(){
        val comm = ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.showSomethingHappenedWrongMessage()
        }
        viewCommands.afterApply(comm)
    }

    override fun toast(text: String){
        val comm = ToastCommand(text)
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.toast(text)
        }
        viewCommands.afterApply(comm)
    }

    /**
     * Each overload gets its own command class. ToastCommand and ToastIdCommand share the tag
     * "toast" but differ in class and in the argument they hold, so a queued text toast and a
     * queued resource toast can coexist.
     */
    override fun toast(resId: Int){
        val comm = ToastIdCommand(resId)
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.toast(resId)
        }
        viewCommands.afterApply(comm)
    }

    override fun toastIsDevelop(){
        val comm = ToastIsDevelopCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.toastIsDevelop()
        }
        viewCommands.afterApply(comm)
    }

    override fun toastIsDisabled(){
        val comm = ToastIsDisabledCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.toastIsDisabled()
        }
        viewCommands.afterApply(comm)
    }

    override fun toastScreenIsDisabled(){
        val comm = ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.toastScreenIsDisabled()
        }
        viewCommands.afterApply(comm)
    }

    override fun errorLoad(text: String){
        val comm = ErrorLoadCommand(text)
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.errorLoad(text)
        }
        viewCommands.afterApply(comm)
    }

    override fun errorLoad(resId: Int){
        val comm = ErrorLoadIdCommand(resId)
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.errorLoad(resId)
        }
        viewCommands.afterApply(comm)
    }

    /**
     * startLoading and stopLoading use different command classes, so both can sit in the queue.
     * For the sequence stop, start, stop, the second stop removes the first and the queue ends as
     * [start, stop], so a replay finishes in the stopped state.
     */
    override fun startLoading(){
        val comm = StartLoadingCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.startLoading()
        }
        viewCommands.afterApply(comm)
    }

    override fun stopLoading(){
        val comm = StopLoadingCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.stopLoading()
        }
        viewCommands.afterApply(comm)
    }

    override fun initListeners(){
        val comm = InitListenersCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.initListeners()
        }
        viewCommands.afterApply(comm)
    }

    override fun initViews(){
        val comm = InitViewsCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.initViews()
        }
        viewCommands.afterApply(comm)
    }

    override fun initBottomBar(){
        val comm = InitBottomBarCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.initBottomBar()
        }
        viewCommands.afterApply(comm)
    }

    /**
     * The three alertDisconnected overloads map to three command classes, so each replay calls the
     * matching overload with its own arguments. The action callback is held by the command for as
     * long as it stays queued.
     */
    override fun alertDisconnected(action: () -> Unit){
        val comm = AlertDisconnectedCommand(action)
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.alertDisconnected(action)
        }
        viewCommands.afterApply(comm)
    }

    override fun alertDisconnected(msg: String, action: () -> Unit){
        val comm = AlertDisconnectedMsgCommand(msg, action)
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.alertDisconnected(msg, action)
        }
        viewCommands.afterApply(comm)
    }

    override fun alertDisconnected(resId: Int, action: () -> Unit){
        val comm = AlertDisconnectedIdCommand(resId, action)
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.alertDisconnected(resId, action)
        }
        viewCommands.afterApply(comm)
    }

    override fun alertRemove(msg: String, action: () -> Unit){
        val comm = AlertRemoveCommand(msg, action)
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.alertRemove(msg, action)
        }
        viewCommands.afterApply(comm)
    }

    override fun argLoad(){
        val comm = ArgLoadCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.argLoad()
        }
        viewCommands.afterApply(comm)
    }

    /**
     * The FragmentActivity argument is kept inside the queued command, so the queue holds that
     * activity instance until the command leaves the queue.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri){
        val comm = GotoShowImageCommand(activity, uri)
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.gotoShowImage(activity, uri)
        }
        viewCommands.afterApply(comm)
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String){
        val comm = GotoShowImagePathCommand(activity, path)
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.gotoShowImage(activity, path)
        }
        viewCommands.afterApply(comm)
    }

    override fun gotoResignIn(){
        val comm = GotoResignInCommand()
        viewCommands.beforeApply(comm)
        if(hasNotView()) return
        for (v in views){
            v.gotoResignIn()
        }
        viewCommands.afterApply(comm)
    }

    /**
     * In each nested command, the first constructor argument is the tag and the second is the
     * strategy class. apply repeats one stored call on the view that Moxy passes in during replay.
     */
    class GotoResignInCommand : ViewCommand<MainActivityView>("gotoResignIn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.gotoResignIn()
        }
    }

    /**
     * This shares its tag with GotoShowImageCommand but is a separate class, so apply resolves to
     * the String overload of gotoShowImage with the stored path.
     */
    class GotoShowImagePathCommand(val activity: FragmentActivity, val path: String) : ViewCommand<MainActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.gotoShowImage(activity, path)
        }
    }

    class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<MainActivityView>("gotoShowImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.gotoShowImage(activity, uri)
        }
    }

    class ArgLoadCommand : ViewCommand<MainActivityView>("argLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.argLoad()
        }
    }

    /**
     * apply forwards action without calling it. Whether and when action runs is left to the view.
     */
    class AlertRemoveCommand(val msg: String, val action: () -> Unit) : ViewCommand<MainActivityView>("alertRemove", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.alertRemove(msg, action)
        }
    }

    class AlertDisconnectedIdCommand(val resId: Int, val action: () -> Unit) : ViewCommand<MainActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.alertDisconnected(resId, action)
        }
    }

    class AlertDisconnectedMsgCommand(val msg: String, val action: () -> Unit) : ViewCommand<MainActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.alertDisconnected(msg, action)
        }
    }

    class AlertDisconnectedCommand(val action: () -> Unit) : ViewCommand<MainActivityView>("alertDisconnected", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.alertDisconnected(action)
        }
    }

    class InitBottomBarCommand : ViewCommand<MainActivityView>("initBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.initBottomBar()
        }
    }

    class InitViewsCommand : ViewCommand<MainActivityView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.initViews()
        }
    }

    class InitListenersCommand : ViewCommand<MainActivityView>("initListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.initListeners()
        }
    }

    class StopLoadingCommand : ViewCommand<MainActivityView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.stopLoading()
        }
    }

    class StartLoadingCommand : ViewCommand<MainActivityView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.startLoading()
        }
    }

    /**
     * Carries a resource id rather than text. The stored Int type makes apply pick the Int
     * overload of errorLoad.
     */
    class ErrorLoadIdCommand(val resId: Int) : ViewCommand<MainActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.errorLoad(resId)
        }
    }

    class ErrorLoadCommand(val text: String) : ViewCommand<MainActivityView>("errorLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.errorLoad(text)
        }
    }

    class ToastScreenIsDisabledCommand : ViewCommand<MainActivityView>("toastScreenIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.toastScreenIsDisabled()
        }
    }

    class ToastIsDisabledCommand : ViewCommand<MainActivityView>("toastIsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.toastIsDisabled()
        }
    }

    class ToastIsDevelopCommand : ViewCommand<MainActivityView>("toastIsDevelop", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.toastIsDevelop()
        }
    }

    class ToastIdCommand(val resId: Int) : ViewCommand<MainActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.toast(resId)
        }
    }

    class ToastCommand(val text: String) : ViewCommand<MainActivityView>("toast", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.toast(text)
        }
    }

    class ShowSomethingHappenedWrongMessageCommand : ViewCommand<MainActivityView>("showSomethingHappenedWrongMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * The four fields mirror showMessage's parameters one to one, so a call such as
     * showMessage("x", null, null, 3000) replays with exactly those four values.
     */
    class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<MainActivityView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.showMessage(message, title, color, duration)
        }
    }

    /**
     * Keeps the function-typed start parameter so that a view receiving this command on replay
     * gets the same launcher together with theme and language.
     */
    class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) : ViewCommand<MainActivityView>("startSignInActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.startSignInActivity(start, theme, language)
        }
    }

    class FinishWithSuccessCommand : ViewCommand<MainActivityView>("finishWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.finishWithSuccess()
        }
    }

    /**
     * code is an immutable val, so every replay of this command finishes with the value given at
     * call time.
     */
    class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<MainActivityView>("finishActivityWithCode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.finishActivityWithCode(code)
        }
    }

    class FinishActivityCommand : ViewCommand<MainActivityView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.finishActivity()
        }
    }

    class ShowOnboardingScreenCommand : ViewCommand<MainActivityView>("showOnboardingScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.showOnboardingScreen()
        }
    }

    /**
     * Carries no arguments. Replaying it makes a newly attached view run syncFirebaseToken again.
     */
    class SyncFirebaseTokenCommand : ViewCommand<MainActivityView>("syncFirebaseToken", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.syncFirebaseToken()
        }
    }

    /**
     * ShowLoginFragmentCommand and ShowLoggedFragmentCommand are separate classes, so queueing one
     * does not remove a queued instance of the other. A replay applies both, in the order they
     * were queued.
     */
    class ShowLoginFragmentCommand : ViewCommand<MainActivityView>("showLoginFragment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.showLoginFragment()
        }
    }

    class ShowLoggedFragmentCommand : ViewCommand<MainActivityView>("showLoggedFragment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView){
            mvpView.showLoggedFragment()
        }
    }
}
