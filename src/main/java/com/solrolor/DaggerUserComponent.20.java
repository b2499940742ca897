package com.solrolor;

import com.solrolor.activity.BaseActivity_MembersInjector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.filters.FiltersNavigator_Factory;
import com.solrolor.filters.FiltersReporter_Factory;
import com.solrolor.filters.FiltersTextProvider_Factory;
import com.solrolor.filters.di.FiltersComponent;
import com.solrolor.filters.di.FiltersModule;
import com.solrolor.filters.di.FiltersModule_ProvidesFiltersFragmentFactory;
import com.solrolor.filters.di.FiltersModule_ProvidesFiltersViewModelFactory;
import com.solrolor.filters.di.FiltersModule_ProvidesHandleSubscriptionFactory;
import com.solrolor.filters.mapper.ChangeCityMapper_Factory;
import com.solrolor.filters.mapper.ChangeCountryMapper_Factory;
import com.solrolor.filters.mapper.ChangeGenderMapper_Factory;
import com.solrolor.filters.mapper.CityPopupSelectionModelMapper_Factory;
import com.solrolor.filters.mapper.CountriesPopupSelectionMapper_Factory;
import com.solrolor.filters.mapper.FiltersViewStateMapper_Factory;
import com.solrolor.filters.mapper.GenderPopupSelectionModelMapper_Factory;
import com.solrolor.filters.reducer.FiltersStateReducer_Factory;
import com.solrolor.filters.ui.FiltersDialogsCreator;
import com.solrolor.filters.ui.FiltersDialogsCreator_Factory;
import com.solrolor.filters.usecase.ChangeAgeUseCase_Factory;
import com.solrolor.filters.usecase.ChangeCityUseCase_Factory;
import com.solrolor.filters.usecase.ChangeCountryUseCase_Factory;
import com.solrolor.filters.usecase.ChangeGenderUseCase_Factory;
import com.solrolor.filters.usecase.ChangeHeightUseCase_Factory;
import com.solrolor.filters.usecase.ShowSelectCityUseCase_Factory;
import com.solrolor.filters.usecase.ShowSelectCountryUseCase_Factory;
import com.solrolor.filters.usecase.ShowSelectGenderUseCase_Factory;
import com.solrolor.filters.usecase.UpdatePreferencesUseCase_Factory;
import com.solrolor.filters.viewmodel.FiltersViewModel;
import com.solrolor.filters.viewmodel.FiltersViewModelFactory_Factory;
import com.solrolor.matchmaker.introduction.MatchMakerIntroductionNavigator_Factory;
import com.solrolor.matchmaker.introduction.di.MatchMakerIntroductionComponent;
import com.solrolor.matchmaker.introduction.di.MatchMakerIntroductionModule;
import com.solrolor.matchmaker.introduction.di.MatchMakerIntroductionModule_ProvidesMatchMakerIntroductionDialogFragmentFactory;
import com.solrolor.matchmaker.introduction.di.MatchMakerIntroductionModule_ProvidesMatchMakerIntroductionParamsFactory;
import com.solrolor.matchmaker.introduction.di.MatchMakerIntroductionModule_ProvidesMatchMakerSettingsFactory;
import com.solrolor.matchmaker.introduction.di.MatchMakerIntroductionModule_ProvidesMatchMakerVideoLauncherFactory;
import com.solrolor.matchmaker.introduction.di.MatchMakerIntroductionModule_ProvidesMatchmakerIntroductionViewModelFactory;
import com.solrolor.matchmaker.introduction.mapper.MatchMakerIntroductionViewStateMapper_Factory;
import com.solrolor.matchmaker.introduction.provider.MatchMakerIntroductionTextProvider_Factory;
import com.solrolor.matchmaker.introduction.reducer.MatchMakerIntroductionStateReducer_Factory;
import com.solrolor.matchmaker.introduction.ui.MatchMakerIntroductionDialogFragment;
import com.solrolor.matchmaker.introduction.ui.MatchMakerIntroductionDialogFragment_MembersInjector;
import com.solrolor.matchmaker.introduction.viewmodel.MatchMakerIntroductionViewModel;
import com.solrolor.matchmaker.introduction.viewmodel.MatchMakerIntroductionViewModelFactory_Factory;
import com.solrolor.matchmaker.video.di.MatchMakerVideoComponent;
import com.solrolor.matchmaker.video.di.MatchMakerVideoModule;
import com.solrolor.matchmaker.video.di.MatchMakerVideoModule_ProvidesMatchMakerVideoParamsFactory;
import com.solrolor.matchmaker.video.di.MatchMakerVideoModule_ProvidesMatchMakerVideoViewModelFactory;
import com.solrolor.matchmaker.video.ui.MatchMakerVideoActivity;
import com.solrolor.matchmaker.video.ui.MatchMakerVideoActivity_MembersInjector;
import com.solrolor.matchmaker.video.viewmodel.MatchMakerVideoViewModel;
import com.solrolor.matchmaker.video.viewmodel.MatchMakerVideoViewModelFactory_Factory;
import com.solrolor.pickschool.di.PickSchoolComponent;
import com.solrolor.pickschool.di.PickSchoolModule;
import com.solrolor.report.GAManager;
import com.solrolor.video.di.VideoComponent;
import com.solrolor.video.di.VideoModule;
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader;
import com.solrolor.web.WebReporter_Factory;
import com.solrolor.web.WebUrlProcessor_Factory;
import com.solrolor.web.di.WebComponent;
import com.solrolor.web.di.WebModule;
import com.solrolor.web.di.WebModule_ProvidesWebParamsFactory;
import com.solrolor.web.di.WebModule_ProvidesWebViewModelFactory;
import com.solrolor.web.model.WebAppbar_Parser_Factory;
import com.solrolor.web.ui.WebViewAppbarInterface;
import com.solrolor.web.ui.WebViewAppbarInterface_Factory;
import com.solrolor.web.usecase.LoadUrlUseCase_Factory;
import com.solrolor.web.viewmodel.WebViewModel;
import com.solrolor.web.viewmodel.WebViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holder for the child component implementations. Each child keeps a reference to a
 * UserComponentImpl, and through it reaches parent-level objects that are shared by every child
 * created from the same parent.
 */
