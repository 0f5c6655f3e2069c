/*
 * Extension functions bind entity values to views. Most accept a null receiver and then do
 * nothing, and many toggle a paired icon or label together with the text, so a reused view is
 * reset when its value is absent. Distances are measured from the shared App.latLng through
 * LocationHelper. Dates go through the ExtentionHelperKt formatters, and images load through Glide
 * with ThemeHelper's default options. TextViewHelper itself is an empty object.
 */
package com.alsavo.auction.utils.helper

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.AcceptanceEntity
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auth.data.model.UserEntity
import com.google.android.gms.maps.model.LatLng
import com.willy.ratingbar.ScaleRatingBar

import org.joda.time.DateTime

import kotlin.math.roundToInt

object TextViewHelper

fun TextView?._setPrice (price : Float?) {

    if (this!=null && price!=null){

        // toInt truncates toward zero, so 99.9 shows as 99; this overload never changes
        // visibility.
        text = price.toInt().toString()
    }

}


fun TextView?._setDecimal (price : Float?) {

    if (this!=null && price!=null){

        // Two decimals with the default locale's separator; 3.456 shows as 3.46.
        text = String.format("%.2f", price)
    }

}


fun TextView?._setBalance (price : Float?) {

    if (this!=null && price!=null){

        // One decimal, rounded half up; 12.35 shows as 12.4.
        text = String.format("%.1f", price)
    }

}


fun TextView?._setPriceWithText (price : Float?) {

    if (this!=null && price!=null){

        text = context.getString(R.string.rate_field, price.toInt().toString())
    }

}



fun TextView?._setAvailable (offerEntity: OfferEntity) {

    if (this!=null ){

        // Remaining slots are the maximum minus confirmed and completed; max 10, confirmed 3,
        // completed 2 gives 5 of 10. No clamping is applied, so counts above the maximum give a
        // negative number.
        text = "${offerEntity.maxAcceptancesCount - (offerEntity.confirmedCount + offerEntity.completedCount)} из ${offerEntity.maxAcceptancesCount}"
    }

}


fun TextView?._setMyAvailable (offerEntity: OfferEntity) {

    if (this!=null ){

        text = "${offerEntity.confirmedCount + offerEntity.completedCount} из ${offerEntity.maxAcceptancesCount}"
    }

}


fun TextView?._setText (text : String?) {

    if (this!=null){

        // Only null becomes "-"; an empty string is shown as empty.
        if (text == null) this.text = "-"
        else this.text = text
    }

}


fun TextView?._setTextOrGoneVisibility (text : String?) {

    if (this!=null){

        // Both null and empty hide the view, and the text is left unchanged in that case.
        if (text.isNullOrEmpty()) visibility = GONE
        else {
            visibility = VISIBLE

            this.text = text
        }
    }

}


fun TextView?._setDiscountPrice (price : Float?, ivIconPrice : ImageView?) {

    // All three values must be present; if any is missing, both the price and its icon are hidden.
    if (this!=null && price!=null && ivIconPrice!=null){

        visibility = VISIBLE

        text = price.toInt().toString()

        ivIconPrice.visibility = VISIBLE

    }else {
        this?.visibility = GONE

        ivIconPrice?.visibility = GONE

    }

}




fun ConstraintLayout?._setImages (llImages : LinearLayout?,
                                  tvNotDisplayed: TextView? = null,
                                  files : List<FileEntity>?) {

    if (this!=null){

        // With no files, or without llImages, the whole layout is hidden.
        if (llImages!=null && files!=null && files.isNotEmpty()){

            visibility = VISIBLE

            if (tvNotDisplayed!=null){
                val filesSum = files.size

                // The counter covers the files beyond the first five, so eight files show "+3".
                // With five or fewer it is hidden, so a reused view drops any earlier count.
                if (filesSum>5){

                    tvNotDisplayed.text = "+${filesSum-5}"
                    tvNotDisplayed.visibility = VISIBLE
                } else {
                    tvNotDisplayed.visibility = GONE
                }
            }


            // Only as many images load as llImages has children; getChildAt returns null past the
            // end, so extra files are skipped. Children beyond files.size are hidden.
            for (i in files.size until llImages.childCount) {
                llImages.getChildAt(i)?.visibility = GONE
            }

            files.forEachIndexed {  index, fileEntity ->
                val iv = llImages.getChildAt(index) as ImageView?

                if (iv!=null){

                    iv.visibility = VISIBLE

                    Glide.with(iv.context)
                        .applyDefaultRequestOptions(ThemeHelper.glideDefaultRequestOptions)
                        .load(fileEntity.path)
                        .into(iv)

                }

            }




        }
        else {
            visibility = GONE

        }
    }

}



/**
 * A call with only latLng resolves to the one-parameter overload below, which does not touch an
 * icon.
 */
fun TextView?._setDistance (latLng: LatLng?, ivIcon : ImageView? = null) {

    if (this!=null && latLng!=null){
        visibility = VISIBLE

        ivIcon?.visibility = VISIBLE

        // If App.latLng is null, getDistanceKilometers returns null, and the view stays visible
        // with empty text.
        text = LocationHelper.getDistanceKilometers(App.latLng, latLng)
    }else {

        this?.visibility = GONE

        ivIcon?.visibility = GONE
    }

}




