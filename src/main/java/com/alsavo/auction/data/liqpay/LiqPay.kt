package com.alsavo.auction.data.liqpay

import android.content.Context
import ua.privatbank.paylibliqpay.LiqPayCallBack

/**
 * The app's entry to the LiqPay checkout: the data and signature come from the payment service and
 * the SDK answers through the callback.
 */
object LiqPay {
    fun checkout(context: Context, data: String?, signature: String?, callBack: LiqPayCallBack) =
        ua.privatbank.paylibliqpay.LiqPay.checkout(context, data, signature, callBack)
}
