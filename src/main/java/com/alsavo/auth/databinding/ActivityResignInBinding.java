/*
 * Gives typed access to the views of the activity_resign_in layout through public final fields,
 * and holds a ModuleSignInViewModel for layout expressions. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_resign_in. The library
 * then builds the concrete subclass, which supplies the constructor arguments and setViewModel.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so they
 * behave like the deprecated ones called with that default.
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

public abstract class ActivityResignInBinding extends ViewDataBinding {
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
   * Each view arrives already found in the inflated hierarchy and is assigned once;
   * _localFieldCount goes to the base class, which sizes its observable-field tracking from it.
   */
  protected ActivityResignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Abstract so the concrete binding decides whether setting the model raises a dirty flag and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ModuleSignInViewModel viewModel);

  /**
   * Null until a view model has been set, or after null was set.
   */
  @Nullable
  public ModuleSignInViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates R.layout.activity_resign_in; with attachToRoot false, root only supplies layout
   * parameters and the returned root view stays detached.
   */
  @NonNull
  public static ActivityResignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout and returns the binding class the library registered for
   * that layout id, using the given component instead of the default.
   */
  @NonNull
  @Deprecated
  public static ActivityResignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResignInBinding>inflateInternal(inflater, R.layout.activity_resign_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the root gets no parent layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityResignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null and false gives the same detached inflation as the one-argument overload, but
   * with an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityResignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResignInBinding>inflateInternal(inflater, R.layout.activity_resign_in, null, false, component);
  }

  /**
   * Expects the root of an existing activity_resign_in hierarchy, since the binding is resolved by
   * that layout id.
   */
  public static ActivityResignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base-class bind looks up the binding registered for the layout id; the cast narrows its
   * general ViewDataBinding result.
   */
  @Deprecated
  public static ActivityResignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResignInBinding)bind(component, view, R.layout.activity_resign_in);
  }
}
