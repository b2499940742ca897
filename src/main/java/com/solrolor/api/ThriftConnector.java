/*
 * Wraps the app's calls to its remote Thrift services. Most operations have one or more of three
 * forms. A void method queues a ThriftRequest on the shared Thrift executor and posts its typed
 * response to the event bus. An Rx method returns a cold Single or Completable that makes the same
 * blocking call on subscription. A Sync method calls the client on the caller's thread and throws.
 * On the queued path a failure becomes, by reflection, an instance of the same response type
 * carrying the error, and optional userData and extra values travel from request to response so
 * listeners can match replies.
 */
package com.solrolor.api;

import android.content.Context;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solrolor.api.thrift.payments.AllPayProduct;
import com.solrolor.api.thrift.payments.CodaPayProduct;
import com.solrolor.api.thrift.payments.PaymentAllPayService;
import com.solrolor.api.thrift.payments.PaymentCodaPayService;
import com.solrolor.api.thrift.payments.PaymentWallProduct;
import com.solrolor.api.thrift.payments.PaymentWallService;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.Result;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.multithreading.MultithreadingManager;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.AchievementService;
import com.solrolor.sdk.v2.AchievementType;
import com.solrolor.sdk.v2.ActiveDevice;
import com.solrolor.sdk.v2.AdditionalProfileInfo;
import com.solrolor.sdk.v2.AdventureProcessingException;
import com.solrolor.sdk.v2.AllPurchaseDescriptors;
import com.solrolor.sdk.v2.ApplicationSettings;
import com.solrolor.sdk.v2.AuthorizationErrorReason;
import com.solrolor.sdk.v2.AuthorizationException;
import com.solrolor.sdk.v2.BillingException;
import com.solrolor.sdk.v2.BillingService;
import com.solrolor.sdk.v2.BinaryDimensions;
import com.solrolor.sdk.v2.BinaryFormat;
import com.solrolor.sdk.v2.BinaryObject;
import com.solrolor.sdk.v2.BinaryObjectService;
import com.solrolor.sdk.v2.BinaryObjectType;
import com.solrolor.sdk.v2.BinaryPreferences;
import com.solrolor.sdk.v2.BinaryUploadReceipt;
import com.solrolor.sdk.v2.BinaryUploadRequest;
import com.solrolor.sdk.v2.BoostSchedule;
import com.solrolor.sdk.v2.BoostService;
import com.solrolor.sdk.v2.BoostSummary;
import com.solrolor.sdk.v2.Card;
import com.solrolor.sdk.v2.CardService;
import com.solrolor.sdk.v2.CardType;
import com.solrolor.sdk.v2.ChatRoomEndpoint;
import com.solrolor.sdk.v2.ChatRoomInfo;
import com.solrolor.sdk.v2.City;
import com.solrolor.sdk.v2.ClientType;
import com.solrolor.sdk.v2.Country;
import com.solrolor.sdk.v2.CountryAndTimestamp;
import com.solrolor.sdk.v2.CrossAnswer;
import com.solrolor.sdk.v2.DailyPickInfo;
import com.solrolor.sdk.v2.DailyPickService;
import com.solrolor.sdk.v2.DateRangePaging;
import com.solrolor.sdk.v2.DirectRequest;
import com.solrolor.sdk.v2.DirectRequestProcessingException;
import com.solrolor.sdk.v2.DirectRequestPurchase;
import com.solrolor.sdk.v2.DirectRequestStatus;
import com.solrolor.sdk.v2.Flirt;
import com.solrolor.sdk.v2.FlirtService;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.sdk.v2.GiftDescriptor;
import com.solrolor.sdk.v2.GiftService;
import com.solrolor.sdk.v2.GroupChatService;
import com.solrolor.sdk.v2.LabelValue;
import com.solrolor.sdk.v2.Language;
import com.solrolor.sdk.v2.MegaflirtMessage;
import com.solrolor.sdk.v2.Metric;
import com.solrolor.sdk.v2.NPSMeasurementService;
import com.solrolor.sdk.v2.OfflineMatchSubscription;
import com.solrolor.sdk.v2.OfflineSubscriptionService;
import com.solrolor.sdk.v2.Paging;
import com.solrolor.sdk.v2.PriceNotAvailableException;
import com.solrolor.sdk.v2.PrivateProfileInformation;
import com.solrolor.sdk.v2.PubnubSettings;
import com.solrolor.sdk.v2.PurchaseType;
import com.solrolor.sdk.v2.Question;
import com.solrolor.sdk.v2.QuestionService;
import com.solrolor.sdk.v2.ReceivedGift;
import com.solrolor.sdk.v2.RegionRating;
import com.solrolor.sdk.v2.RegionRatingService;
import com.solrolor.sdk.v2.RegistrationException;
import com.solrolor.sdk.v2.RegistrationService;
import com.solrolor.sdk.v2.RegistrationStatus;
import com.solrolor.sdk.v2.RequiredProfileInfo;
import com.solrolor.sdk.v2.RewardService;
import com.solrolor.sdk.v2.RewardType;
import com.solrolor.sdk.v2.SearchBucket;
import com.solrolor.sdk.v2.SearchProfilesSettings;
import com.solrolor.sdk.v2.SearchResult;
import com.solrolor.sdk.v2.SearchService;
import com.solrolor.sdk.v2.SentGift;
import com.solrolor.sdk.v2.SettingsService;
import com.solrolor.sdk.v2.ShortUserProfile;
import com.solrolor.sdk.v2.StatisticReport;
import com.solrolor.sdk.v2.StatisticService;
import com.solrolor.sdk.v2.UserAchievement;
import com.solrolor.sdk.v2.UserAction;
import com.solrolor.sdk.v2.UserContext;
import com.solrolor.sdk.v2.UserLabelsService;
import com.solrolor.sdk.v2.UserReward;
import com.solrolor.sdk.v2.UserService;
import com.solrolor.sdk.v2.VideoChatService;
import com.solrolor.sdk.v2.VideoChatSettings;
import com.solrolor.sdk.v2.VideoSearchPreferences;
import com.solrolor.sdk.v2.payments.ActivePurchase;
import com.solrolor.sdk.v2.payments.GoogleProduct;
import com.solrolor.sdk.v2.payments.InternalProduct;
import com.solrolor.sdk.v2.payments.PaymentDonnaService;
import com.solrolor.sdk.v2.payments.PaymentGoogleService;
import com.solrolor.sdk.v2.payments.PaymentInternalService;
import com.solrolor.sdk.v2.payments.PaymentService;
import com.solrolor.sdk.v2.payments.PurchaseHistory;
import com.solrolor.sdk.v2.payments.PurchaseHistoryPaging;
import com.solrolor.utils.DeviceUtils;
import com.solrolor.views.stackview.ScreenUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import org.apache.thrift.TException;

import timber.log.Timber;

public class ThriftConnector {

    private static final String TAG = "com.solrolor.api.ThriftConnector";
    /**
     * Number of extra attempts updateLocation makes after its first failure: with 3 the call is
     * tried at most four times before the error is rethrown.
     */
    public static final int UPDATE_LOCATION_RETRIES = 3;

    /**
     * Read for two things only: the hardware id placed in userContext, and the screen width that
     * picks image sizes in updateClientInformation.
     */
    private final Context context;
    /**
     * Receives everything the queued path produces: success responses, the failure responses built
     * in executeRequest, AuthorizationFailedEvent and ThriftErrorReportEvent.
     */
    private final BusProvider bus;
    /**
     * Generated Thrift clients, one per remote service, all injected through the constructor.
     * Besides these the class holds only context, bus and buildConfigHelper, so concurrent
     * requests share nothing but the clients themselves.
     */
    private final UserService userServiceClient;
    private final SearchService searchServiceClient;
    private final BillingService billingServiceClient;
    private final GroupChatService groupChatServiceClient;
    private final GiftService giftServiceClient;
    private final SettingsService settingsServiceClient;
    private final FlirtService flirtServiceClient;
    private final RegistrationService registrationServiceClient;
    private final AchievementService achievementServiceClient;
    private final BinaryObjectService binaryObjectServiceClient;
    private final CardService cardServiceClient;
    private final QuestionService questionServiceClient;
    private final RewardService claimsServiceClient;
    private final StatisticService statisticServiceClient;
    private final PaymentInternalService paymentInternalServiceClient;
    private final PaymentGoogleService paymentGoogleServiceClient;
    private RegionRatingService regionRatingServiceClient;
    private final PaymentService paymentServiceClient;
    private final DailyPickService dailyPickServiceClient;
    private final BoostService boostServiceClient;
    private final NPSMeasurementService npsMeasurementServiceClient;
    private final OfflineSubscriptionService offlineSubscriptionServiceClient;
    private final UserLabelsService userLabelsServiceClient;
    private final PaymentDonnaService paymentDonnaServiceClient;
    private final VideoChatService videoChatServiceClient;
    private final PaymentAllPayService paymentAllPayServiceClient;
    private final PaymentCodaPayService paymentCodaPayServiceClient;
    private final PaymentWallService paymentWallServiceClient;
    /**
     * Consulted only in executeRequest, to decide whether a failure gets a second log line with
     * the stack trace in debug builds.
     */
    private final BuildConfigHelper buildConfigHelper;


    /**
     * Takes every dependency ready-made and only stores it; no client is called here, so each
     * client must already be usable when the first request runs.
     */
    public ThriftConnector(Context context, BusProvider bus, BuildConfigHelper buildConfigHelper, UserService userService, SearchService searchService, BillingService billingService, GroupChatService groupChatService, GiftService giftService, SettingsService settingsService, FlirtService flirtService, RegistrationService registrationService, AchievementService achievementService, BinaryObjectService binaryObjectServiceClient, CardService cardServiceClient, RegionRatingService regionRatingServiceClient, QuestionService questionService, RewardService claimsService, PaymentGoogleService paymentGoogleService, PaymentInternalService paymentInternalService, PaymentService paymentService, StatisticService statisticService, DailyPickService dailyPickServiceClient, BoostService boostServiceClient, NPSMeasurementService npsMeasurementServiceClient, OfflineSubscriptionService offlineSubscriptionServiceClient, UserLabelsService userLabelsServiceClient, PaymentDonnaService paymentDonnaService, VideoChatService videoChatServiceClient, PaymentAllPayService paymentAllPayService, PaymentCodaPayService paymentCodaPayService, PaymentWallService paymentWallService) {
        this.context = context;
        this.bus = bus;
        this.buildConfigHelper = buildConfigHelper;
        this.userServiceClient = userService;
        this.searchServiceClient = searchService;
        this.billingServiceClient = billingService;
        this.groupChatServiceClient = groupChatService;
        this.giftServiceClient = giftService;
        this.settingsServiceClient = settingsService;
        this.flirtServiceClient = flirtService;
        this.registrationServiceClient = registrationService;
        this.achievementServiceClient = achievementService;
        this.binaryObjectServiceClient = binaryObjectServiceClient;
        this.cardServiceClient = cardServiceClient;
        this.questionServiceClient = questionService;
        this.claimsServiceClient = claimsService;
        this.regionRatingServiceClient = regionRatingServiceClient;
        this.statisticServiceClient = statisticService;
        this.paymentInternalServiceClient = paymentInternalService;
        this.paymentGoogleServiceClient = paymentGoogleService;
        this.paymentServiceClient = paymentService;
        this.dailyPickServiceClient = dailyPickServiceClient;
        this.boostServiceClient = boostServiceClient;
        this.npsMeasurementServiceClient = npsMeasurementServiceClient;
        this.offlineSubscriptionServiceClient = offlineSubscriptionServiceClient;
        this.userLabelsServiceClient = userLabelsServiceClient;
        this.paymentDonnaServiceClient = paymentDonnaService;
        this.videoChatServiceClient = videoChatServiceClient;
        this.paymentAllPayServiceClient = paymentAllPayService;
        this.paymentCodaPayServiceClient = paymentCodaPayService;
        this.paymentWallServiceClient = paymentWallService;
    }

    /**
     * Builds the UserContext the newer service methods expect: the caller's token plus this
     * device's hardware id, read again on each call. The swipe, label and video-chat methods use
     * it, while registerUser and checkUserXmppStatus take the device id from their caller instead.
     */
    private UserContext userContext(String token) {
        UserContext context = new UserContext();
        context.accessToken = token;
        context.deviceId = DeviceUtils.getHardwareId(this.context);
        return context;
    }

    /**
     * Registers the token with the caller-supplied device id and posts a RegisterUserResponse
     * holding the returned RegistrationStatus; if the call throws, executeRequest posts the same
     * type carrying the error.
     */
    public void registerUser(final String token, final String deviceId) {
        executeRequest(RegisterUserResponse.class, new ThriftRequest<RegisterUserResponse>() {
            @Override
            public RegisterUserResponse execute() throws TException, RegistrationException, AuthorizationException {
                UserContext context = new UserContext();
                context.accessToken = token;
                context.deviceId = deviceId;
                // Both registerUser forms and checkUserXmppStatus make this same registerUserV2
                // call with a hand-built context.
                RegistrationStatus status = registrationServiceClient.registerUserV2(context);
                return new RegisterUserResponse(status);
            }
        });
    }

    /**
     * Registers first, then sends the required profile info in the same queued request. If the
     * second call throws, the registration has already gone through, yet listeners receive a
     * failed RegisterUserResponse and the returned status is lost with it.
     */
    public void registerUser(final String token, final String deviceId, final RequiredProfileInfo requiredProfileInfo) {
        executeRequest(RegisterUserResponse.class, new ThriftRequest<RegisterUserResponse>() {
            @Override
            public RegisterUserResponse execute() throws TException, RegistrationException, AuthorizationException {
                UserContext context = new UserContext();
                context.accessToken = token;
                context.deviceId = deviceId;
                RegistrationStatus status = registrationServiceClient.registerUserV2(context);
                // Uses the raw token string, not the UserContext built above.
                userServiceClient.updateRequiredInfo(token, requiredProfileInfo);
                return new RegisterUserResponse(status);
            }
        });
    }

    /**
     * Makes the same registerUserV2 call as registerUser but wraps the status in
     * UserXmppStatusResponse, so the reply is posted under a different type from a registration.
     */
    public void checkUserXmppStatus(final String token, final String deviceId) {
        executeRequest(UserXmppStatusResponse.class, new ThriftRequest<UserXmppStatusResponse>() {
            @Override
            public UserXmppStatusResponse execute() throws TException, RegistrationException, AuthorizationException {
                UserContext context = new UserContext();
                context.accessToken = token;
                context.deviceId = deviceId;
                RegistrationStatus status = registrationServiceClient.registerUserV2(context);
                return new UserXmppStatusResponse(status);
            }
        });
    }

    /**
     * Links the unassigned token to the assigned user; the posted AddAuthenticationResponse has no
     * payload, so listeners learn only whether it worked.
     */
    public void addAuthentication(final String assignedUserToken, final String unassignedUserToken) {
        executeRequest(AddAuthenticationResponse.class, new ThriftRequest<AddAuthenticationResponse>() {
            @Override
            public AddAuthenticationResponse execute() throws TException, AuthorizationException {
                registrationServiceClient.addAuthentication(assignedUserToken, unassignedUserToken);
                return new AddAuthenticationResponse();
            }
        });
    }

    public static class AddAuthenticationResponse extends ThriftResponse {
        public AddAuthenticationResponse() {
            super();
        }

        public AddAuthenticationResponse(Throwable error) {
            super(error);
        }
    }

