/*
 * Lets a TodaysSpecialsFragment receive its injected members from this component.
 */
package com.solrolor.todaysspecials.di;

import com.solrolor.todaysspecials.ui.TodaysSpecialsFragment;

public interface TodaysSpecialsComponent {

    void inject(TodaysSpecialsFragment fragment);
}
