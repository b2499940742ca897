/*
 * Shows and edits match filters: gender, age range, height range, country and city. Views come
 * from a stub that lazyLoad inflates, and a progress view stays up until PreferencesManager has
 * preferences. After that, Otto events for download, update, country list and subscription keep
 * the screen current. Two Preferences objects are shared: cachedSettings holds the manager's copy,
 * and updatedSettings is a working copy rebuilt by onInitializeData and changed by the seek bars
 * and dialogs. Edits are uploaded when the fragment becomes invisible. A country pick or a city
 * result is uploaded at once. Subscription status decides whether the country filter can be used.
 */
package com.solrolor.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solrolor.R;
import com.solrolor.activity.CityFilterActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.RetrieveActiveSubscriptionEvent;
import com.solrolor.bus.TabSelectedEvent;
import com.solrolor.controller.HandleSubscription;
import com.solrolor.controller.OnBackPressedListener;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.CountryGeocodingManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.Preferences;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.entity.CountryGeo;
import com.solrolor.sdk.v2.City;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.AlertDialogBuilderUtils;
import com.solrolor.views.PurchasableHeightSeekBar;
import com.solrolor.views.TitledTextView;
import com.solrolor.views.seekbar.RangeSeekBar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

/**
 * BaseLazyLoadingFragment supplies the lazyLoad, onVisible and onInvisible hooks and the isVisible
 * and isLoaded flags that decide when views are built and when edits are uploaded.
 */
public class FiltersFragment extends BaseLazyLoadingFragment implements OnBackPressedListener {
    /**
     * Countries offered in the country dialog, after location filtering; a dialog index is used
     * directly as an index into this list.
     */
    private final ArrayList<CountryGeo> countriesList = new ArrayList<>();

    @Inject
    PreferencesManager preferencesManager;
    @Inject
    ConfigManager configManager;
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    SubscriptionManager subscriptionManager;
    @Inject
    ProfileManager profileManager;
    @Inject
    FirebaseDBConfigManager firebaseDBConfigManager;
    @Inject
    ThriftConnector thriftConnector;
    @Inject
    CountryGeocodingManager countryGeocodingManager;
    private RangeSeekBar ageSeekBar;
    private TextView tvAge;
    private TextView tvHeight;
    private TitledTextView mTitledTextGenderFilter;
    private PurchasableHeightSeekBar heightSeekBar;
    private View progressView;
    private ScrollView contentView;
    private TitledTextView titledTextCountryFilter;
    private TitledTextView titledTextCityFilter;
    private TextView tvGoPremiumCountryFilter;
    /**
     * Working copy that listeners and dialogs write into; onInitializeData builds it from the
     * manager's preferences.
     */
    private Preferences updatedSettings;
    /**
     * Manager's preferences, or the object last uploaded; onInvisible compares updatedSettings
     * against it to decide whether to upload.
     */
    private Preferences cachedSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        initializeViews(getView());

        // A download is requested only while nothing is cached yet, which is the first load.
        if (cachedSettings == null) {
            preferencesManager.downloadPreferences();
        }

