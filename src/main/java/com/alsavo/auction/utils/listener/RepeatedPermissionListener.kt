/*
 * Dexter single-permission listener that runs the success callback once the permission is granted
 * and shows an alert with the caller's message once it is denied. When Dexter asks for a
 * rationale, it lets the request continue without explaining anything first.
 */
package com.alsavo.auction.utils.listener

import android.content.Context
import com.alsavo.auction.R
import com.alsavo.auction.utils.ViewUtils
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class RepeatedPermissionListener(
    private val context: Context,
    private val messageIfDenied: String,
    private val successEvent: () -> Unit
): PermissionListener{
    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        successEvent()
    }

    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest?,
        token: PermissionToken?
    ) {
        // The safe call means nothing happens if Dexter passes a null token.
        token?.continuePermissionRequest()
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        // The alert title always comes from the attention string resource, and only the message
        // text varies by caller.
        ViewUtils.showAlert(
            context, context.getString(R.string.attention), messageIfDenied)
    }


}
