/*
 * Collects a new user's name, email, birth date and gender, checks them when asked over the event
 * bus, and sends them to the server. setupUI wires the views: touching the date field opens
 * SelectDateFragment, whose listener stores the chosen date in birthDay and shows the age error at
 * once, and the two radio buttons keep each other opposite. A successful
 * ProfileManager.LoginToFacebook event prefills the form from the stored social profile. A
 * UserProfileValidateEvent reruns all three checks and posts the combined result, while
 * uploadRequiredInfo reads the same views and birthDay to build RequiredProfileInfo.
 */
package com.solrolor.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.Gender;
import com.solrolor.api.thrift.RequiredProfileInfo;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.UserProfileValidateEvent;
import com.solrolor.bus.UserProfileValidateResultEvent;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SocialProfile;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.UiUtils;
import com.solrolor.utils.Utils;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class UserProfileRegisterEditFragment extends BaseFragment {
    private TextView txtDateOfBirth, txtEmail, txtName, txtErrorName, txtErrorEmail, txtErrorAge;
    private RadioButton toggleFemale, toggleMale;

    /**
     * Default-locale display format shared by setupUI, the date listener and the profile prefill,
     * so all three show the date the same way.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());


    /**
     * Epoch milliseconds of the chosen birth date. setupUI starts it at the current time, so until
     * a date is picked or prefilled the difference in the age check is about 0, below the
     * threshold, and the age check fails.
     */
    private long birthDay;

    /**
     * Written by the checks; only onUserProfileValidateEvent combines them, and it recomputes all
     * three first, so an earlier value from the date listener never decides the result.
     */
    private boolean nameValidateSuccess;
    private boolean emailValidateSuccess;
    private boolean ageValidateSuccess;

    @Inject
    ThriftConnector thriftConnector;
    @Inject
    ProfileManager profileManager;
    @Inject
    BusProvider busProvider;
    @Inject
    MetricsReporter metricsReporter;

    /**
     * Threshold in milliseconds, compared with the current time minus birthDay in both the date
     * listener and the validation handler.
     */
    private static long EIGHTEEN_YEARS = 568024668000L;

    private static final Pattern EMAIL_ADDRESS_PATTERN = Pattern
            .compile("[a-zA-Z" +
                    "0-9" +
                    "\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9]" +
                    "[a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9]" +
                    "[a-zA-Z0-9\\-]{0,25}" +
                    ")+");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.user_profile_edit_layout, container, false);
        // Must run before any bus handler, since they all read the view fields it assigns.
        setupUI(rootView);
        return rootView;
    }


    private void setupUI(View rootView) {
        final DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // The calendar keeps the current time of day and only its date changes;
                // monthOfYear is zero-based, as Calendar.set expects.
                Calendar cal = Calendar.getInstance();
                cal.set(year, monthOfYear, dayOfMonth);
                Calendar now = Calendar.getInstance();
                long diff = now.getTimeInMillis() - cal.getTimeInMillis();
                // A future date gives a negative difference and fails the same way as an under-age
                // one.
                if (diff < EIGHTEEN_YEARS) {
                    ageValidateSuccess = false;
                    txtErrorAge.setText(R.string.error_age_under_18);
                    txtErrorAge.setVisibility(View.VISIBLE);
                } else {
                    ageValidateSuccess = true;
                    txtErrorAge.setVisibility(View.INVISIBLE);
                }
                // Stored even when the age check failed, so the rejected date is still shown and
                // would be uploaded if sent without validation.
                birthDay = cal.getTimeInMillis();
                txtDateOfBirth.setText(dateFormat.format(cal.getTime()));
            }
        };
        txtDateOfBirth = (TextView) rootView.findViewById(R.id.user_register_dob);
        txtEmail = (TextView) rootView.findViewById(R.id.user_register_email);
        txtName = (TextView) rootView.findViewById(R.id.user_register_name);
        txtErrorName = (TextView) rootView.findViewById(R.id.user_register_error_name);
        txtErrorEmail = (TextView) rootView.findViewById(R.id.user_register_error_email);
        txtErrorAge = (TextView) rootView.findViewById(R.id.user_register_error_age);

        toggleFemale = (RadioButton) rootView.findViewById(R.id.user_register_gender_female);
        toggleMale = (RadioButton) rootView.findViewById(R.id.user_register_gender_male);

        UiUtils.setHorizontalTracking(toggleMale, 0.5F);
        UiUtils.setHorizontalTracking(toggleFemale, 0.5F);

        birthDay = System.currentTimeMillis();

        txtDateOfBirth.setText(dateFormat.format(birthDay));

        txtDateOfBirth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    DialogFragment newFragment = new SelectDateFragment(listener);
                    // Passes the current birthDay so the picker can open on it; a value of 0 sends
                    // no arguments.
                    if (birthDay != 0){
                        Bundle bundle = new Bundle();
                        bundle.putLong("EXTRA_TIME_IN_MILLIS", birthDay);
                        newFragment.setArguments(bundle);
                    }
                    newFragment.show(getFragmentManager(), "DatePicker");
                }
                // Consumes every touch event, so the field's own touch handling does not run.
                return true;
            }
        });
        toggleMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked on the other button fires that button's listener, which sets this one
                // to the state it already has; no change occurs, so the chain stops after one
                // round.
                toggleFemale.setChecked(!isChecked);
            }
        });

        toggleFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toggleMale.setChecked(!isChecked);
            }
        });

        // Male is the default choice until a profile prefill or the user changes it.
        toggleMale.setChecked(true);
        toggleFemale.setChecked(false);
    }

    private void fillUIFromFBProfile() {
        SocialProfile socialProfile = profileManager.getSocialProfile();
        if (socialProfile != null) {
            // Expects month/day/year. On any parse failure birthDay keeps its previous value,
            // either the picked date or the current time from setupUI.
            SimpleDateFormat fbBirthdayFormat = new SimpleDateFormat("MM/dd/yyyy");
            try {
                Date birthdayDate = fbBirthdayFormat.parse(socialProfile.getBirthday());
                birthDay = birthdayDate.getTime();
            } catch (Exception e) {
                // ignore
            }

            // The age error view is not updated here; it only changes when a date is picked or on
            // the next validation.
            txtDateOfBirth.setText(dateFormat.format(birthDay));
            txtName.setText(socialProfile.getFirstName());
            txtEmail.setText(socialProfile.getEmail());

            // Gender comes from ProfileManager rather than from the SocialProfile fields.
            if (profileManager.isUserMale()) {
                toggleMale.setChecked(true);
                toggleFemale.setChecked(false);
            } else {
                toggleMale.setChecked(false);
                toggleFemale.setChecked(true);
            }
        }

    }

    @Subscribe
    public void onLoginToFacebook(ProfileManager.LoginToFacebook event) {
        if (event.success) {
            fillUIFromFBProfile();
        }
    }

    @Subscribe
    public void onUserProfileValidateEvent(UserProfileValidateEvent event) {
        if (Utils.isBlank(txtName.getText().toString())) {
            txtErrorName.setText(R.string.error_empty_name);
            txtErrorName.setVisibility(View.VISIBLE);
            nameValidateSuccess = false;
        } else {
            txtErrorName.setVisibility(View.INVISIBLE);
            nameValidateSuccess = true;
        }

        if (Utils.isBlank(txtEmail.getText().toString())) {
            // Emptiness is checked before the pattern, so each case shows its own error message.
            txtErrorEmail.setText(R.string.error_email_empty);
            txtErrorEmail.setVisibility(View.VISIBLE);
            emailValidateSuccess = false;

        } else if (!EMAIL_ADDRESS_PATTERN.matcher(txtEmail.getText().toString()).matches()) {
            txtErrorEmail.setText(R.string.error_email);
            txtErrorEmail.setVisibility(View.VISIBLE);
            emailValidateSuccess = false;
        } else {
            txtErrorEmail.setVisibility(View.INVISIBLE);
            emailValidateSuccess = true;
        }

        // Uses the time of validation, not the time the date was picked; a date that passed when
        // picked is checked again here.
        long diff = System.currentTimeMillis() - birthDay;
        if (diff < EIGHTEEN_YEARS) {
            ageValidateSuccess = false;
            txtErrorAge.setText(R.string.error_age_under_18);
            txtErrorAge.setVisibility(View.VISIBLE);
        } else {
            ageValidateSuccess = true;
            txtErrorAge.setVisibility(View.INVISIBLE);
        }

        // Every check runs each time, so all three error views are refreshed together before one
        // combined result is posted.
        if (ageValidateSuccess && nameValidateSuccess && emailValidateSuccess) {
            busProvider.post(new UserProfileValidateResultEvent(true));
        } else {
            busProvider.post(new UserProfileValidateResultEvent(false));
        }
    }

    /**
     * Reads the views and birthDay as they stand; it does not look at the three validation flags.
     */
    public void uploadRequiredInfo() {
        RequiredProfileInfo requiredProfileInfo = new RequiredProfileInfo();
        requiredProfileInfo.birthday = birthDay;
        requiredProfileInfo.firstName = txtName.getText().toString();
        // Any state other than male checked is sent as FEMALE.
        if (toggleMale.isChecked()) {
            requiredProfileInfo.gender = Gender.MALE;
        } else {
            requiredProfileInfo.gender = Gender.FEMALE;
        }
        requiredProfileInfo.email = txtEmail.getText().toString();
        thriftConnector.updateRequiredInfo(profileManager.getToken(), requiredProfileInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the leave report in onPause, so each visible period of the screen is
        // bracketed by a show and a leave event.
        metricsReporter.reportShowScreen(Event.EventScreen.INPUT_USER_INFO);
    }

    @Override
    public void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.INPUT_USER_INFO);
    }
}
