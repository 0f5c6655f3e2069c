/*
 * Tells whether an activity result code equals Activity.RESULT_OK.
 */
@file:JvmName("TenderContractorActivityKt")

package com.alsavo.auction.view.contractor.tender

import android.app.Activity

fun Int._isResultOk() = this == Activity.RESULT_OK
