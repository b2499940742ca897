/*
 * ChatActivity_MembersInjector fills ChatActivity's nine @Inject fields, with one static method
 * per field. Each method assigns the given object to the package-private field with no checks,
 * which is why it shares the activity's package. The class is abstract and has no instance
 * members, so only these static calls are used. chatClient and contactsManager must be set before
 * onCreate calls relogin() and looks up the contact, because neither call checks for null.
 */
package com.solrolor.activity;

import com.solrolor.api.ThriftConnector;
import com.solrolor.chat.ChatClient;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;

import dagger.MembersInjector;

public abstract class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
    public static void injectChatClient(ChatActivity instance, ChatClient chatClient) {
        // The background and foreground callbacks check this field for null, but onCreate, onPause
        // and onResume use it directly.
        instance.chatClient = chatClient;
    }

    public static void injectProfileManager(ChatActivity instance, ProfileManager profileManager) {
        // Read without a check in onResume for the system config and the token.
        instance.profileManager = profileManager;
    }

    public static void injectContactsManager(ChatActivity instance, ContactsManager contactsManager) {
        instance.contactsManager = contactsManager;
    }

    public static void injectMetricsReporter(ChatActivity instance,
                                             MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }

    public static void injectCommonOrmService(ChatActivity instance,
                                              CommonOrmService commonOrmService) {
        instance.commonOrmService = commonOrmService;
    }

    public static void injectBuildConfigHelper(ChatActivity instance,
                                               BuildConfigHelper buildConfigHelper) {
        instance.buildConfigHelper = buildConfigHelper;
    }

    public static void injectThriftConnector(ChatActivity instance,
                                             ThriftConnector thriftConnector) {
        instance.thriftConnector = thriftConnector;
    }

    public static void injectConfigManager(ChatActivity instance, ConfigManager configManager) {
        // Read in onResume to decide whether cross answers are requested.
        instance.configManager = configManager;
    }

    public static void injectAppflyerReporter(ChatActivity instance,
                                              AppflyerReporter appflyerReporter) {
        instance.appflyerReporter = appflyerReporter;
    }
}
