package com.solrolor.activity;

import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<MessageActivity>} implementation which satisfies JIT
 * injections for class members of {@link com.solrolor.activity.MessageActivity},
 * taking care of injections to all inherited members as well.
 * @generated
 */
public final class MessageActivity$$InjectAdapter extends Binding<MessageActivity> implements MembersInjector<MessageActivity>, Provider<MessageActivity> {
  private Binding<ContactsManager> contactsManager;
  private Binding<MetricsReporter> metricsReporter;
  private Binding<CommonOrmService> commonOrmService;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<SubscriptionManager> subscriptionManager;
  private Binding<FirebaseDBConfigManager> firebaseDBConfigManager;
  private Binding<BaseActivity> supertype;

  /**
   * Constructs a new JIT injection {@code $Adapter} for
   * {@link MessageActivity}.
   *
   * @generated
   */
  public MessageActivity$$InjectAdapter() {
    super("com.solrolor.activity.MessageActivity", "members/com.solrolor.activity.MessageActivity", NOT_SINGLETON, MessageActivity.class);
  }

  /**
   * Attaches this JIT injection data object to the {@code Binding<contactsManager>},
   * {@code Binding<metricsReporter>}, ..., {@code Binding<supertype>} objects held within it.
   * <p>Must be called on the instance prior to use.
   *
   * @generated
   */
  @Override
  public void attach(Linker linker) {
    contactsManager = (Binding<ContactsManager>) linker.requestBinding("com.solrolor.data.managers.ContactsManager", MessageActivity.class, getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", MessageActivity.class, getClass().getClassLoader());
    commonOrmService = (Binding<CommonOrmService>) linker.requestBinding("com.solrolor.ormlite.CommonOrmService", MessageActivity.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", MessageActivity.class, getClass().getClassLoader());
    subscriptionManager = (Binding<SubscriptionManager>) linker.requestBinding("com.solrolor.data.managers.SubscriptionManager", MessageActivity.class, getClass().getClassLoader());
    firebaseDBConfigManager = (Binding<FirebaseDBConfigManager>) linker.requestBinding("com.solrolor.data.managers.FirebaseDBConfigManager", MessageActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrolor.activity.BaseActivity", MessageActivity.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Adds the dependencies of this type {@code Binding} to {@code getBindings}.
   *
   * @generated
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(contactsManager);
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(commonOrmService);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(subscriptionManager);
    injectMembersBindings.add(firebaseDBConfigManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of {@link MessageActivity}.
   *
   * @return a fully injected instance of {@link MessageActivity}.
   * @generated
   */
  @Override
  public MessageActivity get() {
    MessageActivity result = new MessageActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the dependencies of all jit types along the type hierarchy.
   *
   * @generated
   */
  @Override
  public void injectMembers(MessageActivity object) {
    object.contactsManager = contactsManager.get();
    object.metricsReporter = metricsReporter.get();
    object.commonOrmService = commonOrmService.get();
    object.mainConfigManager = mainConfigManager.get();
    object.subscriptionManager = subscriptionManager.get();
    object.firebaseDBConfigManager = firebaseDBConfigManager.get();
    supertype.injectMembers(object);
  }

}
