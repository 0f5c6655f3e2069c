/*
 * Shows one deal to the customer and lets them cancel it, exchange QR codes and open a review.
 * newInstance stores the deal as a serialized argument, and argLoad hands it to the injected
 * presenter. The overridden DealCustomerFragmentView methods fill the views: showDeal sets the
 * status icon, price, contractor profile, review card and status texts, and the button methods
 * toggle button visibility. A QR body reaches presenter.processQrBody either from a scanner result
 * in onActivityResult or from onCode, so both paths end in the same handling.
 */
package com.alsavo.auction.view.customer.deal

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.data.model.entity.DealStatus
import com.alsavo.auction.data.model.entity.ReviewEntity
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.helper._setLegalForm
import com.alsavo.auction.utils.helper._setPrice
import com.alsavo.auction.utils.helper._toDateString
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auth.data.model.UserEntity
import com.willy.ratingbar.ScaleRatingBar
import de.hdodenhof.circleimageview.CircleImageView
import moxy.presenter.InjectPresenter

class DealCustomerFragment : BaseFragment(), DealCustomerFragmentView {

    @InjectPresenter
    lateinit var presenter: DealCustomerFragmentPresenter

    override val layoutId: Int
        get() = R.layout.fragment_customer_deal

    /**
     * Reads the ARG_DEAL argument written by newInstance on first access and caches it, so the
     * fragment must be created through newInstance.
     */
    private val dealExtra: DealEntity by lazy { arguments!!.getSerializable(ARG_DEAL) as DealEntity }

    override fun argLoad() {
        super.argLoad()
        presenter.load(dealExtra)
    }

