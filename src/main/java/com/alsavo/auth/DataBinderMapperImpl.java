/*
 * Maps this module's twelve layout resource IDs to their binding classes for the data binding
 * library. getDataBinder turns a resource ID into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way, from
 * tag string to resource ID, through InnerLayoutIdLookup, and convertBrIdToString turns a variable
 * ID into its name. The switch in getDataBinder and InnerLayoutIdLookup must use the same tag
 * strings, or a layout found by tag fails when it is bound.
 */
package com.alsavo.auth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsavo.auth.databinding.ActivityRecoveryPasswordBindingImpl;
import com.alsavo.auth.databinding.ActivityRegistrationBindingImpl;
import com.alsavo.auth.databinding.ActivityResignInBindingImpl;
import com.alsavo.auth.databinding.ActivitySignInBindingImpl;
import com.alsavo.auth.databinding.ActivityUserProfileBindingImpl;
import com.alsavo.auth.databinding.FragmentActvityHistoryBindingImpl;
import com.alsavo.auth.databinding.FragmentChangePasswordBindingImpl;
import com.alsavo.auth.databinding.FragmentChangeUserInfoBindingImpl;
import com.alsavo.auth.databinding.FragmentDeleteAccountBindingImpl;
import com.alsavo.auth.databinding.FragmentRecoveryChangePasswordBindingImpl;
import com.alsavo.auth.databinding.FragmentRecoveryPasswordBindingImpl;
import com.alsavo.auth.databinding.FragmentUserProfileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local IDs start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYRECOVERYPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 2;

  private static final int LAYOUT_ACTIVITYRESIGNIN = 3;

  private static final int LAYOUT_ACTIVITYSIGNIN = 4;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 5;

  private static final int LAYOUT_FRAGMENTACTVITYHISTORY = 6;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 7;

  private static final int LAYOUT_FRAGMENTCHANGEUSERINFO = 8;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 9;

  private static final int LAYOUT_FRAGMENTRECOVERYCHANGEPASSWORD = 10;

  private static final int LAYOUT_FRAGMENTRECOVERYPASSWORD = 11;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 12;

  /**
   * Key is an R.layout resource ID and value is one of the local constants above; the capacity of
   * 12 matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recovery_password, LAYOUT_ACTIVITYRECOVERYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resign_in, LAYOUT_ACTIVITYRESIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_actvity_history, LAYOUT_FRAGMENTACTVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_user_info, LAYOUT_FRAGMENTCHANGEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovery_change_password, LAYOUT_FRAGMENTRECOVERYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovery_password, LAYOUT_FRAGMENTRECOVERYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which fails the check below and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on a known layout is treated as an error rather than a miss, so the caller gets
      // a RuntimeException instead of null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException, quoting the
      // received tag, for anything else. For example, R.layout.activity_sign_in maps to 4, so the
      // tag must equal "layout/activity_sign_in_0" to produce an ActivitySignInBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRECOVERYPASSWORD: {
          if ("layout/activity_recovery_password_0".equals(tag)) {
            return new ActivityRecoveryPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recovery_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESIGNIN: {
          if ("layout/activity_resign_in_0".equals(tag)) {
            return new ActivityResignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if ("layout/activity_user_profile_0".equals(tag)) {
            return new ActivityUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTVITYHISTORY: {
          if ("layout/fragment_actvity_history_0".equals(tag)) {
            return new FragmentActvityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_actvity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEUSERINFO: {
          if ("layout/fragment_change_user_info_0".equals(tag)) {
            return new FragmentChangeUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new FragmentDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERYCHANGEPASSWORD: {
          if ("layout/fragment_recovery_change_password_0".equals(tag)) {
            return new FragmentRecoveryChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERYPASSWORD: {
          if ("layout/fragment_recovery_password_0".equals(tag)) {
            return new FragmentRecoveryPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the given layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the table is built by Java class initialisation on the first call to
   * convertBrIdToString rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag string to R.layout resource ID. The keys must match the strings compared in getDataBinder,
   * and the capacity of 12 matches the number of entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_recovery_password_0", com.alsavo.auth.R.layout.activity_recovery_password);
      sKeys.put("layout/activity_registration_0", com.alsavo.auth.R.layout.activity_registration);
      sKeys.put("layout/activity_resign_in_0", com.alsavo.auth.R.layout.activity_resign_in);
      sKeys.put("layout/activity_sign_in_0", com.alsavo.auth.R.layout.activity_sign_in);
      sKeys.put("layout/activity_user_profile_0", com.alsavo.auth.R.layout.activity_user_profile);
      sKeys.put("layout/fragment_actvity_history_0", com.alsavo.auth.R.layout.fragment_actvity_history);
      sKeys.put("layout/fragment_change_password_0", com.alsavo.auth.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_change_user_info_0", com.alsavo.auth.R.layout.fragment_change_user_info);
      sKeys.put("layout/fragment_delete_account_0", com.alsavo.auth.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_recovery_change_password_0", com.alsavo.auth.R.layout.fragment_recovery_change_password);
      sKeys.put("layout/fragment_recovery_password_0", com.alsavo.auth.R.layout.fragment_recovery_password);
      sKeys.put("layout/fragment_user_profile_0", com.alsavo.auth.R.layout.fragment_user_profile);
    }
  }
}
