/*
 * Inflates a profile page into itself and exposes setters that fill its sections: location or
 * distance text, tagline, friend and interest circle lists, a gift grid with its header, Facebook
 * likes, a verification badge, and a guess-and-similarities block. Every constructor runs setupUI,
 * which inflates the layout, looks up the child views, hides location, friends and interests until
 * data arrives, and gives both lists horizontal layout managers. Call setName before
 * updateQuestionsLayout, because the NO_GUESS button text formats the stored name.
 * updateQuestionsLayout remembers the last status it applied and ignores repeats of it.
 */
package com.solrolor.views;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.api.thrift.Question;
import com.solrolor.common.model.FbLikeModel;
import com.solrolor.data.managers.GuesserQuestionStatus;
import com.solrolor.utils.UiUtils;
import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.adapter.CircleImageObject;
import com.solrolor.view.newswipe.adapter.ProfileGiftAdapter;
import com.solrolor.view.newswipe.adapter.RecyclingCircleAdapter;
import com.solrolor.view.newswipe.utils.StringFormatUtils;
import com.solrolor.view.newswipe.view.FbLikesLayout;
import com.solrolor.view.newswipe.view.GuessAndSimilaritiesLayout;
import com.solrolor.view.newswipe.view.TaglineView;

import java.util.ArrayList;
import java.util.List;

public class ProfileInfoLayout extends RelativeLayout {

    private TextView mTvLocation;
    private TextView mTvAbout;
    private TextView mTvRecentGifts;
    private GiftGridView mGiftGridView;
    private View mGiftSeparatorLine;
    private RecyclerView mFriendsHListView;
    private RecyclerView mInterestsHListView;
    private RecyclerView.LayoutManager mLayoutManagerA;
    private RecyclerView.LayoutManager mLayoutManagerB;
    private FbLikesLayout mFbLikesLayout;
    private String mName;
    private TaglineView mTaglineLayout;
    private GuessAndSimilaritiesLayout mGuessAndSimilaritiesLayout;

    private ImageView mImgFacebookVerified;
    private TextView mTxtFacebookVerified;
    /**
     * Last status applied by updateQuestionsLayout. It starts null, so the first non-null status
     * passed in is always applied.
     */
    private GuesserQuestionStatus guesserQuestionStatus;

    public ProfileInfoLayout(Context context) {
        super(context);
        setupUI();
    }

