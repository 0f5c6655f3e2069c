/*
 * Records each CreateBidActivityView call as a command object, so a presenter can call the view
 * whether or not a screen is attached. Each override builds its command and passes it to
 * viewCommands.beforeApply, which queues it under AddToEndSingleStrategy. It then returns early if
 * no view is attached, and otherwise calls the same method on every attached view before
 * afterApply. The inner command classes hold the call's arguments and repeat the call through
 * apply when Moxy restores state to a newly attached view. Overloads get separate command classes
 * but share one tag name.
 */
package com.alsavo.auction.view.contractor.tender

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * MvpViewState supplies views, the screens now attached, and viewCommands, the replay queue. Every
 * command here uses AddToEndSingleStrategy, so the queue keeps at most one pending command per
 * command class, with the newest last.
 */
class `CreateBidActivityView$$State` : MvpViewState<CreateBidActivityView>(), CreateBidActivityView {
	override fun finishActivity() {
		val currentState = FinishActivityCommand()
		// beforeApply comes first so the call is queued even with no screen attached; for example,
		// finishActivity called while the activity is being recreated is replayed once the new
		// instance attaches.
		viewCommands.beforeApply(currentState)
		// With no view attached, returning here also skips afterApply, so the command stays in the
		// queue until a view actually receives it.
		if (hasNotView()) return
		// Attached views get the call at once, yet the command also stays queued, so a view
		// attached later receives it again on restore.
		for (view in views) view.finishActivity()
		viewCommands.afterApply(currentState)
	}

	override fun finishActivityWithCode(code: Int) {
		// The code is stored so a replay passes the same value, and a second call replaces the
		// first: calls with 1 and then 2 leave only FinishActivityWithCodeCommand(2) queued.
		val currentState = FinishActivityWithCodeCommand(code)
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.finishActivityWithCode(code)
		viewCommands.afterApply(currentState)
	}

	override fun finishWithSuccess() {
		// Uses its own command class, so under the single-per-class rule it can be pending
		// alongside a queued finishActivity command.
		val currentState = FinishWithSuccessCommand()
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.finishWithSuccess()
		viewCommands.afterApply(currentState)
	}

	override fun startSignInActivity(
		start: (AppCompatActivity, Int, String) -> Unit,
		theme: Int,
		language: String
	) {
		// Stores the start lambda itself, not a result; it is handed unchanged to each view, now
		// and on every replay, and the view decides whether to invoke it.
		val currentState = StartSignInActivityCommand(start, theme, language)
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.startSignInActivity(start, theme, language)
		viewCommands.afterApply(currentState)
	}

	override fun showMessage(
		message: String,
		title: String?,
		color: Int?,
		duration: Int?
	) {
		// title, color and duration may be null and are forwarded as they are; a later showMessage
		// replaces this one in the queue, so a restored view shows only the newest message.
		val currentState = ShowMessageCommand(message, title, color, duration)
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.showMessage(message, title, color, duration)
		viewCommands.afterApply(currentState)
	}

	override fun showSomethingHappenedWrongMessage() {
		val currentState = ShowSomethingHappenedWrongMessageCommand()
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.showSomethingHappenedWrongMessage()
		viewCommands.afterApply(currentState)
	}

	override fun toast(string: String) {
		// Calls toast("a") and then toast("b") with no view leave a single ToastCommand("b"),
		// because the second call drops the first from the queue.
		val currentState = ToastCommand(string)
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.toast(string)
		viewCommands.afterApply(currentState)
	}

	override fun toast(id: Int) {
		// Uses a different class from ToastCommand, so toast("b") followed by toast(5) leaves both
		// queued, replayed as ToastCommand("b") and then Toast1Command(5).
		val currentState = Toast1Command(id)
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.toast(id)
		viewCommands.afterApply(currentState)
	}

	override fun toastIsDevelop() {
		val currentState = ToastIsDevelopCommand()
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.toastIsDevelop()
		viewCommands.afterApply(currentState)
	}

	override fun toastIsDisabled() {
		val currentState = ToastIsDisabledCommand()
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.toastIsDisabled()
		viewCommands.afterApply(currentState)
	}

	override fun toastScreenIsDisabled() {
		val currentState = ToastScreenIsDisabledCommand()
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.toastScreenIsDisabled()
		viewCommands.afterApply(currentState)
	}

	override fun errorLoad(string: String) {
		// As with toast, the String and Int overloads of errorLoad use separate classes, so one of
		// each can wait in the queue.
		val currentState = ErrorLoadCommand(string)
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.errorLoad(string)
		viewCommands.afterApply(currentState)
	}

	override fun errorLoad(id: Int) {
		val currentState = ErrorLoad1Command(id)
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.errorLoad(id)
		viewCommands.afterApply(currentState)
	}