        cachedSettings = preferencesManager.getPreferences();
        // Null means the download has not finished; onDownloadPreferences later calls showContent
        // and fills the views.
        if (cachedSettings == null) {
            contentView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            // Pending edits are preferred over the cache, so a reload keeps changes that were not
            // uploaded.
            onInitializeData(updatedSettings == null ? cachedSettings : updatedSettings);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.stub_fragment_matching_preference;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (subscriptionManager.hasValidSubscription() && cachedSettings != null) {
            updateGoPremiumForCountryFilterVisibility();
        }
        // Every resume rebuilds updatedSettings from what the manager returns; onPause has already
        // uploaded any differing edits through onInvisible.
        cachedSettings = preferencesManager.getPreferences();
        onInitializeData(cachedSettings);
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    @Subscribe
    public void onTabSelectedEvent(TabSelectedEvent event) {
        // Leaving the tab with index 2 runs the same upload as onPause.
        if (event.previousTab == 2) {
            onInvisible();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (!isLoaded()) {
            return;
        }
        // Filter is forced to BY_COUNTRY and jobs and education are cleared before comparing, so
        // the upload and metrics report happen only when some field differs from the cache.
        if (updatedSettings != null && cachedSettings != null) {
            updatedSettings.setFilter(Preferences.Filter.BY_COUNTRY);
            updatedSettings.setJobs(new Integer[0]);
            updatedSettings.setEducation(new Integer[0]);

            if (!updatedSettings.equals(cachedSettings)) {
                updatedSettingsToServer();
                metricsReporter.reportSettingsChanged(updatedSettings);
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (!isLoaded()) {
            return;
        }

        updateUIWhenVisible();
    }

    private void updateUIWhenVisible() {
        // Without a known country code the list keeps every country, and the labels are not
        // refreshed here.
        if (countryGeocodingManager != null && countryGeocodingManager.getCountryCode() != null) {
            boolean userIsNotInSouthKorea = !countryGeocodingManager.getCountryCode().equalsIgnoreCase("kr");

            countriesList.clear();
            // Korean entries are only offered to users located in South Korea
            for (CountryGeo countryGeo : preferencesManager.getCountries()) {
                if ((countryGeo.getCode().equalsIgnoreCase("ko")
                        || countryGeo.getCode().equalsIgnoreCase("kr")) && userIsNotInSouthKorea) {
                    continue;
                }
                countriesList.add(countryGeo);
            }
            // Labels use cachedSettings, not the working copy.
            if (cachedSettings != null) {
                setGenderFilterText(cachedSettings.getGender());
                updateGoPremiumForCountryFilterVisibility();
                if (titledTextCountryFilter != null) {
                    updateSelectedCountryNamesText(getSelectedCountryNames(cachedSettings.getFilterByCountryCountryCodes()));
                }
                updateSelectedCitiesText(getSelectedCityNames(cachedSettings.getCityIds()));
            }
        } else {
            countriesList.clear();
            for (CountryGeo countryGeo : preferencesManager.getCountries()) {
                countriesList.add(countryGeo);
            }
        }
    }

    private void updateSelectedCountryNamesText(String countryNamesText) {
        // An empty join result, meaning no matching codes, shows a placeholder.
        if (TextUtils.isEmpty(countryNamesText)) {
            titledTextCountryFilter.setText(getString(R.string.no_country_filter_selected));
        } else {
            titledTextCountryFilter.setText(countryNamesText);
        }
    }

    private void updateSelectedCitiesText(String cityNamesText) {
        // Events can arrive after the fragment is detached or before the views are inflated;
        // getString needs an attached fragment.
        if (!isAdded() || titledTextCityFilter == null) {
            return;
        }

        if (TextUtils.isEmpty(cityNamesText)) {
            titledTextCityFilter.setText(getString(R.string.no_city_filter_selected));
        } else {
            titledTextCityFilter.setText(cityNamesText);
        }
    }

    /**
     * Joins names of matching countriesList entries in the order of countryCodes, skipping codes
     * not in the list; codes {A, B} whose entries are named "Name A" and "Name B" give "Name A,
     * Name B".
     */
    private String getSelectedCountryNames(String[] countryCodes) {
        StringBuilder countryNames = new StringBuilder();
        if (countriesList != null && countryCodes != null) {
            for (String countryCode : countryCodes) {
                for (CountryGeo countryGeo : countriesList) {
                    if (countryCode.equals(countryGeo.getCode())) {
                        if (countryNames.length() > 0) {
                            countryNames.append(", ");
                        }
                        countryNames.append(countryGeo.getName());
                    }
                }
            }
        }
        return countryNames.toString();
    }

    /**
     * Names keep countriesList order, so the dialog's `which` index picks the matching CountryGeo.
     */
    private String[] getAllCountries() {
        String[] countries;
        if (countriesList != null) {
            int counter = 0;
            int numberCountries = countriesList.size();
            countries = new String[numberCountries];

            for (int i = 0; i < numberCountries; i++) {
                countries[counter++] = countriesList.get(i).getName();
            }
        } else {
            countries = new String[0];
        }
        return countries;
    }

    /**
     * With city ids, names come from the manager's city list in id order; unknown ids are skipped,
     * and a missing list gives an empty string that shows the placeholder.
     */
    private String getSelectedCityNames(String[] cityIds) {
        if (cityIds != null && cityIds.length != 0) {
            StringBuilder cityNames = new StringBuilder();
            if (preferencesManager.getCities() != null) {
                for (String cityId : cityIds) {
                    for (City city : preferencesManager.getCities()) {
                        if (cityId.equals(city.id)) {
                            if (cityNames.length() > 0) {
                                cityNames.append(", ");
                            }
                            cityNames.append(city.name);
                        }
                    }
                }
            }
            return cityNames.toString();
        }

        // No cities selected: the label depends on the working copy's country codes, which must
        // already be set by onInitializeData.
        String[] values = updatedSettings.getFilterByCountryCountryCodes();
        // Exactly one code equal to "SG", compared ignoring case, gives the Singapore label; any
        // other set gives the all-cities label.
        if (values != null && values.length == 1 && new Locale("", "SG").getCountry().equalsIgnoreCase(values[0])) {
            return getString(R.string.singapore);
        } else {
            return getString(R.string.all_cities);
        }

    }

    public void onCityFilterClicked() {
        // The selected cities come back through onActivityResult.
        CityFilterActivity.startActivityForResult(getActivity(), updatedSettings.getCityIds());
    }

    public void onCountryFilterClicked() {
        // A visible premium label means the user has no subscription; that label's own click
        // listener opens the subscription screen.
        if (tvGoPremiumCountryFilter.getVisibility() == View.VISIBLE) return;
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }
        AlertDialogBuilderUtils.providesThemedBuilderCompat(getActivity())
            .setTitle(R.string.country_filter_selection_dialog_title)
            .setItems(getAllCountries(), (dialog, which) -> {
                boolean isUpdateCityOptions = true;

                CountryGeo selectedCountry = countriesList.get(which);
                String[] selectedCountryCodes = updatedSettings.getCountryCodes();

                int selected = 0;
                // Picking the single country that is already selected keeps the cities and skips
                // the upload.
                if (selectedCountryCodes.length == 1 && selectedCountry.getCode().equals(selectedCountryCodes[selected])) {
                    isUpdateCityOptions = false;
                }

                for (String code : selectedCountryCodes) {
                }

                // Without a subscription the codes stay unchanged and the subscription screen
                // opens; the label refresh and city reset below still run.
                if (subscriptionManager.hasValidSubscription()) {
                    updatedSettings.setFilterByCountryCodes(new String[]{selectedCountry.getCode()});
                } else {
                    showOnlySubscriptionScreen("filter_country");
                }

                updateSelectedCountryNamesText(getSelectedCountryNames(updatedSettings.getFilterByCountryCountryCodes()));

                // Changing country clears the city ids and the manager's city cache, then uploads
                // at once instead of waiting for onInvisible.
                if (isUpdateCityOptions) {
                    updatedSettings.setCityIds(new String[]{});

                    preferencesManager.resetCities();
                    updateSelectedCitiesText(getSelectedCityNames(updatedSettings.getCityIds()));

                    updatedSettingsToServer();
                    metricsReporter.reportSettingsChanged(updatedSettings);
                }
            })
            .setPositiveButton(R.string.ok, null)
            .setCancelable(true)
            .create().show();
    }

    @Subscribe
    public void onCountryList(PreferencesManager.CountryListDownloadedEvent event) {
        // Rebuilds countriesList once the manager has the country list.
        updateUIWhenVisible();
    }

    @Subscribe
    public void onUpdatePreferences(PreferencesManager.PreferencesUpdated event) {
        // A failed update keeps the current cache and working copy.
        if (event.success) {
            cachedSettings = preferencesManager.getPreferences();
            onInitializeData(cachedSettings);
        }
    }

    @Subscribe
    public void onDownloadPreferences(PreferencesManager.PreferencesDownloaded event) {
        if (event.success) {
            cachedSettings = preferencesManager.getPreferences();
        } else {
            // A failed download falls back to a default Preferences so the screen still leaves the
            // progress state.
            cachedSettings = new Preferences();
        }

        showContent();
        onInitializeData(cachedSettings);
    }

    @Subscribe
    public void onRetrieveActiveSubscriptionEvent(RetrieveActiveSubscriptionEvent event) {
        // Only a valid subscription changes anything here: it hides the premium label.
        if (subscriptionManager.hasValidSubscription() && cachedSettings != null) {
            updateGoPremiumForCountryFilterVisibility();
        }
    }

    private void onInitializeData(Preferences preferences) {
        // Null input, such as a pending download, leaves the working copy unchanged.
        if (preferences == null) return;

        // Scalar fields are copied field by field, so edits to them leave cachedSettings
        // unchanged; array fields are passed as the references the getters return.
        updatedSettings = new Preferences(preferences.getGender(),
            preferences.getDistance(),
            preferences.getAgeMin(),
            preferences.getAgeMax(),
            preferences.getHeightMin(),
            preferences.getHeightMax(),
            preferences.isAllowFBFriends(),
            preferences.getFilter(),
            preferences.getFilterByCountryCountryCodes(),
            preferences.getFilterByDistanceCountryCodes(),
            preferences.getJobs(),
            preferences.getEducation(),
            preferences.getCityIds());

        // While hidden, only the working copy is rebuilt and the views are not touched.
        if (!isVisible) {
            return;
        }

        setGenderFilterText(preferences.getGender());
        changeAgeInterval(preferences.getAgeMin(), preferences.getAgeMax());
        changeHeightInterval(preferences.getHeightMin(), preferences.getHeightMax());
        // Same forced filter as onInvisible, so it does not count as a difference there.
        updatedSettings.setFilter(Preferences.Filter.BY_COUNTRY);
        updateSelectedCountryNamesText(getSelectedCountryNames(updatedSettings.getFilterByCountryCountryCodes()));

        updateGoPremiumForCountryFilterVisibility();
        // City names wait while the manager is still downloading cities.
        if (!preferencesManager.isDownloadingCities()) {
            updateSelectedCitiesText(getSelectedCityNames(updatedSettings.getCityIds()));

        }
    }

    private void updateGoPremiumForCountryFilterVisibility() {
        if (tvGoPremiumCountryFilter == null) {
            return;
        }
        // Subscribers see the country text; other users see the premium label and no text.
        if (subscriptionManager.hasValidSubscription()) {
            tvGoPremiumCountryFilter.setVisibility(View.GONE);
            titledTextCountryFilter.showTextLayout();
        } else {
            tvGoPremiumCountryFilter.setVisibility(View.VISIBLE);
            titledTextCountryFilter.hideTextLayout();
        }
    }

    private void updatedSettingsToServer() {
        preferencesManager.uploadPreferences(updatedSettings);
        // After this, cachedSettings refers to the same object as updatedSettings until
        // onInitializeData builds a new copy.
        cachedSettings = updatedSettings;
    }

    private void setGenderFilterText(Preferences.Gender gender) {
        if (mTitledTextGenderFilter == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // Any other gender value leaves the label text as it was.
        if (gender == Preferences.Gender.MALE_AND_FEMALE) {
            mTitledTextGenderFilter.setText(getString(R.string.all));
        } else if (gender == Preferences.Gender.FEMALE) {
            mTitledTextGenderFilter.setText(getString(R.string.women));
        } else if (gender == Preferences.Gender.MALE) {
            mTitledTextGenderFilter.setText(getString(R.string.men));
        }
    }

    /**
     * Moves the thumbs and refreshes the label; the seek bars must already be created by
     * initializeViews.
     */
    private void changeAgeInterval(int min, int max) {
        ageSeekBar.setSelectedMinValue(min);
        ageSeekBar.setSelectedMaxValue(max);
        tvAge.setText(getAgeFormatted(min, max));
    }

    private void changeHeightInterval(int min, int max) {
        heightSeekBar.setSelectedMinValue(min);
        heightSeekBar.setSelectedMaxValue(max);
        tvHeight.setText(getHeightFormatted(min, max));
    }

    /**
     * Android removes a ViewStub from the view tree once it is inflated, so later calls find no
     * stub, return early and keep the existing references.
     */
    private void initializeViews(View parentView) {
        ViewStub localStub = parentView.findViewById(R.id.matching_pref_view_stub);
        if (localStub == null) {
            return;
        }
        View inflated = localStub.inflate();

        mTitledTextGenderFilter = inflated.findViewById(R.id.titled_text_gender_filter);
        mTitledTextGenderFilter.setOnClickListener(v -> onGenderFilterClicked());

        heightSeekBar = inflated.findViewById(R.id.purchasable_height_seekbar);

        titledTextCountryFilter = inflated.findViewById(R.id.titled_text_country_filter);
        titledTextCountryFilter.setOnClickListener(v -> onCountryFilterClicked());

        titledTextCityFilter = inflated.findViewById(R.id.titled_text_city_filter);
        // The city row starts hidden, and nothing in this fragment makes it visible.
        titledTextCityFilter.setVisibility(View.GONE);
        titledTextCityFilter.setOnClickListener(v -> onCityFilterClicked());

        tvGoPremiumCountryFilter = inflated.findViewById(R.id.tvGoPremiumCountryFilter);

        heightSeekBar.setOnUnlockClickedListener(() -> showOnlySubscriptionScreen("filter_height"));

        contentView = inflated.findViewById(R.id.contentView);
        progressView = inflated.findViewById(R.id.progress);

        tvHeight = heightSeekBar.getSubTextView();
        heightSeekBar.setOnRangeSeekBarChangeListener(new OnChangeHeightSeekBar());

        // The age bar is built in code with bounds 18 to 50 and added to rangeSeekBarLayout below.
        ageSeekBar = new RangeSeekBar(18, 50, getActivity());
        ageSeekBar.setOnRangeSeekBarChangeListener(new OnChangedAgeSeekBar());
        // The listener fires during dragging, so the age label and working copy update live.
        ageSeekBar.setNotifyWhileDragging(true);
        ageSeekBar.setHideIndicators(true);
        ageSeekBar.setPadding(getResources().getDimensionPixelSize(R.dimen.seek_bar_padding));
        ageSeekBar.setEnabled(true);

        LinearLayout seekBarLayout = inflated.findViewById(R.id.rangeSeekBarLayout);
        seekBarLayout.addView(ageSeekBar);

        tvAge = inflated.findViewById(R.id.tvAge);
        // Default labels are shown until preferences arrive.
        tvAge.setText(getAgeFormatted(18, 50));

        tvHeight.setText(getHeightFormatted(0, 250));

        tvGoPremiumCountryFilter.setOnClickListener(v -> showOnlySubscriptionScreen("filter_country"));
    }

    public void onGenderFilterClicked() {
        final String[] items = new String[]{
            getString(R.string.women), getString(R.string.men)
        };

        // The cache is used when no working copy exists yet.
        Preferences updatedSubscription = updatedSettings;
        if (updatedSubscription == null) {
            updatedSubscription = cachedSettings;
        }

        // Index 0 is women and index 1 is men, matching items.
        final boolean[] checkedItems = new boolean[]{
            false, false
        };

        if (updatedSubscription.getGender() == Preferences.Gender.MALE_AND_FEMALE) {
            checkedItems[0] = true;
            checkedItems[1] = true;
        } else if (updatedSubscription.getGender() == Preferences.Gender.MALE) {
            checkedItems[1] = true;
        } else if (updatedSubscription.getGender() == Preferences.Gender.FEMALE) {
            checkedItems[0] = true;
        }

        // At least one gender always stays checked
        showMultipleChoiceAlert(getString(R.string.looking_for), items, checkedItems, (dialog, which, isChecked) -> {
            AlertDialog alert = (AlertDialog) dialog;
            SparseBooleanArray arr = alert.getListView().getCheckedItemPositions();
            // Unchecking the only checked item checks the other one again: unchecking women (0)
            // while men (1) is off re-checks men.
            if (!isChecked) {
                if (which == 0 && !arr.get(1)) {
                    alert.getListView().setItemChecked(1, true);

                }
                if (which == 1 && !arr.get(0)) {
                    alert.getListView().setItemChecked(0, true);
                }
            }
        }, (dialog1, which) -> {
            AlertDialog alert = (AlertDialog) dialog1;
            SparseBooleanArray arr = alert.getListView().getCheckedItemPositions();
            // Both checked gives MALE_AND_FEMALE, only index 0 gives FEMALE, and anything else
            // gives MALE.
            if (arr.get(0) && arr.get(1)) {
                updatedSettings.setGender(Preferences.Gender.MALE_AND_FEMALE);
            } else if (arr.get(0)) {
                updatedSettings.setGender(Preferences.Gender.FEMALE);
            } else {
                updatedSettings.setGender(Preferences.Gender.MALE);
            }

            setGenderFilterText(updatedSettings.getGender());
        });
    }


    private void showContent() {
        // While hidden the progress view stays; lazyLoad chooses the visibility later.
        if (!isVisible) return;
        if (contentView.getVisibility() != View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    private void showOnlySubscriptionScreen(final String source) {
        final HandleSubscription handleSubscription = new HandleSubscription();
        // The caller's source tag is passed on along with the config manager.
        handleSubscription.handleSubscription(getActivity(), configManager, 2, source);
    }

    private String getAgeFormatted(int min, int max) {
        String ageFormatted;
        // Any max of 50 or more uses the open-ended format: (25, 50) picks age_rage_format_max,
        // and (25, 40) picks age_rage_format.
        if (max >= 50)
            ageFormatted = getString(R.string.age_rage_format_max, min, max);
        else
            ageFormatted = getString(R.string.age_rage_format, min, max);

        return ageFormatted;
    }

    private String getHeightFormatted(int min, int max) {
        return getString(R.string.height_format, min, max);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The height bar exists only if the stub was inflated.
        if (heightSeekBar != null) {
            heightSeekBar.release();
        }
    }

    private void showMultipleChoiceAlert(String title, String[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener, DialogInterface.OnClickListener onClickListener) {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }

        AlertDialog.Builder alertbox = AlertDialogBuilderUtils.providesThemedBuilderCompat(getActivity());
        alertbox.setMultiChoiceItems(items, checkedItems, onMultiChoiceClickListener);
        // The dialog cannot be cancelled, so it closes only through OK, which applies the checked
        // genders.
        alertbox.setCancelable(false);
        alertbox.setTitle(title);
        alertbox.setPositiveButton(getString(R.string.ok), onClickListener);
        alertbox.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 3001 with RESULT_OK; cancelled or other results change
        // nothing.
        if (requestCode == 3001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String[] cities = data.getStringArrayExtra("cities");

                if (updatedSettings != null) {
                    updatedSettings.setCityIds(cities);

                    updateSelectedCitiesText(getSelectedCityNames(updatedSettings.getCityIds()));
                }
                // City changes are uploaded at once, like a country change.
                updatedSettingsToServer();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true for every back press.
        return true;
    }

    /**
     * Writes height bounds into the working copy and label on every change, so onInvisible uploads
     * them later.
     */
    @SuppressWarnings("rawtypes")
    public class OnChangeHeightSeekBar implements RangeSeekBar.OnRangeSeekBarChangeListener<Integer> {

        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Integer minValue, Integer maxValue) {
            updatedSettings.setHeightMin(minValue);
            updatedSettings.setHeightMax(maxValue);
            tvHeight.setText(getHeightFormatted(minValue, maxValue));
        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar bar) {
            // Nothing to do
        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar bar) {
            // Nothing to do
        }

    }

    /**
     * Same as the height listener for age; the label reads the stored values back, so it shows
     * exactly what will be uploaded.
     */
    @SuppressWarnings("rawtypes")
    private class OnChangedAgeSeekBar implements RangeSeekBar.OnRangeSeekBarChangeListener<Integer> {

        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Integer minValue, Integer maxValue) {
            updatedSettings.setAgeMin(minValue);
            updatedSettings.setAgeMax(maxValue);
            tvAge.setText(getAgeFormatted(updatedSettings.getAgeMin(), updatedSettings.getAgeMax()));
        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar bar) {
            // Nothing to do
        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar bar) {
            // Nothing to do
        }

    }

}
