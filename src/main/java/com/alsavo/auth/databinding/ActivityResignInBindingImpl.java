/*
 * Binds the activity_resign_in layout. mapBindings walks the root and fills a 17-slot array, and
 * the private constructor casts each slot into the parent's public fields. After that,
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under this object's
 * lock. setViewModel only stores the model and raises no flag, and executeBindings only clears the
 * flags, so no view here gets a value or listener from the model.
 */
package com.alsavo.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsavo.auth.BR;
import com.alsavo.auth.R;

public class ActivityResignInBindingImpl extends ActivityResignInBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the NestedScrollView root, so ids
     * start at 1, and the highest slot, 16, is why 17 slots are requested.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.line2, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.til_login, 5);
        sViewsWithIds.put(R.id.et_login, 6);
        sViewsWithIds.put(R.id.til_password, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.tv_registration, 9);
        sViewsWithIds.put(R.id.tv_recovery_password, 10);
        sViewsWithIds.put(R.id.container_btn, 11);
        sViewsWithIds.put(R.id.btn_sign_in, 12);
        sViewsWithIds.put(R.id.text_or, 13);
        sViewsWithIds.put(R.id.google_login_button, 14);
        sViewsWithIds.put(R.id.facebook_login_button, 15);
        sViewsWithIds.put(R.id.vk_login_button, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Finds all views first, then hands the filled array to the private constructor, which only
     * has to cast.
     */
    public ActivityResignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Zero local fields because nothing observable is watched, which matches onFieldChange
     * returning false.
     */
    private ActivityResignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (br.com.simplepass.loading_button_lib.customViews.CircularProgressButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (in.championswimmer.libsocialbuttons.buttons.BtnFacebook) bindings[15]
            , (in.championswimmer.libsocialbuttons.buttons.BtnGoogleplus) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (com.alsavo.auth.base.NoChangeBackgroundTextInputLayout) bindings[5]
            , (com.alsavo.auth.base.NoChangeBackgroundTextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[16]
            );
        // The root scroll view has no public field, so it is kept here; its layout tag is cleared
        // once lookup is done.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the library can return it for the same view instead
        // of building a second one.
        setRootTag(root);
        // Sets flag 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resets the flags to just 0x2, the whole-layout flag; the lock matters because
        // executeBindings writes the same field under it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; once executeBindings resets the flags to 0 this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false; a value of another type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.alsavo.auth.logic.authorization.viewmodel.ModuleSignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alsavo.auth.logic.authorization.viewmodel.ModuleSignInViewModel ViewModel) {
        // Only stores the reference: no flag, no notifyPropertyChanged and no rebind follow, so
        // hasPendingBindings is unchanged by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is never an observed change to rebind for.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view expression depends on the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
