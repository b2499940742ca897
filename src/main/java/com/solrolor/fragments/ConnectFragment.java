/*
 * Drives the connect screen: a lazily inflated list of likes, matches, recent messages, a tip and
 * a banner, with search, pull-to-refresh, swipe-to-sacrifice and a boost button. Dependencies are
 * injected at the start of onCreate, and the view model is created in onCreateView, but the real
 * views are only inflated from a ViewStub when lazyLoad runs. Input from the views and the adapter
 * callbacks goes to ConnectViewModel. The view model answers through a LiveData view state, drawn
 * by renderViewState, and an Rx stream of message events, which processMessageEvent turns into
 * navigation, popups and animations. The disposables container is shared with the injected module
 * and cleared in onDestroyView.
 */
package com.solrolor.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.activity.ChatActivity;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.ReloadImageEvent;
import com.solrolor.bus.ShowTabEvent;
import com.solrolor.chat.ChatClient;
import com.solrolor.chat.ChatLauncher;
import com.solrolor.connect.BannerType;
import com.solrolor.connect.ConnectDividerItemDecoration;
import com.solrolor.connect.SacrificeSwipeCallback;
import com.solrolor.connect.adapter.ConnectAdapter;
import com.solrolor.connect.di.ConnectModule;
import com.solrolor.connect.model.item.Contact;
import com.solrolor.connect.model.item.LikesItem;
import com.solrolor.connect.model.messageevent.CancelSacrificeMessageEvent;
import com.solrolor.connect.model.messageevent.GoPremiumMessageEvent;
import com.solrolor.connect.model.messageevent.MessageEvent;
import com.solrolor.connect.model.messageevent.SacrificeContactMessageEvent;
import com.solrolor.connect.viewmodel.ConnectViewModel;
import com.solrolor.connect.viewmodel.ConnectViewModelFactory;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.controller.HandleSubscription;
import com.solrolor.controller.OnBackPressedListener;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.matchmaker.introduction.MatchMakerIntroductionLauncher;
import com.solrolor.nps.NPSActivity;
import com.solrolor.offlinematchmaking.OfflineMatchmakingLauncher;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.room.CommonOrmService;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.utils.TutorialStatusUtils;
import com.solrolor.utils.ViewUtils;
import com.solrolor.view.newswipe.utils.TutorialToastUtils;
import com.solrolor.views.toastview.ToastView;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

public class ConnectFragment extends TutorialEnabledLazyLoadingFragment implements OnBackPressedListener {

    /**
     * Request code given to ChatLauncher; onActivityResult matches it to tell the view model that
     * the chat screen closed.
     */
    private static final int CHAT_REQUEST_CONNECT = 6;
    /**
     * Request code for the offline matchmaking launch; onActivityResult matches it to call
     * handleResultOffline.
     */
    private static final int REQUEST_CODE_OFFLINE = 120;

    @Inject
    GAManager gaManager;

    @Inject
    ContactsManager contactsManager;

    @Inject
    ConfigManager configManager;

    @Inject
    ThriftConnector thriftConnector;

    @Inject
    ProfileManager profileManager;

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    FirebaseDBConfigManager firebaseDBConfigManager;

    @Inject
    ChatClient chatClient;

    @Inject
    CommonOrmService commonOrmService;

    @Inject
    DirectRequestManager directRequestManager;

    @Inject
    SubscriptionManager subscriptionManager;

    @Inject
    FlirtsManager flirtsManager;

    @Inject
    BoostLauncher boostLauncher;

    @Inject
    ConnectAdapter adapter;

    @Inject
    TutorialHelper tutorialHelper;

    @Inject
    BusProvider busProvider;

    @Inject
    ConnectViewModelFactory viewModelFactory;

    /**
     * Holds the message-event subscription and is also handed to ConnectModule, so injected
     * objects can add to it; it is cleared in onDestroyView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Becomes true once the stub is inflated and the views are bound, and false again in
     * onDestroyView; onResume does nothing while it is false.
     */
    private boolean isUIReady;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private EditText searchEditText;
    private ImageView cancelSearchImageButton;
    private ConnectViewModel viewModel;
    private View layoutBoost;

    /**
     * Last scroll state of the new likes and matches row, kept so that a drag start is reported
     * once per gesture and not on every repeated DRAGGING callback.
     */
    private int prevScrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Built in onCreateView as an indeterminate dialog that neither a back press nor a tap outside
     * can dismiss.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so every injected field, including thriftConnector
        // and profileManager used two lines down, is set before anything reads it.
        inject();
        super.onCreate(savedInstanceState);

