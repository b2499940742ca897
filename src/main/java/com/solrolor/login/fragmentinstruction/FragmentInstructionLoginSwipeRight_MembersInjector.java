/*
 * Assigns the ConfigManager dependency straight to a FragmentInstructionLoginSwipeRight through a
 * static method.
 */
package com.solrolor.login.fragmentinstruction;

import com.solrolor.data.managers.ConfigManager;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class FragmentInstructionLoginSwipeRight_MembersInjector implements MembersInjector<FragmentInstructionLoginSwipeRight> {
    public static void injectConfigManager(FragmentInstructionLoginSwipeRight instance,
            ConfigManager configManager) {
        // The field is package-private, so this same-package class can set it directly.
        instance.configManager = configManager;
    }
}
