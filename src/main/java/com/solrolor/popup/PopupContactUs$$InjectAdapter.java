/*
 * Dagger binding for PopupContactUs. attach looks up bindings for ProfileManager,
 * LocationTrackingManager and SubscriptionManager, plus the members binding of
 * BaseBlurDialogFragment, and getDependencies reports all four as members-injection dependencies.
 * get builds a new popup with the no-argument constructor and runs injectMembers, which copies
 * each manager from its binding into the popup's package-private fields. It then lets the
 * superclass binding fill the inherited fields. attach must run before get or injectMembers, since
 * the four binding fields start null.
 */
package com.solrolor.popup;

import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.dialog.BaseBlurDialogFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<PopupContactUs>} implementation which provides instances
 * and injects their members tagged with {@code @Inject}.
 */
public final class PopupContactUs$$InjectAdapter extends Binding<PopupContactUs>
	implements MembersInjector<PopupContactUs>, Provider<PopupContactUs> {

    private Binding<ProfileManager> profileManager;
    private Binding<LocationTrackingManager> locationManager;
    private Binding<SubscriptionManager> subscriptionManager;
    private Binding<BaseBlurDialogFragment> supertype;

    public PopupContactUs$$InjectAdapter() {
	// The two keys are the provide key and the "members/" key of the popup; false marks the
	// binding as not a singleton, so each get returns a fresh instance.
	super("com.solrolor.popup.PopupContactUs", "members/com.solrolor.popup.PopupContactUs",false, PopupContactUs.class);
    }

    @Override
    public void attach(Linker linker) {
	profileManager = (Binding<ProfileManager>)linker.requestBinding("com.solrolor.data.managers.ProfileManager", PopupContactUs.class, getClass().getClassLoader());
	locationManager = (Binding<LocationTrackingManager>)linker.requestBinding("com.solrolor.data.managers.LocationTrackingManager", PopupContactUs.class, getClass().getClassLoader());
	subscriptionManager = (Binding<SubscriptionManager>)linker.requestBinding("com.solrolor.data.managers.SubscriptionManager", PopupContactUs.class, getClass().getClassLoader());
	// The "members/" key asks for a binding that injects BaseBlurDialogFragment's own fields
	// rather than one that provides an instance.
	supertype = (Binding<BaseBlurDialogFragment>) linker.requestBinding("members/com.solrolor.dialog.BaseBlurDialogFragment", PopupContactUs.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
	// Nothing is added to getBindings, because the no-argument constructor needs no injected
	// values.
	injectMembersBindings.add(profileManager);
	injectMembersBindings.add(locationManager);
	injectMembersBindings.add(subscriptionManager);
	injectMembersBindings.add(supertype);
    }

    @Override
    public PopupContactUs get() {
	PopupContactUs result = new PopupContactUs();
	injectMembers(result);
	return result;
    }

    @Override
    public void injectMembers(PopupContactUs object) {
	object.profileManager = profileManager.get();
	object.locationManager = locationManager.get();
	object.subscriptionManager = subscriptionManager.get();
	supertype.injectMembers(object);
    }
}
