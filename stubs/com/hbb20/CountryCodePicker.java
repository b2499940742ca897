// Stand-in for the hbb20 CountryCodePicker view (com.hbb20:ccp, not served): shows the dialling
// code of the chosen country (the SIM's or the device's at first, any other by tapping it) and
// joins it with the digits of the registered number field. Codes come from libphonenumber.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends TextView {
    private int countryCode;
    private EditText carrierNumberEditText;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String region = telephony != null ? telephony.getSimCountryIso() : null;
        if (TextUtils.isEmpty(region)) {
            region = Locale.getDefault().getCountry();
        }
        setCountryCode(PhoneNumberUtil.getInstance().getCountryCodeForRegion(region.toUpperCase(Locale.US)));
        setOnClickListener(v -> showCountries());
    }

    public void registerCarrierNumberEditText(EditText editText) {
        carrierNumberEditText = editText;
    }

    /**
     * "+", the country code and the digits typed in the registered field, e.g. "+6591234567".
     */
    public String getFullNumberWithPlus() {
        String number = carrierNumberEditText == null ? "" : carrierNumberEditText.getText().toString();
        return "+" + countryCode + number.replaceAll("\\D", "");
    }

    private void setCountryCode(int code) {
        countryCode = code;
        setText("+" + code);
    }

    private void showCountries() {
        final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        final List<String> regions = new ArrayList<>(util.getSupportedRegions());
        Collections.sort(regions, (a, b) -> name(a).compareTo(name(b)));
        String[] labels = new String[regions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = name(regions.get(i)) + " (+" + util.getCountryCodeForRegion(regions.get(i)) + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> setCountryCode(util.getCountryCodeForRegion(regions.get(which))))
                .show();
    }

    private static String name(String region) {
        return new Locale("", region).getDisplayCountry();
    }
}
