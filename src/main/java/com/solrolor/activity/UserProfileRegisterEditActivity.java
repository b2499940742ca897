/*
 * Runs a registration wizard that swaps fragments in R.id.content: a name and gender form, then an
 * email, birthday and height form, then photos, then an optional voice tagline step, and finally
 * MainActivity. The state field records the current step. The Next button, the back key and the
 * fragment callbacks all dispatch on it through goToNextScreenIfValid or onBackPressed, and the
 * goto methods replace the fragment, set the state and adjust the button bar. Once the photo count
 * passes, the form values are uploaded over Thrift on an IO thread and copied into the cached
 * profile, and then the tagline step is shown or skipped. Otto handlers react to Facebook login,
 * user data download and authentication events by refilling the forms or jumping to the signed-in
 * UI.
 */
package com.solrolor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.controller.ConnectPhoneAccountToFbAccount;
import com.solrolor.controller.HandlePhotoEditCallback;
import com.solrolor.controller.OnEditUserDetailsListener;
import com.solrolor.data.LoggedInContext;
import com.solrolor.data.UserModule;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.fragments.EditMyPhotosFragment;
import com.solrolor.fragments.UserProfileRegisterEditFragment1;
import com.solrolor.fragments.UserProfileRegisterEditFragment2;
import com.solrolor.localexperiment.LocalExperimentManager;
import com.solrolor.login.NewLoginActivity;
import com.solrolor.registeruser.voicetagline.ui.RegisterUserVoiceTaglineFragment;
import com.solrolor.report.MetricsReporter;
import com.solrolor.sdk.v2.AdditionalProfileInfo;
import com.solrolor.sdk.v2.AuthorizationException;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.sdk.v2.RequiredProfileInfo;
import com.solrolor.sdk.v2.SearchProfilesSettings;
import com.solrolor.utils.LangUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.Utils;
import com.solrolor.validator.PhotoNumberValidator;
import com.solrolor.views.AlertDialogUtils;
import com.solrolor.views.RippleButton;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.thrift.TException;

import timber.log.Timber;

/**
 * Both form fragments report validity and completion back here, and the voice tagline fragment
 * reports that it wants to proceed; all of these lead to goToNextScreenIfValid.
 */
public class UserProfileRegisterEditActivity extends BaseActivity implements OnEditUserDetailsListener, RegisterUserVoiceTaglineFragment.Callback  {

    /**
     * These five fields are package-visible so that
     * UserProfileRegisterEditActivity_MembersInjector can assign them, and they must be set before
     * onCreate, which hands thriftConnector on immediately.
     */
    ThriftConnector thriftConnector;
    PreferencesManager preferencesManager;
    ConfigManager configManager;
    LocalExperimentManager localExperimentManager;
    MetricsReporter metricsReporter;

    /**
     * btnNext and btnNextDisabled share one slot and onUserDetailsChanged shows one of them; the
     * disabled twin appears only on the first form with invalid input, so that tapping it can show
     * the errors.
     */
    private RippleButton btnNext;
    private RippleButton btnNextDisabled;
    private View btnAutoFill;
    private View buttonLayout;

    private ConnectPhoneAccountToFbAccount connectPhoneAccountToFbAccount;
    /**
     * Each fragment is created on first use and kept, so back navigation reuses the same instance
     * and uploadRequiredInfo can later read name, gender, email, birthday and height from them.
     */
    private UserProfileRegisterEditFragment1 nameAndGenderFragment;
    private UserProfileRegisterEditFragment2 emailDobAndHeightFragment;
    private Fragment editPhotosFragment;
    private Fragment loginVoiceTaglineFragment;
    /**
     * Holds the upload subscription; onPause clears it, which disposes an upload in flight so its
     * onNext and onError callbacks no longer run.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * The steps in forward order; onBackPressed walks them in reverse.
     */
    public enum STATE { PROFILE_EDIT_FORM1, PROFILE_EDIT_FORM2, PHOTOS, VOICE_TAGLINE }

    private STATE state = STATE.PROFILE_EDIT_FORM1;

