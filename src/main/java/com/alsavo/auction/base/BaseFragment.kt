/*
 * Base fragment for the auction screens: it runs dependency injection, inflates the subclass
 * layout, then calls initViews and initListeners once the view exists. One progress HUD and one
 * dialog are kept in fields. startLoading and most alert helpers do nothing while their field is
 * set, and every dismiss path resets it to null so the next one can appear. The navigation helpers
 * start child activities for result, each with its own request code. A DealEntity extension builds
 * QR text whose template depends on the hosting activity.
 */
package com.alsavo.auction.base

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.contractor.deal.DealContractorActivity
import com.alsavo.auction.view.contractor.offer.OfferContractorActivity
import com.alsavo.auction.view.contractor.profile.ContractorProfileActivity
import com.alsavo.auction.view.contractor.tender.TenderContractorActivity
import com.alsavo.auction.view.create.CreateOfferActivity
import com.alsavo.auction.view.create.CreateTenderActivity
import com.alsavo.auction.view.customer.CustomerActivity
import com.alsavo.auction.view.customer.account.PaymentsActivity
import com.alsavo.auction.view.customer.deal.DealCustomerActivity
import com.alsavo.auction.view.customer.offer.OfferCustomerActivity
import com.alsavo.auction.view.customer.tender.TenderCustomerActivity
import com.alsavo.auction.view.feedback.CreateReviewActivity
import com.alsavo.auction.view.qr.ReadQrActivity
import com.alsavo.auction.view.qr.ShowQrActivity
import com.alsavo.auth.logic.userdetail.activities.UserProfileActivity
import com.kaopiz.kprogresshud.KProgressHUD
import com.pawegio.kandroid.runDelayedOnUiThread
import moxy.MvpAppCompatFragment
import timber.log.Timber

abstract class BaseFragment : MvpAppCompatFragment(), BaseMvpView {
    /**
     * Non-null exactly while a HUD created by startLoading is on screen; stopLoading clears it.
     */
    private var hud: KProgressHUD? = null
    /**
     * The one dialog this fragment tracks, null when none is up; showDialog, alertApplyBid and the
     * lambda overload of alertDisconnected refuse to open another while it is set.
     */
    private var dialog: Dialog? = null

