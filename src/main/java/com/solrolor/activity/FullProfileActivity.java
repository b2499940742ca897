/*
 * Opens one user's full profile by hosting a ProfileDetailFragment in the content frame. The user
 * id and an optional fragment tag come from the launching intent. A fixed set of display flags
 * goes into the fragment's arguments. The fragment is added only on a fresh start and never on
 * recreation.
 */
package com.solrolor.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrolor.R;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.fragments.ProfileDetailFragment;
import com.squareup.otto.Subscribe;

public class FullProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_profile);

        // Falls back to 0 when the intent carries no "userId" extra, and that 0 is passed on as
        // the fragment's UserId.
        long userId = getIntent().getLongExtra("userId", 0);
        String fragmentTag = getIntent().getStringExtra("tag");

        // A null tag would leave the fragment unfindable by tag, so a fixed default tag is used
        // instead.
        if (fragmentTag == null) {
            fragmentTag = "FullProfileActivity";
        }

        FragmentManager fm = getSupportFragmentManager();

        Fragment fragment = new ProfileDetailFragment();

        // These keys must match the argument names ProfileDetailFragment reads. They hide the
        // action buttons, gift button and last-active info, and make leaving the fragment finish
        // this activity.
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putBoolean("ShowActionButtons", false);
        fragmentArgs.putBoolean("extra_hide_gift_button", true);
        fragmentArgs.putBoolean("extra_from_connect_list", true);
        fragmentArgs.putBoolean("FinishActivityOnExit", true);
        fragmentArgs.putLong("UserId", userId);
        fragmentArgs.putBoolean("HideLastActive", true);
        fragment.setArguments(fragmentArgs);

        // On recreation the fragment manager restores the earlier fragment by itself. Adding this
        // new one too would stack a second copy, so it is simply dropped.
        if (savedInstanceState != null) {
            return;
        }

        FragmentTransaction transaction = fm.beginTransaction();
        // This is set before add() so the add in this transaction uses the slide-from-bottom enter
        // animation.
        transaction.setCustomAnimations(R.anim.slide_in_from_bottom_short, R.anim.slide_out_to_bottom_short);

        transaction.add(R.id.content_frame, fragment, fragmentTag);

        transaction.commit();
    }

    @Subscribe
    @Override
    public void onNewContact(ContactsManager.ContactListNewEntry event) {
        super.onNewContact(event);
    }
}
