/*
 * ChatFragment shows one conversation with a single contact, which may be a normal match or a
 * pending chat request: a direct message, a gift request or a wink (flirt) request. When the view
 * is built, stored messages, gift transactions, a similarity line and an optional sacrifice
 * reminder are loaded into a timestamp-ordered TreeMap. Each entry is turned into a ChatItemObject
 * and handed to ChatConversationAdapter. After that, Otto @Subscribe handlers react to server
 * replies and chat events by appending rows, adjusting creditBalance, switching layout visibility
 * and recomputing the fading state. User actions go out through ChatService, ThriftConnector and
 * the managers, and their results come back as bus events; lifecycle callbacks register two
 * broadcast receivers, start and end the chat session and mark messages read.
 */
package com.solrolor.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.solrolor.R;
import com.solrolor.activity.ChatActivity;
import com.solrolor.activity.MainActivity;
import com.solrolor.adapter.ChatConversationAdapter;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.AvailableGiftsDownloadedEvent;
import com.solrolor.bus.BlockContactRequested;
import com.solrolor.bus.SettingsButtonClickEvent;
import com.solrolor.chat.ChatRevivedManager;
import com.solrolor.chat.ChatService;
import com.solrolor.chat.ChatStatus;
import com.solrolor.chat.ChatStatusHelper;
import com.solrolor.chat.ConnectionStatus;
import com.solrolor.chat.events.ChatTypingEvent;
import com.solrolor.chat.events.ConnectionStatusEvent;
import com.solrolor.chat.events.PresenceEvent;
import com.solrolor.chat.events.ReceivedMessageEvent;
import com.solrolor.chat.events.SentMessageEvent;
import com.solrolor.chat.usecase.GetChatFadingTimerUseCase;
import com.solrolor.chat.xmpp.XmppUtil;
import com.solrolor.common.Application;
import com.solrolor.contactus.ContactUsLauncher;
import com.solrolor.contactus.ContactUsResultHandler;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.controller.HandleSubscription;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.DirectRequest;
import com.solrolor.data.managers.model.FlirtRequest;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.MatchItem;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.multithreading.MultithreadingManager;
import com.solrolor.objects.GiftChatItemObject;
import com.solrolor.objects.SacrificeReminderObject;
import com.solrolor.objects.chat.ChatItemObject;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.remotebackground.RemoteBackground;
import com.solrolor.remotebackground.RemoteBackgroundManager;
import com.solrolor.remotebackground.ScreenType;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorGift;
import com.solrolor.room.entity.SolrolorGiftTransaction;
import com.solrolor.room.entity.SolrolorMessage;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.DirectRequestProcessingErrorReason;
import com.solrolor.sdk.v2.DirectRequestProcessingException;
import com.solrolor.sdk.v2.DirectRequestStatus;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.sdk.v2.PurchaseType;
import com.solrolor.sdk.v2.payments.InternalProduct;
import com.solrolor.snackbar.SolrolorSnackbar;
import com.solrolor.store.StoreManager;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.NumberUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.utils.StringUtils;
import com.solrolor.utils.Utils;
import com.solrolor.view.newswipe.chatinputlayout.ChatInputLayout;
import com.solrolor.views.ConnectAvatarView;
import com.solrolor.views.ContactUsView;
import com.solrolor.views.EmptyChatLayout;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.RippleButton;
import com.solrolor.views.toastview.ToastView;
import com.solrolor.zendesk.ZendeskTicketCreator;
import com.squareup.otto.Subscribe;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONArray;

import timber.log.Timber;

/**
 * Implements ChatConversationAdapter.AdapterOwner, so the adapter can ask whether a wink request
 * is pending, read the local point balance and trigger a gift send through selectAndSendGift. UI
 * setup runs in the handleOnActivityCreated and handleOnResume overrides rather than in the plain
 * lifecycle callbacks, and it assumes contact is non-null throughout.
 */
public class ChatFragment extends DelayedInflatingFragment implements ChatConversationAdapter.AdapterOwner {

    /**
     * Marker event posted on the bus by the runnable initView schedules 30 seconds after setup;
     * onLoadingTimeoutEvent then reveals the content even if the chat connection never reached
     * AUTHENTICATED.
     */
    private static class LoadingTimeoutEvent {}

    ProfileManager profileManager;
    ContactsManager contactsManager;
    CommonOrmService commonOrmService;
    ZendeskTicketCreator zendeskTicketCreator;
    ThriftConnector thriftConnector;
    SolrolorProfile solrolorProfile;
    DirectRequestManager directRequestManager;
    FlirtsManager flirtsManager;
    GiftsManager giftsManager;

    TutorialHelper tutorialHelper;

    SubscriptionManager subscriptionManager;
    ConfigManager configManager;

    FirebaseDBConfigManager firebaseDBConfigManager;
    GAManager gaManager;
    NotificationGroupManager notificationGroupManager;

    ChatRevivedManager chatRevivedManager;
    ChatService chatService;
    MetricsReporter metricsReporter;
    RemoteBackgroundManager remoteBackgroundManager;
    StoreManager storeManager;

    /**
     * Started by acceptFlirtsAfterSubscription on every resume and disposed in onPause, so at most
     * one auto-accept observer runs while the screen is visible.
     */
    private Disposable acceptFlirtsDisposable;

    /**
     * Returns null when contact is null, so callers must check the result before adding the
     * fragment. The contact is stored both in the arguments, which onCreate reads back after
     * recreation, and directly in the field, so getContact works before onCreate has run.
     */
    public static ChatFragment chatFragmentForUser(
            final Long notificationId,
            final String giftIdToSendOnOpeningChatScreen,
            final SolrolorContact contact,
            CommonOrmService commonOrmService
    ) {
        if (contact == null) {
            return null;
        }
        final ChatFragment chatFragment = new ChatFragment();
        final Bundle args = new Bundle();
        args.putSerializable("Contact", contact);
        args.putString("GiftToSend", giftIdToSendOnOpeningChatScreen);
        chatFragment.setArguments(args);

        chatFragment.contact = contact;
        return chatFragment;
    }

    /**
     * Keys are epoch milliseconds, so iteration order is chronological. Two entries with the same
     * millisecond replace each other. Values are SolrolorMessage, SolrolorGiftTransaction or
     * SacrificeReminderObject.
     */
    TreeMap listMessageReceiveObjects = new TreeMap();
    private ConnectAvatarView connectAvatarView;
    private SolrolorContact contact;
    private FullUserProfile contactFullProfile;
    private ChatInputLayout chatInputLayout;
    private ListView listViewChatMessage;
    private ChatConversationAdapter adapter;
    /**
     * Holds the 30-second loading timeout posted in initView; onDestroy removes the pending
     * runnable so no timeout event is posted after the screen is gone.
     */
    private Handler loadingTimeOutHandler;
    private Runnable loadingTimeoutRunnable;
    private View view, content;
    private ProgressBar loadingIndicator;
    private LottieAnimationView lottieAnimationView;
    private LoadingImageView backgroundImageView;
    private LoadingImageView infoButton;
    private TextView typingFlag;
    private TextView mFadingNoMoreText;
    private ContactUsView mContactUsView;
    private EmptyChatLayout emptyChatLayout;
    private RippleButton buttonFlirtSayHi;
    private RippleButton buttonReviveChat;
    private TextView tvRandomChatHelper;
    private ProgressDialog purchaseWinkProgress;

    /**
     * Local copy of the user's points. It is set from shared preferences on resume and from
     * AccountInfoResponse, and reduced locally after a successful direct request, gift or paid
     * wink accept. Gift buttons compare prices against it, so a stale value only changes which
     * flow opens, not what the server charges.
     */
    private int creditBalance;

    /**
     * Becomes true once showFullProfile adds the profile sheet; processBackPressed closes the
     * whole chat on back while it is false and only handles the gifts panel and keyboard once it
     * is true.
     */
    private boolean fullProfileShowing = false;
    /**
     * Registered in onStart and unregistered in onStop, so stage updates only reach the adapter
     * while the screen is started.
     */
    private final ReceiverUpdateStageMessage receiverUpdateStageMessage = new ReceiverUpdateStageMessage();
    /**
     * Clears the shown conversation when the "mReceiverFromDelConv" broadcast arrives. It is
     * registered in onCreate only while the activity is not finishing, and unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver mReceiverFromDelConv = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // Only the exact action string registered in onCreate clears the conversation; other
            // intents are ignored.
            if ("mReceiverFromDelConv".equals(intent.getAction())) {
                try {
                    // adapter stays null until handleOnActivityCreated runs, so a broadcast that
                    // arrives earlier would throw; the catch only logs it.
                    adapter.clear();
                    updateGuessInfoLayout();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    };

    /**
     * True when the config has a non-empty events location; only then does initView show the
     * events row in the admin chat.
     */
    private boolean showEventsOptions = false;

    private View chatRequestActionsLayout;
    private View actionButtonsLayout;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Remembers which status was sent with changeDirectRequestStatus, so
     * onDirectRequestStatusChanged knows whether to close the chat (REJECTED) or open it
     * (ACCEPTED). It stays null until a request is answered from this screen, and then responses
     * are ignored.
     */
    private DirectRequestStatus requestedDRStatus;
    /**
     * First shared-answer line cached by updateGuessInfoLayout; it feeds the empty layout and
     * addLikeEachOtherSimilarityMessage. It starts as an empty string, so a similarity message
     * built before answers arrive has empty text.
     */
    private String similarity = "";

    /**
     * Set when a block is requested; onPause then skips reloading contacts from the database while
     * the chat is closing.
     */
    private boolean hidingAfterBlockedContact;
    private boolean isPlaying = false;
    private int selectedChatOption = 0;
    private String giftToSendOnOpeningChatScreen;
    /**
     * Gift throttle: sendGift clears it and GiftsSendAndSearchWaitingHandler sets it back 5
     * seconds later. The picker ignores gift taps while it is false.
     */
    private boolean isSendEnabled = true;
    private Disposable subscriptionDisposable;
    /**
     * Gift waiting to be sent. The picker, the empty layout and the adapter set it; sendGift
     * clears it after handing it to GiftsManager. handleAcceptedFlirt and
     * onDirectRequestStatusChanged send it once a request has been accepted.
     */
    private Gift selectedGift;
    private Disposable chatFadingTimerDisposable;
    private GiftsSendAndSearchWaitingHandler giftsSendWaitingHandler;
    /**
     * These flags override the contact's own request flags once a request is accepted in this
     * screen, so isDirectMessage, isGiftRequest and isFlirtRequest turn false without reloading
     * the contact object.
     */
    private boolean isDRAccepted;
    private boolean isGiftAccepted;
    private boolean isFlirtAccepted;


    public SolrolorContact getContact() {
        return contact;
    }

    private boolean isDirectMessage() {
        return (contact != null && contact.isReceivedDirectMessage()) && !isDRAccepted;
    }

    private boolean isGiftRequest() {
        return (contact != null && contact.isReceivedGiftRequest()) && !isGiftAccepted;
    }

    @Override
    public boolean isFlirtRequest() {
        return (contact != null && contact.isFlirtRequest()) && !isFlirtAccepted;
    }

    @Override
    public void selectAndSendGift(Gift gift) {
        selectedGift = gift;
        sendGift();
    }

