/*
 * Runs one Translate API translation request and returns the translated text, falling back to the
 * input text on every failure. TranslationUtil sets the text, the target language and an optional
 * source language through the setters, then submits it as a Callable. The setters must therefore
 * run before call, and the client is rebuilt on each call.
 */
package com.solrolor.utils;

import android.content.Context;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.services.translate.Translate;
import com.google.api.services.translate.TranslateRequestInitializer;
import com.google.api.services.translate.model.TranslationsListResponse;
import com.google.api.services.translate.model.TranslationsResource;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

class TranslateText implements Callable<String> {
	private static String TAG = "TranslateText";
	private Context context; 
	private String sourceLanguage;
	private String targetLanguage;
	private String text;
	private Translate client;
	private HttpTransport httpTransport;
	private JsonFactory JSON_FACTORY;
	private final String APPLICATION_NAME = "Solrolor Android";
	private final String API_KEY = "YOUR_API_KEY";
	

	
	/**
	 * Translates the text into the target language; returns the original text on failure.
	 */
	@Override
	public String call() throws Exception {
        // The default result is the input itself. So null or empty text or target, an empty
        // translation list and any exception all return the text unchanged, and null stays null.
        String result = text;
        if (text == null || text.equals("") || targetLanguage == null
                || targetLanguage.equals("")) {
            return result;
        }

        try {
            JSON_FACTORY = AndroidJsonFactory.getDefaultInstance();
            httpTransport = AndroidHttp.newCompatibleTransport();
            client = new Translate.Builder(
                    httpTransport,
                    JSON_FACTORY,
                    null).setGoogleClientRequestInitializer(new TranslateRequestInitializer(API_KEY)).setApplicationName(APPLICATION_NAME).build();
            List<String> translateList = new LinkedList<String>();
            translateList.add(text);
            List<TranslationsResource> translationsList = null;
            Translate.Translations.List request = client.translations().list(translateList, targetLanguage);
            // The source language is sent only when non-empty; otherwise the request carries none.
            if (sourceLanguage != null && !sourceLanguage.equals("")) {
                request.setSource(sourceLanguage);
            }
            TranslationsListResponse response = request.execute();
            translationsList = response.getTranslations();
            // Only the first entry is read, since exactly one text was sent.
            if (translationsList != null && !translationsList.isEmpty()) {
                result = translationsList.get(0).getTranslatedText();
            }
        } catch (Exception ex) {
            // Logged and swallowed, so request errors reach the caller only as the unchanged text.
            Log.e(TAG, ex);
        }
		
		return result;
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setSourceLanguage(String sourceLanguage) {
		this.sourceLanguage = sourceLanguage;
	}
	public void setTargetLanguage(String targetLanguage) {
		this.targetLanguage = targetLanguage;
	}
	
}
