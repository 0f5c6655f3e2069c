/*
 * Shows one offer's details to a customer. The offer is stored in the fragment's arguments by
 * newInstance and read back lazily. argLoad passes it to the presenter, which calls show to fill
 * the text fields and showPhotos to fill a horizontal strip of images. The image adapter is
 * created along with the fragment, so showPhotos can give it items whether or not initPhotosBlock
 * has attached it to rvImages yet. Tapping a photo opens it through gotoShowImage with the hosting
 * activity.
 */
package com.alsavo.auction.view.customer.offer

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.ImageAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.utils.helper._setAvailable
import com.alsavo.auction.utils.helper._setDateTime
import com.alsavo.auction.utils.helper._setDiscountPercent
import com.alsavo.auction.utils.helper._setPrice
import com.alsavo.auction.utils.helper._setText
import com.alsavo.auction.utils.helper._toDateTimeString
import kotlinx.android.synthetic.main.fragment_customer_offer_detail.*
import moxy.presenter.InjectPresenter

/**
 * Bundle key shared by newInstance, which writes the offer, and the lazy offerEntity, which reads
 * it back.
 */
private const val ARG_OFFER_ENTITY = "ARG_OFFER_ENTITY"

class OfferDetailCustomerFragment : BaseFragment(),
        OfferDetailCustomerFragmentView, BaseAdapter.OnItemClickListener<String> {

    companion object {
        const val TAG = "OfferDetailCustomerFragment"

        /**
         * Use this factory instead of the constructor: the offer goes into the arguments bundle as
         * a Serializable, so it is still there when the framework recreates the fragment.
         */
        fun newInstance(offerEntity: OfferEntity): OfferDetailCustomerFragment {
            val fragment = OfferDetailCustomerFragment()
            val args = Bundle().also {
                it.putSerializable(ARG_OFFER_ENTITY, offerEntity)
            }
            fragment.arguments = args
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: OfferDetailCustomerFragmentPresenter
    override val layoutId: Int = R.layout.fragment_customer_offer_detail

    /**
     * Read once on first access; the cast throws if the arguments are missing or hold no
     * OfferEntity, so the fragment has to be built through newInstance.
     */
    private val offerEntity by lazy { arguments?.getSerializable(ARG_OFFER_ENTITY) as OfferEntity }

    private val imageAdapter = ImageAdapter(this)

    /**
     * Hands the offer to the presenter, which answers through show and showPhotos.
     */
    override fun argLoad() {
        super.argLoad()
        presenter.load(offerEntity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPhotosBlock()
    }

    override fun show(offerEntity: OfferEntity) {
        offerEntity.apply {
            tvTitle.text = title
            tvRegularPrice._setPrice(regularPrice)
            tvDiscount._setDiscountPercent(this)
            tvAvailable._setAvailable(this)
            tvStartTime.text = startTime._toDateTimeString()
            tvDetail._setText(description)
            tvPrice._setPrice(discountedPrice, ivIconPrice)
            tvDate._setDateTime(time)
            // The category id is turned into a category through presenter.getCategory before it is
            // applied to clCategory.
            clCategory._setCategory(presenter.getCategory(categoryId))
        }
    }

    private fun initPhotosBlock() {
        ThemeHelper.setDividerToPreviews(rvImages)
        // Horizontal and not reversed, so the first photo sits at the start of the strip.
        rvImages.layoutManager = LinearLayoutManager(context!!, RecyclerView.HORIZONTAL, false)
        rvImages.adapter = imageAdapter
    }

    /**
     * Does nothing when the fragment has no activity, because activity is then null.
     */
    override fun onItemPhotoClick(item: String, position: Int) {
        activity?.also {
            gotoShowImage(it, item)
        }
    }

    override fun showPhotos(photos: List<String>) {
        // An empty list hides the strip instead of leaving an empty row. Otherwise the strip is
        // made visible again, in case an earlier call hid it, and given the URLs.
        if (photos.isEmpty())
            rvImages.visibility = View.GONE
        else {
            rvImages.visibility = View.VISIBLE
            imageAdapter.setItems(photos)
        }
    }


}
