/*
 * Dagger module that supplies Thrift client objects for the server's v2 endpoints, plus the
 * OkHttpClient they send requests through. Each service method passes its endpoint path, the
 * injected OkHttpClient and the BuildConfigHelper to provideProtocolFactory. It then hands the
 * resulting factory and the service interface to Firefly's Thrift.instance.create. The protocol
 * factory joins the API URL and the path only when a protocol is requested, so the URL is read
 * then rather than when the module method runs. The module keeps no fields and no method carries a
 * scope annotation, so each call repeats the whole construction.
 */
package com.solrolor.data;

import com.meituan.firefly.OkhttpTransport;
import com.meituan.firefly.Thrift;
import com.solrolor.api.thrift.payments.PaymentAllPayService;
import com.solrolor.api.thrift.payments.PaymentCodaPayService;
import com.solrolor.api.thrift.payments.PaymentWallService;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.common.http.InterceptorInitializer;
import com.solrolor.sdk.v2.AchievementService;
import com.solrolor.sdk.v2.BillingService;
import com.solrolor.sdk.v2.BinaryObjectService;
import com.solrolor.sdk.v2.BoostService;
import com.solrolor.sdk.v2.CardService;
import com.solrolor.sdk.v2.DailyPickService;
import com.solrolor.sdk.v2.FlirtService;
import com.solrolor.sdk.v2.GiftService;
import com.solrolor.sdk.v2.GroupChatService;
import com.solrolor.sdk.v2.MatchMakerService;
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

import dagger.Module;
import dagger.Provides;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;

@Module
public class ThriftModule {

