/*
 * Shows one tender to a contractor. newInstance stores the TenderEntity as a serializable
 * argument, argLoad reads it back and passes it to the presenter, and the presenter calls show.
 * show fills the title, description, date, distance, category and photo strip. The horizontal
 * image list is set up in onViewCreated, and tapping a photo opens the image viewer through the
 * hosting activity.
 */
package com.alsavo.auction.view.contractor.tender

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.ImageAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.utils.helper._setDateTime
import com.alsavo.auction.utils.helper._setDistance
import com.alsavo.auction.utils.helper._toLatLng
import com.alsavo.auction.utils.helper._toUrls
import kotlinx.android.synthetic.main.fragment_contractor_tender_detail.*
import moxy.presenter.InjectPresenter

class TenderDetailContractorFragment: BaseFragment(), TenderDetailContractorFragmentView, BaseAdapter.OnItemClickListener<String> {

    companion object {
        const val TAG = "TenderDetailContractorFragment"
        const val ARG_TENDER_ENTITY = "ARG_TENDER_ENTITY"

        fun newInstance(tenderEntity: TenderEntity): TenderDetailContractorFragment {
            val fragment = TenderDetailContractorFragment()
            val args = Bundle()
            args.putSerializable(ARG_TENDER_ENTITY, tenderEntity)
            fragment.arguments = args
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: TenderDetailContractorFragmentPresenter

    override val layoutId: Int = R.layout.fragment_contractor_tender_detail

    // The tender passed in through newInstance
    private val argTenderEntity: TenderEntity by lazy {
        // The value is read on first access, which happens in argLoad. If the fragment was built
        // without arguments, the !! throws, so instances must come from newInstance.
        arguments!!.getSerializable(ARG_TENDER_ENTITY) as TenderEntity
    }

    /**
     * The adapter is created together with the fragment, with the fragment as its click listener,
     * so the same adapter is reattached to rvImages whenever the view is rebuilt.
     */
    private val imageAdapter = ImageAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPhotosBlock()
    }

    private fun initPhotosBlock() {
        ThemeHelper.setDividerToPreviews(rvImages)
        // Uses a horizontal, non-reversed layout so previews scroll side by side. context!! throws
        // if the fragment is not attached.
        rvImages.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, false)
        rvImages.adapter = imageAdapter
    }

    override fun argLoad() {
        super.argLoad()
        presenter.load(argTenderEntity)
    }

    override fun show(tender: TenderEntity) {
        tvTitle.text = tender.title
        tvDetail.text = tender.description
        tvDate._setDateTime(tender.time)
        // The distance comes from the position of lowestPriceEntity. If that entity is null, null
        // is passed on to _setDistance.
        tvDistance._setDistance(tender.lowestPriceEntity?._toLatLng())
        showPhotos(tender.files._toUrls())
        // The category is looked up through the presenter by categoryId before it is drawn into
        // clCategory.
        clCategory._setCategory(presenter.getCategory(tender.categoryId))
    }

    override fun showPhotos(photos: List<String>) {
        // An empty list only hides the strip, so the adapter keeps whatever items it held before.
        if (photos.isEmpty()) {
            rvImages.visibility = View.GONE
        } else {
            rvImages.visibility = View.VISIBLE
            imageAdapter.setItems(photos)
        }
    }

    override fun onItemPhotoClick(item: String, position: Int) {
        // The tap is ignored when the fragment has no activity, for example after it has been
        // detached.
        activity?.let { gotoShowImage(it, item) }
    }
}
