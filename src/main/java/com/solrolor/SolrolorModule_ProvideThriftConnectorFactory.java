/*
 * Builds the ThriftConnector that other bindings take as a dependency, such as the AccountManager
 * factory in this package. The constructor or create() stores one provider per dependency. get()
 * drains them into the static provideThriftConnector, which passes every value unchanged to
 * SolrolorModule.provideThriftConnector and rejects a null result. Arguments are matched by
 * position in the field list, both constructor-shaped signatures, get() and the static method.
 * Adding or removing a service therefore means editing all five together in the same slot.
 */
package com.solrolor;

import android.content.Context;

import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.payments.PaymentAllPayService;
import com.solrolor.api.thrift.payments.PaymentCodaPayService;
import com.solrolor.api.thrift.payments.PaymentWallService;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.AchievementService;
import com.solrolor.sdk.v2.BillingService;
import com.solrolor.sdk.v2.BinaryObjectService;
import com.solrolor.sdk.v2.BoostService;
import com.solrolor.sdk.v2.CardService;
import com.solrolor.sdk.v2.DailyPickService;
import com.solrolor.sdk.v2.FlirtService;
import com.solrolor.sdk.v2.GiftService;
import com.solrolor.sdk.v2.GroupChatService;
import com.solrolor.sdk.v2.NPSMeasurementService;
import com.solrolor.sdk.v2.OfflineSubscriptionService;
import com.solrolor.sdk.v2.QuestionService;
import com.solrolor.sdk.v2.RegionRatingService;
import com.solrolor.sdk.v2.RegistrationService;
import com.solrolor.sdk.v2.RewardService;
import com.solrolor.sdk.v2.SearchService;
import com.solrolor.sdk.v2.SettingsService;
import com.solrolor.sdk.v2.StatisticService;
import com.solrolor.sdk.v2.UserLabelsService;
import com.solrolor.sdk.v2.UserService;
import com.solrolor.sdk.v2.VideoChatService;
import com.solrolor.sdk.v2.payments.PaymentDonnaService;
import com.solrolor.sdk.v2.payments.PaymentGoogleService;
import com.solrolor.sdk.v2.payments.PaymentInternalService;
import com.solrolor.sdk.v2.payments.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ThriftConnector from the context, the bus, the build-config helper and twenty-eight
 * service clients. Every get() resolves all thirty-one providers before the module method runs.
 * Building one connector therefore includes fetching or building each of those services.
 */
public final class SolrolorModule_ProvideThriftConnectorFactory implements Factory<ThriftConnector> {
  /**
   * The module whose provideThriftConnector does the real construction; this factory calls no
   * other method on it.
   */
  private final SolrolorModule module;

  /**
   * The Android Context, resolved first in get(). The connector receives whatever Context the
   * graph binds, and nothing here checks which kind it is.
   */
  private final Provider<Context> contextProvider;

  /**
   * The bus binding, which the RestConnector, WorkAndEducationManager and MetricsReporter
   * factories also take. Whether they all receive the same bus depends on how that binding is
   * scoped.
   */
  private final Provider<BusProvider> busProvider;

  /**
   * The build-config helper, passed third, right after the bus.
   */
  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  /**
   * This field and the twenty-seven after it hold the service providers in the exact order they
   * are passed to the module method. A new service must go into the same relative slot in every
   * list.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<GroupChatService> groupChatServiceProvider;

  private final Provider<GiftService> giftServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<FlirtService> flirtServiceProvider;

  private final Provider<RegistrationService> registrationServiceProvider;

  private final Provider<AchievementService> achievementServiceProvider;

  private final Provider<BinaryObjectService> binaryObjectServiceProvider;

  private final Provider<CardService> cardServiceProvider;

  private final Provider<RegionRatingService> regionRatingServiceProvider;

  private final Provider<QuestionService> questionServiceProvider;

  /**
   * Holds the RewardService provider under the name claimsServiceProvider. get() feeds its value
   * into the rewardService parameter of the static method, so the two names refer to the same
   * dependency.
   */
  private final Provider<RewardService> claimsServiceProvider;

  /**
   * Payment services are not kept together. The Google, internal and general payment clients sit
   * here among the other services, while PaymentDonnaService and the api.thrift.payments clients
   * come near the end.
   */
  private final Provider<PaymentGoogleService> paymentGoogleServiceProvider;

  private final Provider<PaymentInternalService> paymentInternalServiceProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<StatisticService> statisticServiceProvider;

  private final Provider<DailyPickService> dailyPickServiceProvider;

  private final Provider<BoostService> boostServiceProvider;

  private final Provider<NPSMeasurementService> npsMeasurementServiceProvider;

  private final Provider<OfflineSubscriptionService> offlineSubscriptionServiceProvider;

  private final Provider<UserLabelsService> userLabelsServiceProvider;

  private final Provider<PaymentDonnaService> paymentDonnaServiceProvider;

  private final Provider<VideoChatService> videoChatServiceProvider;

