// Stand-in for IndicatorSeekBar (com.warkiz.widget): an android SeekBar (android:max, android:progress)
// that takes a float progress, reports seeks to an OnSeekChangeListener and, as the library does,
// clicks itself when a touch goes down on it.
package com.warkiz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import kotlin.math.roundToInt

class SeekParams(val seekBar: IndicatorSeekBar, val progress: Int, val fromUser: Boolean)

interface OnSeekChangeListener {
    fun onSeeking(seekParams: SeekParams?)
    fun onStartTrackingTouch(seekBar: IndicatorSeekBar?)
    fun onStopTrackingTouch(seekBar: IndicatorSeekBar?)
}

class IndicatorSeekBar(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs) {

    /** The bar's steps are whole; progress is rounded to the nearest. */
    fun setProgress(progress: Float) {
        setProgress(progress.roundToInt())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) performClick()
        return super.onTouchEvent(event)
    }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener?) {
        setOnSeekBarChangeListener(listener?.let {
            object : OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
                    it.onSeeking(SeekParams(this@IndicatorSeekBar, progress, fromUser))

                override fun onStartTrackingTouch(seekBar: SeekBar) = it.onStartTrackingTouch(this@IndicatorSeekBar)

                override fun onStopTrackingTouch(seekBar: SeekBar) = it.onStopTrackingTouch(this@IndicatorSeekBar)
            }
        })
    }
}
