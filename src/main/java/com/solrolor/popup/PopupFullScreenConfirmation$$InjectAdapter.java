/*
 * Dagger binding for PopupFullScreenConfirmation. attach requests the BusProvider binding and the
 * members binding of BaseBlurDialogFragment, and getDependencies lists both as members-injection
 * dependencies. get creates the popup with its no-argument constructor and calls injectMembers,
 * which sets busProvider and then fills the inherited fields through the superclass binding.
 */
package com.solrolor.popup;

import com.solrolor.bus.BusProvider;
import com.solrolor.dialog.BaseBlurDialogFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<PopupFullScreenConfirmation>} implementation which provides instances
 * and injects their members tagged with {@code @Inject}.
 */
public final class PopupFullScreenConfirmation$$InjectAdapter extends Binding<PopupFullScreenConfirmation>
	implements MembersInjector<PopupFullScreenConfirmation>, Provider<PopupFullScreenConfirmation> {

    private Binding<BusProvider> busProvider;
    private Binding<BaseBlurDialogFragment> supertype;

    public PopupFullScreenConfirmation$$InjectAdapter() {
	// false marks the binding as not a singleton, so every get call returns a new popup.
	super("com.solrolor.popup.PopupFullScreenConfirmation", "members/com.solrolor.popup.PopupFullScreenConfirmation",false, PopupFullScreenConfirmation.class);
    }

    @Override
    public void attach(Linker linker) {
	busProvider = (Binding<BusProvider>)linker.requestBinding("com.solrolor.bus.BusProvider", PopupFullScreenConfirmation.class, getClass().getClassLoader());
	supertype = (Binding<BaseBlurDialogFragment>) linker.requestBinding("members/com.solrolor.dialog.BaseBlurDialogFragment", PopupFullScreenConfirmation.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
	// Nothing goes into getBindings, since the no-argument constructor needs no injected values.
	injectMembersBindings.add(busProvider);
	injectMembersBindings.add(supertype);
    }

    @Override
    public PopupFullScreenConfirmation get() {
	PopupFullScreenConfirmation result = new PopupFullScreenConfirmation();
	injectMembers(result);
	return result;
    }

    @Override
    public void injectMembers(PopupFullScreenConfirmation object) {
	object.busProvider = busProvider.get();
	supertype.injectMembers(object);
    }
}
