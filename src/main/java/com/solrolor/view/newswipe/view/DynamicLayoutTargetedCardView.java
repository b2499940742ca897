/*
 * Shows a card whose content is a web page in a WebView and stretches the card to the page's
 * measured height. setUrl applies any height already cached for the url, then loads the page
 * through the url loader or directly. When loading finishes, the card injects script that reports
 * the body height back through the "MyApp" bridge to resize, which converts it to pixels and
 * caches it in a static map keyed by url. For the top card it also asks the redraw listener to
 * redraw. Deep-link URLs go to a listener only while the card is on top, and store links open
 * through an ACTION_VIEW intent.
 */
package com.solrolor.view.newswipe.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrolor.utils.SchemeUtil;
import com.solrolor.view.newswipe.SolrolorCardViewV2;
import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader;
import com.solrolor.views.stackview.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class DynamicLayoutTargetedCardView extends SolrolorCardViewV2 {
    /**
     * This map is shared by every card and maps a url to a card height in pixels (Integer);
     * nothing in this class removes entries.
     */
    public static Map dynamicLayoutHeightMap = new HashMap();
    private LockableWebView mWebView;
    private SolrolorUrlLoader solrolorUrlLoader;
    private boolean isTopCard;
    private int originalCardHeight;
    private int offsetForNegativeMargin = getResources().getDimensionPixelOffset(R.dimen.default_offset);
    private View mLayoutParent;
    private String url;
    /**
     * Set by setUrl when a cached height is applied, or by resize on the top card; this class
     * never sets it back to false.
     */
    private boolean isCardHeightAdjusted;
    private OnRedrawDynamicLayoutListener onRedrawDynamicLayoutListener;
    private OnDynamicLayoutDeepLinkListener onDynamicLayoutDeepLinkListener;

    public DynamicLayoutTargetedCardView(Context context) {
        super(context);
    }

    public DynamicLayoutTargetedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setupUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dynamic_targeted_card, this);
        mLayoutRoot = findViewById(R.id.layout_root);
        mImageViewCover = findViewById(R.id.cover);
        mButtonsLayout = findViewById(R.id.layout_buttons);
        mWebView = findViewById(R.id.web_view);
        mScrollView = findViewById(R.id.scroll_view);

        mScrollView.setScrollingEnabled(false);

        mLayoutParent = findViewById(R.id.layout_parent);
        ViewGroup.LayoutParams lp = mLayoutParent.getLayoutParams();

        // Three vertical margins; with a screen height of 1920 and a 16 px margin,
        // originalCardHeight is 1920 + 48 = 1968.
        int statusBarHeight = getResources().getDimensionPixelSize(com.solrolor.view.R.dimen.activity_vertical_margin) * 3;
        originalCardHeight = ScreenUtil.getScreenHeight(getContext()) + statusBarHeight;
        lp.height = originalCardHeight;
        mLayoutParent.setLayoutParams(lp);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every page load ignore the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Hidden until the page has finished loading
        mWebView.setVisibility(View.INVISIBLE);
        mWebView.setWebChromeClient(new WebChromeClient());
        try {
            // This exposes the card to page script as "MyApp"; the page can call only the
            // @JavascriptInterface method, resize. A failure is printed and the page then cannot
            // report its height.
            mWebView.addJavascriptInterface(this, "MyApp");
        } catch (Exception e) {
            e.printStackTrace();
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Timber.d("onPageStarted: %s isTop : %s", url, isTopCard);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Timber.d("onPageFinished: %s isTop : %s", url, isTopCard);

                // This looks up the card's own url field, not the callback's url parameter, which
                // shadows it and may be a redirect or about:blank.
                Integer cardHeight = (Integer) dynamicLayoutHeightMap.get(DynamicLayoutTargetedCardView.this.url);
                // The page is measured unless a height was already applied and a nonzero height is
                // cached for this card's url.
                if (!isCardHeightAdjusted || cardHeight == null || cardHeight == 0) {
                    Timber.d("Height injection: %s isTop : %s", url, isTopCard);
                    mWebView.loadUrl("javascript:MyApp.resize(document.body.getBoundingClientRect().height)");
                }
                // Only the first reveal is delayed by 50 ms; later loads find the view already
                // visible.
                if (mWebView.getVisibility() != VISIBLE) {
                    mWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.setVisibility(VISIBLE);
                            mWebView.requestLayout();
                            mWebView.invalidate();
                        }
                    }, 50);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return processUrl(url, view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return processUrl(url, view);
            }

            // Returning true stops the WebView from loading the url, and false lets it load.
            // claim-reward links are always swallowed but are forwarded only from the top card.
            // Scheme and overlay-close links are swallowed only when forwarded, so on other cards
            // they load normally. If startActivity throws, for example because no app handles the
            // intent, the catch falls through to false and the WebView loads the link itself.
            private boolean processUrl(String url, WebView view) {
                try {

                    //Handle claim reward deeplink here
                    if (url.contains("claim-reward")) {
                        if (isTopCard && onDynamicLayoutDeepLinkListener != null) {
                            onDynamicLayoutDeepLinkListener.onDynamicLayoutDeepLink(url);
                        }

                        return true;
                    }

                    if (SchemeUtil.startsWith(url) || url.contains("overlay-close")) {
                        if (isTopCard && onDynamicLayoutDeepLinkListener != null) {
                            onDynamicLayoutDeepLinkListener.onDynamicLayoutDeepLink(url);
                            if (url.contains("overlay-close")) {
                                // overlay-close also blanks the page after it has been forwarded.
                                mWebView.stopLoading();
                                mWebView.loadUrl("about:blank");
                            }
                            return true;
                        }
                    } else if (url.startsWith("http://play.google.com") || url.startsWith("https://play.google.com")
                        || url.startsWith("market://")
                    ) {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse(url));
                        getContext().startActivity(marketIntent);
                        return true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        });

        // Consuming the long press stops the WebView's own long-press handling, such as text
        // selection.
        mWebView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        mWebView.setLongClickable(false);
        mWebView.setHapticFeedbackEnabled(false);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void setScrollingEnabled(boolean enabled) {
        // Scrolling is delegated to the WebView, while the scroll view stays disabled from
        // setupUI.
        mWebView.setScrollingEnabled(enabled);
    }

    @Override
    public void setScrollViewListener(LockableScrollViewListener scrollViewListener) {
        mWebView.setListener(scrollViewListener);
    }


    public void passTouchEventToWebView(MotionEvent event) {
        mWebView.processTouchEvent(event);
    }

    /**
     * This card has no side buttons or image grid, so the next four overrides return fixed values.
     * toggleExpandImageView always reports true without changing anything.
     */
    @Override
    public boolean isLeftButtonClicked(float decodedX, float decodedY) {
        return false;
    }


    @Override
    public boolean isRightButtonClicked(float decodedX, float decodedY) {
        return false;
    }

    @Override
    public boolean inflateGridViewAndLoadImages() {
        return false;
    }

    @Override
    public boolean toggleExpandImageView(float dx, float dy) {
        return true;
    }

    @Override
    public boolean isProfileImageExpanded() {
        return false;
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    /**
     * Bridge calls arrive off the UI thread, so the work is posted to the Activity; the context
     * must therefore be an Activity, or the cast throws. The height is in CSS pixels: with 800, a
     * density of 2.5 and a 16 px margin, the card height is 2000 + 48 = 2048.
     */
    @JavascriptInterface
    public void resize(final float height) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Timber.d("run: %s : %s : %s isTop : %s", getResources().getDisplayMetrics().widthPixels, height, (int) (height * getResources().getDisplayMetrics().density), isTopCard);
                int cardHeight = (int) (height * getResources().getDisplayMetrics().density) + getResources().getDimensionPixelSize(com.solrolor.view.R.dimen.activity_vertical_margin) * 3;
                dynamicLayoutHeightMap.put(DynamicLayoutTargetedCardView.this.url, cardHeight);

                // Cards that are not on top only cache the height, and setUrl applies it the next
                // time that url is set.
                if (isTopCard) {
                    Timber.d("Top card rerun");
                    isCardHeightAdjusted = true;
                    if (onRedrawDynamicLayoutListener != null) {
                        onRedrawDynamicLayoutListener.onRedrawDynamicLayout();
                    }
                }
            }
        });
    }

    public void setSolrolorUrlLoader(SolrolorUrlLoader solrolorUrlLoader) {
        this.solrolorUrlLoader = solrolorUrlLoader;
    }

    public void setTopCard(boolean topCard) {
        isTopCard = topCard;
    }

    public void setUrl(String url) {
        setUrl(url, false);
    }

    /**
     * A repeated non-null url is skipped unless forced is true; a null url always goes on to load.
     */
    public void setUrl(String url, boolean forced) {
        // return if the url is same
        if (url != null && url.equals(this.url) && !forced) {
            return;
        }

        Integer cardHeight = (Integer) dynamicLayoutHeightMap.get(url);
        // The cached height is applied only when it is taller than the default full-screen height;
        // otherwise the layout height is left unchanged.
        if (cardHeight != null && cardHeight > 0 && cardHeight > originalCardHeight) { //adjust height only when calculated height is greater.
            Timber.d("New height set  isTop : %s cardHeight %s", isTopCard, cardHeight);
            ViewGroup.LayoutParams lp = mLayoutParent.getLayoutParams();
            lp.height = cardHeight;
            mLayoutParent.setLayoutParams(lp);
            mLayoutParent.requestLayout();
            mLayoutParent.invalidate();
            isCardHeightAdjusted = true;
        }

        Timber.d("setUrl: %s isTop : %s", url, isTopCard);

        // This is assigned after the cached-height lookup but before loading, so the page
        // callbacks and resize use the new url.
        this.url = url;

        if (solrolorUrlLoader != null && url != null) {
            solrolorUrlLoader.loadUrl(mWebView, url);
        } else {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void reset() {
        setCoverAlpha(1f);
        // Stopping and blanking the page happen only when the scroll view is a LockableScrollView;
        // the cover alpha is restored in every case.
        if (mScrollView instanceof LockableScrollView) {
            mScrollView.setScrollingEnabled(false);
            mWebView.stopLoading();
            mWebView.loadUrl("about:blank");
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setOnRedrawDynamicLayoutListener(OnRedrawDynamicLayoutListener onRedrawDynamicLayoutListener) {
        this.onRedrawDynamicLayoutListener = onRedrawDynamicLayoutListener;
    }

    public void setOnDynamicLayoutDeepLinkListener(OnDynamicLayoutDeepLinkListener onDynamicLayoutDeepLinkListener) {
        this.onDynamicLayoutDeepLinkListener = onDynamicLayoutDeepLinkListener;
    }

    /**
     * setUrl never calls this listener; only resize on the top card does.
     */
    public interface OnRedrawDynamicLayoutListener {
        void onRedrawDynamicLayout();
    }

    public interface OnDynamicLayoutDeepLinkListener {
        void onDynamicLayoutDeepLink(String deeplink);
    }
}
