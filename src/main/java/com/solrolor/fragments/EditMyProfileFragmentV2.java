/*
 * Shows the user's own profile for editing: a tagline with an optional length counter, a height
 * chosen from a popup, and name, gender and age fields whose changes go through in-app dialogs or
 * a contact-us flow. The views are filled from profileManager's stored profile when the view is
 * built and again on each successful ProfileUpdated event, while a full profile from a server
 * response event overwrites name, gender and age. Tagline, height and ids are gathered by
 * getAdditionalProfileInfo for the caller to send, and progress is reported to an
 * OnProfileUpdatedListener as fields get values. Gender and birthday changes run as Rx use cases
 * and then reload the profile; a gender change also uploads preferences. onResume refreshes the
 * questionnaire prompt and may schedule a delayed work and education fetch, which onPause cancels.
 */
package com.solrolor.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.solrolor.R;
import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.RequestAdditionalFacebookPermission;
import com.solrolor.bus.SelfQuestionnaireCompleted;
import com.solrolor.contactus.ContactUsLauncher;
import com.solrolor.contactus.ContactUsResultHandler;
import com.solrolor.controller.HandleHeightSelection;
import com.solrolor.controller.OnProfileUpdatedListener;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.data.managers.model.Preferences;
import com.solrolor.editmyprofile.ui.ChangeBirthdayDialog;
import com.solrolor.editmyprofile.ui.ChangeGenderDialog;
import com.solrolor.editmyprofile.usecase.ChangeAgeUseCase;
import com.solrolor.editmyprofile.usecase.ChangeGenderUseCase;
import com.solrolor.editmyprofile.validator.CanChangeBirthdayValidator;
import com.solrolor.editmyprofile.validator.CanChangeGenderValidator;
import com.solrolor.guess.QuestionnaireActivity;
import com.solrolor.me.mapper.RequiredProfileInfoMapper;
import com.solrolor.me.usecase.UpdateRequiredInfoUseCase;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.remotesettings.RemoteSettingsManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.sdk.v2.AdditionalProfileInfo;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.snackbar.SolrolorSnackbar;
import com.solrolor.store.StoreManager;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.utils.Utils;
import com.solrolor.view.newswipe.voicetagline.VoiceTaglineMeLayout;
import com.solrolor.views.ProfileProgressInfo;
import com.solrolor.views.RippleButton;
import com.solrolor.views.TitledTextView;
import com.solrolor.views.bottomsheet.SimpleBottomSheetDialog;
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder;
import com.solrolor.voicetagline.VoiceTaglineHelper;
import com.solrolor.zendesk.ZendeskTicketCreator;
import com.squareup.otto.Subscribe;
import com.toast.ToastMaker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import kotlin.Unit;

public class EditMyProfileFragmentV2 extends BaseFragment implements SimpleBottomSheetDialog.OnBottomSheetClickListener {
    /**
     * These codes serve as bottom-sheet dialog ids, routed by onConfirm, and as activity request
     * codes, routed by onActivityResult, so they are kept distinct from each other.
     */
    private static final int REQUEST_CHANGE_NAME = 111;
    private static final int REQUEST_CHANGE_GENDER = 112;
    private static final int REQUEST_CHANGE_AGE = 113;
    private static final int REQUEST_CONTACT_US = 333;
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final int QUESTIONNAIRE_REQUEST_CODE = 101;

    private ProgressDialog facebookDataRetrieveDialog;
    private CallbackManager callbackManager;

    private EditText mEditTagline;
    TitledTextView mTitledTextCompany;
    TitledTextView mTitledTextSchool;
    TitledTextView mTitledTextHeight;
    TitledTextView mTitledTextName;
    TitledTextView mTitledTextGender;
    TitledTextView mTitledTextAge;
    TextView tvMoreAboutMyself;
    private TextView tvCharLimit;
    private View answerLayout;
    private RippleButton btnAnswer;
    @Inject MatchListManager matchListManager;

