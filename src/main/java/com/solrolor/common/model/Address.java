/*
 * Postal address with five read-only fields, filled by the constructor or parsed from JSON by
 * create, and written back to JSON through the inherited serialize.
 */
package com.solrolor.common.model;

import com.google.gson.Gson;

public class Address extends BaseSerializableModel {
    private String streetName;
    private String floor;
    private String unitNumber;
    private int postCode;
    private String city;

    public Address() {
    }

    public Address(String streetName, String floor, String unitNumber, int postCode, String city) {
        this.streetName = streetName;
        this.floor = floor;
        this.unitNumber = unitNumber;
        this.postCode = postCode;
        this.city = city;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getFloor() {
        return floor;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public int getPostCode() {
        return postCode;
    }

    public String getCity() {
        return city;
    }

    /**
     * Parses with a new Gson on each call. Fields missing from the JSON keep their Java defaults,
     * so an absent postCode reads as 0 and an absent string reads as null.
     */
    public static Address create(String param) {
        Gson gson = new Gson();
        return gson.fromJson(param, Address.class);
    }
}
