/*
 * Runs an in-app Instagram sign-in. loadUrl fetches the authorization URL on the io scheduler and
 * publishes it through viewState. The web view hands each URL it navigates to to handleUrl. A
 * redirect is checked for error parameters or a token in its fragment, the token is saved through
 * igAuthenticator, and the outcome is posted through dismiss. All subscriptions go into one shared
 * CompositeDisposable.
 */
package com.solrolor.instagram

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solrolor.Application
import com.solrolor.ig.IGAuthenticator
import com.solrolor.ig.IGConstants
import com.solrolor.ig.IGSettings
import com.solrolor.live.SingleLiveEvent

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class InstagramAuthenticatorViewModel : ViewModel() {

    lateinit var igAuthenticator: IGAuthenticator
    lateinit var igSettings: IGSettings

    val viewState = MutableLiveData<ViewState>()
    val dismiss = SingleLiveEvent<AuthenticationResult>()

    private var currentViewState = ViewState("")
    private val disposables = CompositeDisposable()

    init {
        // Injection runs in init so the lateinit fields are set before loadUrl or handleUrl can
        // touch them; reading either field unset throws.
        Application.getUserComponent().inject(this)
    }

    fun loadUrl() {
        // A failure here is only logged, so viewState keeps its empty url and no page is shown.
        disposables.add(
            igAuthenticator.authenticationUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { url -> updateUrl(url) },
                    { throwable -> Timber.e(throwable) },
                )
        )
    }

    /**
     * True means the URL was consumed here: either redirect prefix, or the bare site URL, which is
     * treated as a cancelled sign-in. False means it was not handled.
     */
    fun handleUrl(url: String): Boolean {
        return if (url.startsWith(IGConstants.REDIRECT_URI) || url.startsWith(IGConstants.REDIRECT_URI_2)) {
            val uri = Uri.parse(url)
            if (isErrorResponse(uri)) {
                processErrorResponse(uri)
            } else {
                saveAccessTokenAndClose(uri)
            }
            true
        } else if (url == IGConstants.URL.IG_WEB_SITE) {
            processErrorResponse()
            true
        } else {
            false
        }
    }

    private fun isErrorResponse(uri: Uri): Boolean {
        val uriParameterNames = uri.queryParameterNames
        // Any one of the three parameters marks an error, even when the fragment also holds a
        // token.
        return uriParameterNames.contains(IGConstants.PARAM.ERROR) ||
            uriParameterNames.contains(IGConstants.PARAM.ERROR_DESCRIPTION) ||
            uriParameterNames.contains(IGConstants.PARAM.ERROR_REASON)
    }

    private fun processErrorResponse(uri: Uri? = null) {
        dismiss(false)
    }

    private fun saveAccessTokenAndClose(uri: Uri) {
        // doOnError records the exception to Crashlytics first, then the subscribe error branch
        // logs it and reports failure.
        disposables.add(
            saveAccessToken(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError { throwable ->
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
                .subscribe(
                    { dismiss(true) },
                    { throwable ->
                        Timber.e(throwable)
                        dismiss(false)
                    }
                )
        )
    }

    private fun saveAccessToken(uri: Uri): Completable {
        return getAccessTokenFromUri(uri)
            .flatMapCompletable { accessToken ->
                if (accessToken.isNotEmpty())
                    igAuthenticator.saveAccessToken(accessToken)
                else
                    Completable.error(IllegalStateException("No access token in redirect"))
            }
    }

    private fun getAccessTokenFromUri(uri: Uri): Single<String> {
        // A redirect with no fragment becomes an empty string, which saveAccessToken turns into an
        // IllegalStateException.
        val fragment = uri.fragment ?: ""
        return Single.just(fragment)
            .flatMap { fragment ->
                if (fragment.startsWith(IGConstants.PARAM.ACCESS_TOKEN))
                    // Every occurrence of the prefix and its equals sign is removed, so a fragment
                    // of the form ACCESS_TOKEN=abc yields abc.
                    Single.just(fragment.replace(IGConstants.PARAM.ACCESS_TOKEN + "=", ""))
                else
                    Single.just("")
            }
    }

    private fun dismiss(success: Boolean) {
        // Setting value requires the main thread; the save path reaches this point after
        // observeOn(mainThread).
        dismiss.value = AuthenticationResult(success)
    }

    private fun updateUrl(url: String) {
        updateViewState(currentViewState.copy(url = url))
    }

    private fun updateViewState(viewState: ViewState) {
        // The private copy lets the next update start from the last state without reading the
        // LiveData back.
        currentViewState = viewState
        this.viewState.value = currentViewState
    }

    data class ViewState(
        val url: String
    )

    data class AuthenticationResult(
        val success: Boolean
    )
}
