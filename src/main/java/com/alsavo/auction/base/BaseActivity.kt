/*
 * Base screen for the app's MVP activities, built on the Moxy activity. On creation it sets the
 * layout, injects dependencies, starts listening for unauthorized-user events that open sign-in,
 * and then runs the initViews and initListeners hooks. It keeps one dialog slot and one progress
 * HUD: showDialog and startLoading do nothing while something is already held, and dismissDialog
 * and stopLoading clear the slot again. Rx1 subscriptions and Rx2 disposables go into two separate
 * composites, and both are cleared in onDestroy.
 */
package com.alsavo.auction.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.utils.ImageSaver
import com.alsavo.auction.utils.ResourceUtil
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.create.CreateOfferActivity
import com.alsavo.auction.view.create.CreateTenderActivity
import com.alsavo.auth.AuthorizationManager
import com.alsavo.auth.utils.AuthRxBusHelper
import com.alsavo.auth.utils.ThreadSchedulers
import com.kaopiz.kprogresshud.KProgressHUD
import com.pawegio.kandroid.runDelayedOnUiThread

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import moxy.MvpAppCompatActivity

import rx.Subscription
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

abstract class BaseActivity : MvpAppCompatActivity(), BaseMvpView {
    @Inject
    lateinit var authorizationManager: AuthorizationManager
    /**
     * The only dialog tracked by this activity; while it is non-null, showDialog ignores any new
     * dialog.
     */
    private var dialog: Dialog? = null
    /**
     * Non-null exactly while a HUD shown by startLoading has not yet been stopped.
     */
    private var hud: KProgressHUD? = null

    //for rx1 subscriptions
    private val compositeSubscription = CompositeSubscription()
    //for rx2 disposables
    private val compositeDisposable = CompositeDisposable()

