/*
 * A Dagger factory that builds a SetReadAllMessagesFromContactUseCase by passing four dependencies
 * to a ChatModule instance. The constructor and create only store the module and the providers.
 * Each get() call then calls get() on all four providers and hands the results to the static
 * providesSetReadAllMessagesFromContactUseCase. That method delegates to the module method and
 * throws through Preconditions.checkNotNullFromProvides if the module returns null.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.chat.usecase.SetReadAllMessagesFromContactUseCase;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesSetReadAllMessagesFromContactUseCaseFactory implements Factory<SetReadAllMessagesFromContactUseCase> {
    private final ChatModule module;
    private final Provider<CommonOrmService> commonOrmServiceProvider;
    private final Provider<ContactsManager> contactsManagerProvider;
    private final Provider<ProfileManager> profileManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public ChatModule_ProvidesSetReadAllMessagesFromContactUseCaseFactory(ChatModule chatModule, Provider<CommonOrmService> commonOrmServiceProvider, Provider<ContactsManager> contactsManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.module = chatModule;
        this.commonOrmServiceProvider = commonOrmServiceProvider;
        this.contactsManagerProvider = contactsManagerProvider;
        this.profileManagerProvider = profileManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override // javax.inject.Provider
    public SetReadAllMessagesFromContactUseCase get() {
        // The providers are read in the module method's parameter order: ORM service, contacts
        // manager, profile manager, scheduler. All four types differ, so a wrong order fails to
        // compile.
        return providesSetReadAllMessagesFromContactUseCase(this.module, this.commonOrmServiceProvider.get(), this.contactsManagerProvider.get(), this.profileManagerProvider.get(), this.schedulerProvider.get());
    }

    public static ChatModule_ProvidesSetReadAllMessagesFromContactUseCaseFactory create(ChatModule chatModule, Provider<CommonOrmService> commonOrmServiceProvider, Provider<ContactsManager> contactsManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new ChatModule_ProvidesSetReadAllMessagesFromContactUseCaseFactory(chatModule, commonOrmServiceProvider, contactsManagerProvider, profileManagerProvider, schedulerProvider);
    }

    public static SetReadAllMessagesFromContactUseCase providesSetReadAllMessagesFromContactUseCase(ChatModule chatModule, CommonOrmService commonOrmService, ContactsManager contactsManager, ProfileManager profileManager, SchedulerProvider schedulerProvider) {
        // A null from the module method throws here and never reaches the injection site. Being
        // static, this method can be called without a factory instance.
        return Preconditions.checkNotNullFromProvides(chatModule.providesSetReadAllMessagesFromContactUseCase(commonOrmService, contactsManager, profileManager, schedulerProvider));
    }
}
