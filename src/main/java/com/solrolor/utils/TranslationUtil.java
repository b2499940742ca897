/*
 * Runs translation and language detection synchronously. Each call hands a TranslateText or
 * DetectText task to a fresh one-thread executor and blocks on its Future. The class also keeps a
 * static map from language codes to localized display names, filled from string resources by the
 * constructor. Static helpers compare codes by their first two letters. Translation targets are
 * normalized first: Chinese regional codes become zh-CN or zh-TW, and other codes are cut to their
 * first two letters.
 */
package com.solrolor.utils;

import android.content.Context;

import com.solrolor.common.R;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TranslationUtil {

    /**
     * Static and shared by all instances, and empty until the first construction, which
     * getLanguage depends on. Each construction rewrites the names using that instance's context.
     * Putting an existing key again replaces its value but keeps its first position in iteration.
     */
    public final static Map<String, String> languages = new LinkedHashMap<String, String>();
    /**
     * Codes that translate sends as zh-TW. Matching is exact and case-sensitive, so "zh-tw" is not
     * included.
     */
    private static final Set<String> traditionalChineseCodes = new HashSet<>();
    private static final Set<String> simplifiedChineseCodes = new HashSet<>();
    static {
        traditionalChineseCodes.add("zh-TW"); // Traditional Chinese, Taiwan
        traditionalChineseCodes.add("zh-rhk"); // Traditional Chinese, Hong Kong
        traditionalChineseCodes.add("zh-HK"); // Chinese, Hong Kong Special Administrative Region
        traditionalChineseCodes.add("zh-MO"); // Chinese, Macau Special Administrative Region
        traditionalChineseCodes.add("zh-rtw"); // Traditional Chinese, Taiwan

        simplifiedChineseCodes.add("zh-CN"); // Simplified Chinese, mainland PRC
        simplifiedChineseCodes.add("zh"); // Any Simplified Chinese region
        simplifiedChineseCodes.add("zh-SG"); // Simplified Chinese, Singapore
    }

    private Context context;

    public TranslationUtil(Context context) {
        this.context = context;

        // getString resolves in the context's current locale, so the names reflect the locale at
        // construction.
        languages.put("en", context.getString(R.string.english));
        languages.put("tl", context.getString(R.string.tatalog));
        languages.put("ko", context.getString(R.string.korean));
        languages.put("th", context.getString(R.string.thai));
        languages.put("ja", context.getString(R.string.japanese));
        languages.put("ms", context.getString(R.string.malay));
        languages.put("zh", context.getString(R.string.simplified_chinese));
        languages.put("zh-CN", context.getString(R.string.simplified_chinese));
        languages.put("zh-TW", context.getString(R.string.traditional_chinese));
        languages.put("zh-rhk", context.getString(R.string.traditional_chinese));
        languages.put("zh-rtw", context.getString(R.string.traditional_chinese));
        languages.put("zh", context.getString(R.string.simplified_chinese));
        languages.put("zh-rhk", context.getString(R.string.traditional_chinese));
        languages.put("zh-HK", context.getString(R.string.traditional_chinese));
        languages.put("zh-MO", context.getString(R.string.traditional_chinese));
        languages.put("zh-SG", context.getString(R.string.simplified_chinese));
        languages.put("vi", context.getString(R.string.vietnamese));
        languages.put("in", context.getString(R.string.indonesian));

        languages.put("af", context.getString(R.string.afrikaans));
        languages.put("sq", context.getString(R.string.albanian));
        languages.put("ar", context.getString(R.string.arabic));
        languages.put("hy", context.getString(R.string.armenian));
        languages.put("az", context.getString(R.string.azerbaijani));
        languages.put("eu", context.getString(R.string.basque));
        languages.put("be", context.getString(R.string.belarusian));
        languages.put("bg", context.getString(R.string.bulgarian));
        languages.put("ca", context.getString(R.string.catalan));
        languages.put("hr", context.getString(R.string.croatian));
        languages.put("cs", context.getString(R.string.czech));
        languages.put("da", context.getString(R.string.danish));
        languages.put("nl", context.getString(R.string.dutch));
        languages.put("et", context.getString(R.string.estonian));
        languages.put("fi", context.getString(R.string.finnish));
        languages.put("fr", context.getString(R.string.french));
        languages.put("gl", context.getString(R.string.galician));
        languages.put("ka", context.getString(R.string.georgian));
        languages.put("de", context.getString(R.string.german));
        languages.put("el", context.getString(R.string.greek));
        languages.put("ht", context.getString(R.string.haitian_creole));
        languages.put("iw", context.getString(R.string.hebrew));
        languages.put("hi", context.getString(R.string.hindi));
        languages.put("hu", context.getString(R.string.hungarian));
        languages.put("is", context.getString(R.string.icelandic));
        languages.put("in", context.getString(R.string.indonesian));
        languages.put("ga", context.getString(R.string.irish));
        languages.put("it", context.getString(R.string.italian));
        languages.put("lv", context.getString(R.string.latvian));
        languages.put("lt", context.getString(R.string.lithuanian));
        languages.put("mk", context.getString(R.string.macedonian));
        languages.put("ms", context.getString(R.string.malay));
        languages.put("mt", context.getString(R.string.maltese));
        languages.put("no", context.getString(R.string.norwegian));
        languages.put("fa", context.getString(R.string.persian));
        languages.put("pl", context.getString(R.string.polish));
        languages.put("pt", context.getString(R.string.portuguese));
        languages.put("ro", context.getString(R.string.romanian));
        languages.put("ru", context.getString(R.string.russian));
        languages.put("sr", context.getString(R.string.serbian));
        languages.put("sk", context.getString(R.string.slovak));
        languages.put("sl", context.getString(R.string.slovenian));
        languages.put("es", context.getString(R.string.spanish));
        languages.put("sw", context.getString(R.string.swahili));
        languages.put("sv", context.getString(R.string.swedish));
        languages.put("th", context.getString(R.string.thai));
        languages.put("tr", context.getString(R.string.turkish));
        languages.put("uk", context.getString(R.string.ukrainian));
        languages.put("ur", context.getString(R.string.urdu));
        languages.put("cy", context.getString(R.string.welsh));
        languages.put("yi", context.getString(R.string.yiddish));
	}
	
	/**
	 * Blocks the calling thread until the task ends. fromLanguageCode may be null or empty.
	 * toLanguageCode must be non-null and at least two characters long unless it is one of the
	 * Chinese codes; otherwise substring throws before the task is submitted.
	 */
	public String translate(String aText, String fromLanguageCode, String toLanguageCode) {
        ExecutorService executor = Executors.newFixedThreadPool(1);
        TranslateText tText = new TranslateText();
        tText.setContext(context);
        tText.setText(aText);
        tText.setSourceLanguage(fromLanguageCode);
        // For example, "zh" or "zh-SG" becomes "zh-CN", "zh-HK" becomes "zh-TW", and "en-US"
        // becomes "en".
        tText.setTargetLanguage(simplifiedChineseCodes.contains(toLanguageCode) ? "zh-CN" :
                (traditionalChineseCodes.contains(toLanguageCode) ? "zh-TW" :
                        toLanguageCode.substring(0, 2)));
        Future<String> resultFuture = executor.submit(tText);
        // Shutting down after submit lets the queued task finish, after which the pool's thread
        // ends.
        executor.shutdown();
        // Kept if get is interrupted or the task throws.
        String result = aText;
        try {
            result = resultFuture.get();
		} catch (InterruptedException ex) {
			Log.e("TranslationUtils", ex);
		} catch (ExecutionException ex) {
			Log.e("TranslationUtils", ex);
		}

        return result;
	}
	
	public String detect(String aText) {
		ExecutorService executor = Executors.newFixedThreadPool(1);
		DetectText dText = new DetectText();
		dText.setContext(context);
		dText.setText(aText);
        Future<String> resultFuture = executor.submit(dText);
        executor.shutdown();
        // Kept as the input text if get fails. DetectText's own failures arrive as a normal ""
        // result.
        String result = aText;
		try {
			result = resultFuture.get();
		} catch (InterruptedException ex) {
			Log.e("TranslationUtils", ex);
        } catch (ExecutionException ex) {
            Log.e("TranslationUtils", ex);
        }
		
		return result;
	}
	
	/**
	 * Null arguments throw. When both codes have at least two characters, only the first two are
	 * compared, so "pt-BR" matches "pt-PT". Otherwise the full strings must be equal.
	 */
	public static boolean compareLanguage(String lang1, String lang2) {
		if(lang1.length() >= 2 && lang2.length() >= 2) {
			if(lang1.length() == 2 && lang2.length() == 2) {
				return compareTwoLetterLanguageCode(lang1, lang2);
			}
			else {
				String mLang1 = lang1.substring(0, 2);
				String mLang2 = lang2.substring(0, 2);
				return compareTwoLetterLanguageCode(mLang1, mLang2);
			}
		}
		else {
			return lang1.equals(lang2);
		}
	}
	
	private static boolean compareTwoLetterLanguageCode(String lang1, String lang2) {
		// workaround for indonesian language
		if(lang1.equals("in") || lang2.equals("in")) {
			if(lang1.equals(lang2)) {
				return true;
			}
			else if(lang1.equals("id") || lang2.equals("id")) { 
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return lang1.equals(lang2);
		}
	}

	/**
	 * An exact key wins. Any other five-character code is looked up by its first two letters, so
	 * "fr-CA" gives the "fr" name. Other lengths and unknown prefixes give null, and a null code
	 * throws.
	 */
	public static String getLanguage(String code) {
		if(languages.containsKey(code)) {
			return languages.get(code);
		}

		return code.length() == 5 ? languages.get(code.substring(0, 2)) : null;
	}
}
