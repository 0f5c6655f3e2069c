// Stand-in for the LiqPay SDK's checkout, a billing service that is not here: it never takes a payment
// and answers the error path (unpaid). Only a test may set [testResponse], the JSON the checkout then
// answers as a success response.
package ua.privatbank.paylibliqpay

import android.content.Context

object LiqPayCheckout {

    @JvmStatic
    var testResponse: String? = null

    /**
     * Ignores data and signature, which the real checkout sends to LiqPay.
     */
    fun checkout(context: Context, data: String?, signature: String?, callBack: LiqPayCallBack) {
        val response = testResponse
        if (response != null) callBack.onResponseSuccess(response)
        else callBack.onResponceError(ErrorCode.CHECKOUT_UNAVAILABLE)
    }
}
