/*
 * Shows a contractor's profile and lets the signed-in, unverified contractor send document photos
 * or change their legal form. load stores the profile, shows it, and enables both actions only for
 * the user's own profile when it is neither verified nor pending verification of its current legal
 * form. addPhotos adds paths to a shared list, then calls saveDocuments, which uploads them as
 * file URIs with a 15-second timeout. Both requests run on the io scheduler and report back on the
 * main thread. On success they toast and close the screen; on failure they show an alert whose
 * action repeats the request.
 */
package com.alsavo.auction.view.contractor.profile

import android.net.Uri
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import moxy.InjectViewState

@InjectViewState
class ContractorStatisticsFragmentPresenter : BasePresenter<ContractorStatisticsFragmentView>() {

    /**
     * Stays null until load runs, so isSentDocumentsAllowed returns false before then.
     */
    private var contractorProfileArg: ContractorProfileEntity? = null
    /**
     * Paths build up across addPhotos calls and nothing here clears them, so each upload or retry
     * sends every path added so far.
     */
    private val photos = mutableListOf<String>()

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(contractorProfileEntity: ContractorProfileEntity) {
        contractorProfileArg = contractorProfileEntity

        viewState.show(contractorProfileEntity)

        if (dataManager.isMe(contractorProfileEntity.id)) {
            // For the user's own profile with isVerified false and
            // isPendingVerificationCurrentLegalForm false, both actions are enabled; if either
            // flag is true, neither is.
            if (!contractorProfileEntity.isVerified && !contractorProfileEntity.isPendingVerificationCurrentLegalForm) {
                viewState.allowChangeLegalForm()
                viewState.allowVerify()
            }
        }
    }

    fun isSentDocumentsAllowed(): Boolean {
        val profile = this.contractorProfileArg
        if (profile != null) {
            // Compares id strings, so a profile id of 42 matches a user id of "42".
            if (authorizationManager.getUserId() == profile.id.toString() && !profile.isVerified)
                return true
        }
        return false
    }

    fun addPhotos(paths: List<String>) {
        photos.addAll(paths)
        saveDocuments()
    }

    fun saveDocuments() {
        // With no photos, no request is made and the screen closes after the toast.
        if (photos.isEmpty()) {
            viewState.toast(R.string.toast_no_documents_selected)
            viewState.finishActivity()
            return
        }
        // When catchDisconnected returns true this call stops, handing saveDocuments over as the
        // action to run again.
        if (catchDisconnected { saveDocuments() }) return

        viewState.startLoading()

        val uris = mutableListOf<Uri>()
        photos.forEach {
            val uri = Uri.parse("file://" + it)
            uris.add(uri)
        }
        val disposable = dataManager.sendDocuments(App.context, uris)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.stopLoading()
                    viewState.toast(R.string.toast_documents_successful_sent)
                    viewState.finishActivity()
                }, { throwable ->
                    onThrowable(throwable)
                    // Retrying reruns all of saveDocuments, rebuilding the URIs from the current
                    // list.
                    viewState.alertDisconnected(R.string.alert_documents_not_sent) { saveDocuments() }
                })
        add(disposable)
    }

    fun changeLegalForm(legalForm: String) {
        viewState.startLoading()

        // Captures legalForm so that the refresh handler and the retry alert repeat the same
        // request.
        val action = { changeLegalForm(legalForm) }

        // doOnNext sits before observeOn, so catchNeedRefresh sees each raw response on the io
        // thread.
        val disposable = dataManager.changeLegalForm(legalForm)
                .doOnNext { response -> catchNeedRefresh(response) { action.invoke() } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.body() }
                .subscribe({
                    viewState.stopLoading()
                    viewState.toast(R.string.toast_form_of_activity_successful_changed)
                    viewState.finishActivity()
                }, { throwable ->
                    onError(throwable)
                    viewState.alertDisconnected(R.string.alert_form_of_activity_not_changed) { action.invoke() }
                })
        add(disposable)
    }
}
