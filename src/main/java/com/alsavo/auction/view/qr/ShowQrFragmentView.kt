/*
 * Declares the view contract for the QR-showing screen and adds nothing beyond BaseMvpView.
 */
package com.alsavo.auction.view.qr

import com.alsavo.auction.base.BaseMvpView

interface ShowQrFragmentView : BaseMvpView {

}
