/*
 * Records each call made on CategoryFilterFragmentView as a Moxy command and forwards it to every
 * attached view, so that a view attaching later can be brought to the same state. Every interface
 * method follows one pattern. It wraps its arguments in an inner ViewCommand subclass and hands
 * that to viewCommands.beforeApply, where AddToEndSingleStrategy updates the stored queue. It
 * stops there if no view is attached; otherwise it calls the same method directly on each view in
 * views and then calls afterApply. Each command's apply repeats its call on a single view when
 * Moxy replays the queue. The queue and the views set come from MvpViewState and are shared by all
 * methods.
 */
package com.alsavo.auction.view.filters.category

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alsavo.auction.data.model.entity.CategoryEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements the view interface itself, so a caller holding it as a CategoryFilterFragmentView
 * reaches both the stored queue and all attached views through one object.
 */
class `CategoryFilterFragmentView$$State`: MvpViewState<CategoryFilterFragmentView>(),
    CategoryFilterFragmentView {
    /**
     * class ShowCommand
     */
    inner class ShowCommand(@JvmField val list: List<CategoryEntity>)
        : ViewCommand<CategoryFilterFragmentView>("show", AddToEndSingleStrategy::class.java) {
        /**
         * Moxy calls apply when replaying the queue to a view that attaches, passing the list
         * captured when show was called.
         */
        override fun apply(view:CategoryFilterFragmentView) {
            view.show(list)
        }}
    /**
	 * show
	 */
    override fun show(list: List<CategoryEntity>) {
        // AddToEndSingleStrategy matches stored commands by class, so a new ShowCommand replaces
        // the previous one and only the latest list is replayed; e.g. show(a) then show(b) leaves
        // just show(b) queued.
        val command = ShowCommand(list)
        // beforeApply runs before the view check so the command is stored even when no view is
        // attached; without it a view attaching later would never receive the list.
        viewCommands.beforeApply(command)
        // With no attached view the method ends here and afterApply is skipped; the command is
        // already queued and reaches the view through apply once it attaches.
        if (hasNotView()) return
        // Attached views are called directly with the arguments rather than through command.apply;
        // both paths end in the same view method.
        for (view in views) {
            view.show(list)
        }
        // afterApply gives the strategy its post-call hook; for AddToEndSingleStrategy the queue
        // was already settled in beforeApply.
        viewCommands.afterApply(command)
    }
    /**
     * @see com.alsavo.auction.base.BaseMvpView.finishActivity
     */
    override fun finishActivity() {
        // FinishActivityCommand carries no arguments, so at most one of it is ever queued however
        // often finishActivity is called; it stays queued and is applied again to each view that
        // attaches.
        val command=FinishActivityCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.finishActivity()
        }
        viewCommands.afterApply(command)
    }
    /**
     * class FinishActivityCommand
     */
    inner class FinishActivityCommand:
        ViewCommand<CategoryFilterFragmentView>(
            "finishActivity",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view:CategoryFilterFragmentView) {
            view.finishActivity()
        }}
    /***********************************************************************************************
     * @see BaseMvpView.finishActivityWithCode
     */
    override fun finishActivityWithCode(code:Int) {
        // The code is captured in the command, so finishActivityWithCode(1) followed by
        // finishActivityWithCode(2) leaves only the command holding 2 queued.
        val command =
            FinishActivityWithCodeCommand(code)
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.finishActivityWithCode(code)
        }
        viewCommands.afterApply(command)
    }
    /**
     * class FinishActivityWithCodeCommand
     */
    inner class FinishActivityWithCodeCommand(@JvmField val code:Int):
        ViewCommand<CategoryFilterFragmentView>(
            "finishActivityWithCode",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view:CategoryFilterFragmentView) {
            // Replays with the code stored when the command was created.
            view.finishActivityWithCode(code)
        }}
    /**
     * @see com.alsavo.auction.base.BaseMvpView.finishWithSuccess
     */
    override fun finishWithSuccess() {
        // Matching is by class, so this command and FinishActivityCommand can sit in the queue
        // together, replayed in the order in which each was last called.
        val command=FinishWithSuccessCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.finishWithSuccess()
        }
        viewCommands.afterApply(command)
    }
    /**
     * class FinishWithSuccessCommand
     */
    inner class FinishWithSuccessCommand:
        ViewCommand<CategoryFilterFragmentView>(
            "finishWithSuccess",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view:CategoryFilterFragmentView){
            view.finishWithSuccess()
        }}
    /***********************************************************************************************
     * @see BaseMvpView.startSignInActivity
     */
    override fun startSignInActivity(start:(AppCompatActivity,Int,String)->Unit,
                                     theme:Int,
                                     language:String) {
        // The start lambda is stored in the command and passed unchanged, together with theme and
        // language, to each view's startSignInActivity; while queued, the command keeps the lambda
        // and whatever it captured reachable.
        val command=
            StartSignInActivityCommand(start,theme,language)
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.startSignInActivity(start,theme,language)
        }
        viewCommands.afterApply(command)
    }
    /**
     * class StartSignInActivityCommand
     */
    inner class StartSignInActivityCommand(
        @JvmField val start: (AppCompatActivity, Int, String) -> Unit,
        @JvmField val theme:Int,
        @JvmField val language: String):
        ViewCommand<CategoryFilterFragmentView>(
        "startSignInActivity",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view:CategoryFilterFragmentView){
            // Replays with the same lambda instance, so what it captured at creation is what runs
            // when a later view receives it.
            view.startSignInActivity(start,theme,language)
        }}

    /**
     * @see BaseMvpView.showMessage
     */
    override fun showMessage(message:String,
                             title:String?,
                             color:Int?,
                             duration:Int?){
        // title, color and duration are nullable and stored as given; nulls are forwarded as null,
        // with no defaults applied here.
        val command= ShowMessageCommand(message,title,color,duration)
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.showMessage(message,title,color,duration)
        }
        viewCommands.afterApply(command)
    }
    /**
     * class ShowMessageCommand
     */
    inner class ShowMessageCommand(@JvmField val message:String
                                   ,@JvmField val title:String?
                                   ,@JvmField val color:Int?
                                   ,@JvmField val duration:Int?):
        ViewCommand<CategoryFilterFragmentView>("showMessage",
            AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.showMessage(message,title,color,duration)
        }}
    /**
     * @see BaseMvpView.showSomethingHappenedWrongMessage
     */
    override fun showSomethingHappenedWrongMessage(){
        // Repeated calls add no duplicates but move the entry to the tail: from queue [Show,
        // ShowSomethingHappenedWrongMessage], calling startLoading and then this gives [Show,
        // StartLoading, ShowSomethingHappenedWrongMessage].
        val command=ShowSomethingHappenedWrongMessageCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.showSomethingHappenedWrongMessage()
        }
        viewCommands.afterApply(command)
    }
    /**
     * class ShowSomethingHappenedWrongMessageCommand
     */
    inner class ShowSomethingHappenedWrongMessageCommand:
        ViewCommand<CategoryFilterFragmentView>("showSomethingHappenedWrongMessage",
            AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.showSomethingHappenedWrongMessage()
        }}
    /**
     * @see BaseMvpView.toast
     */
    override fun toast(message:String){
        // ToastCommand and Toast1Command are separate classes, so the shared "toast" tag does not
        // make a text toast and an id toast replace each other; each overload keeps its own single
        // entry.
        val command= ToastCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }
    /**
     * class ToastCommand
     */
    inner class ToastCommand(@JvmField val string:String):
        ViewCommand<CategoryFilterFragmentView>(
            "toast",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.toast(string)
        }}

    /**
     * @see BaseMvpView.toast
     */
    override fun toast(id:Int){
        // A later toast(id) replaces only an earlier toast(id): toast(3) then toast(7) leaves the
        // entry for 7 queued, alongside any queued text toast.
        val command= Toast1Command(id)
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.toast(id)
        }
        viewCommands.afterApply(command)
    }
    /**
     * class Toast1Command
     */
    inner class Toast1Command(@JvmField val id:Int):
        ViewCommand<CategoryFilterFragmentView>(
            "toast",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.toast(id)
        }}
    /**
     * @see BaseMvpView.toastIsDevelop
     */
    override fun toastIsDevelop(){
        val command= ToastIsDevelopCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.toastIsDevelop()
        }
        viewCommands.afterApply(command)
    }
    /**
     * class ToastIsDevelopCommand
     */
    inner class ToastIsDevelopCommand:
        ViewCommand<CategoryFilterFragmentView>(
            "toastIsDevelop",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.toastIsDevelop()
        }
    }
    /**
     * @see BaseMvpView.toastIsDisabled
     */
    override fun toastIsDisabled(){
        val command= ToastIsDisabledCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.toastIsDisabled()
        }
        viewCommands.afterApply(command)
    }
    /**
     * class ToastIsDisabledCommand
     */
    inner class ToastIsDisabledCommand:
        ViewCommand<CategoryFilterFragmentView>(
            "toastIsDisabled",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.toastIsDisabled()
        }}
    /**
     * @see BaseMvpView.toastScreenIsDisabled
     */
    override fun toastScreenIsDisabled(){
        // toastIsDevelop, toastIsDisabled and toastScreenIsDisabled each have their own command
        // class, so none of them evicts the others from the queue.
        val command= ToastScreenIsDisabledCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.toastScreenIsDisabled()
        }
        viewCommands.afterApply(command)
    }
    /**
     * class ToastScreenIsDisabledCommand
     */
    inner class ToastScreenIsDisabledCommand:
        ViewCommand<CategoryFilterFragmentView>(
            "toastScreenIsDisabled",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.toastScreenIsDisabled()
        }}
    /**
     * @see BaseMvpView.errorLoad
     */
    override fun errorLoad(message:String)
    {
        // errorLoad has String and Int overloads backed by ErrorLoadCommand and ErrorLoad1Command;
        // as different classes they are tracked independently, so an error by text and one by id
        // can both be replayed.
        val command=  ErrorLoadCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.errorLoad(message)
        }
        viewCommands.afterApply(command)
    }
    /**
     * class ErrorLoadCommand
     */
    inner class ErrorLoadCommand(@JvmField val string:String):
        ViewCommand<CategoryFilterFragmentView>(
            "errorLoad",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.errorLoad(string)
        }}
    /**
     * @see BaseMvpView.errorLoad
     */
    override fun errorLoad(id:Int)
    {
        val command=
            ErrorLoad1Command(id)
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.errorLoad(id)
        }
        viewCommands.afterApply(command)
    }
    /**
     * class ErrorLoad1Command
     */
    inner class ErrorLoad1Command(@JvmField val id:Int):
        ViewCommand<CategoryFilterFragmentView>(
            "errorLoad",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.errorLoad(id)
        }}
    /**
     * @see BaseMvpView.startLoading
     */
    override fun startLoading()
    {
        // startLoading and stopLoading use separate command classes, so neither removes the other:
        // after startLoading, stopLoading, startLoading the queue holds StopLoading then
        // StartLoading, and a newly attached view receives stopLoading followed by startLoading.
        val command=  StartLoadingCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.startLoading()
        }
        viewCommands.afterApply(command)
    }
    /**
     * class StartLoadingCommand
     */
    inner class StartLoadingCommand:
        ViewCommand<CategoryFilterFragmentView>(
            "startLoading",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.startLoading()
        }}
    /**
     * @see BaseMvpView.stopLoading
     */
    override fun stopLoading()
    {
        // Likewise stopLoading after startLoading leaves [StartLoading, StopLoading], so a replay
        // ends with stopLoading.
        val command=  StopLoadingCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.stopLoading()
        }
        viewCommands.afterApply(command)
    }
    /**
     * class StopLoadingCommand
     */
    inner class StopLoadingCommand:
        ViewCommand<CategoryFilterFragmentView>(
            "stopLoading",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.stopLoading()
        }}
    /**
     * @see BaseMvpView.initListeners
     */
    override fun initListeners()
    {
        val command=  InitListenersCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.initListeners()
        }
        viewCommands.afterApply(command)
    }
    /**
     * class InitListenersCommand
     */
    inner class InitListenersCommand:
        ViewCommand<CategoryFilterFragmentView>(
            "initListeners",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.initListeners()
        }}
    /**
     * @see BaseMvpView.initViews
     */
    override fun initViews()
    {
        // Each init* call is queued like any other command, so it is applied again to a view that
        // attaches later, not only to views attached at call time.
        val command=  InitViewsCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.initViews()
        }
        viewCommands.afterApply(command)
    }
    /**
     * class InitViewsCommand
     */
    inner class InitViewsCommand:
        ViewCommand<CategoryFilterFragmentView>(
            "initViews",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.initViews()
        }
    }
    /**
     * @see BaseMvpView.initBottomBar
     */
    override fun initBottomBar()
    {
        val command=  InitBottomBarCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.initBottomBar()
        }
        viewCommands.afterApply(command)
    }
    /**
     * class InitBottomBarCommand
     */
    inner class InitBottomBarCommand:
        ViewCommand<CategoryFilterFragmentView>(
            "initBottomBar",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.initBottomBar()
        }
    }
    /**
     * @see BaseMvpView.alertDisconnected
     */
    override fun alertDisconnected(unit:()->Unit)
    {
        // The three alertDisconnected overloads map to AlertDisconnectedCommand,
        // AlertDisconnected1Command and AlertDisconnected2Command; being different classes, a call
        // to one overload never evicts a queued call of another.
        val command=  AlertDisconnectedCommand(unit)
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.alertDisconnected(unit)
        }
        viewCommands.afterApply(command)
    }
    /**
     * class AlertDisconnectedCommand
     */
    inner class AlertDisconnectedCommand(@JvmField val unit:()->Unit):
        ViewCommand<CategoryFilterFragmentView>(
            "alertDisconnected",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.alertDisconnected(unit)
        }
    }
    /**
     * @see BaseMvpView.alertDisconnected
     */
    override fun alertDisconnected(message:String,unit:()->Unit)
    {
        // The message is kept in the msg field and passed back in the same argument position on
        // replay.
        val command=  AlertDisconnected1Command(message,unit)
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.alertDisconnected(message,unit)
        }
        viewCommands.afterApply(command)
    }
    /**
     * class AlertDisconnected1Command
     */
    inner class AlertDisconnected1Command(@JvmField val msg:String,
                                           @JvmField val unit:()->Unit):
        ViewCommand<CategoryFilterFragmentView>(
            "alertDisconnected",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.alertDisconnected(msg,unit)
        }
    }
    /**
     * @see BaseMvpView.alertDisconnected
     */
    override fun alertDisconnected(id:Int,unit:()->Unit)
    {
        // The id and the callback are stored together, so replay shows the alert for the same id
        // with the callback given at this call.
        val command=  AlertDisconnected2Command(id,unit)
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.alertDisconnected(id,unit)
        }
        viewCommands.afterApply(command)
    }
    /**
     * class AlertDisconnected2Command
     */
    inner class AlertDisconnected2Command(@JvmField val id:Int,@JvmField val unit:()->Unit):
        ViewCommand<CategoryFilterFragmentView>(
            "alertDisconnected",AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.alertDisconnected(id,unit)
        }
    }
    /**
     * @see com.alsavo.auction.base.BaseMvpView.alertRemove
     */
    override fun alertRemove(msg:String,unit:()->Unit){
        // alertRemove keeps only its latest msg and callback; e.g. alertRemove("a", f) then
        // alertRemove("b", g) leaves just ("b", g) to replay.
        val command=  AlertRemoveCommand(msg,unit)
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.alertRemove(msg,unit)
        }
        viewCommands.afterApply(command)
    }
    /**
     * class AlertRemoveCommand
     */
    inner class AlertRemoveCommand(@JvmField val msg:String,@JvmField val unit:()->Unit):
        ViewCommand<CategoryFilterFragmentView>("alertRemove",
            AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.alertRemove(msg,unit)
        }
    }
    /**
     * @see BaseMvpView.argLoad
     */
    override fun argLoad()
    {
        // Having no arguments, a queued ArgLoadCommand replays identically to every view it
        // reaches.
        val command=  ArgLoadCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.argLoad()
        }
        viewCommands.afterApply(command)
    }
    /**
     * class ArgLoadCommand
     */
    inner class ArgLoadCommand: ViewCommand<CategoryFilterFragmentView>("argLoad",
        AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.argLoad()
        }
    }
    /**
     * @see BaseMvpView.gotoShowImage
     */
    override fun gotoShowImage(activity:FragmentActivity,path:String) {
        // The path overload and the Uri overload of gotoShowImage use GotoShowImage1Command and
        // GotoShowImageCommand respectively, so one never replaces the other in the queue.
        val command=
            GotoShowImage1Command(activity,path)
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.gotoShowImage(activity,path)
        }
        viewCommands.afterApply(command)
    }
    /**
     * class GotoShowImage1Command
     */
    inner class GotoShowImage1Command(@JvmField val activity: FragmentActivity,
                                      @JvmField val path:String):
                            ViewCommand<CategoryFilterFragmentView>("gotoShowImage",
                                                AddToEndSingleStrategy::class.java){
    /**
     * Replay passes the activity stored at call time, not one taken from the view receiving the
     * command.
     */
    override fun apply(view:CategoryFilterFragmentView)
{
    view.gotoShowImage(activity,path)
}}
    /**
     * @see BaseMvpView.gotoShowImage
     */
    override fun gotoShowImage(activity:FragmentActivity,uri:Uri) {
        // A later Uri call drops the earlier Uri command, e.g. uri1 then uri2 leaves only uri2
        // queued, while any queued path command stays.
        val command=
            GotoShowImageCommand(activity,uri)
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.gotoShowImage(activity,uri)
        }
        viewCommands.afterApply(command)
    }
    /**
     * class GotoShowImageCommand
     */
    inner class GotoShowImageCommand(@JvmField val activity: FragmentActivity, @JvmField val uri: Uri):
            ViewCommand<CategoryFilterFragmentView>("gotoShowImage",
                                                        AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.gotoShowImage(activity,uri)
        }}
    /**
     * @see BaseMvpView.gotoResignIn
     */
    override fun gotoResignIn() {
        // Like the other commands, GotoResignInCommand stays queued after delivery, so each view
        // attaching afterwards also receives gotoResignIn.
        val command=  GotoResignInCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())return
        for(view in views){
            view.gotoResignIn()
        }
        viewCommands.afterApply(command)
    }
    /**
     * class GotoResignInCommand
     */
    inner class GotoResignInCommand: ViewCommand<CategoryFilterFragmentView>(
        "gotoResignIn",
        AddToEndSingleStrategy::class.java){
        override fun apply(view:CategoryFilterFragmentView){
            view.gotoResignIn()
        }}
}