    @Inject WorkAndEducationManager workAndEducationManager;
    @Inject ProfileManager profileManager;
    @Inject ContactsManager contactsManager;
    @Inject QuestionsAndGuessesManager questionsAndGuessesManager;
    @Inject PreferencesManager preferencesManager;
    @Inject LocationTrackingManager locationManager;
    @Inject ConfigManager configManager;
    @Inject ZendeskTicketCreator zendeskTicketCreator;
    @Inject MetricsReporter metricsReporter;
    @Inject ThriftUserLabelsRepository thriftUserLabelsRepository;
    @Inject VoiceTaglineAudioRecorder voiceTaglineAudioRecorder;
    @Inject VoiceTaglineHelper voiceTaglineHelper;
    @Inject FirebaseStorageManager firebaseStorageManager;
    @Inject ThriftConnector thriftConnector;
    @Inject SchedulerProvider schedulerProvider;
    @Inject StoreManager storeManager;
    @Inject SubscriptionManager subscriptionManager;
    @Inject RemoteSettingsManager remoteSettingsManager;
    CanChangeBirthdayValidator canChangeBirthdayValidator;
    CanChangeGenderValidator canChangeGenderValidator;
    @Inject ProfileInfoLabelManager profileInfoLabelManager;

    private int selectedUserHeight;
    private Timer timer;
    VoiceTaglineMeLayout voiceTaglineMeLayout;

    /**
     * Set only by onProfileDownloaded on a successful response; while null, setNameGenderAndAge
     * does nothing and the views keep what fillUI put there.
     */
    private FullUserProfile fullUserProfile;
    private int redColour;
    private int lightGrey;
    private String selectedEduId;
    private String selectedJobId;
    private boolean isQuestionsEnabled = false;
    /**
     * A value of zero or below turns the limit off: no counter, no length filter, Enter is not
     * blocked, and the tagline is always read from the field.
     */
    private int taglineCharLimit = -1;
    /**
     * Length of the text setTagline last put into the field; the watcher compares against it to
     * tell a user edit from the programmatic fill.
     */
    private int lastTaglineLength = 0;
    /**
     * Once true it stays true, and getAdditionalProfileInfo then sends the field's text instead of
     * the stored tagline.
     */
    private boolean tagLineModified = false;
    private OnProfileUpdatedListener onProfileUpdatedListener;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Reads the config and builds the validators here because setupUI, run from onCreateView,
     * already needs the tagline limit, and its fillUI call needs both validators through setAge
     * and setGender.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isQuestionsEnabled = configManager.getEnableQuestions();
        taglineCharLimit = configManager.getTaglineCharLimit();

        redColour = getResources().getColor(com.solrolor.view.R.color.red);
        lightGrey = getResources().getColor(com.solrolor.view.R.color.light_grey);

        facebookDataRetrieveDialog = new ProgressDialog(getActivity());
        facebookDataRetrieveDialog.setIndeterminate(true);
        facebookDataRetrieveDialog.setCanceledOnTouchOutside(false);
        facebookDataRetrieveDialog.setCancelable(true);
        facebookDataRetrieveDialog.setMessage(getString(R.string.loading_from_facebook));

