/*
 * Shows a form for making a bid on the tender passed in the launching intent, with a comment field
 * offered only while the tender has no bid of its own. The tender is read lazily from the extra,
 * handed to the presenter in argLoad, and the Save button checks the price text before the
 * presenter sends it. Pressing back asks for confirmation and then finishes with RESULT_CANCELED.
 */
package com.alsavo.auction.view.contractor.tender

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils._setVisibility
import com.google.android.material.textfield.TextInputEditText
import moxy.presenter.InjectPresenter

class CreateBidActivity: BaseActivity(), CreateBidActivityView, BaseAdapter.OnLocationFilterClickListener {
    override val layoutId = R.layout.activity_create_bid

    @InjectPresenter lateinit var presenter: CreateBidActivityPresenter

    /**
     * The cast throws if the extra is missing or is not a TenderEntity, so the activity has to be
     * started with the intent from getIntent.
     */
    private val tenderArg by lazy { intent.getSerializableExtra(ARG_TENDER_ENTITY) as TenderEntity }

    companion object{
        const val ARG_TENDER_ENTITY = "ARG_TENDER_ENTITY"
        fun getIntent(context: Context,tenderEntity: TenderEntity): Intent = Intent(context,CreateBidActivity::class.java).putExtra(
            ARG_TENDER_ENTITY,tenderEntity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar(findViewById(R.id.toolbar))
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Button>(R.id.btnSave).setOnClickListener { onSave() }
        // A comment can only be entered when no bid has been made yet
        val visibility = if (tenderArg.myBid == null) View.VISIBLE else View.GONE
        arrayListOf<TextView>(findViewById(R.id.tvCommentLabel),findViewById(R.id.tietComment)).apply {
            _setVisibility(this,visibility)
        }
    }

    /**
     * Validation runs first; the price is then parsed again, and if parsing yields null nothing is
     * sent. The comment is read even when its field is hidden, so an empty field gives an empty
     * string.
     */
    private fun onSave(){
        when {
            catchIfNotCorrect() -> return
            else -> {
                val comment = findViewById<TextInputEditText>(R.id.tietComment)?.text.toString()
                // For example, "12.5" becomes 12.5f and goes to saveBid together with the comment.
                findViewById<TextInputEditText>(R.id.tietBid)?.text.toString().toFloatOrNull()?.let {
                    presenter.saveBid(
                            it,
                            comment
                    )
                }
            }
        }
    }

    override fun argLoad() {
        super.argLoad()
        presenter.load(tenderArg)
    }

    /**
     * Returns true and blocks saving when the bid text is not a valid float, for example "" or
     * "1,5", after a toast and moving focus to the bid field.
     */
    private fun catchIfNotCorrect(): Boolean {
        return when {
            findViewById<TextInputEditText>(R.id.tietBid)?.text.toString().toFloatOrNull() == null -> {
                toast(getString(R.string.toast_no_bid_set))
                findViewById<TextInputEditText>(R.id.tietBid).requestFocus()
                true
            }
            else -> false
        }
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        supportActionBar?.title = getString(R.string.ab_make_bid)
    }

    /**
     * The default back handling is never called, so the screen closes only through the dialog's
     * button, which sets RESULT_CANCELED before finishing.
     */
    override fun onBackPressed() {
        getAlertDialog(R.string.empty,R.string.msg_closing_apply, DialogInterface.OnClickListener { p0, p1 ->
            setResult(RESULT_CANCELED)
            finish()
        }).show()
    }
}