fun TextView?._setDistance (latLng: LatLng?) {

    if (this!=null && latLng!=null){
        visibility = VISIBLE

        text = LocationHelper.getDistanceKilometers(App.latLng, latLng)
    }else {

        this?.visibility = GONE

    }

}


fun ImageView?._setNotificationResource (time : Int) {

    if (this!=null){

        val currentTime = DateTime.now()

        // time is epoch seconds; once the current second reaches it, the past icon is shown,
        // otherwise the future one.
        setImageResource(
            if (currentTime.millis._toSeconds()>=time) R.drawable.ic_time_past else R.drawable.ic_time_future
        )

    }

}



fun TextView?._setDate (time : Int?, tvLabel: TextView?) {

    if (this!=null && time!=null){
        // Both tvLabel and this view are made visible, so a view hidden by an earlier null time
        // shows again.
        visibility = VISIBLE

        // tvLabel must be non-null whenever time is present; the !! throws otherwise.
        tvLabel!!.visibility = VISIBLE

        text = time._toDateString()
    }else {

        this?.visibility = GONE

        tvLabel?.visibility = GONE
    }

}



fun TextView?._setDateTime (time : Int?, ivIcon : ImageView? = null) {

    if (this!=null && time!=null){
        visibility = VISIBLE


        if (ivIcon!=null){

            ivIcon.visibility = VISIBLE

            // The icon is chosen from the same time that is shown as text.
            ivIcon._setNotificationResource(time)

        }

        text = time._toDateTimeString()
    }else {

        this?.visibility = GONE

        ivIcon?.visibility = GONE

    }

}



/**
 * Unlike the one-parameter _setPrice, this overload hides the view and icon when the price is
 * null; a call with only the price resolves to the other overload.
 */
fun TextView?._setPrice (price : Float?, ivIcon : ImageView? = null) {

    if (this!=null && price!=null){
        visibility = VISIBLE

        ivIcon?.visibility = VISIBLE

        text = price.toInt().toString()
    }else {

        this?.visibility = GONE

        ivIcon?.visibility = GONE

    }

}



fun AcceptanceEntity._toLatLng () : LatLng {

    return LatLng (latitude, longitude)

}

fun TextView._setDiscountPercent (item: OfferEntity){
    // Worked example: regularPrice 200 and discountedPrice 150 give 150/200*100 = 75, so the text
    // is "25%". A zero regularPrice makes the division non-finite; a NaN result, from both prices
    // zero, shows as "0%".
    this.text = String.format("%d%%", (100 - (item.discountedPrice / item.regularPrice * 100)).let { if (it.isNaN()) 0 else it.roundToInt() })
}


fun TextView._setLegalForm (contractorProfileEntity: ContractorProfileEntity) {

    // A null or unrecognized legalForm falls back to the private-person string.
    val legalForm = when (contractorProfileEntity.legalForm) {
        "limited_liability_company" -> context.getString(R.string.tv_limited_liability_company)
        "individual_entrepreneur" -> context.getString(R.string.tv_individual_entrepreneur)
        else -> context.getString(R.string.tv_private_person)
    }

    // Verified takes precedence over pending, so a profile marked as both shows as verified.
    val verified = when {
        contractorProfileEntity.isVerified -> context.getString(R.string.tv_verified)
        contractorProfileEntity.isPendingVerificationCurrentLegalForm -> context.getString(R.string.tv_is_pending_verification)
        else -> context.getString(R.string.tv_not_verified)
    }

    this.text = "$legalForm $verified"

}

fun TextView._setLegalForm (user: UserEntity) {

    // Same mapping as the ContractorProfileEntity overload, applied to the user's fields.
    val legalForm = when (user.legalForm) {
        "limited_liability_company" -> context.getString(R.string.tv_limited_liability_company)
        "individual_entrepreneur" -> context.getString(R.string.tv_individual_entrepreneur)
        else -> context.getString(R.string.tv_private_person)
    }

    val verified = when {
        user.isVerified -> context.getString(R.string.tv_verified)
        user.isPendingVerificationCurrentLegalForm -> context.getString(R.string.tv_is_pending_verification)
        else -> context.getString(R.string.tv_not_verified)
    }

    this.text = "$legalForm $verified"

}



fun ScaleRatingBar?._setFeedback(contractorProfileEntity: ContractorProfileEntity?, tvReviewsCount: TextView? = null) {

    if(this != null && contractorProfileEntity != null) {
        visibility = VISIBLE

        if (tvReviewsCount != null) {

            tvReviewsCount.visibility = VISIBLE

            val reviewsCount = contractorProfileEntity.reviewsCount

            // getQuantityString selects the plural form for reviewsCount and also puts the count
            // into the text.
            tvReviewsCount.text = resources.getQuantityString(R.plurals.review_plural1, reviewsCount, reviewsCount)
        }

        rating = contractorProfileEntity.ratingAvg
    } else {
        // Without a profile, the rating bar and the review count are both hidden.
        this?.visibility = GONE
        tvReviewsCount?.visibility = GONE
    }


}
