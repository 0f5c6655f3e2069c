/*
 * Collects a rating of the counterparty in one deal. The deal id comes in as an intent extra, and
 * the presenter is injected into its field by Moxy. When save is pressed, three star ratings and a
 * comment are read from the layout. They are sent to the presenter only if each rating is nonzero.
 */
package com.alsavo.auction.view.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auth.utils.ActionUtils
import kotlinx.android.synthetic.main.activity_create_review.*
import moxy.presenter.InjectPresenter

class CreateReviewActivity : BaseActivity(), CreateFeedbackActivityView {
    companion object {
        val ARG_DEAL_ID = "ARG_DEAL_ID"
        /**
         * Builds the intent this screen expects; without the extra, argDealId falls back to 0.
         */
        fun getIntent(context: Context, dealId: Int) =
            Intent(context, CreateReviewActivity::class.java).apply {
                putExtra(ARG_DEAL_ID, dealId)
            }
    }

    override val layoutId = R.layout.activity_create_review
    @InjectPresenter
    lateinit var presenter: CreateFeedbackActivityPresenter
    /**
     * Lazy, so the intent is read on first use; a missing extra yields 0, which is then sent as
     * bidId.
     */
    private val argDealId by lazy { intent.getIntExtra(ARG_DEAL_ID, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(toolbar)
        setSupportActionBar(toolbar)
        // A tap anywhere on the root layout hides the soft keyboard.
        clRoot.setOnClickListener { ActionUtils.hideKeyboard(this, it) }
    }

    private fun onSave() {
        // Stops at the first failed check; the toast and focus change were already done in
        // catchIfNotCorrect.
        if (catchIfNotCorrect()) return

        // Ratings are floats and toInt truncates, so a rating of 3.5 is sent as 3.
        val qualityOfWork = srbQualityOfWork.rating.toInt()
        val courtesy = srbCourtesy.rating.toInt()
        val punctuality = srbPunctuality.rating.toInt()
        val comment = tietComment.text.toString()

        presenter.saveReview(
            bidId = argDealId,
            qualityOfWork = qualityOfWork,
            courtesy = courtesy,
            punctuality = punctuality,
            comment = comment
        )
    }

    /**
     * Returns true when input is invalid. Checks run in the order quality, courtesy, punctuality,
     * and only the first rating still at 0.0f is reported and focused.
     */
    private fun catchIfNotCorrect(): Boolean {
        if (srbQualityOfWork.rating == 0.0f) {
            toast(getString(R.string.toast_no_performance_assessment_set))
            srbQualityOfWork.requestFocus()
            return true
        }
        if (srbCourtesy.rating == 0.0f) {
            toast(getString(R.string.toast_no_courtesy_rating_set))
            srbCourtesy.requestFocus()
            return true
        }
        if (srbPunctuality.rating == 0.0f) {
            toast(getString(R.string.toast_no_punctuality_assessment_set))
            srbPunctuality.requestFocus()
            return true
        }
        return false
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        supportActionBar?.title = getString(R.string.ab_rate_counterparty)
    }

    override fun initListeners() {
        // The save listener is attached here rather than in onCreate.
        btnSave.setOnClickListener {
            onSave()
        }
    }
}
