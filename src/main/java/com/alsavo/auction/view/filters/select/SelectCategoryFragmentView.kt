/*
 * Screen contract for picking a category, with one call that displays a list of category entities.
 */
package com.alsavo.auction.view.filters.select

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.CategoryEntity

interface SelectCategoryFragmentView : BaseMvpView {
    fun show(list: List<CategoryEntity>)
}
