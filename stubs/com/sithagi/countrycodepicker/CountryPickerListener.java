// Stand-in for sithagi's CountryCodePicker CountryPickerListener (source-only, not served).
package com.sithagi.countrycodepicker;

public interface CountryPickerListener {
    void onSelectCountry(String name, String code, String dialCode);
}
