// Stand-in for the LiqPay SDK's error codes (ua.privatbank.paylibliqpay): the one the stand-in checkout
// answers with.
package ua.privatbank.paylibliqpay

enum class ErrorCode { CHECKOUT_UNAVAILABLE }
