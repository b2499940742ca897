/*
 * Feeds a pager with fragments whose titles and tags sit in three lists aligned by index; every
 * add or remove edits all three lists at the same position. Inserting at a position and removing
 * also edit the matching tab in the given TabLayout. Changes only set a flag, and the pager is
 * notified the next time it asks for getCount. getItem returns a fresh instance for four known
 * fragment classes and the stored fragment for any other. getItemPosition reports POSITION_NONE
 * for any object that is not in the list.
 */
package com.solrolor.views.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.solrolor.fragments.FiltersFragment;
import com.solrolor.fragments.RewardsFragmentV2;
import com.solrolor.fragments.SettingsFragment;
import com.solrolor.myprofile.ui.MyProfileFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {
    private final FragmentManager fragmentManager;
    private final TabLayout tabLayout;
    /**
     * Set by add and remove, consumed and cleared in getCount.
     */
    private boolean notifyDataSetChanged = false;

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>(); //for tab indicator
    private final List<String> mFragmentTagList = new ArrayList<>(); // for targeting right fragment

    public FragmentViewPagerAdapter(final FragmentManager fragmentManager, @NotNull final TabLayout tabLayout) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.tabLayout = tabLayout;
    }

    @NotNull
    @Override
    public Fragment getItem(final int position) {
        if (mFragmentList.get(position) != null) {
            if (mFragmentList.get(position) instanceof MyProfileFragment) {
                return new MyProfileFragment();
            } else if (mFragmentList.get(position) instanceof RewardsFragmentV2) {
                return new RewardsFragmentV2();
            } else if (mFragmentList.get(position) instanceof FiltersFragment) {
                return new FiltersFragment();
            } else if (mFragmentList.get(position) instanceof SettingsFragment) {
                return new SettingsFragment();
            }
        }
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The flag is cleared before notifying, so a getCount reached during the notification
        // returns the size instead of notifying again. Any exception is logged and the size is
        // still returned.
        try {
            if (notifyDataSetChanged) {
                notifyDataSetChanged = false;
                notifyDataSetChanged();
            }
        } catch(final Exception e) {
            Timber.e(e);
        }
        return mFragmentList.size();
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull final ViewGroup container, final int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * Appends to the lists only; unlike the positional overload, no tab is created here.
     */
    public void addFragment(final Fragment fragment, final String title, final String tag) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
        mFragmentTagList.add(tag);
        notifyDataSetChanged = true;
    }

    /**
     * The position must lie in 0..size, or the first list insert throws before any list or tab
     * changes.
     */
    public void addFragment(final int position, final Fragment fragment, final String title, final String tag) {
        mFragmentList.add(position, fragment);
        mFragmentTitleList.add(position, title);
        mFragmentTagList.add(position, tag);
        notifyDataSetChanged = true;

        final TabLayout.Tab newTab = tabLayout.newTab();
        newTab.setText(title);
        newTab.setTag(tag);

        tabLayout.addTab(newTab, position);
    }

    public void removeFragment(final int position) {
        removeFragment(position, true);
    }

    /**
     * The fragment list is edited first, so an out-of-range position throws before anything else
     * changes. executePendingTransactions runs the committed removal at once instead of later.
     */
    public void removeFragment(final int position, final boolean removeFromFragmentManager) {
        Fragment removeFragLocally = mFragmentList.remove(position);

        if (removeFromFragmentManager) {
            fragmentManager.beginTransaction()
                    .remove(removeFragLocally)
                    .commit();
            fragmentManager.executePendingTransactions();
        }

        mFragmentTitleList.remove(position);
        mFragmentTagList.remove(position);

        notifyDataSetChanged = true;
        try {
            // A failure here is logged rather than thrown, so the lists stay updated even when the
            // tabs are out of step with them, for example after fragments were added with the
            // appending overload.
            tabLayout.removeTabAt(position);
        } catch(final Exception e) {
            Timber.e(e);
        }
    }

    public int getTagsCount() {
        return mFragmentTagList.size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return mFragmentTitleList.get(position);
    }

    @Override
    public int getItemPosition(@NotNull final Object object) {
        // indexOf compares with equals against the stored fragments. An object found there keeps
        // its current index; any other object yields -1, which tells the pager to drop that page.
        int position = mFragmentList.indexOf(object);
        return position == -1 ? POSITION_NONE : position;
    }

    public String getPageTag(final int position) {
        return mFragmentTagList.get(position);
    }
}
