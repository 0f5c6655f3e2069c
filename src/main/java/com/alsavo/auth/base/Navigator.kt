package com.alsavo.auth.base

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class Navigator {
    fun addFragment(activity: AppCompatActivity, @IdRes containerId: Int, fragment: Fragment) {
        // No back stack entry is added, so back does not undo this. A commit after the state is
        // saved throws IllegalStateException.
        activity.supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
    }

    /** The next step of a screen; back returns to the step before. */
    fun replaceFragment(activity: AppCompatActivity, @IdRes containerId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).addToBackStack(null).commit()
    }
}
