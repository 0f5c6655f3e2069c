/*
 * Declares the application's single Dagger object graph: the generated implementation builds its
 * bindings from AppModule and the modules it includes, and each inject overload fills the @Inject
 * members of one presenter, base activity or base fragment from that graph. AppModule contributes
 * the Context and AuthorizationManager, DataModule the database, preferences, APIs and
 * DataManager, and RetrofitModule the HTTP stack those APIs are built on. AppModule takes an
 * Application in its constructor, so that module instance has to be handed to the component
 * builder before any injection can happen. The component has no provision methods, so objects
 * reach callers only through these injections.
 */
package com.alsavo.auction.di.components

import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.di.module.AppModule
import com.alsavo.auction.view.contractor.ContractorPresenter
import com.alsavo.auction.view.contractor.account.MyAccountContractorFragmentPresenter
import com.alsavo.auction.view.contractor.bid.BidsContractorFragmentPresenter
import com.alsavo.auction.view.contractor.deal.DealContractorActivityPresenter
import com.alsavo.auction.view.contractor.deal.DealContractorFragmentPresenter
import com.alsavo.auction.view.contractor.deal.DealMapContractorFragmentPresenter
import com.alsavo.auction.view.contractor.deal.DealsContractorFragmentPresenter
import com.alsavo.auction.view.contractor.offer.OfferAcceptancesContractorFragmentPresenter
import com.alsavo.auction.view.contractor.offer.OfferContractorActivityPresenter
import com.alsavo.auction.view.contractor.offer.OfferDetailContractorFragmentPresenter
import com.alsavo.auction.view.contractor.offer.OfferMapContractorFragmentPresenter
import com.alsavo.auction.view.contractor.offer.OffersContractorFragmentPresenter
import com.alsavo.auction.view.contractor.profile.ContractorProfileActivityPresenter
import com.alsavo.auction.view.contractor.profile.ContractorReviewsFragmentPresenter
import com.alsavo.auction.view.contractor.profile.ContractorStatisticsFragmentPresenter
import com.alsavo.auction.view.contractor.tender.CreateBidActivityPresenter
import com.alsavo.auction.view.contractor.tender.TenderBidsContractorFragmentPresenter
import com.alsavo.auction.view.contractor.tender.TenderContractorActivityPresenter
import com.alsavo.auction.view.contractor.tender.TenderDetailContractorFragmentPresenter
import com.alsavo.auction.view.contractor.tender.TenderMapContractorFragmentPresenter
import com.alsavo.auction.view.contractor.tender.TendersContractorFragmentPresenter
import com.alsavo.auction.view.create.CreateLocFilterActivityPresenter
import com.alsavo.auction.view.create.CreateOfferActivityPresenter
import com.alsavo.auction.view.create.CreateTenderActivityPresenter
import com.alsavo.auction.view.customer.CustomerPresenter
import com.alsavo.auction.view.customer.account.MyAccountCustomerFragmentPresenter
import com.alsavo.auction.view.customer.account.PaymentsActivityPresenter
import com.alsavo.auction.view.customer.deal.DealCustomerActivityPresenter
import com.alsavo.auction.view.customer.deal.DealCustomerFragmentPresenter
import com.alsavo.auction.view.customer.deal.DealMapCustomerFragmentPresenter
import com.alsavo.auction.view.customer.deal.DealsCustomerFragmentPresenter
import com.alsavo.auction.view.customer.offer.OfferCustomerActivityPresenter
import com.alsavo.auction.view.customer.offer.OfferDetailCustomerFragmentPresenter
import com.alsavo.auction.view.customer.offer.OfferMapCustomerFragmentPresenter
import com.alsavo.auction.view.customer.offer.OffersCustomerFragmentPresenter
import com.alsavo.auction.view.customer.tender.TenderBidsCustomerFragmentPresenter
import com.alsavo.auction.view.customer.tender.TenderCustomerActivityPresenter
import com.alsavo.auction.view.customer.tender.TenderDetailCustomerFragmentPresenter
import com.alsavo.auction.view.customer.tender.TenderMapCustomerFragmentPresenter
import com.alsavo.auction.view.customer.tender.TendersCustomerFragmentPresenter
import com.alsavo.auction.view.feedback.CreateFeedbackActivityPresenter
import com.alsavo.auction.view.filters.category.CategoryFilterActivityPresenter
import com.alsavo.auction.view.filters.location.LocationFilterActivityPresenter
import com.alsavo.auction.view.filters.select.SelectCategoryActivityPresenter
import com.alsavo.auction.view.filters.tender.LocationFilterForTendersActivityPresenter
import com.alsavo.auction.view.main.LoggedFragmentPresenter
import com.alsavo.auction.view.main.MainActivityPresenter
import com.alsavo.auction.view.main.UnLoggedFragmentPresenter
import com.alsavo.auction.view.qr.ReadQrActivityPresenter
import com.alsavo.auction.view.qr.ShowQrActivityPresenter
import com.alsavo.auction.view.qr.ShowQrFragmentPresenter
import com.alsavo.auction.view.splash.SplashActivityPresenter
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun inject(presenterTender: TenderBidsCustomerFragmentPresenter)
    fun inject(presenter: ContractorPresenter)
    fun inject(presenter: CustomerPresenter)
    fun inject(presenter: MainActivityPresenter)
    fun inject(presenter: LoggedFragmentPresenter)
    fun inject(presenter: UnLoggedFragmentPresenter)
    fun inject(presenter: OffersCustomerFragmentPresenter)
    fun inject(presenter: OffersContractorFragmentPresenter)
    fun inject(presenter: ReadQrActivityPresenter)
    fun inject(presenter: ShowQrActivityPresenter)
    fun inject(presenter: CategoryFilterActivityPresenter)
    fun inject(presenter: LocationFilterActivityPresenter)
    fun inject(presenter: OfferMapContractorFragmentPresenter)
    fun inject(presenter: OfferAcceptancesContractorFragmentPresenter)
    fun inject(presenter: OfferMapCustomerFragmentPresenter)
    fun inject(presenter: OfferContractorActivityPresenter)
    fun inject(presenter: DealMapCustomerFragmentPresenter)
    fun inject(presenter: DealMapContractorFragmentPresenter)
    fun inject(presenter: CreateLocFilterActivityPresenter)
    fun inject(presenter: TenderDetailContractorFragmentPresenter)
    fun inject(presenter: BidsContractorFragmentPresenter)
    fun inject(presenter: TenderContractorActivityPresenter)
    fun inject(presenter: TendersContractorFragmentPresenter)
    fun inject(presenter: DealContractorFragmentPresenter)
    fun inject(presenter: ContractorStatisticsFragmentPresenter)
    fun inject(presenter: ContractorReviewsFragmentPresenter)
    fun inject(presenter: DealsContractorFragmentPresenter)
    fun inject(presenter: TenderMapContractorFragmentPresenter)
    fun inject(presenter: CreateBidActivityPresenter)
    fun inject(presenter: OfferDetailContractorFragmentPresenter)
    fun inject(presenter: TenderBidsContractorFragmentPresenter)
    fun inject(presenter: SplashActivityPresenter)
    fun inject(presenter: TenderMapCustomerFragmentPresenter)
    fun inject(presenter: TenderDetailCustomerFragmentPresenter)
    fun inject(presenter: SelectCategoryActivityPresenter)
    fun inject(presenter: TendersCustomerFragmentPresenter)
    fun inject(presenter: CreateOfferActivityPresenter)
    fun inject(presenter: CreateTenderActivityPresenter)
    fun inject(presenter: TenderCustomerActivityPresenter)
    fun inject(presenter: DealCustomerFragmentPresenter)
    fun inject(presenter: OfferDetailCustomerFragmentPresenter)
    fun inject(presenter: ShowQrFragmentPresenter)
    /**
     * Dagger injects only the members of the declared type and its supertypes. Passing a subclass
     * of BaseActivity here fills BaseActivity's injected fields but none declared only in the
     * subclass.
     */
    fun inject(baseActivity: BaseActivity)
    fun inject(baseFragment: BaseFragment)
    fun inject(presenter: DealCustomerActivityPresenter)
    fun inject(presenter: MyAccountCustomerFragmentPresenter)
    fun inject(presenter: PaymentsActivityPresenter)
    fun inject(presenter: MyAccountContractorFragmentPresenter)
    fun inject(presenter: LocationFilterForTendersActivityPresenter)
    fun inject(presenter: DealContractorActivityPresenter)
    fun inject(presenter: CreateFeedbackActivityPresenter)
    fun inject(presenter: ContractorProfileActivityPresenter)
    fun inject(presenter: OfferCustomerActivityPresenter)
    /**
     * The order of these declarations carries no meaning, since calls are matched by parameter
     * type alone. Two overloads for the same type would be a conflicting-overload compile error.
     */
    fun inject(presenter: DealsCustomerFragmentPresenter)
}
