/*
 * Builds the application's object graph and hands its shared objects to activities and presenters.
 * A Builder collects three module objects and passes them to the private constructor. Only
 * AppModule is required; the Builder creates the other two when they are not supplied. The
 * constructor's initialize call wires ten memoizing providers in dependency order, ending with
 * DataManager. Each public inject overload forwards to a private helper that writes provider
 * results into the target's fields. Because every provider caches its first result, all targets
 * injected from one component share the same instances, and no bound object is created until its
 * provider's first get() call.
 */
package com.alsavo.auction.di.components;

import android.content.Context;

import com.alsavo.auction.base.BaseActivity;
import com.alsavo.auction.base.BaseActivity_MembersInjector;
import com.alsavo.auction.base.BaseFragment;
import com.alsavo.auction.base.BasePresenter_MembersInjector;
import com.alsavo.auction.data.DataManager;
import com.alsavo.auction.data.local.PrefHelper;
import com.alsavo.auction.data.local.database.AuctionDatabase;
import com.alsavo.auction.data.remote.AuctionApi;
import com.alsavo.auction.di.module.AppModule;
import com.alsavo.auction.di.module.AppModule_ProvideAppContext$auction_customerReleaseFactory;
import com.alsavo.auction.di.module.AppModule_ProvideAuthorizationManager$auction_customerReleaseFactory;
import com.alsavo.auction.di.module.DataModule;
import com.alsavo.auction.di.module.DataModule_ProvideAuctionApiFactory;
import com.alsavo.auction.di.module.DataModule_ProvideDataBaseFactory;
import com.alsavo.auction.di.module.DataModule_ProvideDataManagerFactory;
import com.alsavo.auction.di.module.DataModule_ProvidePreferencesHelperFactory;
import com.alsavo.auction.di.module.RetrofitModule;
import com.alsavo.auction.di.module.RetrofitModule_ProvideGsonFactory;
import com.alsavo.auction.di.module.RetrofitModule_ProvideHttpCacheFactory;
import com.alsavo.auction.di.module.RetrofitModule_ProvideOkHttpClientFactory;
import com.alsavo.auction.di.module.RetrofitModule_ProvideRetrofitFactory;
import com.alsavo.auction.view.contractor.ContractorPresenter;
import com.alsavo.auction.view.contractor.account.MyAccountContractorFragmentPresenter;
import com.alsavo.auction.view.contractor.bid.BidsContractorFragmentPresenter;
import com.alsavo.auction.view.contractor.deal.DealContractorActivityPresenter;
import com.alsavo.auction.view.contractor.deal.DealContractorFragmentPresenter;
import com.alsavo.auction.view.contractor.deal.DealMapContractorFragmentPresenter;
import com.alsavo.auction.view.contractor.deal.DealsContractorFragmentPresenter;
import com.alsavo.auction.view.contractor.offer.OfferAcceptancesContractorFragmentPresenter;
import com.alsavo.auction.view.contractor.offer.OfferContractorActivityPresenter;
import com.alsavo.auction.view.contractor.offer.OfferDetailContractorFragmentPresenter;
import com.alsavo.auction.view.contractor.offer.OfferMapContractorFragmentPresenter;
import com.alsavo.auction.view.contractor.offer.OffersContractorFragmentPresenter;
import com.alsavo.auction.view.contractor.profile.ContractorProfileActivityPresenter;
import com.alsavo.auction.view.contractor.profile.ContractorReviewsFragmentPresenter;
import com.alsavo.auction.view.contractor.profile.ContractorStatisticsFragmentPresenter;
import com.alsavo.auction.view.contractor.tender.CreateBidActivityPresenter;
import com.alsavo.auction.view.contractor.tender.TenderBidsContractorFragmentPresenter;
import com.alsavo.auction.view.contractor.tender.TenderContractorActivityPresenter;
import com.alsavo.auction.view.contractor.tender.TenderDetailContractorFragmentPresenter;
import com.alsavo.auction.view.contractor.tender.TenderMapContractorFragmentPresenter;
import com.alsavo.auction.view.contractor.tender.TendersContractorFragmentPresenter;
import com.alsavo.auction.view.create.CreateLocFilterActivityPresenter;
import com.alsavo.auction.view.create.CreateOfferActivityPresenter;
import com.alsavo.auction.view.create.CreateTenderActivityPresenter;
import com.alsavo.auction.view.customer.CustomerPresenter;
import com.alsavo.auction.view.customer.account.MyAccountCustomerFragmentPresenter;
import com.alsavo.auction.view.customer.account.PaymentsActivityPresenter;
import com.alsavo.auction.view.customer.deal.DealCustomerActivityPresenter;
import com.alsavo.auction.view.customer.deal.DealCustomerFragmentPresenter;
import com.alsavo.auction.view.customer.deal.DealMapCustomerFragmentPresenter;
import com.alsavo.auction.view.customer.deal.DealsCustomerFragmentPresenter;
import com.alsavo.auction.view.customer.offer.OfferCustomerActivityPresenter;
import com.alsavo.auction.view.customer.offer.OfferDetailCustomerFragmentPresenter;
import com.alsavo.auction.view.customer.offer.OfferMapCustomerFragmentPresenter;
import com.alsavo.auction.view.customer.offer.OffersCustomerFragmentPresenter;
import com.alsavo.auction.view.customer.tender.TenderBidsCustomerFragmentPresenter;
import com.alsavo.auction.view.customer.tender.TenderCustomerActivityPresenter;
import com.alsavo.auction.view.customer.tender.TenderDetailCustomerFragmentPresenter;
import com.alsavo.auction.view.customer.tender.TenderMapCustomerFragmentPresenter;
import com.alsavo.auction.view.customer.tender.TendersCustomerFragmentPresenter;
import com.alsavo.auction.view.feedback.CreateFeedbackActivityPresenter;
import com.alsavo.auction.view.filters.category.CategoryFilterActivityPresenter;
import com.alsavo.auction.view.filters.location.LocationFilterActivityPresenter;
import com.alsavo.auction.view.filters.select.SelectCategoryActivityPresenter;
import com.alsavo.auction.view.filters.tender.LocationFilterForTendersActivityPresenter;
import com.alsavo.auction.view.main.LoggedFragmentPresenter;
import com.alsavo.auction.view.main.MainActivityPresenter;
import com.alsavo.auction.view.main.UnLoggedFragmentPresenter;
import com.alsavo.auction.view.qr.ReadQrActivityPresenter;
import com.alsavo.auction.view.qr.ShowQrActivityPresenter;
import com.alsavo.auction.view.qr.ShowQrFragmentPresenter;
import com.alsavo.auction.view.splash.SplashActivityPresenter;
import com.alsavo.auth.AuthorizationManager;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by holding one provider per bound type. The provider fields are written
 * once, in initialize, and afterwards they are only read by the inject helpers. Instances are
 * scoped to this component object, not to the process. Two components from two build() calls each
 * hold their own DataManager, Retrofit, AuthorizationManager and the rest, so any state kept in
 * those objects is not shared between the two.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Yields the single AuthorizationManager from AppModule. It is read by injectBaseActivity, by
  // every presenter helper and by the DataManager factory in initialize, so all of those see one
  // object per component.
  private Provider<AuthorizationManager> provideAuthorizationManager$auction_customerReleaseProvider;

  // Yields the single Context from AppModule. The HTTP cache, preference helper and database
  // bindings are all built from it, and every presenter receives it as its base context.
  private Provider<Context> provideAppContext$auction_customerReleaseProvider;

  // Yields the OkHttp Cache built from the app context. Within this class its only consumer is the
  // OkHttp client provider, and no target receives it directly.
  private Provider<Cache> provideHttpCacheProvider;

  // Yields the Gson instance passed to the Retrofit factory. No inject helper reads it, so it
  // reaches the rest of the app only through Retrofit.
  private Provider<Gson> provideGsonProvider;

  // Yields the OkHttpClient built with the HTTP cache. The Retrofit provider is its only consumer
  // here.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Yields the Retrofit instance assembled from Gson and the OkHttp client. The AuctionApi
  // provider is the only field that depends on it.
  private Provider<Retrofit> provideRetrofitProvider;

  // Yields the AuctionApi obtained through Retrofit. Presenters never receive it directly; they
  // reach it only by way of DataManager.
  private Provider<AuctionApi> provideAuctionApiProvider;

  // Yields the PrefHelper created from the app context. It is one of the four inputs to
  // DataManager.
  private Provider<PrefHelper> providePreferencesHelperProvider;

  // Yields the AuctionDatabase created from the app context. It is another DataManager input and
  // is not injected anywhere else in this class.
  private Provider<AuctionDatabase> provideDataBaseProvider;

  // Top of the graph: yields the DataManager that combines the API, preferences, authorization
  // manager and database. Every presenter helper calls get() on it before anything else. Its first
  // get() is therefore where the module is asked to build DataManager from its inputs.
  private Provider<DataManager> provideDataManagerProvider;

  // Private, so a component can only be obtained through Builder.build(). That method makes sure
  // all three module arguments are non-null by the time they reach initialize.
  private DaggerAppComponent(AppModule appModuleParam, DataModule dataModuleParam,
      RetrofitModule retrofitModuleParam) {

    // Every provider field is assigned before the constructor returns. No inject method can
    // therefore observe a null provider on a fully constructed component.
    initialize(appModuleParam, dataModuleParam, retrofitModuleParam);
  }

  // Returns a new Builder with all three modules unset. Separate calls return separate builders
  // that share nothing.
  public static Builder builder() {
    return new Builder();
  }

  // The assignment order follows the dependencies. Each create call receives the value each
  // provider field holds at that moment, so a field must be assigned before any statement that
  // passes it. For example, the HTTP cache factory is given the context provider, so the context
  // field is set first. Swapping those two statements would hand the cache factory null instead of
  // a provider.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final DataModule dataModuleParam,
      final RetrofitModule retrofitModuleParam) {
    // DoubleCheck.provider makes the binding memoized: the module method runs on the first get(),
    // and later calls return that same object. Its locking means concurrent first calls still end
    // with one instance. This binding needs nothing but AppModule, so it can come first.
    this.provideAuthorizationManager$auction_customerReleaseProvider = DoubleCheck.provider(AppModule_ProvideAuthorizationManager$auction_customerReleaseFactory.create(appModuleParam));
    // Gson depends only on RetrofitModule. It only has to come before the Retrofit provider, which
    // takes it as an input.
    this.provideGsonProvider = DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(retrofitModuleParam));
    // The context is an input to the cache, preference helper and database providers, so it is
    // assigned ahead of all three of them.
    this.provideAppContext$auction_customerReleaseProvider = DoubleCheck.provider(AppModule_ProvideAppContext$auction_customerReleaseFactory.create(appModuleParam));
    // Receives the context provider itself rather than a Context, so no Context is obtained here.
    // The cache is only created on the first get() of this provider.
    this.provideHttpCacheProvider = DoubleCheck.provider(RetrofitModule_ProvideHttpCacheFactory.create(retrofitModuleParam, provideAppContext$auction_customerReleaseProvider));
    // Takes the cache provider assigned on the previous statement, which is why the client comes
    // after the cache.
    this.provideOkHttpClientProvider = DoubleCheck.provider(RetrofitModule_ProvideOkHttpClientFactory.create(retrofitModuleParam, provideHttpCacheProvider));
    // Needs both Gson and the OkHttp client, and both fields are already set at this point.
    // Retrofit must stay below both of them.
    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // The API binding sits on top of Retrofit. Together with the three statements above it, this
    // forms the chain that runs from context through cache, client and Retrofit to the API.
    this.provideAuctionApiProvider = DoubleCheck.provider(DataModule_ProvideAuctionApiFactory.create(dataModuleParam, provideRetrofitProvider));
    // The preference helper and the database below each need only the context, so they could
    // change places with each other. Both must stay after the context assignment and before
    // DataManager.
    this.providePreferencesHelperProvider = DoubleCheck.provider(DataModule_ProvidePreferencesHelperFactory.create(dataModuleParam, provideAppContext$auction_customerReleaseProvider));
    // Like the preference helper, this is created lazily from the context the first time
    // DataManager's construction asks for it.
    this.provideDataBaseProvider = DoubleCheck.provider(DataModule_ProvideDataBaseFactory.create(dataModuleParam, provideAppContext$auction_customerReleaseProvider));
    // Must come last because it receives four other provider fields: the API, preferences,
    // authorization manager and database. Moving it higher would pass null for any of those not
    // yet assigned. Once a DataManager exists, a second get() returns that first object without
    // calling the module again.
    this.provideDataManagerProvider = DoubleCheck.provider(DataModule_ProvideDataManagerFactory.create(dataModuleParam, provideAuctionApiProvider, providePreferencesHelperProvider, provideAuthorizationManager$auction_customerReleaseProvider, provideDataBaseProvider));
  }

  // Activities get a narrower injection than presenters: only the authorization manager.
  @Override
  public void inject(BaseActivity activity) {
    // Runs the helper for its side effect on the activity and discards the returned reference.
    injectBaseActivity(activity);
  }

  // The body is empty, so this call leaves the fragment unchanged and asks no provider for
  // anything.
  @Override
  public void inject(BaseFragment fragment) {
  }

  // Forwards to the private helper that fills the presenter in place. The helper's return value is
  // ignored because the caller already holds the presenter.
  @Override
  public void inject(MainActivityPresenter presenter) {
    // After this returns, the presenter holds the component's shared DataManager, Context and
    // AuthorizationManager.
    injectMainActivityPresenter(presenter);
  }

  // Same three bindings as every other presenter overload below; only the parameter type differs.
  @Override
  public void inject(CustomerPresenter presenter) {
    injectCustomerPresenter(presenter);
  }

  // Overloads are chosen by the compile-time type of the argument. The caller must pass the
  // presenter under its own class type for this body to be selected.
  @Override
  public void inject(ContractorPresenter presenter) {
    injectContractorPresenter(presenter);
  }

  // The component has no separate setup for logged-out use; this presenter gets the same
  // DataManager and AuthorizationManager as the logged-in one.
  @Override
  public void inject(UnLoggedFragmentPresenter presenter) {
    injectUnLoggedFragmentPresenter(presenter);
  }

  @Override
  public void inject(LoggedFragmentPresenter presenter) {
    injectLoggedFragmentPresenter(presenter);
  }

  // Presenters in the customer and contractor areas are wired identically; nothing here depends on
  // which side they belong to.
  @Override
  public void inject(TendersCustomerFragmentPresenter presenter) {
    injectTendersCustomerFragmentPresenter(presenter);
  }

  @Override
  public void inject(DealsCustomerFragmentPresenter presenter) {
    injectDealsCustomerFragmentPresenter(presenter);
  }

  @Override
  public void inject(OffersCustomerFragmentPresenter presenter) {
    injectOffersCustomerFragmentPresenter(presenter);
  }

  @Override
  public void inject(MyAccountCustomerFragmentPresenter presenter) {
    injectMyAccountCustomerFragmentPresenter(presenter);
  }

  @Override
  public void inject(TendersContractorFragmentPresenter presenter) {
    injectTendersContractorFragmentPresenter(presenter);
  }

  @Override
  public void inject(BidsContractorFragmentPresenter presenter) {
    injectBidsContractorFragmentPresenter(presenter);
  }

  @Override
  public void inject(DealsContractorFragmentPresenter presenter) {
    injectDealsContractorFragmentPresenter(presenter);
  }

  @Override
  public void inject(OffersContractorFragmentPresenter presenter) {
    injectOffersContractorFragmentPresenter(presenter);
  }

  @Override
  public void inject(MyAccountContractorFragmentPresenter presenter) {
    injectMyAccountContractorFragmentPresenter(presenter);
  }

  // Worked case: if this presenter is the first object injected, its DataManager get() is the call
  // that creates DataManager and its inputs. A CustomerPresenter injected later receives the
  // identical DataManager, Context and AuthorizationManager.
  @Override
  public void inject(SplashActivityPresenter presenter) {
    injectSplashActivityPresenter(presenter);
  }

  // Creating tenders, offers, bids or feedback uses the same injection path as viewing them; the
  // screens differ only in their presenter class.
  @Override
  public void inject(CreateTenderActivityPresenter presenter) {
    injectCreateTenderActivityPresenter(presenter);
  }

  @Override
  public void inject(TenderCustomerActivityPresenter presenter) {
    injectTenderCustomerActivityPresenter(presenter);
  }

  @Override
  public void inject(TenderBidsCustomerFragmentPresenter presenter) {
    injectTenderBidsCustomerFragmentPresenter(presenter);
  }

  @Override
  public void inject(TenderDetailCustomerFragmentPresenter presenter) {
    injectTenderDetailCustomerFragmentPresenter(presenter);
  }

  @Override
  public void inject(TenderMapCustomerFragmentPresenter presenter) {
    injectTenderMapCustomerFragmentPresenter(presenter);
  }

  @Override
  public void inject(DealCustomerActivityPresenter presenter) {
    injectDealCustomerActivityPresenter(presenter);
  }

  @Override
  public void inject(DealCustomerFragmentPresenter presenter) {
    injectDealCustomerFragmentPresenter(presenter);
  }

  @Override
  public void inject(DealMapCustomerFragmentPresenter presenter) {
    injectDealMapCustomerFragmentPresenter(presenter);
  }

  @Override
  public void inject(TenderContractorActivityPresenter presenter) {
    injectTenderContractorActivityPresenter(presenter);
  }

  @Override
  public void inject(TenderDetailContractorFragmentPresenter presenter) {
    injectTenderDetailContractorFragmentPresenter(presenter);
  }

  // The QR activity and fragment presenters each get their own overload, yet they end up referring
  // to the same shared objects.
  @Override
  public void inject(ShowQrActivityPresenter presenter) {
    injectShowQrActivityPresenter(presenter);
  }

  @Override
  public void inject(ShowQrFragmentPresenter presenter) {
    injectShowQrFragmentPresenter(presenter);
  }

  @Override
  public void inject(ReadQrActivityPresenter presenter) {
    injectReadQrActivityPresenter(presenter);
  }

  @Override
  public void inject(CreateLocFilterActivityPresenter presenter) {
    injectCreateLocFilterActivityPresenter(presenter);
  }

  @Override
  public void inject(CategoryFilterActivityPresenter presenter) {
    injectCategoryFilterActivityPresenter(presenter);
  }

  @Override
  public void inject(OfferCustomerActivityPresenter presenter) {
    injectOfferCustomerActivityPresenter(presenter);
  }

  @Override
  public void inject(OfferMapCustomerFragmentPresenter presenter) {
    injectOfferMapCustomerFragmentPresenter(presenter);
  }

  @Override
  public void inject(OfferDetailCustomerFragmentPresenter presenter) {
    injectOfferDetailCustomerFragmentPresenter(presenter);
  }

  // Each filter presenter receives the shared DataManager, so state kept inside that DataManager
  // is visible to all of them.
  @Override
  public void inject(LocationFilterActivityPresenter presenter) {
    injectLocationFilterActivityPresenter(presenter);
  }

  @Override
  public void inject(TenderMapContractorFragmentPresenter presenter) {
    injectTenderMapContractorFragmentPresenter(presenter);
  }

  @Override
  public void inject(DealContractorActivityPresenter presenter) {
    injectDealContractorActivityPresenter(presenter);
  }

  @Override
  public void inject(DealContractorFragmentPresenter presenter) {
    injectDealContractorFragmentPresenter(presenter);
  }

  @Override
  public void inject(DealMapContractorFragmentPresenter presenter) {
    injectDealMapContractorFragmentPresenter(presenter);
  }

  @Override
  public void inject(OfferContractorActivityPresenter presenter) {
    injectOfferContractorActivityPresenter(presenter);
  }

  @Override
  public void inject(OfferDetailContractorFragmentPresenter presenter) {
    injectOfferDetailContractorFragmentPresenter(presenter);
  }

  @Override
  public void inject(OfferMapContractorFragmentPresenter presenter) {
    injectOfferMapContractorFragmentPresenter(presenter);
  }

  @Override
  public void inject(CreateOfferActivityPresenter presenter) {
    injectCreateOfferActivityPresenter(presenter);
  }

  @Override
  public void inject(LocationFilterForTendersActivityPresenter presenter) {
    injectLocationFilterForTendersActivityPresenter(presenter);
  }

  @Override
  public void inject(ContractorReviewsFragmentPresenter presenter) {
    injectContractorReviewsFragmentPresenter(presenter);
  }

  @Override
  public void inject(ContractorStatisticsFragmentPresenter presenter) {
    injectContractorStatisticsFragmentPresenter(presenter);
  }

  @Override
  public void inject(ContractorProfileActivityPresenter presenter) {
    injectContractorProfileActivityPresenter(presenter);
  }

  @Override
  public void inject(CreateFeedbackActivityPresenter presenter) {
    injectCreateFeedbackActivityPresenter(presenter);
  }

  @Override
  public void inject(SelectCategoryActivityPresenter presenter) {
    injectSelectCategoryActivityPresenter(presenter);
  }

  // Injected like the rest. No payment-specific binding exists in this component, so anything
  // payment-related must come through DataManager.
  @Override
  public void inject(PaymentsActivityPresenter presenter) {
    injectPaymentsActivityPresenter(presenter);
  }

  @Override
  public void inject(TenderBidsContractorFragmentPresenter presenter) {
    injectTenderBidsContractorFragmentPresenter(presenter);
  }

  @Override
  public void inject(OfferAcceptancesContractorFragmentPresenter presenter) {
    injectOfferAcceptancesContractorFragmentPresenter(presenter);
  }

  // Any new presenter type needs an overload like this in AppComponent and here, plus its own
  // private helper; omitting the helper leaves its fields unset.
  @Override
  public void inject(CreateBidActivityPresenter presenter) {
    injectCreateBidActivityPresenter(presenter);
  }

  // Calls get() only on the authorization manager provider. If this runs before any presenter
  // injection, it creates the AuthorizationManager but none of the network or storage objects.
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  // Presenter helpers all follow this pattern: DataManager, then Context, then
  // AuthorizationManager, each passed to a static BasePresenter setter. When the context and
  // authorization manager are requested, they may already exist from building DataManager, in
  // which case the cached instances are returned.
  private MainActivityPresenter injectMainActivityPresenter(MainActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    // Returns the instance it was given; no new presenter is created anywhere in this class.
    return instance;
  }

  // Injecting the same presenter twice rewrites its three fields with the same three objects, so a
  // repeated call changes nothing observable.
  private CustomerPresenter injectCustomerPresenter(CustomerPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private ContractorPresenter injectContractorPresenter(ContractorPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  // Calls can come from any thread. DoubleCheck's locking still yields one instance per binding
  // even if two helpers run their first get() at the same moment.
  private UnLoggedFragmentPresenter injectUnLoggedFragmentPresenter(
      UnLoggedFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private LoggedFragmentPresenter injectLoggedFragmentPresenter(LoggedFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  // Only the first helper that runs pays the cost of building DataManager and its chain; this and
  // later helpers read cached objects.
  private TendersCustomerFragmentPresenter injectTendersCustomerFragmentPresenter(
      TendersCustomerFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private DealsCustomerFragmentPresenter injectDealsCustomerFragmentPresenter(
      DealsCustomerFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private OffersCustomerFragmentPresenter injectOffersCustomerFragmentPresenter(
      OffersCustomerFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private MyAccountCustomerFragmentPresenter injectMyAccountCustomerFragmentPresenter(
      MyAccountCustomerFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  // Mirrors the customer-side helper above line for line; only the parameter type changes.
  private TendersContractorFragmentPresenter injectTendersContractorFragmentPresenter(
      TendersContractorFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private BidsContractorFragmentPresenter injectBidsContractorFragmentPresenter(
      BidsContractorFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private DealsContractorFragmentPresenter injectDealsContractorFragmentPresenter(
      DealsContractorFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private OffersContractorFragmentPresenter injectOffersContractorFragmentPresenter(
      OffersContractorFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private MyAccountContractorFragmentPresenter injectMyAccountContractorFragmentPresenter(
      MyAccountContractorFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  // The presenter passed in must be a type accepted by BasePresenter_MembersInjector, since all
  // three calls go through it.
  private SplashActivityPresenter injectSplashActivityPresenter(SplashActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private CreateTenderActivityPresenter injectCreateTenderActivityPresenter(
      CreateTenderActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private TenderCustomerActivityPresenter injectTenderCustomerActivityPresenter(
      TenderCustomerActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private TenderBidsCustomerFragmentPresenter injectTenderBidsCustomerFragmentPresenter(
      TenderBidsCustomerFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private TenderDetailCustomerFragmentPresenter injectTenderDetailCustomerFragmentPresenter(
      TenderDetailCustomerFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private TenderMapCustomerFragmentPresenter injectTenderMapCustomerFragmentPresenter(
      TenderMapCustomerFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private DealCustomerActivityPresenter injectDealCustomerActivityPresenter(
      DealCustomerActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private DealCustomerFragmentPresenter injectDealCustomerFragmentPresenter(
      DealCustomerFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private DealMapCustomerFragmentPresenter injectDealMapCustomerFragmentPresenter(
      DealMapCustomerFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private TenderContractorActivityPresenter injectTenderContractorActivityPresenter(
      TenderContractorActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private TenderDetailContractorFragmentPresenter injectTenderDetailContractorFragmentPresenter(
      TenderDetailContractorFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  // Activity and fragment presenters for the QR screens are wired the same way, with no scoping
  // finer than the component.
  private ShowQrActivityPresenter injectShowQrActivityPresenter(ShowQrActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private ShowQrFragmentPresenter injectShowQrFragmentPresenter(ShowQrFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private ReadQrActivityPresenter injectReadQrActivityPresenter(ReadQrActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private CreateLocFilterActivityPresenter injectCreateLocFilterActivityPresenter(
      CreateLocFilterActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  // Receives the app-level Context, not an activity, so the presenter's base context outlives any
  // single screen.
  private CategoryFilterActivityPresenter injectCategoryFilterActivityPresenter(
      CategoryFilterActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private OfferCustomerActivityPresenter injectOfferCustomerActivityPresenter(
      OfferCustomerActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private OfferMapCustomerFragmentPresenter injectOfferMapCustomerFragmentPresenter(
      OfferMapCustomerFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private OfferDetailCustomerFragmentPresenter injectOfferDetailCustomerFragmentPresenter(
      OfferDetailCustomerFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private LocationFilterActivityPresenter injectLocationFilterActivityPresenter(
      LocationFilterActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private TenderMapContractorFragmentPresenter injectTenderMapContractorFragmentPresenter(
      TenderMapContractorFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  // The contractor deal presenters get the same DataManager as the customer deal presenters, so
  // both sides share one API, preference helper and database.
  private DealContractorActivityPresenter injectDealContractorActivityPresenter(
      DealContractorActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private DealContractorFragmentPresenter injectDealContractorFragmentPresenter(
      DealContractorFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private DealMapContractorFragmentPresenter injectDealMapContractorFragmentPresenter(
      DealMapContractorFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private OfferContractorActivityPresenter injectOfferContractorActivityPresenter(
      OfferContractorActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private OfferDetailContractorFragmentPresenter injectOfferDetailContractorFragmentPresenter(
      OfferDetailContractorFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private OfferMapContractorFragmentPresenter injectOfferMapContractorFragmentPresenter(
      OfferMapContractorFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private CreateOfferActivityPresenter injectCreateOfferActivityPresenter(
      CreateOfferActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  // Identical to the general location filter helper; the two presenters share no extra binding.
  private LocationFilterForTendersActivityPresenter injectLocationFilterForTendersActivityPresenter(
      LocationFilterForTendersActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private ContractorReviewsFragmentPresenter injectContractorReviewsFragmentPresenter(
      ContractorReviewsFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private ContractorStatisticsFragmentPresenter injectContractorStatisticsFragmentPresenter(
      ContractorStatisticsFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private ContractorProfileActivityPresenter injectContractorProfileActivityPresenter(
      ContractorProfileActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private CreateFeedbackActivityPresenter injectCreateFeedbackActivityPresenter(
      CreateFeedbackActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private SelectCategoryActivityPresenter injectSelectCategoryActivityPresenter(
      SelectCategoryActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  // No payment-specific provider is read here; the three shared bindings are all this presenter
  // receives.
  private PaymentsActivityPresenter injectPaymentsActivityPresenter(PaymentsActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private TenderBidsContractorFragmentPresenter injectTenderBidsContractorFragmentPresenter(
      TenderBidsContractorFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  private OfferAcceptancesContractorFragmentPresenter injectOfferAcceptancesContractorFragmentPresenter(
      OfferAcceptancesContractorFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  // The last helper follows the same three-step order; changing the order would only change which
  // get() triggers first creation.
  private CreateBidActivityPresenter injectCreateBidActivityPresenter(
      CreateBidActivityPresenter instance) {
    BasePresenter_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectBaseContext(instance, provideAppContext$auction_customerReleaseProvider.get());
    BasePresenter_MembersInjector.injectAuthorizationManager(instance, provideAuthorizationManager$auction_customerReleaseProvider.get());
    return instance;
  }

  // Collects module objects before build(). Setters may be called in any order and more than once;
  // the last value set wins.
  public static final class Builder {
    /**
     * Required: build() refuses to proceed while this is still null.
     */
    private AppModule appModule;

    /**
     * Optional: build() substitutes a new DataModule() when this is unset.
     */
    private DataModule dataModule;

    /**
     * Optional: build() substitutes a new RetrofitModule() when this is unset.
     */
    private RetrofitModule retrofitModule;

    /**
     * Private, so builders come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once, so a null module is reported
     * here rather than later in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rejection as appModule; passing a DataModule here replaces the default build()
     * would otherwise create.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Same null rejection; passing a RetrofitModule here replaces the default instance.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Each call returns a new component with its own providers, so objects are shared only among
     * targets injected through the same component. Calling build() twice gives two separate
     * DataManager instances.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming AppModule if appModule(...) was never called, since
      // this binding has no default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The default is stored back into the builder. A second build() therefore reuses this
      // DataModule object, while still creating fresh providers and fresh instances.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // Same defaulting as DataModule, and the instance is likewise kept in the builder for any
      // later build() call.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      // All three module references are non-null here, which initialize relies on when it passes
      // them to the factory create calls.
      return new DaggerAppComponent(appModule, dataModule, retrofitModule);
    }
  }
}
