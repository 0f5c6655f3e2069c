/*
 * Callback that slides use to tell the onboarding screen to advance.
 */
package com.alsavo.auction.view.onboards

interface OnOnboardClickListener {
    fun onClickOk()
}
