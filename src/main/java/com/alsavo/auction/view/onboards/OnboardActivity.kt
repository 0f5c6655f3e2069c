/*
 * Runs the onboarding slideshow and finishes with RESULT_OK once the user finishes or skips it.
 * onCreate fills the ViewPager through setupViewPager, then links the tab layout to it.
 * setupViewPager creates a single listener that every slide shares, so each slide's OK click goes
 * through the same advance-or-finish logic. The build flavor decides the slide set: four
 * contractor slides, three customer slides, or none if neither flavor check passes.
 */
package com.alsavo.auction.view.onboards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.utils.Flavors
import kotlinx.android.synthetic.main.activity_onboard.*

class OnboardActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, OnboardActivity::class.java)
        }
    }

    // The pager and tab layout views come from this layout, which the base class is expected to
    // inflate before onCreate's body runs.
    override val layoutId: Int = R.layout.activity_onboard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViewPager(viewPager)
        // Runs after setupViewPager so the pager already has its adapter when the tabs are linked
        // to it.
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager);
        val onBoardListener = object: OnOnboardClickListener {
            override fun onClickOk() {
                viewPager.apply {
                    val count = childCount
                    // Compares the current page index with the pager's child view count, not with
                    // the adapter's page count; for example, index 1 with 3 children moves to
                    // index 2, and otherwise the activity finishes.
                    if (currentItem < count) {
                        currentItem += 1
                    } else {
                        successfulFinishActivity()
                    }
                }

            }
        }
        if (Flavors.isContractor()) {
            adapter.addFragment(ConstractorSlide1().apply {
                    this.onboardClickListener = onBoardListener
            }, "")
            adapter.addFragment(ConstractorSlide2().apply {
                this.onboardClickListener = onBoardListener
            }, "")
            adapter.addFragment(ConstractorSlide3().apply {
                this.onboardClickListener = onBoardListener
            }, "")
            adapter.addFragment(ConstractorSlide4().apply {
                this.onboardClickListener = onBoardListener
            }, "")
        } else if (Flavors.isCustomer()) {
            adapter.addFragment(CustomerSlide1().apply {
                this.onboardClickListener = onBoardListener
            }, "")

            adapter.addFragment(CustomerSlide2().apply {
                this.onboardClickListener = onBoardListener
            }, "")

            adapter.addFragment(CustomerSlide3().apply {
                this.onboardClickListener = onBoardListener
            }, "")
        }
        viewPager.adapter = adapter
        // Skipping finishes with the same RESULT_OK as completing the slides, so the caller cannot
        // tell the two apart.
        skip_btn.setOnClickListener { successfulFinishActivity() }
    }

    fun successfulFinishActivity() {
        finishActivityWithCode(Activity.RESULT_OK)
    }

}
