/*
 * Dagger 1 binding for the UserContext holder nested in SolrolorFirebaseMessagingService. attach
 * looks up one binding per injected field, getDependencies lists all nine as members-injection
 * dependencies, and injectMembers copies a value from each binding into a UserContext. No
 * superclass binding is requested, so only UserContext's own nine fields are filled. The messaging
 * service creates a UserContext with new and injects it through the application object graph,
 * which leads to injectMembers here. get instead builds a UserContext itself. attach has to run
 * before either method, because the binding fields start out null.
 */
package com.solrolor.gcm;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GuaranteedMatchManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.report.MetricsReporter;
import com.solrolor.xmpp.ChatClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an injectable type.
 *
 */
public final class SolrolorFirebaseMessagingService$UserContext$$InjectAdapter extends Binding<SolrolorFirebaseMessagingService.UserContext>
    implements MembersInjector<SolrolorFirebaseMessagingService.UserContext>, Provider<SolrolorFirebaseMessagingService.UserContext> {
  /**
   * One binding per injected field of UserContext, listed in the order the fields are declared;
   * each stays null until attach assigns it.
   */
  private Binding<BusProvider> bus;
  private Binding<ProfileManager> profileManager;
  private Binding<ContactsManager> contactsManager;
  private Binding<NotificationGroupManager> notificationGroupManager;
  private Binding<CommonOrmService> commonOrmService;
  private Binding<GuaranteedMatchManager> guaranteedMatchManager;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<ChatClient> chatClient;
  private Binding<MetricsReporter> metricsReporter;

  public SolrolorFirebaseMessagingService$UserContext$$InjectAdapter() {
    // Both keys use the "$" binary name of the nested class, and false marks the binding as not a
    // singleton, so every get creates a new holder.
    super("com.solrolor.gcm.SolrolorFirebaseMessagingService$UserContext", "members/com.solrolor.gcm.SolrolorFirebaseMessagingService$UserContext", false, SolrolorFirebaseMessagingService.UserContext.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each lookup uses the fully qualified class name of the field type as its key, so that name
    // must match the key under which the graph provides the type.
    bus = (Binding<BusProvider>)linker.requestBinding("com.solrolor.bus.BusProvider", SolrolorFirebaseMessagingService.UserContext.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>)linker.requestBinding("com.solrolor.data.managers.ProfileManager", SolrolorFirebaseMessagingService.UserContext.class, getClass().getClassLoader());
    contactsManager = (Binding<ContactsManager>)linker.requestBinding("com.solrolor.data.managers.ContactsManager", SolrolorFirebaseMessagingService.UserContext.class, getClass().getClassLoader());
    notificationGroupManager = (Binding<NotificationGroupManager>)linker.requestBinding("com.solrolor.data.managers.NotificationGroupManager", SolrolorFirebaseMessagingService.UserContext.class, getClass().getClassLoader());
    commonOrmService = (Binding<CommonOrmService>)linker.requestBinding("com.solrolor.ormlite.CommonOrmService", SolrolorFirebaseMessagingService.UserContext.class, getClass().getClassLoader());
    guaranteedMatchManager = (Binding<GuaranteedMatchManager>)linker.requestBinding("com.solrolor.data.managers.GuaranteedMatchManager", SolrolorFirebaseMessagingService.UserContext.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>)linker.requestBinding("com.solrolor.data.managers.MainConfigManager", SolrolorFirebaseMessagingService.UserContext.class, getClass().getClassLoader());
    chatClient = (Binding<ChatClient>)linker.requestBinding("com.solrolor.xmpp.ChatClient", SolrolorFirebaseMessagingService.UserContext.class, getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>)linker.requestBinding("com.solrolor.report.MetricsReporter", SolrolorFirebaseMessagingService.UserContext.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding is added to injectMembersBindings and none to getBindings, because UserContext
    // has a no-argument constructor and receives all nine values through its fields.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(contactsManager);
    injectMembersBindings.add(notificationGroupManager);
    injectMembersBindings.add(commonOrmService);
    injectMembersBindings.add(guaranteedMatchManager);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(chatClient);
    injectMembersBindings.add(metricsReporter);
  }

  @Override
  public SolrolorFirebaseMessagingService.UserContext get() {
    // Builds the holder with its no-argument constructor and then fills it through the same path
    // the service uses.
    SolrolorFirebaseMessagingService.UserContext result = new SolrolorFirebaseMessagingService.UserContext();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SolrolorFirebaseMessagingService.UserContext object) {
    // Each field receives whatever its binding returns at this moment; whether that value is
    // shared or newly created depends on how the graph provides that type.
    object.bus = bus.get();
    object.profileManager = profileManager.get();
    object.contactsManager = contactsManager.get();
    object.notificationGroupManager = notificationGroupManager.get();
    object.commonOrmService = commonOrmService.get();
    object.guaranteedMatchManager = guaranteedMatchManager.get();
    object.mainConfigManager = mainConfigManager.get();
    object.chatClient = chatClient.get();
    // metricsReporter has package access in UserContext, and this adapter can assign it only
    // because both classes are in the same package.
    object.metricsReporter = metricsReporter.get();
  }

}