        canChangeBirthdayValidator = new CanChangeBirthdayValidator(remoteSettingsManager);
        canChangeGenderValidator = new CanChangeGenderValidator(remoteSettingsManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the keyboard from opening on the tagline field when the screen first appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        View view = inflater.inflate(R.layout.fragment_edit_my_profile_v2, container, false);
        setupUI(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Voice tagline is kept hidden
        voiceTaglineMeLayout.setVisibility(View.GONE);
    }

    /**
     * A school or company value would mean work and education data is already present, so the
     * delayed fetch is scheduled only when both fields are empty.
     */
    @Override
    public void onResume() {
        super.onResume();

        updateMyOwnAnswersLayout();
        loadAnswers();

        if (TextUtils.isEmpty(mTitledTextSchool.getText()) && TextUtils.isEmpty(mTitledTextCompany.getText())) {
            startTimer();
        }

        // Runs after fillUI's values, so a server profile received earlier overrides name, gender
        // and age from the stored profile.
        setNameGenderAndAge();
    }

    /**
     * The bottom sheet's confirm button is "contact us", so each of the three change requests
     * opens the same contact flow.
     */
    @Override
    public void onConfirm(int dialogId) {
        switch (dialogId) {
            case REQUEST_CHANGE_NAME:
            case REQUEST_CHANGE_GENDER:
            case REQUEST_CHANGE_AGE:
                handleSendEmail();
                break;
        }
    }

    @Override
    public void onCancel(int dialogId) {
    }

    /**
     * Looks up every view before wiring listeners, and calls fillUI last because filling the
     * tagline fires the text watcher that these listeners depend on.
     */
    private void setupUI(View view) {
        mEditTagline = view.findViewById(R.id.edit_about);
        tvCharLimit = view.findViewById(R.id.tvCharRemaining);
        mTitledTextHeight = view.findViewById(R.id.titled_text_height);
        mTitledTextCompany = view.findViewById(R.id.titled_text_company);
        mTitledTextSchool = view.findViewById(R.id.titled_text_school);
        mTitledTextName = view.findViewById(R.id.titled_text_name);
        mTitledTextGender = view.findViewById(R.id.titled_text_gender);
        mTitledTextAge = view.findViewById(R.id.titled_text_age);
        tvMoreAboutMyself = view.findViewById(R.id.tv_more_about_myself);
        voiceTaglineMeLayout = view.findViewById(R.id.voice_tagline_me_layout);

        if (taglineCharLimit > 0) {
            tvCharLimit.setVisibility(View.VISIBLE);
            mEditTagline.setFilters(new InputFilter[]{new InputFilter.LengthFilter(taglineCharLimit)});
            // Returning true for Enter consumes the key, so the limited tagline stays on one line.
            mEditTagline.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    //disable new line
                    return event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                }
            });
        }

        mEditTagline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters left, shown red once fewer than 20 remain; for a limit of 150,
                // typing 135 shows 15 in red, while 130 shows 20 in grey.
                if (taglineCharLimit > 0) {
                    // A length above the limit counts as zero, so the counter then shows the full
                    // limit instead of a negative number.
                    int lengthAdjustment = s.length() > taglineCharLimit ? 0 : s.length();
                    tvCharLimit.setText(String.valueOf(taglineCharLimit - lengthAdjustment));
                    if (lengthAdjustment > taglineCharLimit - 20) {
                        tvCharLimit.setTextColor(redColour);
                    } else {
                        tvCharLimit.setTextColor(lightGrey);
                    }
                    // When fillUI sets the text, lastTaglineLength already holds the new length,
                    // so that programmatic change does not set the flag.
                    if (lastTaglineLength != s.length()) {
                        tagLineModified = true;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onProfileUpdatedListener == null) {
                    return;
                }
                // Whitespace-only text counts as empty, so "   " reports ABOUT as not filled.
                onProfileUpdatedListener.onProfileUpdated(ProfileProgressInfo.ABOUT, s != null && !s.toString().trim().equals(""));
            }
        });

        mTitledTextHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupHeightSelection();
            }
        });

        mTitledTextName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name cannot be edited here; the sheet only offers the contact flow, and its
                // confirm comes back to onConfirm with REQUEST_CHANGE_NAME.
                SimpleBottomSheetDialog.show(EditMyProfileFragmentV2.this, getFragmentManager(), R.string.change_info_title, R.string.contact_us, R.string.cancel, REQUEST_CHANGE_NAME);
            }
        });

        mTitledTextGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionChangeGender();
            }
        });

        mTitledTextAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionChangeAge();
            }
        });

        answerLayout = view.findViewById(R.id.layout_questions);
        btnAnswer = view.findViewById(R.id.btnAnswer);

        fillUI();
    }

    public void showPopupHeightSelection() {
        // The popup opens at the current height, and each selection both updates the field and
        // marks HEIGHT as filled.
        ShowPopupManager.showPopupHeightSelection(getActivity(), selectedUserHeight, new HandleHeightSelection.OnHeightSelectedListener() {
            @Override
            public void onHeightSelected(int heightCm) {
                setHeight(heightCm);
                if (onProfileUpdatedListener != null) {
                    onProfileUpdatedListener.onProfileUpdated(ProfileProgressInfo.HEIGHT, true);
                }
            }
        });
    }

    private void handleSendEmail() {
        FragmentActivity activity = getActivity();
        // Skips launching when ActivityUtils reports the activity as finishing; the result comes
        // back in onActivityResult under REQUEST_CONTACT_US.
        if (!ActivityUtils.isNotFinishing(activity)) {
            return;
        }
        new ContactUsLauncher(zendeskTicketCreator).launchRequestChangeNameAgeBirthday(activity, REQUEST_CONTACT_US);
    }

    /**
     * Builds the profile fields the caller sends back. Ids that are null or not numeric make
     * parseInt throw NumberFormatException, which leaves education or job at the object's default.
     */
    public AdditionalProfileInfo getAdditionalProfileInfo() {

        AdditionalProfileInfo additionalProfileInfo = new AdditionalProfileInfo();

        try {
            additionalProfileInfo.education = Integer.parseInt(selectedEduId);
        } catch (NumberFormatException ignored) {
        }
        try {
            additionalProfileInfo.job = Integer.parseInt(selectedJobId);
        } catch (NumberFormatException ignored) {
        }

        // With a limit, an unedited field may hold the masked text from setTagline, so the stored
        // profile tagline is sent instead, with null becoming an empty string.
        if (taglineCharLimit > 0) {
            if (tagLineModified && mEditTagline != null) {
                additionalProfileInfo.tagline = mEditTagline.getText().toString();
            } else {
                additionalProfileInfo.tagline = profileManager.getSolrolorProfile().getTagline() != null ? profileManager.getSolrolorProfile().getTagline() : "";
            }
        } else {
            if (mEditTagline != null) {
                additionalProfileInfo.tagline = mEditTagline.getText().toString();
            } else {
                additionalProfileInfo.tagline = profileManager.getSolrolorProfile().getTagline() != null ? profileManager.getSolrolorProfile().getTagline() : "";
            }

        }
        // Zero here means no height was chosen, matching how setHeight displays it.
        additionalProfileInfo.height = selectedUserHeight;

        return additionalProfileInfo;
    }


    /**
     * Called from setupUI and on each successful ProfileUpdated event, so it must only run once
     * the views have been looked up.
     */
    private void fillUI() {
        SolrolorProfile profile = profileManager.getSolrolorProfile();
        setTagline(profile.getTagline());
        setHeight(profile.getHeight());
        setName(profile.getFirstName());

        // A null gender leaves the gender field as it was.
        if (profile.getGender() != null) {
            setGender(profile.getGender());
        }

        // Korean users get the Korean-style age, everyone else the regular one
        if (Utils.isUserKorean(profileManager.getSolrolorProfile().getCountryCode())) {
            setAge(Utils.getKoreanManipulatedAge(profileManager.getSolrolorProfile().getBirthday()));
        } else {
            setAge(profile.getAge());
        }

        // Reports HEIGHT only when a listener is already set; a listener set later does not get
        // this first report.
        if (profile.getHeight() != 0 && onProfileUpdatedListener != null) {
            onProfileUpdatedListener.onProfileUpdated(ProfileProgressInfo.HEIGHT, true);
        }
        // The profile's first name is formatted into the "more about me" heading.
        tvMoreAboutMyself.setText(getString(R.string.more_about_me, profile.getFirstName()));
    }

    private void setAge(int age) {
        // The field's text is enabled or disabled according to whether the remote settings allow a
        // birthday change; taps still reach actionChangeAge either way.
        mTitledTextAge.setTextEnabled(canChangeBirthdayValidator.canChangeBirthday());
        mTitledTextAge.setText(String.valueOf(age));
    }

    private void setGender(SolrolorProfile.Gender gender) {
        mTitledTextGender.setTextEnabled(canChangeGenderValidator.canChangeGender());
        // Any value other than MALE is shown as female.
        if (gender.equals(SolrolorProfile.Gender.MALE)) {
            mTitledTextGender.setText(R.string.male);
        } else {
            mTitledTextGender.setText(R.string.female);
        }
    }

    private void setName(String name) {
        mTitledTextName.setText(name);
    }

    /**
     * Stores the height in centimetres for getAdditionalProfileInfo and the popup; 0 shows only
     * the unit string, while 175 is formatted into distance_cm.
     */
    private void setHeight(int heightCm) {
        selectedUserHeight = heightCm;

        // Update UI
        if (heightCm == 0) {
            mTitledTextHeight.setText(getContext().getString(com.solrolor.view.R.string.in_cm));
        } else {
            mTitledTextHeight.setText(getContext().getString(com.solrolor.view.R.string.distance_cm, heightCm));
        }
    }

    /**
     * Null becomes an empty string. With a limit, a longer tagline is masked to fit, and the
     * stored length is recorded before setText so the watcher does not count this change as an
     * edit.
     */
    private void setTagline(String tagline) {
        if (tagline == null) {
            tagline = "";
        }

        if (taglineCharLimit > 0) {
            if (tagline.length() > taglineCharLimit) {
                tagline = Utils.getMaskedTagLine(tagline, taglineCharLimit);
            }
            lastTaglineLength = tagline.length();
        }

        mEditTagline.setText(tagline);
    }

    /**
     * Listeners set after fillUI has run receive only later changes, not the initial HEIGHT
     * report.
     */
    public void setOnProfileUpdatedListener(OnProfileUpdatedListener onProfileUpdatedListener) {
        this.onProfileUpdatedListener = onProfileUpdatedListener;
    }

    @Subscribe
    public void onProfileDownloaded(ThriftConnector.MyFullUserProfileResponse response) {
        if (response.isSuccessful()) {
            fullUserProfile = response.fullUserProfile;
            setNameGenderAndAge();
        }
    }

    /**
     * Refills every field from the stored profile, including the tagline, which resets
     * lastTaglineLength to the refreshed text.
     */
    @Subscribe
    public void onProfileUpdated(ProfileManager.ProfileUpdated profileUpdated) {
        if (profileUpdated.success) {
            fillUI();
        }
    }

    /**
     * Also called from onResume, so a server profile received once keeps overriding the stored
     * values on each resume; a null server gender leaves the gender field as it is.
     */
    public void setNameGenderAndAge() {
        if (fullUserProfile != null) {
            setName(fullUserProfile.firstName);
            if (fullUserProfile.gender != null) {
                if (fullUserProfile.gender.equals(Gender.MALE)) {
                    mTitledTextGender.setText(R.string.male);
                } else {
                    mTitledTextGender.setText(R.string.female);
                }
            }

            // Korean users get the Korean-style age, everyone else the regular one
            if (Utils.isUserKorean(fullUserProfile.countryCode)) {
                setAge(Utils.getKoreanManipulatedAge(fullUserProfile.birthday));
            } else {
                setAge(fullUserProfile.age);
            }
        }
    }

    private void loadAnswers() {
        questionsAndGuessesManager.load();
    }

    /**
     * The questions section is visible only when questions are enabled and the user still has
     * unanswered ones; the button says "answer more" once some are answered, and otherwise keeps
     * its layout text.
     */
    private void updateMyOwnAnswersLayout() {
        if (isQuestionsEnabled) {
            answerLayout.setVisibility(View.VISIBLE);

            if (questionsAndGuessesManager.userHaveUnAnsweredQuestions()) {
                btnAnswer.setVisibility(View.VISIBLE);
                if (questionsAndGuessesManager.hasUserAnsweredQuestions()) {
                    btnAnswer.setText(R.string.answer_more);
                }
                btnAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startAnsweringQuestions();
                    }
                });
            } else {
                answerLayout.setVisibility(View.GONE);
            }
        } else {
            answerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the self-questionnaire with five questions for the current user; the result returns
     * under QUESTIONNAIRE_REQUEST_CODE to handleQuestionnaireActivityResult.
     */
    public void startAnsweringQuestions() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        int questionsCount = 5;

        Intent intent = QuestionnaireActivity.getStartIntentGuessAboutMe(
                context,
                String.valueOf(profileManager.getSolrolorProfile().getUserId()),
                profileManager.getSolrolorProfile().getFirstName(),
                profileManager.getSolrolorProfile().getAvatar(),
                questionsCount
        );
        startActivityForResult(intent, QUESTIONNAIRE_REQUEST_CODE);
    }

    @Subscribe
    public void onRequestAdditionalFacebookPermission(RequestAdditionalFacebookPermission request) {
        // A null or empty permission list starts no login. The login starts before the callback is
        // registered, which still works because the result arrives later through onActivityResult
        // and callbackManager.
        if (request != null && request.permission != null && request.permission.size() > 0) {
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().logInWithReadPermissions(this, request.permission);
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // A success can still include declined permissions; if any were just denied, a
                    // long toast tells the user, while cancel and error do nothing.
                    if (loginResult != null && loginResult.getRecentlyDeniedPermissions() != null && loginResult.getRecentlyDeniedPermissions().size() > 0) {
                        ToastMaker.makeToast(getActivity(), getString(R.string.fb_permission_error), true, ToastMaker.DURATION.LONG);
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException e) {
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The three checks are independent, so every result is also forwarded to the Facebook
        // callback manager once one exists.
        if (requestCode == REQUEST_CONTACT_US) {
            handleContactUsResult(resultCode);
        }

        // A successful result under either code is read as a questionnaire result.
        if (requestCode == PERMISSION_REQUEST_CODE || requestCode == QUESTIONNAIRE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                handleQuestionnaireActivityResult(data);
            }
        }

        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleContactUsResult(int resultCode) {
        // The cast assumes the host is an AppCompatActivity; the snackbar built from it shows the
        // contact-us outcome.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (!ActivityUtils.isNotFinishing(activity)) {
            return;
        }
        new ContactUsResultHandler(new SolrolorSnackbar(activity), profileManager).handleRequestChangeNameAgeBirthday(resultCode);
    }

    /**
     * Only a completed self-questionnaire changes anything: 200 ms later the questions section is
     * hidden and the manager is told no answers are pending, so later layout updates keep it
     * hidden.
     */
    private void handleQuestionnaireActivityResult(@Nullable Intent data) {
        if (data == null) {
            return;
        }

        QuestionnaireActivity.ResultHandler resultHandler = new QuestionnaireActivity.ResultHandler(data);
        if (resultHandler.selfQuestionnaireCompleted()) {
            if (answerLayout != null) {
                answerLayout.postDelayed(() -> {
                    answerLayout.setVisibility(View.GONE);
                    questionsAndGuessesManager.setUserHaveUnAnsweredQuestions(false);
                }, 200);
            }
        }
    }

    /**
     * Cancelling drops the pending fetch if it has not run yet; purge removes the cancelled task
     * from the timer's queue.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * A fresh Timer is created on each call; the task runs on the timer's own thread, not the main
     * thread, and asks for work and school data for the current user id.
     */
    private void startTimer() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("key_get_work_education", true);
                workAndEducationManager.getWorkAndSchool(profileManager.getSolrolorProfile().getUserId(), bundle);
            }
        };
        // Schedule the timer after 2 sec
        timer.schedule(task, 2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    /**
     * Refreshes the questions section when another screen reports that the self-questionnaire was
     * completed.
     */
    @Subscribe
    public void onSelfQuestionnaireCompleted(SelfQuestionnaireCompleted event) {
        updateMyOwnAnswersLayout();
    }


    /**
     * When remote settings allow it, a dialog offers to switch to the opposite gender, e.g. a
     * female user is offered MALE; otherwise the contact-us sheet is shown with
     * REQUEST_CHANGE_GENDER.
     */
    private void actionChangeGender() {
        if (canChangeGenderValidator.canChangeGender()) {
            boolean isUserFemale = profileManager.isUserFemale();
            Context context = getContext();
            if (context != null) {
                new ChangeGenderDialog().show(context, isUserFemale, () -> {
                    metricsReporter.reportGenderChangePopupChangeEvent();
                    changeGender(isUserFemale ? SolrolorProfile.Gender.MALE : SolrolorProfile.Gender.FEMALE);
                    return Unit.INSTANCE;
                }, () -> {
                    metricsReporter.reportGenderChangePopupDonotChangeEvent();
                    return Unit.INSTANCE;
                });
            }
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                SimpleBottomSheetDialog.show(
                        this,
                        fragmentManager,
                        R.string.change_info_title,
                        R.string.contact_us,
                        R.string.cancel,
                        REQUEST_CHANGE_GENDER
                );
            }
        }
    }

    /**
     * Builds the use case with its update chain for each change. On completion it first starts the
     * profile reload and then the preference upload, both as separate subscriptions; errors are
     * only printed.
     */
    private void changeGender(SolrolorProfile.Gender gender) {
        ChangeGenderUseCase changeGenderUseCase = new ChangeGenderUseCase(
                profileManager,
                preferencesManager,
                new UpdateRequiredInfoUseCase(
                        profileManager,
                        thriftConnector,
                        storeManager,
                        bus,
                        new RequiredProfileInfoMapper(profileManager)
                ),
                remoteSettingsManager,
                schedulerProvider.main(),
                schedulerProvider.io()
        );
        disposables.add(
                changeGenderUseCase.execute(gender)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnComplete(this::reloadProfile)
                        .doOnComplete(this::resetGenderPreferences)
                        .subscribe(() -> { }, Throwable::printStackTrace)
        );
    }

    private void reloadProfile() {
        disposables.add(
                profileManager.downloadUserDataRx()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnComplete(() -> {
                            // The gender or birthday change and its follow-up steps must finish
                            // even after the user leaves, so only the view update is skipped.
                            if (getView() != null) {
                                fillUI();
                            }
                        })
                        .subscribe(() -> { }, Throwable::printStackTrace)
        );
    }

    /**
     * Sets the preference gender to the user's own gender as profileManager reports it when the
     * change completes, then uploads the changed preferences.
     */
    private void resetGenderPreferences() {
        Preferences preferences = preferencesManager.getPreferences();
        Preferences.Gender gender = profileManager.isUserFemale() ? Preferences.Gender.FEMALE : Preferences.Gender.MALE;
        preferences.setGender(gender);
        disposables.add(
                preferencesManager.uploadPreferencesRx(preferences)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> { }, Throwable::printStackTrace)
        );
    }

    /**
     * The birthday dialog opens at the stored birthday in milliseconds, and the picked time is
     * passed on unchanged to changeBirthday; if changing is not allowed, the contact-us sheet is
     * shown with REQUEST_CHANGE_AGE.
     */
    private void actionChangeAge() {
        if (canChangeBirthdayValidator.canChangeBirthday()) {
            if (getContext() != null) {
                SolrolorProfile solrolorProfile = profileManager.getSolrolorProfile();
                Context context = getContext();
                long millis = solrolorProfile.getBirthday();
                ChangeBirthdayDialog dialog = new ChangeBirthdayDialog();

                dialog.show(
                        context,
                        millis,
                        chosenTime -> {
                            metricsReporter.reportAgeChangePopupChangeEvent();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(chosenTime);
                            changeBirthday(chosenTime);
                            return Unit.INSTANCE;
                        },
                        () -> {
                            metricsReporter.reportAgeChangePopupDonotChangeEvent();
                            return Unit.INSTANCE;
                        }
                );
            }
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                SimpleBottomSheetDialog.show(
                        this,
                        fragmentManager,
                        R.string.change_info_title,
                        R.string.contact_us,
                        R.string.cancel,
                        REQUEST_CHANGE_AGE
                );
            }
        }
    }

    /**
     * Same flow as changeGender, except that on completion it only reloads the profile and leaves
     * preferences as they are.
     */
    private void changeBirthday(long birthday) {
        ChangeAgeUseCase changeAgeUseCase = new ChangeAgeUseCase(
                profileManager,
                new UpdateRequiredInfoUseCase(
                        profileManager,
                        thriftConnector,
                        storeManager,
                        bus,
                        new RequiredProfileInfoMapper(profileManager)
                ),
                remoteSettingsManager,
                schedulerProvider.main(),
                schedulerProvider.io()
        );
        disposables.add(
                changeAgeUseCase.execute(birthday)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnComplete(this::reloadProfile)
                        .subscribe(() -> { }, Throwable::printStackTrace)
        );
    }
}
