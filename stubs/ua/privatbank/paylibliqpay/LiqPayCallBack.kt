// Stand-in for the LiqPay SDK's callback (ua.privatbank.paylibliqpay), as the app implements it.
package ua.privatbank.paylibliqpay

interface LiqPayCallBack {
    fun onResponseSuccess(responce: String?)
    fun onResponceError(errorCode: ErrorCode?)
}
