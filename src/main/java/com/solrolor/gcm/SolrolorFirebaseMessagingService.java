/*
 * Firebase messaging callback that turns an incoming push into app state. It drops a push when no
 * user is signed in; otherwise it copies the payload into a Bundle and routes it through
 * sendNotification. A push whose "message" field QG recognises is parsed for a deep link, reported
 * to metrics, saved to the admin message history unless marked otherwise, and handed to the QG
 * SDK's NotificationIntentService. Every other push is classified by TypeNotification: flirt
 * messages are stored directly, gifts are recorded as transactions and may create a contact, and
 * the rest end in PushUtil.handleIncomingPush. The managers for this work come from a UserContext
 * that is injected anew for each push.
 */
package com.solrolor.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solrolor.Application;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.ShowPopupWebViewEvent;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GuaranteedMatchManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.objects.TypeNotification;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.ormlite.entity.SolrolorContact;
import com.solrolor.ormlite.entity.SolrolorGift;
import com.solrolor.ormlite.entity.SolrolorGiftTransaction;
import com.solrolor.ormlite.entity.SolrolorMessage;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.PushUtil;
import com.solrolor.utils.SchemeUtil;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.StringUtils;
import com.solrolor.view.newswipe.R;
import com.solrolor.xmpp.ChatClient;
import com.syleza.sdk.NotificationIntentService;
import com.syleza.sdk.QG;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class SolrolorFirebaseMessagingService extends FirebaseMessagingService {

    private static String TAG = SolrolorFirebaseMessagingService.class.getSimpleName();

    @Inject
    ProfileManager profileManager;

    public SolrolorFirebaseMessagingService() {
        // Injecting in the constructor sets profileManager before onMessageReceived can run.
        Application.get(Application.getContext()).inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (!profileManager.hasUser()) {
            // check if we have an active session, otherwise this push can be ignored
            Log.d(TAG, "user not logged in, ignoring PN.");
        } else {
            Bundle data = new Bundle();

            // Each data entry is copied as a String so sendNotification can read it by key; a null
            // map gives an empty Bundle.
            if (remoteMessage.getData() != null) {
                for (String key : remoteMessage.getData().keySet()) {
                    data.putString(key, remoteMessage.getData().get(key));
                }
            }

            sendNotification(data);
        }
    }

    private void sendNotification(Bundle extras) {
        Log.d(TAG, "------------------ push received ------------------");
        Log.d(TAG, extras.toString());
        Log.d(TAG, "---------------------- END ------------------------");

        // A push carrying this key is dropped before any parsing or reporting.
        if (extras.containsKey("af-uinstall-tracking")) {
            return;
        }

        String fromId = extras.getString("from_id");
        // "admin" in any letter case becomes id "1"; any other value, null included, is kept
        // unchanged.
        fromId = "admin".equalsIgnoreCase(fromId) ? "1" : fromId;

        // A missing alert becomes an empty string, so the calls below never receive null as the
        // message.
        String message = (extras.getString("alert") == null) ? "" : extras.getString("alert");

        // A new UserContext is built and injected for each push and supplies the managers that the
        // service does not hold itself.
        UserContext userContext = new UserContext();
        Application.get(getApplicationContext()).inject(userContext);

        // This flag is read once, here, and used only in the typed branch to drop fading-match
        // pushes.
        boolean enabledFadingMatches = userContext.mainConfigManager.getMainConfigModel().getBooleanValue("enabledFadingMatches");
        // The QG path is taken only when the "message" key exists and QG accepts its content as
        // its own; everything else goes to the typed path below.
        if (extras.containsKey("message") && QG.isQGMessage(extras.getString("message"))) {

            try {

                JSONObject msgObject = new JSONObject(extras.getString("message"));

                // optString with a null default gives null for absent keys, and the checks below
                // rely on that; notificationId defaults to 0.
                String qgMessage = msgObject.optString("message", null);
                String qgPayload = msgObject.optString("qgPayload", null);
                String actionSchemes = msgObject.optString("actions", null);
                String deepLink = msgObject.optString("deepLink", null);
                int notificationId = msgObject.optInt("notificationId", 0);

                // For a dynamic-layout deep link, the link is saved to shared preferences, along
                // with the payload's action_deeplink when a payload exists. A popup event is then
                // posted on the bus.
                if (SchemeUtil.isDynamicLayoutDeeplink(deepLink)) {
                    SharedPreferenceUtils.saveStringValue(getApplicationContext(), "dynamic_layout_deeplink", deepLink);
                    if (qgPayload != null) {
                        // qgPayload is itself JSON text, and a parse error here falls through to
                        // the catch below.
                        String actionDeeplink = new JSONObject(qgPayload).optString("action_deeplink", null);
                        SharedPreferenceUtils.saveStringValue(getApplicationContext(), "dynamic_layout_action_deeplink", actionDeeplink);
                    }
                    userContext.bus.post(new ShowPopupWebViewEvent(deepLink));
                }

                // A QG push is reported twice: once as a QG receipt with an empty first argument,
                // and once as a general push with 1 and QGRAPH, where the typed path passes 0.
                userContext.metricsReporter.reportQGPNReceived("", notificationId);
                userContext.metricsReporter.reportPnReceived(fromId, qgMessage, 1, TypeNotification.QGRAPH);

                // The message is saved unless the payload text contains "do_not_save" anywhere; a
                // null payload is always saved.
                if (qgPayload == null || !qgPayload.contains("do_not_save")) {
                    PushUtil.saveToSolrolorAdminMsgHistory(qgMessage, userContext.profileManager, userContext.contactsManager, userContext.commonOrmService, TypeNotification.NEW_MESSAGE, qgPayload, actionSchemes);
                }

            } catch (Exception e) {
                // An error in parsing, reporting or saving is only printed, so the message is
                // still forwarded to the QG SDK below.
                e.printStackTrace();
            }

            // Only the raw "message" string is forwarded, in a new Bundle; the other push fields
            // are not passed on.
            Bundle bundle = new Bundle();
            bundle.putString("message", extras.getString("message"));

            // sending message to Quantum Graph SDK
            Context context = getApplicationContext();
            Intent intent = new Intent(context, NotificationIntentService.class);
            intent.setAction("QG");
            intent.putExtras(bundle);
            context.startService(intent);

        } else {

            // This stays null unless a gift transaction is stored below, and it is passed to
            // handleIncomingPush either way.
            GiftTransaction optionalArg = null;

            // The type comes from the "type" field, and a "category" of "promo_code" overrides it.
            TypeNotification typeNotification = TypeNotification.getInstant(extras.getString("type"));

            if (extras.containsKey("category")) {
                String category = extras.getString("category");
                if ((category != null) && (category.equals("promo_code"))) {
                    typeNotification = TypeNotification.PROMO_CODE;
                }
            }

            // The push is reported before any of the returns below, so pushes that are skipped are
            // still counted.
            userContext.metricsReporter.reportPnReceived(fromId, message, 0, typeNotification);

            // When fading matches are disabled in the main config, both fading-match types stop
            // here before any handling.
            if (!enabledFadingMatches && (typeNotification == TypeNotification.FADING_MATCH_EXPIRED || typeNotification == TypeNotification.FADING_MATCH_WARNING)) {
                return;
            }

            if (TypeNotification.NEW_GROUP_MESSAGE == typeNotification) {
                // A group push uses a hash of the group name as its sender id from here on.
                fromId = String.valueOf(StringUtils.getHashId(extras.getString("group")));
            } else if (TypeNotification.FEMALE_FLIRT_MESSAGE == typeNotification) {
                // five minutes ago, or one minute before the latest message
                long time = System.currentTimeMillis() - 300000L;
                SolrolorMessage mostRecentMessage = userContext.commonOrmService.getMostRecentMessage(fromId, profileManager.getSolrolorProfile().getUserId());
                if (mostRecentMessage != null) {
                    // The flirt is placed 60000 ms before the latest message so it sorts ahead of
                    // it; a latest message at 10:00:00 gives 09:59:00. With no earlier message,
                    // the time is now minus 300000 ms.
                    time = mostRecentMessage.getCreatedDate().getTime() - 60000L;
                }
                // The flirt is stored as a read, delivered message from the current user to
                // fromId, with the current time in milliseconds as its id; the return then skips
                // handleIncomingPush.
                SolrolorMessage solrolorMessage = new SolrolorMessage();
                solrolorMessage.setBody(message);
                solrolorMessage.setRead(true);
                solrolorMessage.setCreatedDate(new Date(time));
                solrolorMessage.setId("" + System.currentTimeMillis());
                solrolorMessage.setTypeMessage(TypeMessage.FLIRT_MESSAGE);
                solrolorMessage.setSenderId("" + profileManager.getSolrolorProfile().getUserId());
                solrolorMessage.setReceiverId(fromId);
                solrolorMessage.setStageMessage(StageMessage.DELIVERED);
                userContext.commonOrmService.insertMessage(solrolorMessage, profileManager.getSolrolorProfile().getUserId());
                return;
            } else if (TypeNotification.LIKES_VIEWS == typeNotification) {
                // A likes/views push from a user already known to the guaranteed-match manager is
                // dropped.
                if (userContext.guaranteedMatchManager.contains(fromId)) {
                    return;
                }
            } else if (TypeNotification.NEW_GIFT == typeNotification || TypeNotification.NEW_GIFT_FOR_MATCH == typeNotification) {
                // The contact may be null, and both gift branches below allow for that.
                SolrolorContact solrolorContact = userContext.commonOrmService.getContactForUserId(fromId);
                try {
                    SolrolorGiftTransaction giftTransaction = new SolrolorGiftTransaction();

                    String giftFriendName = null;

                    // For NEW_GIFT the transaction gets type 2, fromId as sender and the current
                    // user as receiver. The friend name and image come from the local contact, or
                    // else from the first stored transaction returned for that sender.
                    if (TypeNotification.NEW_GIFT == typeNotification) {
                        giftTransaction.setType(2);
                        // A null or non-numeric fromId makes parseInt throw; the catch below logs
                        // it, and the push still reaches handleIncomingPush with no gift attached.
                        giftTransaction.setSenderId(Integer.parseInt(fromId));
                        giftTransaction.setReceiverId((int) profileManager.getSolrolorProfile().getUserId());
                        if (solrolorContact != null) {
                            giftTransaction.setFriendName(solrolorContact.getName());
                            giftTransaction.setFriendImageUrl(solrolorContact.getAvatarThumbnailUrl() != null ? solrolorContact.getAvatarThumbnailUrl() : solrolorContact.getAvatarUrl());
                            giftFriendName = solrolorContact.getName();
                        } else {
                            List<SolrolorGiftTransaction> solrolorGiftTransactions = userContext.commonOrmService.getGiftTransactions(giftTransaction.getSenderId(), 1);
                            if (solrolorGiftTransactions != null && solrolorGiftTransactions.size() > 0) {
                                giftTransaction.setFriendName(solrolorGiftTransactions.get(0).getFriendName());
                                giftTransaction.setFriendImageUrl(solrolorGiftTransactions.get(0).getFriendImageUrl());
                                giftFriendName = solrolorGiftTransactions.get(0).getFriendName();
                            }
                        }
                    } else {
                        // For a match gift the transaction gets type 0, the sender is taken from
                        // gift_sender_id, and fromId becomes the receiver.
                        giftTransaction.setType(0);
                        giftTransaction.setSenderId(Integer.parseInt(extras.getString("gift_sender_id")));
                        giftTransaction.setReceiverId(Integer.parseInt(fromId));
                        giftTransaction.setFriendName(extras.getString("gift_sender_name"));

                        // Skip gifts sent by the current user.
                        if (giftTransaction.getSenderId() == profileManager.getSolrolorProfile().getUserId()) {
                            // This return also skips the badge and push handling below.
                            return;
                        }

                        giftFriendName = solrolorContact != null ? solrolorContact.getName() : null;
                    }

                    // A missing or non-numeric gift_sent throws here, which ends gift handling
                    // through the catch.
                    giftTransaction.setTimestamp(Long.parseLong(extras.getString("gift_sent")));

                    // Without a friend name nothing is stored and optionalArg stays null.
                    if (giftFriendName != null) {
                        SolrolorGift solrolorGift = userContext.commonOrmService.getGift(extras.getString("gift_id"));
                        // The status text is set only when the gift exists locally, but the
                        // transaction is inserted either way.
                        if (solrolorGift != null) {
                            giftTransaction.setGift(solrolorGift);

                            if (TypeNotification.NEW_GIFT == typeNotification) {
                                String statusMsg = Application.getContext().getResources().getString(R.string.received_gift_pending_message, solrolorGift.getName(), giftFriendName);
                                // For NEW_GIFT the status goes to the contact keyed by the sender;
                                // for a match gift it goes to the receiver, which is fromId.
                                userContext.contactsManager.setNewMessage(statusMsg, true, giftTransaction.getTimestamp(), giftTransaction.getSenderId());
                            } else {
                                String statusMsg = Application.getContext().getResources().getString(R.string.notification_gift_received_status, giftFriendName, solrolorGift.getName(), giftTransaction.getFriendName());
                                userContext.contactsManager.setNewMessage(statusMsg, true, giftTransaction.getTimestamp(), giftTransaction.getReceiverId());
                            }
                        }

                        userContext.commonOrmService.insertGiftTransaction(giftTransaction);

                        // The stored transaction is wrapped as a GiftTransaction model for
                        // handleIncomingPush.
                        optionalArg = new GiftTransaction(giftTransaction);

                        // Add contact on receiving gift if there is already a 'like' match.
                        if (TypeNotification.NEW_GIFT == typeNotification && userContext.commonOrmService.isItAMatch((int) profileManager.getSolrolorProfile().getUserId(), giftTransaction.getSenderId())
                                && !userContext.contactsManager.isContactPresent(fromId)) {
                            // The new contact is built from this transaction and, when the lookup
                            // returns a list, carries the gift transactions stored between the two
                            // users.
                            com.solrolor.data.managers.model.SolrolorContact matchContact = new com.solrolor.data.managers.model.SolrolorContact(giftTransaction);
                            List<SolrolorGiftTransaction> solrolorGiftTransactions = userContext.commonOrmService.getSentOrReceivedGiftTransactions((int) profileManager.getSolrolorProfile().getUserId(), giftTransaction.getSenderId());
                            if (solrolorGiftTransactions != null) {
                                List<GiftTransaction> giftTransactions = new ArrayList<>();
                                for (SolrolorGiftTransaction pgt : solrolorGiftTransactions) {
                                    giftTransactions.add(new GiftTransaction(pgt));
                                }
                                matchContact.setGiftTransactions(giftTransactions);
                            }
                            userContext.contactsManager.addContact(matchContact, true);
                        }
                    }

                } catch (Exception e) {
                    // The error is reported to metrics and logged, and handling continues below
                    // with optionalArg possibly still null.
                    userContext.metricsReporter.reportDebugLog("Debug", TAG, "" + e);
                    Log.e(TAG, "" + e.getMessage());
                }
            }

            // A missing badgeNo defaults to 1; a non-numeric value throws NumberFormatException,
            // which nothing in this method catches.
            int badge_no = Integer.valueOf((extras.getString("badgeNo") == null) ? "1" : extras.getString("badgeNo"));
            String achievement = extras.getString("achievement");

            long responderId = -1;
            if (extras.containsKey("responder")) {
                String responder = extras.getString("responder");
                Log.d(TAG, "responder = " + responder);
                // A non-numeric responder also throws without being caught here; when the key is
                // absent, responderId stays -1.
                responderId = Long.parseLong(responder);
            }

            boolean enableQuestions = userContext.mainConfigManager.getMainConfigModel().getBooleanValue("enableQuestions");
            // A HOME push with a positive responder is dropped when questions are disabled and
            // reported as a guess event when they are enabled; a HOME push without a responder is
            // handled normally.
            if (TypeNotification.HOME == typeNotification && responderId > 0 && !enableQuestions) {
                return;
            } else if (TypeNotification.HOME == typeNotification && responderId > 0 && enableQuestions) {
                userContext.metricsReporter.reportSomeoneMadeGuessEvent(responderId);
            }

            // All remaining pushes arrive here with the raw extras, the possibly remapped fromId,
            // and the gift model if one was stored.
            PushUtil.handleIncomingPush(this, typeNotification, achievement, fromId, message, badge_no, responderId, optionalArg, extras, userContext.bus, userContext.contactsManager, userContext.profileManager, userContext.notificationGroupManager, userContext.commonOrmService);
        }
    }

    /**
     * Holder for the managers used while handling one push; the service fills a new one through
     * the application graph rather than holding these fields itself.
     */
    public static class UserContext {
        @Inject
        public BusProvider bus;

        @Inject
        public ProfileManager profileManager;

        @Inject
        public ContactsManager contactsManager;

        @Inject
        public NotificationGroupManager notificationGroupManager;

        @Inject
        public CommonOrmService commonOrmService;

        @Inject
        public GuaranteedMatchManager guaranteedMatchManager;

        @Inject
        public MainConfigManager mainConfigManager;

        @Inject
        public ChatClient chatClient;

        /**
         * Unlike the other fields, this one has package access rather than public.
         */
        @Inject
        MetricsReporter metricsReporter;
    }
}
