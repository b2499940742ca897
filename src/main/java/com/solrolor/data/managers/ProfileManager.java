/*
 * Keeps the signed-in user's profile state in one place: a stored Facebook-derived SocialProfile,
 * the app's SolrolorProfile, the server's FullUserProfile, the phone number with its token, and
 * the registration status. The constructor registers on the event bus, reloads the saved profiles
 * and asks the server for fresh profile data. getToken picks the social access token or the phone
 * token by login mode, and almost every server call here passes that token. Facebook login runs a
 * background Graph batch, may look up gender from profile labels, then registers or asks for
 * birthday and gender in a popup. Photo changes go either to the REST API or to the binary-object
 * Thrift API, and results go out as bus events and through BehaviorProcessors that replay the
 * latest value to new subscribers.
 */
package com.solrolor.data.managers;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solrolor.api.HttpsPhotoUploader;
import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.UIPhotoUploadEvent;
import com.solrolor.common.Application;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.common.R;
import com.solrolor.common.api.json.response.DeletePhotoResponse;
import com.solrolor.common.api.json.response.UpdateImageResponse;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.data.managers.model.SocialProfile;
import com.solrolor.data.managers.model.SysConfig;
import com.solrolor.popup.PopupBirthdayGenderInput;
import com.solrolor.profileinfolabel.ProfileLabels;
import com.solrolor.report.GAManager;
import com.solrolor.report.model.LoggerHelper;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.AdditionalProfileInfo;
import com.solrolor.sdk.v2.AuthenticationType;
import com.solrolor.sdk.v2.BinaryObjectProcessException;
import com.solrolor.sdk.v2.BinaryObjectType;
import com.solrolor.sdk.v2.BinaryObjectView;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.sdk.v2.LabelValue;
import com.solrolor.sdk.v2.Photo;
import com.solrolor.sdk.v2.RegistrationStatus;
import com.solrolor.sdk.v2.RequiredProfileInfo;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.Constants;
import com.solrolor.utils.DeviceUtils;
import com.solrolor.utils.GcmUtility;
import com.solrolor.utils.NumberUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;
import com.squareup.otto.Subscribe;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import timber.log.Timber;

public class ProfileManager {

    /**
     * Bundle key under which deletePhoto stores the deleted photo's URL in userData, so the delete
     * result event carries it back to whoever asked.
     */
    public static final String KEY_PHOTO_URL = "photoUrl";
    /**
     * Preference key whose boolean is loaded into isLoginViaPhone and written by saveLoginMode; a
     * stored true makes getToken use the phone token.
     */
    private static final String LOGIN_VIA_FB = "LOGIN_VIA_FB";
    private static final String LOGIN_VIA_GOOGLE = "LOGIN_VIA_GOOGLE";
    private static final String CURRENT_PHONE_NUMBER = "CURRENT_PHONE_NUMBER";
    private static final String GMAIL_AUTH_ADDRESS = "GMAIL_AUTH_ADDRESS";
    private static final String GMAIL_AUTH_NAME = "GMAIL_AUTH_NAME";

    /**
     * Type strings passed to restConnector.updateImage on the REST upload path; the binary-object
     * path uses BinaryObjectType instead.
     */
    public static final String ImageTypeAvatar = "avatar";
    public static final String ImageTypePhoto = "photo";

    /**
     * Message of the IllegalArgumentException thrown when the upload receipt's maxSize is smaller
     * than the file. The upload error handler keeps messages only from IllegalArgumentException,
     * so this string reaches the failed UIPhotoUploadEvent.
     */
    public static final String PHOTO_UPLOAD_ERROR_FILE_SIZE_EXCEEDED = "FILE_SIZE_EXCEEDED";

    /**
     * The app's own profile model. onProfileDownloaded updates it from server responses and saves
     * it to storage, and the constructor reloads that saved copy.
     */
    private SolrolorProfile solrolorProfile = null;
    /**
     * Null when nothing was stored, and after logout, clearSocialProfile or destroy; while not in
     * phone login, getToken returns its access token.
     */
    private SocialProfile socialProfile = null;
    private final SysConfig sysConfig;
    private final Context context;
    private final BusProvider busProvider;
    private final GAManager gaManager;
    private final ThriftConnector thriftConnector;
    private final RestConnector restConnector;
    private final ConfigManager configManager;
    private final FirebaseVoiceTaglineRepository firebaseVoiceTaglineRepository;

    /**
     * Set by destroy. While true, onProfileDownloaded posts a failed ProfileUpdated even for
     * successful responses, so late replies cannot refill the cleared profile. Only
     * downloadUserData with key_logging_in set to true resets it.
     */
    private boolean profileDestroyed = false;

    /**
     * Only pushFullProfile writes these two. The processor replays the latest profile to each new
     * subscriber of fullUserProfileRx, and fullUserProfile keeps the same value for synchronous
     * reads.
     */
    private BehaviorProcessor<FullUserProfile> fullUserProfileProcessor = BehaviorProcessor.create();
    private FullUserProfile fullUserProfile;

    /**
     * Each push hands over the solrolorProfile field object itself, so subscribers hold the same
     * instance that later updates change.
     */
    private BehaviorProcessor<SolrolorProfile> solrolorProfileRx = BehaviorProcessor.create();
    /**
     * Fed by successful register responses and by non-null XMPP status responses;
     * registrationStatusRx removes consecutive repeats.
     */
    private BehaviorProcessor<RegistrationStatus> registrationStatusProcessor = BehaviorProcessor.create();

    /**
     * Timer for repeated XMPP status checks; the retry count is reset on each start and
     * incremented on the timer's thread.
     */
    private Timer checkXmppUserStatusTimer;
    private int checkXmppUserStatusRetries;

    /**
     * currentPhoneNumber and phoneToken are in-memory caches of preference values, filled lazily
     * by their getters and cleared by destroy.
     */
    private boolean isLoginViaPhone;
    private RegistrationStatus registrationStatus;
    private String currentPhoneNumber;
    private String phoneToken;

