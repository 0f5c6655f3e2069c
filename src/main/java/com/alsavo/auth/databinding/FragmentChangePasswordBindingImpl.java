/*
 * Concrete change-password binding. It maps four views that have ids, plus the LinearLayout root,
 * into a five-slot array, passes the four up in the parent's parameter order and keeps the root
 * privately. A lock-guarded 64-bit flag word records whether a rebind is pending: invalidateAll
 * sets it and executeBindings clears it. No view reads the view model, so setting it schedules
 * nothing and each pass only clears the flags.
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

/**
 * Binding for fragment_change_password with no expressions. The view model is held but drives no view.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots, leaving slot 0 for the root. For example, R.id.btn_save
        // maps to 4, so bindings[4] becomes btnSave.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_old_password, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.tv_error, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four ids above. Adding an id means raising this
        // count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type. A view of another type at that id would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root in slot 0 is not passed up and is held only in this private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's marker tag from the root after mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, so hasPendingBindings reports true until executeBindings resets the
                // word.
                mDirtyFlags = 0x2L;
        }
        // Queues executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the writers, so the long is read whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled. Other ids return false, and a mistyped value fails the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.alsavo.auth.logic.userdetail.viewmodel.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alsavo.auth.logic.userdetail.viewmodel.ChangePasswordViewModel ViewModel) {
        // Stores only. Flag 0 is never set, so no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is watched, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags and leaves every view untouched.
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
