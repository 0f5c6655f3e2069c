/*
 * Gives typed access to the history screen, whose root view is the ListView itself, and to the
 * view model slot. The inflate overloads inflate R.layout.fragment_actvity_history, and bind
 * attaches to a view already inflated from it. Both paths go through ViewDataBinding, which builds
 * the concrete subclass. That subclass supplies the ListView and writes the protected mViewModel
 * field that getViewModel reads.
 */
package com.alsavo.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alsavo.auth.R;
import com.alsavo.auth.logic.userdetail.viewmodel.ActivityHistoryViewModel;

/**
 * Typed view holder for R.layout.fragment_actvity_history. The root is the list of past actions.
 */
public abstract class FragmentActvityHistoryBinding extends ViewDataBinding {
  /**
   * This is the root view itself, taken from mapping slot 0. No expression fills it, so adapters
   * and items are set by the caller.
   */
  @NonNull
  public final ListView lvHistory;

  @Bindable
  protected ActivityHistoryViewModel mViewModel;

  /**
   * Only the subclass calls this, passing the ListView it has already mapped.
   */
  protected FragmentActvityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvHistory = lvHistory;
  }

  /**
   * Stores the value only. getViewModel returns null until this has been called.
   */
  public abstract void setViewModel(@Nullable ActivityHistoryViewModel viewModel);

  @Nullable
  public ActivityHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the ListView.
   */
  @NonNull
  public static FragmentActvityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActvityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds together, so lvHistory is set when this returns.
    return ViewDataBinding.<FragmentActvityHistoryBinding>inflateInternal(inflater, R.layout.fragment_actvity_history, root, attachToRoot, component);
  }

  /**
   * With no parent, the ListView gets its layout parameters from the container it is later added
   * to.
   */
  @NonNull
  public static FragmentActvityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActvityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActvityHistoryBinding>inflateInternal(inflater, R.layout.fragment_actvity_history, null, false, component);
  }

  /**
   * The view must be the root of a fragment_actvity_history inflation.
   */
  public static FragmentActvityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActvityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed makes ViewDataBinding build this layout's binding, which is what lets
    // the cast hold.
    return (FragmentActvityHistoryBinding)bind(component, view, R.layout.fragment_actvity_history);
  }
}
