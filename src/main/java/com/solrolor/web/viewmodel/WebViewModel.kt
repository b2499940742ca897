/*
 * Holds the web screen's appbar state and its one-shot UI events. On creation it reports the show,
 * resolves the starting URL through the use case and publishes an initial state. Later interaction
 * events either emit events (close, back, deeplink) or update the state by copying
 * currentViewState, which pushViewState keeps in step with the LiveData. onCleared reports the
 * leave and drops subscriptions.
 */
package com.solrolor.web.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrolor.live.SingleLiveEvent
import com.solrolor.web.WebReporter
import com.solrolor.web.WebUrlProcessor
import com.solrolor.web.model.WebAppbar
import com.solrolor.web.model.WebAppbar.LeftButtonType
import com.solrolor.web.model.WebAppbar.RightButtonType
import com.solrolor.web.model.WebInteractionEvent
import com.solrolor.web.model.WebUiEvent
import com.solrolor.web.model.WebViewState
import com.solrolor.web.usecase.LoadUrlUseCase
import io.reactivex.disposables.CompositeDisposable

class WebViewModel(
    private val originalUrl: String,
    private val title: String,
    private val useBack: Boolean,
    private val useHtmlDynamicTitle: Boolean,
    private val appbarParser: WebAppbar.Parser,
    private val webReporter: WebReporter,
    private val webUrlProcessor: WebUrlProcessor,
    private val loadUrlUseCase: LoadUrlUseCase
) : ViewModel() {

    /**
     * This is the fallback left button, used when the page asks for none and the WebView has no
     * history.
     */
    private val startLeftButtonType: LeftButtonType = if (useBack) LeftButtonType.BACK else LeftButtonType.CLOSE
    private lateinit var currentViewState: WebViewState

    val viewState: MutableLiveData<WebViewState> = MutableLiveData()
    val uiEvent: SingleLiveEvent<WebUiEvent> = SingleLiveEvent()

    private val disposables = CompositeDisposable()

    init {
        webReporter.reportShow()
        loadUrl(originalUrl)
        // An explicit title wins. With dynamic titles the screen starts blank and waits for
        // AppbarTitleChanged. Otherwise it shows the URL itself.
        val title = if (title.isNotEmpty()) {
            title
        } else if (useHtmlDynamicTitle) {
            ""
        } else {
            originalUrl
        }
        val state = WebViewState(
            title,
            if (useBack) LeftButtonType.BACK else LeftButtonType.CLOSE,
            RightButtonType.NONE
        )
        // This must run before any handler uses currentViewState, because copying from an unset
        // lateinit throws.
        pushViewState(state)
    }

    override fun onCleared() {
        webReporter.reportLeave()
        disposables.clear()
        super.onCleared()
    }


    /**
     * Single.just emits during subscribe, so the event is pushed at once, here inside init. The
     * subscription is kept so onCleared can clear it.
     */
    private fun loadUrl(url: String) = disposables.add(loadUrlUseCase.execute(url).doOnSuccess(::pushUiEvent).subscribe())

    private fun pushViewState(state: WebViewState) {
        // Handlers copy from this field instead of reading the LiveData back.
        currentViewState = state
        viewState.value = state
    }

    private fun pushUiEvent(uiEvent: WebUiEvent) {
        this.uiEvent.value = uiEvent
    }

    /**
     * DoneClick and CloseClick both close the screen, and unlisted event types are ignored.
     */
    fun onWebInteractionEvent(webInteractionEvent: WebInteractionEvent) = when (webInteractionEvent) {
        WebInteractionEvent.DoneClick,
        WebInteractionEvent.CloseClick -> pushUiEvent(WebUiEvent.Close)
        WebInteractionEvent.BackPressed -> pushUiEvent(WebUiEvent.GoBack)
        is WebInteractionEvent.AppbarTitleChanged -> handleTitle(webInteractionEvent.title)
        is WebInteractionEvent.AppbarLeftButtonChanged -> handleAppbarLeftValue(webInteractionEvent.value, webInteractionEvent.canGoBack)
        is WebInteractionEvent.AppbarRightButtonChanged -> handleAppbarRightValue(webInteractionEvent.value)
        else -> Unit
    }

    private fun handleTitle(title: String) {
        // Page titles are dropped unless dynamic titles were requested.
        if (useHtmlDynamicTitle) {
            pushViewState(currentViewState.copy(title = title))
        }
    }

    private fun handleAppbarLeftValue(value: String, canGoBack: Boolean) {
        val appbarLeft = appbarParser.parseLeftButtonType(value)
        // If the parsed type is NONE and the WebView cannot go back, the start button is used:
        // BACK when useBack is set, else CLOSE. If the WebView can go back, NONE is kept.
        val leftButtonType = if (appbarLeft == LeftButtonType.NONE && !canGoBack)
            startLeftButtonType else appbarLeft
        pushViewState(currentViewState.copy(leftButtonType = leftButtonType))
    }

    private fun handleAppbarRightValue(value: String) {
        val rightButtonType = appbarParser.parseRightButtonType(value)
        pushViewState(currentViewState.copy(rightButtonType = rightButtonType))
    }

    /**
     * Returns true when the URL was taken as a deeplink. Report deeplinks are checked first and
     * are only reported, with no UI event. Other deeplinks emit OpenDeeplink, and any other URL
     * returns false.
     */
    fun handleUrl(url: String): Boolean {
        var closeWindow = false
        if (webUrlProcessor.isReportDeeplink(url)) {
            webReporter.reportButtonPressFromDeepLink(url)
            closeWindow = true
        } else if (webUrlProcessor.isDeeplink(url)) {
            pushUiEvent(WebUiEvent.OpenDeeplink(url))
            closeWindow = true
        }
        return closeWindow
    }
}
