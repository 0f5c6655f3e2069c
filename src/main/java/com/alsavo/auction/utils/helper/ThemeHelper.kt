/*
 * Resolves colours from the theme of a given Context, builds Glide request options, and applies
 * shared styling, dividers and show/hide animations to views. Each theme colour getter goes
 * through getColorFromTheme: the theme attribute is resolved to a colour resource id, and
 * ContextCompat turns that id into a colour int, so the result depends on the theme the passed
 * Context carries. The Glide option properties are getters, so each read builds a new
 * RequestOptions. hideFab and showFab act as a pair on one view's scale and visibility.
 */
package com.alsavo.auction.utils.helper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.bumptech.glide.request.RequestOptions
import com.alsavo.auction.R
import com.alsavo.auction.utils.DividerItemDecoration
import com.alsavo.auction.utils.ItemDecorationGrid
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.pawegio.kandroid.runDelayedOnUiThread

import jp.wasabeef.recyclerview.animators.LandingAnimator

object ThemeHelper {

    const val MAP_TYPE = 1
    /**
     * A single LandingAnimator instance held by the object and shared by every caller that reads
     * it.
     */
    val RECYCLER_VIEW_ITEM_ANIMATOR = LandingAnimator()

    fun getColorAccent(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorAccent)
    }

    fun getColorPrimary(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorPrimary)
    }

    fun getColorPrimaryDark(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorPrimaryDark)
    }

    fun getColorAppBackground(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorAppBackground)
    }

    fun getColorAppBackgroundSecond(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorAppBackgroundSecond)
    }

    fun getColorAppTextPrimary(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorAppTextPrimary)
    }

    fun getColorAppTextPrimaryId(context: Context): Int {
        return getColorIdFromTheme(context, R.attr.colorAppTextPrimary)
    }

    fun colorAppTextSecondary(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorAppTextSecondary)
    }

    fun colorAppTextSecondaryId(context: Context): Int {
        return getColorIdFromTheme(context, R.attr.colorAppTextSecondary)
    }

    fun getColorAppBackgroundItem(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorAppBackgroundItem)
    }

    fun getColorFilterSelected(context: Context): Int {
        return getColor(context, R.color.colorAppFilterUnSelected)
    }

    /**
     * With DiskCacheStrategy.ALL, Glide caches both the source data and the transformed result on
     * disk.
     */
    val glideDefaultRequestOptions: RequestOptions get() {
        return RequestOptions()
                .error(R.drawable.ic_load_error)
                .placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    val glideIconRequestOptions: RequestOptions get() {
        return RequestOptions()
                .error(R.drawable.ic_load_error)
                .placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    val glideBackgroundRequestOptions: RequestOptions get() {
        return RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    val glideUserDefaultRequestOptions: RequestOptions get() {
        return RequestOptions()
                .error(R.drawable.ic_user_placeholder)
                .placeholder(R.drawable.ic_user_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    val glideMainUserDefaultRequestOptions: RequestOptions get() {
        return RequestOptions()
                .error(R.drawable.ic_user)
                .placeholder(R.drawable.ic_user)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    fun setSwipeRefreshLayoutStyle(context: Context, srl: SwipeRefreshLayout) {
        // The refresh spinner cycles through these three colours in the order given.
        srl.setColorSchemeColors(getColorAccent(context), getColorPrimary(context), getColorPrimaryDark(context))
    }

    fun setBottomNavigationViewStyle(bottomMenu: BottomNavigationViewEx) {
        // Every tab shows its icon and label; the selected one is told apart by the primary colour.
        val context = bottomMenu.context
        // A ColorStateList uses the first state set that matches, and the empty set matches any
        // state, so the checked entry must come first or checked tabs would also get the secondary
        // text colour.
        val colors = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(getColorPrimary(context), colorAppTextSecondary(context)))
        bottomMenu.setBackgroundColor(getColorAppBackgroundItem(context))
        bottomMenu.itemIconTintList = colors
        bottomMenu.itemTextColor = colors
        bottomMenu.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
    }

    fun getColor(context: Context, colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    fun getColorIdFromTheme(context: Context, attrRes: Int): Int {
        val value = TypedValue()
        // With resolveRefs set to true, an attribute that points at another attribute or a
        // resource is followed down to the final resource.
        context.theme.resolveAttribute(attrRes, value, true)
        // If the attribute is missing, or holds a literal colour rather than a resource reference,
        // resourceId stays 0, and getColorFromTheme's lookup of id 0 then throws
        // Resources.NotFoundException.
        return value.resourceId
    }

    fun getColorFromTheme(context: Context, attr: Int): Int {
        return getColor(context, getColorIdFromTheme(context, attr))
    }

    fun setDividerToRecycleView(recyclerView: RecyclerView, dimenRes: Int) {
        // The span count is read when this runs, so the layout manager must be set first;
        // otherwise the value stays 1. For example, a GridLayoutManager with 3 spans yields
        // ItemDecorationGrid(spacing, 3).
        var spanCount = 1
        if (recyclerView.layoutManager is GridLayoutManager) {
            spanCount = (recyclerView.layoutManager as GridLayoutManager).spanCount

        }
        // getDimensionPixelOffset converts the dimension to pixels and truncates it to an int.
        val spacing = recyclerView.context.resources.getDimensionPixelOffset(dimenRes)
        recyclerView.addItemDecoration(ItemDecorationGrid(spacing, spanCount))

    }

    fun setDividerToRecyclerViewHorizontal(recyclerView: RecyclerView, showFirstDivider: Boolean = false, showLastDivider: Boolean = false) {
        // The !! throws NullPointerException if the drawable cannot be loaded. Each call appends
        // another decoration, so calling this twice on one list stacks two dividers.
        val drawable = ContextCompat.getDrawable(recyclerView.context, R.drawable.divider_horizantal)!!
        recyclerView.addItemDecoration(DividerItemDecoration(drawable, showFirstDivider, showLastDivider))
    }

    fun setDividerToPreviews(recyclerView: RecyclerView, showFirstDivider: Boolean = false, showLastDivider: Boolean = false) {
        val drawable = ContextCompat.getDrawable(recyclerView.context, R.drawable.divider_photos)!!
        recyclerView.addItemDecoration(DividerItemDecoration(drawable, showFirstDivider, showLastDivider))
    }

    fun hideFab(fab: View) {
        if (fab.visibility != View.GONE) {
            fab.animate().scaleX(0F).scaleY(0F)
            // Hide the view once the shrink animation has had time to finish
            runDelayedOnUiThread(500) { if (fab.scaleX == 0F) fab.visibility = View.GONE }
        }
    }

    fun showFab(fab: View) {
        // The scale check also catches a view that is still visible but partly or fully shrunk by
        // a hideFab that has not yet set it to GONE.
        if (fab.visibility != View.VISIBLE || fab.scaleX != 1F) {
            // The view is made visible before the grow animation starts, so the growth is seen and
            // does not jump from hidden to full size.
            fab.visibility = View.VISIBLE
            fab.animate().scaleX(1F).scaleY(1F)
        }
    }

    fun getGliderOptions(placeholder: Drawable? = null, error: Drawable? = null): RequestOptions {
        // dontAnimate turns off Glide's transition when the image is shown. A null placeholder or
        // error drawable is skipped, so no drawable is set for that case.
        return RequestOptions().dontAnimate().apply {
            placeholder?.also { placeholder(it) }
            error?.also { error(it) }
        }
    }

    fun getItemClickAnimation(context: Context): Animation {
        // The animation is loaded from the application context, so the returned object holds no
        // reference to an Activity. A new Animation is loaded on each call.
        return AnimationUtils.loadAnimation(context.applicationContext, R.anim.on_item_click)
    }
}
