// Stand-in for sithagi's CountryCodePicker CountryCodeResource (source-only, not served): the
// dialling code of a country, from libphonenumber.
package com.sithagi.countrycodepicker;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class CountryCodeResource {

    public CountryCodeResource(Context context) {
    }

    /**
     * "+" and the dialling code of an ISO country code, e.g. "sg" gives "+65".
     */
    public String getAreaCodeByCountryCode(String countryCode) {
        return "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(countryCode.toUpperCase(Locale.US));
    }
}
