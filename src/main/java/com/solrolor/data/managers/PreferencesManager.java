/*
 * Keeps the user's search preferences, notification settings and the country and city lists in
 * step with the server, using the Thrift connector for requests and an Otto bus for their
 * responses. Public methods send requests, and the @Subscribe handlers take the results, update
 * the held fields, save them, and re-emit them through BehaviorProcessors so Rx subscribers get
 * the latest value as soon as they subscribe. Countries are cached through the ORM service and
 * refetched when missing or stale. Cities are fetched for one country when the downloaded search
 * settings point to a country other than the stored one.
 */
package com.solrolor.data.managers;

import android.content.Context;
import android.location.Location;

import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.Application;
import com.solrolor.data.managers.model.Preferences;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.CountryGeo;
import com.solrolor.sdk.v2.ApplicationSettings;
import com.solrolor.sdk.v2.City;
import com.solrolor.sdk.v2.Country;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.sdk.v2.SearchProfilesSettings;
import com.solrolor.sdk.v2.SearchProfilesType;
import com.solrolor.utils.SharedPreferenceUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class PreferencesManager {

    private final BusProvider bus;
    private final CommonOrmService ormService;
    private final ProfileManager profileManager;
    private final ThriftConnector thriftConnector;
    private final RestConnector restConnector;
    private final LocationTrackingManager locationTrackingManager;
    private final MetricsReporter metricsReporter;
    private Preferences preferences;
    private Location lastPreferencesLocation;
    private ApplicationSettings applicationSettings;
    /**
     * A BehaviorProcessor replays its latest item to each new subscriber, so preferencesRx
     * observers get the current preferences at once rather than waiting for the next download.
     */
    private BehaviorProcessor<Preferences> preferencesProcessor = BehaviorProcessor.create();

    /**
     * Raw list holding the CountryGeo rows read from the ORM service; it is replaced as a whole on
     * each load, never edited in place.
     */
    private List countries;
    private BehaviorProcessor<List<CountryGeo>> countriesProcessor = BehaviorProcessor.create();

    /**
     * Null while a city download is in progress or after resetCities; otherwise the last list the
     * server returned.
     */
    private List cities;
    private BehaviorProcessor<List<City>> citiesProcessor = BehaviorProcessor.create();

    /**
     * These mirror the flags from the last application-settings response and keep these defaults
     * until one arrives.
     */
    private boolean notifyWinks = true;
    private boolean notifyGiftsMatch = true;
    private boolean notifyLikedViewed = true;
    private boolean pubnubSupport = false;

    /**
     * Set when a city request is subscribed and cleared on its result, error or completion, so
     * callers can tell whether getCities is still pending.
     */
    private boolean isDownloadingCities;
    private List<OnCitiesDownloadedListener> onCitiesDownloadedListeners;

    public PreferencesManager(
            BusProvider bus,
            CommonOrmService ormService,
            ProfileManager profileManager,
            ThriftConnector thriftConnector,
            RestConnector restConnector,
            LocationTrackingManager locationTrackingManager,
            MetricsReporter metricsReporter) {

        this.bus = bus;
        this.ormService = ormService;
        this.profileManager = profileManager;
        this.thriftConnector = thriftConnector;
        this.locationTrackingManager = locationTrackingManager;
        this.metricsReporter = metricsReporter;
        this.restConnector = restConnector;

        // Registration comes before the downloads below because their responses reach this object
        // only through the @Subscribe handlers.
        bus.register(this);

        // Restores saved preferences first so subscribers see stored values before the server
        // answers; if nothing loads, the field stays null and nothing is emitted.
        synchronized (this) {
            Preferences preferences = new Preferences();
            if (preferences.load(Application.getContext())) {
                this.preferences = preferences;
                pushPreferences(preferences);
            }
        }

        downloadPreferences();

        downloadCountriesIfNeeded();

        // These run after downloadCountriesIfNeeded: citiesRx holds an empty list until cities
        // load, and countriesRx the stored countries until loadCountries emits.
        pushCities(new ArrayList<CountryGeo>());
        pushCountries(countries);
    }

    /**
     * Emits a clone of the held field, not the argument, which only gates the emission;
     * subscribers therefore never share the instance this manager mutates.
     */
    private void pushPreferences(Preferences preferences) {
        if (preferences != null)
            preferencesProcessor.onNext(getPreferences());
    }

    public Observable<Preferences> preferencesRx() {
        return preferencesProcessor.toObservable();
    }

    /**
     * Returns a copy so callers can edit it and pass it to uploadPreferences without altering the
     * held state first; null when nothing is held or cloning fails.
     */
    public Preferences getPreferences() {
        if (preferences == null)
            return null;

        try {
            return preferences.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    private void pushCountries(List geos) {
        countriesProcessor.onNext(geos);
    }

    public Observable<List<CountryGeo>> countriesRx() {
        return this.countriesProcessor.toObservable();
    }

    private void pushCities(List cities) {
        citiesProcessor.onNext(cities);
    }

    public Observable<List<City>> citiesRx() {
        return citiesProcessor.toObservable();
    }

    /**
     * Only clears storage and the field; the preferences processor keeps replaying the last
     * emitted value to new subscribers.
     */
    public void logout(Context context) {
        Preferences.delete(context);
        preferences = null;
    }

    /**
     * Both requests run asynchronously, and their results arrive in onGetSearchProfilesSettings
     * and onGetApplicationSettingResponse.
     */
    public void downloadPreferences() {
        thriftConnector.getSearchProfilesSettings(profileManager.getToken());
        thriftConnector.getApplicationSettings(profileManager.getToken());
    }

    /**
     * Completes as soon as the two requests are sent, not when their responses arrive.
     */
    public Completable downloadPreferencesRx() {
        return Completable.create(emitter -> {
            downloadPreferences();
            emitter.onComplete();
        });
    }

    /**
     * The field is replaced before building settings because createSettingsFromPreferences reads
     * the field, not a parameter. Null input is ignored.
     */
    public void uploadPreferences(Preferences newPreferences) {
        if (newPreferences == null)
            return;

        preferences = newPreferences;
        SearchProfilesSettings settings = createSettingsFromPreferences();
        thriftConnector.updateSearchProfilesSettings(profileManager.getToken(), settings);
    }

    /**
     * Maps the held preferences onto the server's settings type. A gender or filter value matching
     * none of the checks leaves that setting at its default.
     */
    private SearchProfilesSettings createSettingsFromPreferences() {
        SearchProfilesSettings settings = new SearchProfilesSettings();

        if (Preferences.Gender.MALE ==
                preferences.getGender())
            settings.gender = Gender.MALE;

        if (Preferences.Gender.FEMALE ==
                preferences.getGender())
            settings.gender = Gender.FEMALE;

        if (Preferences.Gender.MALE_AND_FEMALE ==
                preferences.getGender())
            settings.gender = Gender.BOTH;

        settings.distance = (int) preferences.getDistance();

        settings.fromAge = (short) preferences.getAgeMin();
        settings.toAge = (short) preferences.getAgeMax();
        // The server minimum age is at least 18: for example, ageMin 16 is sent as fromAge 18,
        // while ageMax passes through unchanged.
        if (settings.fromAge < 18)
            settings.fromAge = (short) 18;

        settings.fromHeight = preferences.getHeightMin();
        settings.toHeight = preferences.getHeightMax();

        if (Preferences.Filter.BY_COUNTRY ==
                preferences.getFilter())
            settings.searchType = SearchProfilesType.BY_COUNTRY;

        if (Preferences.Filter.BY_DISTANCE ==
                preferences.getFilter())
            settings.searchType = SearchProfilesType.BY_DISTANCE;

        settings.countryCodes = Arrays.asList(preferences.getCountryCodes());

        // Optional lists are set only when present, so a null array leaves the corresponding
        // setting unset rather than empty.
        if (preferences.getJobs() != null) {
            settings.jobList = Arrays.asList(preferences.getJobs());
        }

        if (preferences.getEducation() != null) {
            settings.educationList = Arrays.asList(preferences.getEducation());
        }

        if (preferences.getCityIds() != null) {
            settings.cityIds = Arrays.asList(preferences.getCityIds());
        }

        return settings;
    }

    /**
     * Replaces the held preferences before the request, then posts the server response on the bus,
     * emits the new state once the call succeeds, and finally triggers a fresh download so the
     * server's view replaces the local one.
     */
    public Completable uploadPreferencesRx(Preferences newPreferences) {
        preferences = newPreferences;
        SearchProfilesSettings settings = createSettingsFromPreferences();

        return thriftConnector
            .updateSearchProfilesSettingsRx(profileManager.getToken(), settings)
            .doOnSuccess(bus::post)
            .flatMapCompletable(response -> Completable.complete())
            .doOnComplete(() -> pushPreferences(newPreferences))
            .andThen(downloadPreferencesRx());
    }

    /**
     * The database read and push happen under the lock so countries and the emitted value are set
     * together.
     */
    private void downloadCountriesIfNeeded() {
        synchronized (this) {
            countries = ormService.getAllCountries();
            pushCountries(countries);
        }

        // Refresh the country list when empty or older than four hours
        if (countries.size() == 0 || SharedPreferenceUtils.getLongValue(Application.getContext(), "LAST_COUNTRY_LIST_UPDATE_TIME")
                < System.currentTimeMillis() - 14400000L) {
            loadCountries();
        }
    }

    /**
     * Skips the request when the held settings already match on the three notification flags; with
     * no settings held yet, the request is always sent. Other fields are not compared.
     */
    public void updateAppSettings(ApplicationSettings updatedAppSettings) {
        if (applicationSettings != null
                && applicationSettings.likedViewedNotification == updatedAppSettings.likedViewedNotification
                && applicationSettings.giftMatchNotification == updatedAppSettings.giftMatchNotification
                && applicationSettings.incomingWinkNotification == updatedAppSettings.incomingWinkNotification) {
            return;
        }

        thriftConnector.setApplicationSettings(profileManager.getToken(), updatedAppSettings);
    }

    /**
     * Fetches countries on an IO thread, writes them through the ORM service, then stores and
     * emits them on the main thread and posts CountryListDownloadedEvent. Errors leave the held
     * list unchanged.
     */
    private void loadCountries() {
        thriftConnector
                .countryList(profileManager.getToken())
                .flatMapObservable(countryResponse -> Observable.just(countryResponse.countries))
                .map(new Function<List<Country>, List<CountryGeo>>() {
                    @Override
                    public List<CountryGeo> apply(List<Country> countryList) {

                        List<CountryGeo> countryGeos = new ArrayList<>();

                        for (Country country : countryList) {
                            CountryGeo countryGeo = new CountryGeo();
                            // The row id takes the same value as the order field.
                            countryGeo.setId(country.order);
                            countryGeo.setCode(country.code);
                            countryGeo.setName(country.name);
                            countryGeo.setEncryptPolygon(country.encryptPolygon);
                            countryGeo.setOrder(country.order);
                            countryGeos.add(countryGeo);
                        }

                        ormService.updateCountries(countryGeos);


                        // Returns what the database holds after the update, so the emitted list
                        // matches the stored rows rather than only the mapped ones.
                        List<CountryGeo> countryGeos1 = ormService.getAllCountries();

                        return countryGeos1;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CountryGeo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CountryGeo> countryGeos) {
                        countries = countryGeos;
                        pushCountries(countries);
                        bus.post(new CountryListDownloadedEvent());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one country's cities. Listeners receive the list on success or null on error, on the
     * main thread.
     */
    private void loadCities(final String countryCode) {
        thriftConnector
                .cityList(profileManager.getToken(), countryCode)
                .flatMapObservable(response -> Observable.just(response.cities))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the calling thread before the request starts, so
                        // getCities returns null and isDownloadingCities is true from the moment
                        // of the call.
                        cities = null;
                        isDownloadingCities = true;
                    }

                    @Override
                    public void onNext(List cityList) {
                        cities = cityList;
                        pushCities(cities);
                        isDownloadingCities = false;

                        if (onCitiesDownloadedListeners != null) {
                            for (OnCitiesDownloadedListener listener : onCitiesDownloadedListeners) {
                                if (listener != null) {
                                    listener.onCitiesDownloaded(cityList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isDownloadingCities = false;

                        if (onCitiesDownloadedListeners != null) {
                            for (OnCitiesDownloadedListener listener : onCitiesDownloadedListeners) {
                                if (listener != null) {
                                    listener.onCitiesDownloaded(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        isDownloadingCities = false;
                    }
                });
    }

    @Subscribe
    public void onSetApplicationSettingsResponse(ThriftConnector.SetApplicationSettingsResponse response) {
        // Failed responses change nothing and are not reported.
        if (!response.isSuccessful())
            return;

        // A language-only update refetches countries, presumably for their localized names, and
        // leaves applicationSettings as it was, so the metrics report then carries the previously
        // held settings.
        if (response.isJustLanguageUpdate) {
            loadCountries();
        } else {
            applicationSettings = response.settings;
        }
        metricsReporter.reportAppSettingsEvent(applicationSettings);
    }

    /**
     * Bus event posted after each search-settings download; errorMessage is null on success and
     * empty when a failure carries no error.
     */
    public class PreferencesDownloaded {

        public boolean success;

        public String errorMessage;

        public PreferencesDownloaded(boolean success, String errorMessage) {
            this.success = success;
            this.errorMessage = errorMessage;
        }
    }

    /**
     * Bus event posted after each search-settings upload, with the same errorMessage convention as
     * PreferencesDownloaded.
     */
    public class PreferencesUpdated {

        public boolean success;

        public String errorMessage;

        public PreferencesUpdated(boolean success, String errorMessage) {
            this.success = success;
            this.errorMessage = errorMessage;
        }
    }

    public List<CountryGeo> getCountries() {
        return countries;
    }

    public List<City> getCities() {
        return cities;
    }

    /**
     * Emits an empty list rather than null, so citiesRx subscribers always receive a list.
     */
    public void resetCities() {
        cities = null;
        pushCities(new ArrayList());
    }

    @Subscribe
    public void onGetSearchProfilesSettings(ThriftConnector.GetSearchProfilesSettingsResponse response) {
        // loadCitiesIfNeeded runs before updatePreferences because it compares the server's
        // country with the country still stored in the old preferences.
        if (response.isSuccessful() && response.settings != null) {
            if (preferences == null)
                preferences = new Preferences();

            loadCitiesIfNeeded(preferences, response.settings);
            preferences.updatePreferences(response.settings);
            preferences.save(Application.getContext());
            pushPreferences(preferences);
            bus.post(new PreferencesDownloaded(true, null));
        } else {
            bus.post(new PreferencesDownloaded(false,
                    response.error != null ? response.error.getMessage() : ""));
        }
    }

    /**
     * With server country codes and a loaded country list, cities load only when the server's
     * first code differs from the stored first filter code or no cities are held. For example,
     * stored ["DE"] and server ["FR"] load France if FR is among the countries. Otherwise the
     * profile's country is used.
     */
    private void loadCitiesIfNeeded(Preferences prefs, SearchProfilesSettings settings) {
        if (settings.countryCodes != null && !settings.countryCodes.isEmpty() &&
                countries != null && !countries.isEmpty()) {
            String preferredCountryCode = null;
            String[] countries = prefs.getFilterByCountryCountryCodes();
            if (countries != null && countries.length > 0) {
                preferredCountryCode = countries[0];
            }

            String newCountryCode = settings.countryCodes.get(0);
            if (!newCountryCode.equals(preferredCountryCode) || cities == null) {
                // A code absent from the stored countries triggers no request.
                for (CountryGeo country : (List<CountryGeo>) this.countries) {
                    if (country.getCode().equals(newCountryCode)) {
                        loadCities(newCountryCode);
                    }
                }
            }
        } else {
            String countryCode = profileManager.getCountryCode();
            if (countryCode != null && !countryCode.isEmpty()) {
                loadCities(profileManager.getCountryCode());
            }
        }
    }

    @Subscribe
    public void onUpdateSearchProfilesSettings(ThriftConnector.UpdateSearchProfilesSettingsResponse res) {
        // A failed update skips the refresh and reports only the error.
        if (!res.isSuccessful()) {
            bus.post(new PreferencesUpdated(false,
                    res.error != null ? res.error.getMessage() : ""));
            return;
        }
        downloadPreferences();
        bus.post(new PreferencesUpdated(true, null));
    }

    @Subscribe
    public void onLocationChange(LocationTrackingManager.LocationUpdated event) {
        if (!event.success) {
            return;
        }

        // Location.distanceTo returns metres, so this reacts to moves of 10 km or more.
        if (lastPreferencesLocation == null ||
                lastPreferencesLocation.distanceTo(locationTrackingManager.getLastLocation()) >= 10000) {
            if (preferences != null && preferences.getFilter() == Preferences.Filter.BY_DISTANCE) {
                Timber.w("not implemented");
            }
        }
    }

    @Subscribe
    public void onGetApplicationSettingResponse(ThriftConnector.GetApplicationSettingResponse res) {
        // A failed or empty response keeps the previous settings and stored flags.
        if (!res.isSuccessful() || res.setting == null) {
            return;
        }

        applicationSettings = res.setting;

        // The flags are saved to SharedPreferences as well as fields, so other code can read them
        // without this manager.
        SharedPreferenceUtils.setShowNotificationLikedYou(Application.getContext(), res.setting.likedViewedNotification);
        SharedPreferenceUtils.setShowNotificationMatchReceivedGift(Application.getContext(), res.setting.giftMatchNotification);
        SharedPreferenceUtils.setShowNotificationWinks(Application.getContext(), res.setting.incomingWinkNotification);
        SharedPreferenceUtils.setpubnubSupport(Application.getContext(), res.setting.pubnubSupport);

        notifyGiftsMatch = res.setting.giftMatchNotification;
        notifyLikedViewed = res.setting.likedViewedNotification;
        notifyWinks = res.setting.incomingWinkNotification;
        pubnubSupport = res.setting.pubnubSupport;
    }

    public boolean isDownloadingCities() {
        return isDownloadingCities;
    }

    public interface OnCitiesDownloadedListener {
        void onCitiesDownloaded(List<City> cities);
    }

    /**
     * Posted on the bus after loadCountries has stored and emitted a fresh country list.
     */
    public static class CountryListDownloadedEvent {
    }

    /**
     * Null is ignored and duplicates are allowed; the list is created on first use. A listener
     * added twice is called twice per download.
     */
    public void addOnCitiesDownloadedListener(OnCitiesDownloadedListener onCitiesDownloadedListener) {
        if (onCitiesDownloadedListener == null) {
            return;
        }

        if (onCitiesDownloadedListeners == null) {
            onCitiesDownloadedListeners = new ArrayList<>();
        }

        onCitiesDownloadedListeners.add(onCitiesDownloadedListener);
    }

    /**
     * Removes one occurrence of the listener; null and an unknown listener do nothing.
     */
    public void removeOnCitiesDownloadedListener(OnCitiesDownloadedListener onCitiesDownloadedListener) {
        if (onCitiesDownloadedListener == null) {
            return;
        }

        if (onCitiesDownloadedListeners != null) {
            onCitiesDownloadedListeners.remove(onCitiesDownloadedListener);
        }
    }
}
