/*
 * Dagger members-injection binding for GridButtonCountryAdapter. attach resolves the location
 * tracking and main config bindings by class-name key, getDependencies reports both to the graph,
 * and injectMembers assigns their values to the adapter's package-private fields. attach must run
 * before injectMembers, or the binding fields are null.
 */
package com.solrolor.views.adapters;

import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.MainConfigManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class GridButtonCountryAdapter$$InjectAdapter extends Binding<GridButtonCountryAdapter> implements MembersInjector<GridButtonCountryAdapter> {

    private Binding<LocationTrackingManager> locationManager;
    private Binding<MainConfigManager> mainConfigManager;

    /**
     * A null provide key means this binding only injects members and cannot construct the adapter;
     * false marks it as not a singleton.
     */
    public GridButtonCountryAdapter$$InjectAdapter() {
        super(null, "members/com.solrolor.views.adapters.GridButtonCountryAdapter", false, com.solrolor.views.adapters.GridButtonCountryAdapter.class);
    }

    @Override
    public void attach(Linker linker) {
        locationManager = (Binding<LocationTrackingManager>) linker.requestBinding("com.solrolor.data.managers.LocationTrackingManager", GridButtonCountryAdapter.class, getClass().getClassLoader());
        mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", GridButtonCountryAdapter.class, getClass().getClassLoader());
    }


    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(locationManager);
        injectMembersBindings.add(mainConfigManager);
    }

    @Override
    public void injectMembers(GridButtonCountryAdapter object) {
        object.locationManager = locationManager.get();
        object.mainConfigManager = mainConfigManager.get();
    }
}