    /**
     * Nothing runs until subscription. The blocking call then runs on the subscribing thread, and
     * the returned token arrives in the response. Any throwable is rethrown unchanged, and
     * Single.create turns a non-fatal one into onError for the subscriber.
     */
    public Single<GetAccessTokenByPhoneResponse> getAccessTokenByPhone(String deviceId, Language language) {
        return executeSingle((SingleEmitter<GetAccessTokenByPhoneResponse> emitter) -> {
            try {
                String token = registrationServiceClient.getAccessTokenByPhone(deviceId, language);
                emitter.onSuccess(new GetAccessTokenByPhoneResponse(token));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class GetAccessTokenByPhoneResponse extends ThriftResponse {
        /**
         * Stays null when the response was built from an error.
         */
        public String token;

        public GetAccessTokenByPhoneResponse(String token) {
            super();
            this.token = token;
        }

        public GetAccessTokenByPhoneResponse(Throwable error) {
            super(error);
        }
    }

    /**
     * Rx twin of addAuthentication: a failure reaches the subscriber as onError rather than as a
     * response object carrying the error.
     */
    public Single<AddAuthenticationResponse> addAuthenticationRx(final String assignedUserToken, final String unassignedUserToken) {
        return executeSingle((SingleEmitter<AddAuthenticationResponse> emitter) -> {
            try {
                registrationServiceClient.addAuthentication(assignedUserToken, unassignedUserToken);
                emitter.onSuccess(new AddAuthenticationResponse());
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    /**
     * Sends the avatar swap and posts a SwapAvatarEvent echoing from and to, so listeners get both
     * image references without another request. The long avatar id is narrowed to int, so an id
     * above Integer.MAX_VALUE would reach the server as a different, wrapped value.
     */
    public void swapAvatar(final String userToken, final long avatarId, final String from, final String to) {
        ThriftRequest request = new ThriftRequest<SwapAvatarEvent>() {
            @Override
            public SwapAvatarEvent execute() throws TException, AuthorizationException {
                userServiceClient.swapAvatar(userToken, (int)avatarId);

                return new SwapAvatarEvent(from, to);
            }
        };

        executeRequest(SwapAvatarEvent.class, request);
    }

    /**
     * Hands the Bundle to ThriftRequest, which makes it visible as userData inside execute and
     * lets executeRequest copy it onto the failure event as well.
     */
    public void swapAvatar(final String userToken, final long avatarId, Bundle bundle, final String from, final String to) {
        ThriftRequest request = new ThriftRequest<SwapAvatarEvent>(bundle) {
            @Override
            public SwapAvatarEvent execute() throws TException, AuthorizationException {
                userServiceClient.swapAvatar(userToken, (int)avatarId);

                // userData here is the ThriftRequest field filled from the bundle argument.
                return new SwapAvatarEvent(userData, from, to);
            }
        };

        executeRequest(SwapAvatarEvent.class, request);
    }

    /**
     * Posted on both outcomes; on the error path fromUrl and toUrl stay null and userData is
     * filled in by executeRequest.
     */
    public static class SwapAvatarEvent extends ThriftResponse{
        public String fromUrl;
        public String toUrl;

        public SwapAvatarEvent(String from, String to) {
            super();
            this.userData = null;
            this.fromUrl = from;
            this.toUrl = to;
        }

        public SwapAvatarEvent(Bundle bundle, String from, String to) {
            super();
            this.userData = bundle;
            this.fromUrl = from;
            this.toUrl = to;
        }

        public Bundle getUserData() {
            return this.userData;
        }

        public SwapAvatarEvent(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Asks for one page of direct requests sent to this user. pageOffset and pageSize go into a
     * Paging object unchanged; nothing is checked here, so zero or negative values reach the
     * server as given.
     */
    public void incomingDirectRequests(final String userToken, final int pageOffset, final int pageSize) {
        executeRequest(IncomingDirectRequestsResponse.class, new ThriftRequest<IncomingDirectRequestsResponse>() {
            @Override
            public IncomingDirectRequestsResponse execute() throws TException, AuthorizationException {
                Paging paging = new Paging();
                paging.offset = pageOffset;
                paging.pageSize = pageSize;
                List<DirectRequest> directRequests = userServiceClient.incomingDirectRequests(userToken, paging);
                return new IncomingDirectRequestsResponse(directRequests);
            }
        });
    }

    public static class IncomingDirectRequestsResponse extends ThriftResponse {
        /**
         * Final, and null when the response was built from an error.
         */
        public final List<DirectRequest> directRequests;

        public IncomingDirectRequestsResponse(List<DirectRequest> directRequests) {
            super();
            this.directRequests = directRequests;
        }

        public IncomingDirectRequestsResponse(Throwable throwable) {
            super(throwable);
            this.directRequests = null;
        }
    }


    /**
     * Fetches the user's own outgoing requests through assignedDirectRequests, with the same
     * offset paging as incomingDirectRequests, and posts them under
     * OutGoingDirectRequestsResponse.
     */
    public void outgoingDirectRequests(final String userToken, final int pageOffset, final int pageSize) {
        executeRequest(OutGoingDirectRequestsResponse.class, new ThriftRequest<OutGoingDirectRequestsResponse>() {
            @Override
            public OutGoingDirectRequestsResponse execute() throws TException, AuthorizationException {
                Paging paging = new Paging();
                paging.offset = pageOffset;
                paging.pageSize = pageSize;
                List<DirectRequest> directRequests = userServiceClient.assignedDirectRequests(userToken, paging);
                return new OutGoingDirectRequestsResponse(directRequests);
            }
        });
    }

    public static class OutGoingDirectRequestsResponse extends ThriftResponse {
        public final List<DirectRequest> directRequests;

        public OutGoingDirectRequestsResponse(List<DirectRequest> directRequests) {
            super();
            this.directRequests = directRequests;
        }

        public OutGoingDirectRequestsResponse(Throwable throwable) {
            super(throwable);
            this.directRequests = null;
        }
    }


    /**
     * Sending a direct request is a paid purchase. The message and recipient go into a
     * DirectRequestPurchase of type DIRECT_REQUEST_V2 inside AllPurchaseDescriptors, and the
     * internal payment service charges the product named by productCode. friendName never reaches
     * the server; it is only echoed into the response.
     */
    public void sendDirectRequest(final String userToken, final String productCode, final long userId, final String text, final String friendName) {
        ThriftRequest request = new ThriftRequest<SendDirectRequestResponse>() {
            @Override
            public SendDirectRequestResponse execute() throws TException, DirectRequestProcessingException, AuthorizationException, BillingException, PriceNotAvailableException {
                AllPurchaseDescriptors allPurchaseDescriptors = new AllPurchaseDescriptors();

                DirectRequestPurchase directRequestPurchase = new DirectRequestPurchase();
                directRequestPurchase.type = PurchaseType.DIRECT_REQUEST_V2;
                directRequestPurchase.messageToUser = text;
                // Narrowed from long to int because the descriptor holds an int id.
                directRequestPurchase.toUserId = (int)userId;

                allPurchaseDescriptors.directRequest = directRequestPurchase;

                // A billing, price or authorization error thrown here skips the response below and
                // goes down executeRequest's failure path instead.
                paymentInternalServiceClient.purchase(userToken, allPurchaseDescriptors, productCode);
                return new SendDirectRequestResponse(userId, text, friendName);
            }
        };

        executeRequest(SendDirectRequestResponse.class, request);
    }

    /**
     * Same purchase as sendDirectRequest delivered as a Single; billing and price errors arrive as
     * onError after the Crashlytics hook in executeSingle.
     */
    public Single<SendDirectRequestResponse> sendDirectRequestRx(final String userToken, final String productCode, final long userId, final String text, final String friendName) {
        return executeSingle((SingleEmitter<SendDirectRequestResponse> emitter) -> {
            try {
                AllPurchaseDescriptors allPurchaseDescriptors = new AllPurchaseDescriptors();

                DirectRequestPurchase directRequestPurchase = new DirectRequestPurchase();
                directRequestPurchase.type = PurchaseType.DIRECT_REQUEST_V2;
                directRequestPurchase.messageToUser = text;
                directRequestPurchase.toUserId = (int) userId;

                allPurchaseDescriptors.directRequest = directRequestPurchase;

                paymentInternalServiceClient.purchase(userToken, allPurchaseDescriptors, productCode);
                emitter.onSuccess(new SendDirectRequestResponse(userId, text, friendName));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    /**
     * On the error path the fields keep their defaults: userId 0 and null strings.
     */
    public static class SendDirectRequestResponse extends ThriftResponse {
        public long userId;
        public String text;
        public String friendName;

        public SendDirectRequestResponse(long userId, String text, String friendName) {
            super();
            this.userId = userId;
            this.text = text;
            this.friendName = friendName;
        }

        public SendDirectRequestResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * extra is given to ThriftRequest so the failure path in executeRequest can copy it, and it is
     * also set on the success response inside execute. Both are needed because each path builds
     * its own response object.
     */
    public void changeDirectRequestStatus(final String userToken, final long requestId, final DirectRequestStatus status, final Object extra) {
        ThriftRequest request = new ThriftRequest<ChangeDirectRequestStatusResponse>(extra) {
            @Override
            public ChangeDirectRequestStatusResponse execute() throws TException, DirectRequestProcessingException, AuthorizationException {
                // requestId is narrowed to int for the service call, while the response keeps the
                // original long value.
                userServiceClient.changeDirectRequestStatus(userToken, (int)requestId, status);
                ChangeDirectRequestStatusResponse response = new ChangeDirectRequestStatusResponse(requestId, status);
                response.extra = extra;
                return response;
            }
        };
        executeRequest(ChangeDirectRequestStatusResponse.class, request);
    }

    /**
     * Rx form; no ThriftRequest exists here, so extra is placed on the response directly.
     */
    public Single<ChangeDirectRequestStatusResponse> changeDirectRequestStatusRx(final String userToken, final long requestId, final DirectRequestStatus status, final Object extra) {
        return executeSingle((SingleEmitter<ChangeDirectRequestStatusResponse> emitter) -> {
            try {
                userServiceClient.changeDirectRequestStatus(userToken, (int) requestId, status);
                ChangeDirectRequestStatusResponse response = new ChangeDirectRequestStatusResponse(requestId, status);
                response.extra = extra;
                emitter.onSuccess(response);
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class ChangeDirectRequestStatusResponse extends ThriftResponse {
        public long requestId;
        public DirectRequestStatus status;

        public ChangeDirectRequestStatusResponse(long requestId, DirectRequestStatus status) {
            super();
            this.requestId = requestId;
            this.status = status;
        }

        public ChangeDirectRequestStatusResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Loads a full profile and posts it with neither userData nor extra; the other overloads exist
     * for listeners that must tell concurrent profile loads apart.
     */
    public void profile(final String token, final long userId) {
        executeRequest(FullUserProfileResponse.class, new ThriftRequest<FullUserProfileResponse>() {
            @Override
            public FullUserProfileResponse execute() throws TException, AuthorizationException {
                FullUserProfile userProfile = userServiceClient.profile(token, (int) userId);
                return new FullUserProfileResponse(userProfile);
            }
        });
    }

    /**
     * A call with a literal null as the third argument binds to this overload, because Java picks
     * Bundle as more specific than Object.
     */
    public void profile(final String token, final long userId, Bundle userData) {
        profile(token, userId, userData, null);
    }

    public Single<FullUserProfileResponse> profileRx(final String token, final long userId, Bundle userData) {
        return profileRx(token, userId, userData, null);
    }

    /**
     * Delegates with a null Bundle, so only extra travels with the request.
     */
    public void profile(final String token, final long userId, Object extra) {
        profile(token, userId, null, extra);
    }

    /**
     * userData and extra go to ThriftRequest for the failure path and onto the response for
     * success.
     */
    public void profile(final String token, final long userId, Bundle userData, Object extra) {
        ThriftRequest request = new ThriftRequest<FullUserProfileResponse>(userData, extra) {
            @Override
            public FullUserProfileResponse execute() throws TException, AuthorizationException {
                FullUserProfile userProfile = userServiceClient.profile(token, (int) userId);

                FullUserProfileResponse response = new FullUserProfileResponse(userProfile);
                response.userData = userData;
                response.extra = extra;
                return response;
            }
        };

        executeRequest(FullUserProfileResponse.class, request);
    }

    public Single<FullUserProfileResponse> profileRx(final String token, final long userId, Bundle userData, Object extra) {
        return executeSingle((SingleEmitter<FullUserProfileResponse> emitter) -> {
            try {
                FullUserProfile userProfile = userServiceClient.profile(token, (int) userId);
                FullUserProfileResponse response = new FullUserProfileResponse(userProfile);
                response.userData = userData;
                response.extra = extra;
                emitter.onSuccess(response);

            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    /**
     * Blocking call on the caller's thread; errors come back as thrown exceptions, not as a
     * response object, and the id is narrowed to int as in the other profile calls.
     */
    public FullUserProfile getFullUserProfile(final String token, final long userId) throws Exception {
        return userServiceClient.profile(token, (int) userId);
    }

    public static class FullUserProfileResponse extends ThriftResponse {
        public final FullUserProfile fullUserProfile;

        public FullUserProfileResponse(FullUserProfile fullUserProfile) {
            super();
            this.fullUserProfile = fullUserProfile;
        }

        public FullUserProfileResponse(Throwable throwable) {
            super(throwable);
            this.fullUserProfile = null;
        }

        /**
         * A call that returned no profile counts as a failure even without an error, so a listener
         * that checks isSuccessful never reads a null profile.
         */
        @Override
        public boolean isSuccessful() {
            return super.isSuccessful() && fullUserProfile != null;
        }
    }

    public void myProfile(final String token, final long userId) {
        myProfile(token, userId, null);
    }

    /**
     * Same request as profile but posted as MyFullUserProfileResponse; only userData travels with
     * it, since no extra is taken.
     */
    public void myProfile(final String token, final long userId, Bundle userData) {
        ThriftRequest request = new ThriftRequest<MyFullUserProfileResponse>(userData) {
            @Override
            public MyFullUserProfileResponse execute() throws TException, AuthorizationException {
                FullUserProfile userProfile = userServiceClient.profile(token, (int) userId);
                MyFullUserProfileResponse response = new MyFullUserProfileResponse(userProfile);
                response.userData = userData;
                return response;
            }
        };

        executeRequest(MyFullUserProfileResponse.class, request);
    }

    public Single<MyFullUserProfileResponse> myProfileRx(final String token, final long userId) {
        return myProfileRx(token, userId, null);
    }

    /**
     * The null userData passed by the two-argument form is simply copied onto the response.
     */
    public Single<MyFullUserProfileResponse> myProfileRx(final String token, final long userId, Bundle userData) {
        return executeSingle((SingleEmitter<MyFullUserProfileResponse> emitter) -> {
            try {
                FullUserProfile userProfile = userServiceClient.profile(token, (int) userId);
                MyFullUserProfileResponse response = new MyFullUserProfileResponse(userProfile);
                response.userData = userData;
                emitter.onSuccess(response);
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    /**
     * Same payload and the same non-null profile rule as FullUserProfileResponse, posted under its
     * own type.
     */
    public static class MyFullUserProfileResponse extends FullUserProfileResponse {
        public MyFullUserProfileResponse(FullUserProfile fullUserProfile) {
            super(fullUserProfile);
        }

        public MyFullUserProfileResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Posts an empty UpdateAdditionalInfoResponse; the info that was sent is not echoed back.
     */
    public void updateAdditionalInfo(final String userToken, final AdditionalProfileInfo info) {
        executeRequest(UpdateAdditionalInfoResponse.class, new ThriftRequest<UpdateAdditionalInfoResponse>() {
            @Override
            public UpdateAdditionalInfoResponse execute() throws TException, AuthorizationException {
                userServiceClient.updateAdditionalInfo(userToken, info);
                return new UpdateAdditionalInfoResponse();
            }
        });
    }

    public Single<UpdateAdditionalInfoResponse> updateAdditionalInfoRx(final String userToken, final AdditionalProfileInfo info) {
        return executeSingle((SingleEmitter<UpdateAdditionalInfoResponse> emitter) -> {
            try {
                userServiceClient.updateAdditionalInfo(userToken, info);
                emitter.onSuccess(new UpdateAdditionalInfoResponse());
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    /**
     * Throws straight to the caller: no bus event and no Crashlytics report for this form.
     */
    public void updateAdditionalInfoSync(final String userToken, final AdditionalProfileInfo info) throws TException, AuthorizationException {
        userServiceClient.updateAdditionalInfo(userToken, info);
    }


    public static class UpdateAdditionalInfoResponse extends ThriftResponse {
        public UpdateAdditionalInfoResponse() {
            super();
        }

        public UpdateAdditionalInfoResponse(Throwable throwable) {
            super(throwable);
        }
    }


    /**
     * Unlike the additional-info update, the info sent is echoed in the response, so a listener
     * can use it without refetching.
     */
    public void updateRequiredInfo(final String userToken, final RequiredProfileInfo info) {
        executeRequest(UpdateRequiredInfoResponse.class, new ThriftRequest<UpdateRequiredInfoResponse>() {
            @Override
            UpdateRequiredInfoResponse execute() throws TException, AuthorizationException {
                userServiceClient.updateRequiredInfo(userToken, info);
                return new UpdateRequiredInfoResponse(info);
            }
        });
    }

    public Single<UpdateRequiredInfoResponse> updateRequiredInfoRx(final String userToken, final RequiredProfileInfo info) {
        return executeSingle((SingleEmitter<UpdateRequiredInfoResponse> emitter) -> {
            try {
                userServiceClient.updateRequiredInfo(userToken, info);
                emitter.onSuccess(new UpdateRequiredInfoResponse(info));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public void updateRequiredInfoSync(final String userToken, final RequiredProfileInfo info) throws TException, AuthorizationException {
        userServiceClient.updateRequiredInfo(userToken, info);
    }

    public static class UpdateRequiredInfoResponse extends ThriftResponse {
        public RequiredProfileInfo info;

        public UpdateRequiredInfoResponse(RequiredProfileInfo info) {
            super();
            this.info = info;

        }

        public UpdateRequiredInfoResponse(Throwable throwable) {
            super(throwable);
        }
    }


    /**
     * status stays null on the error path.
     */
    public static class RegisterUserResponse extends ThriftResponse {
        public RegistrationStatus status;

        public RegisterUserResponse(RegistrationStatus status) {
            super();
            this.status = status;
        }

        public RegisterUserResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public static class UserXmppStatusResponse extends ThriftResponse {
        public RegistrationStatus status;

        public UserXmppStatusResponse(RegistrationStatus status) {
            super();
            this.status = status;
        }

        public UserXmppStatusResponse(Throwable throwable) {
            super(throwable);
        }
    }


    /**
     * Retries the location update inside one queued request. Each failure before the limit waits
     * count * 500 ms and then tries again, giving waits of 0, 500 and 1000 ms. A fourth failure is
     * logged and rethrown, so there are four attempts at most and about 1.5 s of sleeping in
     * total.
     */
    public void updateLocation(final String userToken, final double latitude, final double longitude, final String targetCountryCode) {
        ThriftRequest request = new ThriftRequest<UpdateUserLocationResponse>() {
            @Override
            public UpdateUserLocationResponse execute() throws TException, AuthorizationException {
                // Counts failures so far and also scales the wait before the next attempt.
                int count = 0;
                while (true) {
                    // The try covers only the service call; any exception from it, unchecked ones
                    // included, counts as a failed attempt.
                    try {
                        userServiceClient.updateLocation(userToken, latitude, longitude, targetCountryCode);
                        break;
                    } catch (Exception e) {
                        if (count < UPDATE_LOCATION_RETRIES) {
                            try {
                                // An interrupt ends only the current wait; the attempt is still
                                // counted and the loop retries.
                                Thread.sleep(count * 500);
                            } catch (InterruptedException e1) {
                            }
                            count++;
                        } else {
                            Timber.e(e, "updateLocation failed after %d retries", UPDATE_LOCATION_RETRIES);
                            // Rethrowing the caught Exception compiles because the try body can
                            // throw only TException, AuthorizationException or unchecked
                            // exceptions, all covered by execute; executeRequest then posts the
                            // failed response.
                            throw e;
                        }
                    }
                }

                // Reached only after an attempt that did not throw.
                return new UpdateUserLocationResponse();
            }
        };

        executeRequest(UpdateUserLocationResponse.class, request);
    }
    /**
     * Sends settings holding only the language and marks the response as a language-only update,
     * so listeners can tell it apart from a full settings change.
     */
    public void setApplicationSettings(final String userToken, Language language) {
        ThriftRequest request = new ThriftRequest<SetApplicationSettingsResponse>() {
            @Override
            SetApplicationSettingsResponse execute() throws TException, AuthorizationException {
                ApplicationSettings setting = new ApplicationSettings();
                setting.language = language;
                settingsServiceClient.setApplicationSettings(userToken, setting);
                return new SetApplicationSettingsResponse(setting, true);
            }
        };
        executeRequest(SetApplicationSettingsResponse.class, request);
    }

    /**
     * Sends the caller's whole ApplicationSettings object; isJustLanguageUpdate is false.
     */
    public void setApplicationSettings(final String userToken, final ApplicationSettings setting) {
        ThriftRequest request = new ThriftRequest<SetApplicationSettingsResponse>() {
            @Override
            SetApplicationSettingsResponse execute() throws TException, AuthorizationException {

                settingsServiceClient.setApplicationSettings(userToken, setting);
                return new SetApplicationSettingsResponse(setting, false);
            }
        };

        executeRequest(SetApplicationSettingsResponse.class, request);
    }

    /**
     * Fetches the current settings; a failed fetch posts the same type with setting left null.
     */
    public void getApplicationSettings(final String userToken) {
        ThriftRequest request = new ThriftRequest<GetApplicationSettingResponse>() {
            @Override
            GetApplicationSettingResponse execute() throws TException, AuthorizationException {

                ApplicationSettings applicationSettings= settingsServiceClient.getApplicationSettings(userToken);
                return new GetApplicationSettingResponse(applicationSettings);
            }
        };

        executeRequest(GetApplicationSettingResponse.class, request);
    }


    public static class SetApplicationSettingsResponse extends ThriftResponse{
        public ApplicationSettings settings;
        public boolean isJustLanguageUpdate;

        /**
         * Calls the no-argument super implicitly, so the response counts as successful.
         */
        public SetApplicationSettingsResponse(ApplicationSettings settings, boolean isJustLanguageUpdate) {
            this.settings = settings;
            this.isJustLanguageUpdate = isJustLanguageUpdate;
        }
        public SetApplicationSettingsResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public static class GetApplicationSettingResponse extends ThriftResponse{
        public ApplicationSettings setting;

        public GetApplicationSettingResponse(ApplicationSettings setting) {
            this.setting = setting;
        }

        public GetApplicationSettingResponse(Throwable throwable) {
            super(throwable);
        }


        }



    public static class UpdateUserLocationResponse extends ThriftResponse{
        public UpdateUserLocationResponse() {
            super();
        }

        public UpdateUserLocationResponse(Throwable throwable) {
            super(throwable);
        }
    }


    /**
     * Likes several users in one call with the list passed unchanged; the response is empty, so
     * listeners cannot tell which ids were sent.
     */
    public void likeUsers(final String userToken,final List<Integer> userIds) {
        executeRequest(LikeUsersResponse.class, new ThriftRequest<LikeUsersResponse>() {
            @Override
            public LikeUsersResponse execute() throws TException, AuthorizationException {
                userServiceClient.likeUsers(userToken, userIds);
                return new LikeUsersResponse();
            }
        });
    }

    public static class LikeUsersResponse extends ThriftResponse {
        public LikeUsersResponse() {
            super();
        }

        public LikeUsersResponse(Throwable error) { super(error);}
    }


    /**
     * Mirror of likeUsers against the dislike call.
     */
    public void dislikeUsers(final String userToken, final List<Integer> userIds) {
        executeRequest(DislikeUsersResponse.class, new ThriftRequest<DislikeUsersResponse>() {
            @Override
            public DislikeUsersResponse execute() throws TException, AuthorizationException {
                userServiceClient.dislikeUsers(userToken, userIds);
                return new DislikeUsersResponse();
            }
        });
    }

    public static class DislikeUsersResponse extends ThriftResponse {
        public DislikeUsersResponse() {
            super();
        }

        public DislikeUsersResponse(Throwable error) { super(error);}
    }

    /**
     * Swipes use the UserContext form, so this device's hardware id is sent with the token; the
     * list holds profile tokens rather than numeric ids.
     */
    public void swipeLeft(final String userToken, final List<String> fullUserProfileTokens) {
        executeRequest(SwipeLeftResponse.class, new ThriftRequest<SwipeLeftResponse>() {
            @Override
            SwipeLeftResponse execute() throws TException, AuthorizationException, BillingException,
                    RegistrationException, DirectRequestProcessingException, AdventureProcessingException, PriceNotAvailableException {
                userServiceClient.swipeLeft(userContext(userToken), fullUserProfileTokens);
                return new SwipeLeftResponse();
            }
        });
    }

    public static class SwipeRightResponse extends ThriftResponse {
        public SwipeRightResponse() {
            super();
        }

        public SwipeRightResponse(Throwable error) { super(error);}
    }

    /**
     * Same shape as swipeLeft, with the right-swipe service call and SwipeRightResponse.
     */
    public void swipeRight(
            final String userToken,
            final List<String> fullUserProfileTokens
    ) {
        executeRequest(SwipeRightResponse.class, new ThriftRequest<SwipeRightResponse>() {
            @Override
            SwipeRightResponse execute() throws TException, AuthorizationException, BillingException,
                    RegistrationException, DirectRequestProcessingException, AdventureProcessingException, PriceNotAvailableException {
                userServiceClient.swipeRight(userContext(userToken), fullUserProfileTokens);
                return new SwipeRightResponse();
            }
        });
    }

    public static class SwipeLeftResponse extends ThriftResponse {
        public SwipeLeftResponse() {
            super();
        }

        public SwipeLeftResponse(Throwable error) { super(error);}
    }

    /**
     * Delegates with extra set to null.
     */
    public Single<LikesResponse> likesRx(final String userToken, final int maxResults, final long beforeDate) {
        return likesRx(userToken, maxResults, beforeDate, null);
    }

    /**
     * Shared by likes and likesRx so both forms build the same request. maxResults and beforeDate
     * go to the server unchanged inside DateRangePaging, and extra is placed on the response here.
     */
    private LikesResponse composeLikesResponse(String token, int maxResults, long beforeDate, Object extra)
            throws TException, AuthorizationException {
        DateRangePaging dateRangePaging = new DateRangePaging();
        dateRangePaging.maxResults = maxResults;
        dateRangePaging.beforeDate = beforeDate;
        List<ShortUserProfile> likes = userServiceClient.likes(token, dateRangePaging);
        LikesResponse response = new LikesResponse(likes);
        response.extra = extra;
        return response;
    }

    /**
     * extra rides on the ThriftRequest for the failure path, and composeLikesResponse sets it on
     * the success response.
     */
    public void likes(final String userToken, final int maxResults, final long beforeDate, final Object extra) {
        ThriftRequest request = new ThriftRequest<LikesResponse>(extra) {
            @Override
            public LikesResponse execute() throws TException, AuthorizationException {
                return composeLikesResponse(userToken, maxResults, beforeDate, extra);
            }
        };

        executeRequest(LikesResponse.class, request);
    }

    public Single<LikesResponse> likesRx(final String userToken, final int maxResults, final long beforeDate, final Object extra) {
        return executeSingle((SingleEmitter<LikesResponse> emitter) -> {
            try {
                emitter.onSuccess(composeLikesResponse(userToken, maxResults, beforeDate, extra));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    /**
     * likes is final and null on failure; there is no isSuccessful override, so a null list from
     * the server still counts as success.
     */
    public static class LikesResponse extends ThriftResponse {
        public final List<ShortUserProfile> likes;

        public LikesResponse(List<ShortUserProfile> likes) {
            this.likes = likes;
        }

        public LikesResponse(Throwable throwable) {
            super(throwable);
            this.likes = null;
        }
    }

    /**
     * Same date paging as likes, sent to the dislikes service call, with extra carried both ways.
     */
    public void dislikes(final String userToken, final int maxResults, final long beforeDate, final Object extra) {
        ThriftRequest request = new ThriftRequest<DislikesResponse>(extra) {
            @Override
            public DislikesResponse execute() throws TException, AuthorizationException {
                DateRangePaging dateRangePaging = new DateRangePaging();
                dateRangePaging.maxResults = maxResults;
                dateRangePaging.beforeDate = beforeDate;
                List<ShortUserProfile> likes = userServiceClient.dislikes(userToken, dateRangePaging);
                DislikesResponse response = new DislikesResponse(likes);
                response.extra = extra;
                return response;
            }
        };

        executeRequest(DislikesResponse.class, request);
    }

    /**
     * dislikes is null on failure; success depends only on the base flags.
     */
    public static class DislikesResponse extends ThriftResponse {
        public final List<ShortUserProfile> dislikes;

        public DislikesResponse(List<ShortUserProfile> dislikes) {
            this.dislikes = dislikes;
        }

        public DislikesResponse(Throwable throwable) {
            super(throwable);
            this.dislikes = null;
        }
    }


    /**
     * Called only from matches; no extra or userData is carried.
     */
    private MatchesResponse composeMatchesResponse(final String userToken, final int maxResults, final long beforeDate)
            throws TException, AuthorizationException {
        DateRangePaging dateRangePaging = new DateRangePaging();
        dateRangePaging.maxResults = maxResults;
        dateRangePaging.beforeDate = beforeDate;
        List<ShortUserProfile> matches = userServiceClient.matches(userToken, dateRangePaging);
        return new MatchesResponse(matches);
    }

    public void matches(final String userToken, final int maxResults, final long beforeDate) {
        ThriftRequest request = new ThriftRequest<MatchesResponse>() {
            @Override
            public MatchesResponse execute() throws TException, AuthorizationException {
                return composeMatchesResponse(userToken, maxResults, beforeDate);
            }
        };

        executeRequest(MatchesResponse.class, request);
    }

    /**
     * matches is null on failure, and a null list on success still counts as successful.
     */
    public static class MatchesResponse extends ThriftResponse {
        public final List<ShortUserProfile> matches;

        public MatchesResponse(List<ShortUserProfile> matches) {
            this.matches = matches;
        }

        public MatchesResponse(Throwable throwable) {
            super(throwable);
            this.matches = null;
        }
    }


    /**
     * Registers this device with the server: Android client type, app version, push token and the
     * image formats wanted. The full-size preference depends on screen width: above 750 asks for
     * 1125 x 1687 (1125 * 1.5 = 1687.5, cut to 1687 by the int cast), otherwise 750 x 1125.
     * Thumbnails are always 200 x 200 JPEG.
     */
    public void updateClientInformation(final String userToken, final String appVersion, final String deviceToken) {
        executeRequest(UpdateClientInformationResponse.class, new ThriftRequest<UpdateClientInformationResponse>() {
            @Override
            public UpdateClientInformationResponse execute() throws TException, AuthorizationException {

                ActiveDevice device = new ActiveDevice();
                device.clientType = ClientType.ANDROID;
                device.clientVersion = appVersion;
                device.deviceToken = deviceToken;
                // Replaced below by the two-entry list; the empty list only fills the field until
                // then.
                device.preferences = new ArrayList<>();

                BinaryPreferences skinnyImagePrefs = new BinaryPreferences();
                BinaryPreferences thumbImagePrefs = new BinaryPreferences();

                skinnyImagePrefs.format = BinaryFormat.JPEG;
                skinnyImagePrefs.dimensions = BinaryDimensions.FULL_SIZE;
                // A width of exactly 750 falls into the smaller size.
                if(ScreenUtil.getWidthScreen(context) > 750) {
                    skinnyImagePrefs.width = 1125;
                    skinnyImagePrefs.height = (int) (1125 * 1.5);
                } else {
                    skinnyImagePrefs.width = 750;
                    skinnyImagePrefs.height = (int) (750 * 1.5);
                }
                thumbImagePrefs.format = BinaryFormat.JPEG;
                thumbImagePrefs.dimensions = BinaryDimensions.THUMBNAIL;
                thumbImagePrefs.height = 200;
                thumbImagePrefs.width = 200;

                ArrayList<BinaryPreferences> binaryPreferences = new ArrayList<>();
                binaryPreferences.add(skinnyImagePrefs);
                binaryPreferences.add(thumbImagePrefs);
                device.preferences = binaryPreferences;

                // One call sends device and preferences together; the response carries nothing
                // back.
                settingsServiceClient.setActiveDevice(userToken, device);
                return new UpdateClientInformationResponse();
            }
        });
    }

    /**
     * Rx copy of updateClientInformation with identical preference rules, so a change to sizes or
     * formats has to be made in both.
     */
    public Single<UpdateClientInformationResponse> updateClientInformationRx(final String userToken, final String appVersion, final String deviceToken) {
        return executeSingle((SingleEmitter<UpdateClientInformationResponse> emitter) -> {
            try {
                ActiveDevice device = new ActiveDevice();
                device.clientType = ClientType.ANDROID;
                device.clientVersion = appVersion;
                device.deviceToken = deviceToken;
                device.preferences = new ArrayList<>();

                BinaryPreferences skinnyImagePrefs = new BinaryPreferences();
                BinaryPreferences thumbImagePrefs = new BinaryPreferences();

                skinnyImagePrefs.format = BinaryFormat.JPEG;
                skinnyImagePrefs.dimensions = BinaryDimensions.FULL_SIZE;
                if (ScreenUtil.getWidthScreen(context) > 750) {
                    skinnyImagePrefs.width = 1125;
                    skinnyImagePrefs.height = (int) (1125 * 1.5);
                } else {
                    skinnyImagePrefs.width = 750;
                    skinnyImagePrefs.height = (int) (750 * 1.5);
                }
                thumbImagePrefs.format = BinaryFormat.JPEG;
                thumbImagePrefs.dimensions = BinaryDimensions.THUMBNAIL;
                thumbImagePrefs.height = 200;
                thumbImagePrefs.width = 200;

                ArrayList<BinaryPreferences> binaryPreferences = new ArrayList<>();
                binaryPreferences.add(skinnyImagePrefs);
                binaryPreferences.add(thumbImagePrefs);
                device.preferences = binaryPreferences;

                settingsServiceClient.setActiveDevice(userToken, device);
                emitter.onSuccess(new UpdateClientInformationResponse());
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    public static class UpdateClientInformationResponse extends ThriftResponse {
        public UpdateClientInformationResponse() {
            super();
        }

        public UpdateClientInformationResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Only the contact id reaches the server. contactName and price are echoed into the response,
     * so the price a listener sees is what the caller passed, not a figure from the server.
     */
    public void sacrifice(final String userToken, final long contactId, final String contactName, final int price) {
        ThriftRequest request = new ThriftRequest<SacrificeResponse>() {
            @Override
            SacrificeResponse execute() throws TException, AuthorizationException {
                userServiceClient.sacrifice(userToken, (int)contactId);
                return new SacrificeResponse(contactId, contactName, price);
            }
        };

        executeRequest(SacrificeResponse.class, request);
    }

    public static class SacrificeResponse extends ThriftResponse {
        public long contactId;
        public String contactName;
        public int price;

        public SacrificeResponse(long contactId, String contactName, int price) {
            super();
            this.contactId = contactId;
            this.contactName = contactName;
            this.price = price;
        }

        public SacrificeResponse(Throwable throwable) {
            super(throwable);
        }
    }


    /**
     * requestCode is echoed into the response so a listener can match the reply to the request it
     * made.
     */
    public void privateProfileInformation(final String userToken, final int requestCode) {
        executeRequest(ProfileInformationResponse.class, new ThriftRequest<ProfileInformationResponse>() {
            @Override
            ProfileInformationResponse execute() throws TException, AuthorizationException {
                PrivateProfileInformation profileInformation = userServiceClient.privateProfileInformation(userToken);
                return new ProfileInformationResponse(profileInformation, requestCode);
            }
        });
    }

    public static class ProfileInformationResponse extends ThriftResponse {
        public PrivateProfileInformation profileInformation;
        public int requestCode;

        public ProfileInformationResponse(PrivateProfileInformation profileInformation, int requestCode) {
            super();
            this.profileInformation = profileInformation;
            this.requestCode = requestCode;
        }

        public ProfileInformationResponse(Throwable throwable) {
            super(throwable);
        }

        /**
         * A null profile from the server counts as failure even when no error was recorded.
         */
        @Override
        public boolean isSuccessful() {
            return super.isSuccessful() && profileInformation != null;
        }
    }


    /**
     * Blocking call on the caller's thread that returns the rooms the user belongs to.
     */
    public List<ChatRoomInfo> getMemberRoomsSync(final String userToken) throws TException, AuthorizationException {
        return groupChatServiceClient.getMemberRooms(userToken);
    }

    /**
     * A null endpoint is turned into a TException inside execute, so it follows the normal failure
     * path: logged, reported, and posted as a failed DropRoomMembershipResponse instead of being
     * thrown to the caller.
     */
    public void dropRoomMembership(final String userToken, final String group, final ChatRoomEndpoint endpoint) {
        executeRequest(DropRoomMembershipResponse.class, new ThriftRequest<DropRoomMembershipResponse>() {
            @Override
            public DropRoomMembershipResponse execute() throws TException, AuthorizationException {
                if (endpoint == null) {
                    Timber.d("endpoint not found for group %s", group);
                    throw new TException("invalid group");
                }
                groupChatServiceClient.dropRoomMembership(userToken, endpoint);
                return new DropRoomMembershipResponse();
            }
        });
    }

    public static class DropRoomMembershipResponse extends ThriftResponse {

        public DropRoomMembershipResponse() {
            super();
        }

        public DropRoomMembershipResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Posts the current search settings; on failure settings stays null.
     */
    public void getSearchProfilesSettings(final String userToken) {
        ThriftRequest request = new ThriftRequest<GetSearchProfilesSettingsResponse>() {
            @Override
            public GetSearchProfilesSettingsResponse execute() throws TException, AuthorizationException {
                SearchProfilesSettings settings = searchServiceClient.getSearchProfilesSettings(userToken);
                return new GetSearchProfilesSettingsResponse(settings);
            }
        };

        executeRequest(GetSearchProfilesSettingsResponse.class, request);
    }

    public SearchProfilesSettings getSearchProfilesSettingsSync(final String userToken) throws TException, AuthorizationException {
        return searchServiceClient.getSearchProfilesSettings(userToken);
    }

    public static class GetSearchProfilesSettingsResponse extends ThriftResponse {
        public SearchProfilesSettings settings;

        public GetSearchProfilesSettingsResponse(SearchProfilesSettings settings) {
            super();
            this.settings = settings;
        }

        public GetSearchProfilesSettingsResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * The settings sent are not echoed; the response only says whether the update went through.
     */
    public void updateSearchProfilesSettings(final String userToken, final SearchProfilesSettings settings) {
        executeRequest(UpdateSearchProfilesSettingsResponse.class, new ThriftRequest<UpdateSearchProfilesSettingsResponse>() {
            @Override
            public UpdateSearchProfilesSettingsResponse execute() throws TException, AuthorizationException {
                searchServiceClient.updateSearchProfilesSettings(userToken, settings);
                return new UpdateSearchProfilesSettingsResponse();
            }
        });
    }

    public static class UpdateSearchProfilesSettingsResponse extends ThriftResponse {


        public UpdateSearchProfilesSettingsResponse() {
            super();
        }

        public UpdateSearchProfilesSettingsResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public Single<UpdateSearchProfilesSettingsResponse> updateSearchProfilesSettingsRx(final String userToken, final SearchProfilesSettings settings) {
        return executeSingle((SingleEmitter<UpdateSearchProfilesSettingsResponse> emitter) -> {
            try {
                searchServiceClient.updateSearchProfilesSettings(userToken, settings);
                emitter.onSuccess(new UpdateSearchProfilesSettingsResponse());
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    /**
     * Always asks for the BASE bucket and records it in the response, so the listener knows which
     * bucket the profiles came from.
     */
    public void searchProfilesInHomePage(final String userToken, final int maxResults) {
        executeRequest(SearchProfilesResponse.class, new ThriftRequest<SearchProfilesResponse>() {
            @Override
            public SearchProfilesResponse execute() throws TException, AuthorizationException {
                SearchBucket responseBucketType = SearchBucket.BASE;
                List<FullUserProfile> profiles = searchServiceClient.searchProfiles(userToken, maxResults, responseBucketType);
                return new SearchProfilesResponse(profiles, responseBucketType);
            }
        });
    }


    public Single<SearchProfilesResponse> searchProfilesInHomePageRx(final String userToken, final int maxResults) {
        return executeSingle((SingleEmitter<SearchProfilesResponse> emitter) -> {
            try {
                SearchBucket responseBucketType = SearchBucket.BASE;
                List<FullUserProfile> profiles = searchServiceClient.searchProfiles(userToken, maxResults, responseBucketType);
                emitter.onSuccess(new SearchProfilesResponse(profiles, responseBucketType));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    /**
     * Both fields stay null when the response was built from an error.
     */
    public static class SearchProfilesResponse extends ThriftResponse {
        public List<FullUserProfile> profiles;
        public SearchBucket responseBucketType;

        public SearchProfilesResponse(List<FullUserProfile> profiles, SearchBucket responseBucketType) {
            super();
            this.profiles = profiles;
            this.responseBucketType = responseBucketType;
        }

        public SearchProfilesResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * The UserContext is built on the calling thread before queuing and captured by the request.
     * findProfiles returns a whole SearchResult rather than a bare profile list.
     */
    public void findProfilesInHomePage(String userToken, String deviceId) {
        UserContext userContext = new UserContext();
        userContext.accessToken = userToken;
        userContext.deviceId = deviceId;

        executeRequest(SearchResultResponse.class, new ThriftRequest<SearchResultResponse>() {
            @Override
            SearchResultResponse execute() throws TException, AuthorizationException, BillingException,
                    RegistrationException, DirectRequestProcessingException, AdventureProcessingException, PriceNotAvailableException {
                SearchBucket responseBucketType = SearchBucket.BASE;
                SearchResult result = searchServiceClient.findProfiles(userContext, responseBucketType);
                return new SearchResultResponse(result, responseBucketType);
            }
        });
    }

    /**
     * Asks for the SPECIALS bucket with a context that carries only the token; deviceId is left
     * unset here, unlike findProfilesInHomePage.
     */
    public Single<SearchResultResponse> todaysSpecials(String userToken) {
        return executeSingle((SingleEmitter<SearchResultResponse> emitter) -> {
            try {
                UserContext userContext = new UserContext();
                userContext.accessToken = userToken;
                SearchBucket responseBucketType = SearchBucket.SPECIALS;
                SearchResult result = searchServiceClient.findProfiles(userContext, responseBucketType);
                emitter.onSuccess(new SearchResultResponse(result, responseBucketType));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class SearchResultResponse extends ThriftResponse {
        public SearchResult searchResult;
        public SearchBucket responseBucketType;

        public SearchResultResponse(SearchResult searchResult, SearchBucket responseBucketType) {
            super();
            this.searchResult = searchResult;
            this.responseBucketType = responseBucketType;
        }

        public SearchResultResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Keyed by device id only; no user token is sent.
     */
    public Single<CountryResponse> countryList(String deviceId) {
        return executeSingle((SingleEmitter<CountryResponse> emitter) -> {
            try {
                List<Country> result = searchServiceClient.getCountryFilter(deviceId);
                emitter.onSuccess(new CountryResponse(result));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class CountryResponse extends ThriftResponse {
        public List<Country> countries;

        public CountryResponse(List<Country> countries) {
            super();
            this.countries = countries;
        }

        public CountryResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Sends the device id and the city text as given; the list comes back as the service returns
     * it.
     */
    public Single<CityResponse> cityList(String deviceId, String city) {
        return executeSingle((SingleEmitter<CityResponse> emitter) -> {
            try {
                List<com.solrolor.sdk.v2.City> result = searchServiceClient.findCities(deviceId, city);
                emitter.onSuccess(new CityResponse(result));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class CityResponse extends ThriftResponse {
        public List<City> cities;

        public CityResponse(List<City> cities) {
            super();
            this.cities = cities;
        }

        public CityResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Unlike the other Rx methods, an Exception goes to emitter.onError directly instead of being
     * rethrown; the doOnError hook in executeSingle still reports it.
     */
    public Single<ClaimPromoCodeResponse> activatePromoCodeRx(final String userToken, final String promoCode) {
        return executeSingle((SingleEmitter<ClaimPromoCodeResponse> emitter) -> {
            try {
                billingServiceClient.activatePromoCode(userToken, promoCode);
                emitter.onSuccess(new ClaimPromoCodeResponse());
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    public static class ClaimPromoCodeResponse extends ThriftResponse {
        public ClaimPromoCodeResponse() {
            super();
        }

        public ClaimPromoCodeResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public Single<AccountInfoResponse> accountInfoRx(String userToken) {
        return accountInfoRx(userToken, null);
    }

    /**
     * Rx twin of accountInfo, applying the same balance adjustment before emitting.
     */
    public Single<AccountInfoResponse> accountInfoRx(String userToken, Bundle userData) {
        return executeSingle((SingleEmitter<AccountInfoResponse> emitter) -> {
            try {
                AccountInfoResponse accountInfoResponse = new AccountInfoResponse(billingServiceClient.accountInfo(userToken));
                accountInfoResponse.userData = userData;
                if (accountInfoResponse.info != null) {
                    Account orDefault = accountInfoResponse.info.get(AccountType.CURRENT);
                    if (orDefault != null) {
                        Long balance = orDefault.balance;
                        if (balance != null) {
                            // Rewrites the field in place, so any later reader of this Account
                            // object sees the reduced balance.
                            orDefault.balance = balance - GiftsManager.pointsToHoldForGiftsOnTheWay;
                        }
                    }
                }
                emitter.onSuccess(accountInfoResponse);
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public void accountInfo(final String userToken) {
        accountInfo(userToken, null);
    }

    /**
     * Fetches all account balances and lowers the CURRENT account's balance by
     * GiftsManager.pointsToHoldForGiftsOnTheWay as read at that moment. With a balance of 500 and
     * 120 points held, listeners see 380. No lower bound is applied, so a hold larger than the
     * balance yields a negative number.
     */
    public void accountInfo(final String userToken, Bundle userData) {
        executeRequest(AccountInfoResponse.class, new ThriftRequest<AccountInfoResponse>(userData) {
            @Override
            public AccountInfoResponse execute() throws TException, BillingException, AuthorizationException {
                AccountInfoResponse accountInfoResponse = new AccountInfoResponse(billingServiceClient.accountInfo(userToken));
                accountInfoResponse.userData = userData;
                // Each level is checked for null: a missing map, a missing CURRENT entry or an
                // unset balance leaves the response exactly as returned.
                if (accountInfoResponse.info != null) {
                    Account orDefault = accountInfoResponse.info.get(AccountType.CURRENT);
                    if (orDefault != null) {
                        Long balance = orDefault.balance;
                        if (balance != null) {
                            orDefault.balance = balance - GiftsManager.pointsToHoldForGiftsOnTheWay;
                        }
                    }
                }
                return accountInfoResponse;
            }
        });
    }

    public static class AccountInfoResponse extends ThriftResponse {
        public final Map<AccountType, Account> info;

        public AccountInfoResponse(Map<AccountType, Account> info) {
            super();
            this.info = info;
        }

        public AccountInfoResponse(Throwable throwable) {
            super(throwable);
            this.info = null;
        }
    }

    /**
     * Posts an empty RequestMatchResponse; only success or failure is reported.
     */
    public void requestMatch(final String userToken) {
        executeRequest(RequestMatchResponse.class, new ThriftRequest<RequestMatchResponse>() {
            @Override
            public RequestMatchResponse execute() throws TException, AuthorizationException {
                userServiceClient.requestMatch(userToken);
                return new RequestMatchResponse();
            }
        });
    }

    public static class RequestMatchResponse extends ThriftResponse {

        public RequestMatchResponse() {
            super();
        }

        public RequestMatchResponse(Throwable throwable) {
            super(throwable);
        }
    }


    /**
     * timestamp is never sent to the server; it and the profile id are echoed into the response so
     * a listener can match the reply to its request.
     */
    public void receivedGifts(final String userToken, final int fullUserProfileId, final int maxResults, final long beforeDate, final long timestamp) {
        ThriftRequest request = new ThriftRequest<ReceivedGiftsResponse>() {
            @Override
            public ReceivedGiftsResponse execute() throws TException, AuthorizationException {
                DateRangePaging dateRangePaging = new DateRangePaging();
                dateRangePaging.maxResults = maxResults;
                dateRangePaging.beforeDate = beforeDate;
                List<ReceivedGift> receivedGiftList = giftServiceClient.receivedGifts(userToken, fullUserProfileId, dateRangePaging);
                return new ReceivedGiftsResponse(receivedGiftList, fullUserProfileId, timestamp);
            }
        };

        executeRequest(ReceivedGiftsResponse.class, request);
    }

    public Single<ReceivedGiftsResponse> receivedGiftsRx(final String userToken, final int fullUserProfileId, final int maxResults, final long beforeDate, final long timestamp) {
        return executeSingle((SingleEmitter<ReceivedGiftsResponse> emitter) -> {
            try {
            DateRangePaging dateRangePaging = new DateRangePaging();
            dateRangePaging.maxResults = maxResults;
            dateRangePaging.beforeDate = beforeDate;
            List<ReceivedGift> receivedGiftList = giftServiceClient.receivedGifts(userToken, fullUserProfileId, dateRangePaging);
            emitter.onSuccess(new ReceivedGiftsResponse(receivedGiftList, fullUserProfileId, timestamp));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class ReceivedGiftsResponse extends ThriftResponse {
        public final List<ReceivedGift> receivedGifts;
        public int userId;
        public long timestamp;

        public ReceivedGiftsResponse(List<ReceivedGift> receivedGifts, int fullUserProfileId, long timestamp) {
            super();
            this.receivedGifts = receivedGifts;
            this.userId = fullUserProfileId;
            this.timestamp = timestamp;

        }

        public ReceivedGiftsResponse(Throwable throwable) {
            super(throwable);
            this.receivedGifts = null;
        }
    }


    /**
     * Lists gifts this user bought, with the same date paging as the received gifts.
     */
    public void purchasedGifts(final String userToken, final int maxResults, final long beforeDate) {
        ThriftRequest request = new ThriftRequest<PurchasedGiftsResponse>() {
            @Override
            public PurchasedGiftsResponse execute() throws TException, AuthorizationException {
                DateRangePaging dateRangePaging = new DateRangePaging();
                dateRangePaging.maxResults = maxResults;
                dateRangePaging.beforeDate = beforeDate;
                List<SentGift> purchasedGiftList = giftServiceClient.purchasedGifts(userToken, dateRangePaging);
                return new PurchasedGiftsResponse(purchasedGiftList);
            }
        };

        executeRequest(PurchasedGiftsResponse.class, request);
    }

    public static class PurchasedGiftsResponse extends ThriftResponse {
        public final List<SentGift> sentGifts;

        public PurchasedGiftsResponse(List<SentGift> sentGifts) {
            super();
            this.sentGifts = sentGifts;
        }

        public PurchasedGiftsResponse(Throwable throwable) {
            super(throwable);
            this.sentGifts = null;
        }
    }


    /**
     * senderId is echoed so the listener knows which sender the match was made with; type passes
     * through unchanged.
     */
    public void matchWithGiftSender(final String token, final int senderId, final String type) {
        executeRequest(MatchedWithGiftSenderResponse.class, new ThriftRequest<MatchedWithGiftSenderResponse>() {
            @Override
            public MatchedWithGiftSenderResponse execute() throws TException, BillingException, AuthorizationException {
                giftServiceClient.matchWithGiftSender(token, senderId, type);
                return new MatchedWithGiftSenderResponse(senderId);
            }
        });
    }

    public Single<MatchedWithGiftSenderResponse> matchWithGiftSenderRx(final String token, final int senderId, final String type) {
        return executeSingle((SingleEmitter<MatchedWithGiftSenderResponse> emitter) -> {
            try {
                giftServiceClient.matchWithGiftSender(token, senderId, type);
                emitter.onSuccess(new MatchedWithGiftSenderResponse(senderId));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class MatchedWithGiftSenderResponse extends ThriftResponse {
        public int senderId;

        public MatchedWithGiftSenderResponse(int senderId) {
            super();
            this.senderId = senderId;
        }

        public MatchedWithGiftSenderResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Buys a gift for receiverId through the internal payment service. Every exception from
     * building or purchasing is caught inside execute and returned as a failed SendGiftResponse
     * carrying all purchase details. So executeRequest's failure path, its Crashlytics report and
     * any AuthorizationFailedEvent never run for this call. isVoucher is stored in the response's
     * doNotUseGiftFallback field.
     */
    public void sendGift(String userToken, final long purchaseId, final Gift gift, final String productCode,
                         final int receiverId,
                         final String receiverName,
                         final String receiverImageUrl,
                         final boolean isVoucher,
                         final boolean isRetry,
                         final long retryingPurchaseId,
                         Object extra) {
        ThriftRequest request = new ThriftRequest<SendGiftResponse>(extra) {
            @Override
            public SendGiftResponse execute() throws TException, BillingException, AuthorizationException {
                try {
                    AllPurchaseDescriptors allPurchaseDescriptors = new AllPurchaseDescriptors();

                    GiftDescriptor giftDescriptor = new GiftDescriptor();
                    giftDescriptor.toUserId = receiverId;
                    giftDescriptor.type = PurchaseType.GIFT;
                    // Only the gift id goes to the server; the whole Gift object is echoed into
                    // the response.
                    giftDescriptor.giftId = gift.giftId;
                    allPurchaseDescriptors.gift = giftDescriptor;

                    // The one call here that can fail remotely; anything it throws lands in the
                    // catch below.
                    paymentInternalServiceClient.purchase(userToken, allPurchaseDescriptors, productCode);

                } catch (Exception e) {
                    // The failure keeps purchaseId, gift, receiver and the retry fields, so a
                    // listener has everything sendGift needs to be called again.
                    SendGiftResponse response = new SendGiftResponse(e, purchaseId, gift, receiverId, receiverName, receiverImageUrl, isVoucher, isRetry, retryingPurchaseId);
                    response.extra = extra;
                    return response;
                }
                SendGiftResponse response = new SendGiftResponse(purchaseId, gift, receiverId, receiverName, receiverImageUrl, isVoucher, isRetry, retryingPurchaseId);
                response.extra = extra;
                return response;
            }
        };

        executeRequest(SendGiftResponse.class, request);
    }

    /**
     * Has two error constructors: the Throwable-only one serves executeRequest's reflection, and
     * the detailed one serves the catch inside sendGift.
     */
    public static class SendGiftResponse extends ThriftResponse {
        public long requestId;
        public Gift gift;
        public int receiver;
        public String friendName;
        public String friendImageUrl;
        public boolean doNotUseGiftFallback;
        public boolean isRetry;
        public long retryingRequestId;

        public SendGiftResponse(long requestId, Gift gift, int receiver, String friendName, String friendImageUrl, boolean doNotUseGiftFallback, boolean isRetry, long retryingRequestId) {
            super();
            this.requestId = requestId;
            this.gift = gift;
            this.receiver = receiver;
            this.friendName = friendName;
            this.friendImageUrl = friendImageUrl;
            this.doNotUseGiftFallback = doNotUseGiftFallback;
            this.isRetry = isRetry;
            this.retryingRequestId = retryingRequestId;
        }

        public SendGiftResponse(Throwable throwable) {
            super(throwable);
        }

        public SendGiftResponse(Throwable error, long requestId, Gift gift, int receiver, String friendName, String friendImageUrl, boolean doNotUseGiftFallback, boolean isRetry, long retryingRequestId) {
            super(error);
            this.requestId = requestId;
            this.gift = gift;
            this.receiver = receiver;
            this.friendName = friendName;
            this.friendImageUrl = friendImageUrl;
            this.doNotUseGiftFallback = doNotUseGiftFallback;
            this.isRetry = isRetry;
            this.retryingRequestId = retryingRequestId;
        }
    }

    /**
     * Same internal purchase as sendGift, keyed by a gift id string, with the same catch-all that
     * returns a failed response instead of throwing. isFreeQuickGift and giftProductItem are never
     * sent; they only travel into the response, and no extra is given to ThriftRequest.
     */
    public void sendQuickGift(String userToken, final long purchaseId, final String quickGiftId, final String productCode,
                              final int receiverId,
                              final String receiverName,
                              final String receiverImageUrl,
                              final boolean isRetry,
                              final long retryingPurchaseId,
                              final boolean isFreeQuickGift,
                              final String giftProductItem) {
        ThriftRequest request = new ThriftRequest<SendQuickGiftResponse>() {
            @Override
            public SendQuickGiftResponse execute() throws TException, BillingException, AuthorizationException {
                try {
                    AllPurchaseDescriptors allPurchaseDescriptors = new AllPurchaseDescriptors();

                    GiftDescriptor giftDescriptor = new GiftDescriptor();
                    giftDescriptor.toUserId = receiverId;
                    giftDescriptor.type = PurchaseType.GIFT;
                    giftDescriptor.giftId = quickGiftId;
                    allPurchaseDescriptors.gift = giftDescriptor;

                    paymentInternalServiceClient.purchase(userToken, allPurchaseDescriptors, productCode);

                } catch (Exception e) {
                    return new SendQuickGiftResponse(e, purchaseId, quickGiftId, receiverId, receiverName, receiverImageUrl, isRetry, retryingPurchaseId, isFreeQuickGift, giftProductItem);
                }
                return new SendQuickGiftResponse(purchaseId, quickGiftId, receiverId, receiverName, receiverImageUrl, isRetry, retryingPurchaseId, isFreeQuickGift, giftProductItem);
            }
        };

        executeRequest(SendQuickGiftResponse.class, request);
    }

    public static class SendQuickGiftResponse extends ThriftResponse {
        public long requestId;
        public String giftId;
        public int receiver;
        public String friendName;
        public String friendImageUrl;
        public boolean isRetry;
        public long retryingRequestId;
        public boolean isFree;

        public SendQuickGiftResponse(long requestId, String quickGiftId, int receiver, String friendName, String friendImageUrl, boolean isRetry, long retryingRequestId, boolean isFreeQuickGift, String giftProductItem) {
            super();
            this.requestId = requestId;
            this.giftId = quickGiftId;
            this.receiver = receiver;
            this.friendName = friendName;
            this.friendImageUrl = friendImageUrl;
            this.isRetry = isRetry;
            this.retryingRequestId = retryingRequestId;
            this.isFree = isFreeQuickGift;
            // extra is reused to carry the product item string, so listeners must cast it back to
            // String.
            this.extra = giftProductItem;
        }

        public SendQuickGiftResponse(Throwable throwable) {
            super(throwable);
        }

        public SendQuickGiftResponse(Throwable error, long purchaseId, String quickGiftId, int receiverId, String receiverName, String receiverImageUrl, boolean isRetry, long retryingPurchaseId, boolean isFreeQuickGift, String giftProductItem) {
            super(error);
            this.requestId = purchaseId;
            this.giftId = quickGiftId;
            this.receiver = receiverId;
            this.friendName = receiverName;
            this.friendImageUrl = receiverImageUrl;
            this.isRetry = isRetry;
            this.retryingRequestId = retryingPurchaseId;
            this.isFree = isFreeQuickGift;
            this.extra = giftProductItem;
        }
    }


    /**
     * Reads active purchases of one type from the general payment service; activeInternalPurchases
     * asks the internal payment service and posts a different type, so the two results never share
     * a response class.
     */
    public void activePurchases(final String userToken, final PurchaseType purchaseType) {
        executeRequest(ActivePurchasesResponse.class, new ThriftRequest<ActivePurchasesResponse>() {
            @Override
            public ActivePurchasesResponse execute() throws TException, AuthorizationException {
                List<ActivePurchase> purchases = paymentServiceClient.active(userToken, purchaseType);
                return new ActivePurchasesResponse(purchaseType, purchases);
            }
        });
    }

    public Single<ActivePurchasesResponse> activePurchasesRx(final String userToken, final PurchaseType purchaseType) {
        return executeSingle((SingleEmitter<ActivePurchasesResponse> emitter) -> {
            try {
                List<ActivePurchase> purchases = paymentServiceClient.active(userToken, purchaseType);
                emitter.onSuccess(new ActivePurchasesResponse(purchaseType, purchases));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class ActivePurchasesResponse extends ThriftResponse {
        public PurchaseType purchaseType;
        public List<ActivePurchase> purchases;

        public ActivePurchasesResponse(PurchaseType purchaseType, List<ActivePurchase> purchases) {
            super();
            this.purchaseType = purchaseType;
            this.purchases = purchases;
        }

        public ActivePurchasesResponse(Throwable throwable) {
            super(throwable);
        }
    }


    public void activeInternalPurchases(final String userToken, final PurchaseType purchaseType) {
        executeRequest(ActiveInternalPurchasesResponse.class, new ThriftRequest<ActiveInternalPurchasesResponse>() {
            @Override
            public ActiveInternalPurchasesResponse execute() throws TException, AuthorizationException {
                List<ActivePurchase> purchases = paymentInternalServiceClient.active(userToken, purchaseType);
                return new ActiveInternalPurchasesResponse(purchaseType, purchases);
            }
        });
    }

    public Single<ActiveInternalPurchasesResponse> activeInternalPurchasesRx(final String userToken, final PurchaseType purchaseType) {
        return executeSingle((SingleEmitter<ActiveInternalPurchasesResponse> emitter) -> {
            try {
                List<ActivePurchase> purchases = paymentInternalServiceClient.active(userToken, purchaseType);
                emitter.onSuccess(new ActiveInternalPurchasesResponse(purchaseType, purchases));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    public static class ActiveInternalPurchasesResponse extends ThriftResponse {
        public PurchaseType purchaseType;
        public List<ActivePurchase> purchases;

        public ActiveInternalPurchasesResponse(PurchaseType purchaseType, List<ActivePurchase> purchases) {
            super();
            this.purchaseType = purchaseType;
            this.purchases = purchases;
        }

        public ActiveInternalPurchasesResponse(Throwable throwable) {
            super(throwable);
        }
    }


    /**
     * Pages by purchase id rather than date: maxResults and beforeId go into PurchaseHistoryPaging
     * unchanged, and extra travels both ways.
     */
    public void getInternalPurchaseHistoryByType(final String userToken, final PurchaseType purchaseType, final int maxResults, final long beforeId, final Object extra) {
        ThriftRequest request = new ThriftRequest<InternalPurchaseHistoryResponse>(extra) {
            @Override
            public InternalPurchaseHistoryResponse execute() throws TException, AuthorizationException {
                PurchaseHistoryPaging paging = new PurchaseHistoryPaging();
                paging.beforeId = beforeId;
                paging.maxResults = maxResults;
                List<PurchaseHistory> purchaseHistories = paymentInternalServiceClient.history(userToken, purchaseType, paging);
                InternalPurchaseHistoryResponse response = new InternalPurchaseHistoryResponse(purchaseType, purchaseHistories);
                response.extra = extra;
                return response;
            }
        };
        executeRequest(InternalPurchaseHistoryResponse.class, request);
    }

    public static class InternalPurchaseHistoryResponse extends ThriftResponse {
        public PurchaseType purchaseType;
        public List<PurchaseHistory> history;

        public InternalPurchaseHistoryResponse(PurchaseType purchaseType, List<PurchaseHistory> history) {
            super();
            this.purchaseType = purchaseType;
            this.history = history;
        }

        public InternalPurchaseHistoryResponse(Throwable throwable) {
            super(throwable);
        }
    }


    public Single<AvailableGoogleProductsResponse> availableGoogleProductsRx(final String userToken) {
        return executeSingle((SingleEmitter<AvailableGoogleProductsResponse> emitter) -> {
            try {
                List<GoogleProduct> products = paymentGoogleServiceClient.prices(userToken);
                emitter.onSuccess(new AvailableGoogleProductsResponse(products));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class AvailableGoogleProductsResponse extends ThriftResponse {
        public List<GoogleProduct> products;

        public AvailableGoogleProductsResponse(List<GoogleProduct> myProducts) {
            super();
            this.products = myProducts;
        }

        public AvailableGoogleProductsResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Voucher prices come back in the same AvailableGoogleProductsResponse type as regular prices,
     * so the type alone does not say which list a subscriber holds.
     */
    public Single<AvailableGoogleProductsResponse> availableVoucherProductsRx(String userToken) {
        return executeSingle((SingleEmitter<AvailableGoogleProductsResponse> emitter) -> {
            try {
                List<GoogleProduct> products = paymentGoogleServiceClient.voucherPrices(userToken);
                emitter.onSuccess(new AvailableGoogleProductsResponse(products));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    public void availableGoogleProducts(final String userToken) {
        executeRequest(AvailableGoogleProductsResponse.class, new ThriftRequest<AvailableGoogleProductsResponse>() {
            @Override
            AvailableGoogleProductsResponse execute() throws TException, AuthorizationException {
                List<GoogleProduct> products = paymentGoogleServiceClient.prices(userToken);
                return new AvailableGoogleProductsResponse(products);
            }
        });
    }


    public void availableInternalProducts(final String userToken) {
        executeRequest(AvailableInternalProductsResponse.class, new ThriftRequest<AvailableInternalProductsResponse>() {
            @Override
            AvailableInternalProductsResponse execute() throws TException, AuthorizationException {
                List<InternalProduct> products = paymentInternalServiceClient.prices(userToken);
                return new AvailableInternalProductsResponse(products);
            }
        });
    }

    /**
     * The AllPay, CodaPay and PaymentWall services throw the api.thrift AuthorizationException,
     * which is not the sdk.v2 one, so no AuthorizationFailedEvent goes out for them.
     */
    public void availableAllPayProducts(final String userToken) {
        // A failure still yields a failed AvailableAllPayProductsResponse through executeRequest,
        // with products left null.
        executeRequest(AvailableAllPayProductsResponse.class, new ThriftRequest<AvailableAllPayProductsResponse>() {
            @Override
            AvailableAllPayProductsResponse execute() throws TException, com.solrolor.api.thrift.AuthorizationException {
                List<AllPayProduct> products = paymentAllPayServiceClient.prices(userToken);
                return new AvailableAllPayProductsResponse(products);
            }
        });
    }

    public static class AvailableAllPayProductsResponse extends ThriftResponse {
        public List<AllPayProduct> products;

        public AvailableAllPayProductsResponse(List<AllPayProduct> products) {
            super();
            this.products = products;
        }

        public AvailableAllPayProductsResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Same shape as the AllPay price request, against the CodaPay client.
     */
    public void availableCodaPayProducts(final String userToken) {
        executeRequest(AvailableCodaPayProductsResponse.class, new ThriftRequest<AvailableCodaPayProductsResponse>() {
            @Override
            AvailableCodaPayProductsResponse execute() throws TException, com.solrolor.api.thrift.AuthorizationException {
                List<CodaPayProduct> products = paymentCodaPayServiceClient.prices(userToken);
                return new AvailableCodaPayProductsResponse(products);
            }
        });
    }

    public static class AvailableCodaPayProductsResponse extends ThriftResponse {
        public List<CodaPayProduct> products;

        public AvailableCodaPayProductsResponse(List<CodaPayProduct> products) {
            super();
            this.products = products;
        }

        public AvailableCodaPayProductsResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Same shape again, against the PaymentWall client.
     */
    public void availablePaymentWallProducts(final String userToken) {
        executeRequest(AvailablePaymentWallProductsResponse.class, new ThriftRequest<AvailablePaymentWallProductsResponse>() {
            @Override
            AvailablePaymentWallProductsResponse execute() throws TException, com.solrolor.api.thrift.AuthorizationException {
                List<PaymentWallProduct> products = paymentWallServiceClient.prices(userToken);
                return new AvailablePaymentWallProductsResponse(products);
            }
        });
    }

    public static class AvailablePaymentWallProductsResponse extends ThriftResponse {
        public List<PaymentWallProduct> products;

        public AvailablePaymentWallProductsResponse(List<PaymentWallProduct> products) {
            super();
            this.products = products;
        }

        public AvailablePaymentWallProductsResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * data.managers.StoreManager listens for these; no screen asks for a transaction's info, so
     * nothing posts them.
     */
    public static class AllPayTransactionInfoResponse extends ThriftResponse {
    }

    public static class PaymentWallTransactionInfoResponse extends ThriftResponse {
    }

    public static class CodaPayTransactionInfoResponse extends ThriftResponse {
    }

    public Single<AvailableInternalProductsResponse> availableInternalProductsRx(final String userToken) {
        return executeSingle((SingleEmitter<AvailableInternalProductsResponse> emitter) -> {
            try {
                List<InternalProduct> products = paymentInternalServiceClient.prices(userToken);
                emitter.onSuccess(new AvailableInternalProductsResponse(products));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class AvailableInternalProductsResponse extends ThriftResponse {
        public List<InternalProduct> products;

        public AvailableInternalProductsResponse(List<InternalProduct> products) {
            super();
            this.products = products;
        }

        public AvailableInternalProductsResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Reports a completed Play Billing purchase to the server using its purchase token and the
     * first product id from getSkus(). An empty list throws IndexOutOfBoundsException, which
     * executeRequest turns into a failed response. The Purchase object is echoed back whole.
     */
    public void purchaseGoogleProduct(final String userToken, final Purchase myPurchase) {
        Timber.e("gei, billingService, subscribe, thhriftConneector.purchaseGoogleProduct");
        executeRequest(PurchaseGoogleProductResponse.class, new ThriftRequest<PurchaseGoogleProductResponse>() {
            @Override
            public PurchaseGoogleProductResponse execute() throws TException, BillingException, AuthorizationException, PriceNotAvailableException {

                paymentGoogleServiceClient.purchase(userToken, myPurchase.getPurchaseToken(), myPurchase.getSkus().get(0));
                return new PurchaseGoogleProductResponse(myPurchase);
            }
        });


    }

    /**
     * Rx form of purchaseGoogleProduct; it emits PurchaseGoogleProductResponse2, a separate type
     * with the same field.
     */
    public Single<PurchaseGoogleProductResponse2> purchaseGoogleProductRx(final String userToken, final Purchase myPurchase) {
        return executeSingle((SingleEmitter<PurchaseGoogleProductResponse2> emitter) -> {
            try{
                paymentGoogleServiceClient.purchase(userToken, myPurchase.getPurchaseToken(), myPurchase.getSkus().get(0));
                emitter.onSuccess(new PurchaseGoogleProductResponse2(myPurchase));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class PurchaseGoogleProductResponse extends ThriftResponse {
        public Purchase purchase;


        public PurchaseGoogleProductResponse(Purchase purchase) {
            super();
            this.purchase = purchase;

        }

        public PurchaseGoogleProductResponse(Throwable throwable) {
            super(throwable);
        }
    }
    public static class PurchaseGoogleProductResponse2 extends ThriftResponse {
        public Purchase purchase;


        public PurchaseGoogleProductResponse2(Purchase purchase) {
            super();
            this.purchase = purchase;

        }

        public PurchaseGoogleProductResponse2(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Buys a product with internal currency using a descriptor set the caller built; productId is
     * stored in the response as code, and the descriptors are echoed unchanged.
     */
    public void purchaseInternalProduct(final String userToken, final AllPurchaseDescriptors allPurchaseDescriptors, final String productId, final Object extra) {
        ThriftRequest request = new ThriftRequest<PurchaseInternalProductResponse>(extra) {
            @Override
            PurchaseInternalProductResponse execute() throws TException, AuthorizationException, BillingException, PriceNotAvailableException {
                paymentInternalServiceClient.purchase(userToken, allPurchaseDescriptors, productId);
                PurchaseInternalProductResponse purchaseInternalProductResponse = new PurchaseInternalProductResponse(productId, allPurchaseDescriptors);

                purchaseInternalProductResponse.extra = extra;
                return purchaseInternalProductResponse;
            }
        };
        executeRequest(PurchaseInternalProductResponse.class, request);
    }


    public Single<PurchaseInternalProductResponse> purchaseInternalProductRx(final String userToken, final AllPurchaseDescriptors allPurchaseDescriptors, final String productId, final Object extra) {
        return executeSingle((SingleEmitter<PurchaseInternalProductResponse> emitter) -> {
            try {
                paymentInternalServiceClient.purchase(userToken, allPurchaseDescriptors, productId);
                PurchaseInternalProductResponse purchaseInternalProductResponse = new PurchaseInternalProductResponse(productId, allPurchaseDescriptors);

                purchaseInternalProductResponse.extra = extra;
                emitter.onSuccess(purchaseInternalProductResponse);
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    public static class PurchaseInternalProductResponse extends ThriftResponse {
        public String code;
        public AllPurchaseDescriptors allPurchaseDescriptors;


        public PurchaseInternalProductResponse(String code, AllPurchaseDescriptors allPurchaseDescriptors) {
            super();
            this.code = code;
            this.allPurchaseDescriptors = allPurchaseDescriptors;
        }

        public PurchaseInternalProductResponse(Throwable throwable) {
            super(throwable);
        }
    }


    public void pendingFlirts(final String userToken) {
        executeRequest(PendingFlirtsResponse.class, new ThriftRequest<PendingFlirtsResponse>() {
            @Override
            PendingFlirtsResponse execute() throws TException, AuthorizationException {
                List<Flirt> flirts = flirtServiceClient.pendingFlirts(userToken);
                return new PendingFlirtsResponse(flirts);
            }
        });
    }


    public static class PendingFlirtsResponse extends ThriftResponse {
        public List<Flirt> flirts;


        public PendingFlirtsResponse(List<Flirt> flirts) {
            super();
            this.flirts = flirts;

        }

        public PendingFlirtsResponse(Throwable throwable) {
            super(throwable);
        }

        /**
         * No flirt list means failure even when no error was recorded.
         */
        @Override
        public boolean isSuccessful() {
            return super.isSuccessful() && flirts != null;
        }
    }

    /**
     * Echoes fromUserId as senderId so the listener knows which flirt was accepted.
     */
    public void acceptFlirt(final String userToken, final int fromUserId) {
        executeRequest(AcceptFlirtResponse.class, new ThriftRequest<AcceptFlirtResponse>() {
            @Override
            AcceptFlirtResponse execute() throws TException, BillingException, AuthorizationException {
                flirtServiceClient.acceptFlirt(userToken, fromUserId);
                return new AcceptFlirtResponse(fromUserId);
            }
        });
    }

    public Single<AcceptFlirtResponse> acceptFlirtRx(final String userToken, final int fromUserId) {
        return executeSingle((SingleEmitter<AcceptFlirtResponse> emitter) -> {
            try {
                flirtServiceClient.acceptFlirt(userToken, fromUserId);
                emitter.onSuccess(new AcceptFlirtResponse(fromUserId));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class AcceptFlirtResponse extends ThriftResponse {
        public int senderId;

        public AcceptFlirtResponse(int senderId) {
            super();
            this.senderId = senderId;
        }

        public AcceptFlirtResponse(Throwable throwable) {
            super(throwable);
        }
    }


    public void declineFlirt(final String userToken, final int fromUserId) {
        executeRequest(DeclineFlirtResponse.class, new ThriftRequest<DeclineFlirtResponse>() {
            @Override
            DeclineFlirtResponse execute() throws TException, AuthorizationException {
                flirtServiceClient.declineFlirt(userToken, fromUserId);
                return new DeclineFlirtResponse(fromUserId);
            }
        });
    }


    public static class DeclineFlirtResponse extends ThriftResponse {
        public int senderId;

        public DeclineFlirtResponse(int senderId) {
            super();
            this.senderId = senderId;
        }

        public DeclineFlirtResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Sends predefined message ids plus optional custom text; the other overload sends profile
     * tokens instead. Both post RequestFlirtResponse with no payload, so listeners cannot tell
     * which variant finished.
     */
    public void requestMegaFlirt(final String userToken, final Set<Integer> predefMessageIds, final String customMessage) {
        executeRequest(RequestFlirtResponse.class, new ThriftRequest<RequestFlirtResponse>() {
            @Override
            RequestFlirtResponse execute() throws TException, AuthorizationException {
                flirtServiceClient.requestMegaflirt(userToken, predefMessageIds, customMessage);
                return new RequestFlirtResponse();
            }
        });
    }

    public void requestMegaFlirt(final String userToken, final List<String> solrolorSdkTokens) {
        executeRequest(RequestFlirtResponse.class, new ThriftRequest<RequestFlirtResponse>() {
            @Override
            RequestFlirtResponse execute() throws TException, AuthorizationException {
                flirtServiceClient.requestCustomMegaflirt(userToken, solrolorSdkTokens);
                return new RequestFlirtResponse();
            }
        });
    }


    public static class RequestFlirtResponse extends ThriftResponse {
        public RequestFlirtResponse() {
            super();
        }

        public RequestFlirtResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public void megaFlirtMessages(final String userToken) {
        executeRequest(MegaFlirtMessagesResponse.class, new ThriftRequest<MegaFlirtMessagesResponse>() {
            @Override
            MegaFlirtMessagesResponse execute() throws TException, AuthorizationException {
                List<MegaflirtMessage> messages = flirtServiceClient.megaflirtMessages(userToken);
                return new MegaFlirtMessagesResponse(messages);
            }
        });
    }

    public static class MegaFlirtMessagesResponse extends ThriftResponse {
        public List<MegaflirtMessage> messages;

        public MegaFlirtMessagesResponse(List<MegaflirtMessage> messages) {
            super();
            this.messages = messages;
        }

        public MegaFlirtMessagesResponse(Throwable throwable) {
            super(throwable);
        }

        /**
         * Requires a message list on top of the base success flags.
         */
        @Override
        public boolean isSuccessful() {
            return super.isSuccessful() && messages != null;
        }
    }


    /**
     * The enabled flag is not echoed; listeners learn only whether the change was accepted.
     */
    public void setMegaFlirtEnabled(final String userToken, final boolean enabled) {
        executeRequest(MegaFlirtEnabledResponse.class, new ThriftRequest<MegaFlirtEnabledResponse>() {
            @Override
            MegaFlirtEnabledResponse execute() throws TException, AuthorizationException {
                flirtServiceClient.setMegaflirtEnabled(userToken, enabled);
                return new MegaFlirtEnabledResponse();
            }
        });
    }

    public static class MegaFlirtEnabledResponse extends ThriftResponse {
        public MegaFlirtEnabledResponse() {
            super();
        }

        public MegaFlirtEnabledResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Declines by the transaction's record id and emits the whole transaction back to the
     * subscriber.
     */
    public Single<DeclineGiftResponse> declineGiftRx(String userToken, GiftTransaction giftTransaction) {
        return executeSingle((SingleEmitter<DeclineGiftResponse> emitter) -> {
            try {
                // getRecordId is read only when the Single is subscribed, not when declineGiftRx
                // is called.
                giftServiceClient.declineGift(userToken, giftTransaction.getRecordId());
                emitter.onSuccess(new DeclineGiftResponse(giftTransaction));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class DeclineGiftResponse extends ThriftResponse {
        public GiftTransaction transaction;

        public DeclineGiftResponse(GiftTransaction giftTransaction) {
            super();
            this.transaction = giftTransaction;
        }

        public DeclineGiftResponse(Throwable error) {
            super(error);
        }
    }

    /**
     * language is passed through to the service unchanged.
     */
    public void getAchievements(String userToken, Language language) {
        executeRequest(GetAchievementsResponse.class, new ThriftRequest<GetAchievementsResponse>() {
            @Override
            GetAchievementsResponse execute() throws TException, AuthorizationException {
                List<UserAchievement> achievementList = achievementServiceClient.achievements(userToken, language);
                return new GetAchievementsResponse(achievementList);
            }
        });
    }

    public static class GetAchievementsResponse extends ThriftResponse {
        public List<UserAchievement> achievementList;

        public GetAchievementsResponse(List<UserAchievement> achievementList) {
            super();
            this.achievementList = achievementList;
        }

        public GetAchievementsResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Echoes the achievement type so listeners know which reward was collected.
     */
    public void collectReward(String userToken, AchievementType achievementType) {
        executeRequest(CollectRewardResponse.class, new ThriftRequest<CollectRewardResponse>() {
            @Override
            CollectRewardResponse execute() throws TException, BillingException, AuthorizationException {
                achievementServiceClient.collect(userToken, achievementType);
                return new CollectRewardResponse(achievementType);
            }
        });
    }

    public static class CollectRewardResponse extends ThriftResponse {
        public AchievementType achievementType;

        public CollectRewardResponse(AchievementType achievementType) {
            super();
            this.achievementType = achievementType;

        }

        public CollectRewardResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * purchaseId goes to the server together with the reward type; the two-argument overload below
     * passes 0.
     */
    public void claimReward(final String userToken, final RewardType type, final long purchaseId) {
        ThriftRequest request = new ThriftRequest<ClaimRewardResponse>() {
            @Override
            ClaimRewardResponse execute() throws TException, BillingException, AuthorizationException {
                claimsServiceClient.claim(userToken, type, purchaseId);
                return new ClaimRewardResponse(type);
            }
        };
        executeRequest(ClaimRewardResponse.class, request);
    }

    public Single<ClaimRewardResponse> claimRewardRx(final String userToken, final RewardType type, final long purchaseId) {
        return executeSingle((SingleEmitter<ClaimRewardResponse> emitter) -> {
            try {
                claimsServiceClient.claim(userToken, type, purchaseId);
                emitter.onSuccess(new ClaimRewardResponse(type));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });

    }

    public static class ClaimRewardResponse extends ThriftResponse {
        public RewardType type;

        public ClaimRewardResponse(RewardType type) {
            super();
            this.type = type;

        }

        public ClaimRewardResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public void claimReward(String userToken, RewardType type) {
        claimReward(userToken, type, 0);
    }

    public Single<AvailableClaimsResponse> getAvailableClaimsRx(String userToken) {
        return executeSingle((SingleEmitter<AvailableClaimsResponse> emitter) -> {
            try {
                List<UserReward> rewards = claimsServiceClient.rewards(userToken);
                emitter.onSuccess(new AvailableClaimsResponse(rewards));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    public static class AvailableClaimsResponse extends ThriftResponse {
        public List<UserReward> list;

        public AvailableClaimsResponse(List<UserReward> list) {
            super();
            this.list = list;
        }

        public AvailableClaimsResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Blocking call on the caller's thread, declared to throw Exception; count is a short.
     */
    public List<Card> unseenCards(String userToken, CardType cardType, short count) throws Exception {
        return cardServiceClient.unseenCards(userToken, cardType, count);
    }

    /**
     * Echoes the card ids so listeners know which cards were handled.
     */
    public void likeCards(final String userToken, final List<Integer> cardIds) {
        executeRequest(LikeCardsResponse.class, new ThriftRequest<LikeCardsResponse>() {
            @Override
            LikeCardsResponse execute() throws TException, AuthorizationException {
                cardServiceClient.likeCards(userToken, cardIds);
                return new LikeCardsResponse(cardIds);
            }
        });
    }

    public void dislikeCards(final String userToken, final List<Integer> cardIds) {
        executeRequest(DislikeCardsResponse.class, new ThriftRequest<DislikeCardsResponse>() {
            @Override
            DislikeCardsResponse execute() throws TException, AuthorizationException {
                cardServiceClient.dislikeCards(userToken, cardIds);
                return new DislikeCardsResponse(cardIds);
            }
        });
    }

    public static class LikeCardsResponse extends ThriftResponse {
        public List<Integer> cardIds;

        public LikeCardsResponse(List<Integer> cardIds) {
            super();
            this.cardIds = cardIds;
        }

        public LikeCardsResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public static class DislikeCardsResponse extends ThriftResponse {
        public List<Integer> cardIds;

        public DislikeCardsResponse(List<Integer> cardIds) {
            super();
            this.cardIds = cardIds;
        }

        public DislikeCardsResponse(Throwable throwable) {
            super(throwable);
        }
    }


    /**
     * Posts an empty response; the reason text is sent as given.
     */
    public void reportOffence(final String userToken, final Integer userId, final String reason) {
        executeRequest(ReportOffenceResponse.class, new ThriftRequest<ReportOffenceResponse>() {
            @Override
            ReportOffenceResponse execute() throws TException, AuthorizationException {
                userServiceClient.reportOffence(userToken, userId, reason);
                return new ReportOffenceResponse();
            }
        });
    }

    public Single<ReportOffenceResponse> reportOffenceRx(final String userToken, final Integer userId, final String reason) {
        return executeSingle((SingleEmitter<ReportOffenceResponse> emitter) -> {
            try {
                userServiceClient.reportOffence(userToken, userId, reason);
                emitter.onSuccess(new ReportOffenceResponse());
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    public static class ReportOffenceResponse extends ThriftResponse {
        public ReportOffenceResponse() {
            super();
        }

        public ReportOffenceResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public RegionRating assignedRatingSync(final String userToken) throws TException, AuthorizationException {
        return regionRatingServiceClient.assignedRating(userToken);
    }

    public Single<RegionRatingResponse> assignedRatingRx(final String userToken) {
        return executeSingle((SingleEmitter<RegionRatingResponse> emitter) -> {
            try {
                RegionRating regionRating = regionRatingServiceClient.assignedRating(userToken);
                emitter.onSuccess(new RegionRatingResponse(regionRating));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class RegionRatingResponse extends ThriftResponse {
        public RegionRating regionRating;

        public RegionRatingResponse(RegionRating regionRating) {
            this.regionRating = regionRating;
        }

        public RegionRatingResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public DailyPickInfo getDailyPick(final String userToken) throws TException, AuthorizationException {
        return dailyPickServiceClient.getDailyPick(userToken);
    }


    /**
     * hoursSinceNow, hoursInReport and the metric list pass through unchanged; extra travels both
     * ways as in the other extra-carrying requests.
     */
    public void getUserStats(final String userToken, final int hoursSinceNow, final int hoursInReport, final List<Metric> metrics, final Object extra) {
        ThriftRequest request = new ThriftRequest<UserStatsResponse>(extra) {
            @Override
            UserStatsResponse execute() throws TException, AuthorizationException {
                List<StatisticReport> list = statisticServiceClient.getStatistics(userToken, hoursSinceNow, hoursInReport, metrics);
                UserStatsResponse response = new UserStatsResponse(list);
                response.extra = extra;
                return response;
            }
        };
        executeRequest(UserStatsResponse.class, request);
    }

    public static class UserStatsResponse extends ThriftResponse {
        public List<StatisticReport> reports;

        public UserStatsResponse(List<StatisticReport> reports) {
            this.reports = reports;
        }

        public UserStatsResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Delegates with a null Bundle.
     */
    public Single<AvailableAnswersResponse> getAvailableAnswersRx(final String userToken, final long id) {
        return getAvailableAnswersRx(userToken, id, null);
    }

    public void getAvailableAnswers(final String userToken, final long id, Bundle userData) {
        ThriftRequest request = new ThriftRequest<AvailableAnswersResponse>(userData) {
            @Override
            public AvailableAnswersResponse execute() throws TException, AuthorizationException {
                // id is narrowed to int for the service call.
                List<Question> questions = questionServiceClient.getAnswers(userToken, (int)id);
                return new AvailableAnswersResponse(questions, userData);
            }
        };
        executeRequest(AvailableAnswersResponse.class, request);
    }

    public Single<AvailableAnswersResponse> getAvailableAnswersRx(final String userToken, final long id, Bundle userData) {
        return executeSingle((SingleEmitter<AvailableAnswersResponse> emitter) -> {
            try{
                List<Question> questions = questionServiceClient.getAnswers(userToken, (int)id);
                emitter.onSuccess(new AvailableAnswersResponse(questions, userData));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    /**
     * Same call as the three-argument form, with extra also placed on the response.
     */
    public Single<AvailableAnswersResponse> getAvailableAnswersRx(final String userToken, final long id, Bundle userData, final Object extra) {
        return executeSingle((SingleEmitter<AvailableAnswersResponse> emitter) -> {
            try{
                List<Question> questions = questionServiceClient.getAnswers(userToken, (int)id);
                AvailableAnswersResponse response = new AvailableAnswersResponse(questions, userData);
                response.extra = extra;
                emitter.onSuccess(response);
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    /**
     * questionToAnswerMap goes through unchanged, userId is narrowed to int, and userData comes
     * back on the response.
     */
    public Single<SubmitAnswerResponse> submitAnswerRx(final String userToken, final long userId, final Map<Integer, Integer> questionToAnswerMap, Bundle userData) {
        return executeSingle((SingleEmitter<SubmitAnswerResponse> emitter) -> {
            try{
                questionServiceClient.submitAnswer(userToken, (int)userId, questionToAnswerMap);
                emitter.onSuccess(new SubmitAnswerResponse(userData));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    public void getGuessMadeByMe(final String userToken, final long fromUserId, final long toUserId) {
        getGuessMadeByMe(userToken, fromUserId, toUserId, null);
    }

    public Single<GuessMadeByMeResponse> getGuessMadeByMeRx(final String userToken, final long fromUserId, final long toUserId) {
        return getGuessMadeByMeRx(userToken, fromUserId, toUserId, null);
    }

    /**
     * Guesses that fromUserId made about toUserId; the ids go to getGuesses in that order, and
     * both are echoed into the response.
     */
    public void getGuessMadeByMe(final String userToken, final long fromUserId, final long toUserId, Bundle userData) {
        ThriftRequest request = new ThriftRequest<GuessMadeByMeResponse>(userData) {
            @Override
            public GuessMadeByMeResponse execute() throws TException, AuthorizationException {
                List<Question> guesses = questionServiceClient.getGuesses(userToken, (int)fromUserId, (int)toUserId);
                return new GuessMadeByMeResponse(guesses, fromUserId, toUserId, userData);
            }
        };
        executeRequest(GuessMadeByMeResponse.class, request);
    }
    public Single<GuessMadeByMeResponse> getGuessMadeByMeRx(final String userToken, final long fromUserId, final long toUserId, Bundle userData) {
        return executeSingle((SingleEmitter<GuessMadeByMeResponse> emitter) -> {
            try{
                List<Question> guesses = questionServiceClient.getGuesses(userToken, (int)fromUserId, (int)toUserId);
                 emitter.onSuccess(new GuessMadeByMeResponse(guesses, fromUserId, toUserId, userData));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    /**
     * Reverses the order for guesses about me: getGuesses(byUserId, onUserId), guesser first. With
     * me as 5 and the other user as 9, getGuessMadeByMe(5, 9) asks getGuesses(5, 9), while
     * getGuessMadeOnMe(onUserId 5, byUserId 9) asks getGuesses(9, 5).
     */
    public void getGuessMadeOnMe(final String userToken, final long onUserId, final long byUserId, Bundle userData, final Object extra) {
        ThriftRequest request = new ThriftRequest<GuessMadeOnMeResponse>(userData, extra) {
            @Override
            public GuessMadeOnMeResponse execute() throws TException, AuthorizationException {
                List<Question> guesses = questionServiceClient.getGuesses(userToken, (int)byUserId, (int)onUserId);
                return new GuessMadeOnMeResponse(guesses, userData, extra);
            }
        };
        executeRequest(GuessMadeOnMeResponse.class, request);
    }

    public Single<GuessMadeOnMeResponse> getGuessMadeOnMeRx(final String userToken, final long onUserId, final long byUserId, Bundle userData, final Object extra) {
        return executeSingle((SingleEmitter<GuessMadeOnMeResponse> emitter) -> {
            try{
                List<Question> guesses = questionServiceClient.getGuesses(userToken, (int)byUserId, (int)onUserId);
                emitter.onSuccess(new GuessMadeOnMeResponse(guesses, userData, extra));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    public static class GuessMadeOnMeResponse extends ThriftResponse {
        public List<Question> questions;

        public GuessMadeOnMeResponse(List<Question> guesses, Bundle userData, Object extra) {
            this.questions = guesses;
            this.userData = userData;
            this.extra = extra;
        }

        public GuessMadeOnMeResponse(Throwable throwable) {
            super(throwable);
        }

        @Override
        public boolean isSuccessful() {
            return super.isSuccessful() && this.questions != null;
        }
    }

    /**
     * userId holds the guesser and onUserId the guessed user, as passed to getGuessMadeByMe.
     */
    public static class GuessMadeByMeResponse extends ThriftResponse {
        public List<Question> questions;
        public long userId;
        public long onUserId;

        public GuessMadeByMeResponse(List<Question> guesses, long userId, long onUserId, Bundle userData) {
            this.questions = guesses;
            this.userId = userId;
            this.onUserId = onUserId;
            this.userData = userData;
        }

        public GuessMadeByMeResponse(Throwable throwable) {
            super(throwable);
        }

        @Override
        public boolean isSuccessful() {
            return super.isSuccessful() && this.questions != null;
        }
    }


    public static class SubmitAnswerResponse extends ThriftResponse {
        public SubmitAnswerResponse(Bundle userData) {
            this.userData = userData;
        }

        public SubmitAnswerResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public static class AvailableAnswersResponse extends ThriftResponse {
        public List<Question> questions;

        public AvailableAnswersResponse(List<Question> questions, Bundle userData) {
            this.questions = questions;
            this.userData = userData;
        }

        public AvailableAnswersResponse(Throwable throwable) {
            super(throwable);
        }

        @Override
        public boolean isSuccessful() {
            return super.isSuccessful() && questions != null;
        }
    }

    public void getCrossAnswers(final String userToken, final long userId) {
        getCrossAnswers(userToken, userId, null, null);
    }

    /**
     * Inside execute, userData is the request's field filled from bundle; the Rx form below reads
     * bundle directly.
     */
    public void getCrossAnswers(final String userToken, final long userId, Bundle bundle, final Object extra) {
        ThriftRequest request = new ThriftRequest<CrossAnswerResponse>(bundle, extra) {
            @Override
            public CrossAnswerResponse execute() throws TException, AuthorizationException {
                List<CrossAnswer> crossAnswers = questionServiceClient.crossAnswers(userToken, (int)userId);
                return new CrossAnswerResponse(crossAnswers, userData, extra);
            }
        };
        executeRequest(CrossAnswerResponse.class, request);
    }

    public Single<CrossAnswerResponse> getCrossAnswersRx(final String userToken, final long userId, Bundle bundle, final Object extra) {
        return executeSingle((SingleEmitter<CrossAnswerResponse> emitter) -> {
            try{
                List<CrossAnswer> crossAnswers = questionServiceClient.crossAnswers(userToken, (int)userId);
                emitter.onSuccess(new CrossAnswerResponse(crossAnswers, bundle, extra));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    /**
     * No isSuccessful override: a null answers list still counts as success.
     */
    public static class CrossAnswerResponse extends ThriftResponse {
        public List<CrossAnswer> answers;

        public CrossAnswerResponse(List<CrossAnswer> cards, Bundle userData, Object extra) {
            this.answers = cards;
            this.userData = userData;
            this.extra = extra;
        }

        public CrossAnswerResponse(Throwable throwable) {
            super(throwable);
        }

    }

    public Single<UserActionHistoryResponse> getUserActionHistoryRx(String userToken) {
        return executeSingle((SingleEmitter<UserActionHistoryResponse> emitter) -> {
            try {
                List<UserAction> list = userServiceClient.actionHistory(userToken);
                emitter.onSuccess(new UserActionHistoryResponse(list));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class UserActionHistoryResponse extends ThriftResponse {
        public List<UserAction> list;

        public UserActionHistoryResponse(List<UserAction> userActions) {
            this.list = userActions;
        }

        public UserActionHistoryResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Collects every page of purchase history into one list. Each request asks for limit entries
     * before beforeDate, and a full page means more may follow, so beforeDate moves to the last
     * entry's purchasedAt. With limit 20 and 47 entries the pages hold 20, 20 and 7, and the short
     * page stops the loop with 47 collected. A null or empty page also stops it; with limit 0 or
     * below, only such a page does.
     */
    public Single<PurchaseHistoryResponse> getPurchaseHistoryRx(final String userToken, final PurchaseType purchaseType, final int limit, final Long beforeDate) {
        return executeSingle((SingleEmitter<PurchaseHistoryResponse> emitter) -> {
            try {
                DateRangePaging dateRangePaging = new DateRangePaging();
                dateRangePaging.maxResults = limit;
                // beforeDate may be null on the first request; every later page sets it from the
                // previous page.
                dateRangePaging.beforeDate = beforeDate;
                List<PurchaseHistory> purchaseHistoryList = new ArrayList<>();
                while (true){
                    List<PurchaseHistory> list = paymentServiceClient.history(userToken, purchaseType, dateRangePaging);
                    if (list == null || list.isEmpty()) {
                        break;
                    }
                    purchaseHistoryList.addAll(list);
                    if (list.size() < limit) {
                        break;
                    }
                    // There are more items, so we make a new request to fetch them
                    dateRangePaging.beforeDate = list.get(list.size() - 1).purchasedAt;
                }
                // Emits everything gathered, which is an empty list when the first page was null
                // or empty.
                emitter.onSuccess(new PurchaseHistoryResponse(purchaseHistoryList));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class PurchaseHistoryResponse extends ThriftResponse {
        public List<PurchaseHistory> purchaseHistoryList;

        public PurchaseHistoryResponse(List<PurchaseHistory> purchaseHistoryList) {
            this.purchaseHistoryList = purchaseHistoryList;
        }

        public PurchaseHistoryResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Replaces one binary object with another for the same owner in a single service call. The
     * lambda takes the emitter, so it binds to the CompletableOnSubscribe overload of
     * executeCompletable and must call onComplete itself.
     */
    public Completable swapBinaryObject(String userToken, Integer ownerId, String oldBinaryId, BinaryObjectType oldObjectType, String newBinaryId, BinaryObjectType newBinaryObjectType) {
        return executeCompletable(emitter -> {
            try{
                BinaryObject oldBinaryObject = new BinaryObject();
                oldBinaryObject.ownerId = ownerId;
                oldBinaryObject.binaryId = oldBinaryId;
                oldBinaryObject.type = oldObjectType;

                BinaryObject newBinaryObject = new BinaryObject();
                newBinaryObject.ownerId = ownerId;
                newBinaryObject.binaryId = newBinaryId;
                newBinaryObject.type = newBinaryObjectType;
                binaryObjectServiceClient.swap(userToken, oldBinaryObject, newBinaryObject);
                emitter.onComplete();
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    /**
     * Builds the upload request from the arguments, with token as the filename and binaryId as the
     * object to replace, and emits the server's receipt.
     */
    public Single<BinaryUploadReceiptResponse> upload(String userToken, Integer ownerId, BinaryObjectType type, String token, String binaryId) {
        return executeSingle(emitter -> {
            try {
                BinaryUploadRequest binaryUploadRequest = new BinaryUploadRequest();
                binaryUploadRequest.ownerId = ownerId;
                binaryUploadRequest.type = type;
                binaryUploadRequest.filename = token;
                binaryUploadRequest.replaceBinaryId = binaryId;
                BinaryUploadReceipt receipt = binaryObjectServiceClient.upload(userToken, binaryUploadRequest);
                emitter.onSuccess(new BinaryUploadReceiptResponse(receipt));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class BinaryUploadReceiptResponse extends ThriftResponse {
        public BinaryUploadReceipt binaryUploadReceipt;

        public BinaryUploadReceiptResponse(BinaryUploadReceipt binaryUploadReceipt) {
            this.binaryUploadReceipt = binaryUploadReceipt;
        }

        public BinaryUploadReceiptResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Deletes one object identified by owner, id and type; emitter-style like swapBinaryObject, so
     * it completes only through the explicit onComplete.
     */
    public Completable deleteBinaryObject(String userToken, Integer ownerId, String binaryId, BinaryObjectType type) {
        return executeCompletable(emitter -> {
            try {
                BinaryObject binaryObject = new BinaryObject();
                binaryObject.ownerId = ownerId;
                binaryObject.binaryId = binaryId;
                binaryObject.type = type;
                binaryObjectServiceClient.deleteObject(userToken, binaryObject);
                emitter.onComplete();
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public Single<BoostSummaryResponse> getBoostSummary(String userToken) {
        return executeSingle(emitter -> {
            try {
                BoostSummary boostSummary = boostServiceClient.getBoostSummary(userToken);
                emitter.onSuccess(new BoostSummaryResponse(boostSummary));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class BoostSummaryResponse extends ThriftResponse {
        public BoostSummary summary;

        public BoostSummaryResponse(BoostSummary boostSummary) {
            this.summary = boostSummary;
        }

        public BoostSummaryResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public Single<BoostScheduleResponse> getBoostSchedule(String token) {
        return executeSingle((SingleEmitter<BoostScheduleResponse> emitter) -> {
            try {
                BoostSchedule boostSchedule = boostServiceClient.getBoostSchedule(token);
                emitter.onSuccess(new BoostScheduleResponse(boostSchedule));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class BoostScheduleResponse extends ThriftResponse {
        public BoostSchedule schedule;

        public BoostScheduleResponse(BoostSchedule schedule) {
            this.schedule = schedule;
        }

        public BoostScheduleResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public Single<NextAvailableBoostTimeResponse> getNextAvailableBoostTime(String userToken) {
        return executeSingle(emitter -> {
            try {
                CountryAndTimestamp nextAvailableBoostTime = userServiceClient.nextAvailableBoostTime(userToken);
                emitter.onSuccess(new NextAvailableBoostTimeResponse(nextAvailableBoostTime));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class NextAvailableBoostTimeResponse extends ThriftResponse {
        public CountryAndTimestamp time;

        public NextAvailableBoostTimeResponse(CountryAndTimestamp time) {
            this.time = time;
        }

        public NextAvailableBoostTimeResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * A zero-argument lambda binds to the Action overload: completion is automatic when the body
     * returns, and errors pass through the Crashlytics hook.
     */
    public Completable submitNPSFeedback(String userToken, short score, String message) {
        return executeCompletable(() -> {
            try {
                npsMeasurementServiceClient.createFeedback(userToken, score, message);
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    /**
     * Sends a store purchase token and product id with the subscription details; on success the
     * subscription object passed in is emitted, not one returned by the server.
     */
    public Single<OfflineSubscriptionResponse> subscribe(String userToken, String purchaseToken, String productId, OfflineMatchSubscription offlineMatchSubscription) {
        return executeSingle(e -> {
            try {
                offlineSubscriptionServiceClient.subscribe(userToken, purchaseToken, productId, offlineMatchSubscription);
                e.onSuccess(new OfflineSubscriptionResponse(offlineMatchSubscription));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public Completable unsubscribe(String userToken) {
        return executeCompletable(() -> {
            try {
                offlineSubscriptionServiceClient.unsubscribe(userToken);
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class OfflineSubscriptionResponse extends ThriftResponse {
        public OfflineMatchSubscription subscription;

        public OfflineSubscriptionResponse(OfflineMatchSubscription offlineMatchSubscription) {
            this.subscription = offlineMatchSubscription;
        }

        public OfflineSubscriptionResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Same Action-based shape as submitNPSFeedback. Nothing runs until subscription, so a
     * Completable that is never subscribed deletes nothing.
     */
    public Completable deleteAccount(String userToken) {
        return executeCompletable(() -> {
            try {
                userServiceClient.deleteUser(userToken);
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public Completable pauseAccount(String userToken) {
        return executeCompletable(() -> {
            try {
                userServiceClient.pause(userToken);
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public Completable unpauseAccount(String userToken) {
        return executeCompletable(() -> {
            try {
                userServiceClient.unpause(userToken);
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    /**
     * onlyPublicLabels is passed through, and the label map is emitted as returned.
     */
    public Single<UserLabelsResponse> getProfileLabels(String token, boolean onlyPublicLabels) {
        return executeSingle(emitter -> {
            try {
                Map<String, LabelValue> profileLabelsMap = userLabelsServiceClient.getProfileLabels(userContext(token), onlyPublicLabels);
                emitter.onSuccess(new UserLabelsResponse(profileLabelsMap));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public Completable setProfileLabel(String userToken, String label, LabelValue value) {
        return executeCompletable(() -> {
            try {
                userLabelsServiceClient.setProfileLabel(userContext(userToken), label, value);
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public Completable removeProfileLabel(String userToken, String label) {
        return executeCompletable(() -> {
            try {
                userLabelsServiceClient.removeProfileLabel(userContext(userToken), label);
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public Single<PubNubSettingsResponse> pubnubSettings(String userToken) {
        return executeSingle(emitter -> {
            try {
                PubnubSettings pubnubSettings = settingsServiceClient.getPubnubSettings(userToken);
                emitter.onSuccess(new PubNubSettingsResponse(pubnubSettings));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }


    /**
     * Emitter-style like the binary-object calls, so it signals onComplete itself after the
     * purchase returns.
     */
    public Completable purchaseDonna(String userToken) {
        return executeCompletable(emitter -> {
            try {
                paymentDonnaServiceClient.purchase(userToken);
                emitter.onComplete();
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    /**
     * Every video-chat call builds a fresh UserContext, so the device's hardware id goes with each
     * request.
     */
    public Single<VideoChatJoinResponse> videoChatJoin(String userToken) {
        return executeSingle(emitter -> {
            try {
                VideoChatSettings settings = videoChatServiceClient.join(userContext(userToken));
                emitter.onSuccess(new VideoChatJoinResponse(settings));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public Single<VideoChatReadyResponse> videoChatReady(String userToken) {
        return executeSingle(emitter -> {
            try {
                boolean ready = videoChatServiceClient.ready(userContext(userToken));
                emitter.onSuccess(new VideoChatReadyResponse(ready));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public Completable videoChatPause(String userToken) {
        return executeCompletable(() -> {
            try {
                videoChatServiceClient.pause(userContext(userToken));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public Single<VideoChatPreferenceResponse> getVideoChatPreferences(String userToken) {
        return executeSingle(emitter -> {
            try {
                VideoSearchPreferences preferences = videoChatServiceClient.getPreferences(userContext(userToken));
                emitter.onSuccess(new VideoChatPreferenceResponse(preferences));
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public Completable setVideoChatPreferences(String userToken, VideoSearchPreferences preferences) {
        return executeCompletable(() -> {
            try {
                videoChatServiceClient.setPreferences(userContext(userToken), preferences);
            } catch (Throwable t) {
                throw sneakyRethrow(t);
            }
        });
    }

    public static class VideoChatPreferenceResponse extends ThriftResponse {
        public VideoSearchPreferences preferences;

        public VideoChatPreferenceResponse(VideoSearchPreferences preferences) {
            this.preferences = preferences;
        }

        public VideoChatPreferenceResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public static class VideoChatReadyResponse extends ThriftResponse {
        public boolean ready;

        public VideoChatReadyResponse(boolean ready) {
            this.ready = ready;
        }

        public VideoChatReadyResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public static class VideoChatJoinResponse extends ThriftResponse {
        public VideoChatSettings settings;

        public VideoChatJoinResponse(VideoChatSettings settings) {
            this.settings = settings;
        }

        public VideoChatJoinResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public static class PubNubSettingsResponse extends ThriftResponse {
        public PubnubSettings pubnubSettings;

        public PubNubSettingsResponse(PubnubSettings pubnubSettings) {
            this.pubnubSettings = pubnubSettings;
        }

        public PubNubSettingsResponse(Throwable throwable) {
            super(throwable);
        }
    }

    public static class UserLabelsResponse extends ThriftResponse {
        public Map<String, LabelValue> userLabels;

        public UserLabelsResponse(Map<String, LabelValue> userLabels) {
            this.userLabels = userLabels;
        }

        public UserLabelsResponse(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Wraps an emitter-style body in a cold Single. No scheduler is applied, so the blocking
     * Thrift call runs on whichever thread subscribes unless the caller adds subscribeOn.
     * doOnError records each failure in Crashlytics before the subscriber sees onError.
     */
    private <T extends ThriftResponse> Single<T> executeSingle(SingleOnSubscribe<T> action) {
        return Single.create(action)
                .doOnError(e -> handleRxError(e));
    }

    /**
     * Chosen for lambdas that take an emitter; the body must call onComplete, and this overload
     * attaches no error hook.
     */
    private Completable executeCompletable(CompletableOnSubscribe action) {
        return Completable.create(action);
    }

    /**
     * Chosen for zero-argument lambdas; fromAction completes when the body returns and routes a
     * thrown error through handleRxError.
     */
    private Completable executeCompletable(Action action) {
        return Completable.fromAction(action)
               .doOnError(e -> handleRxError(e));
    }

    private void handleRxError(Throwable throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * Every queued request in the class passes through here, so all of them share the Thrift
     * executor from MultithreadingManager.
     */
    private <T extends ThriftResponse> void executeRequest(final Class<T> responseType, final ThriftRequest<T> request) {
        executeRequest(MultithreadingManager.MANAGER.getThriftQueueService(), responseType, request);
    }

    /**
     * Runs request.execute on the executor and posts whatever it returns. The Future from submit
     * is dropped, so the caller learns the outcome only from the bus.
     */
    private <T extends ThriftResponse> void executeRequest(final ExecutorService executorService, final Class<T> responseType, final ThriftRequest<T> request) {
        executorService.submit(new Callable() {
            @Override
            public Object call() {
                try {
                    bus.post(request.execute());
                } catch (Exception e) {
                    // Only Exception is caught here; an Error from execute ends the task and stays
                    // inside the dropped Future.
                    Timber.e(e, "thrift api call failed");
                    FirebaseCrashlytics.getInstance().recordException(e);

                    if (buildConfigHelper.isDebug()) {
                        Timber.e(e, "STACK TRACE");
                    }

                    // Matches only the imported sdk.v2 type, and the event is posted before the
                    // failed response.
                    if (e instanceof AuthorizationException) {
                        Timber.d(e, "thrift authorization failed");
                        bus.post(new AuthorizationFailedEvent(((AuthorizationException) e).reason));
                    }
                    try {
                        // Every response class passed to executeRequest needs a constructor taking
                        // Throwable; without one this throws, the inner catch only logs, and no
                        // listener hears of the failure. request.extra and request.userData are
                        // copied because execute never got to set them.
                        T constant = responseType.getDeclaredConstructor(Throwable.class).newInstance(e);
                        constant.extra = request.extra;
                        constant.userData = request.userData;
                        bus.post(constant);
                        // Posted after the response, naming the response class and the exception
                        // message, which may be null.
                        bus.post(new ThriftErrorReportEvent(responseType.getSimpleName(), e.getMessage()));
                    } catch (Exception innerException) {
                        Timber.e(innerException, "failed to construct thrift response");
                    }
                }
                return null;
            }
        });
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        // The cast is unchecked and erased, so nothing is checked at run time and the original
        // throwable leaves unchanged. Callers write throw sneakyRethrow(t) so the compiler sees a
        // throw statement; the return value is never produced.
        throw (T) throwable;
    }

    /**
     * Carries userData and extra alongside execute so executeRequest can copy them onto a failure
     * response; on success, execute must place them on its own response. execute declares every
     * checked exception the services throw, including the api.thrift AuthorizationException.
     */
    private abstract static class ThriftRequest<T extends ThriftResponse> {
        protected final Bundle userData;
        protected final Object extra;

        public ThriftRequest() {
            userData = null;
            extra = null;
        }

        public ThriftRequest(Bundle userData) {
            this.userData = userData;
            extra = null;
        }

        public ThriftRequest(Object extra) {
            this.userData = null;
            this.extra = extra;
        }

        public ThriftRequest(Bundle userData, Object extra) {
            this.userData = userData;
            this.extra = extra;
        }

        abstract T execute() throws TException, AuthorizationException, BillingException, RegistrationException, DirectRequestProcessingException, AdventureProcessingException, PriceNotAvailableException, com.solrolor.api.thrift.AuthorizationException;
    }

    /**
     * Base of every response: the no-argument constructor means success and the Throwable one
     * means failure. userData and extra are public and set after construction, which is how
     * responses pick them up.
     */
    public static class ThriftResponse implements Result {
        public Throwable error = null;
        public boolean success;
        public Bundle userData;
        public Object extra;

        protected ThriftResponse() {
            success = true;
        }

        protected ThriftResponse(Throwable error) {
            this.error = error;
            this.success = false;
        }

        /**
         * Needs both the flag and a null error; subclasses may also demand a non-null payload.
         */
        public boolean isSuccessful() {
            return success && error == null;
        }
    }

    /**
     * Posted by executeRequest when a queued request throws the sdk.v2 AuthorizationException,
     * carrying that exception's reason.
     */
    public static class AuthorizationFailedEvent {

        public final AuthorizationErrorReason reason;

        public AuthorizationFailedEvent(final AuthorizationErrorReason reason) {
            this.reason = reason;
        }
    }

    /**
     * name is the simple class name of the failed response type, and error is the exception
     * message.
     */
    public static class ThriftErrorReportEvent {
        public String name;
        public String error;

        public ThriftErrorReportEvent(String name, String error) {
            this.name = name;
            this.error = error;
        }
    }
}
