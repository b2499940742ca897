/*
 * Shows up to five point-pack purchase options, sorted by point count, and starts a store purchase
 * when one is tapped. Products are read from storeManager on resume and again on every
 * UIDownloadProductListCompleted bus event. Each product is bound to a slot view whose tag holds
 * it, and that slot's click listener reads the tag back to get the sku. Bus registration spans
 * onStart to onStop, and the SKU refresh started in onResume is cleared in onStop. In dialog mode
 * only the first slot is used.
 */
package com.solrolor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.SchedulerProvider;
import com.solrolor.activity.BillingActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.billing.BillingService;
import com.solrolor.billing.SolrolorSkuDetails;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.UIDownloadProductListCompleted;
import com.solrolor.bus.ViewMorePointsPurchaseItemsEvent;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.sdk.v2.PurchaseType;
import com.solrolor.sdk.v2.payments.GoogleProduct;
import com.solrolor.store.StoreManager;
import com.solrolor.utils.CurrencyCodeFinder;
import com.solrolor.utils.PointsUtils;
import com.solrolor.view.newswipe.view.PurchaseItemView;
import com.solrolor.views.PointListPurchaseLayout;
import com.squareup.otto.Subscribe;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

public class PointsFragment extends Fragment implements View.OnClickListener {
    @Inject
    BusProvider bus;
    @Inject
    ProfileManager profileManager;
    @Inject
    ThriftConnector thriftConnector;
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    StoreManager storeManager;
    @Inject
    BillingRepository billingRepository;
    @Inject
    SchedulerProvider schedulerProvider;

    /**
     * Bound in onActivityCreated. updateProductUI and the click handlers dereference it, so they
     * rely on running after that point, which onResume and the bus registration in onStart do.
     */
    private PointListPurchaseLayout pointListPurchaseLayout;

