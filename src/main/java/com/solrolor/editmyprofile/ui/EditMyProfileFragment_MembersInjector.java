/*
 * Dagger member-injection helpers that each assign one dependency straight into a field of an
 * EditMyProfileFragment. Each static method writes exactly one field and returns nothing. No call
 * order is enforced between them. No value is checked, so whatever is passed, null included,
 * replaces what the field held.
 */
package com.solrolor.editmyprofile.ui;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.editmyprofile.EditTextTypingHelper;
import com.solrolor.editmyprofile.viewmodel.EditMyProfileViewModel;
import com.solrolor.voicetagline.binder.VoiceTaglineMeBinder;

import dagger.MembersInjector;

public abstract class EditMyProfileFragment_MembersInjector implements MembersInjector<EditMyProfileFragment> {
    /**
     * The assignment is direct rather than through a setter, so the fragment's fields must be
     * visible from this package.
     */
    public static void injectEditMyProfileViewModel(EditMyProfileFragment instance, EditMyProfileViewModel editMyProfileViewModel) {
        instance.editMyProfileViewModel = editMyProfileViewModel;
    }

    public static void injectVoiceTaglineMeBinder(EditMyProfileFragment instance, VoiceTaglineMeBinder voiceTaglineMeBinder) {
        instance.voiceTaglineMeBinder = voiceTaglineMeBinder;
    }

    public static void injectEditTextTypingHelper(EditMyProfileFragment instance, EditTextTypingHelper editTextTypingHelper) {
        instance.editTextTypingHelper = editTextTypingHelper;
    }

    public static void injectQuestionsAndGuessesManager(EditMyProfileFragment instance, QuestionsAndGuessesManager questionsAndGuessesManager) {
        instance.questionsAndGuessesManager = questionsAndGuessesManager;
    }

    public static void injectConfigManager(EditMyProfileFragment instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    /**
     * Like every injector here, calling it again overwrites the field, so only the last value
     * passed is kept.
     */
    public static void injectProfileManager(EditMyProfileFragment instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }

}
