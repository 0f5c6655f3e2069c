/*
 * Concrete binding for fragment_user_profile: it locates each view by id in the inflated tree and
 * passes the views to the abstract parent. A static table maps each view id to a slot in the array
 * that mapBindings fills, and the private constructor reads those slots in the parent's parameter
 * order. One long of dirty flags, guarded by the instance lock, tracks pending work: invalidateAll
 * sets a bit and requests a rebind, hasPendingBindings tests it, and executeBindings clears it. No
 * expression reads the view model, so a rebind only resets the flags.
 */
package com.alsavo.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavo.auth.BR;
import com.alsavo.auth.R;

public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding  {

    /**
     * Null because the layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is not listed because it always
     * holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 1);
        sViewsWithIds.put(R.id.block_top, 2);
        // For example R.id.ivProfilePhoto maps to 3, and the constructor casts bindings[3] to
        // CircleImageView for the ivProfilePhoto parameter.
        sViewsWithIds.put(R.id.ivProfilePhoto, 3);
        sViewsWithIds.put(R.id.btnChangePhoto, 4);
        sViewsWithIds.put(R.id.separatorChangePhoto, 5);
        sViewsWithIds.put(R.id.rlName, 6);
        sViewsWithIds.put(R.id.ivName, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.separatorTvName, 9);
        sViewsWithIds.put(R.id.rlEmail, 10);
        sViewsWithIds.put(R.id.ivEmail, 11);
        sViewsWithIds.put(R.id.tvEmail, 12);
        sViewsWithIds.put(R.id.separatorEmail, 13);
        sViewsWithIds.put(R.id.rlPhone, 14);
        sViewsWithIds.put(R.id.ivPhone, 15);
        sViewsWithIds.put(R.id.tvPhone, 16);
        sViewsWithIds.put(R.id.separatorPhone, 17);
        sViewsWithIds.put(R.id.rlGender, 18);
        sViewsWithIds.put(R.id.ivGender, 19);
        sViewsWithIds.put(R.id.tvGender, 20);
        sViewsWithIds.put(R.id.separatorGender, 21);
        sViewsWithIds.put(R.id.rlBirthDate, 22);
        sViewsWithIds.put(R.id.ivBirthDate, 23);
        sViewsWithIds.put(R.id.tvBirthDate, 24);
        sViewsWithIds.put(R.id.separatorBirthDate, 25);
        sViewsWithIds.put(R.id.rlPassword, 26);
        sViewsWithIds.put(R.id.ivPassword, 27);
        sViewsWithIds.put(R.id.tvPassword, 28);
        sViewsWithIds.put(R.id.separatorPassword, 29);
        sViewsWithIds.put(R.id.rlHistoryActivity, 30);
        sViewsWithIds.put(R.id.ivHistoryActivity, 31);
        sViewsWithIds.put(R.id.tvHistoryActivity, 32);
        sViewsWithIds.put(R.id.separatorHistoryActivity, 33);
        sViewsWithIds.put(R.id.rlDeleteAccount, 34);
        sViewsWithIds.put(R.id.ivDeleteAccount, 35);
        sViewsWithIds.put(R.id.tvDeleteAccount, 36);
        sViewsWithIds.put(R.id.separatorDeleteAccount, 37);
        sViewsWithIds.put(R.id.ivBack, 38);
        sViewsWithIds.put(R.id.block_final, 39);
        sViewsWithIds.put(R.id.separatorFinalSpace, 40);
        sViewsWithIds.put(R.id.rlExit, 41);
        sViewsWithIds.put(R.id.ivExit, 42);
        sViewsWithIds.put(R.id.tvExit, 43);
        sViewsWithIds.put(R.id.separatorExit, 44);
    }
    /**
     * The root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 45-element array, one slot above the
        // highest mapped index 44, so every put in the static block has room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the parent no observable fields are tracked. Each argument's slot must
        // match the static table, e.g. tvName at bindings[8] because R.id.tvName maps to 8.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag records this binding on the root so it can
        // be found from the view afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass once construction is done.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, replacing any flags already set; any non-zero
                // value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock executeBindings uses to clear them, so the check
            // never observes a partial update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.alsavo.auth.logic.userdetail.viewmodel.UserProfileFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alsavo.auth.logic.userdetail.viewmodel.UserProfileFragmentViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind, since
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields nothing is registered, so no field change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass; no view is written, and hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * construction finishes.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
