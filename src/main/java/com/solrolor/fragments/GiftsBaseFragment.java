/*
 * Base for gift-sending screens: it takes the recipient from its arguments or setters and
 * refreshes account info and the cached credit balance on create and resume. It also reacts to
 * event-bus results for account info, direct-request status, new contacts and gift sends. sendGift
 * locks sending and schedules a five-second unlock through the Handler. onSentGift cancels that
 * timer, records a GiftTransaction and deducts the price from the cached balance. It then returns
 * a result, delays an addon purchase screen, or calls launchNextScreen to pick the next screen.
 * Subclasses supply the lock and unlock hooks and the handling of the current account.
 */
package com.solrolor.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;

import com.solrolor.activity.AlaCarteAddonActivity;
import com.solrolor.activity.MessageActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.controller.OnBackPressedListener;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.ormlite.entity.SolrolorMessage;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.room.entity.SolrolorGift;
import com.solrolor.utils.Log;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.view.newswipe.R;
import com.solrolor.views.toastview.ToastView;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public abstract class GiftsBaseFragment extends BaseFragment implements OnBackPressedListener {
    private static final String TAG = GiftsBaseFragment.class.getSimpleName();

    /**
     * Recipient id kept as text: sendGift parses it with Integer.parseInt, launchNextScreen with
     * Long.parseLong, and onNewContact compares it with the contact's user id rendered as a
     * string.
     */
    protected String friendId;
    protected String friendName;
    protected String friendAvatarUrl;
    protected String fromScreenName;
    /**
     * When true, both the show-screen report in onCreate and the leave-screen report in onStop are
     * skipped.
     */
    boolean isReportMuted;

    /**
     * Read from the main config in onCreate; together with isPurchaseAddonEnabled it decides
     * whether onSentGift delays the addon purchase screen.
     */
    int minPointsThreshold;
    boolean isPurchaseAddonEnabled;
    int lastVisibleItem;

    /**
     * Reloaded from shared preferences on each resume and reduced locally by the price of every
     * non-real sent gift, so it can sit below the stored value until the next resume.
     */
    int creditBalance;

    @Inject
    ThriftConnector thriftConnector;

    @Inject
    GiftsManager giftsManager;

    @Inject
    ContactsManager contactsManager;

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    DirectRequestManager directRequestManager;

    @Inject
    SubscriptionManager subscriptionManager;

    @Inject
    MainConfigManager mainConfigManager;

    @Inject
    ConfigManager configManager;

    @Inject
    ProfileManager profileManager;

    @Inject
    CommonOrmService commonOrmService;

    boolean isReplyingToDirectMessage;
    boolean isAddingOnDirectMessage;
    boolean isFromLikedList;

    /**
     * True only when the config flag is on and the user has no valid subscription; recomputed on
     * each resume.
     */
    boolean hideDmGiftPrices;

    int directRequestId;
    String directMessage;

    /**
     * Gift for the next send; sendGift clears it after handing it to the manager, so a repeated
     * call sends nothing but still locks sending.
     */
    Gift selectedGift;

    /**
     * Carries message 0, which unlocks sending, and message 1, which opens the addon screen; set
     * to null in onDestroy.
     */
    Handler delayHander;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Account info is requested here and again in onResume; the reply arrives through
        // onReceivedAccountInfo.
        thriftConnector.accountInfo(profileManager.getToken());

        delayHander = new MyHandler(this);

        // When arguments exist, each key overwrites its field even if a setter ran earlier, so a
        // missing FriendId leaves friendId null and missing booleans become false.
        if (getArguments() != null) {
            friendId = getArguments().getString("FriendId");
            friendName = getArguments().getString("FriendName");
            friendAvatarUrl = getArguments().getString("FriendAvatarUrl");
            isReportMuted = getArguments().getBoolean("MUTE_REPORT");
            isFromLikedList = getArguments().getBoolean("is_from_liked_list", false);
        }

        if (!isReportMuted) {
            metricsReporter.reportShowScreen(Event.EventScreen.SEND_GIFT);
        }

        isPurchaseAddonEnabled = mainConfigManager.getMainConfigModel().getBooleanValue("enablePurchaseAddonForMembers");
        minPointsThreshold = mainConfigManager.getMainConfigModel().getIntegerValue("minPointsThreshold");
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        thriftConnector.accountInfo(profileManager.getToken());

        creditBalance = SharedPreferenceUtils.getPoints(getActivity());

        boolean hidePricesConfig = mainConfigManager.getMainConfigModel().getBooleanValue("hideDmGiftPrices");
        // Example: with the flag on and a valid subscription, the result is false and prices stay
        // visible.
        hideDmGiftPrices = hidePricesConfig && !subscriptionManager.hasValidSubscription();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (!isReportMuted) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.SEND_GIFT);
        }
    }

    /**
     * Disable sending gifts while a gift is being sent
     */
    public abstract void onDisableSendingGift();

    @Subscribe
    public void onDirectRequestStatusChanged(ThriftConnector.ChangeDirectRequestStatusResponse event) {
        // On success the reply flag is cleared before sendGift runs, so the gift already held in
        // selectedGift is sent right away.
        if (!event.isSuccessful()) {
            Log.e(this, "failed to change status of direct requests " + event.error);
        } else {
            isReplyingToDirectMessage = false;
            sendGift();
        }
    }


    // Re-enables gift sending after a delay and shows the addon purchase screen
    private class MyHandler extends Handler {
        /**
         * Each message acts on the fragment fetched from this reference and is dropped once the
         * reference returns null.
         */
        private final WeakReference<GiftsBaseFragment> mActivity;

        public MyHandler(GiftsBaseFragment fragment) {
            mActivity = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            GiftsBaseFragment activity = mActivity.get();
            if (activity != null) {
                // what 0 unlocks sending. what 1 needs a DataPlaceHolder payload and an attached
                // fragment; it opens the addon activity with ViewMode 0, then resumes the saved
                // send through launchNextScreen.
                if (msg.what == 0) {
                    Log.d(TAG, "enabling sending gifts");
                    activity.onEnableSendingGift();
                } else if (msg.what == 1 && msg.obj != null && activity.isAdded()) {
                    DataPlaceHolder data = (DataPlaceHolder) msg.obj;
                    Intent viewIntent = new Intent(activity.getActivity(), AlaCarteAddonActivity.class);
                    viewIntent.putExtra("ViewMode", 0);
                    activity.getActivity().startActivity(viewIntent);
                    launchNextScreen(data.event, data.transaction, data.message);
                }
            }
        }
    }

    /**
     * Enable sending gifts to previous state
     */
    public abstract void onEnableSendingGift();

    protected void sendGift() {
        onDisableSendingGift();

        Log.d(TAG, "disabling sending gifts, until further notice");
        // Unlocks sending after 5000 ms if no send result arrives first; onSentGift removes this
        // message when one does.
        delayHander.sendEmptyMessageDelayed(0, 5000);

        if (selectedGift != null) {
            // friendId must hold a decimal integer here, or parseInt throws NumberFormatException
            // after sending was already locked.
            giftsManager.sendGift(selectedGift, Integer.parseInt(friendId), friendName, friendAvatarUrl, isFromLikedList, null);
            selectedGift = null;
        }
    }

    public List<Gift> getGifts() {
        // Copies the manager's list while holding the lock on availableGifts; changes to the
        // returned copy leave the manager's list untouched.
        synchronized (giftsManager.availableGifts) {
            return new ArrayList<>(giftsManager.getAvailableGifts());
        }
    }

    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse event) {
        // A failed reply, a missing info map or a missing CURRENT account is ignored, so
        // onAccountInfoReceived only ever receives a non-null account.
        if (!event.isSuccessful() || event.info == null) {
            return;
        }

        Account currentAccount = event.info.get(AccountType.CURRENT);
        if (currentAccount == null) {
            return;
        }

        onAccountInfoReceived(currentAccount);
    }

    public abstract void onAccountInfoReceived(Account currentAccount);

    protected void removeRealGifts(List<Gift> gifts) {
        // Real gifts are collected first and removed afterwards, since removing inside the
        // for-each loop would throw ConcurrentModificationException. For example, [A(real), B,
        // C(real)] becomes [B]. A null list is left as is.
        List<Gift> realGifts = new ArrayList<>();
        if (gifts != null) {
            for (Gift gift : gifts) {
                if (gift.realGift) {
                    realGifts.add(gift);
                }
            }

            gifts.removeAll(realGifts);
        }
    }

    @Subscribe
    public void onNewContact(ContactsManager.ContactListNewEntry event) {
        if (event != null && event.contact != null) {
            // Store the direct message locally once the new contact has been added
            if (isAddingOnDirectMessage && friendId.equals(event.contact.getUserId() + "")) {
                SolrolorMessage message = new SolrolorMessage();

                // String concatenation keeps the body non-null: a null directMessage becomes the
                // text null.
                message.setBody(directMessage + "");
                message.setRead(true);
                message.setCreatedDate(new Date());
                message.setId(System.currentTimeMillis() + "");
                message.setTypeMessage(TypeMessage.NORMAL_MESSAGE);
                message.setSenderId(profileManager.getSolrolorProfile().getUserId() + "");
                message.setReceiverId(friendId);
                message.setStageMessage(StageMessage.DELIVERED);

                // The message is stored and the contact's last message updated before contacts are
                // reloaded from the server.
                commonOrmService.insertMessage(message, profileManager.getSolrolorProfile().getUserId());
                commonOrmService.updateLastMessageForContact(directMessage + "", friendId, System.currentTimeMillis(),
                        false, false);
                contactsManager.loadContactsFromServer();
            }
        }
    }

    /**
     * Carries the send result, its transaction and the preview text from onSentGift to the delayed
     * message 1, where launchNextScreen runs with them.
     */
    private class DataPlaceHolder {
        GiftsManager.SendGiftImmediateResponse event;
        String message;
        GiftTransaction transaction;
    }

    @Subscribe
    public void onSentGift(final GiftsManager.SendGiftImmediateResponse event) {
        // Sending is unlocked and the five-second timeout cancelled before the success check, so a
        // failed send also unlocks the screen.
        onEnableSendingGift();
        Log.d(TAG, "enabling sending gifts");
        delayHander.removeMessages(0);

        if (!event.isSuccessful() || event.gift == null) {
            return;
        }

        GiftTransaction giftTransaction = new GiftTransaction();
        giftTransaction.setGift(new SolrolorGift(event.gift));
        giftTransaction.setReceiverId(event.receiver);
        giftTransaction.setFriendName(friendName);
        giftTransaction.setFriendImageUrl(friendAvatarUrl);
        giftTransaction.setType(1);
        // The transaction's timestamp comes from event.requestId, not from the clock.
        giftTransaction.setTimestamp(event.requestId);

        String lastMessageForContact = getResources().getString(R.string.sent_gift_pending_message, friendName, event.gift.name);

        contactsManager.setNewMessage(lastMessageForContact, false,
                System.currentTimeMillis(), giftTransaction.getReceiverId());
        contactsManager.loadContactsFromServer();

        // Example: balance 250 and a gift priced 60 leave 190. With addon purchase enabled and a
        // threshold of 200, the addon screen is scheduled 2000 ms later and the toast shows now.
        creditBalance -= event.gift.price.intValue();
        boolean showGiftSentToast = false;
        // Real gifts only set the activity result and skip launchNextScreen; no toast is shown for
        // them.
        if(giftTransaction.isReal()) {
            Intent result = new Intent();
            result.putExtra("GiftTransaction", giftTransaction);
            getActivity().setResult(Activity.RESULT_OK, result);
        } else {
            if(isPurchaseAddonEnabled && creditBalance < minPointsThreshold) {
                // Save the user purchased gift for later
                DataPlaceHolder obj = new DataPlaceHolder();
                obj.event = event;
                obj.message = lastMessageForContact;
                obj.transaction = giftTransaction;

                Message message = Message.obtain();
                message.obj = obj;
                message.what = 1;
                delayHander.sendMessageDelayed(message, 2000);
                showGiftSentToast = true;
            } else {
                // launchNextScreen returns true when it opened the addon fragment or added the
                // contact from the liked list; otherwise it closes the screen itself, and no toast
                // is shown here.
                showGiftSentToast = launchNextScreen(event, giftTransaction, lastMessageForContact);
            }
        }

        metricsReporter.reportGiftSent(giftTransaction);

        // Posted on every successful send so listeners reload the sent-gifts list.
        bus.post(new GiftsManager.ReloadSentGiftsEvent());

        if (showGiftSentToast) {
            ToastView toastView = ToastView.create(getActivity(),
                    event.friendImageUrl, event.friendName, getString(R.string.sent_gift_pending_message, event.friendName, event.gift.name), false);
            toastView.setGravity(ToastView.ToastViewGravity.TOP);
            toastView.setDuration(ToastView.Duration.LONG);
            toastView.show();
        }
    }

    private boolean launchNextScreen(GiftsManager.SendGiftImmediateResponse event, GiftTransaction giftTransaction, String lastMessageForContact) {
        // Branches in order. An unknown receiver with a balance of at least 199, when not adding
        // on a direct message and not from the liked list, opens DMAddonGiftFragment. Otherwise,
        // from the liked list, the contact is added locally. Any other case returns the
        // transaction to the activity and triggers its back press.
        if (contactsManager.getContactForUserId(event.receiver) == null
                && !isAddingOnDirectMessage && !isFromLikedList
                && creditBalance >= 199) {
            // Here the user has enough money to purchase direct message addon
            DMAddonGiftFragment addonGiftFragment = new DMAddonGiftFragment();

            Bundle bundle = new Bundle();
            bundle.putSerializable("GiftTransaction", giftTransaction);

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            addonGiftFragment.setArguments(bundle);

            // MessageActivity hosts the fragment in contentView1; every other activity uses
            // contentView.
            if (getActivity() instanceof MessageActivity) {
                ft.add(R.id.contentView1, addonGiftFragment, addonGiftFragment.getClass().getName());
            } else {
                ft.add(R.id.contentView, addonGiftFragment, addonGiftFragment.getClass().getName());
            }

            ft.commit();

            return true;
        } else if(isFromLikedList) {
            SolrolorContact contact = new SolrolorContact();
            // friendId must parse as a long here; the preview text becomes the new contact's last
            // message.
            contact.setSolrolorData(Long.parseLong(friendId), friendName, friendAvatarUrl, lastMessageForContact, System.currentTimeMillis());

            contactsManager.addContact(contact, true);

            return true;
        } else {
            Intent result = new Intent();
            result.putExtra("GiftTransaction", giftTransaction);
            result.putExtra("ShowGiftSentToast", true);

            getActivity().setResult(Activity.RESULT_OK, result);
            // The intent carries ShowGiftSentToast, and the method returns false so onSentGift
            // shows no toast of its own.
            getActivity().onBackPressed();
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending message 0 is removed, then the handler reference is cleared.
        if (delayHander != null) {
            delayHander.removeMessages(0);
        }

        delayHander = null;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public void setFriendAvatarUrl(String friendAvatarUrl) {
        this.friendAvatarUrl = friendAvatarUrl;
    }

    public void setFromScreenName(String fromScreenName) {
        this.fromScreenName = fromScreenName;
    }

    /**
     * onDirectRequestStatusChanged clears this flag on success. isAddingOnDirectMessage and
     * directMessage are read by onNewContact to store the sent text locally.
     */
    public void setReplyingToDirectMessage(boolean isReplyingToDirectMessage) {
        this.isReplyingToDirectMessage = isReplyingToDirectMessage;
    }

    public void setAddingOnDirectMessage(boolean isAddingOnDirectMessage) {
        this.isAddingOnDirectMessage = isAddingOnDirectMessage;
    }

    public void setIsFromLikedList(boolean isFromLikedList) {
        this.isFromLikedList = isFromLikedList;
    }

    public void setDirectRequestId(int directRequestId) {
        this.directRequestId = directRequestId;
    }

    public void setDirectMessage(String directMessage) {
        this.directMessage = directMessage;
    }
}
