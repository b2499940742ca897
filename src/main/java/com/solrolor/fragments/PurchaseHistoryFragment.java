/*
 * Shows the user's current plan and credit balance, a list of past purchases, and a promo-code
 * box. onCreate may apply a promo code passed in the activity intent, either turning on developer
 * mode or sending the code to the server. onCreateView starts two requests: a background task that
 * pages through purchase history and posts the result on the bus, and an account-info call whose
 * response reaches onReceivedAccountInfo. The @Subscribe handlers then fill the shared fields
 * creditBalance, periodString and purchaseHistory. updateUI and both response handlers write
 * tvCurrentSubsType, so the text shown depends on which of them runs last. A rise in balance or a
 * new-subscription event reloads the history.
 */
package com.solrolor.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.activity.StoreActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.Account;
import com.solrolor.api.thrift.AccountType;
import com.solrolor.api.thrift.PeriodUnit;
import com.solrolor.api.thrift.PurchaseType;
import com.solrolor.api.thrift.payments.ActivePurchase;
import com.solrolor.api.thrift.payments.PurchaseHistory;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.RetrieveActiveSubscriptionEvent;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.SolrolorGuaranteeManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.UiUtils;
import com.solrolor.utils.Utils;
import com.solrolor.view.R;
import com.solrolor.views.AlertDialogUtils;
import com.solrolor.views.MyTextView;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class PurchaseHistoryFragment extends BaseFragment {

    @Inject
    SubscriptionManager subscriptionManager;
    @Inject
    ThriftConnector thriftConnector;
    @Inject
    ProfileManager profileManager;
    @Inject
    MainConfigManager mainConfigManager;
    @Inject
    SolrolorGuaranteeManager solrolorGuaranteeManager;
    @Inject
    MetricsReporter metricsReporter;

    private NestedScrollView scrollView;
    /**
     * Starts at 0, so the subscription text shows 0 credits until the first account-info response
     * arrives.
     */
    private int creditBalance = 0;
    private MyTextView tvCurrentSubsType;
    /**
     * Set only by updateUI when a premium subscription has descriptors. onReceivedAccountInfo
     * reuses it, so it stays "" if updateUI has not set it.
     */
    private String periodString = "";
    private RecyclerView historyList;
    /**
     * Latest response from the bus. HistoryAdapter reads this field's list directly each time it
     * counts or binds rows.
     */
    private ThriftConnector.PurchaseHistoryResponse purchaseHistory;
    private ProgressBar progressBar;
    /**
     * Index 0 is light green, 1 theme blue, 2 light purple and 3 dark purple. The ViewHolder
     * colour methods index into this array.
     */
    private int[] colours;
    /**
     * Stays false until the first balance arrives, so that first value never counts as an increase
     * that triggers a reload.
     */
    private boolean creditBalanceRetrieved;
    private View layoutHistory;
    private TextView redeemButton;
    private EditText promoCodeEditText;
    private ViewGroup layoutPromoCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        solrolorGuaranteeManager.loadGuaranteeStatus();

        colours = new int[]{getResources().getColor(R.color.light_green)
                , getResources().getColor(R.color.theme_blue)
                , getResources().getColor(R.color.light_purple)
                , getResources().getColor(R.color.dark_purple)};

        // Runs on every onCreate while the activity's intent still carries the extra, so a
        // recreated fragment applies the code again.
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("PromoCode")) {
            String promoCode = getActivity().getIntent().getStringExtra("PromoCode");

            // The developer-mode check comes first. A code that matches it is never sent to the
            // server.
            if (Utils.doesCodeEnablesDeveloperMode(mainConfigManager, bus, promoCode)) {
                Application.setDeveloperModeEnabled();
                AlertDialogUtils.showAlertWithTitle(getContext(), R.string.developer_mode_enabled_title, R.string.developer_mode_enabled_description);
            } else {
                // Any result of the activation call is not handled in this class.
                thriftConnector.activatePromoCode(profileManager.getToken(), promoCode);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_purchase_history, container, false);
        scrollView = (NestedScrollView) v.findViewById(R.id.scroll);
        tvCurrentSubsType = (MyTextView) v.findViewById(R.id.tvCurrentSubsType);
        historyList = (RecyclerView) v.findViewById(R.id.list);
        layoutHistory = v.findViewById(R.id.layoutHistory);
        progressBar = (ProgressBar) v.findViewById(com.solrolor.common.R.id.progress_bar);
        // The spinner is hidden again by onPurchaseHistoryResponse.
        progressBar.setVisibility(View.VISIBLE);
        // Both requests start here and answer through the bus, in either order.
        loadPurchaseHistory();
        thriftConnector.accountInfo(profileManager.getToken());

        promoCodeEditText = (EditText) v.findViewById(R.id.promo_code_edit_text);
        redeemButton = (TextView) v.findViewById(R.id.redeem_button);
        layoutPromoCode = (ViewGroup) v.findViewById(R.id.layoutPromoCode);

        // The whole promo-code setup is skipped if the layout has no redeem button.
        if (redeemButton != null) {
            UiUtils.setHorizontalTracking(redeemButton, 0.5f);
            redeemButton.setText(getString(R.string.redeem).toUpperCase());
            redeemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String promoCode = promoCodeEditText.getText().toString();
                    // Only an exactly empty field is ignored. The text is not trimmed, so a single
                    // space is still processed.
                    if (!promoCode.equals("")) {

                        if (Utils.doesCodeEnablesDeveloperMode(mainConfigManager, bus, promoCode)) {
                            // The input field is cleared in both branches, after the code has been
                            // read.
                            promoCodeEditText.setText("");
                            Application.setDeveloperModeEnabled();
                            AlertDialogUtils.showAlertWithTitle(getContext(), getResources().getString(R.string.developer_mode_enabled_title),
                                    getResources().getString(R.string.developer_mode_enabled_description));
                        } else {
                            thriftConnector.activatePromoCode(profileManager.getToken(), promoCode);
                            promoCodeEditText.setText("");
                        }
                    }
                }
            });
        }
        return v;
    }

    public void loadPurchaseHistory(){
        // The token is read at call time. The task runs on the shared thread pool, so overlapping
        // loads are possible, and each one posts its own response.
        new PurchaseHistoryLoadingTask(thriftConnector, profileManager.getToken(), bus).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the plan text on every resume, using whatever creditBalance holds at that
        // moment.
        updateUI();
        metricsReporter.reportShowScreen(Event.EventScreen.PURCHASE_HISTORY);
    }

    @Override
    public void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.PURCHASE_HISTORY);
    }

    private void updateUI() {
        if (subscriptionManager.hasValidPremiumSubscription()) {
            ActivePurchase subscription = subscriptionManager.getCurrentPremiumSubscription();

            // If the subscription has no period descriptors, the text is left unchanged.
            if (subscription.descriptors != null && subscription.descriptors.subscription != null) {
                PeriodUnit periodUnit = subscription.descriptors.subscription.periodUnit;
                Integer periodValue = subscription.descriptors.subscription.periodValue;

                // Example: MONTH with a value of 3 gives money_unlock_months formatted with 3.
                periodString = getPeriodString(periodUnit, periodValue);
                getPeriodString(periodUnit, periodValue);

                tvCurrentSubsType.setText(getString(R.string.user_current_subscription_info, periodString, creditBalance));
            }
        } else {
            // Without a valid premium subscription, only the credit balance is shown.
            tvCurrentSubsType.setText(getString(R.string.membership_credit_info, creditBalance));
        }
    }

    /**
     * Returns "" for units other than MONTH or YEAR, and for values below 1. Example: YEAR with 1
     * gives money_unlock_one_year, and YEAR with 2 gives money_unlock_years formatted with 2.
     */
    private String getPeriodString(PeriodUnit periodUnit, Integer periodValue) {
        String periodString = "";
        if (periodUnit == PeriodUnit.MONTH) {
            if (periodValue == 1) {
                periodString = getString(com.solrolor.common.R.string.money_unlock_one_month);
            } else if (periodValue > 1) {
                periodString = getString(com.solrolor.common.R.string.money_unlock_months, periodValue);
            }
        } else if (periodUnit == PeriodUnit.YEAR) {
            if (periodValue == 1) {
                periodString = getString(com.solrolor.common.R.string.money_unlock_one_year);
            } else if (periodValue > 1) {
                periodString = getString(com.solrolor.common.R.string.money_unlock_years, periodValue);
            }
        }

        return periodString;
    }

    @Subscribe
    public void onRetrieveActiveSubscriptionEvent(RetrieveActiveSubscriptionEvent event) {
        updateUI();
    }

    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse event) {
        if (event.isSuccessful() && event.info != null) {
            Account current = event.info.get(AccountType.CURRENT);
            if (current != null && current.balance != null) {
                // Example: after a first balance of 100, a later response of 1100 reloads the
                // history so newly bought credits appear. An equal or lower balance does not
                // reload.
                if (creditBalanceRetrieved && current.balance > creditBalance) {
                    // reload purchase history when the credit balance has increased
                    progressBar.setVisibility(View.VISIBLE);
                    loadPurchaseHistory();
                }
                creditBalance = current.balance.intValue();
                // Uses periodString as updateUI last left it, which is still "" if updateUI never
                // set it.
                if (subscriptionManager.hasValidSubscription()) {
                    tvCurrentSubsType.setText(
                            getString(R.string.user_current_subscription_info,
                                    periodString,
                                    creditBalance));
                } else {
                    tvCurrentSubsType.setText(getString(R.string.membership_credit_info, creditBalance));
                }
                // Set only after a non-null balance, so responses that fail or lack a balance keep
                // the first-value behaviour in place.
                creditBalanceRetrieved = true;
            }
        }
    }

    private class HistoryAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * One formatter per adapter, used only from bind calls on the UI thread.
         */
        private SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_history, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Recycled rows keep their old text, so every row is cleared before it is bound.
            holder.reset();

            PurchaseHistory entry = getItem(position);
            if (entry == null) {
                return;
            }
            // Entries without an id, or of any other type, remain as blank rows.
            if (entry.id != null) {
                switch (entry.type) {
                    case SUBSCRIPTION_PREMIUM_V1://Subscription
                        if (entry.descriptors.subscription == null) break;

                        PeriodUnit periodUnit = entry.descriptors.subscription.periodUnit;
                        Integer periodValue = entry.descriptors.subscription.periodValue;
                        String name = getPeriodString(periodUnit, periodValue);
                        holder.tvPlan.setText(name);

                        // A past expiry uses purchase_history_expires_format, and a future one
                        // uses expires_date.
                        if (entry.expiresAt < System.currentTimeMillis()) {
                            holder.tvExpiry.setText(getString(R.string.purchase_history_expires_format,
                                    getDateString(entry.expiresAt)));
                        } else {
                            holder.tvExpiry.setText(getString(R.string.expires_date,
                                    getDateString(entry.expiresAt)));
                        }
                        // Month plans are coloured by length: 1 is green, 3 blue and 6 light
                        // purple. Other month counts get no colour here, and any non-month unit is
                        // dark purple.
                        if (periodUnit == PeriodUnit.MONTH) {
                            if (periodValue == 1) {
                                holder.setColorLightGreen();
                            } else if (periodValue == 3) {
                                holder.setColorThemeBlue();
                            } else if (periodValue == 6) {
                                holder.setColorLightPurple();
                            }
                        } else {
                            holder.setColorDarkPurpuple();
                        }
                        break;
                    case POINTS_PACK:                   //credit bundle
                        if (entry.descriptors.points == null) break;

                        int amount = entry.descriptors.points.points;
                        // A purchase time of 0 or less hides the date line.
                        holder.tvExpiry.setVisibility(entry.purchasedAt > 0 ? View.VISIBLE : View.GONE);
                        if (entry.purchasedAt > 0) {
                            holder.tvExpiry.setText(
                                    getString(R.string.on_date,
                                            getDateString(entry.purchasedAt)));
                        }
                        // Credit packs of 1000, 3000 and 6000 map to green, blue and light purple,
                        // and any other amount to dark purple.
                        if (amount == 1000) {
                            holder.setColorLightGreen();
                        } else if (amount == 3000) {
                            holder.setColorThemeBlue();
                        } else if (amount == 6000) {
                            holder.setColorLightPurple();
                        } else {
                            holder.setColorDarkPurpuple();
                        }
                        holder.tvPlan.setText(getString(R.string.credits_amount, amount + ""));
                    default:
                        break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return purchaseHistory.list.size();
        }

        /**
         * Rows are shown in reverse of the sorted list. With 5 items, position 0 reads index 4 and
         * position 4 reads index 0.
         */
        public PurchaseHistory getItem(int position) {
            // because of reverse sorting
            return purchaseHistory.list.get(purchaseHistory.list.size() - (position + 1));
        }

        private String getDateString(long timeInMillis) {
            return sdf.format(new Date(timeInMillis));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * tvPrice is only cleared and coloured in this class and is never given text.
         */
        MyTextView tvPlan, tvExpiry, tvPrice;

        public ViewHolder(View v) {
            super(v);
            tvPlan = (MyTextView) v.findViewById(R.id.planTextView);
            tvExpiry = (MyTextView) v.findViewById(R.id.expiryTextView);
            tvPrice = (MyTextView) v.findViewById(R.id.priceTextView);
        }

        /**
         * Restores the expiry line's visibility, which a credit-pack row without a date may have
         * hidden.
         */
        public void reset() {
            tvPlan.setText("");
            tvExpiry.setText("");
            tvPrice.setText("");
            tvExpiry.setVisibility(View.VISIBLE);
        }

        void setColorDarkPurpuple() {
            tvPlan.setTextColor(colours[3]);
            tvPrice.setTextColor(colours[3]);
        }

        void setColorLightGreen() {
            tvPlan.setTextColor(colours[0]);
            tvPrice.setTextColor(colours[0]);
        }

        void setColorThemeBlue() {
            tvPlan.setTextColor(colours[1]);
            tvPrice.setTextColor(colours[1]);
        }

        void setColorLightPurple() {
            tvPlan.setTextColor(colours[2]);
            tvPrice.setTextColor(colours[2]);
        }
    }

    @Subscribe
    public void onPurchaseHistoryResponse(ThriftConnector.PurchaseHistoryResponse response) {
        // The spinner is hidden for every response, including failed or empty ones.
        progressBar.setVisibility(View.GONE);
        purchaseHistory = response;

        if (purchaseHistory != null && purchaseHistory.isSuccessful() && purchaseHistory.list != null && purchaseHistory.list.size() != 0) {
            // Sorts by PurchaseHistory's natural order, and the adapter then shows that order
            // reversed.
            Collections.sort(purchaseHistory.list);

            // Iterator.remove drops entries while looping without a
            // ConcurrentModificationException. Only credit packs and premium subscriptions are
            // kept.
            Iterator<PurchaseHistory> purchaseHistoryIterator = purchaseHistory.list.iterator();
            while (purchaseHistoryIterator.hasNext()) {
                // This local variable shadows the field of the same name inside the loop.
                PurchaseHistory purchaseHistory = purchaseHistoryIterator.next();
                if (!(//if it is one of these types is should be displayed
                        purchaseHistory.type == PurchaseType.POINTS_PACK
                                || purchaseHistory.type == PurchaseType.SUBSCRIPTION_PREMIUM_V1
                        )) {
                    purchaseHistoryIterator.remove();
                }
            }

            // If filtering removes every entry, the history views are left as they were and no
            // fallback text is set.
            if(!purchaseHistory.list.isEmpty()){
                layoutHistory.setVisibility(View.VISIBLE);
                historyList.setVisibility(View.VISIBLE);
                historyList.setHasFixedSize(true);
                // The list reports that it cannot scroll, so all rows lay out at full height and
                // the outer NestedScrollView does the scrolling.
                historyList.setLayoutManager(
                        new LinearLayoutManager(getActivity()) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }

                            @Override
                            public boolean canScrollHorizontally() {
                                return false;
                            }
                        }
                );
                historyList.setAdapter(new HistoryAdapter());
                // Scrolls the outer view back to the top 100 ms later, after the new list has been
                // laid out.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, 0);
                    }
                }, 100);
            }
        } else {
            // With no history and no valid subscription, the no-membership text replaces the
            // credit text.
            if(!subscriptionManager.hasValidSubscription()) {
                tvCurrentSubsType.setText(getString(R.string.no_membership_info));
            }
        }
    }

    @Subscribe
    public void onJustNowSubscribed(StoreActivity.JustNowSubscribedEvent event) {
        // Refreshes the plan text at once, then reloads the history with the spinner showing.
        updateUI();
        progressBar.setVisibility(View.VISIBLE);
        loadPurchaseHistory();
    }

    /**
     * A static nested class, so it holds no reference to the fragment. It reports its result only
     * by posting on the bus.
     */
    public static class PurchaseHistoryLoadingTask extends AsyncTask<Void, Void, List<PurchaseHistory>>{

        private ThriftConnector thriftConnector;
        private String token;
        private BusProvider bus;
        private final int PAGE_SIZE = 50;

        PurchaseHistoryLoadingTask(ThriftConnector thriftConnector, String token, BusProvider bus) {
            this.thriftConnector = thriftConnector;
            this.token = token;
            this.bus = bus;
        }

        @Override
        protected List<PurchaseHistory> doInBackground(Void... params) {
            List<PurchaseHistory> purchaseHistory = new ArrayList<>();
            // All types are requested here, and filtering happens later in
            // onPurchaseHistoryResponse.
            purchaseHistory.addAll(loadPurchaseHistory(null));
            return purchaseHistory;
        }

        private List<PurchaseHistory> loadPurchaseHistory(PurchaseType purchaseType) {
            List<PurchaseHistory> historySlice;
            List<PurchaseHistory> result = new ArrayList<>();

            // Null on the first page, then the purchase time of the last item on the previous
            // page. Example: with 120 entries, the calls return 50, 50 and 20, and the short third
            // page ends the loop.
            Long latestPurchaseTime = null;
            try{
                // page through the history until a short or empty page is returned
                do{
                    historySlice = thriftConnector.getPurchaseHistory(token, purchaseType, PAGE_SIZE, latestPurchaseTime);
                    if(historySlice != null && !historySlice.isEmpty()) {
                        result.addAll(historySlice);
                        if(historySlice.size() < PAGE_SIZE){
                            break;
                        } else {
                            latestPurchaseTime = historySlice.get(historySlice.size() - 1).purchasedAt;
                        }
                    } else {
                        break;
                    }
                }while(true);
            }catch(Exception e){
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(List<PurchaseHistory> purchaseHistories) {
            super.onPostExecute(purchaseHistories);
            // onPostExecute runs on the UI thread, so subscribers get the response there. A null
            // bus means the result is dropped.
            if(bus != null){
                bus.post(new ThriftConnector.PurchaseHistoryResponse(purchaseHistories));
            }
        }
    }
}
