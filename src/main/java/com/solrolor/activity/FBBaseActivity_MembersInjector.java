/*
 * Assigns the RestConnector field of an FBBaseActivity, including any subclass instance passed in.
 */
package com.solrolor.activity;

import com.solrolor.api.RestConnector;

import dagger.MembersInjector;

public abstract class FBBaseActivity_MembersInjector implements MembersInjector<FBBaseActivity> {
  public static void injectRestConnector(FBBaseActivity instance, RestConnector restConnector) {
    instance.restConnector = restConnector;
  }
}
