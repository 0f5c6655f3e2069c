/*
 * Callbacks for tapping, removing and adding photo previews.
 */
package com.alsavo.auction.adapters

interface OnPreviewClickListener {
    fun onItemClick(url: String)
    fun onItemRemove(path: String)
    fun onItemAddClick()
}