    @Override
    public int getCreditBalance() {
        return creditBalance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ActivityUtils.isNotFinishing(getActivity())) {
            final IntentFilter filterDelConv = new IntentFilter();
            filterDelConv.addAction("mReceiverFromDelConv");

            try {
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; any
                // registration error is swallowed and the screen works without the delete
                // receiver.
                ContextCompat.registerReceiver(getActivity(), mReceiverFromDelConv, filterDelConv, ContextCompat.RECEIVER_NOT_EXPORTED);
            } catch (Exception e) {
            }
        }

        // Arguments override the field set by the factory; after recreation they are the only
        // source of the contact and of the gift id to send on opening.
        if (getArguments() != null) {
            contact = (SolrolorContact) getArguments().getSerializable("Contact");
            giftToSendOnOpeningChatScreen = getArguments().getString("GiftToSend");
        }

        // A non-empty events location in the config enables the events row for the admin chat.
        if (!TextUtils.isEmpty(configManager.getEventsShowLocation())) {
            showEventsOptions = true;
        }

        // Non-cancellable indeterminate spinner. handleAcceptedFlirt treats it being visible as
        // the sign that points were spent to accept a wink, so it charges the accept cost and
        // dismisses it.
        purchaseWinkProgress = new ProgressDialog(getContext());
        purchaseWinkProgress.setCancelable(false);
        purchaseWinkProgress.setCanceledOnTouchOutside(false);
        purchaseWinkProgress.setIndeterminate(true);
        purchaseWinkProgress.setMessage(getResources().getString(R.string.processing_purchase));
    }

    @Subscribe
    public void onSentDirectRequest(final ThriftConnector.SendDirectRequestResponse response) {
        if (response.isSuccessful()) {
            // Replies for other users, or without text, change nothing, so the balance is only
            // reduced for this chat's request.
            if (response.userId == contact.getUserId() && response.text != null) {
                creditBalance = creditBalance - storeManager.getDirectMessageCost();

                final SolrolorMessage solrolorMessage = new SolrolorMessage();
                // Local display copy. Its id is the current epoch milliseconds, it is marked read
                // and DELIVERED, and it goes to the adapter only, not into
                // listMessageReceiveObjects.
                solrolorMessage.setId(String.valueOf(System.currentTimeMillis()));
                solrolorMessage.setBody(response.text);
                solrolorMessage.setCreatedDate(new Date());
                solrolorMessage.setRead(true);
                solrolorMessage.setTypeMessage(TypeMessage.NORMAL_MESSAGE);
                solrolorMessage.setSenderId(solrolorProfile.getUserId() + "");
                solrolorMessage.setReceiverId(response.userId + "");
                solrolorMessage.setStageMessage(StageMessage.DELIVERED);

                addItem(updateMessageUI(solrolorMessage));
                chatInputLayout.setVisibility(View.GONE);

                // update direct requests
                directRequestManager.loadRequestsFromServer();
            }
        } else {
            // show message
            if (getActivity() instanceof ChatActivity) {
                if (response.error instanceof DirectRequestProcessingException) {
                    final DirectRequestProcessingException exception = (DirectRequestProcessingException) response.error;
                    if (exception.reason == DirectRequestProcessingErrorReason.ALREADY_SENT) {
                        chatInputLayout.setText("");
                        Utils.showToast(getActivity(), getResources().getString(R.string.toast_already_sent_dm_2));
                    }
                } else {
                    Utils.showToast(getActivity(), getResources().getString(R.string.btn_try_again));
                }
            }
        }
    }

    @Subscribe
    public synchronized void onSentGift(final GiftsManager.SendGiftImmediateResponse response) {
        if (response.receiver != contact.getUserId()) {
            return;
        }

        playGiftSentAnimation(response.gift.imageUrl);

        if (response.isSuccessful()) {
            creditBalance -= response.gift.price;

            thriftConnector.accountInfo(profileManager.getToken());
        }

        // Gifts sent from the picker carry this extra and count as accepting a pending gift
        // request; onGiftRequestAccepted returns at once if the request was already accepted.
        if (response.extra != null && response.extra.equals("gift_sent_via_list")) {
            onGiftRequestAccepted();
        }

        final int count = adapter.getCount();
        for (int index = 0; index < count; index++) {
            final Object item = adapter.getItem(index);
            if (item instanceof GiftChatItemObject) {
                final GiftChatItemObject itemObject = (GiftChatItemObject) item;
                if (itemObject.timestamp == response.requestId) {
                    itemObject.getGiftTransaction().setStatus(response.isSuccessful() ? 4 : 6);
                    adapter.notifyDataSetChanged();
                    return;
                } else if (itemObject.timestamp == response.retryingRequestId) {
                    // Removing and re-adding puts the retried gift at the bottom. Re-stamping it
                    // with the new request id lets a later reply find it: a retry of request 1000
                    // sent as 2000 turns the row stamped 1000 into one stamped 2000.
                    adapter.removeItem(index, false);
                    itemObject.getGiftTransaction().setStatus(response.isSuccessful() ? 4 : 6);
                    itemObject.timestamp = response.requestId;
                    itemObject.getGiftTransaction().setTimestamp(response.requestId);
                    adapter.add(itemObject);
                    adapter.notifyDataSetChanged();
                    // Posted so the scroll runs after the list has laid out the re-added row.
                    listViewChatMessage.post(() -> listViewChatMessage.smoothScrollToPosition(adapter.getCount() - 1));

                    return;
                }
            }
        }

        SolrolorGiftTransaction giftTransaction = giftsManager.createSolrolorGiftTransaction(response.requestId, new SolrolorGift(response.gift), response.receiver, response.friendName, response.friendImageUrl, 5);
        adapter.add(new GiftChatItemObject(giftTransaction));
        metricsReporter.reportGiftSent(new GiftTransaction(giftTransaction));
        bus.post(new GiftsManager.ReloadSentGiftsEvent());
    }

    @Subscribe
    public void onNewGift(final GiftsManager.NewGiftEvent event) {
        if (event.giftTransaction == null) {
            return;
        }

        if (event.giftTransaction.getSenderId() != contact.getUserId() && event.giftTransaction.getType() == 2) {
            return;
        }

        if (event.giftTransaction.getType() == 0) {
            if (event.giftTransaction.getReceiverId() != contact.getUserId()) {
                return;
            }
        }

        final long sender = event.giftTransaction.getReceiverId();
        final long receiverId = contact.getUserId();

        // The row goes to the adapter only, not into listMessageReceiveObjects, so the catch-up in
        // handleOnResume does not start from its timestamp.
        final GiftChatItemObject chatItemObject = new GiftChatItemObject(event.giftTransaction);
        adapter.add(chatItemObject);

    }

    @Subscribe
    public void onAcceptedFlirt(final ThriftConnector.AcceptFlirtResponse response) {
        if (!response.isSuccessful()) {
            return;
        }

        handleAcceptedFlirt();
    }

    /**
     * Turns a wink request into a normal chat. If the purchase spinner is showing, it is
     * dismissed, the accept cost is deducted and a toast reports it. While the contact still
     * counts as a flirt request, it is stored as a contact, removed from the request list and its
     * avatars are reloaded with the flag false. Then the accepted flag flips, the input appears
     * and whatever was pending goes out: the selected gift if any, otherwise the typed text.
     */
    public void handleAcceptedFlirt() {
        if (purchaseWinkProgress.isShowing()) {
            purchaseWinkProgress.dismiss();
            creditBalance -= getAcceptingFlirtCost();
            final ToastView toast = ToastView.create(getContext(), getResources().getString(R.string.points_deducted, getAcceptingFlirtCost()), false);
            toast.setGravity(ToastView.ToastViewGravity.TOP);
            toast.setDuration(ToastView.Duration.LONG);
            toast.show();
        }

        // Must run before isFlirtAccepted is set below, because isFlirtRequest returns false
        // afterwards and this block would be skipped.
        if (isFlirtRequest()) {
            try {
                // if winks request was accepted -> add to contact to DB and remove from list
                commonOrmService.insertContact(contact.toDaoObject());
                contactsManager.removeFromList(contact);
                contactsManager.loadContactsFromDB();

                infoButton.setUrl(contact.getAvatarThumbnail(), false);
                connectAvatarView.setAvatar(contact.getAvatarThumbnail(), false);

                // After 500 ms the contact is looked up again in the reloaded list; the new-entry
                // event and match metric are posted only if it is found by then.
                new Handler().postDelayed(() -> {
                    final SolrolorContact contactFromList = contactsManager.getContactForUserId(contact.getUserId());
                    if (contactFromList != null) {
                        bus.post(new ContactsManager.ContactListNewEntry(contactFromList));
                        metricsReporter.reportMatch(contactFromList.getUserId() + "");
                    }
                }, 500);

                buttonFlirtSayHi.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        metricsReporter.reportAcceptWink(contact.getUserId());

        isFlirtAccepted = true;
        chatInputLayout.setVisibility(View.VISIBLE);
        chatRequestActionsLayout.setVisibility(View.GONE);

        setHint();

        // sendMessage returns without sending when the input is blank, so accepting with an empty
        // input only opens the chat.
        if (selectedGift != null) {
            sendGift();
        } else {
            sendMessage();
        }

        flirtsManager.loadAllFlirtsFromServer();

        adapter.notifyDataSetChanged();
    }

    /**
     * Picks one conversation starter at random and replaces the literal %1$s token with the
     * contact's first name; the replacement is plain text, so no other format tokens are filled.
     */
    private void setHint() {
        // set conversation starter
        final String[] starterArray = getResources().getStringArray(R.array.chat_conversation_starter);
        final Random r = new Random();

        String hintText = starterArray[r.nextInt(starterArray.length)];
        hintText = hintText.replace("%1$s", contact.getFirstName() + "");

        chatInputLayout.setHint(hintText);
    }

    /**
     * Loads the gift image as a 62x62 circle on the IO scheduler, then on the main thread plays
     * the gift_rain Lottie animation with every image asset supplied by that bitmap. It does
     * nothing visible if the activity is finishing by then, and failures only log. The
     * subscription sits in disposables, which onDestroy clears.
     */
    private void playGiftSentAnimation(String avatarUrl) {
        disposables.add(getBitmap(avatarUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                            if (!ActivityUtils.isFinishing(getActivity())) {
                                lottieAnimationView.cancelAnimation();
                                lottieAnimationView.setAnimation("gift_rain.json");
                                lottieAnimationView.setImageAssetDelegate(asset -> bitmap);
                                lottieAnimationView.playAnimation();
                            }
                        }
                        , throwable -> Timber.e(throwable)
                ));
    }

    private Single<Bitmap> getBitmap(String avatarUrl) {
        // future.get() blocks until Glide finishes, which is why callers subscribe on the IO
        // scheduler; an exception from get is thrown inside create and reaches the subscriber's
        // error consumer.
        return Single.create(emitter -> {
            FutureTarget<Bitmap> future = Glide.with(Application.getContext())
                    .asBitmap()
                    .apply(new RequestOptions().circleCrop())
                    .load(avatarUrl)
                    .submit(62, 62);

            emitter.onSuccess(future.get());
        });
    }

    /**
     * Watches premium subscription status while resumed. When premium is reported and
     * FlirtsManager says this wink should be accepted, it asks the server to accept it;
     * showSubscriptionPopupForWinks hands the wink to FlirtsManager before opening the paywall.
     * The server reply arrives through onAcceptedFlirt.
     */
    private void acceptFlirtsAfterSubscription() {
        acceptFlirtsDisposable = subscriptionManager.hasValidPremiumSubscriptionRx()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(hasValidPremiumSubscription -> {
                    if (isFlirtRequest() && hasValidPremiumSubscription && flirtsManager.shouldFlirtBeAccepted((FlirtRequest) contact)) {
                        thriftConnector.acceptFlirt(profileManager.getToken(), (int) contact.getUserId());
                    }
                })
                .subscribe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 122 is the one initView passes to ContactUsLauncher; its result goes to
        // ContactUsResultHandler, and any other code goes to the superclass.
        switch (requestCode) {
            case 122:
                handleSupportResult(resultCode, data);
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleSupportResult(int resultCode, Intent data) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ContactUsResultHandler resultHandler = new ContactUsResultHandler(new SolrolorSnackbar(activity), profileManager);
            resultHandler.handleResult(resultCode, data);
        }
    }

    @Override
    public void handleOnActivityCreated(Bundle savedInstanceState, View view) {
        // A profile sheet saved with the activity state is removed, so a restored chat starts
        // without it, matching fullProfileShowing, which starts false.
        if (savedInstanceState != null && getFragmentManager() != null) {
            Fragment fullProfileFragment = getFragmentManager().findFragmentByTag("FullProfileFromChat");
            if (fullProfileFragment != null) {
                getFragmentManager().beginTransaction().remove(fullProfileFragment).commit();
            }
        }

        ViewStub stub = view.findViewById(R.id.chat_view_stub);
        if (stub == null) {
            return;
        }

        // initView must run right after inflation: it looks up views inside the stub and loads
        // listMessageReceiveObjects, which renderAllMessageFromDB reads further down.
        stub.inflate();
        initView();

        chatInputLayout = view.findViewById(R.id.chat_input_layout);

        chatRequestActionsLayout = view.findViewById(R.id.chatRequestActionsLayout);
        actionButtonsLayout = view.findViewById(R.id.actionButtonsLayout);
        buttonFlirtSayHi = view.findViewById(R.id.buttonFlirtSayHi);
        buttonFlirtSayHi.setText(getString(R.string.chat_wink_send_message, contact.getFirstName()));
        buttonFlirtSayHi.setOnClickListener(v -> acceptChatRequest());
        buttonReviveChat = view.findViewById(R.id.buttonReviveChat);
        buttonReviveChat.setOnClickListener(v -> actionReviveChat());
        tvRandomChatHelper = view.findViewById(R.id.tvRandomChatHelper);
        // pick one of two helper texts at random
        tvRandomChatHelper.setText(new Random().nextBoolean() ? R.string.chat_helper_text_1 : R.string.chat_helper_text_2);

        setHint();

        // The keyboard's send action only scrolls to the bottom; sending is done by the send
        // button listener.
        chatInputLayout.editText().setEditTextCallback(actionId -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                scrollToBottom();
            }
        });

        // Returning false leaves touches to the edit text's default handling.
        chatInputLayout.editText().setOnTouchListener((v, event) -> false);

        chatInputLayout.setOnSendClickListener(v -> {
            // Empty input is ignored. While a request is pending, the send button accepts it
            // first, and the acceptance handler for that request type then sends the typed text.
            if (!chatInputLayout.getText().isEmpty()) {
                if (isChatRequest()) {
                    acceptChatRequest();
                } else {
                    sendMessage();
                }
            }
        });

        chatInputLayout.setOnShowGiftsClickListener(showGifts -> {
            if (showGifts) {
                hideKeyboard(chatInputLayout.editText());
            }
        });

        // Every change in typing state is forwarded with the current time.
        chatInputLayout.setOnTypingListener(typing -> chatService.sendTyping(contact, typing, System.currentTimeMillis()));

        // Picker gift path. The gift is stored first, then nothing happens if it lacks an image or
        // id, if sending is throttled, or if the balance is short, which opens the
        // insufficient-points flow. For example, price 50 with creditBalance 40 opens that flow.
        // For a numeric contact id, a pending direct request is accepted with the
        // dr_replied_via_gift marker so the gift follows the acceptance; otherwise the gift is
        // sent at once.
        chatInputLayout.setOnGiftClickListener(gift -> {
            selectedGift = gift;
            if (selectedGift.imageUrl == null || selectedGift.giftId == null) {
                return;
            }
            if (!isSendEnabled) {
                Timber.d("gift sending is disable now");
                return;
            }
            if (creditBalance < selectedGift.price) {
                new HandleInsufficientPoints().handleInsufficientPointsForSendingGift(subscriptionManager,
                        configManager,
                        getActivity());
                return;
            }

            Timber.d("Gift name = %s", selectedGift.name);
            Timber.d("Gift price = %s", selectedGift.price);
            if (NumberUtils.isInteger(contact.getId())) {
                if (isDirectMessage()) {
                    final DirectRequest contactAsDirectRequest = (DirectRequest) contact;
                    requestedDRStatus = DirectRequestStatus.ACCEPTED;
                    directRequestManager.changeDirectRequestStatus(contactAsDirectRequest.getDirectRequestId(), requestedDRStatus, "dr_replied_via_gift");
                } else {
                    metricsReporter.reportButtonPress("gift" + selectedGift.name);
                    sendGift();
                }
            }
        });

        // Initial visibility: a wink request shows the request actions, with the say-hi button
        // following config; a direct or gift request shows the plain input; a normal chat shows
        // the input only. updateFadingStatus on resume can change these again.
        boolean isChatRequest = isChatRequest();
        if (isChatRequest) {
            if (isFlirtRequest()) {
                chatRequestActionsLayout.setVisibility(View.VISIBLE);
                setSayHiVisible();

                chatInputLayout.setVisibility(View.GONE);
                actionButtonsLayout.setVisibility(View.GONE);
            } else {
                chatInputLayout.setVisibility(View.VISIBLE);
                buttonFlirtSayHi.setVisibility(View.GONE);
                actionButtonsLayout.setVisibility(View.GONE);
                chatRequestActionsLayout.setVisibility(View.GONE);
                tvRandomChatHelper.setVisibility(View.GONE);
            }
        } else {
            chatInputLayout.setVisibility(View.VISIBLE);
            buttonFlirtSayHi.setVisibility(View.GONE);
            chatRequestActionsLayout.setVisibility(View.GONE);
            actionButtonsLayout.setVisibility(View.GONE);
        }

        // For wink requests the random helper text is replaced by an unlock message naming the
        // contact.
        if (isFlirtRequest()) {
            tvRandomChatHelper.setText(getString(R.string.wink_unlock_info, contact.getFirstName()));
        }


        final View btnDecline = view.findViewById(R.id.btnDecline);
        // A stored preference decides whether decline asks for confirmation first; btnDecline is
        // passed along so the gift decline can disable it while its server call runs.
        btnDecline.setOnClickListener(v -> {
            if (SharedPreferenceUtils.shouldShowDeclineChatRequestDialog(getActivity())) {
                ShowPopupManager.showPopupDeclineChatRequest(getActivity(), contact.getFirstName(), (dialog, which) -> declineChatRequest(btnDecline));
            } else {
                declineChatRequest(btnDecline);
            }
        });

        final View btnAccept = view.findViewById(R.id.btnAccept);
        btnAccept.setOnClickListener(v -> acceptChatRequest());

        // The adapter is created only here, so addItem, the receivers and the handlers treat a
        // null adapter as a view that is not built yet.
        adapter = new ChatConversationAdapter(getActivity(), this, solrolorProfile, contact);

        listViewChatMessage = view.findViewById(R.id.list_chat);
        listViewChatMessage.setStackFromBottom(false);
        // TRANSCRIPT_MODE_ALWAYS_SCROLL keeps the list at the newest row whenever items are added.
        listViewChatMessage.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listViewChatMessage.setAdapter(adapter);

        // btnMenu closes the chat through hideChatFragment.
        view.findViewById(R.id.btnMenu).setOnClickListener(v -> hideChatFragment());

        final TextView nameFriend = view.findViewById(R.id.nameFriend);
        nameFriend.setText(contact.getFirstName());
        nameFriend.setSelected(true);

        connectAvatarView = view.findViewById(R.id.connect_avatar_view);
        connectAvatarView.hideOverlay();

        // Presence is read once from ChatService here; onPresenceEvent keeps it current
        // afterwards.
        updatePresence();
        connectAvatarView.setOnClickListener(v -> {
            // locked wink requests open the subscription popup instead of the profile
            if (isFlirtRequest() && !subscriptionManager.hasValidSubscription()) {
                showSubscriptionPopupForWinks(contact);
            } else {
                showFullProfile();
            }
        });

        typingFlag = view.findViewById(R.id.typingFlag);
        // Typing events that arrive before this view exists are dropped by onChatTypingEvent, so
        // the current state is read from ContactsManager instead.
        if (contactsManager.isUserTyping(contact.getUserId())) {
            typingFlag.setText(R.string.chat_is_typing);
        } else {
            typingFlag.setText("");
        }

        infoButton = view.findViewById(R.id.info);
        infoButton.setContentDescription ("Profile");
        infoButton.setOnClickListener(v -> {
            // locked wink requests open the subscription popup instead of the profile
            if (isFlirtRequest() && !subscriptionManager.hasValidSubscription()) {
                showSubscriptionPopupForWinks(contact);
            } else {
                showFullProfile();
                infoButton.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        // Avatars are loaded with the second argument true only for wink requests without a
        // subscription; handleOnResume and handleAcceptedFlirt reload them with false once that
        // changes.
        if (isFlirtRequest() && !subscriptionManager.hasValidSubscription()) {
            infoButton.setUrl(contact.getAvatarThumbnail(), true);
            connectAvatarView.setAvatar(contact.getAvatarThumbnail(), true);
        } else {
            infoButton.setUrl(contact.getAvatarThumbnail(), false);
            connectAvatarView.setAvatar(contact.getAvatarThumbnail(), false);
        }

        onTouchToHideKeyboard();
        scrollToBottom();

        // Stored messages are rendered only when the user has an XMPP id; otherwise the list
        // starts empty and shows the empty layout.
        if (solrolorProfile.getXmppUser() != null) {
            renderAllMessageFromDB(listMessageReceiveObjects);
        }

        // User id 1 is the account isAdmin checks for; its chat never gets an input field.
        if (contact.getUserId() == 1) {
            chatInputLayout.setVisibility(View.GONE);
        }

        // opt-in to flirt dialog state is read, no dialog is shown
        SharedPreferenceUtils.getLongValue(getActivity(), SharedPreferenceUtils.EXTRA_SP_OPT_IN_TO_FLIRT_DIALOG_SHOWN_TIME);
        if (isFlirtRequest()) {
            SharedPreferenceUtils.getBooleanValue(getActivity(), SharedPreferenceUtils.EXTRA_SP_OPT_IN_TO_FLIRT_DIALOG_SHOWN);
        }

        // Initialize empty layout
        emptyChatLayout = view.findViewById(R.id.empty_chat_layout);
        // One-touch gifts from the empty layout skip the throttle and missing-image checks of the
        // picker but still check the balance before sending.
        emptyChatLayout.setOneTouchGiftClickedListener(gift -> {
            if (gift != null) {
                if (creditBalance < gift.price) {
                    new HandleInsufficientPoints().handleInsufficientPointsForSendingGift(subscriptionManager, configManager, getActivity());
                } else {
                    selectedGift = gift;
                    sendGift();
                }
            }
        });
        // The ListView shows this layout by itself whenever the adapter has no rows.
        listViewChatMessage.setEmptyView(emptyChatLayout);
        emptyChatLayout.setSimilarity(similarity);

        mContactUsView = view.findViewById(R.id.contact_us_view);

        lottieAnimationView = view.findViewById(R.id.lottieAnimationView);
        // A repeat count of 0 makes each gift animation play once.
        lottieAnimationView.setRepeatCount(0);

        backgroundImageView = view.findViewById(R.id.animation_background_image_view);

        final FragmentActivity activity = getActivity();
        // The tutorial points at the input, so it is skipped whenever the input is hidden by a
        // request layout or the admin chat.
        boolean shouldDisplayTutorial = chatInputLayout.getVisibility() == View.VISIBLE;

        if (activity != null && ActivityUtils.isNotFinishing(activity) && shouldDisplayTutorial) {
            tutorialHelper.checkAndDisplayChatTutorialIfApplicable(activity, chatInputLayout.editText());
        }
    }

    /**
     * True while any of the three request types is pending and has not been accepted in this
     * screen.
     */
    private boolean isChatRequest() {
        return isDirectMessage() || isFlirtRequest() || isGiftRequest();
    }

    /**
     * The say-hi button follows the lock-winks config flag: shown when it is on, hidden when it is
     * off.
     */
    private void setSayHiVisible() {
        if (!configManager.getLockWinks()) {
            buttonFlirtSayHi.setVisibility(View.GONE);
        } else {
            buttonFlirtSayHi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the acceptance that matches the request type; the resulting bus event then sends the
     * typed text. Direct requests are checked before gift and wink requests. A wink request
     * without a subscription opens the paywall instead of accepting.
     */
    private void acceptChatRequest() {
        if (isDirectMessage()) {
            requestedDRStatus = DirectRequestStatus.ACCEPTED;
            final DirectRequest contactAsDirectRequest = (DirectRequest) contact;
            directRequestManager.changeDirectRequestStatus(contactAsDirectRequest.getDirectRequestId(), requestedDRStatus, "dr_replied_via_text");
        } else if (isGiftRequest()) {
            thriftConnector.matchWithGiftSender(profileManager.getToken(), (int) contact.getUserId(), null);
        } else if (isFlirtRequest()) {
            if (subscriptionManager.hasValidSubscription()) {
                thriftConnector.acceptFlirt(profileManager.getToken(), (int) contact.getUserId());
            } else {
                showSubscriptionPopupForWinks(contact);
            }
        }
    }

    /**
     * Rejects the pending request. For a direct request, REJECTED is recorded so
     * onDirectRequestStatusChanged closes the chat. For a gift request, the chat closes only after
     * the server confirms, and the button is re-enabled on failure. A wink is declined without
     * waiting for the reply, and the activity closes at once.
     */
    private void declineChatRequest(final View btnDecline) {
        if (isDirectMessage()) {
            final DirectRequest contactAsDirectRequest = (DirectRequest) contact;
            requestedDRStatus = DirectRequestStatus.REJECTED;
            directRequestManager.changeDirectRequestStatus(contactAsDirectRequest.getDirectRequestId(), requestedDRStatus);
        } else if (isGiftRequest()) {
            disposables.add(thriftConnector.declineGiftRx(profileManager.getToken(), (GiftTransaction) contact)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> btnDecline.setEnabled(false))
                    .subscribe(response -> {
                        contactsManager.removeGiftTransaction((GiftTransaction) contact, true);
                        giftsManager.loadReceivedGiftsFromServer();
                        ActivityUtils.finishActivity(getActivity());
                    }, throwable -> btnDecline.setEnabled(true)));
        } else if (isFlirtRequest()) {
            thriftConnector.declineFlirt(profileManager.getToken(), (int) contact.getUserId());
            metricsReporter.reportDeleteWink(contact.getUserId());
            ActivityUtils.finishActivity(getActivity());
        }
    }

    @Override
    public void handleOnResume() {
        observeSubscription();
        observeRemoteBackground();
        acceptFlirtsAfterSubscription();

        Utils.clearAllNotifications(getActivity());
        thriftConnector.accountInfo(profileManager.getToken());

        // Catch-up runs only in ChatActivity and only when the map has entries. Only a
        // SolrolorMessage or SolrolorGiftTransaction as the last entry gives a date; a sacrifice
        // reminder last, or a zero time, skips the catch-up.
        if (listMessageReceiveObjects.size() > 0 && getActivity() instanceof ChatActivity) {
            Date lastMessageDate = null;
            if (listMessageReceiveObjects.lastEntry().getValue() != null) {
                Object lastObject = listMessageReceiveObjects.lastEntry().getValue();
                if (lastObject instanceof SolrolorMessage) {
                    lastMessageDate = ((SolrolorMessage) lastObject).getCreatedDate();
                } else if (lastObject instanceof SolrolorGiftTransaction) {
                    lastMessageDate = new Date(((SolrolorGiftTransaction) lastObject).getTimestamp());
                }
            }

            if (lastMessageDate != null && lastMessageDate.getTime() > 0) {
                final List<SolrolorMessage> lost = commonOrmService.getMessagesForContactWithId(contact.getXmppUser(), 10000, 0, lastMessageDate, profileManager.getSolrolorProfile().getUserId());
                for (final SolrolorMessage solrolorMessage : lost) {
                    listMessageReceiveObjects.put(solrolorMessage.getCreatedDate().getTime(), solrolorMessage);
                    addItem(updateMessageUI(solrolorMessage));
                }
            }
        }

        // Shared-preference points overwrite creditBalance here; the accountInfo request sent
        // above may replace the value again when onReceivedAccountInfo runs.
        creditBalance = SharedPreferenceUtils.getPoints(getActivity());

        notificationGroupManager.clearNotificationStatus();

        if (contact != null) {
            // Paired with endChatSession in onPause.
            chatService.startChatSession(contact.getUserId());
        }

        // A subscription bought while paused unlocks the wink request: the actions are shown and
        // the avatars are reloaded with the flag false.
        if (isFlirtRequest() && subscriptionManager.hasValidSubscription()) {
            chatRequestActionsLayout.setVisibility(View.VISIBLE);
            infoButton.setUrl(contact.getAvatarThumbnail(), false);
            connectAvatarView.setAvatar(contact.getAvatarThumbnail(), false);
        }
        publishEmptyView();

        // The info button background is cleared for the admin chat and for users who are not in
        // the contact list.
        if (contact.getUserId() == 1 || !contactsManager.isContactPresent(String.valueOf(contact.getUserId()))) {
            infoButton.setBackgroundColor(Color.TRANSPARENT);
        }

        // The gift id from the factory is looked up and sent once. The field is cleared even when
        // the id matches no gift, so a later resume never retries it.
        if (!TextUtils.isEmpty(giftToSendOnOpeningChatScreen)) {
            final Gift giftToSend = giftsManager.getGiftById(giftToSendOnOpeningChatScreen);
            if (giftToSend != null) {
                giftsManager.sendGift(giftToSend, Integer.parseInt(contact.getId()), contact.getFirstName(), contact.getAvatarThumbnail(), false, "gift_sent_via_list");
            }

            giftToSendOnOpeningChatScreen = null;
        }

        updateFadingStatus();
    }

    /**
     * Offers three getRandomGift picks in the empty chat when gifts are available and none
     * otherwise; the third argument tells the layout whether a match expiry time is set.
     */
    private void publishEmptyView() {
        if (emptyChatLayout != null) {
            List<Gift> giftsToDisplay = new ArrayList<>();
            if (!giftsManager.availableGifts.isEmpty()) {
                giftsToDisplay.add(giftsManager.getRandomGift());
                giftsToDisplay.add(giftsManager.getRandomGift());
                giftsToDisplay.add(giftsManager.getRandomGift());
            }

            emptyChatLayout.showEmptyChat(contact.getUserId(), contact.getFirstName(), contact.getMatchExpiryTime() > 0, giftsToDisplay);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (contact != null) {
            outState.putLong("chat_fragment_user_id", contact.getUserId());
        }
    }

    @Override
    public void onPause() {
        if (acceptFlirtsDisposable != null && !acceptFlirtsDisposable.isDisposed()) {
            acceptFlirtsDisposable.dispose();
        }

        if (subscriptionDisposable != null && !subscriptionDisposable.isDisposed())
            subscriptionDisposable.dispose();

        super.onPause();

        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }

        chatService.endChatSession();
        contactsManager.clearSelectedContactEntry();
        contactsManager.setReadAllMessagesFromContact(contact);

        // The lambda must return a value for MultithreadingManager.run, hence the null at the end.
        MultithreadingManager.MANAGER.run(() -> {
            if (isDirectMessage()) {
                commonOrmService.updateReadForMessagesWithDirectRequestId(Long.toString(contact.getUserId()), true, profileManager.getSolrolorProfile().getUserId());
            } else if (isFlirtRequest()) {
                commonOrmService.updateReadForMessagesWithFlirtRequestId(Long.toString(contact.getUserId()), true, profileManager.getSolrolorProfile().getUserId());
            } else {
                commonOrmService.updateReadForMessagesWithContactId(Long.toString(contact.getUserId()), true, profileManager.getSolrolorProfile().getUserId());
            }

            if (!hidingAfterBlockedContact) {
                contactsManager.loadContactsFromDB();
            }

            return null;
        });
    }

    /**
     * A fresh profile is requested each start, and onProfileResponse handles it. The stage
     * receiver is registered here and unregistered in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        thriftConnector.profile(profileManager.getToken(), contact.getUserId());

        // Registration errors are swallowed, and onStop unregisters inside a try as well, so an
        // unregistered receiver does not crash either callback.
        if (ActivityUtils.isNotFinishing(getActivity())) {
            try {
                ContextCompat.registerReceiver(getActivity(), receiverUpdateStageMessage, new IntentFilter("COMMAND_STAGE_MESSAGE"), ContextCompat.RECEIVER_NOT_EXPORTED);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Sends typing=false on stop so a typing state started in this screen is cleared.
        chatService.sendTyping(contact, false, System.currentTimeMillis());
        if (getActivity() != null) {
            try {
                getActivity().unregisterReceiver(receiverUpdateStageMessage);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (contact == null) {
                long id = savedInstanceState.getLong("chat_fragment_user_id");
                contact = contactsManager.getContactForUserId(id);
                if (contact == null) {
                    return null;
                }
            }
        }

        view = inflater.inflate(configManager.getEnableNewDesign2023() ? R.layout.stub_chat_layout_2023 : R.layout.stub_chat_layout, container, false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean processBackPressed() {
        if (mContactUsView == null) {
            return false;
        }

        if (mContactUsView.isShown()) {
            mContactUsView.hide();
            return true;
        }

        if (!fullProfileShowing) {
            hideChatFragment();
            return true;
        }

        if (chatInputLayout.isGiftsVisible()) {
            chatInputLayout.hideGifts();
            return true;
        }

        chatInputLayout.hideKeyboard();
        return false;
    }

    @Subscribe
    public void onConnectionStatusEvent(ConnectionStatusEvent event) {
        showContent(true, true);
    }

    @Subscribe
    public void onLoadingTimeoutEvent(LoadingTimeoutEvent event) {
        showContent(true, true);
    }

    @Subscribe
    public void onReceivedMessage(final ReceivedMessageEvent event) {
        if (Long.parseLong(event.message.getSenderId()) != contact.getUserId()) {
            return;
        }

        SolrolorMessage message = event.message;

        listMessageReceiveObjects.put(message.getCreatedDate().getTime(), message);

        final ChatItemObject o = new ChatItemObject(message.getCreatedDate().getTime());
        o.messageId = message.getId();
        o.message = message.getBody();
        o.senderId = message.getSenderId();
        o.isRead = false;
        o.setType(ChatItemObject.Type.RECEIVED_MESSAGE);
        o.isAnimatable = true;

        addItem(o);
        updateFadingStatus();
    }

    @Subscribe
    public void onSentMessageEvent(SentMessageEvent event) {
        // isAdded skips events that arrive after the fragment is detached; updateFadingStatus
        // repeats the check.
        if (isAdded()) {
            updateFadingStatus();
        }
    }

    @Subscribe
    public void onRemoveFriend(BlockContactRequested blockContactRequested) {
        hidingAfterBlockedContact = true;

        hideChatFragment();
    }

    @Subscribe
    public void onDownloadedCrossAnswersEvent(QuestionsAndGuessesManager.DownloadedCrossAnswersEvent event) {
        updateGuessInfoLayout();
    }

    /**
     * Finds shared answers from the cross answers held by ChatActivity and does nothing in other
     * hosts. For a normal non-admin chat without a stored similarity message, it inserts one with
     * the first similarity, records it as the contact's newest message and hands the row to the
     * adapter. Whenever the list is non-empty, the first similarity is cached and pushed to the
     * empty layout.
     */
    private void updateGuessInfoLayout() {
        if (!(getActivity() instanceof ChatActivity)) {
            return;
        }

        final List<String> list = QuestionsAndGuessesManager.getSimilarities(((ChatActivity) getActivity()).getCrossAnswers());
        if (list != null && !list.isEmpty()) {
            // add similarity message if it doesn't exist yet
            if (contact.getUserId() != 1 && !isFlirtRequest() && !commonOrmService.isSimilarityMessagePresent(profileManager.getSolrolorProfile().getUserId(), contact.getUserId())) {
                SolrolorMessage solrolorMessage = commonOrmService.insertSimilarityMessage(contact.getMatched() + "", list.get(0), profileManager.getSolrolorProfile().getUserId(), contact.getUserId());
                contactsManager.setNewMessage(list.get(0), false, contact.getMatched(), contact.getUserId(), TypeMessage.SIMILARITY_MESSAGE);

                if (solrolorMessage != null) {
                    listMessageReceiveObjects.put(solrolorMessage.getCreatedDate().getTime(), solrolorMessage);

                    if (adapter != null) {
                        adapter.updateSimilarity(updateMessageUI(solrolorMessage));
                    }
                }
            }

            similarity = list.get(0);
            if (emptyChatLayout != null) {
                emptyChatLayout.setSimilarity(list.get(0));
            }
        }
    }

    @Subscribe
    public void onDirectRequestStatusChanged(final ThriftConnector.ChangeDirectRequestStatusResponse response) {
        if (!response.isSuccessful()) {
            Timber.e("failed to change status of direct requests %s", response.error);
            return;
        }

        if (requestedDRStatus == DirectRequestStatus.REJECTED) {
            contactsManager.removeFromList(contact);

            hideChatFragment();

        } else if (requestedDRStatus == DirectRequestStatus.ACCEPTED) {
            commonOrmService.insertContact(contact.toDaoObject());
            contactsManager.removeFromList(contact);
            contactsManager.loadContactsFromDB();
            // show "It's a match"
            new Handler().postDelayed(() -> {
                final SolrolorContact contactFromList = contactsManager.getContactForUserId(contact.getUserId());
                if (contactFromList != null) {
                    bus.post(new ContactsManager.ContactListNewEntry(contactFromList));
                    metricsReporter.reportMatch(contactFromList.getUserId() + "");
                }
            }, 500);

            isDRAccepted = true;
            chatRequestActionsLayout.setVisibility(View.GONE);

            if (response.extra != null) {
                if (response.extra.equals("dr_replied_via_gift")) {
                    sendGift();
                } else {
                    sendMessage();
                }
            }
        }
    }

    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse response) {
        if (response.isSuccessful() && response.info != null) {
            final Account account = response.info.get(AccountType.CURRENT);
            if (account != null && account.balance != null) {
                creditBalance = account.balance.intValue();
            }
        }
    }

    @Subscribe
    public void onMatchedWithGiftSender(ThriftConnector.MatchedWithGiftSenderResponse response) {
        if (!response.isSuccessful()) {
            return;
        }

        onGiftRequestAccepted();
        sendMessage();
    }

    /**
     * Sends the trimmed input through ChatService. Admin chats are refused with a toast and blank
     * input does nothing. The input is cleared right after the send is started, before it
     * completes. On completion, the newest stored message for this contact is shown and a local
     * copy of the text is put in the map.
     */
    private void sendMessage() {
        if (contact.getUserId() == 1) {
            Utils.showToast(getActivity(), getString(R.string.can_not_chat_with_admin));
            return;
        }

        String output = chatInputLayout.getText();
        if (Utils.isBlank(output)) {
            return;
        }

        final String messageBody = output.trim();
        gaManager.sendMetric(4);
        metricsReporter.reportMessageSent(messageBody, contact.getUserId(), "0", false);

        disposables.add(chatService.sendMessage(contact, messageBody, System.currentTimeMillis())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> {
                    // The row shows the body and time of the newest stored message for this
                    // contact and gets a newly generated packet id.
                    SolrolorMessage solrolorMessage = commonOrmService.getMostRecentMessage(contact.getXmppUser(), profileManager.getUserId());
                    ChatItemObject chatItemObject = new ChatItemObject(solrolorMessage.getBody(), XmppUtil.generatePacketId(contact.getXmppUser()), solrolorMessage.getCreatedDate().getTime());
                    // The map copy is keyed by the current time, so the catch-up in handleOnResume
                    // starts from roughly now.
                    addMessageIntoTreeMap(messageBody, contact.getXmppUser());
                    addItem(chatItemObject);
                }).subscribe());

        chatInputLayout.editText().setText("");
    }

    /**
     * Hands the wink to FlirtsManager for acceptance after subscribing, then opens the
     * subscription dialog with the contact's avatar and an unlock title. Null names and avatars
     * become empty strings. The contact must be a FlirtRequest, since it is cast.
     */
    private void showSubscriptionPopupForWinks(final SolrolorContact contact) {
        if (contact == null) return;

        final String contactId = String.valueOf(contact.getUserId());
        if (contactId == null) {
            return;
        }

        flirtsManager.addFlirtToAcceptedAfterSubscription((FlirtRequest) contact);

        String name = contact.getFirstName() == null ? "" : contact.getFirstName();
        String avatarUrl = contact.getAvatar() == null ? "" : contact.getAvatar();
        String title = getString(R.string.unlock_wink_info, name);

        new HandleSubscription().openSubscriptionDialogWithAvatar(getActivity(), contactId, name, title, avatarUrl, "dm_request_received", true);
    }

    /**
     * Builds an outgoing NORMAL_MESSAGE from the user with no id or stage set; it exists only in
     * the map, as its newest entry.
     */
    private void addMessageIntoTreeMap(final String body, String receiverId) {
        SolrolorMessage message = new SolrolorMessage();
        message.setBody(body);
        message.setCreatedDate(new Date());
        message.setTypeMessage(TypeMessage.NORMAL_MESSAGE);
        message.setSenderId(solrolorProfile.getUserId() + "");
        message.setReceiverId(receiverId);

        listMessageReceiveObjects.put(System.currentTimeMillis(), message);
    }

    /**
     * Posted to the list's queue so the selection is applied after pending layout.
     */
    private void scrollToBottom() {
        if (listViewChatMessage != null) {
            listViewChatMessage.post(() -> listViewChatMessage.setSelection(listViewChatMessage.getCount() - 1));
        }
    }

    /**
     * Touches on the list, the empty layout and the header views hide the keyboard without
     * consuming the touch; nothing is wired before the list exists.
     */
    private void onTouchToHideKeyboard() {
        if (listViewChatMessage == null) return;

        setTouchToHideKeyboard(listViewChatMessage);
        setTouchToHideKeyboard(view.findViewById(R.id.empty_chat_layout));
        setTouchToHideKeyboard(view.findViewById(R.id.btnMenu));
        setTouchToHideKeyboard(view.findViewById(R.id.info));
        setTouchToHideKeyboard(view.findViewById(R.id.header));
        setTouchToHideKeyboard(view.findViewById(R.id.nameFriend));
    }

    /**
     * Returns at once on a second call. It reloads contacts from the server, marks the gift
     * request accepted, swaps the request actions for the input and tells the adapter.
     */
    private void onGiftRequestAccepted() {
        if (isGiftAccepted) {
            return;
        }

        contactsManager.loadContactsFromServer();
        isGiftAccepted = true;

        if (view != null) {
            chatInputLayout.setVisibility(View.VISIBLE);
            // replyIn7DaysTextView is the same view that initView stores as mFadingNoMoreText.
            view.findViewById(R.id.replyIn7DaysTextView).setVisibility(View.GONE);
            chatRequestActionsLayout.setVisibility(View.GONE);
        }

        if (adapter != null) {
            adapter.setGiftAccepted(true);
            adapter.notifyDataSetChanged();
        }
    }

    private void setTouchToHideKeyboard(View view) {
        view.setOnTouchListener((hideKeyboardView, event) -> {
            Utils.hideKeyboard(getActivity());
            return false;
        });
    }

    /**
     * Converts map entries in key order, oldest first, into rows. Messages need a non-blank body
     * unless they are similarity messages. Gift transactions from others without a friend name are
     * skipped, and sacrifice reminders are used as they are. Null conversions and
     * FRIEND_RECEIVED_GIFT rows never reach the adapter.
     */
    private void renderAllMessageFromDB(final TreeMap messageObjects) {
        List<ChatItemObject> chatItemObjectList = new ArrayList<>();
        for (Object key : messageObjects.keySet()) {
            Object chat_ = messageObjects.get(key);

            ChatItemObject chatItemObject_ = null;
            if (chat_ instanceof SolrolorMessage) {
                Timber.e("gei, chat_ is SolrolorMessage: %s", ((SolrolorMessage) chat_).getBody());
                if (!Utils.isBlank(((SolrolorMessage) chat_).getBody())
                        || ((SolrolorMessage) chat_).getTypeMessage() == TypeMessage.SIMILARITY_MESSAGE) {
                    chatItemObject_ = updateMessageUI((SolrolorMessage) chat_);
                }
            } else if (chat_ instanceof SolrolorGiftTransaction) {
                Timber.e("gei, chat_ is GiftTransaction: %s", ((SolrolorGiftTransaction) chat_).getFriendName());
                if (((SolrolorGiftTransaction) chat_).getSenderId() != solrolorProfile.getUserId() && TextUtils.isEmpty(((SolrolorGiftTransaction) chat_).getFriendName())) {
                    continue;
                }
                chatItemObject_ = updateMessageUI((SolrolorGiftTransaction) chat_);
            } else if (chat_ instanceof SacrificeReminderObject) {
                chatItemObject_ = (ChatItemObject) chat_;
            }

            if (chatItemObject_ != null) {
                chatItemObjectList.add(chatItemObject_);
            }
        }

        for (ChatItemObject chatItemObject_ : chatItemObjectList) {
            Timber.e("gei, chat_ iterating, type: %s", chatItemObject_.getType());
            if (chatItemObject_.getType() != ChatItemObject.Type.FRIEND_RECEIVED_GIFT) {
                adapter.add(chatItemObject_);
            }
        }
    }

    /**
     * Maps a stored message to a row, or returns null. Profile-revealed messages give null, while
     * ad and similarity messages become their own row types whatever the sender. A wink message
     * becomes a gift row when createWinkGiftTransaction returns a transaction. Other messages
     * become a sent row from the user to this contact, a received row from this contact to the
     * user, and null otherwise.
     */
    private ChatItemObject updateMessageUI(final SolrolorMessage solrolorMessage) {
        TypeMessage typeMessage = solrolorMessage.getTypeMessage();
        if (typeMessage == TypeMessage.PROFILE_REVEALED_MESSAGE) {
            return null;
        }

        if (solrolorMessage.getTypeMessage() == TypeMessage.AD_MESSAGE) {
            final ChatItemObject item = new ChatItemObject(solrolorMessage.getCreatedDate().getTime());
            item.setType(ChatItemObject.Type.AD);
            item.adLink = solrolorMessage.getAdLink();
            item.message = solrolorMessage.getBody();
            item.messageId = solrolorMessage.getId();

            return item;
        }

        if (solrolorMessage.getTypeMessage() == TypeMessage.SIMILARITY_MESSAGE) {
            ChatItemObject item = new ChatItemObject(solrolorMessage.getCreatedDate().getTime());
            item.setType(ChatItemObject.Type.SIMILARITY_MESSAGE);
            item.message = solrolorMessage.getBody();
            return item;
        }

        // Sender and receiver are compared with XMPP user strings, so a message stored with other
        // id forms matches neither branch and yields null.
        final String uid = solrolorProfile.getXmppUser();
        final String xmppUser = contact.getXmppUser();

        GiftTransaction winkGiftTransaction = null;

        if (solrolorMessage.getTypeMessage() == TypeMessage.FLIRT_MESSAGE) {
            Timber.e("gei, chat_ updateUI, TypeMessage.FLIRT_MESSAGE");
            winkGiftTransaction = giftsManager.createWinkGiftTransaction(solrolorMessage.getSenderId(), solrolorMessage.getReceiverId(), solrolorMessage.getCreatedDate().getTime(), contact.getFirstName(), contact.getAvatarThumbnail());
        }

        ChatItemObject chatItemObject = null;
        if (winkGiftTransaction != null) {
            Timber.e("gei, chat_ updateUI, winkGiftTransaction");
            chatItemObject = new GiftChatItemObject(winkGiftTransaction);
            chatItemObject.isFlirt = true;
        } else if (uid.equals(solrolorMessage.getSenderId()) && xmppUser.equals(solrolorMessage.getReceiverId())) {
            Timber.e("gei, chat_ updateUI, TypeMessage.normal 1");
            chatItemObject = new ChatItemObject(solrolorMessage.getBody(), solrolorMessage.getId(), solrolorMessage.getStageMessage(), solrolorMessage.getCreatedDate().getTime());
            chatItemObject.senderId = solrolorMessage.getSenderId();
            chatItemObject.isRead = solrolorMessage.isRead();
            chatItemObject.isFlirt = solrolorMessage.getTypeMessage() == TypeMessage.FLIRT_MESSAGE;
            if (solrolorMessage.getTypeMessage() == TypeMessage.SIMILARITY_MESSAGE) {
                chatItemObject.setType(ChatItemObject.Type.SIMILARITY_MESSAGE);
            }
        } else if (uid.equals(solrolorMessage.getReceiverId()) && xmppUser.equals(solrolorMessage.getSenderId())) {
            Timber.e("gei, chat_ updateUI, TypeMessage.normal 2");
            chatItemObject = new ChatItemObject(solrolorMessage.getBody(), solrolorMessage.getCreatedDate().getTime());
            chatItemObject.senderId = solrolorMessage.getSenderId();
            chatItemObject.isFlirt = solrolorMessage.getTypeMessage() == TypeMessage.FLIRT_MESSAGE;
        }

        if (chatItemObject != null) {
            chatItemObject.notificationType = solrolorMessage.notificationType;
            chatItemObject.notificationData = solrolorMessage.notificationData;
            // Malformed action JSON is ignored and the row keeps its default actions.
            if (!StringUtils.isEmpty(solrolorMessage.actions)) {
                try {
                    chatItemObject.actions = new JSONArray(solrolorMessage.actions);
                } catch (Exception e) {
                }
            }
        }

        return chatItemObject;
    }

    /**
     * Type 0 transactions sent by the user are relabelled as type 1 on the stored object itself
     * before wrapping; other types pass through unchanged.
     */
    private ChatItemObject updateMessageUI(final SolrolorGiftTransaction solrolorGiftTransaction) {
        if (solrolorGiftTransaction.getType() == 0 && solrolorGiftTransaction.getSenderId() == solrolorProfile.getUserId()) {
            solrolorGiftTransaction.setType(1);
        }

        return new GiftChatItemObject(solrolorGiftTransaction);
    }

    /**
     * Loads messages into the map, sets up the admin-only help, contact-us and events buttons, and
     * shows either the spinner or the content. In ChatActivity the content waits for an
     * authenticated connection, and a connection event or the 30-second timeout reveals it later;
     * other hosts show it at once.
     */
    private void initView() {
        loadMessagesFromDB();

        final View adminChatButtonsLayout = view.findViewById(R.id.adminChatButtonsLayout);
        if (contact.getUserId() == 1) {
            adminChatButtonsLayout.setVisibility(View.VISIBLE);
            view.findViewById(R.id.textViewHelp).setOnClickListener(v -> {
                metricsReporter.reportButtonPress("help");
                bus.post(new SettingsButtonClickEvent(0));
            });

            view.findViewById(R.id.textViewContactUs).setOnClickListener(v -> {
                metricsReporter.reportButtonPress("contactUs");
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ContactUsLauncher launcher = new ContactUsLauncher(zendeskTicketCreator);
                    launcher.launch(activity, 122);
                }
            });

            if (showEventsOptions) {
                view.findViewById(R.id.layoutEvents).setVisibility(View.VISIBLE);
                view.findViewById(R.id.textViewEvents).setOnClickListener(v -> {
                    metricsReporter.reportButtonPress("events");
                    bus.post(new SettingsButtonClickEvent(6));
                });
            }
        }

        content = view.findViewById(R.id.content);

        loadingIndicator = view.findViewById(R.id.progress);

        if (getActivity() instanceof ChatActivity) {
            showContent(chatService.getConnectionState() == ConnectionStatus.AUTHENTICATED, false);
        } else {
            showContent(true, false);
        }

        loadingTimeoutRunnable = () -> bus.post(new LoadingTimeoutEvent());
        loadingTimeOutHandler = new Handler();
        loadingTimeOutHandler.postDelayed(loadingTimeoutRunnable, 30000);

        mFadingNoMoreText = view.findViewById(R.id.replyIn7DaysTextView);
    }

    /**
     * Adds a similarity message at the match time for normal non-admin chats whose match time is
     * in the past; it is called only when no stored similarity message was found. An empty
     * similarity still yields a row, since renderAllMessageFromDB keeps similarity messages with
     * blank bodies.
     */
    private void addLikeEachOtherSimilarityMessage() {
        if (contact.isAdmin()) {
            return;
        }

        // For example, matched at 1000 with now at 5000 passes the check below, while a zero or
        // future match time adds nothing.
        long time = contact.getMatched();
        if (!isChatRequest() && contact.getMatched() > 0 && contact.getMatched() < System.currentTimeMillis()) {
            // If an entry already exists at the match time, it is treated as a SolrolorMessage and
            // its body is replaced with the cached similarity.
            if (similarity != null && listMessageReceiveObjects.containsKey(time)) {
                final SolrolorMessage message = (SolrolorMessage) listMessageReceiveObjects.get(time);
                if (!message.getBody().equals(similarity)) {
                    message.setBody(similarity);
                }

                listMessageReceiveObjects.put(time, message);
            } else {
                final SolrolorMessage message = new SolrolorMessage();
                message.setTypeMessage(TypeMessage.SIMILARITY_MESSAGE);
                message.setCreatedDate(new Date(contact.getMatched()));
                message.setBody(similarity == null ? "" : similarity);

                listMessageReceiveObjects.put(message.getCreatedDate().getTime(), message);
            }
        }
    }

    /**
     * Rebuilds listMessageReceiveObjects from scratch. In order it puts: the wink message for a
     * flirt request, each stored message for this contact, a similarity message when none is
     * stored, gift transactions for normal chats with numeric ids, and a sacrifice reminder when
     * needed. A later put at the same millisecond replaces the earlier entry.
     */
    private void loadMessagesFromDB() {
        listMessageReceiveObjects.clear();

        boolean isSacrificeMessageNeeded = false;
        boolean haveSentGiftInThisChat = false;

        if (isFlirtRequest()) {
            Timber.e("gei, chat_ isFlirtRequest");
            SolrolorMessage flirtRequestMessage = ((FlirtRequest) contact).getMessage(solrolorProfile.getUserId());
            listMessageReceiveObjects.put(flirtRequestMessage.getCreatedDate().getTime(), flirtRequestMessage);
        }

        boolean isSimilarityNeeded = false;
        final List<SolrolorMessage> listMessage = commonOrmService.getMessagesForContactWithId(contact.getXmppUser(), 10000, 0, profileManager.getSolrolorProfile().getUserId());
        for (final SolrolorMessage message : listMessage) {
            // Check to see if sacrifice message needs to be shown
            if (message.getTypeMessage() == TypeMessage.FLIRT_MESSAGE
                    && message.getSenderId().equals(String.valueOf(contact.getUserId()))
                    && contactsManager.isContactPresent(String.valueOf(contact.getUserId()))
                    && contact.getMatched() + (24 * 60 * 60 * 1000) < System.currentTimeMillis()) {
                // The reminder needs a wink sent by the contact, the contact in the list and a
                // match more than 24 hours (86,400,000 ms) ago. Matched at T, a check at T+25 h
                // qualifies and one at T+23 h does not.
                isSacrificeMessageNeeded = true;
            }

            // haveSentGiftInThisChat becomes true on the first normal message from the contact,
            // and below on any gift the contact sent; either one suppresses the reminder.
            if (!haveSentGiftInThisChat
                    && message.getTypeMessage() == TypeMessage.NORMAL_MESSAGE
                    && message.getSenderId().equals(String.valueOf(contact.getUserId()))) {
                haveSentGiftInThisChat = true;
            }

            if (message.getTypeMessage() == TypeMessage.SIMILARITY_MESSAGE) {
                isSimilarityNeeded = true;
            }

            listMessageReceiveObjects.put(message.getCreatedDate().getTime(), message);
        }

        if (!isSimilarityNeeded) {
            addLikeEachOtherSimilarityMessage();
        }

        // Gift transactions are loaded only for normal chats where both XMPP ids are numeric,
        // because the gift queries parse them with Integer.parseInt.
        if (!isDirectMessage() && !isFlirtRequest() && NumberUtils.isInteger(solrolorProfile.getXmppUser()) && NumberUtils.isInteger(contact.getXmppUser())) {
            if (!shouldHideGiftFromOthersForUsers()) {
                loadGiftsFromOthers();
            }

            boolean haveSentGift = loadGiftsExchanged();
            if (!haveSentGiftInThisChat) {
                haveSentGiftInThisChat = haveSentGift;
            }
        }

        if (isSacrificeMessageNeeded && !haveSentGiftInThisChat) {
            // The reminder is keyed by the current time, so it sorts after every stored entry with
            // an earlier timestamp.
            long time = System.currentTimeMillis();
            listMessageReceiveObjects.put(time, new SacrificeReminderObject(getString(R.string.sacrifice_reminder_chat_item, contact.getFirstName(), contact.getFirstName(), storeManager.getSacrificeCost()), time));
        }
    }

    /**
     * Adds each transaction that has a gift and is returned for the contact's XMPP id, keyed by
     * its timestamp, so one at the same millisecond as a message replaces it.
     */
    private void loadGiftsFromOthers() {
        final List<SolrolorGiftTransaction> allGiftsForXmppProfile = commonOrmService.getGiftTransactions(Integer.parseInt(contact.getXmppUser()), 0);
        for (SolrolorGiftTransaction giftTransaction : allGiftsForXmppProfile) {
            if (giftTransaction.getGift() != null) {
                listMessageReceiveObjects.put(giftTransaction.getTimestamp(), giftTransaction);
            }
        }
    }

    /**
     * Adds transactions exchanged between the user and the contact, skipping ones from others that
     * have no friend name, and reports whether the contact sent any of those kept.
     */
    private boolean loadGiftsExchanged() {
        Timber.e("gei, loadGiftsExchanged");
        boolean haveSentGiftInThisChat = false;
        final List<SolrolorGiftTransaction> allGiftsForXmppProfiles = commonOrmService.getSentOrReceivedGiftTransactions(Integer.parseInt(solrolorProfile.getXmppUser()), Integer.parseInt(contact.getXmppUser()));
        for (SolrolorGiftTransaction giftTransaction : allGiftsForXmppProfiles) {
            if (giftTransaction.getSenderId() != solrolorProfile.getUserId() && TextUtils.isEmpty(giftTransaction.getFriendName())) {
                continue;
            }

            if (giftTransaction.getSenderId() == contact.getUserId()) {
                haveSentGiftInThisChat = true;
            }

            listMessageReceiveObjects.put(giftTransaction.getTimestamp(), giftTransaction);
        }

        return haveSentGiftInThisChat;
    }

    /**
     * Matches the contact's XMPP id against a comma-separated config list, ignoring case and empty
     * tokens; tokens are not trimmed. Config "12,,34" with contact "34" returns true, while " 34"
     * would not match and an empty config returns false.
     */
    private boolean shouldHideGiftFromOthersForUsers() {
        String hideGiftFromOthersForUsers = configManager.getHideGiftFromOthersForUsers();
        if (!TextUtils.isEmpty(hideGiftFromOthersForUsers)) {
            String[] hideGiftFromOthersForUsersTokens = hideGiftFromOthersForUsers.split(",");
            for (String hideGiftFromOthersForUserId : hideGiftFromOthersForUsersTokens) {
                if (!TextUtils.isEmpty(hideGiftFromOthersForUserId)) {
                    if (contact.getXmppUser().equalsIgnoreCase(hideGiftFromOthersForUserId)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Drops null rows from updateMessageUI and calls made before the adapter exists.
     */
    private void addItem(ChatItemObject chatItemObject_) {
        if (adapter != null && chatItemObject_ != null) {
            adapter.add(chatItemObject_);
        }
    }

    /**
     * Self-rescheduling runnable that writes the time left until the contact's match expiry into a
     * text view every delayInMillis. The view is held weakly, and the loop stops once the view is
     * gone, has no Activity context or its activity is finishing.
     */
    public static class TextUpdater implements Runnable {

        WeakReference textView;
        SolrolorContact contact;
        long delayInMillis;

        public TextUpdater(TextView textView, SolrolorContact contact, long delayInMillis) {
            this.textView = new WeakReference(textView);
            this.contact = contact;
            this.delayInMillis = delayInMillis;
        }

        @Override
        public void run() {
            if (textView.get() != null
                    && ((TextView) textView.get()).getContext() != null
                    && ((TextView) textView.get()).getContext() instanceof Activity
                    && !((Activity) ((TextView) textView.get()).getContext()).isFinishing()) {
                String timeText = getTimeString(((TextView) textView.get()).getContext(), contact.getMatchExpiryTime());
                ((TextView) textView.get()).setText(timeText);
                ((TextView) textView.get()).postDelayed(this, delayInMillis);
            }
        }
    }

    @Override
    public void onDestroy() {

        if (chatFadingTimerDisposable != null && !chatFadingTimerDisposable.isDisposed())
            chatFadingTimerDisposable.dispose();

        // clear disposes every subscription in the set and leaves the set usable.
        disposables.clear();

        if (loadingTimeOutHandler != null) {
            try {
                loadingTimeOutHandler.removeCallbacks(loadingTimeoutRunnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (getActivity() != null) {
            try {
                getActivity().unregisterReceiver(mReceiverFromDelConv);
            } catch (Exception e) {
            }
        }

        contactsManager.clearSelectedContactEntry();
        contactsManager.setReadAllMessagesFromContact(contact);

        MultithreadingManager.MANAGER.run(() -> {
            if (isDirectMessage()) {
                commonOrmService.updateReadForMessagesWithDirectRequestId(Long.toString(contact.getUserId()), true, profileManager.getSolrolorProfile().getUserId());
            } else if (isFlirtRequest()) {
                commonOrmService.updateReadForMessagesWithFlirtRequestId(Long.toString(contact.getUserId()), true, profileManager.getSolrolorProfile().getUserId());
            } else {
                commonOrmService.updateReadForMessagesWithContactId(Long.toString(contact.getUserId()), true, profileManager.getSolrolorProfile().getUserId());
            }

            return null;
        });

        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
    }

    /**
     * Switches between the spinner and the content, and does nothing before initView finds the
     * content view. Showing does nothing when the content is already visible. With animate, the
     * content fades in over 500 ms while the spinner fades out over 500 ms and is hidden when that
     * ends; without it both switch at once. Hiding shows the spinner and removes the content.
     */
    private void showContent(final boolean show, boolean animate) {
        if (content == null) {
            return;
        }

        if (show) {
            if (content.getVisibility() == View.VISIBLE) {
                return;
            }

            if (animate) {
                final Animation fadeOutAnimation = new AlphaAnimation(0.0f, 1.0f);
                fadeOutAnimation.setDuration(500);
                fadeOutAnimation.setFillBefore(true);
                fadeOutAnimation.setInterpolator(new AccelerateInterpolator());

                content.setVisibility(View.VISIBLE);
                content.clearAnimation();
                content.startAnimation(fadeOutAnimation);

                final Animation fadeInAnimation = new AlphaAnimation(1.0f, 0.0f);
                fadeInAnimation.setDuration(500);
                fadeOutAnimation.setFillBefore(true);
                fadeInAnimation.setInterpolator(new AccelerateInterpolator());
                fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        loadingIndicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                loadingIndicator.clearAnimation();
                loadingIndicator.startAnimation(fadeInAnimation);
            } else {
                loadingIndicator.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
            }
        } else {
            loadingIndicator.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the hosting activity with a slide-right transition. MainActivity is started first
     * when it has not been launched yet, even if the activity is already finishing.
     */
    private void hideChatFragment() {
        if (!com.solrolor.Application.isMainActivityLaunched()) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }

        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }

        hideKeyboard(chatInputLayout.editText());
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Adds ProfileDetailFragment over content_frame with a back-stack entry under the tag that
     * handleOnActivityCreated removes after restore. The full profile from onProfileResponse is
     * passed when already loaded, otherwise only the user id. Last-active is hidden for existing
     * contacts and wink requests.
     */
    private void showFullProfile() {
        final FragmentManager fm = getFragmentManager();
        final Fragment fragment = new ProfileDetailFragment();
        final Bundle args = new Bundle();

        args.putBoolean("ShowActionButtons", true);

        if (contactFullProfile != null) {
            MatchItem item = new MatchItem(contactFullProfile);
            args.putSerializable("EXTRA_MATCH_ITEM", item);
        }

        args.putLong("UserId", contact.getUserId());
        args.putBoolean("extra_hide_gift_button", true);
        args.putBoolean("extra_from_connect_list", true);

        if (contactsManager.isContactPresent(contact.getUserId() + "") || contact instanceof FlirtRequest) {
            args.putBoolean("HideLastActive", true);
        }

        fragment.setArguments(args);

        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(com.solrolor.view.R.anim.slide_in_from_bottom_short, com.solrolor.view.R.anim.slide_out_to_bottom_short);
        fragmentTransaction.add(R.id.content_frame, fragment, "FullProfileFromChat");
        fragmentTransaction.addToBackStack("FullProfileFromChat");
        fragmentTransaction.commit();

        fullProfileShowing = true;
    }

    @Subscribe
    public void onProfileResponse(ThriftConnector.FullUserProfileResponse response) {
        if (response == null || response.fullUserProfile == null || response.fullUserProfile.userId.intValue() != contact.getUserId()) {
            return;
        }

        contactFullProfile = response.fullUserProfile;
        chatInputLayout.setGifts(giftsManager.getAvailableGifts());

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        updateGuessInfoLayout();
    }

    @Subscribe
    public void onPresenceEvent(PresenceEvent event) {
        // Presence for other users, or arriving while the activity is finishing, is ignored.
        if (!event.userId.equals(contact.getXmppUser()) || !ActivityUtils.isNotFinishing(getActivity())) {
            return;
        }

        setPresenceStatus(event.status == ChatStatus.AVAILABLE);
    }

    @Subscribe
    public void onSendGiftResponse(ThriftConnector.SendGiftResponse response) {
        if (chatInputLayout.isGiftsVisible()) {
            chatInputLayout.hideGifts();
        }
    }

    /**
     * Admin chats never show a presence dot; others start from ChatService's cached presence.
     */
    private void updatePresence() {
        if (isAdmin()) {
            connectAvatarView.setStatusVisible(false);
        } else {
            setPresenceStatus(chatService.getPresence(contact.getXmppUser()) == ChatStatus.AVAILABLE);
        }
    }

    private void setPresenceStatus(boolean isAvailable) {
        if (isAdmin() || connectAvatarView == null) {
            return;
        }

        connectAvatarView.setStatusVisible(isAvailable);
    }

    private boolean isAdmin() {
        return contact.getUserId() == 1;
    }

    /**
     * Formats the time left until matchExpiryTime as hours and minutes using plural resources; 0
     * means no expiry and gives an empty string, and a zero part is left out. For 7,500,000 ms
     * left, hour is 2 and min is 125 % 60 = 5; for 45 minutes left, the hour part is empty.
     */
    public static String getTimeString(Context context, long matchExpiryTime) {
        if (matchExpiryTime == 0) {
            return "";
        }

        Resources res = context.getResources();

        long remaining = matchExpiryTime - System.currentTimeMillis();
        int hour = (int) (remaining / (1000 * 60 * 60));
        int min = (int) ((remaining / (1000 * 60)) % 60);

        String hourText = hour == 0 ? "" : res.getQuantityString(R.plurals.fading_match_time_hour, hour, hour);
        String minText = res.getQuantityString(R.plurals.fading_match_time_minute, min, min);

        if (min == 0) {
            minText = "";
        }

        String timeText = context.getString(R.string.fading_match_time_info, hourText, minText);
        return timeText;
    }

    /**
     * Uses the FLIRT_V1 store price when it is present and positive, otherwise a default of 100
     * points.
     */
    private int getAcceptingFlirtCost() {
        int cost = 100;
        final InternalProduct internalProduct = storeManager.internalProduct(PurchaseType.FLIRT_V1);
        if (internalProduct != null && internalProduct.price != null && internalProduct.price.price > 0) {
            cost = internalProduct.price.price;
        }
        return cost;
    }

    public void onEnableSendingGift() {
        Timber.d("gifts sending enabled");
        isSendEnabled = true;
    }

    public void onDisableSendingGift() {
        Timber.d("gifts sending disabled");
        isSendEnabled = false;
    }

    /**
     * With a wink request and a valid subscription, it accepts the wink instead;
     * handleAcceptedFlirt then calls sendGift again after the flag flips, so the gift goes out on
     * the second pass. Otherwise it switches gift sending off, schedules re-enabling after 5
     * seconds and sends the selected gift to the numeric contact id, then clears selectedGift.
     */
    protected void sendGift() {
        // an unlocked wink request is accepted instead of sending a gift
        if (isFlirtRequest() && subscriptionManager.hasValidSubscription()) {
            thriftConnector.acceptFlirt(profileManager.getToken(), (int) contact.getUserId());
        } else {
            onDisableSendingGift();
            Timber.d("disabling sending gifts, until further notice");

            if (selectedGift != null) {
                if (giftsSendWaitingHandler == null) {
                    giftsSendWaitingHandler = new GiftsSendAndSearchWaitingHandler(this);
                }

                giftsSendWaitingHandler.sendEmptyMessageDelayed(0, 5000);
                giftsManager.sendGift(selectedGift, Integer.parseInt(contact.getId()), contact.getFirstName(), contact.getAvatarThumbnail(), false, "gift_sent_via_list");
                selectedGift = null;
            }
        }
    }

    /**
     * Holds the fragment weakly, so a pending delayed message does not keep a destroyed fragment
     * alive. Message 0 re-enables gift sending, and each sendGift posts its own delayed 0.
     */
    private static class GiftsSendAndSearchWaitingHandler extends Handler {

        private final WeakReference mActivity;

        GiftsSendAndSearchWaitingHandler(ChatFragment chatFragment) {
            mActivity = new WeakReference(chatFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            ChatFragment activity = (ChatFragment) mActivity.get();
            if (activity == null) {
                return;
            }

            final int what = msg.what;
            switch (what) {
                case 0:
                    Timber.d("enabling sending gifts");
                    activity.onEnableSendingGift();
                    break;
            }
        }
    }

    @Subscribe
    public void onAvailableGiftsDownloadedEvent(AvailableGiftsDownloadedEvent event) {
        if (chatInputLayout != null) {
            chatInputLayout.setGifts(giftsManager.getAvailableGifts());
        }
    }

    @Subscribe
    public void onChatTypingEvent(final ChatTypingEvent event) {
        if (typingFlag == null) {
            return;
        }

        if (event.senderId.equals(contact.getId())) {
            if (event.typing) {
                typingFlag.setText(R.string.chat_is_typing);
            } else {
                typingFlag.setText("");
            }
        }
    }

    /**
     * Hides the soft keyboard for the view's window; null views and finishing activities are
     * ignored.
     */
    public void hideKeyboard(View view) {
        if (view == null || ActivityUtils.isFinishing(getActivity())) {
            return;
        }
        final InputMethodManager systemService = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (systemService != null) {
            systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Asks ChatStatusHelper for this contact's status and picks a layout. FADING shows a countdown
     * in the flirt or normal variant, FADED blocks input and offers revive, and any other status
     * restores the active layout. It is skipped when detached, finishing or in the admin chat, and
     * runs on resume, on subscription changes and on incoming and sent messages.
     */
    private void updateFadingStatus() {
        if (!isAdded() || !ActivityUtils.isNotFinishing(getActivity()) || isAdmin()) {
            return;
        }

        ChatStatusHelper.Status chatStatus = new ChatStatusHelper(
                subscriptionManager, profileManager, commonOrmService, chatRevivedManager
        ).statusForContactCompat(contact);

        Timber.e("gei, chat_ status: %s", chatStatus);

        switch (chatStatus.getStatusType()) {
            case FADING:
                if (isFlirtRequest()) {
                    setFadingStatusForFlirtRequest(chatStatus.getFadedTime());
                } else {
                    setFadingStatus(chatStatus.getFadedTime());
                }
                break;
            case FADED:
                setFadedStatus(chatStatus.getFadedTime());
                break;
            default:
                if (isFlirtRequest()) {
                    setActiveStatusForFlirtRequest();
                } else {
                    setActiveStatus();
                }
                break;
        }

    }

    /**
     * Active state
     */
    private void setActiveStatus() {
        buttonFlirtSayHi.setVisibility(View.GONE);
        chatInputLayout.setVisibility(View.VISIBLE);
        mFadingNoMoreText.setVisibility(View.GONE);
        chatRequestActionsLayout.setVisibility(View.GONE);
        // Date 0 is always in the past, so updateAvatarStatus hides the presence dot and shows the
        // clock with an expiry of 0.
        updateAvatarStatus(0);
    }

    /**
     * Active state for Flirt
     */
    private void setActiveStatusForFlirtRequest() {
        chatRequestActionsLayout.setVisibility(View.VISIBLE);
        mFadingNoMoreText.setVisibility(View.GONE);
        setSayHiVisible();
        chatInputLayout.setVisibility(View.GONE);
        actionButtonsLayout.setVisibility(View.GONE);
        updateAvatarStatus(0);
    }

    /**
     * Fading state
     */
    private void setFadingStatus(long fadedTime) {
        buttonFlirtSayHi.setVisibility(View.GONE);
        chatInputLayout.setVisibility(View.VISIBLE);
        mFadingNoMoreText.setVisibility(View.VISIBLE);
        chatRequestActionsLayout.setVisibility(View.GONE);
        updateAvatarStatus(fadedTime);
        // The countdown runs from now until fadedTime.
        startFadingTimer(System.currentTimeMillis(), fadedTime);
    }

    /**
     * Fading state for Flirt
     */
    private void setFadingStatusForFlirtRequest(long fadedTime) {
        chatRequestActionsLayout.setVisibility(View.VISIBLE);
        setSayHiVisible();
        chatInputLayout.setVisibility(View.GONE);
        actionButtonsLayout.setVisibility(View.GONE);
        updateAvatarStatus(fadedTime);
        startFadingTimer(System.currentTimeMillis(), fadedTime);
    }

    /**
     * Disposes any running countdown, then writes each tick from GetChatFadingTimerUseCase into
     * the fading text on the main thread; onDestroy disposes the last one.
     */
    private void startFadingTimer(long currentTimeMillis, long dateTime) {
        if (chatFadingTimerDisposable != null && !chatFadingTimerDisposable.isDisposed()) {
            chatFadingTimerDisposable.dispose();
        }

        chatFadingTimerDisposable = new GetChatFadingTimerUseCase(
                AndroidSchedulers.mainThread(),
                Schedulers.io()
        ).execute(currentTimeMillis, dateTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(result -> setFadingText(result.getHours(), result.getMinutes(), result.getSeconds()))
                .subscribe();
    }

    /**
     * Pads each part to two digits: 5 h 3 min 9 s gives 05:03:09, while values of 100 or more keep
     * all their digits.
     */
    private void setFadingText(int hours, int minutes, int seconds) {
        mFadingNoMoreText.setText(getString(R.string.chat_contact_fading_message, (hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds)));
    }

    /**
     * Faded state
     */
    private void setFadedStatus(long fadedTime) {
        buttonFlirtSayHi.setVisibility(View.GONE);
        chatInputLayout.setVisibility(View.GONE);
        mFadingNoMoreText.setText(R.string.chat_contact_faded_message);
        mFadingNoMoreText.setVisibility(View.VISIBLE);
        chatRequestActionsLayout.setVisibility(View.VISIBLE);
        actionButtonsLayout.setVisibility(View.GONE);
        tvRandomChatHelper.setVisibility(View.GONE);
        buttonReviveChat.setText(getString(R.string.chat_contact_faded_cta, contact.getFirstName()));
        buttonReviveChat.setVisibility(View.VISIBLE);
        updateAvatarStatus(fadedTime);
    }

    /**
     * Hides the presence dot once the date has passed and always shows the clock set to that date;
     * a date an hour ahead leaves the presence dot as it is.
     */
    private void updateAvatarStatus(long date) {
        if (System.currentTimeMillis() > date) {
            connectAvatarView.setStatusVisible(false);
        }

        connectAvatarView.setClockViewVisible(true);
        connectAvatarView.setClockViewExpiryTime(date);
    }

    /**
     * Premium subscribers get the active layout at once and the revive goes to ChatRevivedManager;
     * other users see the revive subscription dialog.
     */
    private void actionReviveChat() {
        if (subscriptionManager.hasValidPremiumSubscription()) {
            setActiveStatus();
            chatRevivedManager.reviveChat(contact);
        } else {
            new HandleSubscription().openSubscriptionDialogToReviveChat(getContext(), configManager);
        }
    }

    /**
     * Recomputes the fading status on each subscription status emission; the observer is replaced
     * on every resume and disposed in onPause.
     */
    private void observeSubscription() {
        if (subscriptionDisposable != null && !subscriptionDisposable.isDisposed())
            subscriptionDisposable.dispose();

        subscriptionDisposable = subscriptionManager.hasValidPremiumSubscriptionRx()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(subscribed -> updateFadingStatus())
                .subscribe();
    }

    /**
     * Each background emitted for the chat screen and this user is applied on the main thread.
     */
    private void observeRemoteBackground() {
        disposables.add(remoteBackgroundManager.backgroundForUserIdRx(ScreenType.CHAT, String.valueOf(solrolorProfile.getUserId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(this::updateRemoteBackground)
                .subscribe());
    }

    /**
     * A null URL hides the background image; any other URL shows it and loads it.
     */
    private void updateRemoteBackground(RemoteBackground remoteBackground) {
        if (remoteBackground.getUrl() == null) {
            backgroundImageView.setVisibility(View.GONE);
        } else {
            backgroundImageView.setVisibility(View.VISIBLE);
            backgroundImageView.setUrl(remoteBackground.getUrl());
        }
    }

    /**
     * Inner, non-static receiver so it can reach adapter. It expects a HashMap under
     * STAGE_MESSAGE_MAP and forwards it to the adapter on the UI thread; anything else, or a
     * finishing activity, is ignored.
     */
    class ReceiverUpdateStageMessage extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final Object object = intent.getSerializableExtra("STAGE_MESSAGE_MAP");
            if (object == null || !(object instanceof HashMap) || ActivityUtils.isFinishing(getActivity())) {
                return;
            }

            getActivity().runOnUiThread(() -> {
                if (adapter != null) {
                    adapter.updateStage((HashMap) object);
                }
            });
        }
    }
}
