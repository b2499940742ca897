/*
 * Declares injection entry points for the boost activity and three boost fragments; each overload
 * takes the object whose dependencies an implementation fills in.
 */
package com.solrolor.boost.di;

import com.solrolor.boost.BoostActivity;
import com.solrolor.boost.fragment.BoostActiveFragment;
import com.solrolor.boost.fragment.BoostQueueFragment;
import com.solrolor.boost.fragment.BoostSummaryFragment;

public interface BoostComponent {

  void inject(BoostActivity boostActivity);

  void inject(BoostQueueFragment boostQueueFragment);

  void inject(BoostActiveFragment boostActiveFragment);

  void inject(BoostSummaryFragment boostSummaryFragment);

}
