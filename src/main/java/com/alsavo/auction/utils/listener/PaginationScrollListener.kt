/*
 * RecyclerView scroll listener built around a load-more callback passed in when it is constructed.
 */
package com.alsavo.auction.utils.listener

import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(private val funLoadMore: () -> Unit ) : RecyclerView.OnScrollListener() {
}