public final class DaggerUserComponent {

  /**
   * Child component for the web screen. It combines objects from the enclosing UserComponentImpl
   * with values from the WebModule it was created with, caching each binding for its own lifetime.
   */
  private static final class WebComponentImpl implements WebComponent {

    private Provider loadUrlUseCaseProvider;

    private Provider parserProvider;

    private Provider providesWebParamsProvider;

    private Provider providesWebViewModelProvider;

    private Provider webReporterProvider;

    private Provider webUrlProcessorProvider;

    private Provider webViewAppbarInterfaceProvider;

    private Provider webViewModelFactoryProvider;

    private final UserComponentImpl userComponentImpl;

    /**
     * The parent reference must be stored before initialize runs, because initialize reads the
     * parent's providers.
     */
    private WebComponentImpl(UserComponentImpl userComponentImpl, WebModule webModuleParam) {
      this.userComponentImpl = userComponentImpl;
      initialize(webModuleParam);
    }

    /**
     * Each DoubleCheck wrapper builds its object on the first get() and returns that same object
     * on every later call. Every binding here is therefore one instance per WebComponentImpl, not
     * one per injection: injecting two activities through the same component gives them the same
     * WebViewModel.
     */
    private void initialize(WebModule webModuleParam) {
      // The web params are taken from the module once, on first use, and kept for the life of this
      // component.
      this.providesWebParamsProvider = DoubleCheck.provider(WebModule_ProvidesWebParamsFactory.create(webModuleParam));
      this.parserProvider = DoubleCheck.provider(WebAppbar_Parser_Factory.create());
      this.webReporterProvider = DoubleCheck.provider(WebReporter_Factory.create(userComponentImpl.exposeMetricesReporterProvider));
      this.webUrlProcessorProvider = DoubleCheck.provider(WebUrlProcessor_Factory.create());
      this.loadUrlUseCaseProvider = DoubleCheck.provider(LoadUrlUseCase_Factory.create(userComponentImpl.exposeConfigManagerProvider));
      // All five inputs must be assigned above this line. The factory keeps the Provider
      // references it is given at this moment, so moving any of those assignments below would hand
      // it a null field, and the failure would only show when the view model is first requested.
      this.webViewModelFactoryProvider = DoubleCheck.provider(WebViewModelFactory_Factory.create(providesWebParamsProvider, parserProvider, webReporterProvider, webUrlProcessorProvider, loadUrlUseCaseProvider));
      this.providesWebViewModelProvider = DoubleCheck.provider(WebModule_ProvidesWebViewModelFactory.create(webModuleParam, webViewModelFactoryProvider));
      this.webViewAppbarInterfaceProvider = DoubleCheck.provider(WebViewAppbarInterface_Factory.create());
    }