    /**
     * Passed to setContentView before the hooks run, so subclasses can look up views in initViews.
     */
    abstract val layoutId: Int
    override fun initViews() {}
    override fun initListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)

        // Must come before subscribeUnauthorizedUser, which reads the lateinit
        // authorizationManager and would throw if it were still unset.
        App.appComponent.inject(this)

        subscribeUnauthorizedUser()

        initViews()
        initListeners()
    }

    /**
     * Sets the shared item animator and a divider sized by R.dimen.divider_recycler_view; open so
     * a screen can replace this styling.
     */
    open fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.itemAnimator = ThemeHelper.RECYCLER_VIEW_ITEM_ANIMATOR
        ThemeHelper.setDividerToRecycleView(recyclerView, R.dimen.divider_recycler_view)
    }

    /**
     * Turns on the up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home.
     */
    open fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * clear() ends the current members but leaves both composites usable.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeSubscription.clear()
        compositeDisposable.clear()
    }

    fun addToComposite(subscription: Subscription) {
        compositeSubscription.add(subscription)
    }

    fun add(disposable: Disposable): Boolean {
        return compositeDisposable.add(disposable)
    }

    /**
     * Every UnauthorizedEvent on the bus sends the user to sign-in. An error is only logged, and
     * after onError this Rx1 subscription receives no further events.
     */
    private fun subscribeUnauthorizedUser() {
        addToComposite(authorizationManager.authRxBus
                .filteredObservable(AuthRxBusHelper.UnauthorizedEvent::class.java)
                .compose(ThreadSchedulers.applySchedulers())
                .subscribe(Action1 {
                    authorizationManager.startSignInActivity(this)
                }, Action1 { Timber.e(it) }))
    }

    /**
     * Toggles the empty placeholder against the list. For example, an empty list shows clEmpty,
     * hides rvItems and returns true; a list of three items does the reverse and returns false. A
     * view missing from the layout is skipped by the safe call.
     */
    fun catchAndProcessEmptyList(list: List<Any>): Boolean {
        return if (list.isEmpty()) {
            findViewById<View>(R.id.clEmpty)
                    ?.visibility = View.VISIBLE

            findViewById<View>(R.id.rvItems)
                    ?.visibility = View.GONE
            true
        } else {
            findViewById<View>(R.id.clEmpty)
                    ?.visibility = View.GONE

            findViewById<View>(R.id.rvItems)
                    ?.visibility = View.VISIBLE
            false
        }
    }

    open fun onThrowable(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * Argument loading actions, to be overridden
     */
    override fun argLoad() {}

    override fun startLoading() {
        // A second startLoading before stopLoading neither stacks a new HUD nor replaces the one
        // showing.
        if (hud != null) return
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getString(R.string.hud_please_wait))
        hud?.show()
    }

    override fun stopLoading() {
        hud?.dismiss()
        hud = null
    }

    /**
     * Drops any HUD whenever the screen pauses; the next startLoading then builds a fresh one.
     */
    override fun onPause() {
        super.onPause()
        stopLoading()
    }

    /**
     * The positive button runs unit right away. The dialog closes itself on the click, and its
     * dismiss listener frees the slot. Because the dialog is not cancelable, back and outside taps
     * are ignored.
     */
    override fun alertDisconnected(unit: () -> Unit) {
        showDialog(AlertDialog.Builder(this)
                .setMessage(getString(R.string.ad_failed_to_get_data))
                .setPositiveButton(getString(R.string.ad_repeat)) { _, _ -> unit() }
                .setNegativeButton(getString(R.string.ad_cancel)) { _, _ -> dismissDialog() }
                .setOnDismissListener { dismissDialog() }
                .setCancelable(false)
                .create())
    }

    override fun alertDisconnected(msg: String, unit: () -> Unit) {
        showDialog(AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.ad_repeat)) { _, _ ->
                    runDelayedOnUiThread(1000L, unit)
                    dismissDialog()
                }
                .setNegativeButton(getString(R.string.ad_cancel)) { _, _ -> dismissDialog() }
                .setOnDismissListener { dismissDialog() }
                .setCancelable(false)
                .create())
    }

    override fun alertDisconnected(id: Int, unit: () -> Unit) {
        showDialog(AlertDialog.Builder(this)
                .setMessage(getString(id))
                .setPositiveButton(getString(R.string.ad_repeat)) { _, _ ->
                    runDelayedOnUiThread(1000L, unit)
                    dismissDialog()
                }
                .setNegativeButton(getString(R.string.ad_cancel)) { _, _ -> dismissDialog() }
                .setOnDismissListener { dismissDialog() }
                .setCancelable(false)
                .create())
    }

    /**
     * Here OK schedules unit after 1000 ms, while the button labelled ad_repeat only closes the
     * dialog.
     */
    override fun alertRemove(msg: String, unit: () -> Unit) {
        showDialog(AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.ad_ok)) { _, _ ->
                    runDelayedOnUiThread(1000L, unit)
                    dismissDialog()
                }
                .setNegativeButton(getString(R.string.ad_repeat)) { _, _ -> dismissDialog() }
                .setOnDismissListener { dismissDialog() }
                .setCancelable(false)
                .create())
    }

    /**
     * There is no dismiss listener, so only the two buttons free the slot. On yes the slot is
     * cleared before unit runs, which lets unit show another dialog.
     */
    fun alertApplyOffer(unit: () -> Unit) {
        showDialog(AlertDialog.Builder(this)
                .setTitle(getString(R.string.ad_confirm_participation_promotion))
                .setMessage(getString(R.string.ad_confirm_again_participation_promotion))
                .setNegativeButton(getString(R.string.ad_no)) { _, _ -> dismissDialog() }
                .setPositiveButton(getString(R.string.ad_yes)) { _, _ -> dismissDialog(); unit() }
                .setCancelable(false)
                .create())
    }

    fun gotoCreateTender() {
        val intent = CreateTenderActivity.getIntent(this)
        // request code for tender creation
        startActivityForResult(intent, RequestCode.CREATE_TENDER)
    }

    fun gotoCreateOffer() {
        val intent = CreateOfferActivity.getIntent(this)
        // request code for offer creation
        startActivityForResult(intent, RequestCode.CREATE_OFFER)
    }

    /**
     * The alert builders' dismiss listeners call back into this method, and once the field is
     * cleared, repeat calls do nothing.
     */
    fun dismissDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    /**
     * The first dialog wins: one passed while another is held is neither stored nor shown, and a
     * null argument leaves the slot empty.
     */
    fun showDialog(dialog: Dialog?) {
        if (this.dialog != null) return
        this.dialog = dialog
        dialog?.show()
    }

    /**
     * Returns a dialog that is not yet shown and not put in the dialog slot; no only closes it,
     * and only yes reaches onClickListener.
     */
    fun getAlertDialog(@StringRes title: Int, @StringRes message: Int, onClickListener: DialogInterface.OnClickListener): AlertDialog {
        return AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.action_yes, onClickListener)
                .setNegativeButton(R.string.action_no) { _, _ -> }
                .setOnDismissListener { }
                .create()
    }

    /**
     * Converts the drawable to a bitmap, saves it under name through ImageSaver and returns the
     * Uri that ImageSaver reports.
     */
    fun saveImage(name: String, resource: Drawable): Uri {
        val imageSaver = ImageSaver(this)
                .setFileName(name)

        imageSaver.save(ResourceUtil.drawableToBitmap(resource))
        val uri = imageSaver.uri
        return uri
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            // Because home is consumed here, the toolbar up arrow goes through onBackPressed
            // rather than onSupportNavigateUp.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }
}
