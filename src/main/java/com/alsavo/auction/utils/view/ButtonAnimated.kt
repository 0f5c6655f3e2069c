/*
 * Button that plays a press animation and delivers the real click only after that animation ends.
 * The constructors that take an attribute set read the animation from the AnimatedView styleable,
 * defaulting to on_item_click. Either setter can replace it later, by resource id or with a ready
 * Animation.
 */
package com.alsavo.auction.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import com.alsavo.auction.R
import com.pawegio.kandroid.AnimListener

class ButtonAnimated : Button {

    private lateinit var pressAnimation: Animation

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(ctx: Context, attrs: AttributeSet) {
        // Index 0 is the first attribute declared in the AnimatedView styleable.
        val a = ctx.theme.obtainStyledAttributes(attrs, R.styleable.AnimatedView, 0, 0)
        try {
            pressAnimation = AnimationUtils.loadAnimation(
                ctx, a.getResourceId(0, R.anim.on_item_click)
            )
        } finally {
            // Recycling in finally releases the TypedArray even when loading the animation throws.
            a.recycle()
        }
    }

    fun setPressAnimation(animation: Int){
        pressAnimation = AnimationUtils.loadAnimation(context, animation)
    }
    fun setPressAnimation(animation: Animation){
        pressAnimation = animation
    }

    // The real click is delivered only after the press animation has finished.
    override fun performClick(): Boolean {

        val listener = AnimListener()
        listener.onAnimationEnd { super.performClick() }
        // This overwrites any listener set earlier on the same Animation object, so a listener
        // attached by the caller of setPressAnimation is lost.
        pressAnimation.setAnimationListener(listener)
        startAnimation(pressAnimation)
        // Returns true at once, before the listeners reached through super.performClick have run.
        return true
    }
}
