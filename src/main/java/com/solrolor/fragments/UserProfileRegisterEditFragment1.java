/*
 * First step of a profile sign-up or edit form: a name field plus two pairs of radio buttons, one
 * pair for the user's own gender and one for the gender they want to see. Each name edit and each
 * toggle change updates the error labels and calls checkIfUserDetailsChanged, which tells the
 * registered listener whether the form is complete. When the view is created, the fields are
 * prefilled from the social profile if one exists and otherwise from the stored profile. A
 * non-empty auth name then overwrites the name. The host reads the outcome through
 * validateNameAndGender, showErrors and the getters.
 */
package com.solrolor.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.controller.OnEditUserDetailsListener;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.data.managers.model.SocialProfile;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.utils.Utils;
import com.solrolor.validator.SignUpNameValidator;

import javax.inject.Inject;

public class UserProfileRegisterEditFragment1 extends BaseFragment {

    @Inject ThriftConnector thriftConnector;
    @Inject ProfileManager profileManager;
    @Inject BusProvider busProvider;
    @Inject MetricsReporter metricsReporter;
    private OnEditUserDetailsListener onEditUserDetailsListener;

    /**
     * Built per fragment rather than injected; processName runs on every name change and in each
     * readiness check.
     */
    private SignUpNameValidator signUpNameValidator = new SignUpNameValidator();

    private TextView txtName;
    private TextView txtErrorName;
    private TextView txtErrorGender;
    private TextView txtErrorPreference;

