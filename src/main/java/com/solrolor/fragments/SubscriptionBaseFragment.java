/*
 * Shows the subscription purchase list and starts a store purchase when one of its price rows is
 * tapped. onCreate injects dependencies and reads the dialog-mode flag, and onActivityCreated
 * wires the row click listeners. onResume starts a SKU refresh and fills the rows from
 * storeManager's cached products; the rows are filled again whenever the bus delivers a completed
 * product download. Each row carries its GoogleProduct as its view tag, and a click reads that
 * tag, reports the press through the subclass, then passes the SKU to storeManager.purchase. The
 * bus is registered from onStart to onStop, and onStop also clears the pending SKU refresh.
 */
package com.solrolor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.SchedulerProvider;
import com.solrolor.activity.BillingActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.billing.BillingService;
import com.solrolor.billing.SkuDetailsModel;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.GotSubscriptionPointsEvent;
import com.solrolor.bus.UIDownloadProductListCompleted;
import com.solrolor.bus.ViewMoreSubscriptionPurchaseItemsEvent;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.sdk.v2.PeriodUnit;
import com.solrolor.sdk.v2.PurchaseType;
import com.solrolor.sdk.v2.payments.GoogleProduct;
import com.solrolor.sdk.v2.payments.GoogleProductPrice;
import com.solrolor.sdk.v2.payments.Product;
import com.solrolor.store.StoreManager;
import com.solrolor.utils.CurrencyCodeFinder;
import com.solrolor.utils.SubscriptionUtil;
import com.solrolor.view.newswipe.view.PurchaseItemView;
import com.solrolor.views.SubscriptionListPurchaseLayout;
import com.squareup.otto.Subscribe;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Subclasses supply the layout, which must contain R.id.layout_subscription_list, and decide how a
 * button press is reported.
 */
public abstract class SubscriptionBaseFragment extends Fragment {

    @Inject
    BusProvider bus;
    @Inject
    ProfileManager profileManager;
    @Inject
    ThriftConnector thriftConnector;
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    ConfigManager configManager;
    @Inject
    SubscriptionManager subscriptionManager;
    @Inject
    StoreManager storeManager;
    @Inject
    BillingRepository billingRepository;
    @Inject
    SchedulerProvider schedulerProvider;

    /**
     * Looked up in onActivityCreated and stays null if the fragment had no view then, which is why
     * the lifecycle callbacks below check it before use.
     */
    protected SubscriptionListPurchaseLayout subscriptionListPurchaseLayout;
    /**
     * True only when the arguments carry EXTRA_IN_DIALOG_MODE set to true; updateProductUI then
     * shows just the one-month row and the view more button.
     */
    private boolean isInDialogMode = false;
    private int dialogMode = 0;
    private int pushedSubscriptionInMonths;

