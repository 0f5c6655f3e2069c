// Stand-in for BtnGoogleplus (in.championswimmer.libsocialbuttons): a plain Button with its label.
package `in`.championswimmer.libsocialbuttons.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class BtnGoogleplus(context: Context, attrs: AttributeSet?) : Button(context, attrs) {
    init {
        if (text.isNullOrEmpty()) text = "Google+"
    }
}