  /**
   * This provider and the two after it use types from com.solrolor.api.thrift.payments rather than
   * the sdk.v2 packages used by the other service fields.
   */
  private final Provider<PaymentAllPayService> paymentAllPayServiceProvider;

  private final Provider<PaymentCodaPayService> paymentCodaPayServiceProvider;

  private final Provider<PaymentWallService> paymentWallServiceProvider;

  /**
   * The constructor only stores the providers. No provider is called and no argument is checked,
   * so a null provider shows up only as a NullPointerException on the first get().
   */
  public SolrolorModule_ProvideThriftConnectorFactory(SolrolorModule module,
      Provider<Context> contextProvider, Provider<BusProvider> busProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider,
      Provider<UserService> userServiceProvider, Provider<SearchService> searchServiceProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<GroupChatService> groupChatServiceProvider,
      Provider<GiftService> giftServiceProvider, Provider<SettingsService> settingsServiceProvider,
      Provider<FlirtService> flirtServiceProvider,
      Provider<RegistrationService> registrationServiceProvider,
      Provider<AchievementService> achievementServiceProvider,
      Provider<BinaryObjectService> binaryObjectServiceProvider,
      Provider<CardService> cardServiceProvider,
      Provider<RegionRatingService> regionRatingServiceProvider,
      Provider<QuestionService> questionServiceProvider,
      Provider<RewardService> claimsServiceProvider,
      Provider<PaymentGoogleService> paymentGoogleServiceProvider,
      Provider<PaymentInternalService> paymentInternalServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<StatisticService> statisticServiceProvider,
      Provider<DailyPickService> dailyPickServiceProvider,
      Provider<BoostService> boostServiceProvider,
      Provider<NPSMeasurementService> npsMeasurementServiceProvider,
      Provider<OfflineSubscriptionService> offlineSubscriptionServiceProvider,
      Provider<UserLabelsService> userLabelsServiceProvider,
      Provider<PaymentDonnaService> paymentDonnaServiceProvider,
      Provider<VideoChatService> videoChatServiceProvider,
      Provider<PaymentAllPayService> paymentAllPayServiceProvider,
      Provider<PaymentCodaPayService> paymentCodaPayServiceProvider,
      Provider<PaymentWallService> paymentWallServiceProvider) {
    // The assignments mirror the parameter list one for one. Every field is final, so a factory's
    // providers cannot be swapped after construction, and a different set needs a new factory.
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
    this.userServiceProvider = userServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.groupChatServiceProvider = groupChatServiceProvider;
    this.giftServiceProvider = giftServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.flirtServiceProvider = flirtServiceProvider;
    this.registrationServiceProvider = registrationServiceProvider;
    this.achievementServiceProvider = achievementServiceProvider;
    this.binaryObjectServiceProvider = binaryObjectServiceProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.regionRatingServiceProvider = regionRatingServiceProvider;
    this.questionServiceProvider = questionServiceProvider;
    this.claimsServiceProvider = claimsServiceProvider;
    this.paymentGoogleServiceProvider = paymentGoogleServiceProvider;
    this.paymentInternalServiceProvider = paymentInternalServiceProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.statisticServiceProvider = statisticServiceProvider;
    this.dailyPickServiceProvider = dailyPickServiceProvider;
    this.boostServiceProvider = boostServiceProvider;
    this.npsMeasurementServiceProvider = npsMeasurementServiceProvider;
    this.offlineSubscriptionServiceProvider = offlineSubscriptionServiceProvider;
    this.userLabelsServiceProvider = userLabelsServiceProvider;
    this.paymentDonnaServiceProvider = paymentDonnaServiceProvider;
    this.videoChatServiceProvider = videoChatServiceProvider;
    this.paymentAllPayServiceProvider = paymentAllPayServiceProvider;
    this.paymentCodaPayServiceProvider = paymentCodaPayServiceProvider;
    this.paymentWallServiceProvider = paymentWallServiceProvider;
  }

  @Override
  public ThriftConnector get() {
    // Providers run left to right in parameter order, context first and paymentWallService last. An
    // exception from any one of them stops the rest and skips provideThriftConnector. Nothing is
    // cached here, so every call resolves all the services again unless their own bindings reuse
    // instances.
    return provideThriftConnector(module, contextProvider.get(), busProvider.get(), buildConfigHelperProvider.get(), userServiceProvider.get(), searchServiceProvider.get(), billingServiceProvider.get(), groupChatServiceProvider.get(), giftServiceProvider.get(), settingsServiceProvider.get(), flirtServiceProvider.get(), registrationServiceProvider.get(), achievementServiceProvider.get(), binaryObjectServiceProvider.get(), cardServiceProvider.get(), regionRatingServiceProvider.get(), questionServiceProvider.get(), claimsServiceProvider.get(), paymentGoogleServiceProvider.get(), paymentInternalServiceProvider.get(), paymentServiceProvider.get(), statisticServiceProvider.get(), dailyPickServiceProvider.get(), boostServiceProvider.get(), npsMeasurementServiceProvider.get(), offlineSubscriptionServiceProvider.get(), userLabelsServiceProvider.get(), paymentDonnaServiceProvider.get(), videoChatServiceProvider.get(), paymentAllPayServiceProvider.get(), paymentCodaPayServiceProvider.get(), paymentWallServiceProvider.get());
  }

