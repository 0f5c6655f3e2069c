/*
 * Binds the activity_sign_in layout and routes two button clicks into the view model. mapBindings
 * fills 17 slots, and the constructor casts them into the parent's fields and creates two click
 * listeners keyed 1 and 2. invalidateAll then sets flag 0x2, so the first executeBindings attaches
 * the listeners to the Facebook and VK buttons. On a click, _internalCallbackOnClick reads
 * mViewModel at that moment, so swapping the model later needs no new listeners.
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

public class ActivitySignInBindingImpl extends ActivitySignInBinding implements com.alsavo.auth.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists slots 3 to 16 by id; slots 1 and 2, the Facebook and VK buttons, are found through
     * their binding tags instead, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.til_login, 7);
        sViewsWithIds.put(R.id.et_login, 8);
        sViewsWithIds.put(R.id.til_password, 9);
        sViewsWithIds.put(R.id.et_password, 10);
        sViewsWithIds.put(R.id.tv_registration, 11);
        sViewsWithIds.put(R.id.tv_recovery_password, 12);
        sViewsWithIds.put(R.id.container_btn, 13);
        sViewsWithIds.put(R.id.btn_sign_in, 14);
        sViewsWithIds.put(R.id.text_or, 15);
        sViewsWithIds.put(R.id.google_login_button, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener forwards to _internalCallbackOnClick with its source id, 1 for the Facebook
     * button and 2 for the VK button; both are built once and reused.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivitySignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (br.com.simplepass.loading_button_lib.customViews.CircularProgressButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (in.championswimmer.libsocialbuttons.buttons.BtnFacebook) bindings[1]
            , (in.championswimmer.libsocialbuttons.buttons.BtnGoogleplus) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (com.alsavo.auth.base.NoChangeBackgroundTextInputLayout) bindings[7]
            , (com.alsavo.auth.base.NoChangeBackgroundTextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[2]
            );
        // Clears the binding tags used to find these buttons and the root, now that the lookup is
        // done.
        this.facebookLoginButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.vkLoginButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.alsavo.auth.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alsavo.auth.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners are built, because the pass it schedules installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag that makes executeBindings set the click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.alsavo.auth.logic.authorization.viewmodel.ModuleSignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks flag 0x1, notifies observers of BR.viewModel and requests a rebind, so
     * hasPendingBindings turns true until the next pass.
     */
    public void setViewModel(@Nullable com.alsavo.auth.logic.authorization.viewmodel.ModuleSignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Shares this lock with executeBindings so the OR is not lost while it copies and clears
        // the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears in one locked step, so a flag raised afterwards survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alsavo.auth.logic.authorization.viewmodel.ModuleSignInViewModel viewModel = mViewModel;
        // Example: setViewModel on flags 0 leaves 0x1, and 0x1 & 0x2 is 0, so the listeners are
        // not set again; they still work because each click reads mViewModel.
        if ((dirtyFlags & 0x2L) != 0) {
            this.facebookLoginButton.setOnClickListener(mCallback1);
            this.vkLoginButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 match the listeners built in the constructor; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.alsavo.auth.logic.authorization.viewmodel.ModuleSignInViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before a view model is set, or after it is set to null, is ignored.
                if (viewModelJavaLangObjectNull) {
                    viewModel.loginByFacebook();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.alsavo.auth.logic.authorization.viewmodel.ModuleSignInViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same null guard for the VK button as for Facebook above.
                if (viewModelJavaLangObjectNull) {
                    viewModel.loginByVk();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
