/*
 * View helpers for the screens: filling a category badge, setting visibility, and turning a
 * location filter into a map coordinate. The one-argument _setCategory finds the badge's own child
 * views and hands them to the four-view overload, which holds all the show/hide and loading logic.
 * It then sets the background's alpha on that same view.
 */
package com.alsavo.auction.utils

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.utils.helper.ThemeHelper
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng

/**
 * Fills the category badge from its own tvCategory / ivCategoryIcon / ivCategoryBackground; a
 * passed (finished) item gets a faded background.
 */
fun ConstraintLayout?._setCategory(entity: CategoryEntity?, isPassed: Boolean = false) {
    if (this == null) return
    val ivCategoryBackground = findViewById<ImageView>(R.id.ivCategoryBackground)
    _setCategory(entity, findViewById(R.id.tvCategory), findViewById(R.id.ivCategoryIcon), ivCategoryBackground)
    // The alpha is set even when the entity is null and the badge is hidden, so it is already
    // right if the badge is shown again.
    ivCategoryBackground?.alpha = if (isPassed) 0.5f else 1f
}

/**
 * A null category hides the badge; otherwise the title, icon, background image and colour are set.
 */
fun ConstraintLayout?._setCategory(
    entity: CategoryEntity?,
    tvCategory: TextView?,
    ivCategoryIcon: ImageView?,
    ivCategoryBackground: ImageView?
) {
    if (this == null) return
    // A null entity only hides the badge; the title and images set earlier stay on the hidden
    // views.
    if (entity == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    tvCategory?.text = entity.title
    ivCategoryIcon?.let {
        Glide.with(it).applyDefaultRequestOptions(ThemeHelper.glideIconRequestOptions).load(entity.iconPath).into(it)
    }
    ivCategoryBackground?.let {
        // The colour goes on the view's background and stays behind the image Glide loads.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and a
        // null colour leaves the earlier background in place.
        entity.color?.let { color -> it.setBackgroundColor(Color.parseColor(color)) }
        Glide.with(it).applyDefaultRequestOptions(ThemeHelper.glideBackgroundRequestOptions).load(entity.backgroundPath).into(it)
    }
}

fun View?._setVisible(isVisible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no layout space; a null receiver is ignored.
    this?.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Sets the same visibility constant on each view; pass View.INVISIBLE to keep their space.
 */
fun _setVisibility(views: List<View>, visibility: Int) = views.forEach { it.visibility = visibility }

fun LocationFilterEntity._toLatLng() = LatLng(lat, lng)