  /**
   * Equivalent to the constructor. It takes the same thirty-two arguments in the same order, so
   * any change to one must be made to the other.
   */
  public static SolrolorModule_ProvideThriftConnectorFactory create(SolrolorModule module,
      Provider<Context> contextProvider, Provider<BusProvider> busProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider,
      Provider<UserService> userServiceProvider, Provider<SearchService> searchServiceProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<GroupChatService> groupChatServiceProvider,
      Provider<GiftService> giftServiceProvider, Provider<SettingsService> settingsServiceProvider,
      Provider<FlirtService> flirtServiceProvider,
      Provider<RegistrationService> registrationServiceProvider,
      Provider<AchievementService> achievementServiceProvider,
      Provider<BinaryObjectService> binaryObjectServiceProvider,
      Provider<CardService> cardServiceProvider,
      Provider<RegionRatingService> regionRatingServiceProvider,
      Provider<QuestionService> questionServiceProvider,
      Provider<RewardService> claimsServiceProvider,
      Provider<PaymentGoogleService> paymentGoogleServiceProvider,
      Provider<PaymentInternalService> paymentInternalServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<StatisticService> statisticServiceProvider,
      Provider<DailyPickService> dailyPickServiceProvider,
      Provider<BoostService> boostServiceProvider,
      Provider<NPSMeasurementService> npsMeasurementServiceProvider,
      Provider<OfflineSubscriptionService> offlineSubscriptionServiceProvider,
      Provider<UserLabelsService> userLabelsServiceProvider,
      Provider<PaymentDonnaService> paymentDonnaServiceProvider,
      Provider<VideoChatService> videoChatServiceProvider,
      Provider<PaymentAllPayService> paymentAllPayServiceProvider,
      Provider<PaymentCodaPayService> paymentCodaPayServiceProvider,
      Provider<PaymentWallService> paymentWallServiceProvider) {
    // Passes all thirty-two arguments straight to the constructor in the same order. The factory
    // keeps references to these provider objects.
    return new SolrolorModule_ProvideThriftConnectorFactory(module, contextProvider, busProvider, buildConfigHelperProvider, userServiceProvider, searchServiceProvider, billingServiceProvider, groupChatServiceProvider, giftServiceProvider, settingsServiceProvider, flirtServiceProvider, registrationServiceProvider, achievementServiceProvider, binaryObjectServiceProvider, cardServiceProvider, regionRatingServiceProvider, questionServiceProvider, claimsServiceProvider, paymentGoogleServiceProvider, paymentInternalServiceProvider, paymentServiceProvider, statisticServiceProvider, dailyPickServiceProvider, boostServiceProvider, npsMeasurementServiceProvider, offlineSubscriptionServiceProvider, userLabelsServiceProvider, paymentDonnaServiceProvider, videoChatServiceProvider, paymentAllPayServiceProvider, paymentCodaPayServiceProvider, paymentWallServiceProvider);
  }

  /**
   * Can be used without a factory when all thirty-one dependencies are already resolved. It does
   * nothing but forward them and check the result for null.
   */
  public static ThriftConnector provideThriftConnector(SolrolorModule instance, Context context,
      BusProvider busProvider, BuildConfigHelper buildConfigHelper, UserService userService,
      SearchService searchService, BillingService billingService,
      GroupChatService groupChatService, GiftService giftService,
      SettingsService settingsService, FlirtService flirtService,
      RegistrationService registrationService, AchievementService achievementService,
      BinaryObjectService binaryObjectService, CardService cardService,
      RegionRatingService regionRatingService, QuestionService questionService,
      RewardService rewardService, PaymentGoogleService paymentGoogleService,
      PaymentInternalService paymentInternalService, PaymentService paymentService,
      StatisticService statisticService, DailyPickService dailyPickService,
      BoostService boostService, NPSMeasurementService npsMeasurementService,
      OfflineSubscriptionService offlineSubscriptionService, UserLabelsService userLabelsService,
      PaymentDonnaService paymentDonnaService, VideoChatService videoChatService,
      PaymentAllPayService paymentAllPayService, PaymentCodaPayService paymentCodaPayService,
      PaymentWallService paymentWallService) {
    // Arguments reach the module in the order they arrive here. A null argument is not checked and
    // is passed through as is. A null connector from the module throws a NullPointerException, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideThriftConnector(context, busProvider, buildConfigHelper, userService, searchService, billingService, groupChatService, giftService, settingsService, flirtService, registrationService, achievementService, binaryObjectService, cardService, regionRatingService, questionService, rewardService, paymentGoogleService, paymentInternalService, paymentService, statisticService, dailyPickService, boostService, npsMeasurementService, offlineSubscriptionService, userLabelsService, paymentDonnaService, videoChatService, paymentAllPayService, paymentCodaPayService, paymentWallService));
  }
}
