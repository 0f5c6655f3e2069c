// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex): the app calls only members
// material's BottomNavigationView has, so it is that view.
package com.ittianyu.bottomnavigationviewex

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavigationViewEx(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs)