    @Override
    public void inject(com.solrolor.web.ui.WebActivity webActivity) {
      injectWebActivity(webActivity);
    }

    private com.solrolor.web.ui.WebActivity injectWebActivity(com.solrolor.web.ui.WebActivity instance) {
      // The inherited fields are filled first, from the parent component rather than from this
      // one. checkNotNullFromComponent throws NullPointerException if the parent returns null, so
      // a missing binding fails at injection instead of inside the activity.
      BaseActivity_MembersInjector.injectBus(instance, (BusProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, (ProfileManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, (GAManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, (ConfigManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
      // The casts are needed because the provider fields are untyped. A binding of the wrong type
      // fails here with ClassCastException.
      com.solrolor.web.ui.WebActivity_MembersInjector.injectWebViewModel(instance, (WebViewModel) providesWebViewModelProvider.get());
      // The url loader comes from the user component's provider, so it is shared with whatever
      // else that component injects, not private to this screen.
      com.solrolor.web.ui.WebActivity_MembersInjector.injectSolrolorUrlLoader(instance, (SolrolorUrlLoader) userComponentImpl.providesSolrolorUrlLoaderProvider.get());
      com.solrolor.web.ui.WebActivity_MembersInjector.injectWebViewAppbarInterface(instance, (WebViewAppbarInterface) webViewAppbarInterfaceProvider.get());
      return instance;
    }

  }

  private static final class VideoComponentImpl implements VideoComponent {

    private final VideoComponentImpl videoComponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    private VideoComponentImpl(UserComponentImpl userComponentImpl, VideoModule videoModuleParam) {
      this.userComponentImpl = userComponentImpl;
    }

  }

  /**
   * Child component for the match-maker video activity. Its one injected field traces back to the
   * MatchMakerVideoModule passed to the constructor.
   */
  private static final class MatchMakerVideoComponentImpl implements MatchMakerVideoComponent {

    private Provider matchMakerVideoViewModelFactoryProvider;

    private Provider providesMatchMakerVideoParamsProvider;

    private Provider providesMatchMakerVideoViewModelProvider;

    private final MatchMakerVideoComponentImpl matchMakerVideoComponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    private MatchMakerVideoComponentImpl(UserComponentImpl userComponentImpl,
        MatchMakerVideoModule matchMakerVideoModuleParam) {
      this.userComponentImpl = userComponentImpl;
      initialize(matchMakerVideoModuleParam);
    }

    private void initialize(MatchMakerVideoModule matchMakerVideoModuleParam) {
      this.providesMatchMakerVideoParamsProvider = DoubleCheck.provider(MatchMakerVideoModule_ProvidesMatchMakerVideoParamsFactory.create(matchMakerVideoModuleParam));
      this.matchMakerVideoViewModelFactoryProvider = DoubleCheck.provider(MatchMakerVideoViewModelFactory_Factory.create(providesMatchMakerVideoParamsProvider));
      // The view model provider depends on the factory provider above it, which in turn depends on
      // the params provider; this line must stay last.
      this.providesMatchMakerVideoViewModelProvider = DoubleCheck.provider(MatchMakerVideoModule_ProvidesMatchMakerVideoViewModelFactory.create(matchMakerVideoModuleParam, matchMakerVideoViewModelFactoryProvider));
    }

    @Override
    public void inject(MatchMakerVideoActivity activity) {
      injectMatchMakerVideoActivity(activity);
    }

    private MatchMakerVideoActivity injectMatchMakerVideoActivity(MatchMakerVideoActivity instance) {
      // The view model is built from the module's params once per component. A second activity
      // injected through the same component shares it.
      MatchMakerVideoActivity_MembersInjector.injectMatchMakerVideoViewModel(instance, (MatchMakerVideoViewModel) providesMatchMakerVideoViewModelProvider.get());
      return instance;
    }

  }

  /**
   * Child component for the match-maker introduction dialog. Module values and parent objects are
   * both captured when the constructor runs.
   */
  private static final class MatchMakerIntroductionComponentImpl implements MatchMakerIntroductionComponent {

    private Provider matchMakerIntroductionNavigatorProvider;

    private Provider matchMakerIntroductionStateReducerProvider;

    private Provider matchMakerIntroductionTextProvider;

    private Provider matchMakerIntroductionViewModelFactoryProvider;

    private Provider matchMakerIntroductionViewStateMapperProvider;

    private Provider providesMatchMakerIntroductionDialogFragmentProvider;

    private Provider providesMatchMakerIntroductionParamsProvider;

    private Provider providesMatchMakerSettingsProvider;

    private Provider providesMatchMakerVideoLauncherProvider;

    private Provider providesMatchmakerIntroductionViewModelProvider;

    private final MatchMakerIntroductionComponentImpl matchMakerIntroductionComponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    private MatchMakerIntroductionComponentImpl(UserComponentImpl userComponentImpl,
        MatchMakerIntroductionModule matchMakerIntroductionModuleParam) {
      this.userComponentImpl = userComponentImpl;
      initialize(matchMakerIntroductionModuleParam);
    }

    private void initialize(MatchMakerIntroductionModule matchMakerIntroductionModuleParam) {
      this.providesMatchMakerIntroductionParamsProvider = DoubleCheck.provider(MatchMakerIntroductionModule_ProvidesMatchMakerIntroductionParamsFactory.create(matchMakerIntroductionModuleParam));
      // The reducer depends only on parent-level objects. The same profile manager, contacts
      // manager, connector and scheduler instances are therefore shared with other subcomponents
      // built from the same parent.
      this.matchMakerIntroductionStateReducerProvider = DoubleCheck.provider(MatchMakerIntroductionStateReducer_Factory.create(userComponentImpl.exposeProfileManagerProvider, userComponentImpl.provideContactsManagerProvider, userComponentImpl.exposeThriftConnectorProvider, userComponentImpl.exposeSchedulerProvider));
      this.matchMakerIntroductionTextProvider = DoubleCheck.provider(MatchMakerIntroductionTextProvider_Factory.create(userComponentImpl.exposeContextProvider));
      this.matchMakerIntroductionViewStateMapperProvider = DoubleCheck.provider(MatchMakerIntroductionViewStateMapper_Factory.create(matchMakerIntroductionTextProvider));
      this.providesMatchMakerIntroductionDialogFragmentProvider = DoubleCheck.provider(MatchMakerIntroductionModule_ProvidesMatchMakerIntroductionDialogFragmentFactory.create(matchMakerIntroductionModuleParam));
      this.providesMatchMakerVideoLauncherProvider = DoubleCheck.provider(MatchMakerIntroductionModule_ProvidesMatchMakerVideoLauncherFactory.create(matchMakerIntroductionModuleParam));
      // The navigator gets the dialog fragment and the video launcher from the module. Both are
      // cached, so navigation always acts on the one fragment supplied when this component was
      // built.
      this.matchMakerIntroductionNavigatorProvider = DoubleCheck.provider(MatchMakerIntroductionNavigator_Factory.create(providesMatchMakerIntroductionDialogFragmentProvider, providesMatchMakerVideoLauncherProvider));
      // The settings need both the module and the parent's context provider, so the context is
      // resolved through the parent, not the fragment.
      this.providesMatchMakerSettingsProvider = DoubleCheck.provider(MatchMakerIntroductionModule_ProvidesMatchMakerSettingsFactory.create(matchMakerIntroductionModuleParam, userComponentImpl.exposeContextProvider));
      // The view model factory takes five providers, all assigned above. Their order must match
      // the create signature, since raw Provider arguments are not type-checked.
      this.matchMakerIntroductionViewModelFactoryProvider = DoubleCheck.provider(MatchMakerIntroductionViewModelFactory_Factory.create(providesMatchMakerIntroductionParamsProvider, matchMakerIntroductionStateReducerProvider, matchMakerIntroductionViewStateMapperProvider, matchMakerIntroductionNavigatorProvider, providesMatchMakerSettingsProvider));
      this.providesMatchmakerIntroductionViewModelProvider = DoubleCheck.provider(MatchMakerIntroductionModule_ProvidesMatchmakerIntroductionViewModelFactory.create(matchMakerIntroductionModuleParam, matchMakerIntroductionViewModelFactoryProvider));
    }

    @Override
    public void inject(MatchMakerIntroductionDialogFragment fragment) {
      injectMatchMakerIntroductionDialogFragment(fragment);
    }

    private MatchMakerIntroductionDialogFragment injectMatchMakerIntroductionDialogFragment(
        MatchMakerIntroductionDialogFragment instance) {
      // The fragment's only injected field is the view model, obtained through the module, which
      // wraps the cached factory.
      MatchMakerIntroductionDialogFragment_MembersInjector.injectMatchMakerIntroductionViewModel(instance, (MatchMakerIntroductionViewModel) providesMatchmakerIntroductionViewModelProvider.get());
      return instance;
    }

  }

  /**
   * Child component for the filters fragment. Every binding is cached per instance of this class,
   * so one instance should serve one fragment.
   */
  private static final class FiltersComponentImpl implements FiltersComponent {

    private Provider changeAgeUseCaseProvider;

    private Provider changeCityMapperProvider;

    private Provider changeCityUseCaseProvider;

    private Provider changeCountryMapperProvider;

    private Provider changeCountryUseCaseProvider;

    private Provider changeGenderMapperProvider;

    private Provider changeGenderUseCaseProvider;

    private Provider changeHeightUseCaseProvider;

    private Provider cityPopupSelectionModelMapperProvider;

    private Provider countriesPopupSelectionMapperProvider;

    private Provider filtersDialogsCreatorProvider;

    private Provider filtersNavigatorProvider;

    private Provider filtersReporterProvider;

    private Provider filtersStateReducerProvider;

    private Provider filtersTextProvider;

    private Provider filtersViewModelFactoryProvider;

    private Provider filtersViewStateMapperProvider;

    private Provider genderPopupSelectionModelMapperProvider;

    private Provider providesFiltersFragmentProvider;

    private Provider providesFiltersViewModelProvider;

    private Provider providesHandleSubscriptionProvider;

    private Provider showSelectCityUseCaseProvider;

    private Provider showSelectCountryUseCaseProvider;

    private Provider showSelectGenderUseCaseProvider;

    private Provider updatePreferencesUseCaseProvider;

    private final FiltersComponentImpl filtersComponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    private FiltersComponentImpl(UserComponentImpl userComponentImpl, FiltersModule filtersModuleParam) {
      this.userComponentImpl = userComponentImpl;
      initialize(filtersModuleParam);
    }

    /**
     * Providers are assigned in dependency order, so a provider is always set before any factory
     * that takes it. The parent's providers are read from userComponentImpl now, so they must
     * already be set when this component is constructed.
     */
    private void initialize(FiltersModule filtersModuleParam) {
      this.filtersStateReducerProvider = DoubleCheck.provider(FiltersStateReducer_Factory.create(userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.providePreferencesManagerProvider, userComponentImpl.exposeSchedulerProvider));
      // One text provider instance feeds the view state mapper, the popup mappers and the select
      // use cases, so all text on the filters screen comes from the same object.
      this.filtersTextProvider = DoubleCheck.provider(FiltersTextProvider_Factory.create(userComponentImpl.exposeContextProvider));
      this.filtersViewStateMapperProvider = DoubleCheck.provider(FiltersViewStateMapper_Factory.create(filtersTextProvider));
      this.providesFiltersFragmentProvider = DoubleCheck.provider(FiltersModule_ProvidesFiltersFragmentFactory.create(filtersModuleParam));
      this.providesHandleSubscriptionProvider = DoubleCheck.provider(FiltersModule_ProvidesHandleSubscriptionFactory.create(filtersModuleParam));
      // The navigator mixes module values (fragment and subscription handling) with the parent's
      // ConfigManager. A new FiltersModule therefore means a new component, or the navigator keeps
      // pointing at the old fragment.
      this.filtersNavigatorProvider = DoubleCheck.provider(FiltersNavigator_Factory.create(providesFiltersFragmentProvider, userComponentImpl.exposeConfigManagerProvider, providesHandleSubscriptionProvider));
      this.genderPopupSelectionModelMapperProvider = DoubleCheck.provider(GenderPopupSelectionModelMapper_Factory.create(filtersTextProvider));
      this.showSelectGenderUseCaseProvider = DoubleCheck.provider(ShowSelectGenderUseCase_Factory.create(filtersTextProvider, genderPopupSelectionModelMapperProvider, userComponentImpl.exposeSchedulerProvider));
      this.changeGenderMapperProvider = DoubleCheck.provider(ChangeGenderMapper_Factory.create());
      this.filtersReporterProvider = DoubleCheck.provider(FiltersReporter_Factory.create(userComponentImpl.exposeMetricesReporterProvider));
      // This single cached UpdatePreferencesUseCase is shared by the gender, age, height, country
      // and city change use cases below. They all report through the same FiltersReporter, and
      // this line must stay above the first of them.
      this.updatePreferencesUseCaseProvider = DoubleCheck.provider(UpdatePreferencesUseCase_Factory.create(userComponentImpl.providePreferencesManagerProvider, filtersReporterProvider, userComponentImpl.exposeSchedulerProvider));
      this.changeGenderUseCaseProvider = DoubleCheck.provider(ChangeGenderUseCase_Factory.create(changeGenderMapperProvider, updatePreferencesUseCaseProvider));
      this.changeAgeUseCaseProvider = DoubleCheck.provider(ChangeAgeUseCase_Factory.create(updatePreferencesUseCaseProvider));
      this.changeHeightUseCaseProvider = DoubleCheck.provider(ChangeHeightUseCase_Factory.create(updatePreferencesUseCaseProvider));
      this.countriesPopupSelectionMapperProvider = DoubleCheck.provider(CountriesPopupSelectionMapper_Factory.create());
      this.showSelectCountryUseCaseProvider = DoubleCheck.provider(ShowSelectCountryUseCase_Factory.create(filtersTextProvider, countriesPopupSelectionMapperProvider, userComponentImpl.exposeSchedulerProvider));
      this.changeCountryMapperProvider = DoubleCheck.provider(ChangeCountryMapper_Factory.create());
      this.changeCountryUseCaseProvider = DoubleCheck.provider(ChangeCountryUseCase_Factory.create(userComponentImpl.providePreferencesManagerProvider, changeCountryMapperProvider, updatePreferencesUseCaseProvider, userComponentImpl.exposeSchedulerProvider));
      this.cityPopupSelectionModelMapperProvider = DoubleCheck.provider(CityPopupSelectionModelMapper_Factory.create(filtersTextProvider));
      this.showSelectCityUseCaseProvider = DoubleCheck.provider(ShowSelectCityUseCase_Factory.create(cityPopupSelectionModelMapperProvider, filtersTextProvider, userComponentImpl.exposeSchedulerProvider));
      this.changeCityMapperProvider = DoubleCheck.provider(ChangeCityMapper_Factory.create());
      this.changeCityUseCaseProvider = DoubleCheck.provider(ChangeCityUseCase_Factory.create(changeCityMapperProvider, updatePreferencesUseCaseProvider, userComponentImpl.exposeSchedulerProvider));
      // All eleven arguments are raw Provider fields. Swapping two of them still compiles, so the
      // order has to be checked against FiltersViewModelFactory_Factory.create by hand; a mismatch
      // surfaces only at runtime.
      this.filtersViewModelFactoryProvider = DoubleCheck.provider(FiltersViewModelFactory_Factory.create(filtersStateReducerProvider, filtersViewStateMapperProvider, filtersNavigatorProvider, showSelectGenderUseCaseProvider, changeGenderUseCaseProvider, changeAgeUseCaseProvider, changeHeightUseCaseProvider, showSelectCountryUseCaseProvider, changeCountryUseCaseProvider, showSelectCityUseCaseProvider, changeCityUseCaseProvider));
      this.providesFiltersViewModelProvider = DoubleCheck.provider(FiltersModule_ProvidesFiltersViewModelFactory.create(filtersModuleParam, filtersViewModelFactoryProvider));
      this.filtersDialogsCreatorProvider = DoubleCheck.provider(FiltersDialogsCreator_Factory.create());
    }

    @Override
    public void inject(com.solrolor.filters.ui.FiltersFragment fragment) {
      injectFiltersFragment(fragment);
    }

    private com.solrolor.filters.ui.FiltersFragment injectFiltersFragment(com.solrolor.filters.ui.FiltersFragment instance) {
      // The view model and dialogs creator are both cached. Injecting the same fragment again
      // through this component hands back the same instances, not fresh ones.
      com.solrolor.filters.ui.FiltersFragment_MembersInjector.injectFiltersViewModel(instance, (FiltersViewModel) providesFiltersViewModelProvider.get());
      com.solrolor.filters.ui.FiltersFragment_MembersInjector.injectFiltersDialogsCreator(instance, (FiltersDialogsCreator) filtersDialogsCreatorProvider.get());
      return instance;
    }

  }

  private static final class PickSchoolComponentImpl implements PickSchoolComponent {

    private Provider providesGetSchoolSuggestionUseCaseProvider;

    private Provider providesLoadSchoolUseCaseProvider;

    private Provider providesPickSchoolViewModelFactoryProvider;

    private Provider providesPickSchoolViewModelProvider;

    private Provider providesSchoolAdapterProvider;

    private final PickSchoolComponentImpl pickSchoolComponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    /**
     * As in the other children, the parent is stored first because initialization reads from it.
     */
    private PickSchoolComponentImpl(UserComponentImpl userComponentImpl, PickSchoolModule pickSchoolModuleParam) {
      this.userComponentImpl = userComponentImpl;
      initialize(pickSchoolModuleParam);
    }

  }
}
