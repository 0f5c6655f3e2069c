/*
 * Shows categories supplied by the presenter, lets the user filter them from a toolbar SearchView,
 * and returns the tapped category to the caller as an activity result. The presenter pushes data
 * through show() into the lazily built SelectCategoryAdapter. Query text goes to the adapter's
 * filter. Leaving through the toolbar hands the adapter's full base list to the presenter to be
 * saved. searchView is assigned only after onCreateOptionsMenu finds a SearchView action view.
 */
package com.alsavo.auction.view.filters.select

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.data.model.entity.CategoryEntity
import moxy.presenter.InjectPresenter

class SelectCategoryActivity : BaseActivity(), SelectCategoryFragmentView,
    BaseAdapter.OnItemClickListener<CategoryEntity> {

    override val layoutId: Int = R.layout.activity_category_filter
    @InjectPresenter
    lateinit var presenter: SelectCategoryActivityPresenter
    private lateinit var searchView: SearchView

    /**
     * Built on first use with this activity as its click listener, so taps on item rows arrive in
     * onItemClick.
     */
    private val adapter by lazy {
        SelectCategoryAdapter(this)
    }


    override fun initListeners() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        initToolbar(toolbar)

        findViewById<RecyclerView>(R.id.rvItems).adapter = adapter
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)

        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            title = getString(R.string.ab_select_category)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun show(list: List<CategoryEntity>) {
        // When catchAndProcessEmptyList returns true, the adapter keeps whatever items it already
        // had.
        if (catchAndProcessEmptyList(list))
            return

        adapter.setItems(list)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_select_category, menu)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchActionView = menu?.findItem(R.id.action_search)?.actionView
        if (searchActionView is SearchView) {
            searchView = searchActionView
            searchView.apply {

                setSearchableInfo(searchManager.getSearchableInfo(componentName))
                // Lets the expanded search field take the whole toolbar width instead of the
                // view's default maximum.
                maxWidth = Integer.MAX_VALUE
                queryHint = getString(R.string.sv_hint_search)
                // Both callbacks refilter, on every keystroke and on submit; returning false
                // leaves the SearchView's own default handling in place.
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        adapter.filter.filter(query)
                        return false
                    }

                    override fun onQueryTextChange(query: String?): Boolean {
                        adapter.filter.filter(query)
                        return false
                    }
                })
            }
            return true
        }

        // Without a SearchView under action_search the menu is reported as not created, and
        // searchView stays uninitialised.
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item only opens its search view; items the base class handles stop here, and
        // every other item (home) saves the adapter's full list, including its visibility flags.
        if (item.itemId == R.id.action_search || super.onOptionsItemSelected(item)) return true

        presenter.saveCategories(adapter.base)

        return true
    }

    override fun onItemClick(item: CategoryEntity, position: Int) {
        super.onItemClick(item, position)

        val intent = Intent()
        // The caller reads the chosen entity back under ARG_CATEGORY_ENTITY when the result code
        // is RESULT_OK.
        intent.putExtra(ARG_CATEGORY_ENTITY, item)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val TAG = "SelectCategoryActivity"
        const val ARG_CATEGORY_ENTITY = "ARG_CATEGORY_ENTITY"
        fun getIntent(context: Context): Intent {
            return Intent(context, SelectCategoryActivity::class.java)
        }
    }
}
