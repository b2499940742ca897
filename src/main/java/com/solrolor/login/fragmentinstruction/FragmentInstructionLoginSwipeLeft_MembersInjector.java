/*
 * Assigns the ConfigManager dependency straight to a FragmentInstructionLoginSwipeLeft through a
 * static method.
 */
package com.solrolor.login.fragmentinstruction;

import com.solrolor.data.managers.ConfigManager;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class FragmentInstructionLoginSwipeLeft_MembersInjector implements MembersInjector<FragmentInstructionLoginSwipeLeft> {
    public static void injectConfigManager(FragmentInstructionLoginSwipeLeft instance,
            ConfigManager configManager) {
        // The field is package-private, so this same-package class can set it directly.
        instance.configManager = configManager;
    }
}
