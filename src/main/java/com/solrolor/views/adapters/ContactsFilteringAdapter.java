/*
 * A list adapter for chat contacts that keeps a full master list and a separate displayed list,
 * narrowed by a case-insensitive first-name prefix filter. setList or addAll replace the master
 * list; addAll reapplies the last non-empty filter keyword, while setList shows everything.
 * getView builds each row from the contact's subtype (direct request, gift transaction, guaranteed
 * match, flirt request or plain contact), choosing one of two layouts, a subtitle, colours,
 * avatar, presence dot and badge. Avatars from URLs load only after a ReloadImageEvent for the
 * "CONNECT" screen enables image loading. The injected fields must be set in the constructor
 * before the config and theme values are read.
 */
package com.solrolor.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.bus.ReloadImageEvent;
import com.solrolor.common.R;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.DirectRequest;
import com.solrolor.data.managers.model.FlirtRequest;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.Group;
import com.solrolor.data.managers.model.GuaranteedMatch;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.utils.UiUtils;
import com.solrolor.utils.Utils;
import com.solrolor.views.FadingClockView;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.ResizedLoadingImageView;
import com.solrolor.xmpp.ChatClient;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContactsFilteringAdapter extends BaseAdapter implements Filterable {

    /**
     * The rows currently shown; getCount, getItem and getView all read this list, never the master
     * list.
     */
    private List<SolrolorContact> mCopy;
    private TextFilter nameTextFilter;
    private Context context;
    @Inject
    ChatClient chatClient;

    @Inject
    MainConfigManager mainConfigManager;

    @Inject
    SolrolorProfile solrolorProfile;

    @Inject
    SubscriptionManager subscriptionManager;

    /**
     * -1 means no selection; clearSelectedIndex resets it to this value.
     */
    public long selectedUserId = -1L;
    /**
     * Starts false, so URL avatars are not loaded until onReLoadImageEvent turns it on.
     */
    private boolean canLoadImage;
    /**
     * The unfiltered contacts; each filter pass starts from this list.
     */
    private List<SolrolorContact> mMaster;
    private boolean isFadingMatchesEnabled;
    private int chatPreviewReadColor;
    private int chatPreviewUnreadColor;

    public ContactsFilteringAdapter(Context context) {
        this.context = context;
        mCopy = new ArrayList<>();
        mMaster = new ArrayList<>();
        nameTextFilter = new TextFilter();
        // Injection must run before the next line, which dereferences mainConfigManager.
        Application.get(context).inject(this);
        isFadingMatchesEnabled = mainConfigManager.getMainConfigModel().getBooleanValue("enabledFadingMatches");
        chatPreviewReadColor = UiUtils.getColorFromTheme(context, R.attr.chatPreviewReadColor);
        chatPreviewUnreadColor = UiUtils.getColorFromTheme(context, R.attr.chatPreviewUnreadColor);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread; addAll
     * also calls both directly on the caller's thread.
     */
    class TextFilter extends Filter {

        /**
         * Remembered so addAll can reapply the same filter to a new list.
         */
        public CharSequence filterKeyword;

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filterKeyword = constraint;
            FilterResults result = new FilterResults();
            // For an empty constraint the result is the master list itself, not a copy.
            List<SolrolorContact> allContacts = mMaster;
            if (constraint == null || constraint.length() == 0) {
                // No filter implemented we return all the list
                result.values = allContacts;
                result.count = allContacts.size();
            } else {
                ArrayList<SolrolorContact> filteredList = new ArrayList<>();
                for (int i = 0; i < allContacts.size(); i++) {
                    SolrolorContact contact = allContacts.get(i);
                    // Contacts with no first name never match a non-empty keyword.
                    if (contact.getFirstName() != null) {
                        String data = contact.getFirstName().toLowerCase();
                        // Prefix match ignoring case: keyword "an" keeps "Anna" and "ANDY" but not
                        // "Joanne".
                        if (data.startsWith(constraint.toString().toLowerCase())) {
                            filteredList.add(contact);
                        }
                    }
                }

                result.values = filteredList;
                result.count = filteredList.size();
            }

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Now we have to inform the adapter about the new list filtered
            mCopy.clear();
            if (results.count > 0) {
                // The cast holds because both branches of performFiltering return an ArrayList; an
                // empty result leaves the displayed list empty.
                mCopy.addAll((ArrayList<SolrolorContact>) results.values);
            }
            notifyDataSetChanged();
        }
    }

    public void
    setList(List<SolrolorContact> data) {
        // A null list is ignored and the current rows stay.
        if (data != null) {
            mMaster = new ArrayList<>(data);
            mCopy.clear();
            // Shows the whole new list even if a filter keyword is active.
            mCopy.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mCopy.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public SolrolorContact getItem(int index) {
        return mCopy.get(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Type 3 (guaranteed match) uses its own layout; every other type shares the standard
            // row layout.
            if (getItemViewType(position) == 3) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.connect_guaranteed_list_item, null);
            } else {
                // all other types
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.connect_list_item, null);
            }
            // Inflating with a null parent means layout params from the item's root are not
            // applied.
            holder = tagView(convertView, getItemViewType(position));

        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled view tagged for another view type is replaced with a freshly inflated one
            // of the right layout.
            if (getItemViewType(position) != holder.type) {
                if (getItemViewType(position) == 3) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.connect_guaranteed_list_item, null);
                } else {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.connect_list_item, null);
                }
                holder = tagView(convertView, getItemViewType(position));
            }
        }

        // Hidden first so a recycled row never keeps a clock; only the type 0 branch below shows
        // it again.
        if (holder.fadingClockView != null) {
            holder.fadingClockView.setVisibility(View.GONE);
        }

        SolrolorContact item = getItem(position);
        if (item != null) {
            // The trailing space is part of the displayed name.
            holder.tvName.setText(item.getFirstName() + " ");
            boolean hasMessage = !Utils.isBlank(item.getLastMessage());
            // Requests and guaranteed matches always show their last message, even if blank; other
            // contacts without a message show the matched date with an online icon instead. A
            // GiftTransaction with no message gets the matched text here, which the gift branch
            // below then replaces, while the icon stays.
            if (hasMessage || item instanceof DirectRequest || item instanceof GuaranteedMatch) {
                holder.tvSubContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.tvSubContent.setText(item.getLastMessage());
            } else {
                holder.tvSubContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_match_online, 0, 0, 0);
                String activeAt = getContext().getString(R.string.matched, Utils.getDateFromTimeMatch(item.getMatched()));
                holder.tvSubContent.setText(activeAt);
            }

            // The unread colour is used only when there is a message and it is flagged as new;
            // every other case uses the read colour.
            if (hasMessage) {
                if (item.isHasNewMessage()) {
                    holder.tvSubContent.setTextColor(chatPreviewUnreadColor);
                } else {
                    holder.tvSubContent.setTextColor(chatPreviewReadColor);
                }
            } else {
                holder.tvSubContent.setTextColor(chatPreviewReadColor);
            }

            // Without a thumbnail URL, groups get the group placeholder and everyone else the
            // generic no-image placeholder.
            if (item.getAvatarThumbnail() == null || item.getAvatarThumbnail().equals("")) {

                if (item instanceof Group) {
                    holder.imvAvatar.setImageResourceId(R.drawable.img_group);
                } else {
                    holder.imvAvatar.setImageResourceId(R.drawable.bck_no_img);
                }
            } else {
                if (canLoadImage) {
                    // The first boolean passed to setUrl is true only for flirt requests while the
                    // user has no valid subscription.
                    if (item instanceof FlirtRequest && !subscriptionManager.hasValidSubscription()) {
                        holder.imvAvatar.setUrl(item.getAvatarThumbnail(), true, true);
                    } else {
                        holder.imvAvatar.setUrl(item.getAvatarThumbnail(), false, true);
                    }
                }
            }

            // Presence is looked up by the user id as a decimal string; the dot is shown only for
            // AVAILABLE and kept INVISIBLE otherwise so the row layout does not shift.
            ChatClient.ChatStatus presence = chatClient.getPresence(Long.toString(item.getUserId()));

            if (presence != null && presence == ChatClient.ChatStatus.AVAILABLE) {
                holder.imvOnlineStatus.setVisibility(View.VISIBLE);
            } else {
                holder.imvOnlineStatus.setVisibility(View.INVISIBLE);
            }

            if (item instanceof DirectRequest) {
                holder.tvChatRequest.setText(com.solrolor.view.newswipe.R.string.chat_request);
                holder.tvChatRequest.setVisibility(View.VISIBLE);
                holder.giftIcon.setVisibility(View.GONE);
            } else {
                if (item instanceof GiftTransaction) {
                    GiftTransaction gt = (GiftTransaction) item;
                    // Gift text replaces the subtitle only when there is no last message; a
                    // missing gift clears it.
                    if (item.getLastMessage() == null) {
                        if (gt.getGift() != null) {
                            // type 1: sent gift, status 6: failed
                            if (gt.getType() == 1) {
                                if (gt.getStatus() == 6) {
                                    holder.tvSubContent.setText(getContext().getResources().getString(com.solrolor.view.newswipe.R.string.sent_gift_failed_message, gt.getGift().getName(), gt.getFriendName()));
                                } else {
                                    holder.tvSubContent.setText(getContext().getResources().getString(com.solrolor.view.newswipe.R.string.sent_gift_pending_message, gt.getFriendName(), gt.getGift().getName()));
                                }
                            } else {
                                holder.tvSubContent.setText(getContext().getResources().getString(com.solrolor.view.newswipe.R.string.received_gift_pending_message, gt.getGift().getName(), gt.getFriendName()));
                            }
                        } else {
                            holder.tvSubContent.setText("");
                        }
                    }
                    holder.tvChatRequest.setText(com.solrolor.view.newswipe.R.string.chat_request);
                    holder.tvChatRequest.setVisibility(View.VISIBLE);
                    holder.giftIcon.setVisibility(View.VISIBLE);
                } else if (item instanceof GuaranteedMatch) {
                    holder.tvChatRequest.setText(R.string.fading_clock_claim_match);
                    holder.tvSubContent.setText(getContext().getResources().getString(R.string.guaranteed_match_description));
                    holder.tvChatRequest.setVisibility(View.VISIBLE);
                    holder.giftIcon.setVisibility(View.GONE);
                } else if (item instanceof FlirtRequest) {
                    holder.tvChatRequest.setVisibility(View.VISIBLE);
                    holder.tvChatRequest.setText(getContext().getString(R.string.flirt_request));
                    holder.giftIcon.setVisibility(View.GONE);
                } else {
                    holder.tvChatRequest.setVisibility(View.GONE);
                    holder.giftIcon.setVisibility(View.GONE);
                }
            }
            // The expiry clock appears only for plain contacts, when the config flag is on, the
            // layout has a clock view and the expiry time is positive.
            if (getItemViewType(position) == 0) {
                if (isFadingMatchesEnabled) {
                    if (holder.fadingClockView != null && item.getMatchExpiryTime() > 0) {
                        holder.fadingClockView.setVisibility(View.VISIBLE);
                        if (item.getMatchExpiryTime() > 0) {
                            holder.fadingClockView.setExpiryTime(item.getMatchExpiryTime());
                        }
                    }
                }
            }
        }

        return convertView;
    }

    /**
     * Notifies only when a selection exists, so repeated calls cause no extra redraws.
     */
    public void clearSelectedIndex() {
        if (selectedUserId >= 0) {
            selectedUserId = -1L;
            notifyDataSetChanged();
        }
    }

    // 0: normal, 1: direct request, 2: gift transaction, 3: guaranteed match
    @Override
    public int getItemViewType(int position) {
        // Checks run in this order, so an item matching several subtypes gets the first one
        // listed; every value must stay below getViewTypeCount.
        SolrolorContact item = getItem(position);
        if (item instanceof DirectRequest) {
            return 1;
        } else if (item instanceof GiftTransaction) {
            return 2;
        } else if (item instanceof GuaranteedMatch) {
            return 3;
        }

        return 0;
    }

    @Subscribe
    public void onReLoadImageEvent(ReloadImageEvent event) {
        // Events for other screens are ignored; only this screen's event changes canLoadImage, and
        // only later getView calls see the new value.
        if (event.getScreenName().equals("CONNECT")) {
            canLoadImage = event.isCanLoadImage();
        }
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    public static class ViewHolder {
        /**
         * tagView never fills these nine slots.
         */
        public LoadingImageView[] miniThumbnails = new LoadingImageView[9];
        public ResizedLoadingImageView imvAvatar;
        public TextView tvName;
        public TextView tvSubContent;
        public ImageView imvOnlineStatus;
        public TextView tvChatRequest;
        public ImageView giftIcon;
        public FadingClockView fadingClockView;
        /**
         * The view type the row was inflated for, compared in getView to decide whether a recycled
         * view can be reused.
         */
        public int type;
    }


    /**
     * findViewById returns null for ids the layout lacks; getView tolerates a null
     * fadingClockView.
     */
    private ViewHolder tagView(View convertView, int type) {
        ViewHolder holder = new ViewHolder();
        holder.imvAvatar = (ResizedLoadingImageView) convertView.findViewById(R.id.imv_avatar_chat);
        holder.tvName = (TextView) convertView.findViewById(R.id.tv_name_chat);
        holder.tvSubContent = (TextView) convertView.findViewById(R.id.tv_chat_content);
        holder.imvOnlineStatus = (ImageView) convertView.findViewById(R.id.imv_status);
        holder.tvChatRequest = (TextView) convertView.findViewById(R.id.tv_unread_msg_quan);
        holder.giftIcon = (ImageView) convertView.findViewById(R.id.imageViewGift);
        holder.fadingClockView = (FadingClockView) convertView.findViewById(R.id.fadingClockView);
        holder.type = type;
        convertView.setTag(holder);
        return holder;
    }

    /**
     * A null list throws from the ArrayList copy constructor. With an active keyword the new list
     * is filtered synchronously on the calling thread; otherwise all of it is shown.
     */
    public void addAll(List<SolrolorContact> list) {
        mMaster = new ArrayList<>(list);
        if (nameTextFilter != null && !TextUtils.isEmpty(nameTextFilter.filterKeyword)) {
            nameTextFilter.publishResults(nameTextFilter.filterKeyword, nameTextFilter.performFiltering(nameTextFilter.filterKeyword));
        } else {
            mCopy.clear();
            mCopy.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return nameTextFilter;
    }
}
