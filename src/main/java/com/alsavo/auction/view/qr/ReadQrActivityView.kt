/*
 * Moxy view contract for the QR screen, adding nothing beyond BaseMvpView's members.
 */
package com.alsavo.auction.view.qr

import com.alsavo.auction.base.BaseMvpView

interface ReadQrActivityView: BaseMvpView {
}
