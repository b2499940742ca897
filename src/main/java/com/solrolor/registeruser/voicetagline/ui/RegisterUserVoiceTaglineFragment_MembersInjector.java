/*
 * Provides Dagger field injection helpers for RegisterUserVoiceTaglineFragment: each static method
 * assigns one dependency straight to the matching field of the fragment, so those fields cannot be
 * private. The methods are independent and can run in any order. The class is abstract and has
 * only static methods, so it keeps no state.
 */
package com.solrolor.registeruser.voicetagline.ui;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager;
import com.solrolor.localexperiment.LocalExperimentManager;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder;
import com.solrolor.voicetagline.VoiceTaglineHelper;

import dagger.MembersInjector;

public abstract class RegisterUserVoiceTaglineFragment_MembersInjector implements MembersInjector<RegisterUserVoiceTaglineFragment> {
  /**
   * This is a plain assignment with no null check, so passing null leaves the field null.
   */
  public static void injectSchedulerProvider(RegisterUserVoiceTaglineFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * Overwrites any value the field already holds, so a second injection replaces the first.
   */
  public static void injectThriftConnector(RegisterUserVoiceTaglineFragment instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectLocalExperimentManager(RegisterUserVoiceTaglineFragment instance,
      LocalExperimentManager localExperimentManager) {
    instance.localExperimentManager = localExperimentManager;
  }

  public static void injectMetricsReporter(RegisterUserVoiceTaglineFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectProfileManager(RegisterUserVoiceTaglineFragment instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectProfileInfoLabelManager(RegisterUserVoiceTaglineFragment instance,
      ProfileInfoLabelManager profileInfoLabelManager) {
    instance.profileInfoLabelManager = profileInfoLabelManager;
  }

  /**
   * The class shares the fragment's package, which lets these methods write its fields directly.
   */
  public static void injectFirebaseStorageManager(RegisterUserVoiceTaglineFragment instance,
      FirebaseStorageManager firebaseStorageManager) {
    instance.firebaseStorageManager = firebaseStorageManager;
  }

  public static void injectThriftUserLabelsRepository(RegisterUserVoiceTaglineFragment instance,
      ThriftUserLabelsRepository thriftUserLabelsRepository) {
    instance.thriftUserLabelsRepository = thriftUserLabelsRepository;
  }

  public static void injectVoiceTaglineHelper(RegisterUserVoiceTaglineFragment instance,
      VoiceTaglineHelper voiceTaglineHelper) {
    instance.voiceTaglineHelper = voiceTaglineHelper;
  }

  /**
   * Sets the recorder field, one of the twelve fields this class can assign; none of these methods
   * calls another.
   */
  public static void injectVoiceTaglineAudioRecorder(RegisterUserVoiceTaglineFragment instance,
      VoiceTaglineAudioRecorder voiceTaglineAudioRecorder) {
    instance.voiceTaglineAudioRecorder = voiceTaglineAudioRecorder;
  }

  public static void injectContactsManager(RegisterUserVoiceTaglineFragment instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectMatchListManager(RegisterUserVoiceTaglineFragment instance,
      MatchListManager matchListManager) {
    instance.matchListManager = matchListManager;
  }
}
