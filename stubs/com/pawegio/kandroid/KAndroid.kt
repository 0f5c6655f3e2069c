// Stand-in for kandroid (com.pawegio.kandroid): the helpers the app calls.
package com.pawegio.kandroid

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import io.reactivex.schedulers.Schedulers

/** Runs [action] after [delayMillis] on the calling thread's looper. */
fun runDelayed(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.myLooper()!!).postDelayed(action, delayMillis)
}

/** Runs [action] after [delayMillis] on the main thread. */
fun runDelayedOnUiThread(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
}

/** Runs [action] on the main thread: at once when already there, otherwise posted to it. */
fun runOnUiThread(action: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) action() else Handler(Looper.getMainLooper()).post(action)
}

/** Runs [action] off the calling thread, on RxJava's io scheduler (so the app's scheduler hooks apply). */
fun runAsync(action: () -> Unit) {
    Schedulers.io().scheduleDirect(action)
}

/** Holds an AlertDialog.Builder for [context]. */
class KAlertDialogBuilder(context: Context) {
    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
}

/** An AnimationListener whose end is given as a lambda. */
class AnimListener : Animation.AnimationListener {
    private var end: (() -> Unit)? = null

    fun onAnimationEnd(action: () -> Unit) {
        end = action
    }

    override fun onAnimationEnd(animation: Animation?) {
        end?.invoke()
    }

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
