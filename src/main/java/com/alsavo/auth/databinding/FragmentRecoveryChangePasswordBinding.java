/*
 * Base binding for the change-password layout. It exposes the code field, the new-password field
 * and the submit button as public views, and holds the view model set through the binding. The
 * static inflate and bind methods go through the data binding library, which builds the concrete
 * subclass for this layout and hands the views it found by id to the protected constructor. The
 * subclass implements setViewModel, and getViewModel reads the shared mViewModel field, which is
 * null until one is set.
 */
package com.alsavo.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alsavo.auth.R;
import com.alsavo.auth.logic.recoverypassword.viewmodel.RecoveryChangePasswordViewModel;

/**
 * Typed view holder for R.layout.fragment_recovery_change_password. The code received and the new password.
 */
public abstract class FragmentRecoveryChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @Bindable
  protected RecoveryChangePasswordViewModel mViewModel;

  /**
   * The three views arrive already looked up in the inflated tree; _localFieldCount tells the
   * parent how many observable fields the subclass watches.
   */
  protected FragmentRecoveryChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangePassword,
      EditText etCode,
      EditText etPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.etCode = etCode;
    this.etPassword = etPassword;
  }

  public abstract void setViewModel(@Nullable RecoveryChangePasswordViewModel viewModel);

  @Nullable
  public RecoveryChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecoveryChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for the root's layout parameters; with attachToRoot false the caller adds
    // the view itself, as a fragment's onCreateView does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoveryChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_recovery_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoveryChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the root's layout_ attributes.
    return ViewDataBinding.<FragmentRecoveryChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_recovery_change_password, null, false, component);
  }

  public static FragmentRecoveryChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecoveryChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from this layout and casts the result to this type.
    return (FragmentRecoveryChangePasswordBinding)bind(component, view, R.layout.fragment_recovery_change_password);
  }
}
