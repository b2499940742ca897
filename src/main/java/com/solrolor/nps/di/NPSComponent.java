/*
 * Declares one injection method taking the NPS activity.
 */
package com.solrolor.nps.di;

import com.solrolor.nps.NPSActivity;

public interface NPSComponent {
  void inject(NPSActivity activity);
}
