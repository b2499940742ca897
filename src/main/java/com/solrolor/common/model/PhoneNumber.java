package com.solrolor.common.model;

import com.google.gson.Gson;

import java.util.Objects;

/**
 * A phone number as its dialling code and the number within that country.
 */
public class PhoneNumber extends BaseSerializableModel {
    private String countryCode;
    private String number;

    public PhoneNumber(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getNumber() {
        return number;
    }

    /**
     * The dialling code followed by the number, e.g. "+6591234567".
     */
    public String getFullNumber() {
        return countryCode + number;
    }

    /**
     * Parses what serialize wrote; null input returns null.
     */
    public static PhoneNumber create(String param) {
        return new Gson().fromJson(param, PhoneNumber.class);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhoneNumber)) {
            return false;
        }
        PhoneNumber that = (PhoneNumber) o;
        return Objects.equals(countryCode, that.countryCode) && Objects.equals(number, that.number);
    }

    @Override
    public int hashCode() {
        return Objects.hash(countryCode, number);
    }
}
