/*
 * Shows a contractor's bid, deal and review statistics with avatar, name and legal form, and lets
 * the contractor change legal form or send documents for verification. The profile travels as a
 * serialized argument, is read lazily in argLoad and handed to the presenter, which calls back
 * show, allowChangeLegalForm and allowVerify. Verification runs as a chain: a yes/no confirmation,
 * a camera and storage permission request, the image picker, then onActivityResult passes the
 * picked file path to the presenter. Legal form changes go through a radio dialog whose choice
 * reaches the presenter as a fixed string code.
 */
package com.alsavo.auction.view.contractor.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.utils.helper._setFeedback
import com.alsavo.auction.utils.helper._setLegalForm
import com.github.dhaval2404.imagepicker.ImagePicker
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback
import kotlinx.android.synthetic.main.fragment_contractor_profile_statistics.view.*
import moxy.presenter.InjectPresenter

class ContractorStatisticsFragment : BaseFragment(), ContractorStatisticsFragmentView {

    @InjectPresenter
    lateinit var presenter: ContractorStatisticsFragmentPresenter

    override val layoutId: Int = R.layout.fragment_contractor_profile_statistics

    companion object {
        const val TAG = "ContractorStatisticsFragment"
        /**
         * Bundle key shared by newInstance, which writes the profile, and the lazy reader, which
         * reads it back.
         */
        const val ARG_PROFILE_ENTITY = "ARG_PROFILE_ENTITY"


        /**
         * Create the fragment only through here: argLoad reads the profile with requireArguments,
         * which throws if no bundle was set, and the cast fails if the key holds anything but a
         * ContractorProfileEntity.
         */
        fun newInstance(contractorProfileEntity: ContractorProfileEntity): ContractorStatisticsFragment {
            val fragment = ContractorStatisticsFragment()

            val bundle = Bundle()
            bundle.putSerializable(ARG_PROFILE_ENTITY, contractorProfileEntity)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Deserialized once, on first access, so later reads reuse the same object.
     */
    private val argContractorProfileEntity by lazy {
        requireArguments().getSerializable(ARG_PROFILE_ENTITY) as ContractorProfileEntity
    }

    override fun argLoad() {
        super.argLoad()
        presenter.load(argContractorProfileEntity)
    }

    /**
     * Fills the views only when the fragment has a context and the profile carries bid statistics;
     * if either is null nothing is updated, not even the name, photo or legal form.
     */
    override fun show(contractorProfile: ContractorProfileEntity) {
        context?.let { context ->
            contractorProfile.bidsStatisticEnity?.let { bidsStatisticEnity ->
                requireView().tvBidsMade.text = bidsStatisticEnity.bidsMade.toString()
                requireView().tvBidsAccepted.text = bidsStatisticEnity.bidsAccepted.toString()
                requireView().tvDealsCompleted.text = bidsStatisticEnity.completed._toNumber()
                requireView().tvDealsCanceledByContractor.text =
                    bidsStatisticEnity.canceledByContractor._toNumber()
                requireView().tvCustomerReviews.text = contractorProfile.reviewsCount.toString()
                requireView().tvWithComments.text =
                    contractorProfile.reviewsWithCommentCount.toString()
                requireView().srbQualityOfWork.rating = contractorProfile.qualityOfWork
                requireView().srbCourtesy.rating = contractorProfile.courtesy
                requireView().srbPunctuality.rating = contractorProfile.punctuality

                // Glide is tied to the fragment's context here and uses the theme's default
                // request options for the avatar.
                Glide.with(context)
                    .applyDefaultRequestOptions(ThemeHelper.glideDefaultRequestOptions)
                    .load(contractorProfile.picture)
                    .into(requireView().civUser)

                requireView().tvName.text = contractorProfile.fullName
                requireView().tvLegalForm.let {
                    it._setLegalForm(contractorProfile)
                }

                requireView().srbFeedback._setFeedback(contractorProfile)
            }
        }
    }

    /**
     * Requests camera and storage read access together; the granted callback opens the picker and
     * the denied callback shows a toast. Nothing happens when the fragment has no activity.
     */
    internal fun onSendDocuments() {
        activity?.let {
            AskPermission.Builder(it)
                .setPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .setCallback(object : PermissionCallback {
                    override fun onPermissionsGranted(requestCode: Int) {
                        showPickPhotoView()
                    }

                    override fun onPermissionsDenied(requestCode: Int) {
                        toast(R.string.msg_need_granded_camera_and_write_external_storage)
                    }
                })
                .request(RequestCode.PERMISSION_LOCATION)
        }
    }

    /**
     * The picker is started from this fragment, so its result comes back through onActivityResult
     * below.
     */
    private fun showPickPhotoView() {
        ImagePicker.with(this)
            .compress(1024)            //Final image size will be less than 1 MB(Optional)
            .maxResultSize(512, 512)    //Final image resolution will be less than 512 x 512(Optional)
            .start()
    }

    /**
     * The request code is not checked; on RESULT_OK with a path, that single file goes to the
     * presenter as a one-item list and a success toast follows. A cancelled pick or a null path
     * does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            ImagePicker.getFilePath(data)?.let { filePath ->
                presenter.addPhotos(paths = arrayListOf(filePath))
                toast(R.string.toast_document_successful_attached)
            }
        }
    }

    /**
     * Reveals the change button and wires it to the legal form dialog; the presenter decides when
     * to call this.
     */
    override fun allowChangeLegalForm() {
        requireView().btnChangeForm.visibility = View.VISIBLE
        requireView().btnChangeForm.setOnClickListener { alertChangeLegalForm() }
    }

    private fun alertChangeLegalForm() {
        // Not cancelable, so back press or an outside tap won't close it; only the Ok and Cancel
        // handlers call dismissDialog.
        val dialog = AlertDialog.Builder(requireContext())
            .setView(R.layout.alert_change_legal_form)
            .setCancelable(false)
            .create()

        showDialog(dialog)

        // The buttons are looked up after showDialog, since an AlertDialog's custom layout views
        // can only be found once it is shown.
        dialog.findViewById<Button>(R.id.btnOk)?.let {
            it.setOnClickListener {
                // Maps the checked radio button to a legal form code. No selection (id -1) or an
                // unknown id falls to "private_person", and a missing RadioGroup yields null,
                // which the elvis below turns into the same default. For example, checking
                // rbLimitedLiabilityCompany sends "limited_liability_company".
                dialog.findViewById<RadioGroup>(R.id.rgLegalForm)?.let { rg ->
                    when (rg.checkedRadioButtonId) {
                        R.id.rbPrivatePerson ->
                            "private_person"
                        R.id.rbIndividualEntrepreneur ->
                            "individual_entrepreneur"
                        R.id.rbLimitedLiabilityCompany ->
                            "limited_liability_company"
                        else ->
                            "private_person"
                    }
                }.let {
                    it ?: "private_person"
                }.run {
                    // The dialog is dismissed before the presenter call, which receives the chosen
                    // code as the receiver this.
                    dismissDialog()
                    presenter.changeLegalForm(legalForm = this)
                }
            }
        }

        // If the layout lacks this id the lookup returns null and Cancel gets no listener.
        dialog.findViewById<Button>(com.alsavo.auction.R.id.btnCancel)?.let {
            it.setOnClickListener {
                dismissDialog()
            }
        }
    }

    /**
     * Shows the verify button; tapping it opens a yes/no alert with the sent-documents hint, and
     * the lambda given to alertYesNo starts the permission and picker chain.
     */
    override fun allowVerify() {
        requireView().btnVerify.visibility = View.VISIBLE

        requireView().btnVerify.setOnClickListener {
            getString(R.string.hint_sent_docs).let {
                alertYesNo(msg = it) {
                    onSendDocuments()
                }
            }
        }
    }
}
