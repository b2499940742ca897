/*
 * Builds an APP_EVENT that puts a location fix into the inherited map: latitude, longitude,
 * country code and city name, with the source set to GPS by the constructor. Each string setter
 * removes its key when given null, so a missing value leaves no entry.
 */
package com.solrolor.report.model;

public class GetLocationEvent extends Event {
    /**
     * All four arguments are strings and city_name comes between lat and lon, so swapped arguments
     * still compile and store values under the wrong keys. A later setSource call can replace GPS
     * or drop the key.
     */
    public GetLocationEvent(String lat, String city_name, String lon, String country_code) {
        super("APP_EVENT");
        setLat(lat);
        setLon(lon);
        setCountry_code(country_code);
        setCity_name(city_name);
        setSource("GPS");
    }

    public void setLat(String lat) {
        if (lat == null) {
            map.remove("lat");
        } else {
            map.put("lat", lat);
        }
    }

    public void setLon(String lon) {
        if (lon == null) {
            map.remove("lon");
        } else {
            map.put("lon", lon);
        }
    }

    public void setCountry_code(String country_code) {
        if (country_code == null) {
            map.remove("country_code");
        } else {
            map.put("country_code", country_code);
        }
    }

    public void setCity_name(String city_name) {
        if (city_name == null) {
            map.remove("city_name");
        } else {
            map.put("city_name", city_name);
        }
    }

    public void setSource(String source) {
        if (source == null) {
            map.remove("source");
        } else {
            map.put("source", source);
        }
    }
}
