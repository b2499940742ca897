/*
 * Supplies the login instruction pager with four fixed pages, building a new fragment for each
 * page when the pager requests it.
 */
package com.solrolor.views.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solrolor.fragments.FragmentInstructionLogin1;
import com.solrolor.fragments.FragmentInstructionLogin2;
import com.solrolor.fragments.FragmentInstructionLogin3;
import com.solrolor.fragments.FragmentInstructionLogin4;

public class LoginPagerFragmentAdapter extends FragmentStatePagerAdapter {

    public LoginPagerFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE marks every existing page as stale on notifyDataSetChanged, so
        // the pager rebuilds them all.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 map to the first three fragments; any other position, including ones
        // past 3, gets the fourth.
        if (position == 0) {
            return new FragmentInstructionLogin1();
        } else if (position == 1) {
            return new FragmentInstructionLogin2();
        } else if (position == 2) {
            return new FragmentInstructionLogin3();
        } else {
            return new FragmentInstructionLogin4();
        }
    }

    @Override
    public int getCount() {
        // A fixed count limits the pager to positions 0 to 3.
        return 4;
    }
}
