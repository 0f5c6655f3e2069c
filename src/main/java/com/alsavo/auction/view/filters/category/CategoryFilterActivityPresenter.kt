/*
 * Loads stored categories on first load and shows them in the view, and saves the edited list
 * through the data manager before telling the view it finished successfully.
 */
package com.alsavo.auction.view.filters.category

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.CategoryEntity

import moxy.InjectViewState

@InjectViewState
class CategoryFilterActivityPresenter : BasePresenter<CategoryFilterFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    override fun firstLoad() {
        super.firstLoad()
        dataManager.getCategories()
            .let { categories ->
                viewState.show(categories)
            }
    }

    fun saveCategories(list: List<CategoryEntity>) {
        dataManager.saveCategories(list)
        // The view is told to finish only after the save call returns.
        viewState.finishWithSuccess()
    }
}
