/*
 * Supplies an AdminMessageHtmlHelper straight from ChatModule.providesAdminMessageHelper, which
 * takes no dependencies, so this factory holds only the module.
 */
package com.solrolor.chat.di;

import com.solrolor.chat.main.adminmessage.AdminMessageHtmlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvidesAdminMessageHelperFactory implements Factory<AdminMessageHtmlHelper> {
  private final ChatModule module;

  public ChatModule_ProvidesAdminMessageHelperFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public AdminMessageHtmlHelper get() {
    return providesAdminMessageHelper(module);
  }

  public static ChatModule_ProvidesAdminMessageHelperFactory create(ChatModule module) {
    return new ChatModule_ProvidesAdminMessageHelperFactory(module);
  }

  /**
   * Each call asks the module again; a null result becomes an exception rather than a returned
   * null.
   */
  public static AdminMessageHtmlHelper providesAdminMessageHelper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesAdminMessageHelper());
  }
}
