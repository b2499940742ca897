/*
 * Caches the store catalogue from five payment sources and the user's active in-app purchases, all
 * requested through the Thrift connector and delivered back as bus events. Google product SKUs are
 * forwarded to the billing service, whose inventory reply fills a SKU-to-details map and posts a
 * UI event. The billing service is only known after loadAllAvailableProducts, so the inventory
 * query happens only when that call comes before the Google products response. Active purchases
 * are loaded at construction and can also be patched locally by the add and remove methods. The
 * sacrifice cost found in the internal products is saved to shared preferences so it is available
 * before the catalogue loads.
 */
package com.solrolor.data.managers;

import android.text.format.DateUtils;
import android.util.Log;

import com.android.vending.billing.util.SkuDetails;
import com.solrolor.api.ThriftConnector;
import com.solrolor.sdk.v2.AllPurchaseDescriptors;
import com.solrolor.sdk.v2.BoostDescriptor;
import com.solrolor.sdk.v2.PeriodUnit;
import com.solrolor.sdk.v2.PurchaseType;
import com.solrolor.api.thrift.SearchFilterCountryDescriptor;
import com.solrolor.sdk.v2.payments.ActivePurchase;
import com.solrolor.api.thrift.payments.AllPayProduct;
import com.solrolor.api.thrift.payments.CodaPayProduct;
import com.solrolor.sdk.v2.payments.GoogleProduct;
import com.solrolor.sdk.v2.payments.InternalProduct;
import com.solrolor.api.thrift.payments.PaymentWallProduct;
import com.solrolor.billing.BillingService;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.InAppPurchasesRetrievedEvent;
import com.solrolor.bus.InternalProductsDownloadedEvent;
import com.solrolor.bus.RegisterReceiptSuccessEvent;
import com.solrolor.bus.UIDownloadProductListCompleted;
import com.solrolor.common.Application;
import com.solrolor.utils.SharedPreferenceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreManager {
    private final ProfileManager profileManager;
    private final BusProvider bus;
    private final ThriftConnector thriftConnector;
    private List<GoogleProduct> googleProducts;
    private List<PaymentWallProduct> paymentWallProducts;
    private List<AllPayProduct> allPayProducts;
    private List<CodaPayProduct> codaPayProducts;
    /**
     * Filled in the same order as googleProducts, one SKU per product.
     */
    private String[] googleProductSkus;
    /**
     * Null until the first inventory reply with request code 2, after which it is replaced
     * wholesale by each such reply.
     */
    private HashMap<String, SkuDetails> inventory;
    private List<ActivePurchase> activePurchases;
    private List<InternalProduct> internalProducts;
    /**
     * Null until loadAllAvailableProducts runs, and while it is null Google products are stored
     * without querying inventory.
     */
    private BillingService billingService;
    private final SubscriptionManager subscriptionManager;

    public StoreManager(BusProvider bus, ProfileManager profileManager, ThriftConnector thriftConnector, SubscriptionManager subscriptionManager) {
        this.bus = bus;
        this.profileManager = profileManager;
        this.thriftConnector = thriftConnector;
        this.subscriptionManager = subscriptionManager;
        bus.register(this);
        // Only active purchases are fetched here, because the catalogue requests wait for a
        // billing service.
        loadAllActiveInAppPurchases();
    }

    public void loadAllAvailableProducts(BillingService billingService) {
        // Stored before the requests go out so the Google products handler can use it when the
        // reply arrives; the five replies are independent and may come back in any order.
        this.billingService = billingService;
        thriftConnector.availableGoogleProducts(profileManager.getToken());
        thriftConnector.availableAllPayProducts(profileManager.getToken());
        thriftConnector.availableCodaPayProducts(profileManager.getToken());
        thriftConnector.availablePaymentWallProducts(profileManager.getToken());
        thriftConnector.availableInternalProducts(profileManager.getToken());
    }

    public void loadAllActiveInAppPurchases() {
        thriftConnector.activeInternalPurchases(profileManager.getToken(), null);
    }

    @Subscribe
    public void onGotAvailableGoogleProducts(ThriftConnector.AvailableGoogleProductsResponse res) {
        if(res.isSuccessful()) {
            googleProducts = res.products;
            // A null or empty list still replaces googleProducts but leaves the SKU array and
            // inventory from any earlier reply untouched.
            if(googleProducts != null && !googleProducts.isEmpty()) {
                int numProducts = googleProducts.size();
                googleProductSkus = new String[numProducts];
                for(int i = 0; i < numProducts; ++i) {
                    GoogleProduct googleProduct = googleProducts.get(i);
                    googleProductSkus[i] = googleProduct.price.sku;
                    Log.d("StoreManager", "onGotAvailableGoogleProducts: " + googleProduct.product.id + " type: " + googleProduct.product.type + " group: " + googleProduct.product.productGroup + " price: " + googleProduct.price);
                }
                if(billingService != null) {
                    // Request code 2 is the value onInventoryDetailsResponse checks before
                    // accepting the reply.
                    billingService.getInventoryDetails(2, googleProductSkus);
                }
            }
        }
    }

    @Subscribe
    public void onGotAvailableAllPayProducts(ThriftConnector.AvailableAllPayProductsResponse res) {
        if(res.isSuccessful()) {
            allPayProducts = res.products;
        }
    }

    @Subscribe
    public void onGotAvailableCodaPayProducts(ThriftConnector.AvailableCodaPayProductsResponse res) {
        if(res.isSuccessful()) {
            codaPayProducts = res.products;
        }
    }

    @Subscribe
    public void onGotAvailablePaymentWallProducts(ThriftConnector.AvailablePaymentWallProductsResponse res) {
        if(res.isSuccessful()) {
            paymentWallProducts = res.products;
        }
    }

    @Subscribe
    public void onGotAvailableInternalProducts(ThriftConnector.AvailableInternalProductsResponse res) {
        if(res.isSuccessful()) {
            internalProducts = res.products;
            // The event is posted before the cost is saved, so a listener reading getSacrificeCost
            // during the event still sees the previously stored value.
            bus.post(new InternalProductsDownloadedEvent());
            SharedPreferenceUtils.saveSacrificeCost(Application.getContext(), computeSacrificeCost());
        }
    }

    public List<GoogleProduct> getGoogleProducts() {
        return googleProducts;
    }

    public String[] getGoogleProductSkus() {
        return googleProductSkus;
    }

    public HashMap<String, SkuDetails> getInventory() {
        return inventory;
    }

    public List<CodaPayProduct> getCodaPayProducts() {
        return codaPayProducts;
    }

    public List<AllPayProduct> getAllPayProducts() {
        return allPayProducts;
    }

    public List<PaymentWallProduct> getPaymentWallProducts() {
        return paymentWallProducts;
    }

    public SkuDetails getSkuDetails(String productId) {
        // Returns null when the inventory has not arrived yet or the id is null, instead of
        // throwing.
        return inventory != null && productId != null ? inventory.get(productId) : null;
    }

    /**
     * Takes the price of the first SACRIFICE_MATCH_V1 product, skipping entries with a missing
     * product or price, and returns 0 when there is none.
     */
    private int computeSacrificeCost() {
        int cost = 0;
        if(internalProducts != null) {
            for(InternalProduct internalProduct : internalProducts) {
                if(internalProduct == null || internalProduct.product == null || internalProduct.price == null) {
                    continue;
                }
                if(internalProduct.product.type == PurchaseType.SACRIFICE_MATCH_V1) {
                    cost = internalProduct.price.price;
                    break;
                }
            }
        }
        return cost;
    }

    public int getSacrificeCost() {
        int cost = SharedPreferenceUtils.getSacrificeCost(Application.getContext());
        // A stored 0 covers both "never saved" and "no sacrifice product found", and either case
        // yields 99.
        if(cost == 0) {
            cost = 99;
        }
        return cost;
    }

    /**
     * Returns the price code of the first DIRECT_REQUEST_V2 product whose direct-request
     * descriptor exists and whose rank is null or 0, or null if there is no such product or the
     * list has not loaded.
     */
    String getDirectMessageProductCode() {
        String code = null;
        if(internalProducts != null) {
            for(InternalProduct internalProduct : internalProducts) {
                if(internalProduct == null || internalProduct.product == null || internalProduct.price == null) {
                    continue;
                }
                if(internalProduct.product.type == PurchaseType.DIRECT_REQUEST_V2 && internalProduct.product.descriptors.directRequest != null && (internalProduct.product.descriptors.directRequest.rank == null ||
                        internalProduct.product.descriptors.directRequest.rank.intValue() == 0)) {
                    code = internalProduct.price.code;
                    break;
                }
            }
        }
        return code;
    }

    @Subscribe
    public void onInventoryDetailsResponse(BillingService.InventoryDetailsResponse event) {
        // Replies for other request codes are ignored; null details are skipped, and if a SKU
        // appears twice the later entry wins.
        if(event != null && event.requestCode == 2 && event.details != null) {
            inventory = new HashMap<String, SkuDetails>();
            for(SkuDetails details : event.details) {
                if(details != null) {
                    inventory.put(details.getSku(), details);
                }
            }
            bus.post(new UIDownloadProductListCompleted());
        }
    }

    @Subscribe
    public void onRegisterReceiptResponse(ThriftConnector.PurchaseGoogleProductResponse res) {
        if(res.isSuccessful()) {
            // Success is announced only when the registered purchase's SKU equals the one the
            // billing service last purchased, so a reply for a different SKU changes nothing.
            if(res.purchase != null && res.purchase.getSku() != null && billingService != null && billingService.getPurchasedSku() != null) {
                if(res.purchase.getSku().equals(billingService.getPurchasedSku())) {
                    subscriptionManager.retrieveActiveSubscription();
                    bus.post(new RegisterReceiptSuccessEvent());
                }
            }
        }
    }

    @Subscribe
    public void onAllPayTransactionInfoResponse(ThriftConnector.AllPayTransactionInfoResponse res) {
        if(res.isSuccessful()) {
            subscriptionManager.retrieveActiveSubscription();
            // Records that this payment route succeeded; the CodaPay handler below refreshes the
            // subscription but saves no such flag.
            SharedPreferenceUtils.saveBooleanValue(Application.getContext(), "ALL_PAY_SUCCESSFUL", true);
        }
    }

    @Subscribe
    public void onPaymentWallTransactionInfoResponse(ThriftConnector.PaymentWallTransactionInfoResponse res) {
        if(res.isSuccessful()) {
            subscriptionManager.retrieveActiveSubscription();
            SharedPreferenceUtils.saveBooleanValue(Application.getContext(), "PAYMENT_WALL_SUCCESSFUL", true);
        }
    }

    @Subscribe
    public void onCodaPayTransactionInfoResponse(ThriftConnector.CodaPayTransactionInfoResponse res) {
        if(res.isSuccessful()) {
            subscriptionManager.retrieveActiveSubscription();
        }
    }

    @Subscribe
    public void onActiveInternalPurchasesResponse(ThriftConnector.ActiveInternalPurchasesResponse res) {
        if(res.isSuccessful()) {
            // The whole list is replaced, dropping any entries added locally by the add methods.
            activePurchases = res.purchases;
            bus.post(new InAppPurchasesRetrievedEvent());
        }
    }

    /**
     * Returns the first BOOST_V1 purchase, or null when there is none or the list has not loaded.
     */
    public ActivePurchase getActiveBoost() {
        ActivePurchase res = null;
        if(activePurchases != null) {
            for(ActivePurchase purchase : activePurchases) {
                if(purchase.type == PurchaseType.BOOST_V1) {
                    res = purchase;
                    break;
                }
            }
        }
        return res;
    }

    /**
     * Removes only the first BOOST_V1 entry, so a second boost in the list stays.
     */
    public void removeActiveBoost() {
        if(activePurchases != null) {
            synchronized(activePurchases) {
                int boostIdx = -1;
                for(int i = 0; i < activePurchases.size(); ++i) {
                    ActivePurchase purchase = activePurchases.get(i);
                    if(purchase.type == PurchaseType.BOOST_V1) {
                        boostIdx = i;
                        break;
                    }
                }
                if(boostIdx >= 0) {
                    activePurchases.remove(boostIdx);
                }
            }
        }
    }

    /**
     * Matches the purchase type exactly and returns false when purchases have not loaded.
     */
    public boolean filterHasBeenPurchased(PurchaseType filterType) {
        boolean res = false;
        if(activePurchases != null) {
            for(ActivePurchase purchase : activePurchases) {
                if(purchase.type == filterType) {
                    res = true;
                    break;
                }
            }
        }
        return res;
    }

    public boolean filterCountryHasBeenPurchased(String countryCode) {
        boolean res = false;
        if(activePurchases != null && countryCode != null) {
            // Codes are compared in upper case, so "de" matches a stored "DE"; each country-filter
            // purchase is expected to carry its descriptor.
            countryCode = countryCode.toUpperCase();
            for(ActivePurchase purchase : activePurchases) {
                if(purchase.type == PurchaseType.SEARCH_FILTER_COUNTRY) {
                    if(purchase.descriptors.countryFilter.countryCodes != null && purchase.descriptors.countryFilter.countryCodes.contains(countryCode)) {
                        res = true;
                        break;
                    }
                }
            }
        }
        return res;
    }

    /**
     * Updates the local list without a server call; countryCode must be non-null, and adding a
     * code twice stores it twice.
     */
    public void addCountryFilterToPurchasedList(String countryCode) {
        countryCode = countryCode.toUpperCase();
        if(activePurchases == null) {
            activePurchases = new ArrayList<ActivePurchase>();
        }
        boolean isActiveCountryFilterPurchased = false;
        // The code is appended to the first existing country-filter purchase, and a new purchase
        // is created only when none exists.
        for(ActivePurchase purchase : activePurchases) {
            if(purchase.type == PurchaseType.SEARCH_FILTER_COUNTRY) {
                if(purchase.descriptors.countryFilter.countryCodes == null) {
                    purchase.descriptors.countryFilter.countryCodes = new ArrayList<String>();
                }
                purchase.descriptors.countryFilter.countryCodes.add(countryCode);
                isActiveCountryFilterPurchased = true;
                break;
            }
        }
        if(!isActiveCountryFilterPurchased) {
            ActivePurchase newCountryFilter = new ActivePurchase();
            newCountryFilter.type = PurchaseType.SEARCH_FILTER_COUNTRY;
            newCountryFilter.descriptors = new AllPurchaseDescriptors();
            newCountryFilter.descriptors.countryFilter = new SearchFilterCountryDescriptor();
            newCountryFilter.descriptors.countryFilter.countryCodes = new ArrayList<String>();
            newCountryFilter.descriptors.countryFilter.countryCodes.add(countryCode);

            activePurchases.add(newCountryFilter);
        }
    }

    /**
     * Adds a local boost lasting six hours, for example now = 1,000,000 ms gives expiresAt =
     * 1,000,000 + 21,600,000 = 22,600,000; the three timestamps come from separate clock reads and
     * may differ by a few milliseconds.
     */
    public void addBoostToPurchasedList() {
        if(activePurchases == null) {
            activePurchases = new ArrayList<ActivePurchase>();
        }
        ActivePurchase boost = new ActivePurchase();
        boost.type = PurchaseType.BOOST_V1;
        boost.expiresAt = System.currentTimeMillis() + 6 * DateUtils.HOUR_IN_MILLIS;
        boost.descriptors = new AllPurchaseDescriptors();
        boost.descriptors.boost = new BoostDescriptor();
        boost.descriptors.boost.fromTime = System.currentTimeMillis();
        boost.descriptors.boost.tillTime = System.currentTimeMillis() + 6 * DateUtils.HOUR_IN_MILLIS;
        boost.descriptors.boost.type = PurchaseType.BOOST_V1;
        activePurchases.add(boost);
    }

    /**
     * Returns the first internal product of the given type, or null when the list is empty or not
     * loaded; each entry is expected to have a non-null product.
     */
    public InternalProduct getInternalProduct(PurchaseType type) {
        InternalProduct res = null;
        if(internalProducts == null || internalProducts.size() == 0) return res;
        for(int i = 0; i < internalProducts.size(); ++i) {
            InternalProduct product = internalProducts.get(i);
            if(product.product.type == type) {
                res = product;
                break;
            }
        }
        return res;
    }

    /**
     * This and onRegisterReceiptResponse both receive each PurchaseGoogleProductResponse; this one
     * refreshes the subscription only when there is not already a valid one.
     */
    @Subscribe
    public void onPurchaseGoogleProductResponse(ThriftConnector.PurchaseGoogleProductResponse res) {
        if(res.isSuccessful()) {
            if(!subscriptionManager.hasValidSubscription()) {
                subscriptionManager.retrieveActiveSubscription();
            }
        }
    }

    /**
     * Picks the first BOOST_V1 product priced at 0; each entry is expected to have its product and
     * price set.
     */
    public InternalProduct getFreeBoost() {
        InternalProduct res = null;
        if(internalProducts == null || internalProducts.size() == 0) return res;
        for(int i = 0; i < internalProducts.size(); ++i) {
            InternalProduct product = internalProducts.get(i);
            if(product.product.type == PurchaseType.BOOST_V1 && product.price.price.intValue() == 0) {
                res = product;
                break;
            }
        }
        return res;
    }

    @Subscribe
    public void onPurchaseInternalProductResponse(ThriftConnector.PurchaseInternalProductResponse res) {
        if(res.isSuccessful()) {
            // After an internal purchase succeeds, the active list is fetched again, which later
            // posts InAppPurchasesRetrievedEvent.
            loadAllActiveInAppPurchases();
        }
    }

    @Subscribe
    public void onCollectPurchaseDetailsEvent(CollectPurchaseDetailsEvent event) {
        // Every Google product whose SKU matches is reported, and a product is skipped when its
        // inventory details have not arrived.
        if(event.sku != null && googleProducts != null) {
            synchronized(this) {
                for(GoogleProduct product : googleProducts) {
                    if(product == null || product.price == null) continue;

                    if(event.sku.equals(product.price.sku)) {
                        SkuDetails skuDetails = getSkuDetails(event.sku);
                        if(skuDetails == null) continue;

                        String price = "" + skuDetails.getPriceAmount();
                        String country = profileManager.getSolrolorProfile().getCountryCode();
                        int points = 0;
                        int periodInMonths = 0;
                        // Points are set only for points packs and the period only for premium
                        // subscriptions, so other types report 0 for both.
                        if(product.product.type == PurchaseType.POINTS_PACK) {
                            points = product.product.descriptors.points.points;
                        } else if(product.product.type == PurchaseType.SUBSCRIPTION_PREMIUM_V1) {
                            periodInMonths = product.product.descriptors.subscription.periodValue;
                            if(product.product.descriptors.subscription.periodUnit == PeriodUnit.YEAR) {
                                // A period of 1 YEAR is reported as 12, so the event's period is
                                // always in months.
                                periodInMonths *= 12; // we always handle months
                            }
                        }

                        bus.post(new ReportPurchaseDetailsEvent(event.sku, country, skuDetails.getCurrency(),
                                price, points, periodInMonths, event.transactionId, event.purchaseState, event.receipt));
                    }
                }
            }
        }
    }

    /**
     * Posted by other components to ask for a purchase report; the package-private fields are read
     * by onCollectPurchaseDetailsEvent.
     */
    public static class CollectPurchaseDetailsEvent {
        String sku;
        String transactionId;
        int purchaseState;
        String receipt;

        public CollectPurchaseDetailsEvent(String sku, String transactionId, int purchaseState, String receipt) {
            this.sku = sku;
            this.transactionId = transactionId;
            this.purchaseState = purchaseState;
            this.receipt = receipt;
        }
    }

    /**
     * Posted once per matching Google product, with price as the string form of the SKU details'
     * amount and period counted in months.
     */
    public static class ReportPurchaseDetailsEvent {
        public String sku, country, currency, price, transactionId, receipt;
        public int points, period, purchaseState;

        ReportPurchaseDetailsEvent(String sku, String country, String currency, String price,
                                   int points, int periodInMonths, String transactionId, int purchaseState, String receipt) {
            this.sku = sku;
            this.country = country;
            this.currency = currency;
            this.price = price;
            this.points = points;
            this.period = periodInMonths;
            this.transactionId = transactionId;
            this.purchaseState = purchaseState;
            this.receipt = receipt;
        }
    }
}
