/*
 * Onboarding slide fragments. Each subclass only picks a layout; the shared base connects that
 * layout's OK button to a listener set by the host. There are three Customer slides and four
 * Constractor slides.
 */
package com.alsavo.auction.view.onboards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alsavo.auction.R

/** An onboarding slide: its layout's btnOk reports to [onboardClickListener]. */
open class OnboardSlide(layoutId: Int) : Fragment(layoutId) {
    /**
     * A null listener makes the tap do nothing. The field is not saved, so a recreated slide needs
     * it set again.
     */
    var onboardClickListener: OnOnboardClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every slide layout must contain a view with the id btnOk; otherwise this call throws a
        // NullPointerException.
        view.findViewById<View>(R.id.btnOk).setOnClickListener { onboardClickListener?.onClickOk() }
    }
}

class CustomerSlide1 : OnboardSlide(R.layout.fragment_customer_slide1)
class CustomerSlide2 : OnboardSlide(R.layout.fragment_customer_slide2)
class CustomerSlide3 : OnboardSlide(R.layout.fragment_customer_slide3)

class ConstractorSlide1 : OnboardSlide(R.layout.fragment_contractor_slide1)
class ConstractorSlide2 : OnboardSlide(R.layout.fragment_contractor_slide2)
class ConstractorSlide3 : OnboardSlide(R.layout.fragment_contractor_slide3)
class ConstractorSlide4 : OnboardSlide(R.layout.fragment_contractor_slide4)
