/*
 * Shows achievement medals in a paging carousel that seems endless. Its adapter reports a fixed
 * 100 pages and maps each page to a model by position modulo the list size. setAdapter opens on
 * page 50, or on the first page from 50 up whose model has the type given to setCenterItemType, so
 * that type must be set before the adapter. A page transformer shrinks pages as they leave the
 * centre and runs the medal progress animation only on the centred page. Each page selection is
 * reported to the Listener with that page's model.
 */
package com.solrolor.views;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.solrolor.view.R;
import com.pixplicity.multiviewpager.MultiViewPager;

import java.util.List;

public class AchievementMedalCarouselView extends MultiViewPager {

    private Listener listener;
    /**
     * Type to centre on when the adapter is set; -1 means none, which opens the carousel on page
     * 50.
     */
    private int centerItemType = -1;

    public AchievementMedalCarouselView(Context context) {
        super(context);
        setupUI(context);
    }

    public AchievementMedalCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Starting mid-way through the 100 pages leaves room to swipe both ways. Example with
        // three models, the wanted type at index 1: page 50 maps to 2, 51 to 0 and 52 to 1, so the
        // carousel opens on page 52.
        int mid = 50;
        if (adapter instanceof Adapter && centerItemType != -1) {
            Adapter carouselAdapter = (Adapter) adapter;
            for (int i = mid; i < 100; i++) {
                if (carouselAdapter.getItem(i).getType() == centerItemType) {
                    setCurrentItem(i);
                    return;
                }
            }
        }
        setCurrentItem(mid);
    }

    public void setCenterItemType(int type) {
        centerItemType = type;
    }

    private void setupUI(Context context) {
        setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {

                // Distance between the page's offset and one page away. The centred page (position
                // 0) gives 1, a half-shifted page gives 0.5 and a neighbour at ±1 gives 0.
                float absPosition = Math.abs(Math.abs(position) - 1);
                // Maps that value to a scale from 0.001 up to about 1.0. For example, 1 gives
                // 1/1.001001 + 0.001 ≈ 1.0 and 0 gives 0.001, so neighbours nearly vanish.
                float scale = absPosition / 1.001001f + 0.001f;

                page.setScaleX(scale);
                page.setScaleY(scale);

                View amvView = page.findViewById(R.id.amv);
                if (amvView != null && amvView instanceof AchievementMedalView) {
                    AchievementMedalView achievementMedalView = (AchievementMedalView) amvView;
                    // Only an exactly centred page, at position 0, runs the animation; any other
                    // offset resets it, so the animation restarts each time a page settles in the
                    // centre.
                    if (position == 0) {
                        achievementMedalView.startProgressAnimation();
                    } else {
                        achievementMedalView.reset();
                    }
                }
            }
        });


        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener receives the model rather than the page position, so callers need
                // not apply the modulo themselves.
                if (getAdapter() != null && getAdapter() instanceof Adapter && listener != null) {
                    listener.onPageSelected(((Adapter) getAdapter()).getItem(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setMatchChildWidth(R.id.amv);
    }

    public static class Adapter extends PagerAdapter {
        private final Context mContext;
        private final List<Model> mModelList;
        private final AdapterView.OnItemClickListener onItemClickListener;

        public Adapter(Context context, List<Model> modelList, AdapterView.OnItemClickListener onItemClickListener) {
            mContext = context;
            mModelList = modelList;
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            Model model = getItem(position);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_achievement, collection, false);

            AchievementMedalView amv = layout.findViewById(R.id.amv);
            amv.setMedalName(model.getName());
            amv.setColor(model.getColorResId());
            amv.setProgress(model.getProgress());
            // The tag is the page position from 0 to 99, not the list index, and the click handler
            // below passes it on as the item position; callers map it to a model with the same
            // modulo as getItem.
            amv.setTag(position);
            amv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null && v.getTag() != null && v.getTag() instanceof Integer) {
                        int index = (int) v.getTag();
                        onItemClickListener.onItemClick(null, v, index, 0);
                    }
                }
            });

            collection.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            // The page count does not depend on the list size; with the modulo in getItem, the
            // models repeat across all 100 pages.
            return 100;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated layout itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mModelList.get(position % mModelList.size()).getName();
        }

        public Model getItem(int position) {
            return mModelList.get(position % mModelList.size());
        }
    }

    public static class Model {
        private int type;
        private String name;
        private int colorResId;
        private int progress;

        public Model(int type, String name, int colorResId, int progress) {
            this.type = type;
            this.name = name;
            this.colorResId = colorResId;
            this.progress = progress;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getColorResId() {
            return colorResId;
        }

        public int getProgress() {
            return progress;
        }
    }

    public interface Listener {
        void onPageSelected(Model model);
    }
}
