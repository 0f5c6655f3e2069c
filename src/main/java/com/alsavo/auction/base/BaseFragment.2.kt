package com.alsavo.auction.base

import androidx.fragment.app.FragmentActivity

import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.view.contractor.deal.DealContractorActivity
import com.alsavo.auction.view.customer.CustomerActivity
import com.alsavo.auction.view.customer.deal.DealCustomerActivity

/**
 * Customer-side screens get the customer body with the customer id; every other activity,
 * including any unlisted one, falls through to the contractor body with the contractor id.
 */
fun DealEntity._getQrBody(activity: FragmentActivity) =
    if (activity is CustomerActivity)
        activity.getString(R.string.qr_customer_body, type, id, customer.id?.toInt())
    else if (activity is DealCustomerActivity)
        activity.getString(R.string.qr_customer_body, type, id, customer.id?.toInt())
    else if (activity is DealContractorActivity)
        activity.getString(R.string.qr_contractor_body, type, id, contractor.id?.toInt())
    else activity.getString(R.string.qr_contractor_body, type, id, contractor.id?.toInt())
