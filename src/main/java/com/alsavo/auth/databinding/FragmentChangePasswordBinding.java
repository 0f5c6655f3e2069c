/*
 * Gives named access to the change-password form: the old and new password fields, an error
 * TextView and a save Button, plus the view model slot. The inflate overloads inflate
 * R.layout.fragment_change_password, and bind attaches to a view already inflated from it. Both
 * paths go through ViewDataBinding, which builds the concrete subclass. That subclass passes the
 * four views to the constructor and writes the protected mViewModel field read by getViewModel.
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
import com.alsavo.auth.logic.userdetail.viewmodel.ChangePasswordViewModel;

/**
 * Typed view holder for R.layout.fragment_change_password. The old and the new password.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, set once by the subclass constructor from the view with
   * the matching id.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etPassword;

  /**
   * No expression writes this view, so any error text shown there is set by the caller.
   */
  @NonNull
  public final TextView tvError;

  @Bindable
  protected ChangePasswordViewModel mViewModel;

  /**
   * Parameters come in field-name order, and the subclass maps each one to its own slot: btnSave
   * from 4, etOldPassword from 1, etPassword from 2 and tvError from 3.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave,
      EditText etOldPassword,
      EditText etPassword,
      TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.tvError = tvError;
  }

  /**
   * Stores the value only. getViewModel returns null until it is called.
   */
  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the new view is added to root. When it is false, root only lends
   * layout parameters.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through ViewDataBinding leaves all four view fields filled when this returns.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  /**
   * With no parent, layout parameters come later from whichever container receives the view.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  /**
   * The view must be the root of a fragment_change_password inflation.
   */
  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed is what makes ViewDataBinding return this layout's binding, so the cast
    // holds.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
