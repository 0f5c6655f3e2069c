// Stand-in for AskPermission (com.kishan.askpermission): asks the system for runtime permissions and
// calls back. Granted ones answer at once; otherwise a headless fragment requests them and reports.
package com.kishan.askpermission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface PermissionCallback {
    fun onPermissionsGranted(requestCode: Int)
    fun onPermissionsDenied(requestCode: Int)
}

class AskPermission {

    class Builder(private val activity: FragmentActivity) {
        private var permissions: Array<out String> = emptyArray()
        private var callback: PermissionCallback? = null

        fun setPermissions(vararg permissions: String) = apply { this.permissions = permissions }

        fun setCallback(callback: PermissionCallback) = apply { this.callback = callback }

        fun request(requestCode: Int) {
            if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                callback?.onPermissionsGranted(requestCode)
                return
            }
            val fragment = PermissionFragment()
            fragment.permissions = permissions
            fragment.code = requestCode
            fragment.callback = callback
            activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
        }
    }
}

/** Requests the permissions once added and answers the callback with the system's result. */
class PermissionFragment : Fragment() {
    internal var permissions: Array<out String> = emptyArray()
    internal var code = 0
    internal var callback: PermissionCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without a caller: nothing to answer.
        if (callback == null) remove() else if (savedInstanceState == null) requestPermissions(permissions, code)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback?.onPermissionsGranted(requestCode)
        } else {
            callback?.onPermissionsDenied(requestCode)
        }
        remove()
    }

    private fun remove() {
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