    /**
     * The path is joined to the API URL with exactly one slash between them, whether or not
     * either side already has one. For example, an API URL "X/" plus "v2/users" gives "X/v2/users". Paths
     * from users through achievement start without a slash, while paths from blob onward start
     * with one.
     */
    @Provides
    public UserService providesUserService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        // Every provider below follows this shape, and only the interface class and the path
        // change; the path must carry the v2 prefix itself, because nothing in the join adds it.
        return Thrift.instance.create(UserService.class,
                provideProtocolFactory("v2/users", buildConfigHelper, okHttpClient));
    }

    @Provides
    public SearchService providesSearchService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(SearchService.class,
                provideProtocolFactory("v2/search", buildConfigHelper, okHttpClient));
    }

    @Provides
    public BillingService providesBillingService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(BillingService.class,
                provideProtocolFactory("v2/billing", buildConfigHelper, okHttpClient));
    }

    @Provides
    public GroupChatService providesGroupChatService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(GroupChatService.class,
                provideProtocolFactory("v2/groupchat", buildConfigHelper, okHttpClient));
    }

    @Provides
    public GiftService providesGiftService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(GiftService.class,
                provideProtocolFactory("v2/gift", buildConfigHelper, okHttpClient));
    }

    @Provides
    public SettingsService providesSettingsService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(SettingsService.class,
                provideProtocolFactory("v2/settings", buildConfigHelper, okHttpClient));
    }

    /**
     * The method name says Flits while the type is FlirtService; the generated
     * ThriftModule_ProvidesFlitsServiceFactory calls this exact name, so renaming the method
     * renames that factory too.
     */
    @Provides
    public FlirtService providesFlitsService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(FlirtService.class,
                provideProtocolFactory("v2/flirt", buildConfigHelper, okHttpClient));
    }

    @Provides
    public RegistrationService providesRegistrationService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(RegistrationService.class,
                provideProtocolFactory("v2/registration", buildConfigHelper, okHttpClient));
    }

    @Provides
    public AchievementService providesAchievementService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(AchievementService.class,
                provideProtocolFactory("v2/achievement", buildConfigHelper, okHttpClient));
    }

    @Provides
    public BinaryObjectService providesBinaryObjectService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(BinaryObjectService.class,
                provideProtocolFactory("/v2/blob", buildConfigHelper, okHttpClient));
    }

    @Provides
    public CardService providesCardService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(CardService.class,
                provideProtocolFactory("/v2/card", buildConfigHelper, okHttpClient));
    }

    /**
     * The plural in the method name does not match QuestionService, but the Dagger binding is
     * keyed on the return type, so the name only shapes the generated factory's class name.
     */
    @Provides
    public QuestionService providesQuestionsService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(QuestionService.class,
                provideProtocolFactory("/v2/question", buildConfigHelper, okHttpClient));
    }

    /**
     * Returns RewardService under the name providesClaimsService, which is why its factory is
     * called ThriftModule_ProvidesClaimsServiceFactory even though it serves the reward endpoint.
     */
    @Provides
    public RewardService providesClaimsService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(RewardService.class,
                provideProtocolFactory("/v2/reward", buildConfigHelper, okHttpClient));
    }

    @Provides
    public StatisticService providesStatisticService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(StatisticService.class,
                provideProtocolFactory("/v2/statistic", buildConfigHelper, okHttpClient));
    }
    
    @Provides
    public RegionRatingService providesRegionRatingService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(RegionRatingService.class,
                provideProtocolFactory("/v2/region-rating", buildConfigHelper, okHttpClient));
    }

    @Provides
    public PaymentGoogleService providesPaymentGoogleService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(PaymentGoogleService.class,
                provideProtocolFactory("/v2/payments-google", buildConfigHelper, okHttpClient));
    }

    @Provides
    public PaymentInternalService providesPaymentInternalService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(PaymentInternalService.class,
                provideProtocolFactory("/v2/payments-internal", buildConfigHelper, okHttpClient));
    }

    /**
     * PaymentService goes to plain /v2/payments, while the provider-specific payment services
     * beside it each use their own hyphenated path, so each interface is bound to exactly one URL.
     */
    @Provides
    public PaymentService providesPaymentService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(PaymentService.class,
                provideProtocolFactory("/v2/payments", buildConfigHelper, okHttpClient));
    }

    @Provides
    public MatchMakerService providesMatchMakerService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(MatchMakerService.class,
                provideProtocolFactory("/v2/matchmaker", buildConfigHelper, okHttpClient));
    }

    @Provides
    public DailyPickService providesDailyPickService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(DailyPickService.class,
                provideProtocolFactory("/v2/dailypick", buildConfigHelper, okHttpClient));
    }
    
    @Provides
    public BoostService providesBoostService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(BoostService.class,
                provideProtocolFactory("/v2/boost", buildConfigHelper, okHttpClient));
    }

    @Provides
    public NPSMeasurementService providesNPSMeasurementService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(NPSMeasurementService.class,
                provideProtocolFactory("/v2/nps-measurement", buildConfigHelper, okHttpClient));
    }

    /**
     * The path /v2/offline-matchmaking does not follow the interface name
     * OfflineSubscriptionService, and neither does /v2/labels below for UserLabelsService, so
     * trace server calls by path rather than by type name.
     */
    @Provides
    public OfflineSubscriptionService providesOfflineSubscriptionService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(OfflineSubscriptionService.class,
                provideProtocolFactory("/v2/offline-matchmaking", buildConfigHelper, okHttpClient));
    }

    @Provides
    public UserLabelsService providesUserLabelsService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(UserLabelsService.class,
                provideProtocolFactory("/v2/labels", buildConfigHelper, okHttpClient));
    }
    
    @Provides
    public PaymentDonnaService providesPaymentDonnaService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(PaymentDonnaService.class,
                provideProtocolFactory("/v2/payments-donna", buildConfigHelper, okHttpClient));
    }

    /**
     * This service and the next two are imported from com.solrolor.api.thrift.payments, not from
     * com.solrolor.sdk.v2.payments like the other payment interfaces, yet they use the same client
     * and the same URL join.
     */
    @Provides
    public PaymentAllPayService providesPaymentAllPayService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(PaymentAllPayService.class,
                provideProtocolFactory("/v2/payments-allpay", buildConfigHelper, okHttpClient));
    }

    @Provides
    public PaymentCodaPayService providesPaymentCodaPayService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(PaymentCodaPayService.class,
                provideProtocolFactory("/v2/payments-codapay", buildConfigHelper, okHttpClient));
    }

    @Provides
    public PaymentWallService providesPaymentWallService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(PaymentWallService.class,
                provideProtocolFactory("/v2/payments-paymentwall", buildConfigHelper, okHttpClient));
    }

    @Provides
    public VideoChatService providesVideoChatService(final OkHttpClient okHttpClient, final BuildConfigHelper buildConfigHelper) {
        return Thrift.instance.create(VideoChatService.class,
                provideProtocolFactory("/v2/videochat", buildConfigHelper, okHttpClient));
    }

    // Each protocol talks binary Thrift over HTTP to the API URL joined with the endpoint.
    private Thrift.TProtocolFactory provideProtocolFactory(final String endPoint,
                                                           final BuildConfigHelper buildConfigHelper,
                                                           final OkHttpClient okHttpClient) {
        // The anonymous factory captures the three arguments, and each get() builds a new
        // TBinaryProtocol over a new OkhttpTransport, so protocols are never shared between calls.
        return new Thrift.SimpleTProtocolFactory() {
            @Override
            public TProtocol get() {
                // The two regexes remove every trailing slash from the API URL and every leading
                // slash from the path before one "/" is inserted: for "base//" and "/v2/blob" this
                // gives "base" + "/" + "v2/blob". Slashes inside either part, as in "v2//blob",
                // are left as they are.
                return new TBinaryProtocol(
                        new OkhttpTransport(buildConfigHelper.getApiUrl().replaceAll("/+$", "") + "/" + endPoint.replaceAll("^/+", ""), okHttpClient)
                );
            }
        };
    }

    @Provides
    public OkHttpClient providesOkHttpClient() {
        // Each call starts from a default builder, so every OkHttpClient this returns gets its own
        // connection pool and settings instead of sharing them with earlier clients.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        final Interceptor stethoInterceptor = InterceptorInitializer.getStethoInterceptor();
        // getStethoInterceptor may return null, in which case the client is built with OkHttp
        // defaults and no network interceptor.
        if (stethoInterceptor != null) {
            // As a network interceptor it sees each request as actually sent over a connection,
            // including redirects and retries, rather than once per application call.
            builder.addNetworkInterceptor(stethoInterceptor);
        }

        return builder.build();
    }
}
