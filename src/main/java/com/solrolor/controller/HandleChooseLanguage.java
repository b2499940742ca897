/*
 * Shows a single-choice dialog of five fixed languages and applies the one picked. The choice is
 * always sent to the server through ThriftConnector, but local work runs only when it differs from
 * the saved language. In that case the app locale is updated, the language is persisted, the
 * Zendesk locale is initialised again, and the UI is rebuilt by recreating the current activity or
 * by relaunching the app's launch activity.
 */
package com.solrolor.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.solrolor.R;
import com.solrolor.adapter.LanguageListAdapter;
import com.solrolor.api.ThriftConnector;
import com.solrolor.model.Language;
import com.solrolor.utils.LangUtils;
import com.solrolor.utils.LocaleUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.Utils;
import com.solrolor.views.AlertDialogUtils;
import com.solrolor.zendesk.ZendeskLocale;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HandleChooseLanguage {

    public void chooseLanguage(final Context context, final ThriftConnector thriftConnector, final String socialAccessToken, boolean recreateActivity) {
        // Order matters: the index of the tapped dialog item is used directly as an index into
        // this list.
        final List<Language> languageList = new ArrayList<>();
        languageList.add(new Language("English", "en", R.drawable.flag_1));
        languageList.add(new Language("\u65e5\u672c\u8a9e", "ja", R.drawable.flag_5));
        languageList.add(new Language("\ud55c\uad6d\uc5b4", "ko", R.drawable.flag_3));
        languageList.add(new Language("\u4e2d\u6587\u7b80\u4f53", "zh-CN", R.drawable.flag_7));
        languageList.add(new Language("\u4e2d\u6587\u7e41\u9ad4", "zh-TW", R.drawable.flag_9));
        LanguageListAdapter adapter = new LanguageListAdapter(context, languageList);
        final boolean finalRecreateActivity = recreateActivity;
        DialogInterface.OnClickListener itemClickHandler = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                 updateLanguage(context, thriftConnector, languageList.get(item).getLangLocaleString(), socialAccessToken, finalRecreateActivity);
            }
        };

        // The cancel button's listener is empty, so dismissing the dialog changes no settings.
        AlertDialogUtils.showDefaultAlertWithMultipleChoice(context, R.string.select_language, R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

            }
        }, adapter, itemClickHandler);
    }

    private void updateLanguage(Context context, ThriftConnector thriftConnector, String language, String socialAccessToken, boolean recreateActivity) {
        // Sent before the comparison, so the server is updated even when the local language is
        // unchanged.
        thriftConnector.setApplicationSettings(socialAccessToken, LangUtils.stringToLang(language));

        // context must be an Activity; any other Context throws ClassCastException here.
        Activity satelliteActivity = (Activity) context;
        if (!language.equals(SharedPreferenceUtils.getLanguage(satelliteActivity))) {
            Locale locale = Utils.stringToLocale(language);
            LocaleUtils.updateLocale(satelliteActivity.getApplicationContext(), locale);
            SharedPreferenceUtils.saveLanguege(satelliteActivity, language);
            ZendeskLocale.init(satelliteActivity);

            if (recreateActivity) {
                satelliteActivity.recreate();
            } else {
                // Relaunches through the package's launch intent with CLEAR_TOP, then finishes
                // this activity, so the UI is rebuilt in the new locale.
                Intent i = satelliteActivity.getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(satelliteActivity.getBaseContext().getPackageName());
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                satelliteActivity.startActivity(i);
                satelliteActivity.finish();
            }
        }
    }

}