    public static Intent startIntent(Context context) {
        return new Intent(context, UserProfileRegisterEditActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_register_edit);

        // The listener's alert offers a Facebook sign-in button that calls profileManager.destroy,
        // finishes this activity and opens NewLoginActivity instead.
        connectPhoneAccountToFbAccount = new ConnectPhoneAccountToFbAccount(thriftConnector, profileManager, this);
        connectPhoneAccountToFbAccount.setListener(() -> {
            AlertDialogUtils.showAlertWithoutTitle(UserProfileRegisterEditActivity.this,
                    getString(R.string.login_wo_fb_already_linked, getString(R.string.app_name), getString(R.string.app_name)),
                    getString(R.string.sign_in_fb),
                    (dialog, id) -> {
                        profileManager.destroy();
                        UserProfileRegisterEditActivity.this.finish();
                        Intent intent = new Intent(UserProfileRegisterEditActivity.this, NewLoginActivity.class);
                        startActivity(intent);
                    });
        });

        buttonLayout = findViewById(R.id.layout_button);
        btnNext = findViewById(R.id.btn_next);
        btnNextDisabled = findViewById(R.id.btn_next_disabled);
        btnAutoFill = findViewById(R.id.txt_autofill);

        // Only a true extra_register_voice_tagline boolean skips the forms, and
        // gotoVoiceTaglineFragment may still go straight to MainActivity when the tagline step
        // does not apply.
        if(getIntent().hasExtra("extra_register_voice_tagline")
                && getIntent().getBooleanExtra("extra_register_voice_tagline", false)) {
            gotoVoiceTaglineFragment();
        } else {
            gotoNameAndEmailFragment();
        }

        btnNext.setOnClickListener(v -> goToNextScreenIfValid());

        // A tap on the disabled twin only surfaces the first form's validation errors; it never
        // advances.
        btnNextDisabled.setOnClickListener(v -> showForm1Errors());

        // Autofill from Facebook is ignored on the photos and tagline steps, where the view is
        // also invisible or hidden.
        btnAutoFill.setOnClickListener(v -> {
            if (state != STATE.PHOTOS && state != STATE.VOICE_TAGLINE) {
                FBVerificationActivity.startActivity(UserProfileRegisterEditActivity.this);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // clear disposes the current subscriptions but keeps the container usable, so a later
        // uploadRequiredInfo can add to it again.
        subscriptions.clear();
    }

    private void showForm1Errors() {
        nameAndGenderFragment.showErrors();
    }

    /**
     * Advances one step only when the current step passes. The forms validate through their
     * fragments, and the tagline step finishes registration. On the photos step the path is
     * validatePhotoNumber, then uploadRequiredInfo if the count passes, then onNext, then
     * gotoVoiceTaglineFragment. Metrics are reported after the switch.
     */
    private void goToNextScreenIfValid() {
        Timber.e("gei, out goToNextScreenIfValid, state: %s", state.name());
        if (state == STATE.PROFILE_EDIT_FORM1) {
            if (nameAndGenderFragment != null && nameAndGenderFragment.validateNameAndGender()) {
                gotoGenderAndDobFragment();
                metricsReporter.reportAccountSetupP1Viewed();
            }
        } else if (state == STATE.PROFILE_EDIT_FORM2) {
            if (emailDobAndHeightFragment != null && emailDobAndHeightFragment.validateEmailDobAndHeight()) {
                gotoPhotosFragment();
                metricsReporter.reportAccountSetupP2Viewed();
            }
        } else if (state == STATE.PHOTOS) {
            validatePhotoNumber();
        } else if (state == STATE.VOICE_TAGLINE) {
            Timber.e("gei, out goToNextScreenIfValid - yeah");
            gotoSignedInUI();
        } else {
            Timber.e("gei, goToNextScreenIfValid elseoh");
        }
    }

    /**
     * Like the other goto methods, this reuses or creates its fragment, replaces the container,
     * and sets state, which goToNextScreenIfValid and onBackPressed dispatch on.
     */
    private void gotoNameAndEmailFragment() {
        if (nameAndGenderFragment == null) {
            nameAndGenderFragment = new UserProfileRegisterEditFragment1();
            nameAndGenderFragment.setOnEditUserDetailsListener(this);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, nameAndGenderFragment);
        fragmentTransaction.commit();
        state = STATE.PROFILE_EDIT_FORM1;
        btnNext.setText(R.string.store_footer_btn_next);
        btnAutoFill.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
    }

    private void gotoGenderAndDobFragment() {
        if (emailDobAndHeightFragment == null) {
            emailDobAndHeightFragment = new UserProfileRegisterEditFragment2();
            emailDobAndHeightFragment.setOnEditUserDetailsListener(this);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, emailDobAndHeightFragment);
        fragmentTransaction.commit();
        state = STATE.PROFILE_EDIT_FORM2;
        // Next starts enabled on this step, and onUserDetailsChanged then toggles it as the form
        // reports validity.
        btnNext.setEnabled(true);
        btnNext.setText(R.string.store_footer_btn_next);
        btnAutoFill.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
    }

    private void gotoPhotosFragment() {
        if (editPhotosFragment == null) {
            editPhotosFragment = new EditMyPhotosFragment();
        }
        Bundle args = new Bundle();
        // Tells EditMyPhotosFragment that it is running inside registration; the arguments are set
        // again each time the step is entered.
        args.putBoolean("EXTRA_IS_IN_REGISTRATION_PHASE", true);
        editPhotosFragment.setArguments(args);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, editPhotosFragment);
        fragmentTransaction.commit();
        btnNext.setEnabled(true);
        // INVISIBLE rather than GONE keeps the autofill view's space in the layout.
        btnAutoFill.setVisibility(View.INVISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
        state = STATE.PHOTOS;
    }

    private void gotoVoiceTaglineFragment() {
        Timber.e("gei, VoiceTagline gotoVoice, local: %s, hasVoice: %s",localExperimentManager.isVoiceTaglineEnabled(),profileManager.hasVoiceTagline());
        // The tagline step is shown only when the local experiment enables it and the profile has
        // no tagline yet; otherwise registration ends here with MainActivity.
        if (localExperimentManager.isVoiceTaglineEnabled() && !profileManager.hasVoiceTagline()) {
            if (loginVoiceTaglineFragment == null) {
                loginVoiceTaglineFragment = RegisterUserVoiceTaglineFragment.newInstance();
            }

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content, loginVoiceTaglineFragment);
            fragmentTransaction.commit();
            btnNext.setEnabled(true);
            btnAutoFill.setVisibility(View.INVISIBLE);
            // The whole button bar is hidden, so this step advances only through
            // proceedsToNextStep from the fragment.
            buttonLayout.setVisibility(View.GONE);
            state = STATE.VOICE_TAGLINE;
        } else {
            gotoSignedInUI();
        }
    }

    @Override
    public void onBackPressed() {
        if (state == STATE.VOICE_TAGLINE) {
            gotoPhotosFragment();
        } else if (state == STATE.PHOTOS) {
            gotoGenderAndDobFragment();
        } else if (state == STATE.PROFILE_EDIT_FORM2) {
            gotoNameAndEmailFragment();
        } else {
            super.onBackPressed();
        }
    }

    private void validatePhotoNumber() {
        // The validator calls uploadRequiredInfo only when the photo count passes; otherwise
        // nothing advances.
        new PhotoNumberValidator(this, profileManager).validatePhotoNumber(this::uploadRequiredInfo);
    }

    private void uploadRequiredInfo() {
        Timber.e("gei, uploadRequiredInfo - 2");
        // Returns without uploading when either form fragment was never created, for example when
        // the activity opened on the tagline step and the user went back to photos.
        if (nameAndGenderFragment == null || emailDobAndHeightFragment == null) {
            return;
        }

        // The callable builds RequiredProfileInfo from the forms and sends it synchronously on the
        // IO scheduler, and map then sends the height on the same thread. Results arrive on the
        // main thread, and an exception from any required Thrift call reaches onError and shows
        // the try-again toast.
        Observable.fromCallable(() -> {
            RequiredProfileInfo info = new RequiredProfileInfo();
            info.firstName = nameAndGenderFragment.getName();
            info.gender = nameAndGenderFragment.getGender();
            info.email = emailDobAndHeightFragment.getEmail();
            info.birthday = emailDobAndHeightFragment.getBirthday();
            thriftConnector.updateRequiredInfoSync(profileManager.getToken(), info);
            return info;
        })
        .map(this::updateProfileInfo)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<RequiredProfileInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                subscriptions.add(d);
            }

            @Override
            public void onNext(RequiredProfileInfo info) {
                Timber.e("gei, uploadRequiredInfo on next 1");
                if (info != null) {
                    Timber.e("gei, uploadRequiredInfo on next 2");
                    // Preferences are refreshed before the tagline step or MainActivity is shown.
                    preferencesManager.downloadPreferences();

                    gotoVoiceTaglineFragment();
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("gei, uploadRequiredInfo on error");
                Utils.showToast(UserProfileRegisterEditActivity.this, getString(R.string.btn_try_again));
            }

            @Override
            public void onComplete() {
                Timber.e("gei, uploadRequiredInfo on complete");
            }
        });
    }

