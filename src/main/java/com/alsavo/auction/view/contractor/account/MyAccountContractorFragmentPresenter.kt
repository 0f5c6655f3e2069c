/*
 * Moxy presenter for a contractor's account screen. It loads the profile and the balance from
 * dataManager on an IO thread and delivers the results to the view on the main thread. It also
 * starts a LiqPay checkout for a chosen amount. tryPay fetches signed payment data, and only a 200
 * response whose body has non-empty data and signature reaches gotoPay. gotoPay runs the checkout
 * off the main thread and routes either callback into processLiqpayCode, which turns a status
 * string into a toast. The isResponseGot flag, shared by these two, drops callbacks that arrive
 * after a status has been handled.
 */
package com.alsavo.auction.view.contractor.account

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.liqpay.LiqPay
import com.alsavo.auction.data.model.entity.BalanceEntity
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import com.alsavo.auction.data.model.entity.CredentionalsEntity
import com.alsavo.auction.data.model.entity.LiqpayResponse
import com.google.gson.Gson
import com.pawegio.kandroid.runAsync
import com.pawegio.kandroid.runOnUiThread
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import timber.log.Timber
import ua.privatbank.paylibliqpay.ErrorCode
import ua.privatbank.paylibliqpay.LiqPayCallBack

@InjectViewState
class MyAccountContractorFragmentPresenter : BasePresenter<MyAccountContractorFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    /**
     * After the base first-load step, fetches the screen data once.
     */
    override fun firstLoad() {
        super.firstLoad()
        load()
    }

    /**
     * Starts the profile and balance requests in parallel. In this presenter, only a successful
     * balance response calls stopLoading, so a profile success alone leaves the loading state on.
     */
    fun load() {
        viewState.startLoading()
        loadUser()

        // get balance
        val subscribe: Disposable = dataManager
            .fetchMyBalance()
            .doOnNext { t ->
                catchNeedRefresh(t) { load() }
            }
            .map { t ->
                t.body()!!
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                onSuccess(response)
            }, { error ->
                onError(error)
                // Retrying reruns load(), so the profile is fetched again along with the balance.
                viewState.alertDisconnected(R.string.alert_failed_to_get_balance){
                    load()
                }
            })
        add(subscribe)
    }

    /**
     * The retry here calls load(), not loadUser(), so a profile failure also refetches the balance
     * and restarts loading.
     */
    fun loadUser(){
        val userId = dataManager.userId
        val retry: () -> Unit = {
            load()
        }

        // get user profile
        add(dataManager
            .fetchContractorProfile(userId)
            .doOnNext { t ->
                catchNeedRefresh(t) { load() }
            }
            .map { t ->
                t.body()!!
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                viewState.showProfile(response)
            }, { error ->
                onError(error)
                viewState.alertDisconnected(R.string.alert_failed_to_get_profile){
                    retry()
                }
            }))
    }

    private fun onSuccess(balanceEntity: BalanceEntity){
        viewState.stopLoading()
        viewState.showBalance(balanceEntity.balance)
    }

    fun onGotoContractorProfile() {
        viewState.gotoContractorProfile(dataManager.userId)
    }

    /**
     * The retry lambda captures the same amount, so each retry requests credentials for the
     * original sum.
     */
    fun tryPay(money: Int){
        viewState.startLoading()

        val retry: () -> Unit = {
            tryPay(money)
        }
        add(dataManager.fetchCredentionals(money)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Loading is stopped before the status code is checked, so every branch, including
                // 401, ends the loading state.
                viewState.stopLoading()

                when (it.code()){
                    // A 401 is passed to catchNeedRefresh with the retry, so the same amount is
                    // requested again from there.
                    401 -> catchNeedRefresh(it) { retry() }
                    // A 200 response with a null body falls through both checks and shows neither
                    // an alert nor a checkout.
                    200 -> {
                        if (it.isSuccessful){
                            val credentional = it.body()
                            if (credentional != null){
                                // Both values are required for checkout. For example, a body with
                                // data but an empty signature shows the alert instead of paying.
                                if (credentional.signature.isNullOrEmpty() || credentional.data.isNullOrEmpty()){
                                    viewState.alertDisconnected(R.string.alert_failed_to_get_pay_data) { retry() }
                                } else {
                                    gotoPay(credentional)
                                }
                            }
                        }
                    }
                    else -> viewState.alertDisconnected(R.string.alert_failed_to_get_pay_data) { retry() }
                }

            }, {
                onError(it)
                viewState.alertDisconnected(R.string.alert_failed_to_get_pay_data) { retry() }
            })
        )
    }

    // set once a payment status has been handled, so later callbacks are ignored
    private var isResponseGot = false

    private fun gotoPay(credentionals: CredentionalsEntity){
        try {
            // Reset before each checkout so a new payment can report its status again.
            isResponseGot = false
            // The try around this block only covers starting runAsync. Exceptions thrown later
            // inside the callbacks are not caught by it.
            runAsync {
                LiqPay.checkout(App.context, credentionals.data, credentionals.signature, object : LiqPayCallBack
                {
                    override fun onResponceError(errorCode: ErrorCode?) {
                        if (!isResponseGot){
                            // Callbacks switch to the UI thread because processLiqpayCode touches
                            // viewState.
                            runOnUiThread {
                                // A null errorCode becomes a null name, which processLiqpayCode
                                // accepts without showing a toast.
                                val errorCodeName = errorCode?.name
                                processLiqpayCode(errorCodeName)
                            }
                        }
                    }

                    override fun onResponseSuccess(responce: String?) {
                        if (!isResponseGot){
                            runOnUiThread {
                                val gson = Gson()
                                // Only the status field of the JSON response is used. A null
                                // response string throws here on the UI thread.
                                val status = gson.fromJson(responce!!, LiqpayResponse::class.java).status
                                processLiqpayCode(status)
                            }
                        }
                    }
                })
            }
        } catch (e : Exception) {
            Timber.e(e)
        }
    }

    /**
     * The handled flag is set first, even for null, so any callback that reaches its check
     * afterwards is skipped. Known statuses map to string resources, for example "3ds_verify" to
     * toast_3ds_verify. Any other non-null status is shown as its raw text.
     */
    fun processLiqpayCode(status: String?){
        isResponseGot = true
        when (status){
            "success" ->     viewState.toast(R.string.toast_payment_successful)
            "failure" ->     viewState.toast(R.string.toast_unsuccessful_payment)
            "wait_qr" ->     viewState.toast(R.string.toast_wait_qr)
            "processing" ->  viewState.toast(R.string.toast_processing_payment)
            "3ds_verify" ->  viewState.toast(R.string.toast_3ds_verify)
            "cvv_verify" ->  viewState.toast(R.string.toast_cvv_verify)
            "wait_sender" -> viewState.toast(R.string.toast_wait_sender)
            "sender_verify" -> viewState.toast(R.string.toast_sender_verify)
            "otp_verify" ->  viewState.toast(R.string.toast_otp_verify)
            "hold_wait" ->   viewState.toast(R.string.toast_hold_wait)
            "error" ->       viewState.toast(R.string.toast_unsuccessful_payment_incorrectly_data)
            "wait_lc" ->     viewState.toast(R.string.toast_wait_lc)
            "prepared" ->    viewState.toast(R.string.toast_prepared_payment)
            "checkout_canceled" -> viewState.toast(R.string.toast_checkout_canceled)
            // No status means no toast, but the flag stays set.
            null ->          return
            else -> viewState.toast(status)
        }
    }
}
