/*
 * Supplies carousel pages to a ViewPager. Each page is a freshly inflated item layout filled from
 * the AutoCarouselModel at that position. The page view itself is the key object, which is why
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.solrolor.view.newswipe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.model.AutoCarouselModel;
import com.solrolor.views.MyTextView;

import java.util.List;

public class AutoCarouselAdapter extends PagerAdapter {

    /**
     * Raw list whose elements must all be AutoCarouselModel, or instantiateItem throws
     * ClassCastException.
     */
    private final List list;
    private final Context mContext;

    public AutoCarouselAdapter(Context context, List list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated detached because instantiateItem has to add the page to the container itself,
        // which happens just before it returns.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_carousel, container, false);

        ImageView image = layout.findViewById(R.id.image);
        MyTextView textView = layout.findViewById(R.id.text);
        AutoCarouselModel model = (AutoCarouselModel) list.get(position);
        // An imageResId of -1 keeps whatever image the layout already defines.
        if(model.imageResId != -1) image.setImageResource(model.imageResId);
        textView.setText(model.text);

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
