/*
 * Runs one Translate API language-detection request for the text given to setText and returns the
 * first detected language code. It is a Callable so that TranslationUtil.detect can run it on a
 * worker thread. Null or empty text, missing detections and any exception all give an empty
 * string.
 */
package com.solrolor.utils;

import android.content.Context;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.services.translate.Translate;
import com.google.api.services.translate.TranslateRequestInitializer;
import com.google.api.services.translate.model.DetectionsListResponse;
import com.google.api.services.translate.model.DetectionsResourceItems;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

class DetectText implements Callable<String> {
	private static String TAG = "DetectText";
	private Context context; 
	private String text;
	private Translate client;
	private HttpTransport httpTransport;
	private JsonFactory JSON_FACTORY;
	private final String APPLICATION_NAME = "Solrolor Android";
	private final String API_KEY = "YOUR_API_KEY";
	

	
	/**
	 * Detects the language of the text; returns an empty string if it cannot be detected.
	 */
	@Override
	public String call() throws Exception {
		String result = "";
		if(text == null || text.equals("")) {
			return result;
		}
		
		try
		{
			// The factory, transport and client are rebuilt on every call, and each rebuild
			// overwrites the fields.
			JSON_FACTORY = AndroidJsonFactory.getDefaultInstance();
			httpTransport = AndroidHttp.newCompatibleTransport();
			client = new Translate.Builder(
					httpTransport,
					JSON_FACTORY,
					null)
			.setGoogleClientRequestInitializer(new TranslateRequestInitializer(API_KEY))
			.setApplicationName(APPLICATION_NAME)
			.build();
			
			List<String> detectList = new LinkedList<String>();  
			detectList.add(text);
			Translate.Detections.List request = client.detections().list(detectList);
			DetectionsListResponse response = request.execute();
			List<List<DetectionsResourceItems>> detectionsList = response.getDetections();
			
			// The response holds one candidate list per input text. With a single input, the first
			// candidate of the first list is used, after each level is checked for null or empty.
			if(detectionsList != null && !detectionsList.isEmpty() && detectionsList.get(0) != null && !detectionsList.get(0).isEmpty()){
				result = detectionsList.get(0).get(0).getLanguage();
			}
		}
		catch(Exception ex) 
		{
			// Logged and swallowed, so callers get "" rather than a failed Future.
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
	
}
