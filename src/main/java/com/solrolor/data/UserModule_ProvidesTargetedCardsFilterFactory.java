/*
 * Builds a TargetedCardsFilter via UserModule from a ProfileManager and a
 * QuestionsAndGuessesManager. get() pulls both from their providers each time it runs and hands
 * them to the static providesTargetedCardsFilter, which delegates to the module and null-checks
 * the result.
 */
package com.solrolor.data;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.targetedcards.TargetedCardsFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesTargetedCardsFilterFactory implements Factory<TargetedCardsFilter> {
  private final UserModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<QuestionsAndGuessesManager> questionsAndGuessesManagerProvider;

  public UserModule_ProvidesTargetedCardsFilterFactory(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<QuestionsAndGuessesManager> questionsAndGuessesManagerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.questionsAndGuessesManagerProvider = questionsAndGuessesManagerProvider;
  }

  @Override
  public TargetedCardsFilter get() {
    return providesTargetedCardsFilter(module, profileManagerProvider.get(), questionsAndGuessesManagerProvider.get());
  }

  /**
   * This static factory is equal to calling the constructor and resolves nothing, so the providers
   * are first queried when get() is called.
   */
  public static UserModule_ProvidesTargetedCardsFilterFactory create(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<QuestionsAndGuessesManager> questionsAndGuessesManagerProvider) {
    return new UserModule_ProvidesTargetedCardsFilterFactory(module, profileManagerProvider, questionsAndGuessesManagerProvider);
  }

  public static TargetedCardsFilter providesTargetedCardsFilter(UserModule instance,
      ProfileManager profileManager, QuestionsAndGuessesManager questionsAndGuessesManager) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so the
    // filter handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesTargetedCardsFilter(profileManager, questionsAndGuessesManager));
  }
}
