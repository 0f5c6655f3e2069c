/*
 * Runs the splash screen. On creation it asks the presenter to check authorization, and the
 * presenter calls startMainActivity back on this view. That method asks for coarse and fine
 * location permission, starts location updates through App only on the granted path, and goes to
 * MainActivity on either outcome. Navigation is delayed by one second, and then the splash
 * finishes.
 */
package com.alsavo.auction.view.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.utils.Navigator
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.view.main.MainActivity
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback
import com.pawegio.kandroid.runDelayed
import moxy.presenter.InjectPresenter

class SplashActivity : BaseActivity(), SplashActivityView {
    override val layoutId = R.layout.activity_splash

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }


    @InjectPresenter
    lateinit var presenter: SplashActivityPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.checkAuthorization()
    }

    override fun startMainActivity() {
        AskPermission.Builder(this)
            .setPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .setCallback(object : PermissionCallback {
                override fun onPermissionsGranted(requestCode: Int) {
                    // Location updates start before navigation is scheduled, so they are already
                    // running when MainActivity opens.
                    App.subscribeLocation(this@SplashActivity)
                    gotoMainActivity()
                }

                override fun onPermissionsDenied(requestCode: Int) {
                    gotoMainActivity()
                }

            }).request(RequestCode.PERMISSION_LOCATION)
    }

    private fun gotoMainActivity() {
        // Both permission outcomes go through this 1000 ms delay, so the splash stays up for at
        // least one second after the user answers.
        runDelayed(1000) {
            Navigator.startActivity(this, MainActivity.getIntent(this))
            // Finishing removes the splash from the back stack, so pressing back in MainActivity
            // does not return here.
            finish()
        }
    }
}
