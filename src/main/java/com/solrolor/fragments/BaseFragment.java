package com.solrolor.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solrolor.Application;
import com.solrolor.activity.StoreActivity;
import com.solrolor.R;
import com.solrolor.bus.BusProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import permission.auron.com.marshmallowpermissionhelper.FragmentManagePermission;

/**
 * Base of the app's fragments. It injects the fragment from the user graph in onCreate (unless
 * doNotInject ran first), registers it on the bus while resumed, tracks whether it is hidden and
 * lets the hosting activity ask it to handle the back key.
 */
public class BaseFragment extends FragmentManagePermission {

    /**
     * One instance per fragment class, reused until clearAll.
     */
    private static final Map<Class<?>, Fragment> fragments = new HashMap<>();

    @Inject
    BusProvider bus;

    protected boolean isFragmentHidden;

    /**
     * True between onPause and the next onResume.
     */
    protected boolean isPaused;

    /**
     * Only takes effect if doNotInject is called before super.onCreate.
     */
    private boolean allowInjection = true;

    private boolean registeredOnBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (allowInjection && getActivity() != null) {
            Application.get(getActivity()).inject(this);
        }
    }

    protected void doNotInject() {
        allowInjection = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        if (readyForEvents()) {
            registerOnBus();
        }
    }

    /** Whether the fragment can take bus events on resume; one whose content comes later registers then. */
    protected boolean readyForEvents() {
        return true;
    }

    protected void registerOnBus() {
        // Registering `this` picks up the @Subscribe methods of the concrete subclass. A subclass
        // that already registered itself (the bus refuses a second registration) keeps its own
        // registration and unregisters it itself.
        if (bus != null && !registeredOnBus) {
            try {
                bus.register(this);
                registeredOnBus = true;
            } catch (IllegalArgumentException alreadyRegistered) {
                registeredOnBus = false;
            }
        }
    }

    @Override
    public void onPause() {
        isPaused = true;
        if (registeredOnBus) {
            bus.unregister(this);
            registeredOnBus = false;
        }
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFragmentHidden = hidden;
    }

    /**
     * @return true if the fragment consumed the back press
     */
    public boolean processBackPressed() {
        return false;
    }

    /** A fragment of the class for a pager adapter, from the same per-class cache as getFragment. */
    public static Fragment createFragment(FragmentManager fragmentManager, Class<?> fragmentClass) {
        return getFragment(fragmentManager, fragmentClass);
    }

    /** Opens the store on its points page, as MainActivity's points link does. */
    protected void showPointsScreen() {
        if (getActivity() != null) {
            startActivity(StoreActivity.getIntent(getActivity(), true, "points"));
        }
    }

    /**
     * The fragment of this class that the manager holds, else the cached instance if it is not
     * added anywhere, else a new instance.
     */
    public static Fragment getFragment(FragmentManager fragmentManager, Class<?> fragmentClass) {
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragment != null) {
            return fragment;
        }

        fragment = fragments.get(fragmentClass);
        if (fragment == null || fragment.isAdded()) {
            try {
                fragment = (Fragment) fragmentClass.newInstance();
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                throw new IllegalArgumentException("Cannot create " + fragmentClass.getName(), e);
            }
            fragments.put(fragmentClass, fragment);
        }
        return fragment;
    }

    /**
     * Puts the fragment of this class on top of the activity's content frame, tagged with its class
     * name.
     */
    public static void setContent(FragmentManager fragmentManager, Class<?> fragmentClass) {
        Fragment fragment = getFragment(fragmentManager, fragmentClass);
        if (fragment.isAdded()) {
            return;
        }
        fragmentManager.beginTransaction()
                .add(R.id.content_frame, fragment, fragmentClass.getName())
                .commit();
    }

    /**
     * Drops the cached instances, e.g. when the app goes to the background.
     */
    public static void clearAll() {
        fragments.clear();
    }
}
