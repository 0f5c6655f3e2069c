/*
 * Gives typed access to the recovery-password screen's FrameLayout root and to the view model slot
 * behind it. Callers get an instance from an inflate overload, which inflates
 * R.layout.activity_recovery_password, or from bind on a view already inflated from that layout.
 * Both paths go through ViewDataBinding, which builds the concrete subclass. The subclass hands
 * the root to the constructor here and writes the protected mViewModel field that getViewModel
 * reads.
 */
package com.alsavo.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alsavo.auth.R;
import com.alsavo.auth.logic.recoverypassword.viewmodel.RecoveryPasswordActivityViewModel;

/**
 * Typed view holder for R.layout.activity_recovery_password. The root is the container the recovery steps are added to.
 */
public abstract class ActivityRecoveryPasswordBinding extends ViewDataBinding {
  /**
   * The same object as the root view. The subclass fills it from mapping slot 0, so it is never a
   * child found by id.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @Bindable
  protected RecoveryPasswordActivityViewModel mViewModel;

  /**
   * Only the subclass calls this, with the views it has already mapped. _localFieldCount is the
   * number of observable fields the binding watches.
   */
  protected ActivityRecoveryPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * The subclass stores the value. Until the first call, getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable RecoveryPasswordActivityViewModel viewModel);

  @Nullable
  public RecoveryPasswordActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters
   * and the new view stays detached.
   */
  @NonNull
  public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step, so the returned binding's fragmentContainer is the freshly
    // inflated root.
    return ViewDataBinding.<ActivityRecoveryPasswordBinding>inflateInternal(inflater, R.layout.activity_recovery_password, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets its layout parameters only from the container it is later added
   * to.
   */
  @NonNull
  public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecoveryPasswordBinding>inflateInternal(inflater, R.layout.activity_recovery_password, null, false, component);
  }

  /**
   * The view must be the root of an activity_recovery_password inflation.
   */
  public static ActivityRecoveryPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecoveryPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed makes ViewDataBinding build this layout's
    // binding.
    return (ActivityRecoveryPasswordBinding)bind(component, view, R.layout.activity_recovery_password);
  }
}
