/*
 * Assigns the ConfigManager dependency straight to a FragmentInstructionLoginChat through a static
 * method.
 */
package com.solrolor.login.fragmentinstruction;

import com.solrolor.data.managers.ConfigManager;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class FragmentInstructionLoginChat_MembersInjector implements MembersInjector<FragmentInstructionLoginChat> {
    public static void injectConfigManager(FragmentInstructionLoginChat instance,
            ConfigManager configManager) {
        // Works because the field is package-private and this class is in the same package.
        instance.configManager = configManager;
    }
}
