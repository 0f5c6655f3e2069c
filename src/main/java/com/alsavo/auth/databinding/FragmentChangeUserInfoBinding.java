/*
 * Gives named access to the single-field edit screen: an EditText for the value, a save Button and
 * the view model slot. The inflate overloads inflate R.layout.fragment_change_user_info, and bind
 * attaches to a view already inflated from it. Both paths go through ViewDataBinding, which builds
 * the concrete subclass. That subclass supplies both views to the constructor and writes the
 * protected mViewModel field that getViewModel reads.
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
import com.alsavo.auth.logic.userdetail.viewmodel.ChangeUserInfoFragmentViewModel;

/**
 * Typed view holder for R.layout.fragment_change_user_info. One profile field and its save button.
 */
public abstract class FragmentChangeUserInfoBinding extends ViewDataBinding {
  /**
   * Both view fields are final and non-null, each set once from the view with the matching id.
   */
  @NonNull
  public final Button btnSave;

  /**
   * No expression fills this field, so its text is set and read by the caller.
   */
  @NonNull
  public final EditText etValue;

  @Bindable
  protected ChangeUserInfoFragmentViewModel mViewModel;

  /**
   * The subclass passes slot 2 as btnSave and slot 1 as etValue.
   */
  protected FragmentChangeUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave,
      EditText etValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etValue = etValue;
  }

  /**
   * Stores only. getViewModel returns null until this is called.
   */
  public abstract void setViewModel(@Nullable ChangeUserInfoFragmentViewModel viewModel);

  @Nullable
  public ChangeUserInfoFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view stays detached.
   */
  @NonNull
  public static FragmentChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds together, so btnSave and etValue are set when this returns.
    return ViewDataBinding.<FragmentChangeUserInfoBinding>inflateInternal(inflater, R.layout.fragment_change_user_info, root, attachToRoot, component);
  }

  /**
   * With no parent, layout parameters come from the container the view is later added to.
   */
  @NonNull
  public static FragmentChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeUserInfoBinding>inflateInternal(inflater, R.layout.fragment_change_user_info, null, false, component);
  }

  /**
   * The view must be the root of a fragment_change_user_info inflation.
   */
  public static FragmentChangeUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed selects this layout's binding, which is what the cast relies on.
    return (FragmentChangeUserInfoBinding)bind(component, view, R.layout.fragment_change_user_info);
  }
}
