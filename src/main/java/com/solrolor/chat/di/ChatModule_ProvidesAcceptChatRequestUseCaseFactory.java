/*
 * Produces an AcceptChatRequestUseCase by combining three narrower use cases, for direct, flirt
 * and gift requests, through ChatModule.providesAcceptChatRequestUseCase. Each dependency comes
 * from its own Provider, so the object graph decides how those three are built or shared. The
 * factory keeps no result; each get() call resolves the three providers and invokes the module
 * again.
 */
package com.solrolor.chat.di;

import com.solrolor.chat.usecase.AcceptChatRequestUseCase;
import com.solrolor.chat.usecase.AcceptDirectRequestUseCase;
import com.solrolor.chat.usecase.AcceptFlirtRequestUseCase;
import com.solrolor.chat.usecase.AcceptGiftRequestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesAcceptChatRequestUseCaseFactory implements Factory<AcceptChatRequestUseCase> {
  /**
   * Module instance whose provides method does the actual construction; this class only gathers
   * arguments.
   */
  private final ChatModule module;

  private final Provider<AcceptDirectRequestUseCase> acceptDirectRequestUseCaseProvider;

  private final Provider<AcceptFlirtRequestUseCase> acceptFlirtRequestUseCaseProvider;

  private final Provider<AcceptGiftRequestUseCase> acceptGiftRequestUseCaseProvider;

  public ChatModule_ProvidesAcceptChatRequestUseCaseFactory(ChatModule module,
      Provider<AcceptDirectRequestUseCase> acceptDirectRequestUseCaseProvider,
      Provider<AcceptFlirtRequestUseCase> acceptFlirtRequestUseCaseProvider,
      Provider<AcceptGiftRequestUseCase> acceptGiftRequestUseCaseProvider) {
    this.module = module;
    this.acceptDirectRequestUseCaseProvider = acceptDirectRequestUseCaseProvider;
    this.acceptFlirtRequestUseCaseProvider = acceptFlirtRequestUseCaseProvider;
    this.acceptGiftRequestUseCaseProvider = acceptGiftRequestUseCaseProvider;
  }

  @Override
  public AcceptChatRequestUseCase get() {
    // Java evaluates the provider calls left to right, so the direct, flirt and gift use cases are
    // obtained in that order before the module runs.
    return providesAcceptChatRequestUseCase(module,
        acceptDirectRequestUseCaseProvider.get(), acceptFlirtRequestUseCaseProvider.get(), acceptGiftRequestUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same four arguments.
   */
  public static ChatModule_ProvidesAcceptChatRequestUseCaseFactory create(ChatModule module,
      Provider<AcceptDirectRequestUseCase> acceptDirectRequestUseCaseProvider,
      Provider<AcceptFlirtRequestUseCase> acceptFlirtRequestUseCaseProvider,
      Provider<AcceptGiftRequestUseCase> acceptGiftRequestUseCaseProvider) {
    return new ChatModule_ProvidesAcceptChatRequestUseCaseFactory(module, acceptDirectRequestUseCaseProvider, acceptFlirtRequestUseCaseProvider, acceptGiftRequestUseCaseProvider);
  }

  /**
   * Rejects a null module result with an exception, so callers of get() never receive null.
   */
  public static AcceptChatRequestUseCase providesAcceptChatRequestUseCase(ChatModule module,
      AcceptDirectRequestUseCase acceptDirectRequestUseCase,
      AcceptFlirtRequestUseCase acceptFlirtRequestUseCase,
      AcceptGiftRequestUseCase acceptGiftRequestUseCase) {
    return Preconditions.checkNotNullFromProvides(
        module.providesAcceptChatRequestUseCase(
            acceptDirectRequestUseCase, acceptFlirtRequestUseCase, acceptGiftRequestUseCase));
  }
}
