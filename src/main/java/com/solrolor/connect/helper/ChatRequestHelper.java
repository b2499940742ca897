/*
 * Accepts or declines chat requests, which can be direct requests, received gifts or flirts, and
 * turns their asynchronous results into RxJava Singles. Each call stores the contact, and for
 * direct requests the requested status, in shared fields. It then fires the matching server call
 * and waits on one of two BehaviorProcessors. The @Subscribe bus handlers read those shared fields
 * to build a RequestResponse and push it into the matching processor; gift declines push from
 * their own callbacks instead. requireSuccess turns a failure response into an error. The fields
 * hold only the most recent call, so handlers report whichever contact was set last.
 */
package com.solrolor.connect.helper;

import android.util.Log;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.DirectRequest;
import com.solrolor.data.managers.model.FlirtRequest;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.sdk.v2.DirectRequestStatus;
import com.squareup.otto.Subscribe;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

public class ChatRequestHelper {

    private static final String TAG = ChatRequestHelper.class.getName();

    private final DirectRequestManager directRequestManager;
    private final ThriftConnector thriftConnector;
    private final ProfileManager profileManager;
    private final SubscriptionManager subscriptionManager;
    private final BusProvider busProvider;

    /**
     * A BehaviorProcessor replays its latest item to each new subscriber. The Singles below therefore
     * skip an item already held when they subscribe.
     */
    private final BehaviorProcessor<RequestResponse> acceptRequestProcessor = BehaviorProcessor.create();
    /**
     * Decline counterpart, fed by the direct-request and flirt handlers and by the callbacks of
     * declineGiftRx.
     */
    private final BehaviorProcessor<RequestResponse> declineRequestProcessor = BehaviorProcessor.create();

    /**
     * Last contact given to accept or decline. Every handler attaches it to the response it emits,
     * whichever call that response belongs to.
     */
    private SolrolorContact contact;
    /**
     * Set only by direct-request calls. It keeps its previous value across gift and flirt calls,
     * and stays null until the first direct request, in which case onDirectRequestStatusChanged
     * emits nothing.
     */
    private DirectRequestStatus requestedDRStatus;

    public ChatRequestHelper(
        DirectRequestManager directRequestManager,
        ThriftConnector thriftConnector,
        ProfileManager profileManager,
        SubscriptionManager subscriptionManager,
        BusProvider busProvider
    ) {
        this.directRequestManager = directRequestManager;
        this.thriftConnector = thriftConnector;
        this.profileManager = profileManager;
        this.subscriptionManager = subscriptionManager;
        this.busProvider = busProvider;

        // The @Subscribe handlers below receive server responses only after this registration.
        this.busProvider.register(this);
    }

    /**
     * The returned Single subscribes to the processor only after the request call completes, and
     * emits the first response emitted after that. Accepting a flirt without a valid subscription signals
     * GoPremiumException. A contact that matches no branch completes at once and just waits on the
     * processor.
     */
    public Single<RequestResponse> acceptChatRequest(final SolrolorContact contact) {
        // Stored when the method is called, not when the returned Single is subscribed.
        this.contact = contact;

        // The body runs on subscription, so no server call is made until the Single is subscribed.
        return Completable.create(e -> {
            if (isIncomingDirectMessage(contact)) {
                requestedDRStatus = DirectRequestStatus.ACCEPTED;
                DirectRequest request = (DirectRequest) contact;
                // The result arrives through onDirectRequestStatusChanged, which uses
                // requestedDRStatus to choose the accept processor.
                directRequestManager.changeDirectRequestStatus(request.getDirectRequestId(), requestedDRStatus);
            } else if (isReceivedGiftRequest(contact)) {
                // The result arrives through onMatchedWithGiftSenderResponse.
                thriftConnector.matchWithGiftSender(profileManager.getToken(), (int) contact.getUserId(), null);
            } else if (isFlirtRequest(contact)) {
                if (subscriptionManager.hasValidSubscription()) {
                    thriftConnector.acceptFlirt(profileManager.getToken(), (int) contact.getUserId());
                } else {
                    // After onError the emitter is terminated, so the onComplete below is ignored.
                    // The Single then fails with GoPremiumException and never waits on the
                    // processor.
                    e.onError(new GoPremiumException(contact.getFirstName(), contact.getAvatar()));
                }
            }

            // Completion starts the deferred wait. For example, if an earlier accept left a
            // response in the processor, hasValue() is true and skip(1) drops that replayed item,
            // so firstElement takes the next new response.
            e.onComplete();
        }).andThen(Single.defer(() -> acceptRequestProcessor.toObservable()
            .skip(acceptRequestProcessor.hasValue() ? 1 : 0).firstElement().toSingle()))
            .map(ChatRequestHelper::requireSuccess);
    }

    /**
     * Mirrors acceptChatRequest, except that declining a flirt needs no subscription check.
     */
    public Single<RequestResponse> declineChatRequest(final SolrolorContact contact) {
        this.contact = contact;

        return Completable.create(e -> {
            if (isIncomingDirectMessage(contact)) {
                DirectRequest request = (DirectRequest) contact;
                requestedDRStatus = DirectRequestStatus.REJECTED;
                directRequestManager.changeDirectRequestStatus(request.getDirectRequestId(), requestedDRStatus);
            } else if (isReceivedGiftRequest(contact)) {
                // Gift declines bypass the bus: the Rx callbacks emit a decline on success, or a
                // failure on error, straight into the processor on the main thread.
                thriftConnector.declineGiftRx(profileManager.getToken(), (GiftTransaction) contact)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(declineGiftResponse -> declineRequestProcessor.onNext(RequestResponse.createDecline(contact)),
                        throwable -> declineRequestProcessor.onNext(RequestResponse.createFailure(contact)));
            } else if (isFlirtRequest(contact)) {
                thriftConnector.declineFlirt(profileManager.getToken(), (int) contact.getUserId());
            }

            e.onComplete();
        }).andThen(Single.defer(() -> declineRequestProcessor.toObservable()
            .skip(declineRequestProcessor.hasValue() ? 1 : 0).firstElement().toSingle()))
            .map(ChatRequestHelper::requireSuccess);
    }

