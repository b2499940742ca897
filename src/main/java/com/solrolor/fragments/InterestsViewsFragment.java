/*
 * Fragment that shows a list of interest or view entries with a points-balance label above it.
 * onCreate reads a config flag that decides whether the label is shown, and onCreateView then
 * wires the list's item clicks and the label's click to open the store. Tapping an entry opens a
 * chat when the user is a stored contact that is not a GuaranteedMatch; otherwise a profile
 * fragment is laid over this one. Two Otto-subscribed handlers update the label later: one
 * replaces the balance text from an account response, and one reapplies formatting based on
 * subscription status. The list registers with the event bus on resume and unregisters on destroy.
 */
package com.solrolor.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.activity.ChatActivity;
import com.solrolor.activity.StoreActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.Account;
import com.solrolor.api.thrift.AccountType;
import com.solrolor.bus.RetrieveActiveSubscriptionEvent;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.GuaranteedMatch;
import com.solrolor.data.managers.model.MatchItem;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.utils.NumberUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.UiUtils;
import com.solrolor.view.R;
import com.solrolor.views.InterestsViewsList;
import com.solrolor.views.MyTextView;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class InterestsViewsFragment extends BaseFragment implements InterestsViewsList.OnItemClickListener {

    @Inject
    ContactsManager contactsManager;

    @Inject
    MainConfigManager mainConfigManager;

    @Inject
    SubscriptionManager subscriptionManager;

    private boolean enableAlacrte;

    private MyTextView tvPointBalance;

    InterestsViewsList interestList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read in onCreate, which runs before onCreateView, so the flag is set before the
        // label's visibility is decided.
        this.enableAlacrte = mainConfigManager.getMainConfigModel().getBooleanValue("enableAlaCarteMode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interests_views, container, false);
        interestList=(InterestsViewsList)view.findViewById(R.id.list_interests_views);
        interestList.setOnItemClickListener(this);
        tvPointBalance = (MyTextView) view.findViewById(R.id.tvPoints);
        // This only ever makes the label visible; when the flag is false, the visibility from the
        // layout is left as it is.
        if (this.enableAlacrte) {
            this.tvPointBalance.setVisibility(View.VISIBLE);
        }
        tvPointBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StoreActivity.class);

                // The "ViewMode" extra is added only for users with a valid subscription; other
                // users open the store without it.
                if (subscriptionManager.hasValidSubscription()) {
                    intent.putExtra("ViewMode", 1);
                }
                startActivity(intent);
            }
        });
        // The first text shown comes from points stored locally; onReceivedAccountInfo replaces it
        // once an account response arrives.
        tvPointBalance.setText(getString(R.string.points_balance, NumberUtils.formatPoints(SharedPreferenceUtils.getPoints(getActivity()))));
        // The same check is repeated in onRetrieveActiveSubscriptionEvent, so the label's look
        // follows later changes in subscription status.
        if (subscriptionManager.hasValidSubscription()) {
            UiUtils.applyAvailablePointsFormatting(true, tvPointBalance);
        } else {
            UiUtils.applyAvailablePointsFormatting(false, tvPointBalance);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list subscribes itself to the event bus each time the fragment resumes.
        interestList.registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        interestList.unregisterEventBus();
    }

    @Override
    public void onItemClick(View view, MatchItem matchItem) {
        // A null result (no stored contact) and a GuaranteedMatch both go to the profile branch;
        // only other non-null contacts open a chat.
        SolrolorContact contact=contactsManager.getContactForUserId(matchItem.getUserId());
        if (contact != null && !(contact instanceof GuaranteedMatch)) {
            Intent i=new Intent(getActivity(), ChatActivity.class);
            // The id is turned into a String by concatenation, so ChatActivity receives it as a
            // string extra.
            i.putExtra("user_id", ""+matchItem.getUserId());
            startActivity(i);
        } else {
            OneProfileFragmentV2 profile=new OneProfileFragmentV2();
            Bundle args = new Bundle();
            // The profile reads the whole match item from its arguments, so MatchItem must be
            // Serializable.
            args.putSerializable("extra_match_item", matchItem);
            profile.setArguments(args);
            FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_from_bottom_short, R.anim.slide_out_to_bottom_short);
            // add, rather than replace, keeps this fragment underneath; the back-stack entry lets
            // Back remove the profile and play the slide-out animation.
            transaction.add(R.id.fragment_container, profile, OneProfileFragmentV2.class.getSimpleName());
            transaction.addToBackStack(OneProfileFragmentV2.class.getSimpleName());
            transaction.commit();
        }
    }

    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse accountInfoResponse) {
        // Unsuccessful responses and those without info are ignored, and so is an account with a
        // null balance, so the previously shown balance stays.
        if (accountInfoResponse.isSuccessful() && accountInfoResponse.info != null) {
            // Only the CURRENT account's balance is shown, even when info holds other account
            // types.
            Account account = accountInfoResponse.info.get(AccountType.CURRENT);
            if (account != null && account.balance != null) {
                tvPointBalance.setText(getString(R.string.points_balance, NumberUtils.formatPoints(account.balance.intValue())));
            }
        }
    }

    @Subscribe
    public void onRetrieveActiveSubscriptionEvent(RetrieveActiveSubscriptionEvent retrieveActiveSubscriptionEvent) {
        if (subscriptionManager.hasValidSubscription()) {
            UiUtils.applyAvailablePointsFormatting(true, tvPointBalance);
        } else {
            UiUtils.applyAvailablePointsFormatting(false, tvPointBalance);
        }
    }
}
