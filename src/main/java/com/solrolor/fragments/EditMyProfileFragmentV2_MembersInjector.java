/*
 * Fills the twenty dependency fields of an EditMyProfileFragmentV2, one static method per field,
 * each writing its argument straight into the fragment. The methods share no state and read
 * nothing back, so they can be called in any order, but each field stays unset until its method
 * has run, which must happen before the fragment uses it. Because the assignments reach the
 * fragment's fields directly from this class, those fields cannot be private and must stay visible
 * within the package.
 */
package com.solrolor.fragments;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.remotesettings.RemoteSettingsManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.store.StoreManager;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder;
import com.solrolor.voicetagline.VoiceTaglineHelper;
import com.solrolor.zendesk.ZendeskTicketCreator;

import dagger.MembersInjector;

/**
 * Abstract with only static members, so no instance is needed to call any of them.
 */
public abstract class EditMyProfileFragmentV2_MembersInjector implements MembersInjector<EditMyProfileFragmentV2> {
  public static void injectProfileManager(EditMyProfileFragmentV2 instance,
      ProfileManager profileManager) {
    // Assigns without checking for null; calling it again overwrites the earlier profile manager.
    instance.profileManager = profileManager;
  }

  public static void injectPreferencesManager(EditMyProfileFragmentV2 instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectLocationManager(EditMyProfileFragmentV2 instance,
      LocationTrackingManager locationManager) {
    // The method name and the field say location manager, while the type is
    // LocationTrackingManager; callers pass the tracking manager here.
    instance.locationManager = locationManager;
  }

  public static void injectSubscriptionManager(EditMyProfileFragmentV2 instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectConfigManager(EditMyProfileFragmentV2 instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectQuestionsAndGuessesManager(EditMyProfileFragmentV2 instance,
      QuestionsAndGuessesManager questionsAndGuessesManager) {
    instance.questionsAndGuessesManager = questionsAndGuessesManager;
  }

  public static void injectWorkAndEducationManager(EditMyProfileFragmentV2 instance,
      WorkAndEducationManager workAndEducationManager) {
    instance.workAndEducationManager = workAndEducationManager;
  }

  public static void injectThriftConnector(EditMyProfileFragmentV2 instance,
      ThriftConnector thriftConnector) {
    // Like the other methods, it stores the reference itself, so the fragment and whoever supplied
    // the connector share one object.
    instance.thriftConnector = thriftConnector;
  }

  public static void injectRemoteSettingsManager(EditMyProfileFragmentV2 instance,
      RemoteSettingsManager remoteSettingsManager) {
    instance.remoteSettingsManager = remoteSettingsManager;
  }

  public static void injectVoiceTaglineAudioRecorder(EditMyProfileFragmentV2 instance,
      VoiceTaglineAudioRecorder voiceTaglineAudioRecorder) {
    // The voice tagline recorder and helper arrive through separate methods, this one and
    // injectVoiceTaglineHelper further down; both must run for the fragment to hold both.
    instance.voiceTaglineAudioRecorder = voiceTaglineAudioRecorder;
  }

  public static void injectFirebaseStorageManager(EditMyProfileFragmentV2 instance,
      FirebaseStorageManager firebaseStorageManager) {
    instance.firebaseStorageManager = firebaseStorageManager;
  }

  public static void injectThriftUserLabelsRepository(EditMyProfileFragmentV2 instance,
      ThriftUserLabelsRepository thriftUserLabelsRepository) {
    instance.thriftUserLabelsRepository = thriftUserLabelsRepository;
  }

  public static void injectMetricsReporter(EditMyProfileFragmentV2 instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectSchedulerProvider(EditMyProfileFragmentV2 instance,
      SchedulerProvider schedulerProvider) {
    // Plain field write with no synchronization; the value is visible to readers on the calling
    // thread once the call returns.
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectZendeskTicketCreator(EditMyProfileFragmentV2 instance,
      ZendeskTicketCreator zendeskTicketCreator) {
    instance.zendeskTicketCreator = zendeskTicketCreator;
  }

  public static void injectProfileInfoLabelManager(EditMyProfileFragmentV2 instance,
      ProfileInfoLabelManager profileInfoLabelManager) {
    instance.profileInfoLabelManager = profileInfoLabelManager;
  }

  public static void injectContactsManager(EditMyProfileFragmentV2 instance,
      ContactsManager contactsManager) {
    // Same single-assignment pattern; the return type is void, so a caller cannot chain these
    // calls and must invoke each one separately.
    instance.contactsManager = contactsManager;
  }

  public static void injectMatchListManager(EditMyProfileFragmentV2 instance,
      MatchListManager matchListManager) {
    instance.matchListManager = matchListManager;
  }

  public static void injectVoiceTaglineHelper(EditMyProfileFragmentV2 instance,
      VoiceTaglineHelper voiceTaglineHelper) {
    instance.voiceTaglineHelper = voiceTaglineHelper;
  }

  public static void injectStoreManager(EditMyProfileFragmentV2 instance,
      StoreManager storeManager) {
    // Last of the twenty methods; adding a dependency to the fragment means adding a field there
    // and a matching static method here in the same shape.
    instance.storeManager = storeManager;
  }
}
