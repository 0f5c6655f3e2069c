/*
 * Empty view contract; every method it has comes from BaseMvpView.
 */
package com.alsavo.auction.view.main

import com.alsavo.auction.base.BaseMvpView

interface UnLoggedFragmentView : BaseMvpView {

}
