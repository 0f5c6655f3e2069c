/*
 * Wraps fragment transactions and activity starts with an optional tag, back-stack entry and
 * transition animation. Each fragment call opens one transaction on the activity's support
 * fragment manager, applies replace or add, and commits it.
 */
package com.alsavo.auction.utils

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

object Navigator {
    /**
     * With a null backStack the change is not recorded, so Back will not restore the previous
     * fragment.
     */
    fun replaceFragment(activity: AppCompatActivity, containerId: Int, fragment: Fragment, tag: String? = null, backStack: String? = null) {
        val transaction = activity.supportFragmentManager.beginTransaction()

        if (tag != null) {
            transaction.replace(containerId, fragment, tag)
        } else {
            transaction.replace(containerId, fragment)
        }

        if (backStack != null) {
            transaction.addToBackStack(backStack)
        }

        // commit() runs asynchronously and throws if the activity has already saved its state.
        transaction.commit()
    }

    fun addFragment(activity: AppCompatActivity, containerId: Int, fragment: Fragment, tag: String? = null, backStack: String? = null) {
        val transaction = activity.supportFragmentManager.beginTransaction()

        if (tag != null) {
            transaction.add(containerId, fragment, tag)
        } else {
            transaction.add(containerId, fragment)
        }

        if (backStack != null) {
            transaction.addToBackStack(backStack)
        }

        transaction.commit()
    }

    fun startActivity(activity: Activity, intent: Intent, enterRes:Int? = null, exitRes:Int? = null) {
        activity.startActivity(intent)

        // The animation override applies only when both resources are given.
        if (enterRes != null && exitRes != null)
            activity.overridePendingTransition(enterRes, exitRes)
    }
}