    /**
     * Holds the SKU refresh started in each onResume, so onStop can clear it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because configManager is read just below and the other
        // injected fields are used in later callbacks.
        Application.get(getActivity()).inject(this);
        if (getArguments() != null && getArguments().containsKey("EXTRA_IN_DIALOG_MODE")) {
            isInDialogMode = getArguments().getBoolean("EXTRA_IN_DIALOG_MODE");
        }
        // Both config values are read once per onCreate and are not refreshed afterwards.
        dialogMode = configManager.getSubscriptionDialogMode();
        pushedSubscriptionInMonths = configManager.getPushedSubscriptionInMonths();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    protected abstract int getLayoutResId();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();
        if (view == null) {
            return;
        }

        // The 1m, 3m and 6m rows are used below without a null check, so every layout given by
        // getLayoutResId must provide them.
        subscriptionListPurchaseLayout = view.findViewById(R.id.layout_subscription_list);

        subscriptionListPurchaseLayout.getSubscriptionPriceView1m().getClickableLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set only in updateSubscriptionPriceViewWithDiscount, so a tap before
                // the products are loaded finds no GoogleProduct and does nothing.
                Object tag = subscriptionListPurchaseLayout.getSubscriptionPriceView1m().getTag();
                if (tag != null && tag instanceof GoogleProduct) {
                    GoogleProduct googleProduct = (GoogleProduct) tag;
                    GoogleProductPrice price = googleProduct.price;
                    if (price != null) {
                        // The press is reported before the purchase call, so it is recorded even
                        // if the purchase then fails.
                        reportButtonPress(price.sku);
                        subscribe(googleProduct);
                    }
                }
            }
        });
        subscriptionListPurchaseLayout.getSubscriptionPriceView3m().getClickableLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = subscriptionListPurchaseLayout.getSubscriptionPriceView3m().getTag();
                if (tag != null && tag instanceof GoogleProduct) {
                    GoogleProduct googleProduct = (GoogleProduct) tag;
                    GoogleProductPrice price = googleProduct.price;
                    if (price != null) {
                        reportButtonPress(price.sku);
                        subscribe(googleProduct);
                    }
                }
            }
        });
        subscriptionListPurchaseLayout.getSubscriptionPriceView6m().getClickableLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = subscriptionListPurchaseLayout.getSubscriptionPriceView6m().getTag();
                if (tag != null && tag instanceof GoogleProduct) {
                    GoogleProduct googleProduct = (GoogleProduct) tag;
                    GoogleProductPrice price = googleProduct.price;
                    if (price != null) {
                        reportButtonPress(price.sku);
                        subscribe(googleProduct);
                    }
                }
            }
        });

        // Unlike the other rows, the 12-month row is optional here; a layout without it simply
        // gets no listener for it.
        if (subscriptionListPurchaseLayout.getSubscriptionPriceView12m() != null) {
            subscriptionListPurchaseLayout.getSubscriptionPriceView12m().getClickableLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = subscriptionListPurchaseLayout.getSubscriptionPriceView12m().getTag();
                    if (tag != null && tag instanceof GoogleProduct) {
                        GoogleProduct googleProduct = (GoogleProduct) tag;
                        GoogleProductPrice price = googleProduct.price;
                        if (price != null) {
                            reportButtonPress(price.sku);
                            subscribe(googleProduct);
                        }
                    }
                }
            });
        }

        // Requests account info for the current profile token each time the activity is created;
        // this class does not read the result.
        thriftConnector.accountInfo(profileManager.getToken());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so bus events such as a completed product download
        // reach this fragment only while it is started.
        bus.register(this);
    }

    @Override
    public void onStop() {
        // Clearing here drops a SKU refresh that is still in flight once the fragment stops; the
        // next onResume starts a new one.
        disposables.clear();
        super.onStop();
        bus.unregister(this);
    }

    /**
     * For callers outside the lifecycle; any exception from the bus is printed and swallowed
     * rather than rethrown.
     */
    public void registerBus() {
        try {
            bus.register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterBus() {
        try {
            bus.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The refresh is subscribed without a consumer, so this fragment never reads its result;
        // the rows are filled from storeManager just below and again on
        // UIDownloadProductListCompleted.
        disposables.add(
                billingRepository.refreshSkus(SubscriptionUtil.PREMIUM_DEFAULT)
                        .observeOn(schedulerProvider.main())
                        .subscribeOn(schedulerProvider.io())
                        .subscribe()
        );
        // Fills the rows right away from whatever products storeManager already holds, without
        // waiting for a new download.
        updateProductUI(storeManager.googleProducts());
        if (subscriptionListPurchaseLayout != null) {
            subscriptionListPurchaseLayout.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptionListPurchaseLayout != null) {
            subscriptionListPurchaseLayout.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (subscriptionListPurchaseLayout != null) {
            subscriptionListPurchaseLayout.onPause();
        }
    }

    /**
     * Billing
     */

    protected abstract void reportButtonPress(String sku);

    /**
     * Any exception from the purchase path, including a product without a price, is logged with
     * Timber and not rethrown, so a failed tap leaves the screen unchanged.
     */
    public void subscribe(GoogleProduct googleProduct) {
        try {
            buyViaGooglePlay(googleProduct.price.sku);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Events
     */

    @Subscribe
    public void onDownloadProductListCompleted(UIDownloadProductListCompleted event) {
        // Re-reads the product list from storeManager rather than from the event, so the rows
        // reflect the store's current cache.
        updateProductUI(storeManager.googleProducts());
    }

    public void onGooglePlayPaymentTransactionResponse(BillingService.PurchaseResponse response) {
        throw null;
    }

    private void updateProductUI(List<GoogleProduct> products) {
        // Returns early when there are no products or no SKU details yet, because every row needs
        // storeManager.skuDetails(sku) to compute its price.
        if (products == null || products.isEmpty() || storeManager.skuDetailsMap().isEmpty()) {
            return;
        }

        // The hosting activity must be a BillingActivity, or this cast fails; the currency symbol
        // on the rows comes from the SKU details instead.
        String currencyCode = ((BillingActivity) getActivity()).getCurrencyCode();

        boolean isAllPeriods;
        if (isInDialogMode) {
            // in dialog mode only the 1 month item is shown, the rest sits behind the "view more" button
            subscriptionListPurchaseLayout.showViewMoreButton();
            subscriptionListPurchaseLayout.getSubscriptionPriceView3m().setVisibility(View.GONE);
            subscriptionListPurchaseLayout.getSubscriptionPriceView6m().setVisibility(View.GONE);
            subscriptionListPurchaseLayout.getSubscriptionPriceView12m().setVisibility(View.GONE);
            isAllPeriods = false;
        } else {
            isAllPeriods = true;
        }

        // The listener is set whether or not dialog mode is on; a tap posts
        // ViewMoreSubscriptionPurchaseItemsEvent for the expanded list.
        subscriptionListPurchaseLayout.getViewMoreButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new ViewMoreSubscriptionPurchaseItemsEvent());
            }
        });
        updateUIWithControlledSKUS(products, currencyCode, isAllPeriods);
    }

    private void updateUIWithControlledSKUS(List<GoogleProduct> products, String currencyCode, boolean isAllPeriods) {
        if (products.size() > 0) {
            // Matched by substring in this order, so ".premium.1m" is tested first; ".premium.1y"
            // and ".premium.12m" both go to the 12-month row.
            String[] skuNames = new String[]{
                    ".premium.1m",
                    ".premium.3m",
                    ".premium.6m",
                    ".premium.1y",
                    ".premium.12m"
            };

            // All rows start hidden, so a period with no matching product stays hidden instead of
            // showing stale data from an earlier pass.
            subscriptionListPurchaseLayout.getSubscriptionPriceView1m().setVisibility(View.GONE);
            subscriptionListPurchaseLayout.getSubscriptionPriceView3m().setVisibility(View.GONE);
            subscriptionListPurchaseLayout.getSubscriptionPriceView6m().setVisibility(View.GONE);
            subscriptionListPurchaseLayout.getSubscriptionPriceView12m().setVisibility(View.GONE);

            int points = 0;
            boolean allSubscriptionsHaveSamePoints = true;
            for (GoogleProduct product : products) {
                // Only premium V1 subscriptions that have a price are considered; every other
                // product is skipped.
                if (product.product == null || product.product.type != PurchaseType.SUBSCRIPTION_PREMIUM_V1 || product.price == null) {
                    continue;
                }
                String sku = product.price.sku;
                // SKUs containing "ultimate" are left out of this list even when they are premium
                // subscriptions.
                if (sku == null || sku.contains("ultimate")) {
                    continue;
                }
                // Checks that every shown subscription grants the same daily points: a product
                // whose value differs from the previous nonzero value clears the flag. For
                // example, 10, 10, 10 keeps the flag and later posts 10, while 10, 20 clears it
                // and nothing is posted.
                if (points != 0 && points != product.product.descriptors.subscription.dailyPoints) {
                    allSubscriptionsHaveSamePoints = false;
                }
                points = product.product.descriptors.subscription.dailyPoints;

                // With isAllPeriods false only this branch can match, so in dialog mode only the
                // one-month row is filled; other products still count toward points above.
                if (sku.contains(skuNames[0])) {
                    updateSubscriptionPriceViewWithDiscount(subscriptionListPurchaseLayout.getSubscriptionPriceView1m(), product, currencyCode);
                } else if (sku.contains(skuNames[1]) && isAllPeriods) {
                    updateSubscriptionPriceViewWithDiscount(subscriptionListPurchaseLayout.getSubscriptionPriceView3m(), product, currencyCode);
                } else if (sku.contains(skuNames[2]) && isAllPeriods) {
                    updateSubscriptionPriceViewWithDiscount(subscriptionListPurchaseLayout.getSubscriptionPriceView6m(), product, currencyCode);
                } else if ((sku.contains(skuNames[3]) || sku.contains(skuNames[4])) && isAllPeriods) {
                    updateSubscriptionPriceViewWithDiscount(subscriptionListPurchaseLayout.getSubscriptionPriceView12m(), product, currencyCode);
                }
            }

            // Posted only when no mismatch was found and the last value seen is positive.
            if (allSubscriptionsHaveSamePoints && points > 0) {
                GotSubscriptionPointsEvent ev = new GotSubscriptionPointsEvent();
                ev.points = points;
                bus.post(ev);
            }
        }
    }

    private void updateSubscriptionPriceViewWithDiscount(PurchaseItemView subscriptionPriceView, GoogleProduct googleProduct, String currencyCode) {
        Product product = googleProduct.product;
        // Making the row visible and tagging it is what arms the click listener set in
        // onActivityCreated.
        subscriptionPriceView.setVisibility(View.VISIBLE);
        subscriptionPriceView.setTag(googleProduct);

        String sku = googleProduct.price.sku;
        SkuDetailsModel details = storeManager.skuDetails(sku);

        int period = product.descriptors.subscription.periodValue;
        // Converts the period to months for the per-month price: 1 YEAR gives 12, 3 MONTH gives 3,
        // and a WEEK period is used unchanged.
        int months = (product.descriptors.subscription.periodUnit == PeriodUnit.YEAR) ? period * 12 : period;
        String promo = getDuration(product.descriptors.subscription.periodValue, product.descriptors.subscription.periodUnit).toUpperCase();

        // Integer division of the SKU details price by the months; for example, 59990000 over 12
        // gives 4999166, which formatPriceTag shows as "5.00".
        long price = details.price() / months;
        String finalPrice = formatPriceTag(price);

        subscriptionPriceView.setName(promo);
        subscriptionPriceView.setPriceText(CurrencyCodeFinder.getCurrencySymbol(details.currency()), finalPrice, getString(R.string.per_month));

        final Integer discount = googleProduct.price.priceView.discount;
        if (discount != null && discount > 0) {
            long initialPriceValue = details.price();
            // Rebuilds the price before the discount from the discounted one: a discount of 20
            // gives a ratio of 0.8, so 8000000 / 0.8 = 10000000, and over 1 month formatPriceTag
            // shows "10.00" as the original price.
            double discountRatio = (100 - discount) * .01d;

            long initialPrice = (long)(initialPriceValue / discountRatio) / months;
            subscriptionPriceView.setOriginalPrice(CurrencyCodeFinder.getCurrencySymbol(details.currency()), formatPriceTag(initialPrice), getString(R.string.per_month));
            subscriptionPriceView.setDiscount(discount);
        }
        if (product.descriptors.subscription != null && product.descriptors.subscription.welcomePoints != null && product.descriptors.subscription.welcomePoints != 0) {
            subscriptionPriceView.setFooterText(getString(R.string.addition_points_upon_subscription, product.descriptors.subscription.welcomePoints));
        }
        // The activeTo value is shown only when it is present and nonzero.
        if (googleProduct.price.priceView.activeTo != null && googleProduct.price.priceView.activeTo != 0) {
            subscriptionPriceView.setActiveTo(googleProduct.price.priceView.activeTo);
        }
    }

    protected String formatPriceTag(long amount) {
        // Divides by one million: 4990000 gives "4.99", with Locale.US so the separator is always
        // a dot; above 9999 the fraction is dropped, so 12345678900 gives "12345".
        double discountedPrice = amount / (double)1000000;
        String pricePattern = "%.2f";
        String finalPrice;
        if (discountedPrice > 9999) {
            finalPrice = "" + (int)discountedPrice;
        } else {
            finalPrice = String.format(Locale.US, pricePattern, discountedPrice);
        }

        return finalPrice;
    }

    /**
     * A count of 1 gets the singular string with a leading space, other counts get the plural
     * string filled with the count, and a unit other than WEEK, MONTH or YEAR yields an empty
     * label; the caller upper-cases the result.
     */
    private String getDuration(int purchasedMonths, PeriodUnit unit) {
        if (purchasedMonths == 1) {
            if (unit == PeriodUnit.WEEK) {
                return " " + getString(R.string.money_unlock_one_week);
            } else if (unit == PeriodUnit.MONTH){
                return " " + getString(R.string.money_unlock_one_month);
            } else if (unit == PeriodUnit.YEAR){
                return " " + getString(R.string.money_unlock_one_year);
            }
        } else {
            if (unit == PeriodUnit.WEEK) {
                return getString(R.string.money_unlock_weeks, purchasedMonths);
            } else if (unit == PeriodUnit.MONTH){
                return getString(R.string.money_unlock_months, purchasedMonths);
            } else if (unit == PeriodUnit.YEAR){
                return getString(R.string.money_unlock_years, purchasedMonths);
            }
        }

        return "";
    }

    /**
     * Billing
     */

    protected void buyViaGooglePlay(String sku) {
        // Passes the hosting activity and the SKU to storeManager.purchase.
        storeManager.purchase(getActivity(), sku);
    }
}
