/*
 * Lets Dagger 1 build and inject BoostActivity. attach must run first, because it looks up the
 * MainConfigManager binding and the BaseActivity members binding. getDependencies reports both of
 * them, and injectMembers fills the activity's field before passing the inherited fields to the
 * supertype binding.
 */
package com.solrolor.activity;

import com.solrolor.data.managers.MainConfigManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BoostActivity$$InjectAdapter extends Binding<BoostActivity> implements MembersInjector<BoostActivity>, Provider<BoostActivity> {
    private Binding<MainConfigManager> mainConfigManager;
    private Binding<BaseActivity> supertype;

    public BoostActivity$$InjectAdapter() {
        // The false flag leaves this binding unscoped, so get constructs a new activity on each
        // call instead of reusing one.
        super("com.solrolor.activity.BoostActivity", "members/com.solrolor.activity.BoostActivity", false, BoostActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        this.mainConfigManager = (Binding) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", BoostActivity.class, getClass().getClassLoader());
        this.supertype = (Binding) linker.requestBinding("members/com.solrolor.activity.BaseActivity", BoostActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.mainConfigManager);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public BoostActivity get() {
        BoostActivity result = new BoostActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BoostActivity object) {
        object.mainConfigManager = this.mainConfigManager.get();
        // The inherited BaseActivity fields are injected by the supertype binding, not here.
        this.supertype.injectMembers(object);
    }
}
