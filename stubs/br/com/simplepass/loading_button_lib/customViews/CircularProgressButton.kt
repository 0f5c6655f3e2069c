// Stand-in for CircularProgressButton (br.com.simplepass.loading_button_lib): a Button that swaps its label
// for a spinning progress circle while loading and reverts to the label.
package br.com.simplepass.loading_button_lib.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

class CircularProgressButton(context: Context, attrs: AttributeSet?) : Button(context, attrs) {

    private val progress = CircularProgressDrawable(context).apply { setStyle(CircularProgressDrawable.DEFAULT) }
    private var label: CharSequence? = null

    fun startAnimation() {
        if (label != null) return
        label = text
        text = ""
        isEnabled = false
        setCompoundDrawablesWithIntrinsicBounds(progress, null, null, null)
        progress.start()
    }

    fun revertAnimation() {
        val saved = label ?: return
        progress.stop()
        setCompoundDrawables(null, null, null, null)
        text = saved
        isEnabled = true
        label = null
    }
}
