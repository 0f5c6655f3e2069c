/*
 * Adds one callback, autoSetAddress, which takes a nullable address, to the BaseMvpView screen
 * contract.
 */
package com.alsavo.auction.view.create

import com.alsavo.auction.base.BaseMvpView

interface CreateLocFilterActivityView : BaseMvpView {
    fun autoSetAddress(address: String?)
}
