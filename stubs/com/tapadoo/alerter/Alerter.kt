// Stand-in for Alerter (com.tapadoo.alerter): a banner with a title and text in its colour, laid over the
// top of the activity's window for its duration.
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class Alerter private constructor(private val activity: Activity) {

    private val title = TextView(activity).apply { setTextColor(Color.WHITE); visibility = View.GONE }
    private val text = TextView(activity).apply { setTextColor(Color.WHITE) }
    private val view = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(48, 48, 48, 48)
        addView(title)
        addView(text)
    }
    private var duration = 3000L

    fun setTitle(title: String) = apply { this.title.text = title; this.title.visibility = View.VISIBLE }

    fun setText(text: String) = apply { this.text.text = text }

    fun setBackgroundColorInt(color: Int) = apply { view.setBackgroundColor(color) }

    fun setBackgroundColorRes(colorRes: Int) = apply { view.setBackgroundColor(ContextCompat.getColor(activity, colorRes)) }

    fun setDuration(milliseconds: Long) = apply { duration = milliseconds }

    fun show() = apply {
        val decor = activity.window.decorView as ViewGroup
        // The banner appears and leaves without animation, unlike Alerter, which slides its alert
        // in from the top and back out.
        decor.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        Handler(Looper.getMainLooper()).postDelayed({ decor.removeView(view) }, duration)
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = Alerter(activity)
    }
}
