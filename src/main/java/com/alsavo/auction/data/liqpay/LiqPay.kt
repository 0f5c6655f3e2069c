package com.alsavo.auction.data.liqpay

import android.content.Context
import ua.privatbank.paylibliqpay.LiqPayCallBack
import ua.privatbank.paylibliqpay.LiqPayCheckout

/**
 * Opens the LiqPay checkout for the credentials the server signed (data + signature).
 */
object LiqPay {

    /**
     * data and signature go to LiqPayCheckout unchanged, and the outcome comes back through
     * callBack.
     */
    fun checkout(context: Context, data: String?, signature: String?, callBack: LiqPayCallBack) =
        LiqPayCheckout.checkout(context, data, signature, callBack)
}
