/*
 * Shows a contractor's reviews as a list inside the profile screen's reviews tab. The profile
 * entity is passed in serialized form through the arguments set by newInstance, and argLoad hands
 * it to the presenter. The presenter answers through show. An empty list is passed to the base
 * class's empty-state handling, with a reviews-specific message set in onViewCreated.
 * Pull-to-refresh is styled but turned off.
 */
package com.alsavo.auction.view.contractor.profile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import com.alsavo.auction.data.model.entity.ReviewEntity
import com.alsavo.auction.utils.helper.ThemeHelper
import moxy.presenter.InjectPresenter

class ContractorReviewsFragment : BaseFragment(),
    ContractorReviewsFragmentView,
    BaseAdapter.OnItemClickListener<String> {

    @InjectPresenter
    lateinit var presenter: ContractorReviewsFragmentPresenter

    override val layoutId: Int = R.layout.fragment_contractor_profile_reviews

    /**
     * The !! throws if the fragment was created without the arguments that newInstance sets.
     */
    private val argProfileEntity: ContractorProfileEntity by lazy {
        arguments!!.getSerializable(
            ARG_PROFILE_ENTITY
        ) as ContractorProfileEntity
    }

    private val adapter by lazy { ReviewsAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(requireView().findViewById(R.id.rvItems))

        // The safe call means the custom empty-state text is simply skipped if the layout has no
        // tvEmptyDetail view.
        requireView().findViewById<TextView>(R.id.tvEmptyDetail)?.apply {
            text = getString(R.string.tv_no_reviews_contractor_yet)
        }
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        super.initRecyclerView(recyclerView)
        recyclerView.adapter = adapter

        ThemeHelper.setSwipeRefreshLayoutStyle(
            context!!,
            requireView().findViewById(R.id.srlItems)
        )
        // Styled for a consistent look, but disabled, so the list cannot be refreshed by a swipe.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlItems).isEnabled = false

    }

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    override fun onItemPhotoClick(item: String, position: Int) {
        activity?.let { gotoShowImage(it, item) }
    }

    override fun argLoad() {
        super.argLoad()
        presenter.load(argProfileEntity)
    }

    override fun show(list: List<ReviewEntity>) {
        // When the base helper reports the list as empty, the adapter keeps its current items.
        if (catchAndProcessEmptyList(list)) return
        adapter.setItems(list)
    }

    companion object {
        const val TAG = "ContractorReviewsFragment"
        const val ARG_PROFILE_ENTITY = "ARG_PROFILE_ENTITY"

        /**
         * The entity is stored with putSerializable, which matches the getSerializable cast in
         * argProfileEntity.
         */
        fun newInstance(contractorProfileEntity: ContractorProfileEntity) =
            ContractorReviewsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PROFILE_ENTITY, contractorProfileEntity)
                }
            }

    }

}
