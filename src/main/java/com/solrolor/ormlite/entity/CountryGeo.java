package com.solrolor.ormlite.entity;

import android.location.Location;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.ormlite.dao.CountryDao;

/**
 * A country of the search filter, with the centre point used for the distance filter.
 */
@DatabaseTable(daoClass = CountryDao.class)
public class CountryGeo {

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String code;

    @DatabaseField
    private String name;

    @DatabaseField
    private double latitude;

    @DatabaseField
    private double longitude;

    @DatabaseField
    private int order;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * True when the country's centre lies within rangeKm kilometres of the location. Without a
     * location every country is in range.
     */
    public static boolean countryInRange(CountryGeo country, Location location, int rangeKm) {
        if (location == null) {
            return true;
        }
        float[] distance = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), country.latitude, country.longitude, distance);
        return distance[0] / 1000 <= rangeKm;
    }
}
