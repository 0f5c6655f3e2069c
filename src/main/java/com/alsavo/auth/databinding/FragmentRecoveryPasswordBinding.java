/*
 * Base binding for the send-code layout. It exposes the login field, error text and send button as
 * public views and holds the view model. Its inflate and bind methods ask the data binding library
 * for the concrete subclass, which finds the views by id and passes them to the protected
 * constructor. The subclass implements setViewModel; getViewModel returns the stored value, or
 * null before one is set.
 */
package com.alsavo.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alsavo.auth.R;
import com.alsavo.auth.logic.recoverypassword.viewmodel.RecoveryPasswordViewModel;

/**
 * Typed view holder for R.layout.fragment_recovery_password. The login the code is sent for, the error text and the send button.
 */
public abstract class FragmentRecoveryPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final EditText etLogin;

  @NonNull
  public final TextView tvError;

  @Bindable
  protected RecoveryPasswordViewModel mViewModel;

  /**
   * The views come already found in the inflated tree; _localFieldCount is how many observable
   * fields the subclass tracks.
   */
  protected FragmentRecoveryPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendCode,
      EditText etLogin,
      TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendCode = btnSendCode;
    this.etLogin = etLogin;
    this.tvError = tvError;
  }

  public abstract void setViewModel(@Nullable RecoveryPasswordViewModel viewModel);

  @Nullable
  public RecoveryPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies the root's layout parameters; pass attachToRoot false when the caller
    // adds the view itself, as a fragment does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoveryPasswordBinding>inflateInternal(inflater, R.layout.fragment_recovery_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<FragmentRecoveryPasswordBinding>inflateInternal(inflater, R.layout.fragment_recovery_password, null, false, component);
  }

  public static FragmentRecoveryPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecoveryPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view inflated from this layout; the result is cast to this type.
    return (FragmentRecoveryPasswordBinding)bind(component, view, R.layout.fragment_recovery_password);
  }
}
