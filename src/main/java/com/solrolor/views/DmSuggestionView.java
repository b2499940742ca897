/*
 * Rotating strip of message suggestions tied to a text field. A runnable advances the pager one
 * page every 2.5 seconds and wraps to the first page, until the user touches the pager or the
 * typed text matches a suggestion. After each edit the text is compared case-insensitively with
 * each suggestion. The first suggestion where either string begins with the other is shown, with
 * the matched prefix in bold through a single shared span. Clearing the text or losing the match
 * removes the bold and resumes auto-scrolling; release stops the timer loop.
 */
package com.solrolor.views;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrolor.view.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DmSuggestionView extends FrameLayout implements TextWatcher {

    private EditText mInputView;
    private ViewPager mViewPager;
    private DmSuggestionAdapter dmSuggestionAdapter;
    private OnSuggestionSelectedListener mListener;

    /**
     * Cleared by any touch on the pager and by a suggestion match; set again by empty or unmatched
     * text.
     */
    private boolean autoScroll = true;
    private CustomTypefaceSpan boldTypefaceSpan;
    /**
     * Once true, the auto-scroll runnable stops rescheduling itself.
     */
    private boolean isFinishing;

    public DmSuggestionView(Context context) {
        super(context);
        init(null, 0);
    }

    public DmSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public DmSuggestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public void setSuggestionListener(OnSuggestionSelectedListener listener) {
        mListener = listener;
    }

    private void init(AttributeSet attrs, int defStyle) {
        View view = inflateView();
        mViewPager = view.findViewById(R.id.viewPager);
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    autoScroll = false;
                }
                // Returning false leaves the event to the pager, so swiping still works; the
                // listener only records that the user took over.
                return false;
            }
        });

        dmSuggestionAdapter = new DmSuggestionAdapter(new ArrayList<SpannableStringBuilder>());
        mViewPager.setAdapter(dmSuggestionAdapter);

        // The bold font is loaded from the asset path named by a string resource, and every
        // suggestion shares this one span object.
        Typeface boldFont = Typeface.createFromAsset(getResources().getAssets(), getResources().getString(R.string.font_brandon_black));
        boldTypefaceSpan = new CustomTypefaceSpan("", boldFont);

        animateView();
    }

    private View inflateView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_dm_suggestion, this);
    }

    public void addAll(List<String> suggestions) {
        if (suggestions == null || suggestions.isEmpty()) {
            return;
        }

        List<SpannableStringBuilder> spannables = new ArrayList<>();
        for (String suggestion : suggestions) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(suggestion);
            // A zero-length span bolds nothing yet, but it puts the shared span on every item from
            // the start.
            spannable.setSpan(boldTypefaceSpan, 0, 0, 0);
            spannables.add(spannable);
        }
        dmSuggestionAdapter.addAll(spannables);
    }

    private Runnable animateRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing) {
                return;
            }

            // With three suggestions and page 2 showing, the next position is (2+1)%3 = 0, so the
            // pager wraps to the first page. The runnable reposts itself even while auto-scroll is
            // off, so scrolling resumes within 2.5 seconds of the flag being set again.
            if (dmSuggestionAdapter.getCount() > 0 && autoScroll) {
                int count = dmSuggestionAdapter.getCount();
                int currentPosition = mViewPager.getCurrentItem();
                int nextPosition = (currentPosition + 1) % count;
                mViewPager.setCurrentItem(nextPosition);
            }
            postDelayed(this,  2500);
        }
    };

    private void animateView() {
        postDelayed(animateRunnable, 2500);
    }

    public void setInputView(EditText inputView) {
        mInputView = inputView;
        // This view listens to the field's edits, and only afterTextChanged does any work.
        inputView.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (TextUtils.isEmpty(text)) {
            resetSpan();
            autoScroll = true;
        } else {
            // Index of the first suggestion that begins with the text, or that the text begins
            // with, or -1 if there is none.
            int index = dmSuggestionAdapter.matches(text);
            if (index >= 0) {
                SpannableStringBuilder item = dmSuggestionAdapter.getItem(index);
                if (item != null) {
                    resetSpan();

                    // Bolds as many leading characters as were typed, capped at the suggestion's
                    // length. Typing "hel" for "Hello there" bolds "Hel", and typing past the end
                    // of "Hello there" bolds all 11 characters.
                    int end = text.length() < item.length() ? text.length() : item.length();
                    item.setSpan(boldTypefaceSpan, 0, end, 0);
                    dmSuggestionAdapter.notifyDataSetChanged();
                }
                // Shows the matched suggestion and stops auto-scroll so it stays in view while the
                // user types.
                mViewPager.setCurrentItem(index);
                autoScroll = false;
            } else {
                resetSpan();
                autoScroll = true;
            }
        }
    }

    private void resetSpan() {
        for (int i = 0; i < dmSuggestionAdapter.getCount(); i++) {
            SpannableStringBuilder item = dmSuggestionAdapter.getItem(i);
            // Removes the span and re-adds it with an empty range, which undoes any earlier bold
            // prefix while keeping the placeholder span on every item.
            item.removeSpan(boldTypefaceSpan);
            item.setSpan(boldTypefaceSpan, 0, 0, 0);
        }
        dmSuggestionAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(mViewPager.getCurrentItem());
    }

    public void release() {
        isFinishing = true;
    }

    public class DmSuggestionAdapter extends PagerAdapter {

        private List<SpannableStringBuilder> mSuggestions;

        public DmSuggestionAdapter(List<SpannableStringBuilder> suggestions) {
            mSuggestions = suggestions;
        }

        @Override
        public int getCount() {
            return mSuggestions.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        public void addAll(List<SpannableStringBuilder> suggestions) {
            mSuggestions.addAll(suggestions);
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.list_item_suggestion, container, false);

            // Each page takes the full display width, read from the window manager.
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point outSize = new Point();
            windowManager.getDefaultDisplay().getSize(outSize);

            int width = outSize.x;

            view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView messageView = view.findViewById(R.id.text_message);
            messageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position captured when the page was built picks the suggestion;
                        // toString drops the bold span, so the listener gets plain text.
                        mListener.onSuggestionSelected(mSuggestions.get(position).toString());
                    }
                }
            });
            messageView.setText(mSuggestions.get(position));

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public int matches(String text) {
            int size = mSuggestions.size();
            for (int i = 0; i < size; i++) {
                // Checking both directions lets a partial entry and an entry longer than a
                // suggestion both match; list order decides among several matches.
                if (startsWith(mSuggestions.get(i), text) || startsWith(text, mSuggestions.get(i))) {
                    return i;
                }
            }
            return -1;
        }

        private boolean startsWith(CharSequence source, CharSequence toStartWith) {
            // Both sides are lower-cased in the default locale, so "HEL" matches "hello".
            return (source.toString().toLowerCase(Locale.getDefault()))
                    .startsWith(toStartWith.toString().toLowerCase(Locale.getDefault()));
        }

        public SpannableStringBuilder getItem(int i) {
            // An index at or past the end gives null instead of throwing.
            return i < getCount() ? mSuggestions.get(i) : null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild the visible
            // pages, which is how span changes reach the screen.
            return POSITION_NONE;
        }
    }

    public interface OnSuggestionSelectedListener {
        void onSuggestionSelected(String text);
    }
}
