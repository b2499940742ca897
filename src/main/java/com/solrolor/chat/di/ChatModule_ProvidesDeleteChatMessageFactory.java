/*
 * Supplies DeleteChatMessageUseCase instances. On each get() it resolves the CommonOrmService and
 * the SchedulerProvider and passes them to ChatModule.providesDeleteChatMessage, returning the
 * result only if it is non-null. An instance fits the DeleteChatMessageUseCase slot of
 * ChatModule_ProvidesChatViewModelFactoryFactory.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.chat.usecase.DeleteChatMessageUseCase;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesDeleteChatMessageFactory implements Factory<DeleteChatMessageUseCase> {
  private final ChatModule module;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  /**
   * Wraps the SchedulerProvider dependency. Its get() yields that object, which is passed as the
   * second argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvidesDeleteChatMessageFactory(ChatModule module,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DeleteChatMessageUseCase get() {
    // The ORM service is resolved first, then the scheduler provider, and both are resolved again
    // on every call.
    return providesDeleteChatMessage(module, commonOrmServiceProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvidesDeleteChatMessageFactory create(ChatModule module,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvidesDeleteChatMessageFactory(module, commonOrmServiceProvider, schedulerProvider);
  }

  public static DeleteChatMessageUseCase providesDeleteChatMessage(ChatModule instance,
      CommonOrmService commonOrmService, SchedulerProvider schedulerProvider) {
    // Throws NullPointerException if the module returns null, so a missing use case fails here
    // rather than when a message is deleted.
    return Preconditions.checkNotNullFromProvides(instance.providesDeleteChatMessage(commonOrmService, schedulerProvider));
  }
}
