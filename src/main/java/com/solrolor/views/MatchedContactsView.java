/*
 * Shows the user's matched contacts in a list with a search header and pull-to-refresh, and opens
 * a message or chat screen when a row is tapped. Construction inflates the layout, injects the
 * managers through the application object graph, then wires the list, search box and refresh
 * control. Contact data flows from ContactsManager into ContactsFilteringAdapter through
 * refreshAdapter. That call is driven by bus events, by a delayed call one second after setup, and
 * by events that follow a swipe. The view listens on the bus only between onResume and onPause,
 * while the adapter listens between attach and detach.
 */
package com.solrolor.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.activity.ChatActivity;
import com.solrolor.activity.MainActivity;
import com.solrolor.activity.MessageActivity;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.RefreshHistoryListEvent;
import com.solrolor.bus.ReloadImageEvent;
import com.solrolor.bus.RetrieveActiveSubscriptionEvent;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.GroupsManager;
import com.solrolor.data.managers.GuaranteedMatchManager;
import com.solrolor.data.managers.model.GuaranteedMatch;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.utils.Utils;
import com.solrolor.views.adapters.ContactsFilteringAdapter;
import com.squareup.otto.Subscribe;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The view listing the matched contacts, with a search box and pull-to-refresh.
 */
public class MatchedContactsView extends LinearLayout implements AdapterView.OnItemClickListener {

    /**
     * Filled by the inject call in init, not by the constructor, so every Inject field is null
     * until that call returns.
     */
    @Inject
    ContactsManager contactsManager;

    @Inject
    GroupsManager groupsManager;

    @Inject
    DirectRequestManager directRequestManager;

    @Inject
    GiftsManager giftsManager;

    @Inject
    GuaranteedMatchManager guaranteedMatchManager;

    @Inject
    FlirtsManager flirtsManager;

    @Inject
    BusProvider bus;

    @Inject
    SolrolorProfile solrolorProfile;

    private ListView listView;
    private ContactsFilteringAdapter contactsFilteringAdapter;
    private ImageView searchClearButton;
    private EditText searchBox;
    private SwipeRefreshLayout swipeLayout;
    private View view;
    /**
     * Records whether a reload-image event has already redrawn the list, so repeated allowing
     * events redraw only once until a disallowing event clears it.
     */
    private boolean isImageLoaded;


    public MatchedContactsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchedContactsView(final Context context) {
        super(context);
        init(context);
    }

    /**
     * Order matters here. The layout must be inflated before onInitializeView looks up child
     * views, and injection must happen before that method runs, because it reads contactsManager
     * and the other managers straight away.
     */
    private void init(final Context context) {
        view = LayoutInflater.from(this.getContext()).inflate(R.layout.view_contacts_matches, this);
        Application.get(context).inject(this);
        onInitializeView(view);
    }

    /**
     * The host must call this and onPause in pairs. Only this view is registered here; the adapter
     * is registered while this view is attached to a window.
     */
    public void onResume() {
        // Registering lets the Subscribe methods below receive events. Events posted while paused
        // are missed, which is one reason the adapter is redrawn here.
        bus.register(this);
        if (contactsFilteringAdapter != null) {
            contactsFilteringAdapter.notifyDataSetChanged();
        }
        // Flirts reload on every resume, while contacts and groups reload only on a swipe or an
        // accepted direct request.
        flirtsManager.loadAllFlirtsFromServer();
    }

    public void onPause() {
        bus.unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The adapter is created during construction, so it is already non-null by the time the
        // view is attached.
        bus.register(contactsFilteringAdapter);
    }

    @Override
    protected void onDetachedFromWindow() {
        bus.unregister(contactsFilteringAdapter);
        super.onDetachedFromWindow();
    }

