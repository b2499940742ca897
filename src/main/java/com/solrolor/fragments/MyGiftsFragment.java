/*
 * Shows the user's gift collection. Gifts passed in through the activity intent come first,
 * followed by each catalogue gift from GiftsManager that has not been received, together with a
 * count of those left to collect. Tapping a grid cell opens a gift-info popup. A
 * ShowFullProfileEvent either opens a chat, when the profile's user is already a contact, or adds
 * a ProfileDetailFragment over the content frame.
 */
package com.solrolor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrolor.R;
import com.solrolor.bus.ShowFullProfileEvent;
import com.solrolor.chat.ChatLauncher;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.model.MatchItem;
import com.solrolor.room.entity.SolrolorGift;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.ModelUtils;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.view.newswipe.adapter.ProfileGiftAdapter;
import com.solrolor.view.newswipe.model.ReceivedGiftItem;
import com.solrolor.views.GiftGridView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MyGiftsFragment extends BaseFragment {

    @Inject ContactsManager contactsManager;
    @Inject GiftsManager giftsManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_my_gifts, container, false);

        // The back button finishes the hosting activity instead of popping a fragment.
        parent.findViewById(R.id.buttonBack).setOnClickListener(v -> ActivityUtils.finishActivity(getActivity()));
        GiftGridView giftGridView = parent.findViewById(R.id.gift_grid_view);
        TextView tvGiftLeft = parent.findViewById(R.id.tv_gift_left);

        // Without intent extras, the grid gets no adapter and the left-to-collect text is never
        // set.
        if (getActivity().getIntent().getExtras() != null) {
            // getParcelableArrayListExtra returns null when this key is absent.
            List receivingListTemp = getActivity().getIntent().getParcelableArrayListExtra("EXTRA_RECEIVED_ITEM_LIST");

            final List<ReceivedGiftItem> receivingList = ModelUtils.convertSolrolorGiftTransationListToGiftitemList(receivingListTemp);
            // LinkedHashMap keeps insertion order: received gifts in received order, then the rest
            // of the catalogue. A repeated received id keeps one entry and counts once in
            // totalGotGift.
            final Map<String, ReceivedGiftItem> giftMap = new LinkedHashMap<>();
            if (receivingList != null) {
                for (ReceivedGiftItem gift : receivingList) {
                    giftMap.put(gift.id, gift);
                }
            }
            // Counted before the catalogue is merged in, so it holds only distinct received ids.
            final int totalGotGift = giftMap.size();
            // Add every gift not received yet, so the grid shows the whole collection
            List<SolrolorGift> allGifts = giftsManager.getAllGifts();
            for (SolrolorGift gift : allGifts){
                if(!giftMap.containsKey(gift.getId())){
                    ReceivedGiftItem giftItem = new ReceivedGiftItem(gift.getId(), gift.getName(), gift.getImageUrl(), gift.getPrice());
                    giftMap.put(gift.getId(), giftItem);
                }
            }
            // Only catalogue gifts missing from the received map add to the size. For example,
            // received {a, b, a} gives 2, the catalogue {a, b, c, d} adds c and d for a size of 4,
            // so left is 2.
            int left = giftMap.size() - totalGotGift;
            tvGiftLeft.setText(getString(R.string.gifts_left_to_collect, left));

            // The adapter receives a new list of the map's values, in the map's insertion order.
            ProfileGiftAdapter adapter = new ProfileGiftAdapter(getContext(), new ArrayList<>(giftMap.values()));

            // The popup is shown for the gift that was tapped, whether or not it was received.
            adapter.setOnItemClickListener(giftItem -> ShowPopupManager.showGiftInfo(getActivity(), giftItem, true, true, true));

            giftGridView.setAdapter(adapter);
        }

        return parent;
    }

    @Subscribe
    public void onShowFullProfileEvent(final ShowFullProfileEvent event) {
        // Ignores events that carry no profile or that arrive while the activity is finishing.
        if (event.profile == null || ActivityUtils.isFinishing(getActivity())) {
            return;
        }
        MatchItem matchItem = new MatchItem(event.profile);
        if (contactsManager.getContactForUserId(matchItem.getUserId()) != null) {
            // Profile is already a contact: open the chat with it
            Context context = getContext();
            if (ActivityUtils.isNotFinishing(context)) {
                // The user id is passed as a String built by concatenation. The chat is launched
                // only if the context is not finishing.
                new ChatLauncher(context).launchChat(this, matchItem.getUserId() + "", null, null, false, null);
            }
        } else {
            // Otherwise show the profile details
            ProfileDetailFragment profileDetailFragment = new ProfileDetailFragment();
            Bundle bundle = new Bundle();
            // The match item is passed as a Serializable, and the two flags are passed as plain
            // booleans under these keys.
            bundle.putSerializable("EXTRA_MATCH_ITEM", matchItem);
            bundle.putBoolean("extra_from_interest_list", true);
            bundle.putBoolean("HideLastActive", true);
            profileDetailFragment.setArguments(bundle);

            FragmentActivity activity = getActivity();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // The animations come from the com.solrolor.view R class, not this package's R.
            fragmentTransaction.setCustomAnimations(com.solrolor.view.R.anim.slide_in_from_bottom_short, com.solrolor.view.R.anim.slide_out_to_bottom_short);
            // The fragment is added rather than replaced, so the gift grid stays underneath. The
            // back-stack entry lets Back remove the detail fragment.
            fragmentTransaction.add(R.id.content_frame, profileDetailFragment, ProfileDetailFragment.class.getSimpleName());
            fragmentTransaction.addToBackStack(ProfileDetailFragment.class.getSimpleName());
            fragmentTransaction.commit();
        }
    }
}
