/*
 * Item decoration for a horizontal RecyclerView that first reserves a gap as wide as the divider,
 * then paints the drawable into that gap. getItemOffsets and onDraw use the same position rules,
 * so the painting lands in the reserved space.
 */
package com.alsavo.auction.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the drawable between horizontal list items, and before the first / after the last item
 * when asked; each item is offset by the drawable's width.
 */
class DividerItemDecoration(
    private val divider: Drawable,
    private val showFirst: Boolean,
    private val showLast: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position, such as one being removed, gets no gap.
        if (position == RecyclerView.NO_POSITION) return
        // Every item except the first gets a left gap. For example, with an 8 px wide divider and
        // showFirst false, item 0 starts at 0 and item 1 starts 8 px after item 0 ends.
        if (position > 0 || showFirst) outRect.left = divider.intrinsicWidth
        if (showLast && position == state.itemCount - 1) outRect.right = divider.intrinsicWidth
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Paints into the left gap, which ends at the child's left edge.
            if (position > 0 || showFirst) drawAt(c, child.left - divider.intrinsicWidth, child)
            if (showLast && position == state.itemCount - 1) drawAt(c, child.right, child)
        }
    }

    private fun drawAt(c: Canvas, left: Int, child: View) {
        // The bounds span the child's full height, and the width equals the gap reserved by
        // getItemOffsets.
        divider.setBounds(left, child.top, left + divider.intrinsicWidth, child.bottom)
        divider.draw(c)
    }
}