    /**
     * Layout resource inflated in onCreateView; every subclass must supply it.
     */
    abstract val layoutId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs before inflation, and so before onViewCreated reaches initViews and
        // initListeners.
        App.appComponent.inject(this)
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(layoutId, container, false)
    }

    /**
     * Swaps between the empty-state block clEmpty and the list rvItems and returns true for an
     * empty list so callers can stop early. requireView throws if called before the view exists or
     * after it is destroyed; a layout missing either id just skips that view.
     */
    fun catchAndProcessEmptyList(list: List<*>): Boolean {
        return if (list.isEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.clEmpty)?.visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvItems)?.visibility = View.GONE
            true
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clEmpty)?.visibility =
                View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvItems)?.visibility = View.VISIBLE
            false
        }
    }

    /**
     * Applies the shared item animator and a divider sized by divider_recycler_view; open so
     * subclasses can add more setup.
     */
    open fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.also {
            it.itemAnimator = ThemeHelper.RECYCLER_VIEW_ITEM_ANIMATOR
            ThemeHelper.setDividerToRecycleView(it, R.dimen.divider_recycler_view)
        }
    }

    fun gotoTenderCustomer(item: TenderEntity) {
        startActivityForResult(
            TenderCustomerActivity.getIntent(context!!, item),
            RequestCode.TENDER_CUSTOMER
        )
    }

    fun gotoTenderContractor(item: TenderEntity) {
        startActivityForResult(
            TenderContractorActivity.getIntent(context!!, item),
            RequestCode.TENDER_CUSTOMER
        )
    }

    fun gotoDealCustomer(item: DealEntity) {
        startActivityForResult(DealCustomerActivity.getIntent(context!!, item), RequestCode.DEAL_CUSTOMER)
    }

    fun gotoDealContractor(item: DealEntity) {
        startActivityForResult(
            DealContractorActivity.getIntent(context!!, item),
            RequestCode.DEAL_CONTRACTOR
        )
    }

    fun gotoProfile() {
        startActivityForResult(
            Intent(activity, UserProfileActivity::class.java),
            RequestCode.USER_PROFILE
        )
    }


    fun gotoPayments() {
        startActivityForResult(
            Intent(activity, PaymentsActivity::class.java),
            RequestCode.PAYMENTS
        )
    }


    /**
     * Returns without effect when detached (no context) or when a HUD already exists. Example: two
     * calls followed by one stopLoading leave nothing on screen, since the second call created
     * nothing.
     */
    override fun startLoading() {
        context ?: return

        if (hud != null) return

        hud = KProgressHUD.create(context!!)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel(getString(R.string.hud_please_wait))

        hud?.show()
    }

    override fun stopLoading() {
        hud?.dismiss()
        // Clearing the field lets the next startLoading build a fresh HUD.
        hud = null
    }

    override fun onStop() {
        super.onStop()
        // Hides the spinner when the fragment stops, so work still running must call startLoading
        // again to show it.
        stopLoading()
    }

    open fun onThrowable(throwable: Throwable) {
        // Default only logs; subclasses override to react in the UI.
        Timber.e(throwable)
    }

    /**
     * The alerts' dismiss listeners also call this; once the field is null a further call does
     * nothing.
     */
    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * If a dialog is already tracked the new one is dropped and never shown; a null argument
     * leaves the field null.
     */
    fun showDialog(newDialog: Dialog?) {
        if (dialog != null) return

        dialog = newDialog
        dialog?.show()
    }

    fun isDialogShowed() = dialog != null

    /**
     * Builds and assigns the field directly instead of using showDialog. Repeat waits 1000 ms on
     * the UI thread before running unit, and the button's default dismiss lets the listener clear
     * the field. Not cancelable, so back and outside taps cannot close it.
     */
    override fun alertDisconnected(unit: () -> Unit) {
        if (dialog != null) return

        dialog = AlertDialog.Builder(context!!)
            .setMessage(getString(R.string.ad_failed_to_get_data))
            .setPositiveButton(getString(R.string.ad_repeat)) { _, _ ->
                runDelayedOnUiThread(1000L, unit)
            }
            .setNegativeButton(getString(R.string.ad_cancel)) { _, _ ->
                dismissDialog()
            }
            .setOnDismissListener {
                dialog = null
            }
            .setCancelable(false)
            .create()
        dialog?.show()
    }

    /**
     * Same retry dialog with the given text, but routed through showDialog, so it is discarded
     * while another dialog is tracked.
     */
    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        val alertDialog = AlertDialog.Builder(context!!)
            .setMessage(msg)
            .setPositiveButton(getString(R.string.ad_repeat)) { _, _ ->
                runDelayedOnUiThread(1000L, unit)
            }
            .setNegativeButton(getString(R.string.ad_cancel)) { _, _ ->
                dismissDialog()
            }
            .setOnDismissListener {
                dismissDialog()
            }
            .setCancelable(false)
            .create()

        showDialog(alertDialog)
    }

    /**
     * As above, with the message resolved from a string resource id.
     */
    override fun alertDisconnected(messageId: Int, unit: () -> Unit) {
        val alertDialog = AlertDialog.Builder(context!!)
            .setMessage(getString(messageId))
            .setPositiveButton(getString(R.string.ad_repeat)) { _, _ ->
                runDelayedOnUiThread(1000L, unit)
            }
            .setNegativeButton(getString(R.string.ad_cancel)) { _, _ ->
                dismissDialog()
            }
            .setOnDismissListener {
                dismissDialog()
            }
            .setCancelable(false)
            .create()

        showDialog(alertDialog)
    }

    /**
     * OK runs unit at once, with no delay unlike the retry alerts. This dialog is cancelable, so
     * back or an outside tap also closes it and the listener clears the field.
     */
    fun alertYesNo(msg: String, unit: () -> Unit) {
        val alertDialog = AlertDialog.Builder(context!!)
            .setMessage(msg)
            .setPositiveButton(getString(R.string.ad_ok)) { _, _ ->
                unit()
            }
            .setNegativeButton(getString(R.string.ad_cancel)) { _, _ ->
                dismissDialog()
            }
            .setOnDismissListener {
                dismissDialog()
            }
            .create()

        showDialog(alertDialog)
    }

    /**
     * Plain message with a single OK button; discarded if another dialog is tracked.
     */
    fun alert(msg: String) {
        val alertDialog = AlertDialog.Builder(context!!)
            .setMessage(msg)
            .setPositiveButton(getString(R.string.ad_ok)) { _, _ ->
                dismissDialog()
            }
            .setOnDismissListener {
                dismissDialog()
            }
            .create()

        showDialog(alertDialog)
    }

    /**
     * Same buttons as alertYesNo but not cancelable, so the user must choose OK or Cancel.
     */
    override fun alertRemove(msg: String, unit: () -> Unit) {
        val alertDialog = AlertDialog.Builder(context!!)
            .setMessage(msg)
            .setPositiveButton(getString(R.string.ad_ok)) { _, _ ->
                unit()
            }
            .setNegativeButton(getString(R.string.ad_cancel)) { _, _ ->
                dismissDialog()
            }
            .setOnDismissListener {
                dismissDialog()
            }
            .setCancelable(false)
            .create()

        showDialog(alertDialog)
    }

    /**
     * Вывод диалога с подтверждением ставки
     * @param unit выполняемая функция
     */
    fun alertApplyBid(unit: () -> Unit) {
        // Like the first alertDisconnected, it checks and assigns the field itself rather than
        // going through showDialog.
        if (dialog != null) return

        dialog = AlertDialog.Builder(context!!)
            .setTitle(getString(R.string.ad_accept_rate))
            .setMessage(getString(R.string.ad_confirm_accept_rate))
            .setNegativeButton(getString(R.string.no)) { _, _ ->
                dialog?.dismiss()
            }
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                unit()
            }
            .setOnDismissListener {
                // Only this listener resets the field; the No button merely dismisses.
                dialog = null
            }
            .setCancelable(false)
            .create()
        dialog?.show()
    }

    override fun argLoad() {

    }

    override fun initViews() {

    }

    override fun initListeners() {

    }

    /**
     * initViews runs before initListeners so listeners attach to views that are already set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
    }

    fun sendQr() {
        // The scan result comes back to this fragment under SEND_QR.
        startActivityForResult(ReadQrActivity.getIntent(context!!), RequestCode.SEND_QR)
    }

    fun showQr(dealEntity: DealEntity) {
        // Returns when detached; the text comes from _getQrBody, which depends on the host
        // activity.
        activity ?: return
        val qrBody = dealEntity._getQrBody(activity!!)
        startActivityForResult(ShowQrActivity.getIntent(context!!, qrBody), RequestCode.SHOW_QR)
    }

    fun showQrByAlert(dealEntity: DealEntity) {
        activity ?: return
        // Shows the same QR text in a plain alert instead of a separate screen.
        alert(dealEntity._getQrBody(activity!!))
    }

    fun gotoOfferCustomer(offerEntity: OfferEntity) {
        startActivityForResult(
            OfferCustomerActivity.getIntent(context!!, offerEntity),
            RequestCode.OFFER_CUSTOMER
        )
    }

    fun gotoOfferContractor(offerEntity: OfferEntity) {
        startActivityForResult(
            OfferContractorActivity.getIntent(context!!, offerEntity),
            RequestCode.OFFER_CONTRACTOR
        )
    }

    fun gotoContractorProfile(userId: Int) {
        startActivityForResult(
            ContractorProfileActivity.getIntent(context!!, userId),
            RequestCode.CONTRACTOR_PROFILE
        )

    }

    fun gotoCreateReview(dealId: Int) {
        startActivityForResult(
            CreateReviewActivity.getIntent(context!!, dealId),
            RequestCode.CREATE_REVIEW
        )
    }


    /**
     * Builds the dialog but neither shows nor tracks it, so isDialogShowed and showDialog do not
     * see it unless the caller passes it to showDialog. No does nothing beyond the default
     * dismiss. activity!! throws when detached.
     */
    fun getAlertDialog(title: Int, message: Int, onClickListener: DialogInterface.OnClickListener)
            : AlertDialog {
        val alertDialog = AlertDialog.Builder(activity!!)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                R.string.action_yes,
                onClickListener
            )
            .setNegativeButton(
                R.string.action_no
            ) { _, _ -> }
            .setOnDismissListener {
            }
            .create()
        return alertDialog
    }

    fun gotoCreateTender() {
        startActivityForResult(CreateTenderActivity.getIntent(context!!), RequestCode.CREATE_TENDER)
    }

    fun gotoCreateOffer() {
        startActivityForResult(CreateOfferActivity.getIntent(context!!), RequestCode.CREATE_OFFER)
    }

    fun gotoCopyTender(tenderEntity: TenderEntity) {
        // A separate COPY_TENDER code lets the result be told apart from CREATE_TENDER.
        startActivityForResult(
            CreateTenderActivity.getCopyIntent(context!!, tenderEntity),
            RequestCode.COPY_TENDER
        )
    }

    /**
     * A separate COPY_OFFER code lets the result be told apart from CREATE_OFFER.
     */
    fun gotoCopyOffer(offerEntity: OfferEntity) {
        startActivityForResult(
            CreateOfferActivity.getCopyIntent(context!!, offerEntity),
            RequestCode.COPY_OFFER
        )
    }

    /**
     * Input dialog built from alert_write_code, with OK and Cancel buttons inside the layout.
     */
    fun alertWriteCode() {
        val alertDialog = AlertDialog.Builder(context!!)
            .setView(R.layout.alert_write_code)
            .setOnDismissListener {
                dismissDialog()
            }
            .setCancelable(false)
            .create()

        // Must come before the lookups below: an AlertDialog installs its content view only when
        // shown. If showDialog drops it because another dialog is tracked, the lookups return null
        // and no button is wired.
        showDialog(alertDialog)
        alertDialog.findViewById<Button>(R.id.btnOk)?.setOnClickListener {
            // The field is read before dismissing; empty input still reaches onCode as an empty
            // string.
            val text = alertDialog.findViewById<EditText>(R.id.etCode)
            dismissDialog()
            text?.text?.toString()?.let { code -> onCode(code) }
        }
        alertDialog.findViewById<Button>(R.id.btnCancel)
            ?.setOnClickListener {
                dismissDialog()
            }
    }

    /**
     * Default shows the code in a toast; subclasses override to use it.
     */
    open fun onCode(string: String) {
        toast(string)
    }

    fun gotoShare() {
        // Plain-text share intent whose subject is the app name.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            val shareText = getString(R.string.action_share)
            putExtra(
                Intent.EXTRA_TEXT, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(shareText, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(shareText)
                }
            )
        }
        // The chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(intent, getString(R.string.t_share)))
    }
}

/**
 * Inside CustomerActivity or DealCustomerActivity it uses qr_customer_body with the customer id.
 * Every other activity, DealContractorActivity included, gets qr_contractor_body with the
 * contractor id. The deal's type and id fill the first two slots; the party id goes through toInt,
 * and a null id passes null.
 */
fun DealEntity._getQrBody(activity: FragmentActivity) =
    if (activity is CustomerActivity)
        activity.getString(R.string.qr_customer_body, type, id, customer.id?.toInt())
    else if (activity is DealCustomerActivity)
        activity.getString(R.string.qr_customer_body, type, id, customer.id?.toInt())
    else if (activity is DealContractorActivity)
        activity.getString(R.string.qr_contractor_body, type, id, contractor.id?.toInt())
    else activity.getString(R.string.qr_contractor_body, type, id, contractor.id?.toInt())