    private void onInitializeView(final View view) {
        // The adapter starts with whatever getContacts returns at construction, so the list can
        // show rows before any server reload finishes.
        contactsFilteringAdapter = new ContactsFilteringAdapter(this.getContext());
        contactsFilteringAdapter.setList(contactsManager.getContacts());
        // The adapter subscribes to the bus on its own. That registration is not tied to onResume
        // or onPause; it follows attach and detach of this view.
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipeRefreshColours));

        // A swipe starts five server loads. The spinner is stopped in refreshUI, which runs only
        // on a contact list change or an accepted direct request, not when the other loads finish.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                contactsManager.loadContactsFromServer();
                groupsManager.loadGroupsFromServer();
                directRequestManager.loadRequestsFromServer();
                giftsManager.loadAllSentReceivedGiftsFromServer();
                flirtsManager.loadAllFlirtsFromServer();
            }
        });

        listView = (ListView) view.findViewById(R.id.contacts_list);

        // Any touch on the list hides the keyboard. onTouch returns false, so scrolling and item
        // clicks still go through.
        listView.setOnTouchListener(new OnTouchListview());

        listView.setOnItemClickListener(this);

        // The header is inflated with the list as parent only to get layout params, then added as
        // a non-selectable header, which shifts every contact row's list position by one.
        View searchHeaderView = LayoutInflater.from(this.getContext()).inflate(R.layout.view_contact_search, listView, false);
        listView.addHeaderView(searchHeaderView, null, false);

        searchBox = (EditText) searchHeaderView.findViewById(R.id.search_cancel_text);
        searchBox.addTextChangedListener(new OnChangedSearchBox());

        searchClearButton = (ImageView) searchHeaderView.findViewById(R.id.search_clear_button);
        // Clearing the text triggers afterTextChanged, which resets the filter to empty and
        // switches the button back to the plain search icon.
        searchClearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                searchBox.setText("");
            }
        });

        updateViewState();

        listView.setAdapter(contactsFilteringAdapter);

        // After one second the adapter is refilled from the manager, picking up contacts that
        // arrived after construction even if no change event reached this view.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshAdapter();
            }
        }, 1000);

        // Guaranteed matches are requested once per view construction, not on a swipe or a resume.
        guaranteedMatchManager.loadGuaranteedMatchesFromServer();
    }

    public void updateViewState() {
        if (view != null) {
            View contactList = view.findViewById(R.id.contact_list);
            contactList.setVisibility(View.VISIBLE);

            View progress = view.findViewById(R.id.progress);
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition accounts for the header row. Every other row is expected to be a
        // SolrolorContact.
        SolrolorContact item = (SolrolorContact) parent.getItemAtPosition(position);

        if (item != null) {
            // Storing the selected id and redrawing lets the adapter mark the tapped row. A
            // ClearSelectedContactEntry event clears it again.
            contactsFilteringAdapter.selectedUserId = item.getUserId();
            contactsFilteringAdapter.notifyDataSetChanged();

            // GuaranteedMatch is a kind of SolrolorContact, so it must be tested here before falling
            // through to the chat screen. Both branches cast the context to Activity, so this view
            // must be hosted directly in an Activity. Each request code tells the results apart in
            // that Activity's onActivityResult.
            if (item instanceof GuaranteedMatch) {
                Intent intent = new Intent(getContext(), MessageActivity.class);
                // The user id is passed as a String, so id 42 becomes "42".
                intent.putExtra("user_id", "" + item.getUserId());
                intent.putExtra("friend_name", item.getFirstName());
                intent.putExtra("avatar_url", item.getAvatar());
                intent.putExtra("enable_combo_mode", true);
                intent.putExtra("is_from_liked_list", true);
                intent.putExtra("key_country_code", ((GuaranteedMatch) item).getCountryCode());
                intent.putExtra("from_screen_name", "GuaranteedMatch");
                ((Activity) getContext()).startActivityForResult(intent, 300);

            } else {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("user_id", "" + item.getUserId());
                // type carries the runtime class name of the tapped item rather than the declared
                // SolrolorContact type.
                intent.putExtra("type", "" + item.getClass().getName());
                ((Activity) getContext()).startActivityForResult(intent, 6);
            }
        }
    }

    /**
     * An accepted direct request refreshes from the current data at once, then asks three managers
     * to reload from the server.
     */
    @Subscribe
    public synchronized void onDRAccepted(ContactsManager.DRAccepted event) {
        refreshUI();
        contactsManager.loadContactsFromServer();
        groupsManager.loadGroupsFromServer();
        directRequestManager.loadRequestsFromServer();
    }

    @Subscribe
    public synchronized void onContactListUpdate(ContactsManager.ContactListChanged list) {
        refreshUI();
    }

    @Subscribe
    public void onRefreshHistoryListEvent(RefreshHistoryListEvent e) {
        directRequestManager.loadRequestsFromServer();
    }

    /**
     * Posting to the list's queue stops the spinner on the UI thread after the current event
     * finishes. The step is skipped when no refresh is showing.
     */
    private void refreshUI() {
        if (swipeLayout.isRefreshing()) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                }
            });
        }

        refreshAdapter();
    }

    /**
     * The refreshed event is posted on every call, even if the adapter were null, so listeners of
     * ContactListRefreshedEvent hear each refresh.
     */
    private void refreshAdapter() {
        if (contactsFilteringAdapter != null) {
            contactsFilteringAdapter.addAll(contactsManager.getContacts());
        }

        bus.post(new ContactListRefreshedEvent());
    }

    @Subscribe
    public void onNewGift(GiftsManager.NewGiftEvent event) {
        refreshAdapter();
    }

    @Subscribe
    public synchronized void onContactNewEntry(ContactsManager.ContactListNewEntry entry) {
        refreshAdapter();
    }

    @Subscribe
    public synchronized void onContactEntryChanged(ContactsManager.ContactListEntryChanged entry) {
        refreshAdapter();
    }

    @Subscribe
    public synchronized void onContactEntryRemoved(ContactsManager.ContactListEntryRemoved entry) {
        refreshAdapter();
    }

    @Subscribe
    public synchronized void onMatchesTabOpened(MainActivity.MatchesTabOpened event) {
        refreshAdapter();
    }

    @Subscribe
    public synchronized void onContactEntryUnSelected(ContactsManager.ClearSelectedContactEntry entry) {
        contactsFilteringAdapter.clearSelectedIndex();
    }

    @Subscribe
    public void onRetrieveActiveSubscriptionEvent(RetrieveActiveSubscriptionEvent event) {
        // Only a subscription event that carries an active purchase redraws the list; one with a
        // null purchase is ignored.
        if (event.getActivePurchase() != null) {
            refreshAdapter();
        }
    }

    @Subscribe
    public void onReLoadImageEvent(ReloadImageEvent event) {
        // Only CONNECT and ALL screen events are handled. An allowing event redraws once and sets
        // isImageLoaded, and a disallowing one clears the flag. For example, the sequence allow,
        // allow, deny, allow causes two redraws, on the first and the fourth event.
        if (event.getScreenName().equals("CONNECT") || event.getScreenName().equals("ALL")) {
            if (event.isCanLoadImage()) {
                if (!isImageLoaded && contactsFilteringAdapter != null) {
                    contactsFilteringAdapter.notifyDataSetChanged();
                    isImageLoaded = true;
                }
            } else {
                isImageLoaded = false;
            }
        }
    }

    /**
     * The context cast assumes this view sits directly in an Activity, the same assumption
     * onItemClick makes.
     */
    private class OnTouchListview implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Utils.hideKeyboard((Activity) getContext());
            return false;
        }
    }

    private class OnChangedSearchBox implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Input is trimmed and upper-cased with the English locale before filtering, so " anna
            // " becomes "ANNA". The fixed locale avoids locale-specific case rules such as the
            // Turkish dotted i.
            String s = searchBox.getText().toString().trim().toUpperCase(Locale.ENGLISH);
            contactsFilteringAdapter.getFilter().filter(s);

            // The clear button is clickable only while the trimmed text is non-empty, so input of
            // spaces alone leaves the plain search icon in place.
            if (s.length() > 0) {
                searchClearButton.setImageResource(R.drawable.vector_icon_search_clear_actives);
                searchClearButton.setClickable(true);
            } else {
                searchClearButton.setImageResource(R.drawable.vector_icon_search);
                searchClearButton.setClickable(false);
            }
        }
    }

    //Posted on the bus each time the adapter has been refreshed
    public static class ContactListRefreshedEvent {
    }

}
