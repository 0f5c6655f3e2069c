/*
 * Base class for Moxy presenters that ties Rx subscriptions to the view's lifetime and routes
 * errors, connectivity checks and authorization failures to the view. Subclasses fill the lateinit
 * fields in inject(), register each subscription with add() so that destroyView disposes it, and
 * pass HTTP responses through catchNeedRefresh. A first 401 starts one token refresh and then
 * retries the call. Further 401s that arrive during that refresh are queued behind it. A 401 that
 * comes before any response other than 401 or 403 logs the user out instead, and a 403 goes to
 * re-sign-in.
 */
package com.alsavo.auction.base

import android.content.Context
import com.alsavo.auction.R
import com.alsavo.auction.data.DataManager
import com.alsavo.auction.utils.ConnectivityUtil
import com.alsavo.auth.AuthorizationManager
import com.alsavo.auth.data.local.LocaleHelper
import com.alsavo.auth.data.model.TokenEntity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.MvpPresenter
import retrofit2.Response
import timber.log.Timber

abstract class BasePresenter<I : BaseMvpView> : MvpPresenter<I>() {
    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var authorizationManager: AuthorizationManager
    @Inject
    lateinit var baseContext: Context

    init {
        // inject() runs in the base constructor, so the injected fields are set before
        // onFirstViewAttach or any helper here reads them.
        inject()
    }

    abstract fun inject()

    private val compositeDisposable = CompositeDisposable()

    override fun destroyView(view: I) {
        super.destroyView(view)
        // This cancels every subscription registered through add(), including a running token
        // refresh; that refresh's doFinally still resets the refresh state.
        compositeDisposable.clear()
    }

    fun add(disposable: Disposable) = compositeDisposable.add(disposable)

    fun getCategory(idCategory: Int) = dataManager.getCategory(idCategory)

    fun onErrorLoad(throwable: Throwable?, entityName: String) {
        viewState.stopLoading()
        viewState.errorLoad(entityName)
        Timber.e(throwable)
    }

    fun onErrorLoad(throwable: Throwable, entityName: Int) {
        viewState.stopLoading()
        viewState.errorLoad(entityName)
        Timber.e(throwable)
    }

    fun onError(throwable: Throwable, msg: Int) {
        viewState.stopLoading()
        viewState.toast(msg)
        Timber.e(throwable)
    }

    fun onError(throwable: Throwable) {
        viewState.stopLoading()
        Timber.e(throwable)
    }

    fun onError(throwable: Throwable, msg: String) {
        viewState.stopLoading()
        viewState.toast(msg)
        Timber.e(throwable)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This runs once per presenter, on the first attach; the default firstLoad only calls
        // argLoad on the view.
        firstLoad()
    }

    open fun firstLoad() {
        viewState.argLoad()
    }

    open fun onThrowable(throwable: Throwable?) {
        viewState.stopLoading()
        Timber.e(throwable)
    }

    /**
     * Returns true when the device is offline and an alert has been shown with unit as its retry
     * action, so callers should stop; false means go ahead.
     */
    fun catchDisconnected(unit: () -> Unit): Boolean {
        if (ConnectivityUtil.isDisconnected(baseContext)) {
            viewState.alertDisconnected(unit)
            return true
        } else {
            return false
        }
    }


    /**
     * Runs func on the main thread only after a successful refresh; a failed refresh or error
     * goes to onThrowable, so func is not retried.
     */
    fun <T> refreshToken(response: Response<T>, func: () -> Unit) {
        // The refresh observable is wrapped in a Single, so it must emit exactly one response; the
        // work runs on the io scheduler and results arrive on the main thread, where viewState is
        // used.
        val disposable = Single.fromObservable<Response<TokenEntity>>(
            dataManager.authorizationManager.refreshToken(
                response
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after success, failure or disposal, so refreshPending never stays
                // set and retries queued for a failed refresh are dropped.
                refreshPending = false
                pendingRetries.clear()
            }
            .subscribe(
                {
                    // A refresh that returns a status outside 2xx counts as a failure, so func is
                    // not called.
                    if (it.isSuccessful) {
                        func.invoke()
                    } else {
                        onThrowable(IllegalStateException())
                    }
                },
                { onThrowable(it) }
            )
        add(disposable)
    }

    /**
     * This is set when a 401 starts a refresh and cleared by any status except 401 and 403; a 401
     * that arrives while it is set leads to logout.
     */
    private var alreadyNeeded = false

    /**
     * True while a refresh started by catchNeedRefresh is running; 401s arriving meanwhile wait
     * in pendingRetries and are retried after it succeeds.
     */
    private var refreshPending = false
    private val pendingRetries = mutableListOf<() -> Unit>()

    fun <T> catchNeedRefresh(response: Response<T>, func: () -> Unit) {
        when (response.code()) {
            401 ->
                if (refreshPending) {
                    pendingRetries.add(func)
                } else if (alreadyNeeded) {
                    logout()
                    gotoLogin()
                } else {
                    refreshPending = true
                    refreshToken(response) {
                        // Looping over a copy means a retry that adds to pendingRetries while it
                        // runs cannot disturb the loop.
                        val queued = pendingRetries.toList()
                        pendingRetries.clear()
                        func()
                        queued.forEach { it() }
                    }
                    // This is set at once, before the asynchronous refresh ends. Example: a call
                    // gets 401 and a refresh starts; the retry gets 401 again, refreshPending is
                    // false by then and alreadyNeeded is true, so the user is logged out and sent
                    // to sign-in.
                    alreadyNeeded = true
                }
            // A 403 leaves alreadyNeeded unchanged, while any other status resets it so the next
            // 401 gets a fresh refresh.
            403 ->
                gotoResignIn()
            else ->
                alreadyNeeded = false
        }
    }

    fun gotoLogin() {
        // Hands the view the authorization manager's sign-in launcher, together with the app theme
        // and the current language.
        viewState.startSignInActivity(
            authorizationManager::startSignInActivity,
            R.style.AppTheme, language
        )
    }

    fun gotoResignIn() {
        viewState.gotoResignIn()
    }

    internal val language get() = LocaleHelper.getLanguage(baseContext)

    fun logout() {
        dataManager.authorizationManager.justLogout()
        viewState.finishActivity()
    }

}
