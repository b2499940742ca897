/*
 * Base fragment that offers stored direct-message texts above an input field and shows them only
 * while the watched layout is shrunk, as when the soft keyboard is open. A subclass passes in its
 * input, suggestion view, watched layout and contact name through setDmSuggestionUiComponents. If
 * a name is known and the config flag allows it, initSuggestionView fills the view and attaches
 * the layout listener; otherwise onFullUserProfile can do this later, once a first name arrives.
 * isSuggestionsLoaded keeps loading to one time, and picking a suggestion or onDestroy detaches
 * the listener and releases the view.
 */
package com.solrolor.fragments;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.ormlite.entity.DmSuggestion;
import com.solrolor.report.MetricsReporter;
import com.solrolor.views.DmSuggestionView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DmSuggestionFragment extends BaseFragment implements DmSuggestionView.OnSuggestionSelectedListener {

    @Inject
    CommonOrmService commonOrmService;
    @Inject
    MainConfigManager mainConfigManager;
    @Inject
    MetricsReporter metricsReporter;

    private EditText inputView;
    private DmSuggestionView dmSuggestionView;
    private View keyboardDetectionLayout;
    /**
     * Last recorded height of the watched layout; 0 means no baseline has been taken yet.
     */
    private int keyboardLayoutHeight;

    private boolean isDmSuggestionsEnabled;
    private boolean isSuggestionsLoaded;
    private String contactName;

    public void setDmSuggestionUiComponents(EditText inputView, DmSuggestionView dmSuggestionView,
                                            View keyboardDetectionLayout, String contactName) {
        this.inputView = inputView;
        this.dmSuggestionView = dmSuggestionView;
        this.keyboardDetectionLayout = keyboardDetectionLayout;
        this.contactName = contactName;

        // Hidden from the start; only the layout listener makes it visible.
        this.dmSuggestionView.setVisibility(View.GONE);

        // onFullUserProfile also checks this flag, so it can load nothing until this method has
        // run.
        isDmSuggestionsEnabled = mainConfigManager.getMainConfigModel().getBooleanValue("enableDmSuggestions");

        if (this.contactName != null && isDmSuggestionsEnabled && !isSuggestionsLoaded) {
            initSuggestionView();
            isSuggestionsLoaded = true;
        }
    }

    private void initSuggestionView() {
        List<DmSuggestion> dmSuggestions = commonOrmService.getDmSuggestions();
        List<String> suggestionTexts = new ArrayList<>();
        for (DmSuggestion dmSuggestion : dmSuggestions) {
            // A stored "Hi {{name}}!" becomes "Hi " followed by the contact name and "!"; messages
            // without the placeholder pass through unchanged.
            String textWithContactName = dmSuggestion.getMessage().replace("{{name}}", contactName);
            suggestionTexts.add(textWithContactName);
        }

        // With no stored suggestions the layout listener is never added, so the view stays hidden.
        if (suggestionTexts.isEmpty()) {
            dmSuggestionView.setVisibility(View.GONE);
        } else {
            dmSuggestionView.setSuggestionListener(this);
            dmSuggestionView.setInputView(inputView);
            dmSuggestionView.addAll(suggestionTexts);
            keyboardDetectionLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }

    }

    /**
     * Second chance when no contact name was given earlier: the first profile with a non-null
     * first name loads the suggestions using that name. It relies on the views already stored by
     * setDmSuggestionUiComponents.
     */
    public void onFullUserProfile(ThriftConnector.FullUserProfileResponse event) {
        if (!isSuggestionsLoaded && isDmSuggestionsEnabled && event.fullUserProfile != null
                && event.fullUserProfile.firstName != null) {
            contactName = event.fullUserProfile.firstName;
            initSuggestionView();
            isSuggestionsLoaded = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeLayoutListener();
        dmSuggestionView.release();
    }

    private void removeLayoutListener() {
        // The removal method differs by API level because removeOnGlobalLayoutListener exists only
        // from JELLY_BEAN; older versions use removeGlobalOnLayoutListener.
        if (keyboardDetectionLayout.getViewTreeObserver() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                keyboardDetectionLayout.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            } else {
                keyboardDetectionLayout.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
            }
        }
    }

    @Override
    public void onSuggestionSelected(String selectedText) {
        if (inputView != null && selectedText != null) {
            metricsReporter.reportDmSuggestionSelected();

            inputView.setText(selectedText);
            // Places the cursor after the inserted text.
            inputView.setSelection(selectedText.length());
            dmSuggestionView.setVisibility(View.GONE);

            // After a pick the listener is removed, so later keyboard changes no longer show the
            // view again.
            removeLayoutListener();
            dmSuggestionView.release();
        }
    }

    // Shows suggestions when the layout shrinks by more than 200px (keyboard opened), hides them when it grows again
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int layoutHeight = keyboardDetectionLayout.getHeight();

            // Trace: the first call with height 1000 takes the else branch, stores 1000 and hides.
            // A shrink to 600 is more than 200 smaller, so it stores 600 and shows. A return to
            // 1000 grows by 400, so the else branch stores 1000 and hides. Changes of 200 or less
            // leave the baseline and the visibility unchanged.
            if (keyboardLayoutHeight != 0 && (keyboardLayoutHeight >= layoutHeight || layoutHeight - keyboardLayoutHeight <= 200)) {
                if (keyboardLayoutHeight > layoutHeight && keyboardLayoutHeight - layoutHeight > 200) {
                    keyboardLayoutHeight = layoutHeight;
                    dmSuggestionView.setVisibility(View.VISIBLE);
                }
            } else {
                keyboardLayoutHeight = layoutHeight;
                dmSuggestionView.setVisibility(View.GONE);
            }
        }
    };

}