    /**
     * Holds the SKU refresh started in onResume. onStop uses clear() rather than dispose(), so the
     * same container still accepts a new subscription on the next resume.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read once from the arguments in onCreate. When true, slots two to five are hidden and
     * updateControlledUI is told not to fill them.
     */
    private boolean isInDialogMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because every later callback reads the injected fields.
        Application.get(getActivity()).inject(this);
        // The key check keeps the default of false when the argument is absent.
        if (getArguments() != null && getArguments().containsKey("EXTRA_IN_DIALOG_MODE")) {
            isInDialogMode = getArguments().getBoolean("EXTRA_IN_DIALOG_MODE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_points;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        pointListPurchaseLayout = getView().findViewById(R.id.layout_points_list);

        // A slot's tag is set only when updatePurchaseViewItem binds a product, so a tap on an
        // unbound slot finds no GoogleProduct and does nothing. A product without a price or sku
        // is skipped before anything is reported or bought. The other four slots repeat this
        // logic.
        pointListPurchaseLayout.getPurchaseItemView1().getClickableLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object item = pointListPurchaseLayout.getPurchaseItemView1().getTag();
                if (item != null && item instanceof GoogleProduct) {
                    GoogleProduct p = (GoogleProduct) item;
                    if (p.price != null && p.price.sku != null) {
                        metricsReporter.reportButtonPress(p.price.sku);
                        buyCredits(p);
                    }
                }
            }
        });
        pointListPurchaseLayout.getPurchaseItemView2().getClickableLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object item = pointListPurchaseLayout.getPurchaseItemView2().getTag();
                if (item != null && item instanceof GoogleProduct) {
                    GoogleProduct p = (GoogleProduct) item;
                    if (p.price != null && p.price.sku != null) {
                        metricsReporter.reportButtonPress(p.price.sku);
                        buyCredits(p);
                    }
                }
            }
        });
        pointListPurchaseLayout.getPurchaseItemView3().getClickableLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object item = pointListPurchaseLayout.getPurchaseItemView3().getTag();
                if (item != null && item instanceof GoogleProduct) {
                    GoogleProduct p = (GoogleProduct) item;
                    if (p.price != null && p.price.sku != null) {
                        metricsReporter.reportButtonPress(p.price.sku);
                        buyCredits(p);
                    }
                }
            }
        });
        pointListPurchaseLayout.getPurchaseItemView4().getClickableLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object item = pointListPurchaseLayout.getPurchaseItemView4().getTag();
                if (item != null && item instanceof GoogleProduct) {
                    GoogleProduct p = (GoogleProduct) item;
                    if (p.price != null && p.price.sku != null) {
                        metricsReporter.reportButtonPress(p.price.sku);
                        buyCredits(p);
                    }
                }
            }
        });
        pointListPurchaseLayout.getPurchaseItemView5().getClickableLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object item = pointListPurchaseLayout.getPurchaseItemView5().getTag();
                if (item != null && item instanceof GoogleProduct) {
                    GoogleProduct p = (GoogleProduct) item;
                    if (p.price != null && p.price.sku != null) {
                        metricsReporter.reportButtonPress(p.price.sku);
                        buyCredits(p);
                    }
                }
            }
        });

        // Slots two to five are hidden up front. updateControlledUI later hides all five again and
        // re-shows only slot one when packages are not displayed.
        if (isInDialogMode) {
            pointListPurchaseLayout.getPurchaseItemView2().setVisibility(View.GONE);
            pointListPurchaseLayout.getPurchaseItemView3().setVisibility(View.GONE);
            pointListPurchaseLayout.getPurchaseItemView4().setVisibility(View.GONE);
            pointListPurchaseLayout.getPurchaseItemView5().setVisibility(View.GONE);
        }

        pointListPurchaseLayout.getViewMoreButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only posts an event; this class does not handle it.
                bus.post(new ViewMorePointsPurchaseItemsEvent());
            }
        });

        // Requests account info with the current profile token; nothing in this class reads a
        // result from it.
        thriftConnector.accountInfo(profileManager.getToken());
    }

    @Override
    public void onStart() {
        super.onStart();
        registerBus();
    }

    @Override
    public void onStop() {
        // Clearing before the parent's stop drops the pending SKU refresh, so it does not keep
        // running while the fragment is stopped.
        disposables.clear();
        super.onStop();
        // Pairs with the registration in onStart, so bus events reach this fragment only while it
        // is started.
        unregisterBus();
    }

    public void registerBus() {
        // Any exception from registering is printed and swallowed, so the lifecycle callback
        // carries on. unregisterBus does the same.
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

        // Refreshes the default SKU set on the io scheduler and ignores the result. The slots are
        // redrawn from the store's list right after this and again on each product-list event.
        disposables.add(
                billingRepository.refreshSkus(PointsUtils.DEFAULT)
                        .observeOn(schedulerProvider.main())
                        .subscribeOn(schedulerProvider.io())
                        .subscribe()
        );

        // Draws from whatever products the store already holds. updateProductUI leaves the slots
        // unchanged while either the list or the SKU details are empty.
        updateProductUI(storeManager.googleProducts());
    }

    private void buyViaGooglePlay(String sku) {
        storeManager.purchase(getActivity(), sku);
    }

    /**
     * The product's price and sku must be non-null; the click handlers check this before calling.
     */
    public void buyCredits(GoogleProduct product) {
        buyViaGooglePlay(product.price.sku);
    }

    @Subscribe
    public void onDownloadProductListCompleted(UIDownloadProductListCompleted event) {
        updateProductUI(storeManager.googleProducts());
    }

    private void updateControlledUI(List<GoogleProduct> products, String currencyCode, boolean displayPackages) {
        // Every slot is hidden first, so a slot filled by an earlier render does not stay visible
        // when fewer products come back.
        pointListPurchaseLayout.getPurchaseItemView1().setVisibility(View.GONE);
        pointListPurchaseLayout.getPurchaseItemView2().setVisibility(View.GONE);
        pointListPurchaseLayout.getPurchaseItemView3().setVisibility(View.GONE);
        pointListPurchaseLayout.getPurchaseItemView4().setVisibility(View.GONE);
        pointListPurchaseLayout.getPurchaseItemView5().setVisibility(View.GONE);

        // points value -> product; the keys are sorted below
        Map<Integer, GoogleProduct> p = new HashMap<>();

        // first, get only product with points package category
        for (GoogleProduct googleProduct : products) {
            // Only POINTS_PACK products that have a sku take part; all others are dropped before
            // sorting.
            if (googleProduct.product != null && googleProduct.product.type == PurchaseType.POINTS_PACK) {
                if (googleProduct.price != null && googleProduct.price.sku != null) {
                    try {
                        // The points value is the sku's last dot-separated token, so a sku ending
                        // in ".500" maps to key 500, and a sku with no dot is parsed whole. Two
                        // products with the same value share a key, and the later one in the list
                        // replaces the earlier.
                        String[] tokens = googleProduct.price.sku.split(Pattern.quote("."));
                        String points = tokens[tokens.length - 1];
                        int pointsInt = Integer.parseInt(points);
                        p.put(pointsInt, googleProduct);
                    } catch (NumberFormatException e) {
                        // there is no points value at the end of the sku, ignore the product
                    }
                }
            }
        }

        // Returning here leaves all five slots hidden.
        if (p.size() == 0) {
            // no product to update...
            return;
        }

        int counter = 0;
        // Keys are visited in ascending order, so slot one gets the smallest count: keys 1000, 300
        // and 500 fill slots one to three with 300, 500 and 1000.
        for (int key : asSortedList(p.keySet())) {
            GoogleProduct googleProduct = p.get(key);

            if (counter >= 5) {
                // there are maximum 5 items...
                break;
            }

            // The counter still advances when displayPackages is false. In that case only slot one
            // is ever filled, and later products are skipped rather than shifted up.
            switch (counter) {
                case 0:
                    updatePurchaseViewItem(pointListPurchaseLayout.getPurchaseItemView1(), googleProduct);
                    break;
                case 1:
                    if (displayPackages) {
                        updatePurchaseViewItem(pointListPurchaseLayout.getPurchaseItemView2(), googleProduct);
                    }
                    break;
                case 2:
                    if (displayPackages) {
                        updatePurchaseViewItem(pointListPurchaseLayout.getPurchaseItemView3(), googleProduct);
                    }
                    break;
                case 3:
                    if (displayPackages) {
                        updatePurchaseViewItem(pointListPurchaseLayout.getPurchaseItemView4(), googleProduct);
                    }
                    break;
                case 4:
                    if (displayPackages) {
                        updatePurchaseViewItem(pointListPurchaseLayout.getPurchaseItemView5(), googleProduct);
                    }
                    break;
            }
            counter++;
        }
    }

    private void updatePurchaseViewItem(PurchaseItemView itemView, GoogleProduct googleProduct) {
        itemView.setVisibility(View.VISIBLE);
        // The slot's click listener reads this tag to find the product to buy.
        itemView.setTag(googleProduct);
        // Requires product.descriptors.points to be non-null, because the selection loop checked
        // only product, type and sku.
        itemView.setName(formatDescription(googleProduct.product.descriptors.points.points).toUpperCase());

        // The localized price and currency come from the store's SKU details for this sku, not
        // from the product.
        SolrolorSkuDetails skuDetails = storeManager.skuDetails(googleProduct.price.sku).getSkuDetails();

        // do math operation based on units
        int units = 1;
        // The product group sets how many units the price is split over, which gives a per-unit
        // price. A group not listed here keeps 1, so the full price is shown.
        switch (googleProduct.product.productGroup) {
            case "points_10K":
                units = 10000;
                break;
            case "points_6K":
                units = 6000;
                break;
            case "points_3K":
                units = 3000;
                break;
            case "points_1K":
                units = 1000;
                break;
        }
        Long priceAmountMicros = skuDetails.getPriceAmountMicros();

        String value = "";
        if (priceAmountMicros != null) {
            // Micros are divided by units as whole numbers first and then converted to currency
            // units: 4,990,000 micros over 1000 units gives 4990, then 0.00499, shown as "0.005".
            double singleUnitPrice = (priceAmountMicros / units) / 1000000d;
            // Values above 9999 are cut to an integer and values from 1 up get two decimals.
            // Values below 1 get three, so 0.00499 shows as 0.005 instead of 0.00.
            if (singleUnitPrice > 9999d) {
                value = (int) singleUnitPrice + "";
            } else if (singleUnitPrice >= 1d) {
                value = String.format(Locale.US, "%.2f", singleUnitPrice);
            } else {
                value = String.format(Locale.US, "%.3f", singleUnitPrice);
            }
        }
        // With no micros the value stays empty and only the currency symbol is shown.
        itemView.setPriceText(CurrencyCodeFinder.getCurrencySymbol(skuDetails.getPriceCurrencyCode()), value, "");

        Integer discount = googleProduct.price.priceView.discount;
        // The original price and the discount are set only for a positive discount with a known
        // price. Otherwise neither setter is called.
        if (discount != null && discount > 0 && priceAmountMicros != null) {
            priceAmountMicros = priceAmountMicros / 1000;
            // Dividing by the remaining share undoes the discount; a discount of 20 divides by
            // 0.8.
            priceAmountMicros = (long) (priceAmountMicros / (0.01 * (100 - discount)));
            String displayPrice = formatPriceTag(priceAmountMicros);

            itemView.setOriginalPrice(CurrencyCodeFinder.getCurrencySymbol(skuDetails.getPriceCurrencyCode()), displayPrice, "");
            itemView.setDiscount(discount);
        }

        Long activeTo = googleProduct.price.priceView.activeTo;
        // Zero is treated like null, so no end time is set.
        if (activeTo != null && activeTo != 0) {
            itemView.setActiveTo(activeTo);
        }


    }

    public static <T extends Comparable<T>> List<T> asSortedList(Collection<T> c) {
        // Copies into a new list before sorting, so the caller's collection, here the map's key
        // set, is left untouched. The order is ascending natural order.
        List<T> list = new ArrayList<>(c);
        java.util.Collections.sort(list);
        return list;
    }

    public void updateProductUI(List<GoogleProduct> products) {
        // Rendering waits until both products and SKU details exist, since each bound slot reads
        // its SKU details.
        if (products == null || products.isEmpty() || storeManager.skuDetailsMap().isEmpty()) {
            return;
        }
        // Requires the host activity to be a BillingActivity, because any other host fails at this
        // cast. Packages are displayed only outside dialog mode.
        updateControlledUI(products, ((BillingActivity) getActivity()).getCurrencyCode(), !isInDialogMode);
    }

    private String formatPriceTag(long priceAmountMicros) {
        String displayPrice;
        // calculate original price if there is discount
        double singleUnitPrice = priceAmountMicros / 1000000d;
        // Same thresholds as the per-unit price but never more than two decimals: 12,345.6 becomes
        // "12345" and 4.5 becomes "4.50".
        if (singleUnitPrice > 9999d) {
            displayPrice = (int) singleUnitPrice + "";
        } else {
            displayPrice = String.format(Locale.US, "%.2f", singleUnitPrice);
        }
        return displayPrice;
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onGooglePlayPaymentTransactionResponse(BillingService.PurchaseResponse purchaseResponse) {
        Timber.e("gei, billingService, subscribe, pointsFragment.onGooglePlayPaymentTransactionResponse");
        throw null;
    }

    @Override
    public void onClick(View v) {

    }

    private String formatDescription(int rawValue) {
        // Appends the literal #POINT# marker to the number, so 500 gives "500 #POINT#", which the
        // caller then upper-cases.
        return rawValue + " #POINT#";
    }
}