	override fun startLoading() {
		// startLoading and stopLoading are different classes, so both stay queued and replay in
		// call order. Start followed by stop leaves a restored view stopped; stop followed by
		// start leaves it loading.
		val currentState = StartLoadingCommand()
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.startLoading()
		viewCommands.afterApply(currentState)
	}

	override fun stopLoading() {
		val currentState = StopLoadingCommand()
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.stopLoading()
		viewCommands.afterApply(currentState)
	}

	override fun initListeners() {
		// Init calls are queued like any other call, so each restore runs initListeners again on
		// the new view instance.
		val currentState = InitListenersCommand()
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.initListeners()
		viewCommands.afterApply(currentState)
	}

	override fun initViews() {
		// Stays queued after delivery, so initViews repeats for every view that attaches later.
		val currentState = InitViewsCommand()
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.initViews()
		viewCommands.afterApply(currentState)
	}

	override fun initBottomBar() {
		val currentState = InitBottomBarCommand()
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.initBottomBar()
		viewCommands.afterApply(currentState)
	}

	override fun alertDisconnected(unit: () -> Unit) {
		// The callback lambda is kept inside the command and passed to each view, including on
		// replay.
		val currentState = AlertDisconnectedCommand(unit)
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.alertDisconnected(unit)
		viewCommands.afterApply(currentState)
	}

	override fun alertDisconnected(msg: String, unit: () -> Unit) {
		// The three alertDisconnected overloads map to three command classes, so one of each can
		// be pending at the same time.
		val currentState = AlertDisconnected1Command(msg, unit)
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.alertDisconnected(msg, unit)
		viewCommands.afterApply(currentState)
	}

	override fun alertDisconnected(id: Int, unit: () -> Unit) {
		val currentState = AlertDisconnected2Command(id, unit)
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.alertDisconnected(id, unit)
		viewCommands.afterApply(currentState)
	}

	override fun alertRemove(msg: String, unit: () -> Unit) {
		// msg and unit travel together in AlertRemoveCommand; a newer alertRemove call replaces an
		// older pending one.
		val currentState = AlertRemoveCommand(msg, unit)
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.alertRemove(msg, unit)
		viewCommands.afterApply(currentState)
	}

	override fun argLoad() {
		// Takes no arguments, so replay simply repeats argLoad on whichever view attaches.
		val currentState = ArgLoadCommand()
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.argLoad()
		viewCommands.afterApply(currentState)
	}