        // Sends the current token with the request; the 0 is passed as it stands.
        thriftConnector.privateProfileInformation(profileManager.getToken(), 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // ADJUST_NOTHING lets the keyboard cover the window without resizing or panning it; it is
        // set on the host activity's window, so it affects the whole activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.starting_game));

        // The view model is created here, before lazyLoad, so the listeners wired in
        // initializeViews always find it set.
        initViewModel();
        return view;
    }

    @Override
    protected void lazyLoad() {
        initializeViews(getView());
    }

    @Override
    protected int getLayoutResId() {
        // This layout holds only the ViewStub; the full screen is inflated from it in
        // initializeViews.
        return R.layout.stub_fragment_connect;
    }

    /**
     * ConnectModule receives the activity and the shared disposables, so objects it provides are
     * tied to this fragment's subscriptions.
     */
    private void inject() {
        doNotInject();
        Application.getUserComponent()
                .plusConnectComponent(new ConnectModule(getActivity(), disposables))
                .inject(this);
    }

    /**
     * A ViewStub takes itself out of the hierarchy once inflated, so a later call finds no stub
     * and returns without binding views twice; the first call binds views, wires listeners,
     * applies the 2023 design, starts observing and requests the first load.
     */
    private void initializeViews(View view) {
        ViewStub viewStub = view.findViewById(R.id.connect_fragment_stub);
        if (viewStub == null) {
            return;
        }

        View inflaterView = viewStub.inflate();

        recyclerView = inflaterView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = inflaterView.findViewById(R.id.swipe_refresh_layout);
        appBarLayout = inflaterView.findViewById(R.id.app_bar_layout);
        collapsingToolbarLayout = inflaterView.findViewById(R.id.collapsing_toolbar_layout);
        searchEditText = inflaterView.findViewById(R.id.searchBox);
        cancelSearchImageButton = inflaterView.findViewById(R.id.magnifyingGlass);
        layoutBoost = inflaterView.findViewById(R.id.layout_boost);

        // Set before the init calls so onResume can refresh from here on, even if a later step
        // throws.
        isUIReady = true;

        initSearch();
        initSwipeRefreshLayout();
        initRecyclerView();
        initBoost();

        // With the 2023 design flag on, the backgrounds take the 2023 theme colour and the banner
        // logo replaces the header label.
        if (configManager.getEnableNewDesign2023()) {
            inflaterView.findViewById(R.id.connectBackground).setBackgroundResource(R.color.theme_background_2023);

            View actionBarLayout = inflaterView.findViewById(R.id.actionbar);
            actionBarLayout.setBackgroundResource(R.color.theme_background_2023);

            View bannerLogo = actionBarLayout.findViewById(R.id.bannerLogo2023);
            View headerLabel = actionBarLayout.findViewById(R.id.tv_header);
            bannerLogo.setVisibility(View.VISIBLE);
            headerLabel.setVisibility(View.GONE);

            searchEditText.setBackgroundResource(R.color.theme_background_2023);
        }

        updateViewState();
        // Observers are attached before load is requested, so results from the load already have a
        // subscriber.
        observeEvents();

        viewModel.load();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ConnectViewModel.class);
    }

    private void initSearch() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null or empty text becomes "", so the view model never receives null; every
                // keystroke triggers a search.
                String search = TextUtils.isEmpty(s) ? "" : s.toString();
                viewModel.search(search);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The icon is only clickable while it shows the clear drawable, as set in renderViewState.
        cancelSearchImageButton.setOnClickListener(v -> {
            viewModel.cancelSearch();
        });
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.pull_to_refresh_spinner_colors));
        // Refreshing is handed to the view model; the spinner stops when a view state reports that
        // it is no longer refreshing.
        swipeRefreshLayout.setOnRefreshListener(() -> viewModel.refresh());
    }

    private void initRecyclerView() {
        if (getContext() == null) {
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ConnectDividerItemDecoration(getContext()));
        // Starts with no item animator; setRecyclerViewAnimationEnabled installs one when a view
        // state asks for animated changes.
        recyclerView.setItemAnimator(null);

        adapter.setOnContactListener(new ConnectAdapter.OnContactListener() {
            @Override
            public void onContactClick(Contact contact) {
                viewModel.onContactClicked(contact);
            }

            @Override
            public void onChatRequestResult(Contact contact, boolean accepted) {
                // A decline with the preference set opens a confirm popup, and the view model
                // hears of the decline only from the popup's button listener; accepts, and
                // declines with the preference off, go straight through.
                if (!accepted && SharedPreferenceUtils.shouldShowDeclineChatRequestDialog(getActivity())) {
                    ShowPopupManager.showPopupDeclineChatRequest(
                            getActivity(),
                            contact.getContact().getFirstName(),
                            (dialog, which) -> {
                                viewModel.onChatRequestResult(contact, false);
                            });
                } else {
                    viewModel.onChatRequestResult(contact, accepted);
                }
            }
        });

        adapter.setOnLikesListener(new ConnectAdapter.OnLikesListener() {
            @Override
            public void onLikesClick(LikesItem likesItem) {
                viewModel.onLikeClicked(likesItem);
            }

            @Override
            public void onDismissTipClick() {
                viewModel.onDismissResponsiveTip();
            }
        });

        adapter.setOnBannerListener(new ConnectAdapter.OnBannerListener() {
            @Override
            public void onClick() {
                viewModel.onBannerClicked();
            }
        });

        adapter.setOnNewMatchesScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Example: states DRAGGING, SETTLING, IDLE, DRAGGING report twice, while DRAGGING
                // followed by DRAGGING reports once, because the second one matches
                // prevScrollState.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && newState != prevScrollState) {
                    // If user is scrolling the new likes and matches, and it wasn't scrolling already.
                    viewModel.onNewLikesAndMatchesScroll();
                }

                prevScrollState = newState;
            }
        });

        recyclerView.setAdapter(adapter);

        // Add swipe action to sacrifice matches to get points
        ItemTouchHelper swipeHelper = new ItemTouchHelper(new SacrificeSwipeCallback((viewHolder, position) -> {
            viewModel.sacrifice(adapter.getRecentMessageItem(position));
        }));

        swipeHelper.attachToRecyclerView(recyclerView);
    }

    private void initBoost() {
        layoutBoost.setOnClickListener(v -> {
            // The cast requires the host to be MainActivity; the launch is skipped while the
            // activity is finishing, and "boost_connect" is passed as it stands.
            MainActivity activity = (MainActivity) getActivity();

            if (ActivityUtils.isNotFinishing(activity)) {
                boostLauncher.launch(activity, "boost_connect");
            }
        });
    }

    private void observeEvents() {
        observeViewState();
        observeMessageEvents();
    }

    private void observeViewState() {
        // The fragment itself, not its view lifecycle, is the owner; null states are skipped.
        viewModel.getViewState()
                .observe(this, viewState -> {
                    if (viewState != null) {
                        renderViewState(viewState);
                    }
                });
    }

    /**
     * Every step compares the new state with what is on screen before writing, so repeated renders
     * do not reset the spinner, the cursor or the animator.
     */
    private void renderViewState(ConnectViewModel.ViewState viewState) {
        if (swipeRefreshLayout.isRefreshing() != viewState.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(viewState.isRefreshing());
        }

        String query = viewState.getQuery();
        // Calling setText fires the TextWatcher, which searches again; comparing first stops each
        // render from echoing the query back. The cursor then moves to the end of the text.
        if (!query.equals(searchEditText.getText().toString())) {
            searchEditText.setText(query);
            searchEditText.setSelection(searchEditText.getText().length());
        }

        boolean isCancelVisible = viewState.isCancelVisible();
        int cancelSearchDrawable = isCancelVisible ?
                R.drawable.contactlist_search_clear :
                R.drawable.contactlist_search_magnifying_glass;

        cancelSearchImageButton.setImageResource(cancelSearchDrawable);
        cancelSearchImageButton.setClickable(isCancelVisible);

        setRecyclerViewAnimationEnabled(viewState.getAnimateChanges());
        adapter.setCanLoadImages(viewState.getCanLoadImages());

        // Read before setData, so it holds whether the banner was visible with the previous data.
        boolean didBannerChange = adapter.isBannerVisible();

        adapter.setData(
                viewState.getLikesAndMatches(),
                viewState.getRecentMessages(),
                viewState.getResponsiveTip(),
                viewState.getBannerText());

        // After 400 ms, if the activity is still alive, the list jumps to the top when row 1 is
        // the first fully visible row, the new state has a banner and no banner was visible
        // before. Example: a banner newly inserted at row 0 above a list already scrolled to show
        // row 1 first is brought into view.
        new Handler().postDelayed(() -> {
            if (ActivityUtils.isNotFinishing(getActivity())) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                boolean isFirstItemVisible = lm.findFirstCompletelyVisibleItemPosition() == 1;
                if (isFirstItemVisible && viewState.getBannerType() != BannerType.NONE && !didBannerChange) {
                    recyclerView.scrollToPosition(0);
                }
            }
        }, 400);

        ViewUtils.setVisible(
                viewState.getShowActiveBoost(),
                layoutBoost);
    }

    /**
     * Installs a SlideInLeftAnimator when enabled, and returns early instead of creating a new
     * animator when one is already installed.
     */
    private void setRecyclerViewAnimationEnabled(boolean enabled) {
        if (recyclerView.getItemAnimator() == null && !enabled) return;
        if (recyclerView.getItemAnimator() instanceof SlideInLeftAnimator) return;

        recyclerView.setItemAnimator(enabled ? new SlideInLeftAnimator() : null);
    }

    private void observeMessageEvents() {
        // Results are handled on the main thread because the handlers touch views and dialogs; the
        // subscription is added to disposables so onDestroyView ends it.
        disposables.add(viewModel.messageEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(messageEvent -> processMessageEvent(messageEvent)));
    }

    /**
     * Each event kind expects its own data type, which is cast here, so whatever emits the event
     * must put that type in getData.
     */
    private void processMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case NAVIGATE_TO_CONTACT:
                navigateTo((SolrolorContact) messageEvent.getData());
                break;
            case SACRIFICE_CONTACT:
                SacrificeContactMessageEvent.Params sacrificeParams = (SacrificeContactMessageEvent.Params) messageEvent.getData();
                showSacrificeContact(sacrificeParams.getContact(), sacrificeParams.getRewardPoints());
                break;
            case CANCEL_SACRIFICE:
                cancelSacrifice(((CancelSacrificeMessageEvent.Params) messageEvent.getData()).getPosition());
                break;
            case GO_PREMIUM:
                GoPremiumMessageEvent.Params goPremiumParams = (GoPremiumMessageEvent.Params) messageEvent.getData();
                showGoPremium(goPremiumParams.getId(), goPremiumParams.getFirstName(), goPremiumParams.getAvatar());
                break;
            case COLLECT_REWARD:
                showCollectReward((Integer) messageEvent.getData());
                break;
            case NAVIGATE_TO_LIKES:
                navigateToLikes();
                break;
            case NAVIGATE_TO_OFFLINE_MATCHMAKING:
                navigateToOfflineMatchmaking();
                break;
            case NAVIGATE_TO_NPS:
                navigateToNPS();
                break;
            case SHOW_STORE_POPUP:
                showStorePopup();
                break;
            case NAVIGATE_TO_MATCHMAKER_INTRODUCTION:
                navigateToMatchmakerIntroductionPopup((SolrolorContact) messageEvent.getData());
        }
    }

    /**
     * Reports the selection, then stops if the context is gone or the activity is finishing;
     * otherwise it opens the chat with CHAT_REQUEST_CONNECT so the result reaches
     * handleResultChat.
     */
    private void navigateTo(SolrolorContact contact) {
        metricsReporter.reportConnectViewSelected(contact.getUserId());

        final Intent chatIntent = new Intent(getContext(), ChatActivity.class);
        chatIntent.putExtra("user_id", "" + contact.getUserId());
        chatIntent.putExtra("type", "" + contact.getClass().getName());

        Context applicationContext = getContext();

        if (applicationContext == null || ActivityUtils.isFinishing(getActivity())) {
            return;
        }

        ChatLauncher chatLauncher = new ChatLauncher(applicationContext);
        chatLauncher.launchChat(this, String.valueOf(contact.getUserId()), null, null, false, CHAT_REQUEST_CONNECT);
    }

    private void showStorePopup() {
        if (getActivity() == null) {
            return;
        }

        new HandleInsufficientPoints().handleInsufficientPointsForOpeningLikes(subscriptionManager, configManager, getActivity());
    }

    private void navigateToLikes() {
        if (getActivity() == null) {
            return;
        }

        // The tab switch is posted on the bus; the tab index 4 is passed as it stands.
        busProvider.post(new ShowTabEvent(4));
    }

    private void navigateToOfflineMatchmaking() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The launch uses REQUEST_CODE_OFFLINE, so its result reaches handleResultOffline.
        new OfflineMatchmakingLauncher(metricsReporter).launchFleek(activity, REQUEST_CODE_OFFLINE);
    }

    private void navigateToNPS() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        context.startActivity(NPSActivity.startIntent(context));
    }

    private void navigateToMatchmakerIntroductionPopup(SolrolorContact contact) {
        MatchMakerIntroductionLauncher matchMakerIntroductionLauncher = new MatchMakerIntroductionLauncher();
        matchMakerIntroductionLauncher.launchIntroductionPopup(
                ConnectFragment.this,
                String.valueOf(contact.getUserId())
        );
    }
    /**
     * The confirm callback calls sacrificeConfirm; the other two callbacks both call
     * sacrificeCancel for the same contact.
     */
    private void showSacrificeContact(SolrolorContact contact, int points) {
        ShowPopupManager.showPopupSacrificeContact(
                getActivity(),
                contactsManager,
                gaManager,
                bus,
                contact,
                points,
                () -> viewModel.sacrificeConfirm(contact),
                () -> viewModel.sacrificeCancel(contact),
                () -> viewModel.sacrificeCancel(contact));
    }

    /**
     * Redraws the row, so an item dismissed by the swipe comes back.
     */
    private void cancelSacrifice(int position) {
        adapter.refreshPosition(position);
    }

    private void showGoPremium(String userId, String firstName, String avatarUrl) {
        HandleSubscription handle = new HandleSubscription();
        handle.openSubscriptionDialogWithAvatar(
                getActivity(),
                userId,
                firstName,
                getString(R.string.unlock_wink_info, firstName),
                avatarUrl,
                "Connect.GO_PREMIUM"
        );
    }

    private void showCollectReward(int points) {
        playRewardAnimation(points);
    }

    /**
     * The cast requires the host activity to be MainActivity.
     */
    private void playRewardAnimation(int points) {
        ((MainActivity) getActivity()).playRewardAnimation(points);
    }

    public void updateViewState() {
        getView();
    }

    /**
     * When shown, it reports the screen, sends the adapter item count, asks for images to reload
     * and may show a tutorial; when hidden, it dismisses the connect tutorial and reports leaving
     * the screen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            metricsReporter.reportShowScreen(Event.EventScreen.MATCHES);

            gaManager.sendEvent("Misc Errors", "Connect screen", "Count", adapter.getItemCount());
            updateViewState();

            bus.post(new ReloadImageEvent(true, "CONNECT"));

            // showHtmlOverlayTutorialIfApplicable always returns false, so control always reaches
            // the sacrifice tutorial check.
            if (showHtmlOverlayTutorialIfApplicable()) return;

            // The toast needs both the flag and more than three matches: four matches show it,
            // three do not. The flag is then cleared locally and in Firebase, so it is shown only
            // once.
            if (TutorialStatusUtils.isShouldShowTutorial(getActivity(), "TUTORIAL_SACRIFICE") && contactsManager.getMatches().size() > 3) {
                TutorialToastUtils.makeTutorialToast(getActivity(), R.string.sacrifice_tutorial_1, ToastView.Duration.LONG, false).show();

                TutorialStatusUtils.setShouldShowTutorialAndUpdateInFirebase(getActivity(), firebaseDBConfigManager, "TUTORIAL_SACRIFICE", false);
            }
        } else {
            tutorialHelper.dismissConnectTutorial();
            metricsReporter.reportLeaveScreen(Event.EventScreen.MATCHES);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Before lazyLoad has inflated the views there is nothing to update or refresh.
        if (!isUIReady) {
            return;
        }

        if (!isFragmentHidden) {
            updateViewState();
        }

        // Every resume after the UI is ready asks for a refresh, even while the fragment is
        // hidden.
        this.viewModel.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so a recreated view can subscribe
        // again; resetting isUIReady and isLoaded marks the views as gone.
        disposables.clear();
        super.onDestroyView();
        isUIReady = false;
        isLoaded = false;
    }

    /**
     * Calls canShowTutorial, ignores its result and always returns false.
     */
    private boolean showHtmlOverlayTutorialIfApplicable() {
        canShowTutorial();

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two codes above are routed to the view model; other results go only to super.
        if (requestCode == CHAT_REQUEST_CONNECT) {
            handleResultChat();
        } else if (requestCode == REQUEST_CODE_OFFLINE) {
            handleResultOffline();
        }
    }

    private void handleResultChat() {
        viewModel.onChatClosed();
    }

    private void handleResultOffline() {
        viewModel.onOfflineClosed();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

}