    /**
     * False for null, because instanceof is false for null.
     */
    public static boolean isDirectMessage(SolrolorContact contact) {
        return contact != null && contact instanceof DirectRequest;
    }

    public static boolean isIncomingDirectMessage(SolrolorContact contact) {
        // Only direct requests of type 0 match. Direct requests of any other type fall through
        // every branch of accept and decline.
        return isDirectMessage(contact) && ((DirectRequest) contact).getType() == 0;
    }

    public static boolean isGiftRequest(SolrolorContact contact) {
        return contact != null && contact instanceof GiftTransaction;
    }

    public static boolean isReceivedGiftRequest(SolrolorContact contact) {
        // Only gift transactions of type 2 are acted on by accept and decline.
        return isGiftRequest(contact) && ((GiftTransaction) contact).getType() == 2;
    }

    public static boolean isFlirtRequest(SolrolorContact contact) {
        return contact != null && contact instanceof FlirtRequest;
    }

    @Subscribe
    public void onDirectRequestStatusChanged(ThriftConnector.ChangeDirectRequestStatusResponse result) {
        // A failure is logged and emitted, so the pending Single signals an error.
        if (!result.isSuccessful()) {
            Log.e(TAG, "failed to change status of direct requests " + result.error);
            // The failure goes to the processor of the last requested status.
            if (requestedDRStatus == DirectRequestStatus.REJECTED) {
                declineRequestProcessor.onNext(RequestResponse.createFailure(contact));
            } else if (requestedDRStatus == DirectRequestStatus.ACCEPTED) {
                acceptRequestProcessor.onNext(RequestResponse.createFailure(contact));
            }
            return;
        }

       // An ACCEPTED or REJECTED status picks the processor. Any other value emits nothing, so a
       // waiting Single stays pending.
       if (requestedDRStatus == DirectRequestStatus.REJECTED) {
           declineRequestProcessor.onNext(RequestResponse.createDecline(contact));
       } else if (requestedDRStatus == DirectRequestStatus.ACCEPTED) {
           acceptRequestProcessor.onNext(RequestResponse.createAccept(contact));
       }
    }

    @Subscribe
    public void onAcceptFlirtResponse(ThriftConnector.AcceptFlirtResponse response) {
        // An unsuccessful response emits a failure.
        if (response.isSuccessful()) {
            acceptRequestProcessor.onNext(RequestResponse.createAccept(contact));
        } else {
            acceptRequestProcessor.onNext(RequestResponse.createFailure(contact));
        }
    }

    @Subscribe
    public void onDeclineFlirtResponse(ThriftConnector.DeclineFlirtResponse response) {
        if (response.isSuccessful()) {
            // The flirt decline result is routed like the accept handler's result, but into the
            // decline processor.
            declineRequestProcessor.onNext(RequestResponse.createDecline(contact));
        } else {
            declineRequestProcessor.onNext(RequestResponse.createFailure(contact));
        }
    }

    @Subscribe
    public void onMatchedWithGiftSenderResponse(ThriftConnector.MatchedWithGiftSenderResponse result) {
        // The gift-match result always goes to the accept processor, since only acceptChatRequest
        // starts this call.
        if (result.isSuccessful()) {
            acceptRequestProcessor.onNext(RequestResponse.createAccept(contact));
        } else {
            acceptRequestProcessor.onNext(RequestResponse.createFailure(contact));
        }
    }

    /**
     * A response with neither flag set is a failure. Throwing inside map turns the Single into an
     * IllegalStateException error, so subscribers never receive failure objects.
     */
    private static RequestResponse requireSuccess(RequestResponse response) {
        if (!response.accepted && !response.declined) {
            throw new IllegalStateException("chat request failed");
        }
        return response;
    }

    /**
     * Carries the flirt sender's first name and avatar, taken from the contact in
     * acceptChatRequest.
     */
    public static class GoPremiumException extends RuntimeException {

        private final String firstName;
        private final String avatar;

        public GoPremiumException(String firstName, String avatar) {
            this.firstName = firstName;
            this.avatar = avatar;
        }
    }

    /**
     * Built only through its factories, so accepted and declined are never both true.
     */
    public static class RequestResponse {

        public SolrolorContact contact;
        public boolean accepted;
        public boolean declined;

        private RequestResponse(SolrolorContact contact, boolean accepted, boolean declined) {
            this.contact = contact;
            this.accepted = accepted;
            this.declined = declined;
        }

        public static RequestResponse createAccept(SolrolorContact contact) {
            return new RequestResponse(contact, true, false);
        }

        public static RequestResponse createDecline(SolrolorContact contact) {
            return new RequestResponse(contact, false, true);
        }

        /**
         * Private, so only this class creates failure responses, and requireSuccess filters them
         * out before they reach callers.
         */
        private static RequestResponse createFailure(SolrolorContact contact) {
            return new RequestResponse(contact, false, false);
        }
    }
}