    public ProfileManager(Context context, BusProvider busProvider, GAManager gaManager,
                          ThriftConnector thriftConnector, RestConnector restConnector,
                          ConfigManager configManager, BuildConfigHelper buildConfigHelper, FirebaseVoiceTaglineRepository firebaseVoiceTaglineRepository) {
        this.context = context;
        this.busProvider = busProvider;
        busProvider.register(this);
        this.gaManager = gaManager;
        this.thriftConnector = thriftConnector;
        this.restConnector = restConnector;
        this.configManager = configManager;
        this.firebaseVoiceTaglineRepository = firebaseVoiceTaglineRepository;

        // SysConfig is built once from the XMPP host in the build config and never replaced.
        sysConfig = new SysConfig(buildConfigHelper.getXmppHost());

        // The social profile is kept only when load reports success; otherwise it stays null and
        // getToken cannot use a social token.
        SocialProfile loadedSocialProfile = new SocialProfile();
        if (loadedSocialProfile.load(Application.getContext())) {
            socialProfile = loadedSocialProfile;
        }

        // solrolorProfile is assigned even when nothing was stored, so it is non-null after
        // construction.
        SolrolorProfile loadedProfile = new SolrolorProfile();
        loadedProfile.load(Application.getContext());
        solrolorProfile = loadedProfile;
        pushSolrolorProfile(solrolorProfile);

        // Must run before downloadUserData and hasUser, because getToken reads isLoginViaPhone to
        // pick the token.
        isLoginViaPhone = SharedPreferenceUtils.getBooleanValue(Application.getContext(), LOGIN_VIA_FB);

        downloadUserData();

        // Sets logger and crash-report identities only when there is a token and a first name, so
        // an anonymous launch leaves them unset.
        if (hasUser()) {
            LoggerHelper.setProfileId(solrolorProfile.getUserId());
            LoggerHelper.setProfilePhoneToken(getPhoneNumberToken());
            LoggerHelper.setUserEmail(solrolorProfile.getEmail());
            LoggerHelper.setPhoneNumber(getCurrentPhoneNumber());
            if (socialProfile != null) {
                LoggerHelper.setProfileFacebookToken(socialProfile.getSocialAccessToken());
            }

            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(solrolorProfile.getUserId()));
        }

