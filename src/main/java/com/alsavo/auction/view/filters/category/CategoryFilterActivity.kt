/*
 * Lets the user tick categories in a searchable list and saves the choice on leaving. The
 * presenter pushes categories through show into CategoryFilterAdapter. The toolbar search view
 * filters that adapter on every query change, and menu items check or uncheck all rows. Both the
 * home icon and the back key pass adapter.getBase() to presenter.saveCategories, so the selection
 * is read from the adapter at that moment.
 */
package com.alsavo.auction.view.filters.category

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.data.model.entity.CategoryEntity
import kotlinx.android.synthetic.main.activity_category_filter.*
import moxy.presenter.InjectPresenter

class CategoryFilterActivity : BaseActivity(),
    CategoryFilterFragmentView, BaseAdapter.OnItemClickListener<CategoryEntity> {

    companion object {
        const val TAG = "CategoryFilterActivity"

        fun getIntent(
            context: Context
        ): Intent {
            return Intent(context, CategoryFilterActivity::class.java)
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_category_filter

    @InjectPresenter
    lateinit var presenter: CategoryFilterActivityPresenter

    /**
     * Assigned only when the inflated menu holds a SearchView action view.
     */
    private lateinit var searchView: SearchView

    /**
     * One adapter instance is shared by the list, the search filter, the check-all actions and the
     * save calls.
     */
    private val adapter by lazy { CategoryFilterAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar(toolbar)

        rvItems.adapter = adapter
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        setSupportActionBar(toolbar)
        // The up button shows an OK icon; tapping it saves, as handled in onOptionsItemSelected.
        toolbar.setNavigationIcon(R.drawable.ic_ok_white)
        supportActionBar?.let {
            it.title = getString(R.string.ab_select_categories)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

    }

    override fun show(list: List<CategoryEntity>) {
        // When catchAndProcessEmptyList returns true, the adapter keeps whatever items it had
        // before.
        if (catchAndProcessEmptyList(list)) return
        adapter.setItems(list)
    }

    override fun initListeners() {}


    override fun onItemClick(item: CategoryEntity, position: Int) {
        super.onItemClick(item, position)
    }

    override fun onItemPhotoClick(item: CategoryEntity, position: Int) {
        super.onItemPhotoClick(item, position)
    }

    override fun onItemLongClick(item: CategoryEntity, position: Int): Boolean {
        return super.onItemLongClick(item, position)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_category, menu)

        val searchManager = (getSystemService(Context.SEARCH_SERVICE) as SearchManager)
        val searchItem = menu?.findItem(R.id.action_search)
        val actionView = searchItem?.actionView as? SearchView

        if (actionView != null) {
            searchView = actionView
            searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            // Integer.MAX_VALUE lets the expanded search field take the whole toolbar width.
            searchView.maxWidth = Integer.MAX_VALUE
            searchView.queryHint = getString(R.string.sv_hint_search)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submit and change both run the filter, so the list narrows as the user
                    // types. Returning false leaves the SearchView's default handling in place.
                    adapter.filter.filter(query)
                    return false
                }

                override fun onQueryTextChange(query: String?): Boolean {
                    adapter.filter.filter(query)
                    return false
                }
            })
            // Returning false when no SearchView is found means the menu is not shown.
            return true
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Saves the same adapter.getBase() result that onBackPressed saves.
                presenter.saveCategories(adapter.getBase())
                true
            }
            // Consumed without action; filtering runs through the query listener instead.
            R.id.action_search -> {
                true
            }
            R.id.action_check_all -> {
                onCheckAll()
                true
            }
            R.id.action_uncheck_all -> {
                onUncheckAll()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onCheckAll() {
        adapter.checkAll()
    }

    private fun onUncheckAll() {
        adapter.uncheckAll()
    }

    /**
     * Categories are saved, and the success result set, before the default back handling finishes
     * the activity.
     */
    override fun onBackPressed() {
        presenter.saveCategories(adapter.getBase())
        super.onBackPressed()
    }
}
