/*
 * Declares one inject method that takes the MyProfileFragment to be supplied.
 */
package com.solrolor.myprofile.di;

import com.solrolor.myprofile.ui.MyProfileFragment;

public interface MyProfileComponent {

    void inject(MyProfileFragment myProfileFragment);
}
