/*
 * Shows one offer to a contractor. The offer arrives as a serialized argument, argLoad hands it to
 * the presenter, and the presenter answers through show, showPhotos and showBtnCopy. Photo taps
 * open an image view, and the copy button, when shown, starts the copy flow. A successful
 * COPY_OFFER result then closes this screen with success.
 */
package com.alsavo.auction.view.contractor.offer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.ImageAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.utils.helper._setDateTime
import com.alsavo.auction.utils.helper._setDiscountPercent
import com.alsavo.auction.utils.helper._setMyAvailable
import com.alsavo.auction.utils.helper._setPrice
import com.alsavo.auction.utils.helper._setText
import com.alsavo.auction.utils.helper._toDateTimeString
import kotlinx.android.synthetic.main.fragment_contractor_offer_detail.*
import moxy.presenter.InjectPresenter

private const val ARG_OFFER_ENTITY = "ARG_OFFER_ENTITY"

class OfferDetailContractorFragment: BaseFragment(), OfferDetailContractorFragmentView, BaseAdapter.OnItemClickListener<String> {
    @InjectPresenter
    lateinit var presenter: OfferDetailContractorFragmentPresenter

    override val layoutId = R.layout.fragment_contractor_offer_detail

    /**
     * Read lazily on first use. The !! and the cast throw unless the fragment was built through
     * newInstance with an OfferEntity.
     */
    private val offerEntity  by lazy {
        arguments!!.getSerializable(ARG_OFFER_ENTITY) as OfferEntity
    }

    /**
     * The fragment passes itself as the adapter's OnItemClickListener<String>, and
     * onItemPhotoClick is its handler for String items.
     */
    private val imageAdapter = ImageAdapter(this)

    override fun argLoad() {
        super.argLoad()
        presenter.load(offerEntity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The synthetic rvImages reference needs the inflated view, so the list is set up here
        // rather than in a field initializer.
        initPhotosBlock()
    }

    private fun initPhotosBlock(){
        ThemeHelper.setDividerToPreviews(rvImages)
        rvImages.layoutManager =  LinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, false)
        rvImages.adapter = imageAdapter
    }

    override fun show(entity: OfferEntity) {
        tvTitle.text = entity.title
        tvRegularPrice._setPrice(entity.regularPrice)
        tvDiscount._setDiscountPercent(entity)
        tvAvailable._setMyAvailable(entity)
        tvStartTime.text = entity.startTime._toDateTimeString()
        tvDetail._setText(entity.description)
        tvPrice._setPrice(entity.discountedPrice, ivIconPrice)
        tvDate._setDateTime(entity.time)
        clCategory._setCategory(presenter.getCategory(entity.categoryId))
    }

    override fun onItemPhotoClick(item: String, position: Int) {
        // activity is null once the fragment is detached, and then the tap is ignored.
        activity?.let { gotoShowImage(it, item) }
    }

    override fun showPhotos(photos: List<String>) {
        // An empty list hides the strip entirely, since GONE also frees its space. The adapter
        // keeps whatever items it already had.
        if (photos.isEmpty()) {
            rvImages.visibility = View.GONE
        } else {
            rvImages.visibility = View.VISIBLE
            imageAdapter.setItems(photos)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped, and any other request code falls through the
        // when with no effect.
        if(resultCode != Activity.RESULT_OK) return
        when(requestCode){
            RequestCode.COPY_OFFER->{
                finishWithSuccess()
            }
        }
    }

    companion object {

        fun newInstance(entity: OfferEntity) : OfferDetailContractorFragment {
            val fragment = OfferDetailContractorFragment()
            val args = Bundle()
            args.putSerializable(ARG_OFFER_ENTITY, entity)
            fragment.arguments = args
            return fragment
        }

        const val TAG = "OfferDetailCustomerFragment"
    }

    override fun showBtnCopy() {
        btnCopyOffer.visibility = View.VISIBLE
        // This uses the argument entity, which is the same object argLoad gave the presenter.
        btnCopyOffer.setOnClickListener {
            gotoCopyOffer(offerEntity)
        }
    }
}
