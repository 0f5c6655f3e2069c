/*
 * Adds one call, show, to the base MVP view, for displaying category entities.
 */
package com.alsavo.auction.view.filters.category

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.CategoryEntity

interface CategoryFilterFragmentView:BaseMvpView{
    fun show(list: List<CategoryEntity>)
}
