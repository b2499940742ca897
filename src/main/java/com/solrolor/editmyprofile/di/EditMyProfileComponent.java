/*
 * Declares the injection method that supplies an EditMyProfileFragment's dependencies.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.editmyprofile.ui.EditMyProfileFragment;

public interface EditMyProfileComponent {

    void inject(EditMyProfileFragment editMyProfileFragment);
}
