/*
 * Declares an injector that fills the injectable members of an AllowAccessFragment.
 */
package com.solrolor.videochat.allowaccess.di;

import com.solrolor.videochat.allowaccess.ui.AllowAccessFragment;

public interface AllowAccessComponent {

  void inject(AllowAccessFragment allowAccessFragment);

}
