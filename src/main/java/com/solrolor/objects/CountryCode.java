/*
 * Plain holder for a country code, a location and an update-day value.
 */
package com.solrolor.objects;

import android.location.Location;

public class CountryCode {
    public String countryCode;
    public Location location;
    public long updateDay;

    public CountryCode() {
    }
}
