/*
 * Shows a QR code for the string it receives at creation. newInstance stores that string in the
 * fragment arguments. The lazy qrContent reads it back on first use, and showQr encodes it to a
 * bitmap and loads it into ivQr through Glide with the theme's options.
 */
package com.alsavo.auction.view.qr

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.utils.helper.QrHelper
import com.alsavo.auction.utils.helper.ThemeHelper
import kotlinx.android.synthetic.main.fragment_qr.*
import moxy.presenter.InjectPresenter

class QrFragment : BaseFragment(), ShowQrFragmentView {

    companion object {
        const val TAG = "QrFragment"
        private const val ARG_QR_CONTENT = "ARG_QR_CONTENT"

        fun newInstance(qrContent: String): QrFragment {
            val fragment = QrFragment()
            val arguments = Bundle()
            arguments.putString(ARG_QR_CONTENT, qrContent)
            fragment.arguments = arguments
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: ShowQrFragmentPresenter

    override val layoutId: Int = R.layout.fragment_qr

    /**
     * Both non-null assertions throw if the fragment was not built through newInstance, because
     * the argument would be missing.
     */
    private val qrContent: String by lazy {
        arguments!!.getString(ARG_QR_CONTENT)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here rather than earlier because ivQr only exists once the view has been created.
        showQr()
    }

    fun showQr() {
        Glide.with(context!!)
                .load(QrHelper.encodeAsBitmap(qrContent))
                .apply(ThemeHelper.getGliderOptions())
                .into(ivQr)
    }


}