        // Asks for the XMPP registration status when a token exists and no status has been
        // recorded yet; the UserXmppStatusResponse handler takes the reply.
        if (getToken() != null && registrationStatus == null) {
            thriftConnector.checkUserXmppStatus(getToken(), DeviceUtils.getHardwareId(context));
        }
    }

    /**
     * The guard is needed because RxJava 2 processors throw NullPointerException on a null onNext.
     */
    private void pushSolrolorProfile(SolrolorProfile solrolorProfile) {
        if (solrolorProfile == null) {
            return;
        }
        solrolorProfileRx.onNext(solrolorProfile);
    }

    /**
     * A user counts only with a token and a non-empty first name; for example, a stored profile
     * with first name "" but a valid token still returns false.
     */
    public boolean hasUser() {
        if (getToken() == null) {
            return false;
        }

        if (solrolorProfile == null) {
            return false;
        }

        return !TextUtils.isEmpty(solrolorProfile.getFirstName());
    }

    /**
     * Verified means the app profile holds a Facebook id, whether or not a social profile is
     * loaded.
     */
    public boolean isFBVerified() {
        return solrolorProfile != null && solrolorProfile.getFacebookId() != null;
    }

    @SuppressWarnings("unused")
    public void setSocialProfile(SocialProfile profile) {
        this.socialProfile = profile;
    }

    public SocialProfile getSocialProfile() {
        return socialProfile;
    }

    public SysConfig getSysConfig() {
        return sysConfig;
    }

    public SolrolorProfile getSolrolorProfile() {
        return solrolorProfile;
    }

    /**
     * Null until the first successful profile download reaches pushFullProfile.
     */
    public FullUserProfile getFullUserProfile() {
        return fullUserProfile;
    }

    /**
     * These getters return 0 or null only when solrolorProfile is null, which after construction
     * does not happen in this class.
     */
    public long getUserId() {
        return solrolorProfile != null ? solrolorProfile.getUserId() : 0;
    }

    public String getCountryCode() {
        return solrolorProfile != null ? solrolorProfile.getCountryCode() : null;
    }

    public long getJoinedTime() {
        return solrolorProfile != null ? solrolorProfile.getJoined() : 0;
    }

    public int getHeight() {
        return solrolorProfile != null ? solrolorProfile.getHeight() : 0;
    }

    /**
     * Resets to an empty SolrolorProfile rather than null, so later null checks still pass.
     * saveCurrentPhoneNumber(null) also drops the cached phone token and clears the stored number.
     */
    public void destroy() {
        // Blocks onProfileDownloaded from applying replies until downloadUserData is called with
        // key_logging_in. Stored profiles are not deleted here; logout does that first.
        profileDestroyed = true;
        socialProfile = null;
        solrolorProfile = new SolrolorProfile();
        phoneToken = null;
        currentPhoneNumber = null;
        saveCurrentPhoneNumber(null);
        registrationStatus = null;
    }

    /**
     * Needs a current Facebook AccessToken. shouldCreateNewUser is evaluated here on the calling
     * thread, before any background work, so it reflects the token state at call time.
     */
    public void loginViaFaceBook(final FragmentActivity fragmentActivity) {
        if (AccessToken.getCurrentAccessToken() != null) {
            getFacebookUserData(fragmentActivity, shouldCreateNewUser());
        } else {
            Timber.e("invalid session state, loginViaFaceBook called with closed session");
            busProvider.post(new LoginToFacebook(false, fragmentActivity.getString(R.string.login_fail)));
        }
    }

    /**
     * The Graph batch uses the blocking executeAndWait, so the whole fetch runs on an AsyncTask
     * worker thread, after a Play Services check.
     */
    private void getFacebookUserData(final Activity context, final boolean isCreateNewUser) {
        executeInBackground(new BackgroundTask() {
            @Override
            public void execute() {
                GcmUtility.checkPlayServices(context);
                getFacebookUserDataTask(context, isCreateNewUser);
            }
        });
    }

    /**
     * Returns each entry of Constants.FB_PERMISSIONS absent from the granted set, in constant
     * order. For example, if the constants are email and user_photos and only email is granted,
     * the result is [user_photos]; it is empty when all are granted.
     */
    private List<String> getMissingPermissions(Set<String> grantedPermissions) {
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : Constants.FB_PERMISSIONS) {
            if (!grantedPermissions.contains(permission)) {
                missingPermissions.add(permission);
            }
        }
        return missingPermissions;
    }

    /**
     * Batches /me and /me/albums with a 50-second timeout and passes both responses, in that
     * order, to SocialProfile.updateProfile. Each failure path posts LoginToFacebook(false) and,
     * except when updateProfile returns false, also sends an analytics event.
     */
    private void getFacebookUserDataTask(final Context context, final boolean isCreateNewUser) {
        GraphRequestBatch requestBatch = new GraphRequestBatch();

        Bundle params = new Bundle();
        params.putString("fields", "id, first_name, last_name, name, gender, birthday, email");
        requestBatch.add(new GraphRequest(AccessToken.getCurrentAccessToken(), "/me", params, HttpMethod.GET));

        Bundle albumsParams = new Bundle();
        albumsParams.putString("fields", "name, type");
        requestBatch.add(new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/albums", albumsParams, HttpMethod.GET));
        requestBatch.setTimeout(50000);

        List<GraphResponse> graphResponses = requestBatch.executeAndWait();
        if (graphResponses != null) {
            SocialProfile profile = new SocialProfile();

            try {
                // On success the new profile replaces socialProfile before loginViaServer runs, so
                // getToken and the gender checks below read the fresh Facebook data.
                if (profile.updateProfile(graphResponses, gaManager)) {
                    socialProfile = profile;
                    socialProfile.refreshAccessToken(context);

                    boolean hasGender = socialProfile.getGender() != null && !socialProfile.getGender().isEmpty();

                    if (!hasGender) {
                        // Gender is taken from the GENDER_SET label only when that label exists.
                        // doFinally runs loginViaServer whether the label request succeeds or
                        // fails, so login goes on either way; label errors are only logged.
                        thriftConnector.getProfileLabels(getToken(), true)
                                .flatMapCompletable(fullProfileResponse -> {
                                    final Map<String, LabelValue> userLabels = fullProfileResponse.userLabels;
                                    if (userLabels != null
                                            && !userLabels.isEmpty()
                                            && userLabels.containsKey(ProfileLabels.Key.GENDER_SET.key())
                                            && (userLabels.get(ProfileLabels.Key.GENDER_SET.key()) != null)) {
                                        final String genderSet = userLabels.get(ProfileLabels.Key.GENDER_SET.key()).text;
                                        socialProfile.setGender(genderSet);
                                    }

                                    return Completable.complete();
                                })
                                .doFinally(() -> {
                                    try {
                                        loginViaServer(context, isCreateNewUser);
                                    } catch (Exception e) {
                                        gaManager.sendEvent("Facebook login", "loginViaServer", e.toString() + " : " + Log.getStackTraceString(e), null);
                                        busProvider.post(new LoginToFacebook(false, context.getString(R.string.login_fail)));
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(() -> {
                                }, e -> Timber.e(e, "failed to load profile labels"));
                    } else {
                        // Gender is already known, so the label lookup is skipped; any exception
                        // from loginViaServer becomes a failed LoginToFacebook event.
                        try {
                            loginViaServer(context, isCreateNewUser);
                        } catch (Exception e) {
                            gaManager.sendEvent("Facebook login", "loginViaServer", e.toString() + " : " + Log.getStackTraceString(e), null);
                            busProvider.post(new LoginToFacebook(false, context.getString(R.string.login_fail)));
                        }
                    }
                } else {
                    busProvider.post(new LoginToFacebook(false, context.getString(R.string.login_fail)));
                }
            } catch (Exception e) {
                Timber.e(e, "failed to retrieve facebook profile: %s", e.toString());
                gaManager.sendEvent("Facebook login", "Social profile update", e.toString() + " : " + Log.getStackTraceString(e), null);
                busProvider.post(new LoginToFacebook(false, context.getString(R.string.login_fail)));
            }
        } else {
            gaManager.sendEvent("Facebook login", "Empty response", "executeAndWait returned empty response", null);
            busProvider.post(new LoginToFacebook(false, context.getString(R.string.login_fail)));
        }
    }

    /**
     * Goes on only when birthday and gender are both known. A birthday missing or not in
     * MM/dd/yyyy form leaves birthDate null. Gender counts when the full profile has a GENDER_SET
     * label or the social gender equals "male" or "female", ignoring case. For example, birthday
     * "1990-05-01" fails to parse and opens the popup, while "05/01/1990" with gender "Male" goes
     * straight on.
     */
    public void loginViaServer(final Context context, final boolean isCreateNewUser) {
        DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        Date birthDate = null;
        try {
            birthDate = df.parse(socialProfile.getBirthday());
        } catch (Exception e) {
            // don't need to handle
        }

        final String profileGender = socialProfile.getGender();

        boolean genderIsSet = (fullUserProfile != null
                && fullUserProfile.labels != null
                && fullUserProfile.labels.containsKey(ProfileLabels.Key.GENDER_SET.key()))
                || (profileGender != null && !profileGender.isEmpty()
                && (profileGender.equalsIgnoreCase("male") || profileGender.equalsIgnoreCase("female")));

        boolean showInput = (birthDate == null || !genderIsSet);

        // registerUser is sent only for a new user, and the success event is posted right after
        // the call rather than after a registration reply.
        if (!showInput) {
            if (isCreateNewUser) {
                RequiredProfileInfo info = createRequiredProfileInfo();
                thriftConnector.registerUser(socialProfile.getSocialAccessToken(), DeviceUtils.getHardwareId(context), info);
            }
            if (!TextUtils.isEmpty(socialProfile.getEmail())) {
                LoggerHelper.setUserEmail(socialProfile.getEmail());
            }
            busProvider.post(new LoginToFacebook(true, null));
        } else {

            // The popup has to be shown on the main thread, hence the Handler. A context that is
            // not a FragmentActivity throws inside the posted runnable, on the main thread.
            final Date finalBirthDate = birthDate;
            Handler handler = new Handler(Application.getContext().getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!(context instanceof FragmentActivity)) {
                        throw new IllegalArgumentException("context must be instance of FragmentActivity");
                    }

                    final PopupBirthdayGenderInput popupBirthdayGenderInput = new PopupBirthdayGenderInput();
                    popupBirthdayGenderInput.setGender(profileGender);
                    popupBirthdayGenderInput.setSelectedDate(finalBirthDate);
                    // The listener writes the chosen values into socialProfile and runs
                    // loginViaServer again, which checks both values afresh and shows the popup
                    // again if either still fails.
                    popupBirthdayGenderInput.setOnBirthdayGenderSetListener(new PopupBirthdayGenderInput.OnBirthdayGenderSetListener() {
                        @Override
                        public void onBirthdayGenderSet(Date birthday, String gender) {
                            DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
                            socialProfile.setBirthday(df.format(birthday));
                            socialProfile.setGender(gender);
                            loginViaServer(context, isCreateNewUser);
                        }
                    });
                    // Not cancelable, so the dialog stays until values are given. It is skipped
                    // for a finishing activity, and errors from show are only recorded to
                    // Crashlytics.
                    popupBirthdayGenderInput.setCancelable(false);
                    if (ActivityUtils.isNotFinishing(context)) {
                        try {
                            popupBirthdayGenderInput.show(((FragmentActivity) context).getSupportFragmentManager(), "popup_birthday_gender_input");
                        } catch (Exception ex) {
                            FirebaseCrashlytics.getInstance().recordException(ex);
                        }
                    }
                }
            });
        }
    }

    /**
     * Side effect: social avatar and photo URLs are copied into solrolorProfile and pushed to
     * subscribers before the request object is built.
     */
    public RequiredProfileInfo createRequiredProfileInfo() {
        String email = socialProfile.getEmail();
        String gender = socialProfile.getGender();
        String birthday = socialProfile.getBirthday();
        String firstName = socialProfile.getFirstName();
        String lastName = socialProfile.getLastName();
        String avatarUrl = socialProfile.getAvatar();
        String[] photoUrls = socialProfile.getPhotos();

        if (avatarUrl != null || photoUrls != null) {
            if (solrolorProfile == null) {
                solrolorProfile = new SolrolorProfile();
            }
            solrolorProfile.updatePictures(avatarUrl, photoUrls);
            pushSolrolorProfile(solrolorProfile);
        }

        RequiredProfileInfo info = new RequiredProfileInfo();
        info.email = email;

        // isFBUserMale returns true when the social gender is null (the exception is caught) or
        // when there is no token. So null maps to MALE, "female" to FEMALE, and any other value to
        // FEMALE.
        if (isFBUserMale()) {
            info.gender = Gender.MALE;
        } else {
            info.gender = Gender.FEMALE;
        }

        info.firstName = firstName;
        info.lastName = lastName;

        // On ParseException the trace is printed and info.birthday is left unassigned.
        DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        try {
            info.birthday = df.parse(socialProfile.getBirthday()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * solrolorProfile is never set back to null in this class, so after construction this comes down
     * to whether a token exists.
     */
    private boolean shouldCreateNewUser() {
        if (getToken() == null) {
            return true;
        }
        return solrolorProfile == null;
    }

    /**
     * Deletes both stored profiles before clearing memory. Through destroy, the saved phone number
     * is cleared too, but saved phone tokens stay until clearAllPhoneTokens.
     */
    public void logout(Context context) {
        SocialProfile.delete(context);
        SolrolorProfile.delete(context);
        destroy();
    }

    /**
     * After this, getToken returns null unless phone login is active with a saved token.
     */
    public void clearSocialProfile(Context context) {
        SocialProfile.delete(context);
        socialProfile = null;
    }

    public void downloadUserData() {
        downloadUserData(null);
    }

    /**
     * Does nothing without a token, and the bundle is passed through to myProfile. A true
     * key_logging_in flag clears profileDestroyed first, so the reply to this request is applied
     * again.
     */
    public void downloadUserData(Bundle bundle) {
        if (getToken() == null) {
            return;
        }

        // this will be triggered after login.
        if (bundle != null && bundle.containsKey("key_logging_in") && bundle.getBoolean("key_logging_in")) {
            // reset this flag.
            this.profileDestroyed = false;
        }

        // A user id of 0 is sent when no app profile exists.
        if (solrolorProfile == null) {
            // don't have user id
            thriftConnector.myProfile(getToken(), 0, bundle);

        } else {
            thriftConnector.myProfile(getToken(), solrolorProfile.getUserId(), bundle);
        }
    }

    public Completable downloadUserDataRx() {
        return downloadUserDataRx(null);
    }

    /**
     * Fails at once without a token. The reply is processed by calling onProfileDownloaded
     * directly, the same work the bus path does, and then reduced to completion. key_logging_in is
     * not checked here, so profileDestroyed keeps its value.
     */
    public Completable downloadUserDataRx(Bundle bundle) {
        if (getToken() == null) {
            return Completable.error(new IllegalArgumentException("Token is null"));
        }

        final long id = solrolorProfile == null ? 0 : solrolorProfile.getUserId();

        return thriftConnector.myProfileRx(getToken(), id, bundle)
                .doOnSuccess(this::onProfileDownloaded)
                .flatMapCompletable(
                        myFullUserProfileResponse -> Completable.complete()
                );
    }

    /**
     * Null is ignored because a processor cannot emit null, and the last pushed profile stays
     * current.
     */
    public void pushFullProfile(FullUserProfile profile) {
        if (profile == null) {
            return;
        }
        fullUserProfile = profile;
        fullUserProfileProcessor.onNext(profile);
    }

    /**
     * New subscribers get the latest full profile at once, then each later push.
     */
    public Observable<FullUserProfile> fullUserProfileRx() {
        return fullUserProfileProcessor.toObservable();
    }

    public Observable<SolrolorProfile> solrolorProfileRx() {
        return solrolorProfileRx.toObservable();
    }

    /**
     * Returns silently when the position is outside the local photo array; for example, with 3
     * photos, positions -1 and 3 are ignored and no event is posted. userData is created when
     * missing so the URL can travel with the result.
     */
    public void deletePhoto(int photoPosition, String type, Bundle userData) {

        if (getSolrolorProfile().getPhotos() == null) {
            return;
        }
        if (photoPosition < 0 || photoPosition >= getSolrolorProfile().getPhotos().length) {
            return;
        }

        if (userData == null) {
            userData = new Bundle();
        }

        String photoUrl = getSolrolorProfile().getPhotos()[photoPosition].url;
        String photoId = getSolrolorProfile().getPhotos()[photoPosition].id;

        userData.putString(KEY_PHOTO_URL, photoUrl);

        if (shouldUseNewImageApi()) {
            deletePhotoUsingNewApi(photoId, userData, photoUrl);
        } else {
            final String userId = Long.toString(getSolrolorProfile().getUserId());
            restConnector.deletePhoto(userId, photoId, type, userData);
        }
    }

    /**
     * Success posts a successful UIPhotoUploadEvent carrying userData, then a "delete"
     * PhotoChangedEvent with the URL. Failure prefers the server's errorMessage from
     * BinaryObjectProcessException over the exception message.
     */
    private void deletePhotoUsingNewApi(String photoId, final Bundle userData, String photoUrl) {
        thriftConnector.deleteBinaryObject(getToken(), (int) getUserId(), photoId, BinaryObjectType.USER_PHOTO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            UIPhotoUploadEvent event = new UIPhotoUploadEvent(true);
                            event.setUserData(userData);
                            busProvider.post(event);
                            busProvider.post(new PhotoChangedEvent("delete", photoUrl));
                        }, e -> {
                            String errorMessage = e.getMessage();
                            if (e instanceof BinaryObjectProcessException) {
                                BinaryObjectProcessException exc = (BinaryObjectProcessException) e;
                                errorMessage = exc.errorMessage;
                            }

                            Timber.e(e, "error message: %s", errorMessage);
                            UIPhotoUploadEvent event = new UIPhotoUploadEvent(false, errorMessage);
                            event.setUserData(userData);

                            busProvider.post(event);
                        }
                );
    }

    /**
     * On the REST path the result comes back as an UpdateImageResponse, which onImageUpdated turns
     * into a UIPhotoUploadEvent.
     */
    public void uploadAvatar(File file) {
        Timber.e("gei, uploadPhoto 1");
        if (shouldUseNewImageApi()) {
            Timber.e("gei, uploadPhoto 2");
            uploadPhotoUsingNewApi(file, true);
        } else {
            Timber.e("gei, uploadPhoto 3");
            restConnector.updateImage(Long.toString(solrolorProfile.getUserId()), ImageTypeAvatar, file);
        }
    }

    public void uploadPhoto(File file) {

        if (shouldUseNewImageApi()) {
            uploadPhotoUsingNewApi(file, false);
        } else {
            restConnector.updateImage(Long.toString(solrolorProfile.getUserId()), ImageTypePhoto, file);
        }
    }

    /**
     * fullUserProfile is non-null here, because callers reach this only when shouldUseNewImageApi
     * returned true. photoCount is taken before the upload so polling can spot the added photo.
     * Steps: get an upload receipt, check size, send the file to the presigned URL, then poll. For
     * example, maxSize 2000000 and a 2500000-byte file throws the FILE_SIZE_EXCEEDED error.
     */
    private void uploadPhotoUsingNewApi(File file, boolean isAvatar) {
        List<Photo> fullProfilePhotos = fullUserProfile.getPhotos();
        final int photoCount = fullProfilePhotos != null ? fullProfilePhotos.size() : 0;

        BinaryObjectType binaryObjectType = isAvatar ? BinaryObjectType.USER_AVATAR : BinaryObjectType.USER_PHOTO;

        thriftConnector.upload(getToken(), (int) getUserId(), binaryObjectType, "image.jpg", null)
                .map(uploadResponse -> uploadResponse.binaryUploadReceipt)
                .map(binaryUploadReceipt -> {
                    Timber.d("photo upload maxSize %d actualSize %d", binaryUploadReceipt.maxSize, file.length());
                    if (binaryUploadReceipt.maxSize != null && binaryUploadReceipt.maxSize < file.length()) {
                        throw new IllegalArgumentException(PHOTO_UPLOAD_ERROR_FILE_SIZE_EXCEEDED);
                    }

                    HttpsPhotoUploader uploader = new HttpsPhotoUploader(file, binaryUploadReceipt.presignedUrl, busProvider);
                    Response response = uploader.uploadUsingOkhttp3();
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response -> {
                    pollUserProfileAfterPhotoUpload(isAvatar, photoCount);
                }, e -> {
                    Timber.e("gei, uploadPhoto error1: %s", e.getClass().getCanonicalName());
                    Timber.e(e, "gei, uploadPhoto error2: %s", e);
                    Timber.e(e);
                    String errorMessage = "";
                    if (e instanceof IllegalArgumentException) {
                        errorMessage = e.getMessage();
                    }

                    busProvider.post(new UIPhotoUploadEvent(false, errorMessage));
                });
    }

    /**
     * Fetches the profile up to eight times: once, then up to seven repeats, each two seconds
     * after the previous one completes. takeUntil stops at the first match and filter lets only
     * matches through. A match is a non-null avatar when uploading an avatar, or more photos than
     * photoCount; for example, photoCount 2 and a reply with 3 photos stops polling.
     */
    private void pollUserProfileAfterPhotoUpload(boolean isAvatar, int photoCount) {
        thriftConnector.profileRx(getToken(), getUserId(), null)
                .repeatWhen(completed -> completed.zipWith(Flowable.range(1, 7), (o, integer) -> integer).delay(2, TimeUnit.SECONDS))
                .takeUntil(profileResponse -> {
                    boolean isSuccess = false;
                    if (profileResponse.isSuccessful()) {
                        FullUserProfile profile = profileResponse.fullUserProfile;
                        isSuccess = (isAvatar && profile.getAvatar() != null) || (profile.getPhotos().size() > photoCount);
                    }

                    return isSuccess;
                })
                .filter(profileResponse -> {
                    boolean isSuccess = false;
                    if (profileResponse.isSuccessful()) {
                        FullUserProfile profile = profileResponse.fullUserProfile;
                        isSuccess = (isAvatar && profile.getAvatar() != null) || (profile.getPhotos().size() > photoCount);
                    }

                    return isSuccess;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profileResponse -> {
                    // unused
                }, e -> {
                    busProvider.post(new UIPhotoUploadEvent(false, e.getMessage()));
                    e.printStackTrace();
                }, () -> {
                    busProvider.post(new UIPhotoUploadEvent(true));
                    busProvider.post(new PhotoChangedEvent("upload", null));
                });
    }

    /**
     * The photo id must parse as a long because the old API sends Long.parseLong of it; for
     * example, "123" passes and "abc" posts "Invalid Photo Id". The check applies on both API
     * paths.
     */
    public void setPhotoAtIndexAsAvatar(int index) {
        if (index < solrolorProfile.getPhotos().length) {
            String currentAvatarUrl = solrolorProfile.getAvatar();
            String photoUrl = solrolorProfile.getPhotos()[index].url;

            if (!NumberUtils.isLong(solrolorProfile.getPhotos()[index].id)) {
                gaManager.sendEvent("Misc Errors", "Invalid Photo Id", "Id: " + solrolorProfile.getPhotos()[index].id, null);
                busProvider.post(new ProfileUpdated(false, "Invalid Photo Id"));
                return;
            }

            if (shouldUseNewImageApi()) {
                swapAvatarUsingNewApi(solrolorProfile.getPhotos()[index].id, null, currentAvatarUrl, photoUrl);
            } else {
                thriftConnector.swapAvatar(getToken(), Long.parseLong(solrolorProfile.getPhotos()[index].id), currentAvatarUrl, photoUrl);
            }

        } else {
            busProvider.post(new ProfileUpdated(false, "Photo index out of bounds."));
        }
    }

    /**
     * Same as the overload above, except that userData is passed on so it comes back in the swap
     * result.
     */
    public void setPhotoAtIndexAsAvatar(int index, Bundle userData) {
        if (index < solrolorProfile.getPhotos().length) {
            String currentAvatarUrl = solrolorProfile.getAvatar();
            String photoUrl = solrolorProfile.getPhotos()[index].url;

            if (!NumberUtils.isLong(solrolorProfile.getPhotos()[index].id)) {
                gaManager.sendEvent("Misc Errors", "Invalid Photo Id", "Id: " + solrolorProfile.getPhotos()[index].id, null);
                busProvider.post(new ProfileUpdated(false, "Invalid Photo Id"));
                return;
            }

            if (shouldUseNewImageApi()) {
                swapAvatarUsingNewApi(solrolorProfile.getPhotos()[index].id, userData, currentAvatarUrl, photoUrl);
            } else {
                thriftConnector.swapAvatar(getToken(), Long.parseLong(solrolorProfile.getPhotos()[index].id), userData, currentAvatarUrl, photoUrl);
            }

        } else {
            busProvider.post(new ProfileUpdated(false, "Photo index out of bounds."));
        }
    }

    /**
     * Also requires a numeric avatar id. It swaps the current avatar object with the photo object,
     * and both outcomes are posted as SwapAvatarEvent, just as on the old path, so
     * onPhotoAtIndexSetAsAvatar handles them alike.
     */
    private void swapAvatarUsingNewApi(String photoId, Bundle userData, String currentAvatarUrl, String photoUrl) {
        if (!NumberUtils.isLong(solrolorProfile.getAvatarId())) {
            busProvider.post(new ProfileUpdated(false, "Invalid Avatar Id"));
            return;
        }

        thriftConnector.swapBinaryObject(getToken(), (int) getUserId(), solrolorProfile.getAvatarId(), BinaryObjectType.USER_AVATAR, photoId, BinaryObjectType.USER_PHOTO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            ThriftConnector.SwapAvatarEvent event = new ThriftConnector.SwapAvatarEvent(userData, currentAvatarUrl, photoUrl);
                            busProvider.post(event);
                        }, e -> {
                            String errorMessage = e.getMessage();
                            if (e instanceof BinaryObjectProcessException) {
                                BinaryObjectProcessException exc = (BinaryObjectProcessException) e;
                                errorMessage = exc.errorMessage;
                            }

                            Timber.e(e, "error message: %s", errorMessage);
                            ThriftConnector.SwapAvatarEvent event = new ThriftConnector.SwapAvatarEvent(e);
                            event.userData = userData;
                            busProvider.post(event);
                        }
                );
    }

    /**
     * No full profile gives the old API. Any binary objects give the new one, and photos without
     * binary objects give the old one. With neither, the config flag decides. For example, a
     * profile with 2 photos and no binary objects uses REST even if the flag is on.
     */
    private boolean shouldUseNewImageApi() {
        if (fullUserProfile == null) {
            return false;
        }

        List<BinaryObjectView> binaryObjects = fullUserProfile.binaryObjects;
        if (binaryObjects != null && !binaryObjects.isEmpty()) {
            return true;
        }

        List<Photo> photos = fullUserProfile.photos;
        if (photos != null && !photos.isEmpty()) {
            return false;
        }

        return configManager.getUseNewImageServices();
    }

    /**
     * The reply reaches onUpdatedAdditionalInfo, which downloads the profile again on success.
     */
    public void updateAdditionalInfo(AdditionalProfileInfo info) {
        thriftConnector.updateAdditionalInfo(getToken(), info);
    }

    /**
     * Runs both as a bus handler and from downloadUserDataRx. The label string built below is used
     * only for logging. pushFullProfile comes before FirebaseAnalyticsManager.initProfileInfo,
     * which is given this manager.
     */
    @Subscribe
    public void onProfileDownloaded(ThriftConnector.MyFullUserProfileResponse response) {

        Timber.e("gei, VoiceTagline profiile success: %s", response.isSuccessful());

        Timber.e("gei, emailTest success: %s", response.isSuccessful());

        if (response.isSuccessful() && !profileDestroyed) {
            Map<String, String> labels = response.fullUserProfile.labels;
            StringBuilder labelsS = new StringBuilder();

            if (labels == null) {
                labelsS.append("is null");

            } else if (labels.isEmpty()) {
                labelsS.append("is empty");
            } else {
                Set<Map.Entry<String, String>> entries = labels.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    labelsS.append(entry.getKey()).append(":").append(entry.getValue()).append(", ");
                }
            }

            Timber.e("gei, VoiceTagline profiile labels: %s", labelsS.toString());

            Timber.e("gei, emailTest: %s", response.fullUserProfile.email);

            pushFullProfile(response.fullUserProfile);

            // save supportedAuth status
            List<AuthenticationType> supportedAuth = response.fullUserProfile.supportedAuth;
            // Sets the phone-auth preference to true only; nothing here sets it back to false when
            // PHONE is absent.
            if (supportedAuth != null && supportedAuth.contains(AuthenticationType.PHONE)) {
                SharedPreferenceUtils.saveBooleanValue(Application.getContext(), SUPPORT_PHONE_AUTH, true);
            }

            FirebaseAnalyticsManager.initProfileInfo(this);

            long joinedEpoch = response.fullUserProfile.joinedTime;
            // The Date round trip returns the same number, so joinedTime is read as epoch
            // milliseconds. For example, joining 90 minutes ago gives 5400000 ms, under the
            // 7200000 ms span, so the registration event is logged once, guarded by the
            // isRegistrationReported preference.
            long joinedTime = new Date(joinedEpoch).getTime();
            long currentTime = System.currentTimeMillis();
            if (joinedTime > 0
                && currentTime - joinedTime < REGISTRATION_REPORTING_TIME_SPAN
                && !SharedPreferenceUtils.getBooleanValue(Application.getContext(), "isRegistrationReported")) {
                SharedPreferenceUtils.saveBooleanValue(Application.getContext(), "isRegistrationReported", true);
                // Log registration event to facebook
                AppEventsLogger logger = AppEventsLogger.newLogger(Application.getContext());
                logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
            }
            Timber.d("Joined time is %s", joinedEpoch);

            if (solrolorProfile == null) {
                solrolorProfile = new SolrolorProfile();
            }

            // The updated profile is pushed and saved before ProfileUpdated is posted, so
            // listeners see the stored state.
            solrolorProfile.updateProfile(response);
            pushSolrolorProfile(solrolorProfile);

            solrolorProfile.save(Application.getContext());

            busProvider.post(new ProfileUpdated(true, null, response.userData));

            if (hasUser()) {
                LoggerHelper.setProfileId(solrolorProfile.getUserId());
                LoggerHelper.setProfilePhoneToken(getPhoneNumberToken());
                LoggerHelper.setUserEmail(solrolorProfile.getEmail());
                LoggerHelper.setPhoneNumber(getCurrentPhoneNumber());
                if (socialProfile != null) {
                    LoggerHelper.setProfileFacebookToken(socialProfile.getSocialAccessToken());
                }
            }
        } else {
            // The message is empty when the response has no error, which includes a successful
            // reply ignored after destroy.
            busProvider.post(new ProfileUpdated(false, response.error != null ? response.error.getMessage() : "", response.userData));
        }

    }

    /**
     * Saves intValue of the CURRENT account balance as points; a missing account or balance leaves
     * the stored points as they were.
     */
    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse response) {
        if (response.isSuccessful() && response.info != null) {
            Account currentAccount = response.info.get(AccountType.CURRENT);
            if (currentAccount != null && currentAccount.balance != null) {
                int points = currentAccount.balance.intValue();
                SharedPreferenceUtils.savePoints(Application.getContext(), points);
            }
        }
    }

    @Subscribe
    public void onImageUpdated(UpdateImageResponse updateImageResponse) {
        busProvider.post(new UIPhotoUploadEvent(updateImageResponse.isSuccessful(), updateImageResponse.errorMessage));
    }

    /**
     * userData, including the photo URL put there by deletePhoto, goes back with the UI event.
     */
    @Subscribe
    public void onImageDeleted(DeletePhotoResponse deletePhotoResponse) {
        UIPhotoUploadEvent event = new UIPhotoUploadEvent(deletePhotoResponse.isSuccessful(), deletePhotoResponse.errorMessage);
        event.setUserData(deletePhotoResponse.getUserData());
        busProvider.post(event);
    }

    /**
     * Turns swap results from both avatar paths into UI events; an error message is attached only
     * when an error exists.
     */
    @Subscribe
    public void onPhotoAtIndexSetAsAvatar(ThriftConnector.SwapAvatarEvent swapAvatarEvent) {
        UIPhotoUploadEvent event;
        if (swapAvatarEvent.error == null) {
            event = new UIPhotoUploadEvent(swapAvatarEvent.isSuccessful());
        } else {
            event = new UIPhotoUploadEvent(swapAvatarEvent.isSuccessful(), swapAvatarEvent.error.getMessage());
        }

        event.setUserData(swapAvatarEvent.getUserData());
        busProvider.post(event);
    }

    /**
     * Applies the reply and pushes it to subscribers without saving to storage, unlike
     * onProfileDownloaded.
     */
    @Subscribe
    public void onUpdateRequiredInfoResponse(ThriftConnector.UpdateRequiredInfoResponse updateRequiredInfoResponse) {
        solrolorProfile.updateProfile(updateRequiredInfoResponse);
        pushSolrolorProfile(solrolorProfile);
    }

    /**
     * On success the profile is downloaded again so the new values arrive through
     * onProfileDownloaded.
     */
    @Subscribe
    public void onUpdatedAdditionalInfo(ThriftConnector.UpdateAdditionalInfoResponse response) {
        if (response.isSuccessful()) {
            thriftConnector.myProfile(getToken(), solrolorProfile.getUserId());
        } else {
            busProvider.post(new ProfileUpdated(false, response.error.getMessage()));
        }
    }

    @Subscribe
    public void onRegisterUserResponse(ThriftConnector.RegisterUserResponse response) {
        if (response.isSuccessful()) {
            registrationStatusProcessor.onNext(response.status);
        }
    }

    /**
     * A null status is stored, replacing any earlier one, but not emitted. COMPLETE and
     * CREATE_XMPP_ACCOUNT both count as done: the profile is downloaded and the polling timer is
     * cancelled.
     */
    @Subscribe
    public void onUserXmppStatusResponse(ThriftConnector.UserXmppStatusResponse response) {
        registrationStatus = response.status;

        if (registrationStatus != null) {
            registrationStatusProcessor.onNext(registrationStatus);
        }

        if (registrationStatus == RegistrationStatus.COMPLETE || registrationStatus == RegistrationStatus.CREATE_XMPP_ACCOUNT) {
            downloadUserData();
            Timber.d("registration complete");
            if (checkXmppUserStatusTimer != null) {
                checkXmppUserStatusTimer.cancel();
            }
        }
    }

    /**
     * Checks at once and then every 20 seconds; for example, at 0, 20 and so on up to 180 seconds
     * for 10 checks. After that the task still fires but returns at once, until a finished status
     * or a restart cancels the timer.
     */
    public void startUserXmppStatusCheckTimedTask(final Context context) {
        if (checkXmppUserStatusTimer != null) {
            checkXmppUserStatusTimer.cancel();
        }

        checkXmppUserStatusRetries = 0;
        checkXmppUserStatusTimer = new Timer();
        checkXmppUserStatusTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (checkXmppUserStatusRetries >= 10) {
                    return;
                }

                checkXmppUserStatusRetries++;
                Timber.d("checkXmppUserStatusRetries %s", checkXmppUserStatusRetries);
                thriftConnector.checkUserXmppStatus(getToken(), DeviceUtils.getHardwareId(context));
            }
        }, 0, 20000L);
    }

    /**
     * Runs the task on an AsyncTask, off the main thread; the task itself posts any results.
     */
    private <T extends BackgroundTask> void executeInBackground(final T bgTask) {
        (new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                bgTask.execute();
                return null;
            }
        }).execute();
    }

    /**
     * return true if current user is a male.
     */
    public boolean isUserMale() {
        // Reads the server-backed app profile, unlike isFBUserMale, which reads the Facebook data.
        return solrolorProfile.getGender() == SolrolorProfile.Gender.MALE;
    }

    public boolean isUserFemale() {
        return solrolorProfile.getGender() == SolrolorProfile.Gender.FEMALE;
    }

    /**
     * Defaults to true with no social profile, no token, or a null gender (the exception is
     * caught), while isFBUserFemale defaults to false, so both treat an unknown gender as male.
     */
    public boolean isFBUserMale() {
        boolean isMale = true;
        try {
            if (socialProfile != null && getToken() != null) {
                isMale = socialProfile.getGender().equalsIgnoreCase("male");
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return isMale;
    }

    public boolean isFBUserFemale() {
        boolean isFemale = false;
        try {
            if (socialProfile != null && getToken() != null) {
                isFemale = socialProfile.getGender().equalsIgnoreCase("female");
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return isFemale;
    }

    /**
     * Ignored without a current phone number; the token is stored keyed by that number.
     */
    public void savePhoneNumberToken(String phoneToken) {
        if (getCurrentPhoneNumber() != null) {
            this.phoneToken = phoneToken;
            SharedPreferenceUtils.savePhoneToken(Application.getContext(), getCurrentPhoneNumber(), phoneToken);
        }
    }

    /**
     * Changing the number drops the cached token, so the next getPhoneNumberToken reads the new
     * number's token. For example, "A" to "B" drops it, "A" to "A" keeps it, and a null current
     * number always drops it.
     */
    public void saveCurrentPhoneNumber(String phoneNumber) {
        if (currentPhoneNumber == null || !currentPhoneNumber.equals(phoneNumber)) {
            phoneToken = null;
        }
        this.currentPhoneNumber = phoneNumber;
        SharedPreferenceUtils.saveStringValue(Application.getContext(), CURRENT_PHONE_NUMBER, phoneNumber);
    }

    public void saveGmailAuth(String gmailAuth) {
        SharedPreferenceUtils.saveStringValue(Application.getContext(), GMAIL_AUTH_ADDRESS, gmailAuth);
    }

    public void saveGmailAuthName(String gmailName) {
        SharedPreferenceUtils.saveStringValue(Application.getContext(), GMAIL_AUTH_NAME, gmailName);
    }

    public String getGmailAuth() {
        return SharedPreferenceUtils.getStringValue(Application.getContext(), GMAIL_AUTH_ADDRESS);
    }

    public String getGmailAuthName() {
        return SharedPreferenceUtils.getStringValue(Application.getContext(), GMAIL_AUTH_NAME);
    }

    /**
     * Reads the preference only while the cache is null; a stored null is read again on every
     * call.
     */
    public String getCurrentPhoneNumber() {
        if (currentPhoneNumber != null) {
            return currentPhoneNumber;
        }
        String number = SharedPreferenceUtils.getStringValue(Application.getContext(), CURRENT_PHONE_NUMBER);
        if (number != null) {
            currentPhoneNumber = SharedPreferenceUtils.getStringValue(Application.getContext(), CURRENT_PHONE_NUMBER);
            return currentPhoneNumber;
        }
        return null;
    }

    /**
     * The token is loaded per current number and cached; a null result is looked up again next
     * time.
     */
    public String getPhoneNumberToken() {
        if (getCurrentPhoneNumber() != null) {
            if (phoneToken != null) {
                return phoneToken;
            } else {
                phoneToken = SharedPreferenceUtils.getPhoneToken(Application.getContext(), getCurrentPhoneNumber());
                return phoneToken;
            }
        }
        return null;
    }

    /**
     * True when the join time is positive and less than 86400000 ms ago; for example, joining 23
     * hours ago gives true and 25 hours gives false.
     */
    public boolean isJoinedWithinLast24Hours() {
        return solrolorProfile != null
                && solrolorProfile.getJoined() > 0
                && (System.currentTimeMillis() - (new Date(solrolorProfile.getJoined()).getTime())) < DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Takes effect at once, because getToken reads this field on every call.
     */
    public void saveLoginMode(boolean isLoginViaPhone) {
        this.isLoginViaPhone = isLoginViaPhone;
        SharedPreferenceUtils.saveBooleanValue(Application.getContext(), LOGIN_VIA_FB, isLoginViaPhone);
    }

    public RegistrationStatus getRegistrationStatus() {
        return registrationStatus;
    }

    /**
     * distinctUntilChanged keeps repeated statuses from polling, for example COMPLETE twice, to
     * one emission per subscriber.
     */
    public Observable<RegistrationStatus> registrationStatusRx() {
        return registrationStatusProcessor
                .toObservable()
                .distinctUntilChanged();
    }

    public void clearAllPhoneTokens() {
        SharedPreferenceUtils.clearAllPhoneTokens(Application.getContext());
    }

    /**
     * In phone login, a missing phone token gives null even when a social profile exists. Outside
     * phone login, the social token is used whenever a social profile is loaded.
     */
    public String getToken() {
        if (!isLoginViaPhone && socialProfile != null) {
            return socialProfile.getSocialAccessToken();
        }

        if (isLoginViaPhone && getPhoneNumberToken() != null) {
            return getPhoneNumberToken();
        }

        return null;
    }

    /**
     * Only the presence of the AUDIO_TAGLINE label key counts; its value is not checked.
     */
    public boolean hasVoiceTagline() {

        if (fullUserProfile != null
                && fullUserProfile.labels != null
                && fullUserProfile.labels.containsKey(ProfileLabels.Key.AUDIO_TAGLINE.key())) {
            return true;
        }
        return false;
    }

    /**
     * Work handed to executeInBackground to run on a worker thread.
     */
    private interface BackgroundTask {
        void execute();
    }

    public boolean isLoginViaPhone() {
        return isLoginViaPhone;
    }

    public List<AuthenticationType> supportedAuth() {
        return fullUserProfile.supportedAuth;
    }

    /**
     * Either the saved flag or the live supportedAuth list can make this true; without a full
     * profile only the flag counts.
     */
    public boolean isProfileSupportedPhoneAuth() {
        if (fullUserProfile != null) {
            return SharedPreferenceUtils.getBooleanValue(Application.getContext(), SUPPORT_PHONE_AUTH)
                    || (fullUserProfile.supportedAuth != null
                    && fullUserProfile.supportedAuth.contains(AuthenticationType.PHONE));
        } else {
            return SharedPreferenceUtils.getBooleanValue(Application.getContext(), SUPPORT_PHONE_AUTH);
        }
    }

    /**
     * True when the country is in the verification list but phone auth is not supported yet; for
     * example, a listed country with no PHONE entry and no saved flag gives true.
     */
    public boolean shouldOpenVerification() {

        if (shouldCheckPhoneAuth() && !isProfileSupportedPhoneAuth()) {
            return true;
        }

        return false;
    }

    /**
     * The country code is lowercased before the lookup, so "KR" is matched as "kr" in the
     * configured list.
     */
    public boolean shouldCheckPhoneAuth() {

        if (getCountryCode() != null) {
            String userCountryCode = getCountryCode().toLowerCase();
            return configManager.getPhoneVerificationCountryCodes().contains(userCountryCode);
        } else {
            return false;
        }
    }

    /**
     * Adds PHONE to the list in place and saves the flag; without a full profile it returns before
     * saving anything.
     */
    public void setProfileSupportedPhoneAuth() {
        if (fullUserProfile == null) {
            return;
        }
        fullUserProfile.supportedAuth.add(AuthenticationType.PHONE);
        SharedPreferenceUtils.saveBooleanValue(Application.getContext(), SUPPORT_PHONE_AUTH, true);
    }

    /**
     * Exact, case-sensitive match on "KR", unlike shouldCheckPhoneAuth, which lowercases.
     */
    public boolean isKoreanUser() {
        return "KR".equals(getCountryCode());
    }

    /**
     * Posted with type "delete" and the removed URL, or with type "upload" and a null URL.
     */
    public static class PhotoChangedEvent {
        public String type;
        public String url;

        public PhotoChangedEvent(String type, String url) {
            this.type = type;
            this.url = url;
        }
    }

    /**
     * errorMessage is null on success and a localized failure text otherwise.
     */
    public static class LoginToFacebook {
        public boolean success;
        public String errorMessage;

        public LoginToFacebook(boolean success, String errorMessage) {
            this.success = success;
            this.errorMessage = errorMessage;
        }
    }

    /**
     * An inner class, so each instance holds a reference to this manager; the two-argument
     * constructor leaves userData null.
     */
    public class ProfileUpdated {
        public boolean success;
        public String errorMessage;
        public Bundle userData;

        public ProfileUpdated(boolean success, String errorMessage) {
            this.success = success;
            this.errorMessage = errorMessage;
        }

        public ProfileUpdated(boolean success, String errorMessage, Bundle userData) {
            this.success = success;
            this.errorMessage = errorMessage;
            this.userData = userData;
        }
    }

    /**
     * Preference key that this class only ever sets to true, in onProfileDownloaded and
     * setProfileSupportedPhoneAuth.
     */
    private static final String SUPPORT_PHONE_AUTH = "SUPPORT_PHONE_AUTH";
    /**
     * Two hours, 7200000 ms: the window after joining in which the completed-registration event
     * may be reported.
     */
    public static final long REGISTRATION_REPORTING_TIME_SPAN = DateUtils.HOUR_IN_MILLIS * 2;

}
