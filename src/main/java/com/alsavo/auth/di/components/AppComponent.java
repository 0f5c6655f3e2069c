/*
 * Declares the injection entry points of the app-wide Dagger component, whose bindings come from
 * AppModule and whose scoped bindings live as long as one component instance. Each inject method
 * fills the injectable fields of the object passed in, so activities, fragments, view models, the
 * authorization manager and the presenter call it on themselves instead of creating their
 * dependencies. Dagger picks the members to fill from the parameter's declared type, so an object
 * injected through a supertype method gets only that supertype's fields.
 */
package com.alsavo.auth.di.components;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.base.BaseActivity;
import com.alsavo.auth.base.BaseFragment;
import com.alsavo.auth.base.BaseViewModel;
import com.alsavo.auth.di.modules.AppModule;
import com.alsavo.auth.di.scopes.AppScope;
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity;
import com.alsavo.auth.logic.authorization.viewmodel.ModuleSignInViewModel;
import com.alsavo.auth.logic.recoverypassword.activities.RecoveryPasswordActivity;
import com.alsavo.auth.logic.recoverypassword.viewmodel.RecoveryChangePasswordViewModel;
import com.alsavo.auth.logic.recoverypassword.viewmodel.RecoveryPasswordActivityViewModel;
import com.alsavo.auth.logic.recoverypassword.viewmodel.RecoveryPasswordViewModel;
import com.alsavo.auth.logic.registration.activities.ModuleRegistrationActivity;
import com.alsavo.auth.logic.registration.viewmodel.ModuleRegistrationViewModel;
import com.alsavo.auth.logic.userdetail.viewmodel.ActivityHistoryViewModel;
import com.alsavo.auth.logic.userdetail.viewmodel.ChangePasswordViewModel;
import com.alsavo.auth.logic.userdetail.viewmodel.ChangeUserInfoFragmentViewModel;
import com.alsavo.auth.logic.userdetail.viewmodel.DeleteAccountViewModel;
import com.alsavo.auth.logic.userdetail.viewmodel.UserProfileActivityViewModel;
import com.alsavo.auth.logic.userdetail.viewmodel.UserProfileFragmentViewModel;
import com.alsavo.auth.presenters_trash.UserProfileFragmentPresenter;

import dagger.Component;

/**
 * With this scope, each scoped binding yields one shared instance per built component, so all
 * injected objects see the same context, bus and data manager.
 */
@AppScope
@Component(modules = {AppModule.class})
public interface AppComponent {
    void inject(UserProfileFragmentPresenter presenter);

    // Takes the declared base type, so a subclass passed here gets only the base fragment's
    // fields, not any it declares itself.
    void inject(BaseFragment baseFragment);

    // As with the fragment method, a subclass passed here gets only the base activity's fields.
    void inject(BaseActivity baseActivity);

    void inject(ModuleSignInActivity moduleAuthActivity);

    void inject(ModuleRegistrationActivity moduleRegistrationActivity);

    void inject(RecoveryPasswordActivity recoveryPasswordActivity2);

    void inject(AuthorizationManager authorizationManager);

    // Fills only the base view model's fields; the specific view model methods below exist so each
    // subclass can be injected by its own type.
    void inject(BaseViewModel baseViewModel);

    void inject(ModuleSignInViewModel moduleSignInViewModel);

    void inject(RecoveryChangePasswordViewModel recoveryChangePasswordViewModel);

    void inject(RecoveryPasswordActivityViewModel recoveryPasswordActivityViewModel);

    void inject(RecoveryPasswordViewModel recoveryPasswordViewModel);

    void inject(ModuleRegistrationViewModel moduleRegistrationViewModel);

    void inject(ActivityHistoryViewModel activityHistoryViewModel);

    void inject(UserProfileActivityViewModel userActivityViewModel);

    void inject(ChangePasswordViewModel changePasswordViewModel);

    void inject(ChangeUserInfoFragmentViewModel changeUserInfoFragmentViewModel);

    void inject(DeleteAccountViewModel deleteAccountViewModel);

    void inject(UserProfileFragmentViewModel userProfileFragmentViewModel);
}
