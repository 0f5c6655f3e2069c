/*
 * Gives named access to the sign-up form's views: the full-name, e-mail, phone and password
 * fields, an error TextView and the sign-up Button, plus the view model slot. The inflate
 * overloads inflate R.layout.activity_registration, and bind attaches to a view already inflated
 * from it. Both paths go through ViewDataBinding, which builds the concrete subclass. That
 * subclass passes each view into the constructor and writes the shared protected mViewModel field
 * that getViewModel reads.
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
import com.alsavo.auth.logic.registration.viewmodel.ModuleRegistrationViewModel;

/**
 * Typed view holder for R.layout.activity_registration. Name, e-mail, phone and password, the error text and the sign-up button.
 */
public abstract class ActivityRegistrationBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, filled once by the subclass constructor from the view
   * with the matching id.
   */
  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  /**
   * No expression writes to this view, so whatever it shows is set by the caller.
   */
  @NonNull
  public final TextView tvError;

  @Bindable
  protected ModuleRegistrationViewModel mViewModel;

  /**
   * The views arrive in field-name order, not slot order, and the subclass picks the matching
   * mapped slot for each one.
   */
  protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignUp,
      EditText etEmail,
      EditText etFullName,
      EditText etPassword,
      EditText etPhone,
      TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvError = tvError;
  }

  /**
   * Stores the value only. getViewModel returns null until this has been called.
   */
  public abstract void setViewModel(@Nullable ModuleRegistrationViewModel viewModel);

  @Nullable
  public ModuleRegistrationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the new view is added to root. When it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through ViewDataBinding means the six view fields are already filled when this
    // returns.
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
  }

  /**
   * With no parent, layout parameters come from the container the view is later added to.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, null, false, component);
  }

  /**
   * The view must be the root of an activity_registration inflation, because the cast in the
   * overload below relies on that layout id.
   */
  public static ActivityRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegistrationBinding)bind(component, view, R.layout.activity_registration);
  }
}
