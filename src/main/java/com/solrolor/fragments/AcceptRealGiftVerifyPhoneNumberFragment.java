/*
 * Verifies the gift recipient's phone number by SMS and reports the outcome on the bus. If a
 * number was verified before, onCreateView pre-fills it, hides the send button and posts a
 * positive response at once. Otherwise sending a number asks ThriftConnector for an access token,
 * then shows the code entry view with its timer. A successful AccessTokenByPhoneResponse stores
 * the partial token. When a code is entered, it is appended to that token, and the token's
 * 8-character hex prefix must equal the CRC32 of the rest. On a match, the number is saved and a
 * positive response is posted. Changing the number away from the saved one posts a negative
 * response.
 */
package com.solrolor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.UIVerifyAcceptRealGiftPhoneNumberResponse;
import com.solrolor.common.model.PhoneNumber;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.LangUtils;
import com.solrolor.utils.Log;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.Utils;
import com.solrolor.view.R;
import com.solrolor.views.SendSmsView;
import com.solrolor.views.VerifySmsView;
import com.squareup.otto.Subscribe;

import java.nio.charset.Charset;
import java.util.zip.CRC32;

import javax.inject.Inject;

public class AcceptRealGiftVerifyPhoneNumberFragment extends BaseFragment implements SendSmsView.SendSmsViewListener, VerifySmsView.Listener {

    private SendSmsView sendSmsView;
    private VerifySmsView verifySmsView;
    private TextView tvPhoneNumberDescription;
    private TextView tvVerificationCodeTitle;

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    ThriftConnector thriftConnector;

    /**
     * Holds the server's partial token until a code is checked, then the full token with the code
     * appended.
     */
    private String token;
    private PhoneNumber phoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accept_real_gift_verify_phone_number, container, false);

        sendSmsView = (SendSmsView) view.findViewById(R.id.send_sms_view);
        verifySmsView = (VerifySmsView) view.findViewById(R.id.verify_sms_view);
        tvPhoneNumberDescription = (TextView) view.findViewById(R.id.text_phone_number_description);
        tvVerificationCodeTitle = (TextView) view.findViewById(R.id.tv_verification_code_title);

        sendSmsView.setListner(this);
        verifySmsView.setListener(this);

        phoneNumber = loadPhoneNumber();
        if (phoneNumber != null) {
            sendSmsView.setPhoneCountry(phoneNumber.getCountryCode());
            sendSmsView.setPhoneNumber(phoneNumber.getNumber());
            // The number is already verified, so no new SMS is offered.
            sendSmsView.showSendButton(false);
            tvVerificationCodeTitle.setText(R.string.verification_code_title);
            bus.post(new UIVerifyAcceptRealGiftPhoneNumberResponse(true, phoneNumber.getFullNumber()));
        }

        return view;
    }


    @Override
    public void onNumberChanged(PhoneNumber newPhoneNumber) {

        // Only compares against a saved number; if none was saved, number changes post nothing.
        if(phoneNumber != null) {
            if (phoneNumber.equals(newPhoneNumber)) {
                sendSmsView.showSendButton(false);
                tvVerificationCodeTitle.setText(R.string.verification_code_title);
                bus.post(new UIVerifyAcceptRealGiftPhoneNumberResponse(true, phoneNumber.getFullNumber()));
            } else {
                // A different number needs a fresh SMS, so sending is offered again and the
                // earlier positive result is withdrawn.
                sendSmsView.showSendButton(true);
                tvVerificationCodeTitle.setText(R.string.verification_code_sent_title);
                bus.post(new UIVerifyAcceptRealGiftPhoneNumberResponse(false));
            }
        }
    }

    @Override
    public void onSendNumber(String phoneCountry, String phoneNumber) {
        // An empty number is ignored instead of being sent.
        if (!phoneNumber.equals("")) {
            sendNumber(phoneCountry, phoneNumber);
        }
    }

    @Subscribe
    public void onAccessTokenByPhoneResponse(ThriftConnector.AccessTokenByPhoneResponse response) {
        if (response.isSuccessful()) {
            // Failed responses leave the previous token in place.
            token = response.token;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the code timer while the fragment is not visible.
        verifySmsView.cancelTimer();
    }

    @Override
    public void onVerifyCode(String code) {

        Utils.hideKeyboard(getActivity(), verifySmsView);

        // The full token is the server part followed by the typed code.
        String accesstoken = token + code;

        long sourceCRC32 = 0;
        try {
            // The first 8 characters are read as hex, e.g. "0000002a" gives 42; if they do not
            // parse, the value stays 0 and a log line is written.
            sourceCRC32 = Long.parseLong(accesstoken.substring(0, 8), 16);

        } catch (Exception e) {
            Log.d("Solrolor", "Invalid checksum");
        }

        String base64 = accesstoken.substring(8);
        CRC32 crc = new CRC32();
        // getValue returns the unsigned 32-bit checksum in a long, which matches the 0 to ffffffff
        // range of the parsed prefix.
        crc.update(base64.getBytes(Charset.forName("UTF-8")));
        long calculatedCRC = crc.getValue();

        if (calculatedCRC != sourceCRC32) {
            Log.d("Solrolor", "Incorrect checksum");
            bus.post(new UIVerifyAcceptRealGiftPhoneNumberResponse(false));
        } else {
            Log.d("Solrolor", "Correct Code");
            token = accesstoken;

            // Saving the number lets the next visit pre-fill it and skip the SMS step.
            savePhoneNumber(new PhoneNumber(sendSmsView.getPhoneCountry(), sendSmsView.getPhoneNumber()));

            // The full number is country part plus number joined directly, e.g. "+45" and
            // "12345678" give "+4512345678", the same form sendNumber sends.
            bus.post(new UIVerifyAcceptRealGiftPhoneNumberResponse(true, sendSmsView.getPhoneCountry() + sendSmsView.getPhoneNumber()));
        }

    }

    @Override
    public void onResendButtonClicked() {
        // Sends again with the current fields and restarts the timer, without the empty-number
        // check of onSendNumber.
        sendNumber(sendSmsView.getPhoneCountry(), sendSmsView.getPhoneNumber());
    }

    private PhoneNumber loadPhoneNumber() {
        String data = SharedPreferenceUtils.getStringValue(getContext(), "SP_RECIPIENT_PHONE_NUMBER");
        // Returns null when nothing has been saved, which leaves the form in its unsent state.
        return data == null ? null : PhoneNumber.create(data);
    }

    public void savePhoneNumber(PhoneNumber phoneNumber) {
        SharedPreferenceUtils.saveStringValue(getContext(), "SP_RECIPIENT_PHONE_NUMBER", phoneNumber.serialize());
    }

    private void sendNumber(String phoneCountry, String phoneNumber) {

        // The stored language is turned into a language value for the request; the token comes
        // back as the response type handled in onAccessTokenByPhoneResponse.
        String languageCode = SharedPreferenceUtils.getLanguage(getActivity());

        thriftConnector.getAccessTokenByPhone(phoneCountry + phoneNumber, LangUtils.stringToLang(languageCode));

        verifySmsView.setVisibility(View.VISIBLE);
        verifySmsView.startTimer();
        tvPhoneNumberDescription.setText(getString(R.string.verification_code_sent_to, phoneCountry, phoneNumber));

        Utils.hideKeyboard(getActivity(), sendSmsView);
    }
}
