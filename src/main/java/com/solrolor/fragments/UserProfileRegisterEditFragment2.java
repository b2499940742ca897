/*
 * Second step of the profile form: email, date of birth and height, checked so a listener learns
 * when the step is complete. Birth date and height live in fields that outlive the view; they are
 * entered through a date dialog and a height selector opened on touch, while the email is typed.
 * When the view is created, the fields are restored from these values, then prefilled from the
 * stored height, the social or stored profile, and finally the auth email.
 * checkIfUserDetailsChanged reports a lighter check on each change, while
 * validateEmailDobAndHeight shows errors and also checks the email format.
 */
package com.solrolor.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.controller.HandleHeightSelection;
import com.solrolor.controller.OnEditUserDetailsListener;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.data.managers.model.SocialProfile;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class UserProfileRegisterEditFragment2 extends BaseFragment {

    private static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+");

    @Inject ThriftConnector thriftConnector;
    @Inject ProfileManager profileManager;
    @Inject BusProvider busProvider;
    @Inject MetricsReporter metricsReporter;

    private SimpleDateFormat dateFormat;
    private OnEditUserDetailsListener onEditUserDetailsListener;

    /**
     * A fixed millisecond span compared against now minus the birth time, so the cut-off is a
     * constant duration rather than the calendar date of the eighteenth birthday.
     */
    private static long EIGHTEEN_YEARS = 568024668000L;

    private TextView txtEmail;
    private TextView txtDateOfBirth;
    private TextView txtHeight;
    private TextView txtErrorEmail;
    private TextView txtErrorAge;

    /**
     * Null means no birth date has been chosen; otherwise it holds epoch milliseconds. Kept, like
     * height, across view recreation so setupUI can restore both.
     */
    private Long birthDay = null;
    /**
     * Written both by the date dialog and by validateEmailDobAndHeight, which recomputes it before
     * returning.
     */
    private boolean ageValidateSuccess;
    /**
     * Zero means unset; every readiness check requires a positive value.
     */
    private int height = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_register_edit2, container, false);
        setupUI(view);
        return view;
    }

    private void setupUI(View view) {
        // Must exist before either fill method runs, because both format birthDay with it; it uses
        // the resource pattern in the device locale.
        dateFormat = new SimpleDateFormat(getString(R.string.default_date_format), Locale.getDefault());

        final DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar cal = Calendar.getInstance();
                // Calendar.getInstance keeps the current time of day, and monthOfYear is
                // zero-based as the dialog supplies it. Picking a date exactly 17 years ago gives
                // a difference below EIGHTEEN_YEARS and shows the age error, yet the date is still
                // stored and displayed.
                cal.set(year, monthOfYear, dayOfMonth);

                if (Calendar.getInstance().getTimeInMillis() - cal.getTimeInMillis() < EIGHTEEN_YEARS) {
                    ageValidateSuccess = false;
                    txtErrorAge.setText(R.string.login_wo_fb_error_age);
                    txtErrorAge.setVisibility(View.VISIBLE);
                } else {
                    ageValidateSuccess = true;
                    txtErrorAge.setVisibility(View.INVISIBLE);
                }
                birthDay = cal.getTimeInMillis();
                txtDateOfBirth.setText(dateFormat.format(cal.getTime()));
                checkIfUserDetailsChanged();
            }
        };

        txtEmail = view.findViewById(R.id.edit_email);
        txtDateOfBirth = view.findViewById(R.id.edit_dob);
        txtHeight = view.findViewById(R.id.edit_height);
        txtErrorEmail = view.findViewById(R.id.txt_error_email);
        txtErrorAge = view.findViewById(R.id.txt_error_age);

        if (birthDay == null) {
            txtDateOfBirth.setText(R.string.birthday_placeholder);
        } else {
            txtDateOfBirth.setText(dateFormat.format(birthDay));
        }

        if (height > 0) {
            setHeight(height);
        }

        // Returning true consumes every touch, so the field never takes focus. Only ACTION_DOWN
        // opens the dialog, which starts at the current birthday when one is held.
        txtDateOfBirth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SelectDateFragment dialog = new SelectDateFragment();
                    dialog.setListener(listener);

                    if (birthDay != null) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("EXTRA_TIME_IN_MILLIS", birthDay);
                        dialog.setArguments(bundle);
                    }

                    dialog.show(getFragmentManager(), "DatePicker");
                }

                return true;
            }
        });

        txtHeight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The selector opens at the current height; a chosen value is stored and
                    // displayed by setHeight before readiness is rechecked.
                    new HandleHeightSelection().selectHeight(getActivity(), height, new HandleHeightSelection.OnHeightSelectedListener() {
                        @Override
                        public void onHeightSelected(int value) {
                            setHeight(value);
                            checkIfUserDetailsChanged();
                        }
                    });
                }
                return true;
            }
        });

        txtEmail.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override public void afterTextChanged(Editable s) {
                checkIfUserDetailsChanged();
                // Any edit hides the email error; it reappears only on the next
                // validateEmailDobAndHeight call.
                txtErrorEmail.setVisibility(View.GONE);
            }
        });

        txtEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard asks the listener to finish the step; returning false lets
                // default editor-action handling continue.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    if (onEditUserDetailsListener != null) {
                        onEditUserDetailsListener.onEditUserDetailsCompleted();
                    }
                }
                return false;
            }
        });

        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // A height already set, whether by the selector or restored, wins over the stored profile
        // height.
        if(height == 0 && profileManager.getHeight() > 0) {
            setHeight(profileManager.getHeight());
        }

        if (profileManager.getSocialProfile() != null) {
            fillUIFromFBProfile();
        } else {
            fillUIFromSolrolorProfile();
        }
        // Runs last, so an auth email overwrites any email filled from a profile.
        if (profileManager.getGmailAuth() != null) {
            txtEmail.setText(profileManager.getGmailAuth());
        }
    }

    private void setHeight(int value) {
        height = value;
        // Needs an attached fragment for getContext; the string resource formats the integer
        // centimetre value.
        txtHeight.setText(getContext().getString(com.solrolor.view.R.string.distance_cm, height));
    }

    public void fillUIFromFBProfile() {
        if (txtEmail == null) return;

        SocialProfile socialProfile = profileManager.getSocialProfile();
        if (socialProfile != null) {
            // Social birthdays are parsed as month/day/year. If parsing fails for any reason, the
            // exception is ignored and birthDay keeps its previous value, so the date field
            // changes only when a birthday is held.
            SimpleDateFormat format1 = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            Date dt2;
            try {
                dt2 = format1.parse(socialProfile.getBirthday());
                this.birthDay = dt2.getTime();
            } catch (Exception ignore) {
            }
            txtEmail.setText(socialProfile.getEmail());
            if (birthDay != null) {
                txtDateOfBirth.setText(dateFormat.format(birthDay));
            }
        }

        checkIfUserDetailsChanged();
    }

    public void fillUIFromSolrolorProfile() {
        if (txtEmail == null) return;

        SolrolorProfile solrolorProfile = profileManager.getSolrolorProfile();
        if (solrolorProfile != null) {
            // Zero or negative birthdays count as absent, and the one hard-coded address is never
            // copied into the email field.
            if (solrolorProfile.getBirthday() > 0) {
                birthDay = solrolorProfile.getBirthday();
                txtDateOfBirth.setText(dateFormat.format(birthDay));
            }

            if (!"empty@facebook.com".equalsIgnoreCase(solrolorProfile.getEmail())) {
                txtEmail.setText(solrolorProfile.getEmail());
            }
        }

        checkIfUserDetailsChanged();
    }

    public boolean validateEmailDobAndHeight() {
        // If the age label is null while the fragment has a view, it is looked up again before
        // use.
        if (txtErrorAge == null && getView() != null) {
            txtErrorAge = getView().findViewById(R.id.txt_error_age);
        }

        // Recomputes the age flag from birthDay rather than relying on what the dialog left.
        // INVISIBLE keeps the label's space in the layout, unlike the GONE used by the email
        // watcher.
        if (birthDay != null && System.currentTimeMillis() - birthDay >= EIGHTEEN_YEARS) {
            ageValidateSuccess = true;
            if (txtErrorAge != null) {
                txtErrorAge.setVisibility(View.INVISIBLE);
            }
        } else {
            ageValidateSuccess = false;
            if (txtErrorAge != null) {
                txtErrorAge.setText(R.string.login_wo_fb_error_age);
                txtErrorAge.setVisibility(View.VISIBLE);
            }
        }

        boolean emailValidateSuccess;
        // Blank and malformed emails get different messages.
        if (Utils.isBlank(txtEmail.getText().toString())) {
            emailValidateSuccess = false;
            txtErrorEmail.setText(R.string.login_wo_fb_error_email);
            txtErrorEmail.setVisibility(View.VISIBLE);
        } else if (EMAIL_ADDRESS_PATTERN.matcher(txtEmail.getText().toString()).matches()) {
            txtErrorEmail.setVisibility(View.INVISIBLE);
            emailValidateSuccess = true;
        } else {
            txtErrorEmail.setText(R.string.login_wo_fb_error_email_addr);
            txtErrorEmail.setVisibility(View.VISIBLE);
            emailValidateSuccess = false;
        }

        // All three must hold; a height of 0 fails even when email and age pass.
        return ageValidateSuccess && emailValidateSuccess && height > 0;
    }

    public long getBirthday() {
        // Unboxes birthDay, so call this only once a birth date is set, such as after validation
        // succeeded.
        return birthDay;
    }

    public String getEmail() {
        return txtEmail.getText().toString();
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void onResume() {
        super.onResume();
        metricsReporter.reportShowScreen(Event.EventScreen.INPUT_USER_INFO_2);
        checkIfUserDetailsChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.INPUT_USER_INFO_2);
    }

    private void checkIfUserDetailsChanged() {
        if (onEditUserDetailsListener != null) {
            final boolean emailBlank = Utils.isBlank(txtEmail.getText().toString());
            // Checks only that the email is non-blank, not the pattern, so the listener may see a
            // complete step that validateEmailDobAndHeight later rejects over the email format.
            final boolean isBirthdaySet = birthDay != null && System.currentTimeMillis() - birthDay >= EIGHTEEN_YEARS;
            onEditUserDetailsListener.onUserDetailsChanged(!emailBlank && isBirthdaySet && height > 0);
        }
    }

    public void setOnEditUserDetailsListener(OnEditUserDetailsListener onEditUserDetailsListener) {
        this.onEditUserDetailsListener = onEditUserDetailsListener;
    }
}
