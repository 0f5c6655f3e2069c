/*
 * Exposes the views of the activity_sign_in layout as public final fields and keeps a
 * ModuleSignInViewModel slot for layout expressions. Each static inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with R.layout.activity_sign_in, and the
 * library returns the concrete subclass for that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(); the deprecated ones take an explicit component.
 */
package com.alsavo.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.alsavo.auth.R;
import com.alsavo.auth.base.NoChangeBackgroundTextInputLayout;
import com.alsavo.auth.logic.authorization.viewmodel.ModuleSignInViewModel;

import in.championswimmer.libsocialbuttons.buttons.BtnFacebook;
import in.championswimmer.libsocialbuttons.buttons.BtnGoogleplus;

public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton btnSignIn;

  @NonNull
  public final RelativeLayout containerBtn;

  @NonNull
  public final EditText etLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final BtnFacebook facebookLoginButton;

  @NonNull
  public final BtnGoogleplus googleLoginButton;

  @NonNull
  public final Guideline line;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textOr;

  @NonNull
  public final NoChangeBackgroundTextInputLayout tilLogin;

  @NonNull
  public final NoChangeBackgroundTextInputLayout tilPassword;

  @NonNull
  public final TextView tvRecoveryPassword;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button vkLoginButton;

  @Bindable
  protected ModuleSignInViewModel mViewModel;

  /**
   * The subclass passes every view already cast from its bindings array; _localFieldCount tells
   * the base class how many observable fields it must track.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressButton btnSignIn, RelativeLayout containerBtn, EditText etLogin,
      EditText etPassword, BtnFacebook facebookLoginButton, BtnGoogleplus googleLoginButton,
      Guideline line, Guideline line2, ConstraintLayout rootLayout, TextView textOr,
      NoChangeBackgroundTextInputLayout tilLogin, NoChangeBackgroundTextInputLayout tilPassword,
      TextView tvRecoveryPassword, TextView tvRegistration, TextView tvTitle,
      Button vkLoginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.containerBtn = containerBtn;
    this.etLogin = etLogin;
    this.etPassword = etPassword;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.line = line;
    this.line2 = line2;
    this.rootLayout = rootLayout;
    this.textOr = textOr;
    this.tilLogin = tilLogin;
    this.tilPassword = tilPassword;
    this.tvRecoveryPassword = tvRecoveryPassword;
    this.tvRegistration = tvRegistration;
    this.tvTitle = tvTitle;
    this.vkLoginButton = vkLoginButton;
  }

  /**
   * The concrete binding decides the side effects of a new model, such as raising a dirty flag and
   * requesting a rebind.
   */
  public abstract void setViewModel(@Nullable ModuleSignInViewModel viewModel);

  /**
   * Returns null before any model is set or after null is set.
   */
  @Nullable
  public ModuleSignInViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only contributes layout parameters and the returned binding's
   * root is left detached.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_sign_in through inflateInternal, which picks the binding class
   * registered for that layout, using this component instead of the default.
   */
  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is detached and lacks parent layout parameters.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the one-argument overload, but with a caller-chosen component.
   */
  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  /**
   * The view must be the root of an activity_sign_in hierarchy, because the binding is found by
   * this layout id.
   */
  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the base-class bind is the general type, so it is cast to this binding.
   */
  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
