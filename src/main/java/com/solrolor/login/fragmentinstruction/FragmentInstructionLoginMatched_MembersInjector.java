/*
 * Assigns the ConfigManager dependency straight to a FragmentInstructionLoginMatched through a
 * static method.
 */
package com.solrolor.login.fragmentinstruction;

import com.solrolor.data.managers.ConfigManager;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class FragmentInstructionLoginMatched_MembersInjector implements MembersInjector<FragmentInstructionLoginMatched> {
    public static void injectConfigManager(FragmentInstructionLoginMatched instance,
            ConfigManager configManager) {
        // The field is package-private, so this same-package class can set it directly.
        instance.configManager = configManager;
    }
}
