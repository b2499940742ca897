/*
 * Works out the device's country from location updates and reports location to the server and to
 * metrics. Each successful location update starts a background task that skips the work unless the
 * device has moved at least 10 km from the last geocoded point. Otherwise it geocodes with the
 * platform Geocoder, falls back to LocalGeoCoder, and reports both failures to analytics. The task
 * then sends the location to the server, stores and broadcasts a new code, and updates the cached
 * code and point. Profile downloads also trigger a metrics report with the profile's own country
 * code.
 */
package com.solrolor.data.managers;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.CountryCodeUpdatedEvent;
import com.solrolor.common.Application;
import com.solrolor.model.geocode.LocalGeoCoder;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.SharedPreferenceUtils;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class CountryGeocodingManager {

    private boolean isLocationLoaded;
    private String countryCode;
    private Location lastCountryLocation;
    private String countryName;

    private final BusProvider bus;
    private final ProfileManager profileManager;
    private final GAManager gaManager;
    private final ThriftConnector thriftConnector;
    private final LocationTrackingManager locationTrackingManager;
    private final MetricsReporter metricsReporter;

    public CountryGeocodingManager(BusProvider bus, ProfileManager profileManager, LocationTrackingManager locationTrackingManager,
                                   GAManager gaManager, ThriftConnector thriftConnector, MetricsReporter metricsReporter) {
        this.bus = bus;
        this.profileManager = profileManager;
        this.gaManager = gaManager;
        this.thriftConnector = thriftConnector;
        this.locationTrackingManager = locationTrackingManager;
        bus.register(this);

        this.metricsReporter = metricsReporter;
    }

    /**
     * Returns the cached code in lower case, or null before any successful geocode.
     */
    public String getCountryCode() {
        String code = countryCode;
        if (code != null) {
            code = code.toLowerCase();
        }
        return code;
    }

    private interface BackgroundTask {
        void execute();
    }

    @Subscribe
    public void onLocationChange(LocationTrackingManager.LocationUpdated event) {
        if (event.success) {
            // Geocoding and the server call block, so they run off the calling thread in an
            // AsyncTask.
            executeInBackground(new BackgroundTask() {
                @Override
                public void execute() {
                    Location location = locationTrackingManager.getLastLocation();
                    if (location != null) {
                        // Kept so the server still gets the last known code when both geocoders
                        // fail.
                        String previousCode = countryCode;
                        Location lastSavedLocation = lastCountryLocation;
                        if (lastSavedLocation != null && lastSavedLocation.distanceTo(location) < 10000) {
                            // only try to get country code & name if we moved at least 10 km
                            return;
                        }

                        String newCode = null;
                        String newCountryName = null;
                        List<Address> addresses;
                        try {
                            Geocoder geocoder = new Geocoder(Application.getContext(), Locale.getDefault());
                            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            // An empty or null result throws here, and the catch below treats that
                            // the same as a geocoder error.
                            newCode = addresses.get(0).getCountryCode();
                            newCountryName = addresses.get(0).getCountryName();

                        } catch (Exception e) {
                            Timber.e(e, "unable to get country code");
                            gaManager.sendEvent("Google Geocoder Errors", "Failed to get Country code using Android Geocoder", e.toString() + " LatLng : " +
                                    location.getLatitude() + ":" + location.getLongitude(), null);
                            try {
                                List<Address> addressList = LocalGeoCoder.getStringFromLocation(location.getLatitude(), location.getLongitude());
                                newCode = addressList.get(0).getCountryCode();
                                newCountryName = addressList.get(0).getCountryName();
                            } catch (Exception exception) {
                                Timber.e(exception);
                                gaManager.sendEvent("Google Geocoder Errors", "Failed to get Country code using Google Geocoder", exception.toString() + " LatLng : " +
                                        location.getLatitude() + ":" + location.getLongitude(), null);
                            }
                        }

                        // The location is sent even when geocoding failed, with the previous code
                        // or null if none was ever found.
                        thriftConnector.updateLocation(profileManager.getToken(), location.getLatitude(), location.getLongitude(), newCode != null ? newCode : previousCode);
                        if (newCode != null) {
                            SharedPreferenceUtils.saveCountryCode(Application.getContext(), newCode);
                            bus.post(new CountryCodeUpdatedEvent(newCode));
                        }
                        synchronized (this) {
                            // The point is recorded even on failure, so no new attempt is made
                            // until the device moves another 10 km.
                            lastCountryLocation = location;
                            // An empty but non-null code is still saved and posted above, but it
                            // does not replace the cached code and name.
                            if (!TextUtils.isEmpty(newCode)) {
                                countryCode = newCode;
                                countryName = newCountryName;
                            }

                            isLocationLoaded = true;
                        }

                        reportLocation();
                    }
                }
            });
        }
    }

    /**
     * Reports using the cached geocoded code, which may still be null.
     */
    private void reportLocation() {
        reportLocation(countryCode);
    }

    private void reportLocation(String countryCode) {
        Location location = locationTrackingManager.getLastLocation();
        if (location == null) {
            return;
        }

        boolean isGpsEnabled = locationTrackingManager.isGpsProviderEnabled();
        boolean isNetworkEnabled = locationTrackingManager.isNetWorkProviderEnabled();

        // Builds the provider label: both disabled gives "OFF", GPS only gives "GPS", network only
        // gives " GSM", and both give "GPS GSM".
        StringBuilder providers = new StringBuilder();
        if (!isGpsEnabled && !isNetworkEnabled) {
            providers.append("OFF");
        }
        if (isGpsEnabled) {
            providers.append("GPS");
        }
        if (isNetworkEnabled) {
            providers.append(" GSM");
        }

        if (metricsReporter != null) {
            metricsReporter.reportLocationChange(countryCode, providers.toString(), location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * Runs the task on AsyncTask's default executor and returns no result.
     */
    private void executeInBackground(final BackgroundTask backgroundTask) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                backgroundTask.execute();
                return null;
            }
        }.execute();
    }

    @Subscribe
    public void onProfileDownloaded(ThriftConnector.MyFullUserProfileResponse event) {
        if (event.isSuccessful()) {
            // report location with the profile's country code
            reportLocation(event.fullUserProfile.countryCode);
        }
    }
}
