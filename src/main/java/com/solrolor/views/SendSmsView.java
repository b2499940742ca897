/*
 * Collects a phone number as a dial code plus a local number and reports it through
 * SendSmsViewListener. The country text starts as the SIM country's area code when a SIM country
 * is known. Tapping it opens a country picker dialog through the listener's FragmentManager, and a
 * chosen country replaces the dial code and dismisses the picker. Each edit of the number and each
 * country selection sends a fresh PhoneNumber to the listener, and the send button passes the
 * current code and number to onSendNumber. Nothing is reported while no listener is set.
 */
package com.solrolor.views;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.common.model.PhoneNumber;
import com.solrolor.utils.UiUtils;
import com.solrolor.utils.Utils;
import com.sithagi.countrycodepicker.CountryCodeResource;
import com.sithagi.countrycodepicker.CountryPicker;
import com.sithagi.countrycodepicker.CountryPickerListener;

public class SendSmsView extends LinearLayout implements CountryPickerListener {
    private EditText phoneNumEditText;
    private TextView tvPhoneCountry;
    private View sendButton;
    private CountryPicker picker;
    private SendSmsViewListener listner;

    /**
     * Callbacks plus the FragmentManager used to show the picker; a null manager keeps the picker
     * from opening.
     */
    public static interface SendSmsViewListener {
        void onNumberChanged(PhoneNumber phoneNumber);
        void onSendNumber(String internationalCode, String number);
        FragmentManager getFragmentManager();
    }

    public SendSmsView(Context context) {
        super(context);
        init(context);
    }

    public SendSmsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendSmsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sets the dial code text without notifying the listener.
     */
    public void setPhoneCountry(String text){
        tvPhoneCountry.setText(text);
    }

    /**
     * Setting the number fires the text watcher, so the listener gets onNumberChanged just as for
     * typed input.
     */
    public void setPhoneNumber(String text){
        phoneNumEditText.setText(text);
    }

    public String getPhoneCountry(){
        return tvPhoneCountry.getText().toString();
    }

    public String getPhoneNumber(){
        return phoneNumEditText.getText().toString();
    }

    public void setListner(SendSmsViewListener listener) {
        this.listner = listener;
    }

    /**
     * GONE removes the button from the layout instead of only hiding it.
     */
    public void showSendButton(boolean show) {
        this.sendButton.setVisibility(show ? VISIBLE : GONE);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_send_sms, this);
        phoneNumEditText = findViewById(R.id.phoneNumberEditText);
        tvPhoneCountry = findViewById(R.id.phoneNumberCountry);
        sendButton = findViewById(R.id.sendButton);
        UiUtils.setHorizontalTracking(sendButton, 0.5f);

        tvPhoneCountry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listner && null != listner.getFragmentManager()) {
                    // A new picker is created on each tap and kept in the field so that
                    // onSelectCountry can dismiss it.
                    picker = CountryPicker.newInstance("Select Country");
                    picker.show(listner.getFragmentManager(), "COUNTRY_CODE_PICKER");
                    // Selections from the picker come back to onSelectCountry on this view.
                    picker.setListener(SendSmsView.this);
                }
            }
        });

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listner) {
                    // Sends the raw texts as they stand, with no check or trimming.
                    String internationalCode = tvPhoneCountry.getText().toString();
                    String number = phoneNumEditText.getText().toString();
                    listner.onSendNumber(internationalCode, number);
                }
            }
        });

        phoneNumEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(null != listner){
                    // Rebuilt from both current texts on every change, deletions included.
                    listner.onNumberChanged(new PhoneNumber(getPhoneCountry(),getPhoneNumber()));
                }
            }
        });

        CountryCodeResource countryCodeResource = new CountryCodeResource(context);
        // If the SIM country is null or empty, the country text keeps whatever the layout sets.
        String locale = Utils.getSimCountryIso(context);
        if(null != locale && locale.length()>0){
            tvPhoneCountry.setText(countryCodeResource.getAreaCodeByCountryCode(locale));
        }
    }

    @Override
    public void onSelectCountry(String name, String code, String dialCode) {
        // Only the dial code is shown; the country name and code are not kept.
        tvPhoneCountry.setText(dialCode);
        if(null != listner) {
            // Uses dialCode directly, so the listener gets the new code together with the current
            // number.
            listner.onNumberChanged(new PhoneNumber(dialCode, getPhoneNumber()));
        }
        if(null != picker) {
            // Null only if no picker has been opened from this view.
            picker.dismiss();
        }
    }
}