    /**
     * Picks the icon and tint: CONFIRMED gives the confirmed icon in colorConfirmed, COMPLETED
     * gives the same icon in colorCompleted, and null or any other status keeps the canceled icon
     * tinted colorRed.
     */
    fun setStatus(context: Context, status: DealEntity.Status?, dealEntity: DealEntity) {
        var statusId = R.drawable.ic_canceled_black_24dp
        val colorId: Int

        if (status == null) {
            statusId = R.drawable.ic_canceled_black_24dp
            colorId = R.color.colorRed
        } else {
            when (status) {
                DealEntity.Status.CONFIRMED -> {
                    statusId = R.drawable.ic_confirmed_black_24dp
                    colorId = R.color.colorConfirmed
                }
                DealEntity.Status.COMPLETED -> {
                    statusId = R.drawable.ic_confirmed_black_24dp
                    colorId = R.color.colorCompleted
                }
                else -> colorId = R.color.colorRed
            }
        }

        view!!.findViewById<ImageView>(R.id.ivStatus).setImageDrawable(ContextCompat.getDrawable(context, statusId))
        // SRC_ATOP keeps the icon's shape and alpha but recolours it to colorId. The lookup reuses
        // the drawable that was set on the line above.
        view!!.findViewById<ImageView>(R.id.ivStatus).drawable.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_ATOP)
    }

    override fun initListeners() {

        // Cancelling needs confirmation, and presenter.cancel runs only if the fragment still has
        // an activity when the user confirms.
        view!!.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            getAlertDialog(R.string.empty, R.string.msg_closing_apply, DialogInterface.OnClickListener { _, _ ->
                if (activity != null) presenter.cancel(DealStatus.CANCELED_BY_CUSTOMER)
            }).show()
        }

        // The QR show buttons pass dealExtra, the argument deal, not the deal last given to
        // showDeal.
        view!!.findViewById<Button>(R.id.btnShowQr).setOnClickListener { showQr(dealExtra) }
        view!!.findViewById<Button>(R.id.btnShowQr2).setOnClickListener { showQrByAlert(dealExtra) }
        view!!.findViewById<Button>(R.id.btnSendQr).setOnClickListener { sendQr() }
        view!!.findViewById<Button>(R.id.btnSendQr2).setOnClickListener { alertWriteCode() }
    }

    override fun showDeal(dealEntity: DealEntity) {
        // Requires the fragment to be attached, otherwise context!! throws.
        val context: Context = context!!

        // The raw status is mapped through DealEntity.Status.getStatus, and a null result shows
        // the red canceled icon.
        setStatus(context, DealEntity.Status.getStatus(dealEntity.status), dealEntity)
        view!!.findViewById<TextView>(R.id.tvPrice)._setPrice(dealEntity.price)

        showProfile(dealEntity.contractor)
        setReview(dealEntity.review)

        // The listener is set again on each showDeal so it uses the latest deal id. Visibility is
        // left to showBtnFeedback and hideAllBtns.
        view!!.findViewById<Button>(R.id.btnReview).setOnClickListener { gotoCreateReview(dealEntity.id) }

        val status_2 = dealEntity.status_2
        val type_2 = dealEntity.type_2

        // Both texts start empty, so an unmatched status_2, or CONFIRMED with a null or unmatched
        // type, clears both TextViews.
        var status = ""
        var statusDetail = ""

        if (status_2 != null) {
            when {
                // For CONFIRMED, the text depends on type: TENDER shows the accepted-bid headline
                // with the received-contact detail, and OFFER shows the accepted-hot-proposal
                // headline with the contact-the-contractor detail. The terminal statuses below set
                // only the headline.
                status_2 == DealStatus.CONFIRMED -> {
                    if (type_2 != null) {
                        when {
                            type_2 === DealEntity.Type.TENDER -> {
                                status = getString(R.string.tv_accepted_bit_contractor)
                                statusDetail = getString(R.string.tv_info_the_contractor_received_your_contact_information)
                            }
                            type_2 === DealEntity.Type.OFFER -> {
                                status = getString(R.string.tv_accepted_hot_proposal_contractor)
                                statusDetail = getString(R.string.tv_contact_the_contractor)
                            }
                        }
                    }
                }
                status_2 === DealStatus.COMPLETED -> status = getString(R.string.tv_deal_was_completed)
                status_2 === DealStatus.CANCELED_BY_TIMEOUT -> status = getString(R.string.tv_deal_was_canceled)
                status_2 === DealStatus.CANCELED_BY_CONTRACTOR -> status = getString(R.string.tv_deal_was_canceled_contractor)
                status_2 === DealStatus.CANCELED_BY_CUSTOMER -> status = getString(R.string.tv_deal_was_canceled_customer)
            }
        }

        view!!.findViewById<TextView>(R.id.tvStatus).text = status
        view!!.findViewById<TextView>(R.id.tvStatusDetail).text = statusDetail
    }

    private fun showProfile(user: UserEntity) {
        // Returns without touching any view when the fragment is detached. The picture loads into
        // civUser with the theme's default user options.
        val ctx = context ?: return
        view!!.findViewById<TextView>(R.id.tvName).text = user.fullName
        view!!.findViewById<TextView>(R.id.tvEmail).text = user.email
        view!!.findViewById<TextView>(R.id.tvPhone).text = user.phone
        view!!.findViewById<TextView>(R.id.tvLegalForm)._setLegalForm(user)
        Glide.with(ctx)
                .applyDefaultRequestOptions(ThemeHelper.glideUserDefaultRequestOptions)
                .load(user.picture)
                .into(view!!.findViewById<CircleImageView>(R.id.civUser))
    }

    private fun setReview(review: ReviewEntity?) {
        // A null review hides the whole card. Otherwise the card is shown and its fields are
        // filled, with the integer ratings converted to Float for ScaleRatingBar.
        if (review == null) {
            view!!.findViewById<CardView>(R.id.cvReview).visibility = View.GONE
            return
        }

        view!!.findViewById<CardView>(R.id.cvReview).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.tvCreatedAt).text = review.created_at._toDateString()
        view!!.findViewById<TextView>(R.id.tvComment).text = review.comment
        view!!.findViewById<ScaleRatingBar>(R.id.srbQualityOfWork).rating = review.qualityOfWork.toFloat()
        view!!.findViewById<ScaleRatingBar>(R.id.srbCourtesy).rating = review.courtesy.toFloat()
        view!!.findViewById<ScaleRatingBar>(R.id.srbPunctuality).rating = review.punctuality.toFloat()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. A SEND_QR result needs the "EXTRA_QR_BODY" string
        // and shows a toast if it is missing, while any other request code ends with
        // finishWithSuccess.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // QR scanner result
            RequestCode.SEND_QR -> {
                val body = data?.getStringExtra("EXTRA_QR_BODY")

                if (body == null) {
                    toast(R.string.toast_error_read_qr_body)
                    return
                }
                presenter.processQrBody(body)
            }
            else -> finishWithSuccess()
        }
    }

    override fun onCode(body: String) {
        super.onCode(body)
        // Sends the body to the same presenter handling as a scanned QR.
        presenter.processQrBody(body)
    }

    override fun showBtnFeedback() {
        view!!.findViewById<Button>(R.id.btnReview).visibility = View.VISIBLE
    }

    override fun showBtnConfirmed() {
        // The confirmed state shows the cancel button and all four QR buttons but not the review
        // button.
        view!!.findViewById<Button>(R.id.btnCancel).visibility = View.VISIBLE
        view!!.findViewById<Button>(R.id.btnShowQr).visibility = View.VISIBLE
        view!!.findViewById<Button>(R.id.btnShowQr2).visibility = View.VISIBLE
        view!!.findViewById<Button>(R.id.btnSendQr).visibility = View.VISIBLE
        view!!.findViewById<Button>(R.id.btnSendQr2).visibility = View.VISIBLE
    }

    override fun hideAllBtns() {
        // Hides all six buttons, including review, before hideAllLabels runs.
        view!!.findViewById<Button>(R.id.btnCancel).visibility = View.GONE
        view!!.findViewById<Button>(R.id.btnShowQr).visibility = View.GONE
        view!!.findViewById<Button>(R.id.btnShowQr2).visibility = View.GONE
        view!!.findViewById<Button>(R.id.btnSendQr).visibility = View.GONE
        view!!.findViewById<Button>(R.id.btnSendQr2).visibility = View.GONE
        view!!.findViewById<Button>(R.id.btnReview).visibility = View.GONE
        hideAllLabels()
    }

    fun hideAllLabels() {

    }

    companion object {
        const val TAG = "DealCustomerFragment"
        const val ARG_DEAL = "ARG_DEAL"

        fun newInstance(dealEntity: DealEntity): DealCustomerFragment {
            val fragment = DealCustomerFragment()
            val args = Bundle()
            // putSerializable requires DealEntity to be Serializable, and dealExtra later reads
            // the deal back under the same ARG_DEAL key.
            args.putSerializable(ARG_DEAL, dealEntity)
            fragment.arguments = args
            return fragment
        }
    }
}