	override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
		// The FragmentActivity given here is held by the command while it stays queued, and on
		// replay it is passed back unchanged, even to a view attached later.
		val currentState = GotoShowImageCommand(activity, uri)
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.gotoShowImage(activity, uri)
		viewCommands.afterApply(currentState)
	}

	override fun gotoShowImage(activity: FragmentActivity, path: String) {
		// Uses a separate class from the Uri overload, so a pending path request does not replace
		// a pending Uri request.
		val currentState = GotoShowImage1Command(activity, path)
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.gotoShowImage(activity, path)
		viewCommands.afterApply(currentState)
	}

	override fun gotoResignIn() {
		// Queued under its own class, so only the newest gotoResignIn call waits for a view.
		val currentState = GotoResignInCommand()
		viewCommands.beforeApply(currentState)
		if (hasNotView()) return
		for (view in views) view.gotoResignIn()
		viewCommands.afterApply(currentState)
	}

	/**
	 * Each command below pairs a tag with AddToEndSingleStrategy; apply is what restore calls for
	 * a queued command, repeating the original view call on the given view.
	 */
	inner class GotoResignInCommand : ViewCommand<CreateBidActivityView>(
		"gotoResignIn",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.gotoResignIn()
		}
	}

	/**
	 * The tag matches GotoShowImageCommand's; only the class differs, and that is what lets both
	 * stay queued.
	 */
	inner class GotoShowImage1Command(
		val activity: FragmentActivity,
		val path: String
	) : ViewCommand<CreateBidActivityView>(
		"gotoShowImage",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.gotoShowImage(activity, path)
		}
	}

	inner class GotoShowImageCommand(
		val activity: FragmentActivity,
		val uri: Uri
	) : ViewCommand<CreateBidActivityView>(
		"gotoShowImage",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.gotoShowImage(activity, uri)
		}
	}

	inner class ArgLoadCommand : ViewCommand<CreateBidActivityView>(
		"argLoad",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.argLoad()
		}
	}

	inner class AlertRemoveCommand(
		val msg: String,
		val unit: () -> Unit
	) : ViewCommand<CreateBidActivityView>(
		"alertRemove",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.alertRemove(msg, unit)
		}
	}

	/**
	 * id and unit are stored exactly as received and forwarded in the same order to
	 * alertDisconnected(id, unit).
	 */
	inner class AlertDisconnected2Command(
		val id: Int,
		val unit: () -> Unit
	) : ViewCommand<CreateBidActivityView>(
		"alertDisconnected",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.alertDisconnected(id, unit)
		}
	}

	inner class AlertDisconnected1Command(
		val msg: String,
		val unit: () -> Unit
	) : ViewCommand<CreateBidActivityView>(
		"alertDisconnected",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.alertDisconnected(msg, unit)
		}
	}

	/**
	 * Holds only the lambda; a replay hands the same lambda instance to the view.
	 */
	inner class AlertDisconnectedCommand(
		val unit: () -> Unit
	) : ViewCommand<CreateBidActivityView>(
		"alertDisconnected",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.alertDisconnected(unit)
		}
	}

	inner class InitBottomBarCommand : ViewCommand<CreateBidActivityView>(
		"initBottomBar",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.initBottomBar()
		}
	}

	inner class InitViewsCommand : ViewCommand<CreateBidActivityView>(
		"initViews",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.initViews()
		}
	}

	inner class InitListenersCommand : ViewCommand<CreateBidActivityView>(
		"initListeners",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.initListeners()
		}
	}

	inner class StopLoadingCommand : ViewCommand<CreateBidActivityView>(
		"stopLoading",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.stopLoading()
		}
	}

	inner class StartLoadingCommand : ViewCommand<CreateBidActivityView>(
		"startLoading",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.startLoading()
		}
	}

	/**
	 * id is the Int that was passed to errorLoad, forwarded unchanged.
	 */
	inner class ErrorLoad1Command(
		val id: Int
	) : ViewCommand<CreateBidActivityView>(
		"errorLoad",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.errorLoad(id)
		}
	}

	inner class ErrorLoadCommand(
		val string: String
	) : ViewCommand<CreateBidActivityView>(
		"errorLoad",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.errorLoad(string)
		}
	}

	inner class ToastScreenIsDisabledCommand : ViewCommand<CreateBidActivityView>(
		"toastScreenIsDisabled",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.toastScreenIsDisabled()
		}
	}

	inner class ToastIsDisabledCommand : ViewCommand<CreateBidActivityView>(
		"toastIsDisabled",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.toastIsDisabled()
		}
	}

	inner class ToastIsDevelopCommand : ViewCommand<CreateBidActivityView>(
		"toastIsDevelop",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.toastIsDevelop()
		}
	}

	/**
	 * Shares the "toast" tag with ToastCommand, but as a separate class it is kept apart in the
	 * queue.
	 */
	inner class Toast1Command(
		val id: Int
	) : ViewCommand<CreateBidActivityView>(
		"toast",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.toast(id)
		}
	}

	inner class ToastCommand(
		val string: String
	) : ViewCommand<CreateBidActivityView>(
		"toast",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.toast(string)
		}
	}

	inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<CreateBidActivityView>(
		"showSomethingHappenedWrongMessage",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.showSomethingHappenedWrongMessage()
		}
	}

	/**
	 * Keeps the nullable fields nullable, so a replay reproduces a call that omitted title, color
	 * or duration.
	 */
	inner class ShowMessageCommand(
		val message: String,
		val title: String?,
		val color: Int?,
		val duration: Int?
	) : ViewCommand<CreateBidActivityView>(
		"showMessage",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.showMessage(message, title, color, duration)
		}
	}

	/**
	 * theme and language are captured with start, so a replay always uses the values from the
	 * original call.
	 */
	inner class StartSignInActivityCommand(
		val start: (AppCompatActivity, Int, String) -> Unit,
		val theme: Int,
		val language: String
	) : ViewCommand<CreateBidActivityView>(
		"startSignInActivity",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.startSignInActivity(start, theme, language)
		}
	}

	inner class FinishWithSuccessCommand : ViewCommand<CreateBidActivityView>(
		"finishWithSuccess",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.finishWithSuccess()
		}
	}

	/**
	 * A new finishActivityWithCode call replaces this command, so only the newest code reaches a
	 * restored view.
	 */
	inner class FinishActivityWithCodeCommand(
		val code: Int
	) : ViewCommand<CreateBidActivityView>(
		"finishActivityWithCode",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateBidActivityView) {
			view.finishActivityWithCode(code)
		}
	}

	inner class FinishActivityCommand : ViewCommand<CreateBidActivityView>(
		"finishActivity",
		AddToEndSingleStrategy::class.java
	) {
		/**
		 * finishActivity takes no arguments, so replay just repeats the call on the view being
		 * restored.
		 */
		override fun apply(view: CreateBidActivityView) {
			view.finishActivity()
		}
	}
}
