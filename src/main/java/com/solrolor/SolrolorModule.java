/*
 * Dagger module that builds the app's singleton services from the Application passed to its
 * constructor. Most providers only call a constructor. Dagger fills their parameters from other
 * providers, so RestConnector needs RestApi, and RestApi in turn needs BuildConfigHelper and the
 * Interceptor built here. Two Retrofit clients are set up. The RestApi client adds attribution
 * headers and the stored login token to each request. The IGApi client has 30-second timeouts and
 * an RxJava 2 call adapter. Every provider is @Singleton, so within one component each method runs
 * at most once and its result is reused.
 */
package com.solrolor;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.solrolor.account.AccountManager;
import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.payments.PaymentAllPayService;
import com.solrolor.api.thrift.payments.PaymentCodaPayService;
import com.solrolor.api.thrift.payments.PaymentWallService;
import com.solrolor.audio.AudioPlayer;
import com.solrolor.audio.AudioRecorder;
import com.solrolor.billing.BillingRepository;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.common.BuildConfigHelperFactory;
import com.solrolor.common.api.RestApi;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.DynamicAnimationsManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RecentSwipeCountManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager;
import com.solrolor.ig.IGApi;
import com.solrolor.ig.IGAuthenticator;
import com.solrolor.ig.IGConstants;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.ig.mapper.InstagramModelFirebaseMapper;
import com.solrolor.ig.mapper.InstagramModelJsonMapper;
import com.solrolor.localexperiment.LocalExperimentManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.AppDatabase;
import com.solrolor.sdk.v2.AchievementService;
import com.solrolor.sdk.v2.BillingService;
import com.solrolor.sdk.v2.BinaryObjectService;
import com.solrolor.sdk.v2.BoostService;
import com.solrolor.sdk.v2.CardService;
import com.solrolor.sdk.v2.DailyPickService;
import com.solrolor.sdk.v2.FlirtService;
import com.solrolor.sdk.v2.GiftService;
import com.solrolor.sdk.v2.GroupChatService;
import com.solrolor.sdk.v2.NPSMeasurementService;
import com.solrolor.sdk.v2.OfflineSubscriptionService;
import com.solrolor.sdk.v2.QuestionService;
import com.solrolor.sdk.v2.RegionRatingService;
import com.solrolor.sdk.v2.RegistrationService;
import com.solrolor.sdk.v2.RewardService;
import com.solrolor.sdk.v2.SearchService;
import com.solrolor.sdk.v2.SettingsService;
import com.solrolor.sdk.v2.StatisticService;
import com.solrolor.sdk.v2.UserLabelsService;
import com.solrolor.sdk.v2.UserService;
import com.solrolor.sdk.v2.VideoChatService;
import com.solrolor.sdk.v2.payments.PaymentDonnaService;
import com.solrolor.sdk.v2.payments.PaymentGoogleService;
import com.solrolor.sdk.v2.payments.PaymentInternalService;
import com.solrolor.sdk.v2.payments.PaymentService;
import com.solrolor.utils.ApiUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("unused")
@Module
public class SolrolorModule {
    /**
     * This Application is the one every provider draws on. BusProvider, NotificationGroupManager
     * and the interceptor use it directly instead of taking an injected Context.
     */
    private final Application application;

