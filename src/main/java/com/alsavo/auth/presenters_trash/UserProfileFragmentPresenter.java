package com.alsavo.auth.presenters_trash;

import android.content.Context;

import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import javax.inject.Inject;

import moxy.MvpView;

/** Its own fields hide the base presenter's; the component fills both. */
public class UserProfileFragmentPresenter extends BasePresenter<MvpView> {
    /**
     * These shadow BasePresenter's fields, so inside this class the names resolve to these copies.
     */
    @Inject
    AuthRxBus mAuthRxBus;

    @Inject
    Context mContext;

    @Inject
    DataManager mDataManager;
}
