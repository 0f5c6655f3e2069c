/*
 * Holds typed, final references to the views of the fragment_user_profile layout, together with a
 * bindable view-model slot, so callers reach each row, icon, label and separator directly instead
 * of looking views up by id. The static inflate and bind factories are the entry points: each
 * either inflates that layout through ViewDataBinding.inflateInternal or attaches to an already
 * inflated view, and returns the concrete subclass instance cast to this type. Overloads that take
 * no component fill in DataBindingUtil.getDefaultComponent(). A subclass supplies the views
 * through the protected constructor and implements setViewModel; getViewModel only reads the
 * stored field.
 */
package com.alsavo.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavo.auth.R;
import com.alsavo.auth.logic.userdetail.viewmodel.UserProfileFragmentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because storing the view model and running bindings are left to a subclass, while the
 * view references and factories live here.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a reference stays tied to
   * the view tree this binding was created for, even if that tree is later detached.
   */
  @NonNull
  public final RelativeLayout blockFinal;

  @NonNull
  public final RelativeLayout blockTop;

  @NonNull
  public final TextView btnChangePhoto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBirthDate;

  @NonNull
  public final AppCompatImageView ivDeleteAccount;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatImageView ivExit;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivHistoryActivity;

  @NonNull
  public final AppCompatImageView ivName;

  @NonNull
  public final AppCompatImageView ivPassword;

  @NonNull
  public final AppCompatImageView ivPhone;

  /**
   * The profile picture uses the CircleImageView widget rather than a plain ImageView, so code
   * that works with it should expect that type.
   */
  @NonNull
  public final CircleImageView ivProfilePhoto;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlBirthDate;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlExit;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlHistoryActivity;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final View separatorBirthDate;

  @NonNull
  public final View separatorChangePhoto;

  @NonNull
  public final View separatorDeleteAccount;

  @NonNull
  public final View separatorEmail;

  @NonNull
  public final View separatorExit;

  @NonNull
  public final View separatorFinalSpace;

  @NonNull
  public final View separatorGender;

  @NonNull
  public final View separatorHistoryActivity;

  @NonNull
  public final View separatorPassword;

  @NonNull
  public final View separatorPhone;

  @NonNull
  public final View separatorTvName;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHistoryActivity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhone;

  /**
   * Protected so the subclass's setViewModel can write it; it stays null until a view model is
   * set.
   */
  @Bindable
  protected UserProfileFragmentViewModel mViewModel;

  /**
   * Parameter order is the contract with the subclass, which passes its view array slots
   * positionally; swapping two parameters of the same type, such as two RelativeLayouts, still
   * compiles but binds the wrong views.
   */
  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout blockFinal, RelativeLayout blockTop, TextView btnChangePhoto, ImageView ivBack,
      AppCompatImageView ivBirthDate, AppCompatImageView ivDeleteAccount,
      AppCompatImageView ivEmail, AppCompatImageView ivExit, AppCompatImageView ivGender,
      AppCompatImageView ivHistoryActivity, AppCompatImageView ivName, AppCompatImageView ivPassword,
      AppCompatImageView ivPhone, CircleImageView ivProfilePhoto, NestedScrollView nestedScrollView,
      RelativeLayout rlBirthDate, RelativeLayout rlDeleteAccount, RelativeLayout rlEmail,
      RelativeLayout rlExit, RelativeLayout rlGender, RelativeLayout rlHistoryActivity,
      RelativeLayout rlName, RelativeLayout rlPassword, RelativeLayout rlPhone,
      View separatorBirthDate, View separatorChangePhoto, View separatorDeleteAccount,
      View separatorEmail, View separatorExit, View separatorFinalSpace, View separatorGender,
      View separatorHistoryActivity, View separatorPassword, View separatorPhone,
      View separatorTvName, TextView tvBirthDate, TextView tvDeleteAccount, TextView tvEmail,
      TextView tvExit, TextView tvGender, TextView tvHistoryActivity, TextView tvName,
      TextView tvPassword, TextView tvPhone) {
    // Passes the component, the root view and the count of observed local fields to the base class
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockFinal = blockFinal;
    this.blockTop = blockTop;
    this.btnChangePhoto = btnChangePhoto;
    this.ivBack = ivBack;
    this.ivBirthDate = ivBirthDate;
    this.ivDeleteAccount = ivDeleteAccount;
    this.ivEmail = ivEmail;
    this.ivExit = ivExit;
    this.ivGender = ivGender;
    this.ivHistoryActivity = ivHistoryActivity;
    this.ivName = ivName;
    this.ivPassword = ivPassword;
    this.ivPhone = ivPhone;
    this.ivProfilePhoto = ivProfilePhoto;
    this.nestedScrollView = nestedScrollView;
    this.rlBirthDate = rlBirthDate;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlEmail = rlEmail;
    this.rlExit = rlExit;
    this.rlGender = rlGender;
    this.rlHistoryActivity = rlHistoryActivity;
    this.rlName = rlName;
    this.rlPassword = rlPassword;
    this.rlPhone = rlPhone;
    this.separatorBirthDate = separatorBirthDate;
    this.separatorChangePhoto = separatorChangePhoto;
    this.separatorDeleteAccount = separatorDeleteAccount;
    this.separatorEmail = separatorEmail;
    this.separatorExit = separatorExit;
    this.separatorFinalSpace = separatorFinalSpace;
    this.separatorGender = separatorGender;
    this.separatorHistoryActivity = separatorHistoryActivity;
    this.separatorPassword = separatorPassword;
    this.separatorPhone = separatorPhone;
    this.separatorTvName = separatorTvName;
    this.tvBirthDate = tvBirthDate;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEmail = tvEmail;
    this.tvExit = tvExit;
    this.tvGender = tvGender;
    this.tvHistoryActivity = tvHistoryActivity;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
  }

  /**
   * Implemented by the subclass, which decides whether setting the view model marks anything for
   * rebinding.
   */
  public abstract void setViewModel(@Nullable UserProfileFragmentViewModel viewModel);

  @Nullable
  public UserProfileFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without a custom binding component get the same
    // result as the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_user_profile; the cast relies on that layout
    // producing an instance of this binding type.
    return (FragmentUserProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the result is never attached and the XML layout params of the root
    // are not resolved against a parent; the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, matching the single-argument overload above.
    return (FragmentUserProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  public static FragmentUserProfileBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_user_profile; a view from another layout would
    // not yield this type.
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
