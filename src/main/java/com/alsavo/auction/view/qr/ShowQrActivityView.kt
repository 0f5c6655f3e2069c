/*
 * Adds no members of its own; every view method comes from BaseMvpView.
 */
package com.alsavo.auction.view.qr

import com.alsavo.auction.base.BaseMvpView

interface ShowQrActivityView : BaseMvpView
