// Stand-in for part of the push-marketing SDK (com.syleza.sdk.pager, vendor code not in the
// tree): shows PagerActivity.pagerItems, one image a page.
package com.syleza.sdk.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.syleza.sdk.ImageLoader;

public class PagerItemAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        return PagerActivity.pagerItems == null ? 0 : PagerActivity.pagerItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        page.setImageBitmap(ImageLoader.load(container.getContext(), PagerActivity.pagerItems.get(position).imageName));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
