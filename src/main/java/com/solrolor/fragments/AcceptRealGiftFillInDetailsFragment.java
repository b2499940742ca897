/*
 * Form that collects the recipient's postal address for a real gift. onCreateView inflates five
 * input fields, each with its own error label, and pre-fills them from the address saved in shared
 * preferences. Checking is driven from outside: a UIVerifyFillInDataEvent received through Otto's
 * @Subscribe checks all five fields for blank input and shows or hides each error. When all five
 * pass, the text is turned into an Address, saved under the same preference key used when loading,
 * and sent back on the bus in a positive UIVerifyFillInDataResponse. Otherwise a negative response
 * is posted. A successful check therefore also sets the values the next form will be pre-filled
 * with.
 */
package com.solrolor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solrolor.bus.UIVerifyFillInDataEvent;
import com.solrolor.bus.UIVerifyFillInDataResponse;
import com.solrolor.common.model.Address;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.Utils;
import com.solrolor.view.R;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class AcceptRealGiftFillInDetailsFragment extends BaseFragment {

    private EditText editTextStreetName, editTextFloor, editTextUnitNumber, editTextPostcode, editTextCity;
    private TextView tvErrorStreetName, tvErrorFllor, tvErrorUnitNumber, tvErrorPostcode, tvErrorCity;

    @Inject
    MetricsReporter metricsReporter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accept_real_gift_fill_in_details, container, false);

        editTextStreetName = view.findViewById(R.id.edit_text_street_name);
        editTextFloor = view.findViewById(R.id.edit_text_floor);
        editTextUnitNumber = view.findViewById(R.id.edit_text_unit_number);
        editTextPostcode = view.findViewById(R.id.edit_text_postcode);
        editTextCity = view.findViewById(R.id.edit_text_city);

        tvErrorStreetName = view.findViewById(R.id.tv_error_street_name);
        tvErrorFllor = view.findViewById(R.id.tv_error_floor);
        tvErrorUnitNumber = view.findViewById(R.id.tv_error_unit_number);
        tvErrorPostcode = view.findViewById(R.id.tv_error_postcode);
        tvErrorCity = view.findViewById(R.id.tv_error_city);


        Address address = loadAddress();
        if (address != null) {
            editTextStreetName.setText(address.getStreetName());
            editTextFloor.setText(address.getFloor());
            // The stored postcode is an int, so it is turned back into text, e.g. 1234 becomes
            // "1234".
            editTextPostcode.setText("" + address.getPostCode());
            editTextCity.setText(address.getCity());
            editTextUnitNumber.setText(address.getUnitNumber());
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Subscribe
    public void onUIVerifyFillInDataEvent(UIVerifyFillInDataEvent event) {
        // Each check is run into its own variable before combining them, so every blank field
        // shows its error at once instead of stopping at the first.
        boolean verifyStreetName = verifyField(editTextStreetName, tvErrorStreetName, R.string.error_enter_street_name);
        boolean verifyFloor = verifyField(editTextFloor, tvErrorFllor, R.string.error_enter_floor);
        boolean verifyUnitNumber = verifyField(editTextUnitNumber, tvErrorUnitNumber, R.string.error_enter_unit_number);
        boolean verifyPostcode = verifyField(editTextPostcode, tvErrorPostcode, R.string.error_enter_postcode);
        boolean verifyCity = verifyField(editTextCity, tvErrorCity, R.string.error_enter_city);

        boolean verified = (verifyStreetName && verifyFloor && verifyUnitNumber && verifyPostcode && verifyCity);

        if (verified) {
            Address address = new Address(editTextStreetName.getText().toString(),
                    editTextFloor.getText().toString(),
                    editTextUnitNumber.getText().toString(),
                    Integer.parseInt(editTextPostcode.getText().toString()),
                    editTextCity.getText().toString());
            saveAddress(address);
            // Sends the built Address back with the positive result, so the receiver does not have
            // to read the preference again.
            bus.post(new UIVerifyFillInDataResponse(address, true));
        } else {
            bus.post(new UIVerifyFillInDataResponse(false));
        }
    }

    private void saveAddress(Address address) {
        // Uses the same key that loadAddress reads, so a saved address pre-fills the next form.
        SharedPreferenceUtils.saveStringValue(getContext(), "SP_RECIPIENT_ADDRESS", address.serialize());
    }

    public Address loadAddress() {
        String data = SharedPreferenceUtils.getStringValue(getContext(), "SP_RECIPIENT_ADDRESS");
        // Returns null when nothing has been saved, and onCreateView then leaves the fields empty.
        return data == null ? null : Address.create(data);
    }

    private boolean verifyField(EditText editTextField, TextView tvError, int errorMessage) {

        if (Utils.isBlank(editTextField.getText().toString())) {

            // errorMessage is a string resource id, so the int overload of setText looks up the
            // text.
            tvError.setText(errorMessage);
            tvError.setVisibility(View.VISIBLE);

            return false;
        } else {

            // INVISIBLE keeps the label's space in the layout, so fields do not shift as errors
            // appear and clear.
            tvError.setVisibility(View.INVISIBLE);

            return true;
        }
    }

}
