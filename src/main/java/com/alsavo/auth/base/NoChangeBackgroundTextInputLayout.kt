/*
 * TextInputLayout that keeps its EditText background's colour filter unchanged when an error is
 * set or the drawable state changes. It reads the current filter before calling the superclass and
 * writes it back afterwards, undoing any tint the superclass applied.
 */
package com.alsavo.auth.base

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet

import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.textfield.TextInputLayout

class NoChangeBackgroundTextInputLayout : TextInputLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setError(error: CharSequence?) {
        // The filter must be read before super runs, because super may replace it with an error
        // tint.
        val currentColorFilter = backgroundDefaultColorFilter
        super.setError(error)
        updateBackgroundColorFilter(currentColorFilter)
    }

    override fun drawableStateChanged() {
        val currentColorFilter = backgroundDefaultColorFilter
        super.drawableStateChanged()
        updateBackgroundColorFilter(currentColorFilter)
    }

    /**
     * Does nothing without an EditText or background; a null filter clears any tint.
     */
    private fun updateBackgroundColorFilter(filter: ColorFilter?) {
        if (editText != null) {
            val background = editText!!.background
            if (background != null) {
                editText!!.background.colorFilter = filter
            }
        }
    }

    private val backgroundDefaultColorFilter: ColorFilter?
        get() {
            return if (editText != null && editText!!.background != null) {
                DrawableCompat.getColorFilter(editText!!.background)
            } else null
        }
}