    /**
     * Needs a non-null Application: provideContext dereferences it, and the factory for
     * provideApplication rejects a null result.
     */
    public SolrolorModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    /**
     * Returns the application context rather than the Application object, so every consumer of
     * Context gets the process-wide context.
     */
    @Provides
    @Singleton
    Context provideContext() {
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    BusProvider providesBusProvider() {
        return new BusProvider(application);
    }

    @Provides
    @Singleton
    NotificationGroupManager provideNotificationGroupManager() {
        return new NotificationGroupManager(application);
    }

    @Provides
    @Singleton
    GAManager provideGAManager() {
        return new GAManager();
    }

    /**
     * To add a service, add a parameter here and pass it in the same position of the
     * ThriftConnector constructor call below.
     */
    @Provides
    @Singleton
    ThriftConnector provideThriftConnector(final Context context, final BusProvider busProvider, BuildConfigHelper buildConfigHelper,
                                           UserService userService, SearchService searchService, BillingService billingService,
                                           GroupChatService groupChatService, GiftService giftService, SettingsService settingsService,
                                           FlirtService flirtService, RegistrationService registrationService, AchievementService achievementService,
                                           BinaryObjectService binaryObjectService, CardService cardService, RegionRatingService regionRatingService,
                                           QuestionService questionService, RewardService rewardService,
                                           PaymentGoogleService paymentGoogleService, PaymentInternalService paymentInternalService,
                                           PaymentService paymentService, StatisticService statisticService,
                                           DailyPickService dailyPickService, BoostService boostService,
                                           NPSMeasurementService npsMeasurementService, OfflineSubscriptionService offlineSubscriptionService,
                                           UserLabelsService userLabelsService, PaymentDonnaService paymentDonnaService,
                                           VideoChatService videoChatService, PaymentAllPayService paymentAllPayService,
                                           PaymentCodaPayService paymentCodaPayService, PaymentWallService paymentWallService) {
        return new ThriftConnector(context, busProvider, buildConfigHelper, userService, searchService,
                billingService, groupChatService, giftService, settingsService, flirtService, registrationService, achievementService,
                binaryObjectService, cardService, regionRatingService, questionService, rewardService, paymentGoogleService,
                paymentInternalService, paymentService, statisticService, dailyPickService, boostService, npsMeasurementService,
                offlineSubscriptionService, userLabelsService, paymentDonnaService, videoChatService, paymentAllPayService,
                paymentCodaPayService, paymentWallService);
    }

    @Provides
    @Singleton
    AppflyerReporter providesAppflyerReporter(ProfileManager profileManager, ConfigManager configManager) {
        return new AppflyerReporter(profileManager, configManager);
    }

    @Provides
    @Singleton
    LocationTrackingManager provideLocationTrackingManager(final GAManager gaManager, final BusProvider busProvider) {
        return new LocationTrackingManager(gaManager, busProvider);
    }

    /**
     * RestConnector is wired to the RestApi from providesRestApi, so every call it makes goes
     * through the token and attribution interceptor.
     */
    @Provides
    @Singleton
    RestConnector provideRestConnector(BusProvider busProvider, RestApi restApi) {
        return new RestConnector(busProvider, restApi);
    }

    /**
     * Builds the RestApi proxy from an OkHttp client carrying the one interceptor from
     * providesInterceptor, the base URL chosen by BuildConfigHelper and a default Gson converter.
     * Unlike provideIGApi, no call adapter factory is added, so RestApi methods are limited to
     * Retrofit's built-in return types.
     */
    @Provides
    @Singleton
    RestApi providesRestApi(BuildConfigHelper buildConfigHelper, Interceptor interceptor) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // It is registered as an application interceptor, so it runs once per call, ahead of
        // OkHttp's own retry and redirect handling.
        httpClient.interceptors().add(interceptor);

        OkHttpClient client = httpClient.build();

        // Retrofit.Builder.baseUrl throws IllegalArgumentException when the URL's path does not
        // end in a slash, so the value from getApiUrl must keep its trailing slash.
        return new Retrofit.Builder()
                .baseUrl(buildConfigHelper.getApiUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(RestApi.class);
    }

    @Provides
    @Singleton
    Interceptor providesInterceptor() {
        // One instance serves every RestApi request. The token is read from preferences again on
        // each request.
        return new Interceptor() {
            // Holds the last token read from preferences. intercept works from its own local copy,
            // so this field only records the most recent read and is shared by all requests.
            private String token;

        /**
         * Gets the User's login token for API requests
         *
         * @return The user's authentication token
         */
            private String getToken() {
                // The token is read fresh on every request, so a token stored or cleared in
                // preferences takes effect on the next call without rebuilding the client.
                token = SharedPreferenceUtils.getToken(application.getApplicationContext());
                return token;
            }

            /**
             * Adds attribution related headers if available
             *
             * @param builder Request builder to add the headers to
             */
            private void addCustomHeaders(Request.Builder builder) {
                // Attribution headers are added only when the module holds an Application;
                // otherwise the request goes on without them.
                if(application != null) {
                    // The request still proceeds if reading or parsing the attribution query
                    // throws, or if OkHttp rejects a header name or value. Headers added before
                    // the failure stay on the builder.
                    try {
                        String query = SharedPreferenceUtils.getAttributionQueryParameter(application.getApplicationContext());
                        if (query != null) {
                            // Each key in the map from ApiUtils.getQueryMap becomes a header of
                            // the same name carrying its value. addHeader appends, so a name
                            // already on the request gets a second value rather than being
                            // replaced.
                            Map<String, String> queryMap = ApiUtils.getQueryMap(query);
                            if (queryMap != null) {
                                Set<String> keys = queryMap.keySet();
                                for (String key : keys) {
                                    builder.addHeader(key, queryMap.get(key));
                                }
                            }
                        }
                    } catch (Exception ignored) {

                    }
                }
            }

            // Adds the attribution headers first and the token header last, then sends the rebuilt
            // request down the chain. With no stored token, the request goes out without a token
            // header instead of failing.
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                addCustomHeaders(builder);
                // The token is read once per request, so the check and the header use the same
                // value.
                String currentToken = getToken();
                if(currentToken != null) {
                    builder.addHeader("token", currentToken);
                }

                Request request = builder.build();
                return chain.proceed(request);
            }
        };
    }