    public ProfileInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI();
    }

    public ProfileInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupUI();
    }

    private void setupUI() {
        // Must run before the lookups below, because they only find children once the page layout
        // is attached to this view. The returned view is not needed here.
        getView();

        mTvLocation = findViewById(R.id.tv_location);
        mTaglineLayout = findViewById(R.id.tv_about);
        // The tagline text is written through this inner text view, but setAbout shows and hides
        // the whole tagline view.
        mTvAbout = mTaglineLayout.getTaglineTextView();
        mTvRecentGifts = findViewById(R.id.tv_recent_gifts);
        mGiftSeparatorLine = findViewById(R.id.gift_separator_line);
        mFriendsHListView = findViewById(R.id.friend_list);
        mInterestsHListView = findViewById(R.id.interest_list);
        mGiftGridView = findViewById(R.id.gifts_gridview);
        mGiftGridView.setLimitNumOfDisplayedItem(true);
        mFbLikesLayout = findViewById(R.id.fb_likes_list);
        mImgFacebookVerified = findViewById(R.id.iv_facebook_account);
        mTxtFacebookVerified = findViewById(R.id.tv_facebook_account);

        // These three stay hidden until a setter supplies data. Those setters only ever make them
        // visible, so a later null or empty call leaves earlier content showing.
        mTvLocation.setVisibility(View.GONE);
        mFriendsHListView.setVisibility(View.GONE);
        mInterestsHListView.setVisibility(View.GONE);

        // LinearLayoutManager
        mLayoutManagerA = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Each list gets its own manager because a RecyclerView rejects a LayoutManager that is
        // already attached to another RecyclerView.
        mLayoutManagerB = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mFriendsHListView.setLayoutManager(mLayoutManagerA);
        mInterestsHListView.setLayoutManager(mLayoutManagerB);

        mGuessAndSimilaritiesLayout = findViewById(R.id.guess_and_similarities);
    }

    public View getView() {
        // With a non-null root, inflate attaches the children to this view and returns this view.
        // Each call adds a further copy of the children.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_profile_page, this);
    }

    public void setAbout(String about) {
        // A null or empty string hides the whole tagline, so a profile without one leaves no empty
        // gap.
        if (about != null && about.length() > 0) {
            mTvAbout.setText(about);
            mTaglineLayout.setVisibility(View.VISIBLE);
        }
        else mTaglineLayout.setVisibility(View.GONE);
    }

    public void setLocation(String location) {
        // A null location leaves the view unchanged. It shares mTvLocation with setDistance, so
        // whichever of the two runs last sets the text.
        if (location != null) {
            mTvLocation.setText(location);
            mTvLocation.setVisibility(View.VISIBLE);
        }
    }

    public void setDistance(double distance) {
        // The text is the formatted distance, a single space, then the label_from_you string. The
        // view is shown even when the distance is zero.
        mTvLocation.setText(StringFormatUtils.formatDistance(getContext(), distance) + " " + getContext().getString(R.string.label_from_you));
        mTvLocation.setVisibility(View.VISIBLE);
    }

    public void setFriends(ArrayList<CircleImageObject> data) {
        // Each non-empty call builds a fresh adapter around the given list. A null or empty list
        // keeps whatever adapter and visibility the list already had.
        if (data != null && data.size() > 0) {
            RecyclingCircleAdapter mFriendsListViewAdapter = new RecyclingCircleAdapter(data);
            mFriendsHListView.setAdapter(mFriendsListViewAdapter);
            mFriendsHListView.setVisibility(View.VISIBLE);
            mFriendsListViewAdapter.notifyDataSetChanged();
        }
    }

    public void setInterests(ArrayList<CircleImageObject> data) {
        // Same rule as setFriends: only a non-empty list replaces the adapter and shows the list.
        if (data != null && data.size() > 0) {
            RecyclingCircleAdapter mInterestListViewAdapter = new RecyclingCircleAdapter(data);
            mInterestsHListView.setAdapter(mInterestListViewAdapter);
            mInterestsHListView.setVisibility(View.VISIBLE);
            mInterestListViewAdapter.notifyDataSetChanged();
        }
    }

    public GiftGridView getGiftGridView() {
        return mGiftGridView;
    }

    public void setOnAdapterItemClickListener(ProfileGiftAdapter.OnItemClickListener listener) {
        mGiftGridView.setOnAdapterItemClickListener(listener);
    }

    public void setNumberOfGifts(int numberOfGifts) {
        // Only the header and separator depend on the count. Zero hides them, and any other value,
        // including a negative one, shows them. The grid itself is not touched.
        mTvRecentGifts.setVisibility( numberOfGifts == 0 ? View.GONE : View.VISIBLE );
        mGiftSeparatorLine.setVisibility( numberOfGifts == 0 ? View.GONE : View.VISIBLE );
    }

    public void setFbLikesData(FbLikeModel data) {
        mFbLikesLayout.setData(data);
    }

    public void setFacebookVerified(boolean facebookVerified) {
        // Both branches set the icon and the text, so the badge always reflects the latest call.
        // The tracking below is applied again each time.
        if (facebookVerified) {
            mImgFacebookVerified.setImageResource(R.drawable.ic_facebook_verified);
            mTxtFacebookVerified.setText(R.string.profile_facebook_verified);
        }else{
            mImgFacebookVerified.setImageResource(R.drawable.ic_facebook_not_verified);
            mTxtFacebookVerified.setText(R.string.profile_facebook_not_verified);
        }

        UiUtils.setHorizontalTracking(mTxtFacebookVerified, 0.35f);
    }

    public void setName(String mName) {
        // The name is kept for the guess button text built in updateQuestionsLayout, and is also
        // passed on to the guess layout.
        this.mName = mName;
        mGuessAndSimilaritiesLayout.setName(mName);
    }

    public View getGuessButton() {
        return mGuessAndSimilaritiesLayout.getGuessButton();
    }

    public void hideGuessAndSimilaritiesLayout() {
        mGuessAndSimilaritiesLayout.setVisibility(View.GONE);
    }


    public void updateQuestionsLayout(GuesserQuestionStatus guesserQuestionStatus, List<Question> questions) {
        // A repeated status returns early, so button text and tracking are not reapplied for the
        // same state.
        if(guesserQuestionStatus == null || this.guesserQuestionStatus == guesserQuestionStatus){
            // no update.
            return;
        }

        this.guesserQuestionStatus = guesserQuestionStatus;

        switch (guesserQuestionStatus) {
            // Shows the guess layout via hideGuessLayout(false) and formats mName into
            // profile_guess_about. A null mName is formatted as "null".
            case NO_GUESS:
                mGuessAndSimilaritiesLayout.hideGuessLayout(false);
                mGuessAndSimilaritiesLayout.getGuessButton().setText(getContext().getString(R.string.profile_guess_about, mName));
                StringFormatUtils.setHorizontalTracking(mGuessAndSimilaritiesLayout.getGuessButton().getButton(), 0.5f);
                break;
            // Same layout state as NO_GUESS, but with a fixed string that contains no name.
            case PARTIAL_GUESSES:
                mGuessAndSimilaritiesLayout.hideGuessLayout(false);
                mGuessAndSimilaritiesLayout.getGuessButton().setText(R.string.profile_guess_remaining);
                StringFormatUtils.setHorizontalTracking(mGuessAndSimilaritiesLayout.getGuessButton().getButton(), 0.5f);
                break;
            // Hides the guess layout, then falls through to default's break. Any other status
            // changes nothing on screen, but it is still stored above.
            case ALL_GUESSES:
                mGuessAndSimilaritiesLayout.hideGuessLayout(true);
            default:
                break;
        }
    }

    public void setHasGuessedAboutYou(boolean hasGuessedAboutYou) {
        mGuessAndSimilaritiesLayout.setHasGuessedAboutYou(hasGuessedAboutYou);
    }

    public void setSimilarities(List<String> similarities) {
        mGuessAndSimilaritiesLayout.setSimilarities(similarities);
    }
}
