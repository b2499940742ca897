/*
 * Shows countries as toggle buttons and keeps which rows are checked in a SparseBooleanArray keyed
 * by position, which is saved and restored through PreferencesManager. A tap toggles a row freely
 * only when the user has a valid subscription or has already bought that country's filter.
 * Otherwise, with a-la-carte mode on and a product set, the tap offers to unlock the filter with
 * points or opens the buy-more-points dialog. Without those, it opens the subscription flow. The
 * purchase result arrives asynchronously on the event bus and is matched back to its row through a
 * CountryFilterPurchaseData extra. The adapter registers on the bus in its constructor and stays
 * registered until release is called.
 */
package com.solrolor.views.adapters;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import androidx.fragment.app.FragmentActivity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ToggleButton;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.Account;
import com.solrolor.api.thrift.AccountType;
import com.solrolor.api.thrift.AllPurchaseDescriptors;
import com.solrolor.api.thrift.SearchFilterCountryDescriptor;
import com.solrolor.api.thrift.payments.InternalProduct;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.InAppPurchasesRetrievedEvent;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.controller.HandleSubscription;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.StoreManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.ormlite.entity.CountryGeo;
import com.solrolor.report.model.Event;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.views.AlertDialogUtils;
import com.solrolor.views.toastview.ToastView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GridCheckableCountryAdapter extends ArrayAdapter<CountryGeo> {

    @Inject
    PreferencesManager preferencesManager;

    @Inject
    MainConfigManager mainConfigManager;

    @Inject
    SubscriptionManager subscriptionManager;

    @Inject
    ThriftConnector thriftConnector;

    @Inject
    BusProvider busProvider;

    @Inject
    ProfileManager profileManager;

    @Inject
    StoreManager storeManager;

    /**
     * Non-cancelable and indeterminate; shown when a purchase request is sent and dismissed when
     * any purchase response event arrives.
     */
    private ProgressDialog progressDialog;

    /**
     * Keys are adapter positions, not country codes, so a restored array marks the same rows only
     * if the list keeps the same order.
     */
    private SparseBooleanArray checkedArray;
    private InternalProduct product;

    /**
     * Read once at construction from the main config key "enableAlaCarteMode".
     */
    private boolean enableAlacarte;

    /**
     * Starts from the locally stored points, is replaced by account info events, and is reduced
     * locally after a successful purchase.
     */
    private int creditBalance;

    public GridCheckableCountryAdapter(FragmentActivity context, List<CountryGeo> countries) {
        super(context, 0, countries);

        // Injection must come first: busProvider and the managers used below are null until it
        // fills them.
        Application.get(context).inject(this);
        // Registration delivers the @Subscribe events below to this adapter.
        busProvider.register(this);

        enableAlacarte = mainConfigManager.getMainConfigModel().getBooleanValue("enableAlaCarteMode");
        creditBalance = SharedPreferenceUtils.getPoints(getContext());

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getContext().getString(R.string.purchasing_ellipsis));

        // A null result means nothing was saved, so an empty array is used and every row starts
        // unchecked.
        checkedArray = preferencesManager.getCheckedCountry();

        if (checkedArray == null) {
            checkedArray = new SparseBooleanArray();
        }
    }

    /**
     * While this is null, taps without a subscription or purchase go to the subscription flow
     * instead of the points purchase.
     */
    public void setInternalProduct(InternalProduct product) {
        this.product = product;
    }

    public void release() {
        busProvider.unregister(this);
    }

    /**
     * Return the codes of the checked countries
     */
    public String[] getListCountriesCodes() {
        // Positions missing from checkedArray read as false. For example, if rows 0 and 2 of three
        // are checked, the result holds the codes of items 0 and 2 in that order.
        List<String> res = new ArrayList<String>();
        for (int i = 0; i < getCount(); i++) {
            if (checkedArray.get(i)) {
                CountryGeo obj = getItem(i);
                res.add(obj.getCode());
            }
        }

        // We save the checked country in preference
        preferencesManager.setCheckedCountry(checkedArray);

        // The checked state is saved on every call, as a side effect of building the result.
        return res.toArray(new String[res.size()]);
    }

    /**
     * Set an item as checked
     */
    public void setChecked(String code) {
        // Linear search for the first item with an equal code; -1 marks no match, and then nothing
        // is changed.
        int pos = -1;

        for (int i = 0; i < getCount(); i++) {
            CountryGeo obj = getItem(i);
            if (obj.getCode().equals(code)) {
                pos = i;
                break;
            }
        }

        if (pos != -1) {
            checkedArray.put(pos, true);
        }
    }

    /**
     * Uncheck all items, then check the given ones
     */
    public void setCheckedList(String[] list) {
        if (checkedArray != null) {
            for (int i = 0; i < checkedArray.size(); i++) {
                checkedArray.put(i, false);
            }
        }

        // A null list checks nothing; codes that match no item are skipped by setChecked.
        if (list != null) {
            for (String code : list) {
                setChecked(code);
            }
        }

        // Rebinds the visible rows so the toggles show the new state.
        notifyDataSetChanged();
    }

    /**
     * Add country
     */
    @Override
    public void add(CountryGeo object) {
        // Only delegates to ArrayAdapter.
        super.add(object);
    }

    /**
     * Get view item
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Recycled views are reused; the layout's root must be a ToggleButton because of the cast
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_country_grid_item, parent, false);
        }

        final ToggleButton checkBox = (ToggleButton) convertView;

        final CountryGeo countryGeo = getItem(position);
        // The same text in both states keeps the country name visible whether checked or not.
        checkBox.setTextOn(countryGeo.getName());
        checkBox.setTextOff(countryGeo.getName());

        boolean checked = checkedArray.get(position, false);
        checkBox.setChecked(checked);

        // A new listener is set on every bind, so a recycled button always acts on this row's
        // position and country.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ToggleButton has already flipped itself before onClick runs, so isChecked() is
                // the new state stored for this position.
                if (subscriptionManager.hasValidSubscription() || storeManager.filterCountryHasBeenPurchased(countryGeo.getCode())) {
                    checkedArray.put(position, checkBox.isChecked());
                } else if (enableAlacarte && product != null) {
                    // Undoes the automatic toggle; the row becomes checked only after the purchase
                    // succeeds.
                    checkBox.setChecked(false);

                    // Prices are compared as integers. For example, a balance of 40 against a
                    // price of 50 opens the insufficient-points dialog, while a balance of 50
                    // reaches the confirmation.
                    if (creditBalance < product.price.price.intValue()) {
                        HandleInsufficientPoints handleInsufficientPoints = new HandleInsufficientPoints();
                        handleInsufficientPoints.openInsufficientPointsDialog(getContext(),
                                2, Event.EventScreen.UNLOCK_FILTER_BUY_MORE_POINTS);
                    } else {
                        // The cancel button has a null listener, so declining only closes the
                        // dialog.
                        AlertDialogUtils.showAlertWithoutTitle(getContext(), getContext().getString(R.string.unlock_this_filter_for_points, product.price.price),
                                getContext().getString(R.string.filter_confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String countryCode = countryGeo.getCode();
                                        // The descriptor names only this one country code, plus
                                        // the type of the configured product.
                                        AllPurchaseDescriptors purchaseDescriptor = new AllPurchaseDescriptors();
                                        purchaseDescriptor.countryFilter = new SearchFilterCountryDescriptor();
                                        purchaseDescriptor.countryFilter.countryCodes = new ArrayList<String>();
                                        purchaseDescriptor.countryFilter.countryCodes.add(countryCode);
                                        purchaseDescriptor.countryFilter.type = product.product.type;

                                        progressDialog.show();
                                        // The extra carries the country code and row position, so
                                        // the bus response can mark the right row.
                                        thriftConnector.purchaseInternalProduct(profileManager.getToken(), purchaseDescriptor, product.price.code,
                                                new CountryFilterPurchaseData(countryCode, position));
                                    }
                                },
                                getContext().getString(R.string.cancel_txt), null, false);
                    }
                } else {
                    // Neither a subscription, a prior purchase nor a-la-carte buying applies, so
                    // the toggle is undone and the subscription flow opens.
                    checkBox.setChecked(false);
                    HandleSubscription mHandleSubscription = new HandleSubscription();
                    mHandleSubscription.handleSubscription(getContext(), mainConfigManager,
                            2, Event.EventScreen.UNLOCK_FILTER_GO_PREMIUM);
                }
            }
        });

        return convertView;
    }

    /**
     * Add list of country
     */
    public void add(List<CountryGeo> countries) {
        // A null list is ignored; each item goes through add(CountryGeo).
        if (countries != null) {
            for (CountryGeo object : countries) {
                add(object);
            }
        }
    }

    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse event) {
        // Only the CURRENT account updates the balance; a missing account or balance keeps the
        // previous value.
        if (event.isSuccessful() && event.info != null) {
            Account account = event.info.get(AccountType.CURRENT);
            if (account != null && account.balance != null) {
                creditBalance = account.balance.intValue();
            }
        }
    }

    @Subscribe
    public void onInAppPurchasesRetrievedEvent(InAppPurchasesRetrievedEvent purchasesRetrievedEvent) {
        // Rebinds the rows once purchases have been retrieved.
        notifyDataSetChanged();
    }

    @Subscribe
    public void onPurchaseInternalProductResponse(ThriftConnector.PurchaseInternalProductResponse response) {
        // Runs for every response, including null and failed ones, so the dialog never stays up.
        progressDialog.dismiss();

        if (response != null) {
            if (!response.isSuccessful()) {
                ToastView toastView = ToastView.create(getContext(), getContext().getString(R.string.purchase_error), false);
                toastView.setGravity(ToastView.ToastViewGravity.TOP);
                toastView.setDuration(ToastView.Duration.LONG);
                toastView.show();
            } else {

                // Successful responses whose extra is not a CountryFilterPurchaseData change
                // nothing here apart from the dismissal above.
                if (response.extra instanceof CountryFilterPurchaseData) {
                    if (response.isSuccessful()) {
                        CountryFilterPurchaseData data = (CountryFilterPurchaseData) response.extra;
                        // Marks the row and records the purchase so later taps toggle freely. The
                        // price is then deducted locally, for example 120 − 50 = 70, and account
                        // info is requested so onReceivedAccountInfo can replace that estimate
                        // with the server balance.
                        checkedArray.put(data.index, true);
                        storeManager.addCountryFilterToPurchasedList(data.countryCode);
                        creditBalance = creditBalance - product.price.price.intValue();
                        thriftConnector.accountInfo(profileManager.getToken());

                        ToastView toastView = ToastView.create(getContext(), getContext().getString(R.string.purchase_successful, product.price.price), false);
                        toastView.setGravity(ToastView.ToastViewGravity.TOP);
                        toastView.setDuration(ToastView.Duration.LONG);
                        toastView.show();
                    }

                    // Rebinds the rows so the newly checked one shows as checked.
                    super.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Carries the country code and row position through the asynchronous purchase request as its
     * extra.
     */
    private class CountryFilterPurchaseData {
        String countryCode;
        int index;

        public CountryFilterPurchaseData(String code, int index) {
            countryCode = code;
            this.index = index;
        }
    }
}
