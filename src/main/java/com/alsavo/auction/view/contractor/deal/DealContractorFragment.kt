/*
 * Displays one deal: a status icon, the price, the customer's profile, status text, and buttons to
 * cancel, review, or show and send QR codes. newInstance puts the DealEntity into the fragment
 * arguments. argLoad passes it to the presenter, which drives the screen through the
 * DealContractorFragmentView callbacks: showDeal, the show and hide methods for buttons, and the
 * show and hide methods for labels. A QR body can come from the scanner's activity result or from
 * onCode. Both routes end in presenter.processQrBody. Cancelling needs a dialog confirmation
 * before presenter.cancel runs.
 */
package com.alsavo.auction.view.contractor.deal

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.data.model.entity.DealStatus
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.helper._setLegalForm
import com.alsavo.auction.utils.helper._setPrice
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auth.data.model.UserEntity

import kotlinx.android.synthetic.main.fragment_contractor_deal.*

import moxy.presenter.InjectPresenter

class DealContractorFragment : BaseFragment(), DealContractorFragmentView {

    override val layoutId: Int = R.layout.fragment_contractor_deal

    @InjectPresenter
    lateinit var presenter: DealContractorFragmentPresenter

    /**
     * The deal is read from the arguments once, on first access. If the fragment was not built
     * through newInstance, the !! throws. A wrong value type fails the cast.
     */
    private val dealExtra: DealEntity by lazy {
        arguments!!.getSerializable(ARG_DEAL) as DealEntity
    }


    override fun argLoad() {
        super.argLoad()
        // super.argLoad runs first. Then the deal from the arguments is handed to the presenter,
        // which decides what the view shows.
        presenter.load(dealExtra)
    }