    /**
     * The Application parameter comes from provideApplication, so it is the same object held in
     * the module field.
     */
    @Provides
    @Singleton
    MetricsReporter provideMetricsReporter(Application application, GAManager gaManager, ProfileManager profileManager,
                                           BusProvider busProvider, ConfigManager configManager, AppflyerReporter appflyerReporter) {
        return new MetricsReporter(
                application,
                gaManager,
                profileManager,
                busProvider,
                configManager,
                appflyerReporter);
    }

    /**
     * BuildConfigHelperFactory decides from the Application which BuildConfigHelper is returned,
     * and RestApi takes its base URL from it.
     */
    @Provides
    @Singleton
    BuildConfigHelper provideBulidConfigHelper() {
        return BuildConfigHelperFactory.getBuildConfigHelper(application);
    }

    @Provides
    @Singleton
    RecentSwipeCountManager providesRecentSwipeCountManager(ProfileManager profileManager, ThriftConnector connector, BusProvider busProvider, ConfigManager configManager) {
        return new RecentSwipeCountManager(profileManager, connector, busProvider, configManager);
    }

    @Provides
    @Singleton
    WorkAndEducationManager provideWorkAndEducationManager(final BusProvider busProvider) {
        return new WorkAndEducationManager(busProvider);
    }

    @Provides
    @Singleton
    IGSettings provideIGSettings(Context context, ConfigManager configManager, ProfileManager profileManager) {
        return new IGSettings(context, configManager, profileManager);
    }

    @Provides
    @Singleton
    IGAuthenticator provideIGAuthenticator(IGSettings igSettings) {
        return new IGAuthenticator(igSettings);
    }

    /**
     * Builds a separate client for IGApi with 30-second connect and read timeouts and without the
     * RestApi interceptor, so neither the login token nor the attribution headers are sent there.
     * The RxJava 2 call adapter lets IGApi methods return RxJava 2 types, and Gson comes from a
     * default GsonBuilder.
     */
    @Provides
    @Singleton
    IGApi provideIGApi() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();

        return new Retrofit.Builder()
                .baseUrl(IGConstants.URL.INSTANCE.getIG_BASE_URL())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(IGApi.class);
    }

    /**
     * The two mappers are created here and belong only to this IGManager. The settings and
     * authenticator passed in are the singletons built by the providers above.
     */
    @Provides
    @Singleton
    IGManager provideIGManager(ProfileManager profileManager, IGSettings igSettings, IGAuthenticator igAuthenticator, IGApi igApi) {
        return new IGManager(profileManager, igSettings, igAuthenticator, igApi, new InstagramModelFirebaseMapper(), new InstagramModelJsonMapper());
    }

    @Provides
    @Singleton
    DynamicAnimationsManager providesDynamicAnimationsManager() {
        return new DynamicAnimationsManager();
    }

    /**
     * Depends on MetricsReporter, so building this also builds MetricsReporter and, through it,
     * AppflyerReporter.
     */
    @Provides
    @Singleton
    LocalExperimentManager providesLocalExperimentManager(Context context, MetricsReporter metricsReporter) {
        return new LocalExperimentManager(context, metricsReporter);
    }

    /**
     * A new AudioRecorder and AudioPlayer are created here. Because this provider is a singleton
     * that happens once, and only the returned recorder holds them.
     */
    @Provides
    @Singleton
    VoiceTaglineAudioRecorder providesVoiceTaglineManager(Context context) {
        return new VoiceTaglineAudioRecorder(context, new AudioRecorder(context), new AudioPlayer(context));
    }

    @Provides
    @Singleton
    FirebaseStorageManager providesFirebaseStorageManager() {
        return new FirebaseStorageManager();
    }

    /**
     * Takes the singleton from providesFirebaseStorageManager, so it shares that instance with
     * every other consumer.
     */
    @Provides
    @Singleton
    FirebaseVoiceTaglineRepository providesFirebaseVoiceTaglineRepository(FirebaseStorageManager firebaseStorageManager) {
        return new FirebaseVoiceTaglineRepository(firebaseStorageManager);
    }

    @Provides
    @Singleton
    AccountManager providesAccountManager(Context context, ProfileManager profileManager, ThriftConnector connector) {
        return new AccountManager(context, profileManager, connector);
    }

    @Provides
    @Singleton
    SchedulerProvider providesSchedulerProvider() {
        return new SchedulerProvider();
    }

    @Provides
    @Singleton
    LocalVoiceTaglineRepository providesLocalVoiceTaglineRepository(Context context) {
        return new LocalVoiceTaglineRepository(context);
    }

    /**
     * Only the SKU details DAO is taken from AppDatabase and handed on; the repository never
     * receives the database itself.
     */
    @Provides
    @Singleton
    BillingRepository provideBillingRepository(Context context, AppDatabase appDatabase, BusProvider busProvider, MetricsReporter metricsReporter) {
        return new BillingRepository(context, appDatabase.getSkuDetailsDao(), busProvider, metricsReporter);
    }
}
