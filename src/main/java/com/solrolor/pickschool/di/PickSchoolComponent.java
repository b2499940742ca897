/*
 * Declares the entry point that injects a PickSchoolActivity's dependencies.
 */
package com.solrolor.pickschool.di;

import com.solrolor.pickschool.ui.PickSchoolActivity;

public interface PickSchoolComponent {

    void inject(PickSchoolActivity pickSchoolActivity);
}
