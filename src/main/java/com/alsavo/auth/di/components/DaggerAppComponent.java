/*
 * Implements the app component by keeping one lazily built, memoized provider per binding and
 * copying their values into the fields of each object passed to an inject method. The Builder
 * gathers the three modules, supplying a default DataModule and rejecting a missing AppModule or
 * RetrofitModule, and build() runs initialize() once to wire every provider to the providers it
 * depends on. Nothing is created during wiring; the first get() on a provider builds its object
 * and, through the providers it holds, whatever that object needs, and every later get() returns
 * that same instance. Each public inject method only forwards to a private helper that sets the
 * fields through member injectors.
 */
package com.alsavo.auth.di.components;

import android.content.Context;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.AuthorizationManager_MembersInjector;
import com.alsavo.auth.base.BaseActivity;
import com.alsavo.auth.base.BaseActivity_MembersInjector;
import com.alsavo.auth.base.BaseFragment;
import com.alsavo.auth.base.BaseFragment_MembersInjector;
import com.alsavo.auth.base.BasePresenter_MembersInjector;
import com.alsavo.auth.base.BaseViewModel;
import com.alsavo.auth.base.BaseViewModel_MembersInjector;
import com.alsavo.auth.base.Navigator;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.data.local.PreferencesHelper;
import com.alsavo.auth.data.model.AuthorizationApi;
import com.alsavo.auth.data.remote.RestApi;
import com.alsavo.auth.di.modules.AppModule;
import com.alsavo.auth.di.modules.AppModule_ProvideAppContextFactory;
import com.alsavo.auth.di.modules.AppModule_ProvideNavigatorFactory;
import com.alsavo.auth.di.modules.AppModule_ProvideRxBusFactory;
import com.alsavo.auth.di.modules.DataModule;
import com.alsavo.auth.di.modules.DataModule_ProvideAuthorizationApiFactory;
import com.alsavo.auth.di.modules.DataModule_ProvideDataManagerFactory;
import com.alsavo.auth.di.modules.DataModule_ProvidePreferencesHelperFactory;
import com.alsavo.auth.di.modules.DataModule_ProvideRestApiFactory;
import com.alsavo.auth.di.modules.RetrofitModule;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideCacheFactory;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideCacheInterceptorFactory;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideConverterFactoryFactory;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideGsonFactory;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideHttpLoggingInterceptorFactory;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideOfflineCacheInterceptorFactory;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideOkClientFactory;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideRetrofitFactory;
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
import com.alsavo.auth.presenters_trash.UserProfileFragmentPresenter_MembersInjector;
import com.alsavo.auth.utils.AuthRxBus;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {

    /**
     * Each field holds a memoizing provider, so one binding gives one shared instance for the life
     * of this component; initialize assigns them once and nothing reassigns them.
     */
    private Provider<Context> provideAppContextProvider;

    private Provider<AuthRxBus> provideRxBusProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Converter.Factory> provideConverterFactoryProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    private Provider<Cache> provideCacheProvider;

    private Provider<Interceptor> provideCacheInterceptorProvider;

    private Provider<Interceptor> provideOfflineCacheInterceptorProvider;

    private Provider<PreferencesHelper> providePreferencesHelperProvider;

    private Provider<OkHttpClient> provideOkClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AuthorizationApi> provideAuthorizationApiProvider;

    private Provider<RestApi> provideRestApiProvider;

    private Provider<DataManager> provideDataManagerProvider;

    private Provider<Navigator> provideNavigatorProvider;

    /**
     * Private so that only build() reaches it, after the modules have been checked or defaulted.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point: set the modules on the returned Builder, then call build() to get a wired
     * component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory keeps the provider objects passed to it at this moment, so a
     * provider must be assigned before any later line passes it on; moving a line above its inputs
     * would hand a null provider to that factory. DoubleCheck wraps each factory so the module
     * method runs on the first get() and its result is cached for later calls.
     */
    private void initialize(final Builder builder) {
        // The application context is the root input; the cache, the offline cache interceptor, the
        // preferences helper and the HTTP client all take this provider.
        this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(builder.appModule));

        this.provideRxBusProvider = DoubleCheck.provider(AppModule_ProvideRxBusFactory.create(builder.appModule));

        this.provideGsonProvider = DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(builder.retrofitModule));

        // The converter factory depends on the shared Gson provider, so JSON conversion uses the
        // single Gson instance built by the Retrofit module.
        this.provideConverterFactoryProvider =
                DoubleCheck.provider(
                        RetrofitModule_ProvideConverterFactoryFactory.create(
                                builder.retrofitModule, provideGsonProvider));

        this.provideHttpLoggingInterceptorProvider =
                DoubleCheck.provider(
                        RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(
                                builder.retrofitModule));

        // The HTTP cache needs the context, so building the cache also builds the context on first
        // use.
        this.provideCacheProvider =
                DoubleCheck.provider(
                        RetrofitModule_ProvideCacheFactory.create(
                                builder.retrofitModule, provideAppContextProvider));

        this.provideCacheInterceptorProvider =
                DoubleCheck.provider(
                        RetrofitModule_ProvideCacheInterceptorFactory.create(
                                builder.retrofitModule));

        // Unlike the plain cache interceptor above, this interceptor's factory also receives the
        // context provider.
        this.provideOfflineCacheInterceptorProvider =
                DoubleCheck.provider(
                        RetrofitModule_ProvideOfflineCacheInterceptorFactory.create(
                                builder.retrofitModule, provideAppContextProvider));

        // The preferences helper is shared between the HTTP client below, the data manager and
        // fragments, all receiving this same instance.
        this.providePreferencesHelperProvider =
                DoubleCheck.provider(
                        DataModule_ProvidePreferencesHelperFactory.create(
                                builder.dataModule, provideAppContextProvider));

        // The client gathers six providers; the first get() on it builds any of the context,
        // logging interceptor, cache, both cache interceptors and preferences helper not built
        // yet, then reuses them.
        this.provideOkClientProvider =
                DoubleCheck.provider(
                        RetrofitModule_ProvideOkClientFactory.create(
                                builder.retrofitModule,
                                provideAppContextProvider,
                                provideHttpLoggingInterceptorProvider,
                                provideCacheProvider,
                                provideCacheInterceptorProvider,
                                provideOfflineCacheInterceptorProvider,
                                providePreferencesHelperProvider));

        // Retrofit combines the single converter factory and the single HTTP client, so every API
        // built from it shares their configuration and cache.
        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        RetrofitModule_ProvideRetrofitFactory.create(
                                builder.retrofitModule, provideConverterFactoryProvider, provideOkClientProvider));

        // The authorization API is created from the shared Retrofit provider, so it is built only
        // when something first asks for it.
        this.provideAuthorizationApiProvider =
                DoubleCheck.provider(
                        DataModule_ProvideAuthorizationApiFactory.create(
                                builder.dataModule, provideRetrofitProvider));

        // The REST API wraps the authorization API provider rather than Retrofit directly.
        this.provideRestApiProvider =
                DoubleCheck.provider(
                        DataModule_ProvideRestApiFactory.create(
                                builder.dataModule, provideAuthorizationApiProvider));

        // The data manager is the top of the network chain: the first get(), usually from a view
        // model injection, builds rest API, authorization API, Retrofit, client and their inputs
        // in turn, and later injections reuse that one data manager.
        this.provideDataManagerProvider =
                DoubleCheck.provider(
                        DataModule_ProvideDataManagerFactory.create(
                                builder.dataModule, provideRestApiProvider, providePreferencesHelperProvider));

        // The navigator depends only on AppModule, so it is independent of the network chain.
        this.provideNavigatorProvider =
                DoubleCheck.provider(AppModule_ProvideNavigatorFactory.create(builder.appModule));
    }

    /**
     * Each public inject method forwards to a private helper that returns the same instance it was
     * given; the return value is unused here.
     */
    @Override
    public void inject(UserProfileFragmentPresenter userProfileFragmentPresenter) {
        injectUserProfileFragmentPresenter(userProfileFragmentPresenter);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
        injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(ModuleSignInActivity moduleAuthActivity) {
        injectModuleSignInActivity(moduleAuthActivity);
    }

    @Override
    public void inject(ModuleRegistrationActivity moduleRegistrationActivity) {
        injectModuleRegistrationActivity(moduleRegistrationActivity);
    }

    @Override
    public void inject(RecoveryPasswordActivity recoveryPasswordActivity2) {
        injectRecoveryPasswordActivity(recoveryPasswordActivity2);
    }

    @Override
    public void inject(AuthorizationManager authorizationManager) {
        injectAuthorizationManager(authorizationManager);
    }

    @Override
    public void inject(BaseViewModel baseViewModel) {
        injectBaseViewModel(baseViewModel);
    }

    @Override
    public void inject(ModuleSignInViewModel moduleSignInViewModel) {
        injectModuleSignInViewModel(moduleSignInViewModel);
    }

    @Override
    public void inject(RecoveryChangePasswordViewModel recoveryChangePasswordViewModel) {
        injectRecoveryChangePasswordViewModel(recoveryChangePasswordViewModel);
    }

    @Override
    public void inject(RecoveryPasswordActivityViewModel recoveryPasswordActivityViewModel) {
        injectRecoveryPasswordActivityViewModel(recoveryPasswordActivityViewModel);
    }

    @Override
    public void inject(RecoveryPasswordViewModel recoveryPasswordViewModel) {
        injectRecoveryPasswordViewModel(recoveryPasswordViewModel);
    }

    @Override
    public void inject(ModuleRegistrationViewModel moduleRegistrationViewModel) {
        injectModuleRegistrationViewModel(moduleRegistrationViewModel);
    }

    @Override
    public void inject(ActivityHistoryViewModel activityHistoryViewModel) {
        injectActivityHistoryViewModel(activityHistoryViewModel);
    }

    @Override
    public void inject(UserProfileActivityViewModel userActivityViewModel) {
        injectUserProfileActivityViewModel(userActivityViewModel);
    }

    @Override
    public void inject(ChangePasswordViewModel changePasswordViewModel) {
        injectChangePasswordViewModel(changePasswordViewModel);
    }

    @Override
    public void inject(ChangeUserInfoFragmentViewModel changeUserInfoFragmentViewModel) {
        injectChangeUserInfoFragmentViewModel(changeUserInfoFragmentViewModel);
    }

    @Override
    public void inject(DeleteAccountViewModel deleteAccountViewModel) {
        injectDeleteAccountViewModel(deleteAccountViewModel);
    }

    @Override
    public void inject(UserProfileFragmentViewModel userProfileFragmentViewModel) {
        injectUserProfileFragmentViewModel(userProfileFragmentViewModel);
    }

    /**
     * Sets the three base presenter fields and then the presenter's own fields of the same names.
     * Because the providers are memoized, both sets receive the same context, bus and data manager
     * instances.
     */
    private UserProfileFragmentPresenter injectUserProfileFragmentPresenter(UserProfileFragmentPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BasePresenter_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        UserProfileFragmentPresenter_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        UserProfileFragmentPresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        UserProfileFragmentPresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    /**
     * Fragments get the navigator and the preferences helper but not the data manager, so
     * injecting a fragment never builds the network chain.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
        BaseFragment_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseFragment_MembersInjector.injectMNavigator(instance, provideNavigatorProvider.get());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        return instance;
    }

    /**
     * Activities receive only the context and navigator; the activity helpers below use the same
     * base member injector and set only these two fields.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, provideNavigatorProvider.get());
        return instance;
    }

    /**
     * The sign-in, registration and recovery activities have their own methods but set the same
     * two base fields.
     */
    private ModuleSignInActivity injectModuleSignInActivity(ModuleSignInActivity instance) {
        BaseActivity_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, provideNavigatorProvider.get());
        return instance;
    }

    private ModuleRegistrationActivity injectModuleRegistrationActivity(ModuleRegistrationActivity instance) {
        BaseActivity_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, provideNavigatorProvider.get());
        return instance;
    }

    private RecoveryPasswordActivity injectRecoveryPasswordActivity(RecoveryPasswordActivity instance) {
        BaseActivity_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, provideNavigatorProvider.get());
        return instance;
    }

    /**
     * Needs only the bus and the data manager; asking for the data manager here can trigger the
     * first build of the whole network chain.
     */
    private AuthorizationManager injectAuthorizationManager(AuthorizationManager instance) {
        AuthorizationManager_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        AuthorizationManager_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    /**
     * Every view model helper below sets the same three base fields, so all view models share one
     * context, bus and data manager.
     */
    private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
        BaseViewModel_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseViewModel_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        BaseViewModel_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    /**
     * For example, the first sign-in view model injected triggers the context, bus and data
     * manager builds; a registration view model injected later gets those same three objects
     * without rebuilding them.
     */
    private ModuleSignInViewModel injectModuleSignInViewModel(ModuleSignInViewModel instance) {
        BaseViewModel_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseViewModel_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        BaseViewModel_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    private RecoveryChangePasswordViewModel injectRecoveryChangePasswordViewModel(RecoveryChangePasswordViewModel instance) {
        BaseViewModel_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseViewModel_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        BaseViewModel_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    private RecoveryPasswordActivityViewModel injectRecoveryPasswordActivityViewModel(RecoveryPasswordActivityViewModel instance) {
        BaseViewModel_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseViewModel_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        BaseViewModel_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    private RecoveryPasswordViewModel injectRecoveryPasswordViewModel(RecoveryPasswordViewModel instance) {
        BaseViewModel_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseViewModel_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        BaseViewModel_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    private ModuleRegistrationViewModel injectModuleRegistrationViewModel(ModuleRegistrationViewModel instance) {
        BaseViewModel_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseViewModel_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        BaseViewModel_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    private ActivityHistoryViewModel injectActivityHistoryViewModel(ActivityHistoryViewModel instance) {
        BaseViewModel_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseViewModel_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        BaseViewModel_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    private UserProfileActivityViewModel injectUserProfileActivityViewModel(UserProfileActivityViewModel instance) {
        BaseViewModel_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseViewModel_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        BaseViewModel_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    private ChangePasswordViewModel injectChangePasswordViewModel(ChangePasswordViewModel instance) {
        BaseViewModel_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseViewModel_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        BaseViewModel_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    private ChangeUserInfoFragmentViewModel injectChangeUserInfoFragmentViewModel(ChangeUserInfoFragmentViewModel instance) {
        BaseViewModel_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseViewModel_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        BaseViewModel_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    private DeleteAccountViewModel injectDeleteAccountViewModel(DeleteAccountViewModel instance) {
        BaseViewModel_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseViewModel_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        BaseViewModel_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    private UserProfileFragmentViewModel injectUserProfileFragmentViewModel(UserProfileFragmentViewModel instance) {
        BaseViewModel_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        BaseViewModel_MembersInjector.injectMAuthRxBus(instance, provideRxBusProvider.get());
        BaseViewModel_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    /**
     * Holds the modules until build(); the component keeps reading them through its factories,
     * which received them in initialize.
     */
    public static final class Builder {

        private AppModule appModule;

        private DataModule dataModule;

        private RetrofitModule retrofitModule;

        private Builder() {
        }

        /**
         * A null argument fails at once through checkNotNull with a NullPointerException rather
         * than later in build().
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder dataModule(DataModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public Builder retrofitModule(RetrofitModule retrofitModule) {
            this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
            return this;
        }

        /**
         * AppModule and RetrofitModule must be set or an IllegalStateException naming the missing
         * class is thrown; the AppModule check runs first, so if both are missing only AppModule
         * is reported. DataModule is optional and falls back to its no-argument constructor.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            if (retrofitModule == null) {
                throw new IllegalStateException(RetrofitModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }
}
