package com.alsavo.auction.utils.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The screens' add/apply/delete button; shown and hidden through ThemeHelper.showFab/hideFab.
 */
class FabWithStatus @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FloatingActionButton(context, attrs)
