/*
 * Gives typed access to the activity_user_profile layout's RelativeLayout activitySettings and its
 * FrameLayout named container, and holds a UserProfileActivityViewModel for layout expressions.
 * Every static inflate and bind overload goes to ViewDataBinding.inflateInternal or bind with that
 * layout id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.alsavo.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavo.auth.R;
import com.alsavo.auth.logic.userdetail.viewmodel.UserProfileActivityViewModel;

public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySettings;

  @NonNull
  public final FrameLayout container;

  /**
   * Set only through the subclass's setViewModel and read back by getViewModel; null until set.
   */
  @Bindable
  protected UserProfileActivityViewModel mViewModel;

  /**
   * The subclass supplies both views already cast; _localFieldCount goes to the base class for
   * observable-field tracking.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activitySettings, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySettings = activitySettings;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable UserProfileActivityViewModel viewModel);

  @Nullable
  public UserProfileActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the root view stays detached.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root view is detached.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  /**
   * Expects the root of an activity_user_profile hierarchy, since lookup is by that layout id.
   */
  public static ActivityUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
  }
}
