// Stand-in for sithagi's CountryCodePicker CountryPicker (source-only, not served): a dialog
// listing the countries by name with their dialling codes (from libphonenumber); a tap hands
// name, ISO code and "+code" to the listener.
package com.sithagi.countrycodepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryPicker extends DialogFragment {
    private static final String ARG_TITLE = "dialogTitle";
    private CountryPickerListener listener;

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, dialogTitle);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        // Unlike the library's picker, which shows its bundled country list with flags and a
        // search box, this dialog is a plain list of libphonenumber's supported regions with no
        // search. The regions are sorted by their display names in the default locale, so the
        // order changes with the device language.
        final List<String> regions = new ArrayList<>(util.getSupportedRegions());
        Collections.sort(regions, (a, b) -> name(a).compareTo(name(b)));
        final String[] labels = new String[regions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = name(regions.get(i)) + " (+" + util.getCountryCodeForRegion(regions.get(i)) + ")";
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setItems(labels, (dialog, which) -> {
                    if (listener != null) {
                        String region = regions.get(which);
                        listener.onSelectCountry(name(region), region, "+" + util.getCountryCodeForRegion(region));
                    }
                })
                .create();
    }

    private static String name(String region) {
        return new Locale("", region).getDisplayCountry();
    }
}
