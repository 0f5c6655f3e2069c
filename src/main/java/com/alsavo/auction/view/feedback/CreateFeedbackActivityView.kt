/*
 * Adds no members, so this view contract is exactly BaseMvpView's.
 */
package com.alsavo.auction.view.feedback

import com.alsavo.auction.base.BaseMvpView

interface CreateFeedbackActivityView: BaseMvpView {
}
