/*
 * Gives named access to the account-deletion form: a password field, an error TextView and a
 * delete Button, plus the view model slot. The inflate overloads inflate
 * R.layout.fragment_delete_account, and bind attaches to a view already inflated from it. Both
 * paths go through ViewDataBinding, which builds the concrete binding. That binding passes the
 * three views to the constructor and writes the protected mViewModel field read by getViewModel.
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
import com.alsavo.auth.logic.userdetail.viewmodel.DeleteAccountViewModel;

/**
 * Typed view holder for R.layout.fragment_delete_account. The password that starts the deletion.
 */
public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, set once by the concrete binding from the view with the
   * matching id.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final EditText etPassword;

  /**
   * No expression writes this view, so any text it shows comes from the caller.
   */
  @NonNull
  public final TextView tvError;

  @Bindable
  protected DeleteAccountViewModel mViewModel;

  /**
   * Only a subclass calls this, with views it has already found. _localFieldCount is the number of
   * observable fields it watches.
   */
  protected FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete,
      EditText etPassword,
      TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.etPassword = etPassword;
    this.tvError = tvError;
  }

  /**
   * Stores the value only. getViewModel returns null until it is called.
   */
  public abstract void setViewModel(@Nullable DeleteAccountViewModel viewModel);

  @Nullable
  public DeleteAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the view is added to root. When it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through ViewDataBinding leaves btnDelete, etPassword and tvError filled when this
    // returns.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, root, attachToRoot, component);
  }

  /**
   * With no parent, layout parameters come from whichever container later receives the view.
   */
  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, null, false, component);
  }

  /**
   * The view must be the root of a fragment_delete_account inflation.
   */
  public static FragmentDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed makes ViewDataBinding build this layout's binding, so the cast holds.
    return (FragmentDeleteAccountBinding)bind(component, view, R.layout.fragment_delete_account);
  }
}
