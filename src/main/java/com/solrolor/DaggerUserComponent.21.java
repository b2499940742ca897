package com.solrolor;
import com.solrolor.chat.di.ChatComponent;
import com.solrolor.chat.di.ChatModule;
import com.solrolor.pickschool.SchoolAdapter;
import com.solrolor.pickschool.di.PickSchoolComponent;
import com.solrolor.pickschool.di.PickSchoolModule;
import com.solrolor.pickschool.di.PickSchoolModule_ProvidesGetSchoolSuggestionUseCaseFactory;
import com.solrolor.pickschool.di.PickSchoolModule_ProvidesLoadSchoolUseCaseFactory;
import com.solrolor.pickschool.di.PickSchoolModule_ProvidesPickSchoolViewModelFactory;
import com.solrolor.pickschool.di.PickSchoolModule_ProvidesPickSchoolViewModelFactoryFactory;
import com.solrolor.pickschool.di.PickSchoolModule_ProvidesSchoolAdapterFactory;
import com.solrolor.pickschool.ui.PickSchoolActivity;
import com.solrolor.pickschool.ui.PickSchoolActivity_MembersInjector;
import com.solrolor.pickschool.viewmodel.PickSchoolViewModel;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerUserComponent {

    private static final class cpcd_ChatComponentImpl implements ChatComponent {
        private Provider chatLoggerLauncherProvider;
        private Provider chatLoggerProvider;
        private Provider provideChatMetricsReporterProvider;
        private Provider provideSendChatMessageUseCaseProvider;
        private Provider providesAcceptChatRequestUseCaseProvider;
        private Provider providesAcceptDirectRequestUseCaseProvider;
        private Provider providesAcceptFlirtRequestUseCaseProvider;
        private Provider providesAcceptGiftRequestUseCaseProvider;
        private Provider providesAdminMessageHelperProvider;
        private Provider providesChangeProfileTypingStatusUseCaseProvider;
        private Provider providesChatAdapterProvider;
        private Provider providesChatFadingViewStateMapperProvider;
        private Provider providesChatHintProvider;
        private Provider providesChatMessageMapperProvider;
        private Provider providesChatNavigatorProvider;
        private Provider providesChatNotificationInfoProcessorProvider;
        private Provider providesChatPresenceHelperProvider;
        private Provider providesChatStateUseCaseProvider;
        private Provider providesChatStatusHelperProvider;
        private Provider providesChatStatusManagerProvider;
        private Provider providesChatTextProvider;
        private Provider providesChatTimeFormatterProvider;
        private Provider providesChatUrlProvider;
        private Provider providesChatViewModelFactoryProvider;
        private Provider providesChatViewModelProvider;
        private Provider providesChatViewStateMapperProvider;
        private Provider providesClearAllNotificationsUseCaseProvider;
        private Provider providesContactHelperProvider;
        private Provider providesContactUsLauncherProvider;
        private Provider providesContactUsResultHandlerProvider;
        private Provider providesCustomLinkMovementMethodProvider;
        private Provider providesDeleteChatMessageProvider;
        private Provider providesGetBitmapFromGiftUseCaseProvider;
        private Provider providesGetChatFadingTimerUseCaseProvider;
        private Provider providesGetChatMessagesForContactUseCaseProvider;
        private Provider providesGetChatStatusUseCaseProvider;
        private Provider providesGetFullProfileUseCaseProvider;
        private Provider providesGetSimilaritiesUseCaseProvider;
        private Provider providesHandleInsufficientPointsProvider;
        private Provider providesHandleSubscriptionProvider;
        private Provider providesIncrementAdMessageCountUseCaseProvider;
        private Provider providesReviveChatUseCaseProvider;
        private Provider providesSendChatVideoUseCaseProvider;
        private Provider providesSendGiftUseCaseProvider;
        private Provider providesSetReadAllMessagesFromContactUseCaseProvider;
        private Provider providesStartChatSessionUseCaseProvider;

        private final cpcd_ChatComponentImpl cpcd_ChatComponentImpl = this;

        private final UserComponentImpl userComponentImpl;

        /**
         * Keeps the parent component so that its bindings can be reached once the providers are
         * set up in initialize.
         */
        private cpcd_ChatComponentImpl(UserComponentImpl userComponentImpl, ChatModule chatModuleParam) {
            this.userComponentImpl = userComponentImpl;

            initialize(chatModuleParam);
        }
    }

    private static final class PickSchoolComponentImpl implements PickSchoolComponent {
        private Provider providesGetSchoolSuggestionUseCaseProvider;
        private Provider providesLoadSchoolUseCaseProvider;
        private Provider providesPickSchoolViewModelFactoryProvider;
        private Provider providesPickSchoolViewModelProvider;
        private Provider providesSchoolAdapterProvider;

        private final UserComponentImpl userComponentImpl;

        private void initialize(PickSchoolModule pickSchoolModuleParam) {
            // Providers are built in dependency order. The view-model factory provider below takes
            // the two use-case providers, so they must be assigned first or it receives null. Each
            // DoubleCheck wrapper caches its first result, so this component hands out one
            // instance of each type.
            this.providesGetSchoolSuggestionUseCaseProvider = DoubleCheck.provider(PickSchoolModule_ProvidesGetSchoolSuggestionUseCaseFactory.create(pickSchoolModuleParam, userComponentImpl.exposeSchedulerProvider));
            this.providesLoadSchoolUseCaseProvider = DoubleCheck.provider(PickSchoolModule_ProvidesLoadSchoolUseCaseFactory.create(pickSchoolModuleParam, userComponentImpl.exposeSchedulerProvider));
            // Takes the cached use-case providers rather than their values, so both use cases are
            // created only when the factory is first requested.
            this.providesPickSchoolViewModelFactoryProvider = DoubleCheck.provider(PickSchoolModule_ProvidesPickSchoolViewModelFactoryFactory.create(pickSchoolModuleParam, providesGetSchoolSuggestionUseCaseProvider, providesLoadSchoolUseCaseProvider));
            // The view model is cached too, so every activity injected through this component
            // instance shares the same view model.
            this.providesPickSchoolViewModelProvider = DoubleCheck.provider(PickSchoolModule_ProvidesPickSchoolViewModelFactory.create(pickSchoolModuleParam, providesPickSchoolViewModelFactoryProvider));
            // The adapter needs only the module, so its position in this sequence does not matter.
            this.providesSchoolAdapterProvider = DoubleCheck.provider(PickSchoolModule_ProvidesSchoolAdapterFactory.create(pickSchoolModuleParam));
        }

        @Override
        public void inject(PickSchoolActivity pickSchoolActivityParam) {
            injectPickSchoolActivity(pickSchoolActivityParam);
        }

        private PickSchoolActivity injectPickSchoolActivity(PickSchoolActivity instance) {
            // The providers are raw, so the cast is the only type check. A module returning
            // another type fails here with ClassCastException.
            PickSchoolActivity_MembersInjector.injectPickSchoolViewModel(instance, (PickSchoolViewModel) providesPickSchoolViewModelProvider.get());
            PickSchoolActivity_MembersInjector.injectSchoolAdapter(instance, (SchoolAdapter) providesSchoolAdapterProvider.get());
            return instance;
        }

        private PickSchoolComponentImpl(UserComponentImpl userComponentImpl, PickSchoolModule pickSchoolModuleParam) {
            // Must be set before initialize, which reads exposeSchedulerProvider from it. Swapping
            // these two lines would throw NullPointerException.
            this.userComponentImpl = userComponentImpl;

            initialize(pickSchoolModuleParam);
        }
    }
}
