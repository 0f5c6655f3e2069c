/*
 * Shows one tender to the customer: title, description, date, category and a horizontal strip of
 * photos, with a copy button only when the current user owns the tender. The entity travels in the
 * fragment arguments and is read lazily. argLoad passes it to the presenter, which calls back
 * showBtnCopy, when it applies, and then show. Tapping a photo opens it through gotoShowImage.
 * Coming back from the copy request finishes the hosting activity with RESULT_OK.
 */
package com.alsavo.auction.view.customer.tender

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.ImageAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.helper._setDateTime
import com.alsavo.auction.utils.helper._toUrls
import com.alsavo.auction.utils.helper.ThemeHelper
import kotlinx.android.synthetic.main.fragment_customer_tender_detail.*
import moxy.presenter.InjectPresenter

class TenderDetailCustomerFragment : BaseFragment(), TenderDetailCustomerFragmentView,
    BaseAdapter.OnItemClickListener<String> {

    companion object {
        const val TAG = "TenderDetailCustomerFragment"
        const val ARG_TENDER_ENTITY = "ARG_TENDER_ENTITY"
        /**
         * This is the only place that fills ARG_TENDER_ENTITY. tenderEntity reads arguments with
         * !!, so a fragment built any other way throws on first access.
         */
        fun newInstance(entity: TenderEntity)
                : TenderDetailCustomerFragment =
            TenderDetailCustomerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TENDER_ENTITY, entity)
                }
            }
    }

    @InjectPresenter
    lateinit var presenter: TenderDetailCustomerFragmentPresenter


    override val layoutId = R.layout.fragment_customer_tender_detail

    private val tenderEntity: TenderEntity by lazy {
        arguments!!.getSerializable(ARG_TENDER_ENTITY) as TenderEntity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPhotosBlock()
    }

    /**
     * The fragment itself is the click listener, so photo taps arrive in onItemPhotoClick. As a
     * fragment field, the adapter survives view recreation and is attached again in
     * initPhotosBlock.
     */
    private val imageAdapter = ImageAdapter(this)

    /**
     * This runs from onViewCreated, so rvImages already exists and context!! holds because the
     * fragment is attached.
     */
    private fun initPhotosBlock() {
        ThemeHelper.setDividerToPreviews(rvImages)
        rvImages.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, false)
        rvImages.adapter = imageAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so any return from the copy screen closes this
        // activity with RESULT_OK, whatever resultCode it carried.
        if (requestCode == RequestCode.COPY_TENDER) {
            finishActivityWithCode(Activity.RESULT_OK)
        }
    }

    override fun argLoad() {
        super.argLoad()
        // The presenter decides what to reveal; it answers through show and, for the owner,
        // showBtnCopy.
        presenter.load(tenderEntity)
    }

    override fun show(entity: TenderEntity) {
        tvTitle.text = entity.title
        tvDetail.text = entity.description
        tvDate._setDateTime(entity.time)
        // Files go through showPhotos, so a tender with no files hides the strip instead of
        // showing an empty one.
        showPhotos(entity.files._toUrls())
        clCategory._setCategory(presenter.getCategory(entity.categoryId))
    }

    override fun showPhotos(photos: List<String>) {
        // For an empty list only the visibility changes and the adapter is not touched.
        if (photos.isEmpty()) {
            rvImages.visibility = View.GONE
        } else {
            rvImages.visibility = View.VISIBLE
            imageAdapter.setItems(photos)
        }
    }

    override fun onItemPhotoClick(item: String, position: Int) {
        activity?.let { gotoShowImage(it, item) }
    }

    override fun showBtnCopy() {
        btnCopyTender.visibility = View.VISIBLE
        // The click copies the argument entity held by this fragment, not whatever entity was last
        // passed to show.
        btnCopyTender.setOnClickListener {
            gotoCopyTender(tenderEntity)
        }
    }
}
