/*
 * Scans a QR code with the back camera and returns its text to the caller. onCreate configures the
 * reader. Each onResume asks for the camera permission again; if it is granted, the reader is
 * configured again and the camera starts, and if it is denied, a toast is shown and the activity
 * closes. onPause stops the camera. The first decoded code is put into EXTRA_QR_BODY with
 * RESULT_OK, and the activity finishes.
 */
package com.alsavo.auction.view.qr

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseActivity
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback
import kotlinx.android.synthetic.main.activity_read_qr.*
import moxy.presenter.InjectPresenter

class ReadQrActivity : BaseActivity(), ReadQrActivityView, QRCodeReaderView.OnQRCodeReadListener {

    companion object {
        const val EXTRA_QR_BODY = "EXTRA_QR_BODY"

        fun getIntent(context: Context): Intent {
            return Intent(context, ReadQrActivity::class.java)
        }
    }

    @InjectPresenter
    lateinit var presenter: ReadQrActivityPresenter

    override val layoutId: Int = R.layout.activity_read_qr

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initQrReader()
    }

    private fun initQrReader() {
        // Refocuses every 2000 milliseconds and turns on the torch, so scanning works in low
        // light.
        qrReader.setAutofocusInterval(2000L)
        qrReader.setOnQRCodeReadListener(this)
        qrReader.setBackCamera()
        qrReader.setQRDecodingEnabled(true)
        qrReader.setTorchEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        AskPermission.Builder(this)
            .setPermissions(Manifest.permission.CAMERA)
            .setCallback(object : PermissionCallback {
                override fun onPermissionsGranted(requestCode: Int) {
                    // The reader is configured again before each camera start, because this
                    // callback can run on every resume.
                    initQrReader()
                    qrReader.startCamera()
                }

                override fun onPermissionsDenied(requestCode: Int) {
                    toast(R.string.msg_need_granded_camera)
                    finishActivity()
                }

            })
            .request(1)
    }

    override fun onPause() {
        super.onPause()
        qrReader.stopCamera()
    }

    /**
     * Only the decoded text is returned; the corner points are ignored.
     */
    override fun onQRCodeRead(text: String, points: Array<PointF>) {
        val intent = Intent()
        intent.putExtra(EXTRA_QR_BODY, text)
        setResult(Activity.RESULT_OK, intent)
        finishActivity()
    }
}