    private RadioButton toggleMale;
    private RadioButton toggleFemale;
    private RadioButton toggleMaleFilter;
    private RadioButton toggleFemaleFilter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_register_edit1, container, false);
        setupUI(view);
        return view;
    }

    private void setupUI(View view) {
        txtName = view.findViewById(R.id.edit_name);

        toggleFemale = view.findViewById(R.id.toggle_female);
        toggleMale = view.findViewById(R.id.toggle_male);
        toggleFemaleFilter = view.findViewById(R.id.toggle_female_filter);
        toggleMaleFilter = view.findViewById(R.id.toggle_male_filter);

        txtErrorName = view.findViewById(R.id.txt_error_name);
        txtErrorGender = view.findViewById(R.id.txt_error_gender);
        txtErrorPreference = view.findViewById(R.id.txt_error_preference);

        txtName.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            // Also fires for the programmatic setText calls during prefill, so a prefilled name is
            // validated and its error shown like a typed one.
            @Override public void afterTextChanged(Editable s) {
                checkIfUserDetailsChanged();
                final SignUpNameValidator.ResultType result = signUpNameValidator.processName(s.toString());
                handleNameValidatorResult(result);
            }
        });

        toggleMale.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the pair opposite. Checking male unchecks female, whose listener then sets
                // male to true again. Because setChecked only notifies when the state actually
                // changes, the exchange stops after one round.
                toggleFemale.setChecked(!isChecked);
                if (isChecked) {
                    // Choosing a gender clears the gender error and presets the preference to the
                    // opposite gender: male checks the female filter and unchecks the male filter.
                    changeGenderPreference(Gender.MALE);
                }
                checkIfUserDetailsChanged();
            }
        });
        toggleFemale.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toggleMale.setChecked(!isChecked);
                if (isChecked) {
                    changeGenderPreference(Gender.FEMALE);
                }
                checkIfUserDetailsChanged();
            }
        });
        toggleMaleFilter.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toggleFemaleFilter.setChecked(!isChecked);
                if (isChecked) {
                    // Only hides the preference error; changing the preference never touches the
                    // gender toggles.
                    genderPreferenceSet();
                }
                checkIfUserDetailsChanged();
            }
        });
        toggleFemaleFilter.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toggleMaleFilter.setChecked(!isChecked);
                if (isChecked) {
                    genderPreferenceSet();
                }
                checkIfUserDetailsChanged();
            }
        });

        // A social profile takes priority, and only one of the two fill methods runs.
        if (profileManager.getSocialProfile() != null) {
            fillUIFromFBProfile();
        } else {
            fillUIFromSolrolorProfile();
        }
        // Runs after the fill, so a non-empty auth name replaces whichever first name was filled
        // in.
        if (profileManager.getGmailAuthName() != null && profileManager.getGmailAuthName().length() > 0) {
            txtName.setText(profileManager.getGmailAuthName());
        }
    }

    public void fillUIFromFBProfile() {
        // The host may call this before the view exists, when the view fields are still null, so
        // it returns early.
        if (txtName == null) return;

        SocialProfile socialProfile = profileManager.getSocialProfile();
        if (socialProfile != null) {
            txtName.setText(socialProfile.getFirstName());
            // Checking a gender here fires the toggle listeners, so the preference is also preset
            // to the opposite gender as a side effect.
            if (profileManager.isFBUserMale()) {
                toggleMale.setChecked(true);
                toggleFemale.setChecked(false);
            } else {
                toggleMale.setChecked(false);
                toggleFemale.setChecked(true);
            }
        }

        checkIfUserDetailsChanged();
    }

    public void fillUIFromSolrolorProfile() {
        if (txtName == null) return;

        // Only the name comes from the stored profile; the gender toggles stay unset until the
        // user chooses.
        SolrolorProfile solrolorProfile = profileManager.getSolrolorProfile();
        if (solrolorProfile != null) {
            txtName.setText(solrolorProfile.getFirstName());
        }

        checkIfUserDetailsChanged();
    }

    /**
     * Computes the result without touching any error label. checkIfUserDetailsChanged applies
     * these same three conditions plus an explicit non-blank check.
     */
    public boolean validateNameAndGender() {
        final boolean isValidName = signUpNameValidator.processName(txtName.getText().toString()) == SignUpNameValidator.ResultType.VALID;
        final boolean isGenderSet = toggleMale.isChecked() || toggleFemale.isChecked();
        final boolean isGenderPreferenceSet = toggleMaleFilter.isChecked() || toggleFemaleFilter.isChecked();
        return isValidName && isGenderSet && isGenderPreferenceSet;
    }

    public String getName() {
        return txtName.getText().toString();
    }

    /**
     * Returns FEMALE whenever male is unchecked, including when neither is set, as getGenderFilter
     * does for the filter pair; both are meaningful only after validateNameAndGender returns true.
     */
    public Gender getGender() {
        return toggleMale.isChecked() ? Gender.MALE : Gender.FEMALE;
    }

    public Gender getGenderFilter() {
        return toggleMaleFilter.isChecked() ? Gender.MALE : Gender.FEMALE;
    }

    @Override
    public void onResume() {
        super.onResume();
        metricsReporter.reportShowScreen(Event.EventScreen.INPUT_USER_INFO_1);
        // Re-reports readiness on resume, because the listener may have been attached after the
        // view was built, when earlier checks had no one to notify.
        checkIfUserDetailsChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.INPUT_USER_INFO_1);
    }

    private void handleNameValidatorResult(SignUpNameValidator.ResultType result) {

        // Only these three results set a message; any other result keeps the current text, and the
        // label is hidden only for VALID.
        switch (result) {
            case ERROR_NUMBER:
                txtErrorName.setText(R.string.login_validation_name_error_numbers);
                break;
            case ERROR_SYMBOL:
                txtErrorName.setText(R.string.login_validation_name_error_symbols);
                break;
            case ERROR_EMOJI:
                txtErrorName.setText(R.string.login_validation_name_error_emoji);
                break;
        }

        txtErrorName.setVisibility(result == SignUpNameValidator.ResultType.VALID ? View.GONE : View.VISIBLE);
    }

    private void checkIfUserDetailsChanged() {

        // Does nothing until a listener is set. The flag passed is true only when the name is
        // non-blank and valid and both a gender and a preference are chosen.
        if (onEditUserDetailsListener != null) {
            boolean nameBlank = Utils.isBlank(txtName.getText().toString());
            final SignUpNameValidator.ResultType result = signUpNameValidator.processName(txtName.getText().toString());

            final boolean isNameValid = result == SignUpNameValidator.ResultType.VALID;
            final boolean isGenderSet = toggleMale.isChecked() || toggleFemale.isChecked();
            final boolean isGenderPrefSet = toggleMaleFilter.isChecked() || toggleFemaleFilter.isChecked();

            onEditUserDetailsListener.onUserDetailsChanged(!nameBlank && isNameValid && isGenderSet && isGenderPrefSet);
        }
    }

    private void changeGenderPreference(Gender gender) {
        genderSet();

        switch (gender) {
            case MALE:
                toggleMaleFilter.setChecked(false);
                toggleFemaleFilter.setChecked(true);
                break;
            case FEMALE:
                toggleFemaleFilter.setChecked(false);
                toggleMaleFilter.setChecked(true);
                break;
        }
    }

    /**
     * Only makes errors visible. They are hidden again by genderSet, by genderPreferenceSet, and
     * by the name watcher once the name validates. The blank-name message replaces any validator
     * message.
     */
    public void showErrors() {
        if (!toggleFemale.isChecked() && !toggleMale.isChecked()) {
            txtErrorGender.setVisibility(View.VISIBLE);
        }

        if (!toggleFemaleFilter.isChecked() && !toggleMaleFilter.isChecked()) {
            txtErrorPreference.setVisibility(View.VISIBLE);
        }

        if (Utils.isBlank(txtName.getText().toString())) {
            txtErrorName.setText(R.string.login_validation_name_error_missing);
            txtErrorName.setVisibility(View.VISIBLE);
        }
    }

    private void genderSet() {
        txtErrorGender.setVisibility(View.GONE);
    }

    private void genderPreferenceSet() {
        txtErrorPreference.setVisibility(View.GONE);
    }

    public void setOnEditUserDetailsListener(OnEditUserDetailsListener onEditUserDetailsListener) {
        this.onEditUserDetailsListener = onEditUserDetailsListener;
    }
}