    /**
     * The icon and tint start as the confirmed icon with a red tint. CONFIRMED turns the tint
     * green, and COMPLETED uses the completed color. Any other status switches to the canceled
     * icon but keeps the default red tint. For example, a status that maps to neither case shows a
     * red canceled icon.
     */
    fun setStatus(context: Context, dealEntity: DealEntity) {
        var icRes = R.drawable.ic_confirmed_black_24dp
        var colorTintRes = R.color.colorRed
        when (DealEntity.Status.getStatus(dealEntity.status)) {
            DealEntity.Status.CONFIRMED -> {
                icRes = R.drawable.ic_confirmed_black_24dp
                colorTintRes = R.color.colorGreen
            }

            DealEntity.Status.COMPLETED -> {
                icRes = R.drawable.ic_confirmed_black_24dp
                colorTintRes = R.color.colorCompleted
            }

            else -> icRes = R.drawable.ic_canceled_black_24dp
        }

        ivStatus.setImageDrawable(ContextCompat.getDrawable(context, icRes))
        // SRC_ATOP tints only the drawable's visible pixels, so the icon's shape is kept.
        ivStatus.drawable.setColorFilter(
            ContextCompat.getColor(context, colorTintRes), PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun showBtnReview() {
        btnReview.visibility = View.VISIBLE
    }

    override fun initListeners() {

        btnCancel.setOnClickListener {
            // The cancel request is only sent after the user accepts the dialog. It is skipped if
            // the fragment is no longer attached to an activity by then.
            getAlertDialog(R.string.empty, R.string.msg_closing_apply,
                DialogInterface.OnClickListener { _, _ ->
                    activity?.run {
                        presenter.cancel(DealStatus.CANCELED_BY_CONTRACTOR)
                    }
                }).show()
        }

        btnShowQr.setOnClickListener {
            showQr(dealExtra)
        }
        btnShowQr2.setOnClickListener {
            showQrByAlert(dealExtra)
        }
        btnSendQr.setOnClickListener {
            sendQr()
        }
        btnSendQr2.setOnClickListener {
            alertWriteCode()
        }

    }

    override fun showDeal(dealEntity: DealEntity) {
        // This throws if showDeal is called while the fragment is detached.
        val context = context!!
        setStatus(context, dealEntity)

        tvPrice._setPrice(dealEntity.price)

        showProfile(dealEntity.customer)

        btnReview.setOnClickListener {  gotoCreateReview(dealEntity.id) }

        var status = ""
        var statusDetail = ""

        // Only a confirmed deal sets both lines, with wording chosen by type_2. A null type leaves
        // both lines empty. The other known statuses set only the main line. Unlisted statuses
        // leave both blank, and because both are assigned below, any earlier text is cleared.
        if (dealEntity.status_2 == DealStatus.CONFIRMED) {
            when (dealEntity.type_2) {
                DealEntity.Type.TENDER -> {
                    status = getString(R.string.tv_customer_accepted_your_bid)
                    statusDetail = getString(R.string.tv_contact_the_customer)
                }
                DealEntity.Type.OFFER -> {
                    status = getString(R.string.tv_accepted_hot_proposal_contractor)
                    statusDetail = getString(R.string.tv_contact_the_contractor)
                }
                null -> {}
            }
        } else when (dealEntity.status_2) {
            DealStatus.COMPLETED -> status = getString(R.string.tv_deal_was_completed)
            DealStatus.CANCELED_BY_TIMEOUT -> status = getString(R.string.tv_deal_was_canceled)
            DealStatus.CANCELED_BY_CONTRACTOR -> status =
                getString(R.string.tv_deal_was_canceled_contractor)
            DealStatus.CANCELED_BY_CUSTOMER -> status =
                getString(R.string.tv_deal_was_canceled_customer)
            else -> {}
        }


        tvStatus.text = status
        tvStatusDetail.text = statusDetail

    }

    private fun showProfile(user: UserEntity) {
        // If the fragment is detached, this returns early and the previous profile values stay on
        // screen.
        val context = context ?: return
        tvName.text = user.fullName
        tvEmail.text = user.email
        tvPhone.text = user.phone

        tvLegalForm._setLegalForm(user)

        // The default request options from ThemeHelper apply to this load, including when the
        // picture is missing or fails.
        Glide.with(context)
            .applyDefaultRequestOptions(ThemeHelper.glideUserDefaultRequestOptions)
            .load(user.picture)
            .into(civUser)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. A scanner result without the body extra shows
        // an error toast. Any other request code finishes the screen as a success.
        if (resultCode == RESULT_OK)
            when (requestCode) {
                // result of the QR code scanner
                RequestCode.SEND_QR -> {
                    data?.getStringExtra("EXTRA_QR_BODY")?.let { body ->
                        presenter.processQrBody(body)
                    } ?: toast(R.string.toast_error_read_qr_body)
                }
                else -> finishWithSuccess()
            }
    }

    override fun onCode(body: String) {
        super.onCode(body)
        // This sends the body down the same presenter path as a scanned QR result.
        presenter.processQrBody(body)
    }

    override fun showBtnFeedback() {
        btnReview.visibility = View.VISIBLE
    }

    /**
     * This shows the five deal actions. The review button is left unchanged.
     */
    override fun showBtnConfirmed() {
        btnCancel.visibility = View.VISIBLE
        btnShowQr.visibility = View.VISIBLE
        btnShowQr2.visibility = View.VISIBLE
        btnSendQr.visibility = View.VISIBLE
        btnSendQr2.visibility = View.VISIBLE
    }

    /**
     * All six buttons are hidden, including the review button.
     */
    override fun hideAllBtns() {
        btnCancel.visibility = View.GONE
        btnShowQr.visibility = View.GONE
        btnShowQr2.visibility = View.GONE
        btnSendQr.visibility = View.GONE
        btnSendQr2.visibility = View.GONE
        btnReview.visibility = View.GONE
    }

    /**
     * Only the contact fields are hidden. The legal form and the picture stay visible.
     */
    override fun hideAllLabels() {
        tvName.visibility = View.GONE
        tvEmail.visibility = View.GONE
        tvPhone.visibility = View.GONE
    }

    override fun showConfirmedLabels() {
        tvName.visibility = View.VISIBLE
        tvEmail.visibility = View.VISIBLE
        tvPhone.visibility = View.VISIBLE
    }

    companion object {

        const val TAG = "DealContractorFragment"
        const val ARG_DEAL = "ARG_DEAL"

        /**
         * This is the way to supply ARG_DEAL, which dealExtra needs before the presenter can load.
         */
        fun newInstance(dealEntity: DealEntity): DealContractorFragment {
            val fragment = DealContractorFragment()
            val args = Bundle()
            args.putSerializable(ARG_DEAL, dealEntity)
            fragment.arguments = args

            return fragment
        }
    }
}
