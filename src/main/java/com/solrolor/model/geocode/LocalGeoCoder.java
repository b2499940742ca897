/*
 * Formats the coordinates and the device language into a request, parses the JSON reply, and turns
 * every country component of every result into an Address carrying the given coordinates.
 */
package com.solrolor.model.geocode;

import android.location.Address;

import com.solrolor.common.utils.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding through Google's web geocoding service, for when the platform Geocoder fails.
 * Only the country of each result is filled in.
 */
public class LocalGeoCoder {

    private static final String URL = "https://maps.googleapis.com/maps/api/geocode/json?latlng=%1$f,%2$f&language=%3$s";

    /**
     * Runs on the caller's thread. Throws when the service cannot be reached or answers with
     * something other than results.
     */
    public static List<Address> getStringFromLocation(double lat, double lng) throws IOException, JSONException {
        // Read once, so the request language and each Address's locale agree.
        Locale locale = Locale.getDefault();
        // Locale.US keeps a decimal point in the coordinates whatever the device locale; %f gives
        // six decimals, so 52.5 is sent as 52.500000.
        JSONObject response = new JSONObject(NetworkUtils.getStringFromInputStream(
                String.format(Locale.US, URL, lat, lng, locale.getLanguage())));
        // Any status other than OK, a missing one included, becomes an IOException naming that
        // status.
        if (!"OK".equals(response.optString("status"))) {
            throw new IOException("Geocoding failed: " + response.optString("status"));
        }
        List<Address> addresses = new ArrayList<>();
        JSONArray results = response.getJSONArray("results");
        for (int i = 0; i < results.length(); i++) {
            JSONArray components = results.getJSONObject(i).getJSONArray("address_components");
            for (int j = 0; j < components.length(); j++) {
                JSONObject component = components.getJSONObject(j);
                JSONArray types = component.getJSONArray("types");
                for (int k = 0; k < types.length(); k++) {
                    // A component that lists country among other types still matches. Each match
                    // adds one address, so results with no country add nothing and the list can be
                    // empty after OK.
                    if ("country".equals(types.getString(k))) {
                        Address address = new Address(locale);
                        address.setLatitude(lat);
                        address.setLongitude(lng);
                        address.setCountryCode(component.getString("short_name"));
                        address.setCountryName(component.getString("long_name"));
                        addresses.add(address);
                    }
                }
            }
        }
        return addresses;
    }
}