    /**
     * Runs on the IO thread inside map. It sends the height with updateAdditionalInfoSync, then
     * copies height, gender, first name, birthday and email into the cached SolrolorProfile. Any
     * SDK gender other than FEMALE is stored locally as MALE.
     */
    private RequiredProfileInfo updateProfileInfo(RequiredProfileInfo info) throws AuthorizationException, TException {
        if (info != null) {
            AdditionalProfileInfo additionalInfo = new AdditionalProfileInfo();
            additionalInfo.height = emailDobAndHeightFragment.getHeight();
            thriftConnector.updateAdditionalInfoSync(profileManager.getToken(), additionalInfo);

            profileManager.getSolrolorProfile().setHeight(additionalInfo.height);

            if (info.gender == Gender.FEMALE) {
                profileManager.getSolrolorProfile().setGender(SolrolorProfile.Gender.FEMALE);
            } else {
                profileManager.getSolrolorProfile().setGender(SolrolorProfile.Gender.MALE);
            }
            profileManager.getSolrolorProfile().setFirstName(info.firstName);
            profileManager.getSolrolorProfile().setBirthday(info.birthday);
            profileManager.getSolrolorProfile().setEmail(info.email);
        }

        // The search settings are fetched and rewritten only when the chosen gender equals the
        // fragment's gender filter. Any exception here is printed and swallowed, so it never fails
        // the upload.
        if (nameAndGenderFragment != null && info != null && info.gender == nameAndGenderFragment.getGenderFilter()) {
            // Set search settings gender depending on chosen gender
            try {
                SearchProfilesSettings lastSearchSettings = thriftConnector.getSearchProfilesSettingsSync(profileManager.getToken());
                if (lastSearchSettings != null) {
                    lastSearchSettings.gender = nameAndGenderFragment.getGenderFilter();

                    thriftConnector.updateSearchProfilesSettings(profileManager.getToken(), lastSearchSettings);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return info;
    }

    @Subscribe
    public void onLoginViaFacebook(ProfileManager.LoginToFacebook event) {
        if (event.success) {
            downloadUserData();
        } else {
            Utils.showToast(this, getString(R.string.login_fail));
        }
    }

    /**
     * The key_logging_in flag placed in args is what onUserDataDownloaded checks to recognise this
     * download. The saved language is converted with LangUtils and sent along with the token.
     */
    private void downloadUserData() {
        Application.get(this).login(new UserModule(profileManager));

        Bundle args = new Bundle();
        args.putBoolean("key_logging_in", true);
        profileManager.downloadUserData(args);

        LoggedInContext loggedInContext = new LoggedInContext();
        Application.get(this).inject(loggedInContext);
        loggedInContext.preferencesManager.downloadPreferences();

        String savedLanguage = SharedPreferenceUtils.getLanguage(getApplicationContext());

        thriftConnector.setApplicationSettings(profileManager.getToken(), LangUtils.stringToLang(savedLanguage));
    }

    @Subscribe
    public void onUserDataDownloaded(ProfileManager.ProfileUpdated event) {
        Bundle userData = event.userData;
        // ProfileUpdated events without key_logging_in are ignored; a successful one opens the
        // main screen only if profileManager has a user.
        if (userData != null && userData.containsKey("key_logging_in")) {
            if (event.success) {
                if (profileManager.hasUser()) {
                    gotoSignedInUI();
                }
            } else {
                Utils.showToast(this, getString(R.string.login_fail));
            }
        }
    }

    /**
     * Reports completion, carries any deep link data into the intent, and finishes this activity
     * so that back from MainActivity does not return to the wizard.
     */
    protected void gotoSignedInUI() {
        Timber.e("gei, uploadRequiredInfo gotoSignedIn  UI");
        Intent intent = new Intent(UserProfileRegisterEditActivity.this, MainActivity.class);
        Utils.addDeeplinkDataToIntentIfAny(this, intent);
        metricsReporter.reportAccountSetupCompleted();
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    @Subscribe
    public void onAddAuthenticationResponse(ThriftConnector.AddAuthenticationResponse response) {
        // The connector helper sees the response first; on success each form fragment created so
        // far refills from the Facebook profile, and fragments not yet created are skipped.
        connectPhoneAccountToFbAccount.onAddAuthenticationResponse(response);

        if (response.isSuccessful()) {
            if (nameAndGenderFragment != null) {
                nameAndGenderFragment.fillUIFromFBProfile();
            }
            if (emailDobAndHeightFragment != null) {
                emailDobAndHeightFragment.fillUIFromFBProfile();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to both the Facebook connect helper and the photo edit handler,
        // in that order.
        connectPhoneAccountToFbAccount.onFbConnectActivityResult(requestCode, resultCode, data);
        new HandlePhotoEditCallback().processCallback(requestCode, resultCode, data, this);
    }

    @Override
    public void onUserDetailsChanged(boolean isValid) {
        // The early return skips work when validity matches the current button. For example, on
        // form 1 an invalid report with Next enabled disables Next, hides it and shows the
        // disabled twin, while on form 2 an invalid report leaves the disabled Next visible.
        if (isValid == btnNext.isEnabled()) {
            return;
        }

        btnNext.setEnabled(isValid);
        boolean showDisabledButton = state == STATE.PROFILE_EDIT_FORM1 && !isValid;
        btnNextDisabled.setVisibility(showDisabledButton ? View.VISIBLE : View.GONE);
        btnNext.setVisibility(showDisabledButton ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onEditUserDetailsCompleted() {
        // Completing a form goes through the same validation as tapping Next.
        goToNextScreenIfValid();
    }

    @Override
    public void proceedsToNextStep() {
        Timber.e("gei, proceedsToNextStep");
        goToNextScreenIfValid();
    }

}
