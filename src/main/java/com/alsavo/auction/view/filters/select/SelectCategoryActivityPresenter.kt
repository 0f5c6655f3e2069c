/*
 * Loads categories from dataManager into the view on first load, and after saving an edited list
 * tells the view to finish with success.
 */
package com.alsavo.auction.view.filters.select

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.CategoryEntity
import moxy.InjectViewState

@InjectViewState
class SelectCategoryActivityPresenter : BasePresenter<SelectCategoryFragmentView>() {
    override fun inject() {
        App.appComponent.inject(this)
    }

    override fun firstLoad() {
        super.firstLoad()
        viewState.show(dataManager.getCategories())
    }

    fun saveCategories(list: List<CategoryEntity>) {
        dataManager.saveCategories(list)
        viewState.finishWithSuccess()
    }
}
