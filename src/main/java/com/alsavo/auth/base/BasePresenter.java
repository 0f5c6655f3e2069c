/*
 * Base of the library's Moxy presenters. Its context, bus and DataManager stay null until a
 * component injects the subclass.
 */
package com.alsavo.auth.base;

import android.content.Context;

import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import javax.inject.Inject;

import moxy.MvpPresenter;
import moxy.MvpView;

public abstract class BasePresenter<V extends MvpView> extends MvpPresenter<V> {
    @Inject
    protected Context mContext;

    @Inject
    protected AuthRxBus mAuthRxBus;

    @Inject
    protected DataManager mDataManager;
}
