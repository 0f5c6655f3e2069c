/*
 * Shows a QR content string by hosting a QrFragment under a toolbar titled from resources. Callers
 * build the launch intent with getIntent, and onCreate reads that extra and adds the fragment.
 */
package com.alsavo.auction.view.qr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.utils.Navigator
import moxy.presenter.InjectPresenter

class ShowQrActivity : BaseActivity(), ShowQrActivityView {

    companion object {

        fun getIntent(context: Context, qrContent: String): Intent {
            val intent = Intent(context, ShowQrActivity::class.java)
            intent.putExtra(EXTRA_QR_BODY, qrContent)
            return intent
        }

        const val EXTRA_QR_BODY = "EXTRA_QR_BODY"
    }

    @InjectPresenter
    lateinit var presenter: ShowQrActivityPresenter
    /**
     * This throws if the extra is missing, so the activity must be started with an intent carrying
     * EXTRA_QR_BODY, as getIntent builds.
     */
    private val qrContent by lazy { intent.getStringExtra(EXTRA_QR_BODY)!! }

    override val layoutId: Int = R.layout.activity_qr

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        initToolbar(toolbar)
        // On recreation the fragment manager restores the earlier fragment, so only the first
        // creation adds one.
        if (savedInstanceState == null) setQrFragment(qrContent)
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        title = getString(R.string.show_qr)
    }

    private fun setQrFragment(s: String) {
        Navigator.addFragment(this, R.id.flContainer, QrFragment.newInstance(s))
    }
}
