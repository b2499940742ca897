/*
 * Hosts the delete-account flow and swaps between a list fragment and an empty fragment in one
 * container. It builds its component lazily from the user component, injects itself with it and
 * hands the same instance to children through provideDeleteAccountComponent. After injection it
 * observes the view model. The view model's events decide how the screen ends: it closes plainly,
 * returns a hidden-profile result, or restarts at login after deletion. The back button is
 * forwarded to the view model as well.
 */
package com.solrolor.deleteaccount.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.activity.BaseActivity
import com.solrolor.deleteaccount.di.DeleteAccountComponent
import com.solrolor.deleteaccount.di.DeleteAccountInjector
import com.solrolor.deleteaccount.di.DeleteAccountModule
import com.solrolor.deleteaccount.empty.DeleteAccountEmptyFragment
import com.solrolor.deleteaccount.list.DeleteAccountListFragment
import com.solrolor.deleteaccount.ui.DeleteAccountComponentProvider
import com.solrolor.login.NewLoginActivity
import com.solrolor.snackbar.SolrolorSnackbar

class DeleteAccountActivity : BaseActivity(), DeleteAccountComponentProvider {

    object RESULT {
        /**
         * Key of the result extra set when the profile was hidden; the value put under it is
         * always true.
         */
        val PROFILE_HIDDEN_SUCCESS = "profile_hidden_success"
    }

    private val CONTAINER_ID = R.id.container

    lateinit var deleteAccountViewModel: DeleteAccountViewModel

    /**
     * Created on first access, so the inject call in onCreate and any fragment asking for the
     * component share one instance.
     */
    private val deleteAccountComponent: DeleteAccountComponent by lazy {
        Application.getUserComponent().plusDeleteAccountModule(DeleteAccountModule(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViewModel, which reads the lateinit view model and would throw if it
        // were still unassigned.
        inject()
        setContentView(R.layout.activity_delete_account)
        initViewModel()
    }

    override fun onBackPressed() {
        // super is not called, so back never finishes the activity directly; the view model
        // decides, for example by emitting closeScreen.
        deleteAccountViewModel.goBack()
    }

    override fun provideDeleteAccountComponent(): DeleteAccountComponent {
        return deleteAccountComponent
    }

    private fun inject() {
        DeleteAccountInjector.inject(this.deleteAccountComponent, this)
    }

    private fun initViewModel() {
        deleteAccountViewModel.closeScreen.observe(this) {
            close()
        }

        deleteAccountViewModel.userDeleted.observe(this) {
            userDeleted()
        }
        deleteAccountViewModel.userPaused.observe(this) {
            userPaused()
        }
        deleteAccountViewModel.showPaused.observe(this) {
            showPaused()
        }

        deleteAccountViewModel.viewState.observe(this) { viewState ->
            viewState?.let {
                renderViewState(viewState)
            }
        }
    }

    private fun close() {
        finish()
    }

    private fun userDeleted() {
        finish()
        val intent = Intent(this, NewLoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the existing task, so the login screen starts
        // alone and back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun userPaused() {
        val intent = Intent()
        intent.putExtra(RESULT.PROFILE_HIDDEN_SUCCESS, true)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun showPaused() {
        SolrolorSnackbar(this).showProfileHidden()
    }

    private fun renderViewState(viewState: DeleteAccountViewModel.ViewState) {
        // A state whose status did not change leaves the current fragment in place; HIDE and
        // DELETE both show the list, and any other status is ignored.
        if (viewState.statusChanged) {
            when (viewState.status) {
                DeleteAccountViewModel.STATUS.HIDE,
                DeleteAccountViewModel.STATUS.DELETE -> {
                    showListFragment()
                }
                DeleteAccountViewModel.STATUS.EMPTY -> {
                    showEmptyFragment()
                }
                else -> {
                }
            }
        }
    }

    private fun showEmptyFragment() {
        val fragment = DeleteAccountEmptyFragment.newInstance()
        val tag = DeleteAccountEmptyFragment.TAG
        showFragment(fragment, tag)
    }

    private fun showListFragment() {
        val fragment = DeleteAccountListFragment.newInstance()
        val tag = DeleteAccountListFragment.TAG
        showFragment(fragment, tag)
    }

    private fun showFragment(fragment: Fragment, tag: String) {
        // replace removes whatever fragment the container holds, so the list and the empty
        // fragment are never shown together.
        supportFragmentManager.beginTransaction()
            .replace(
                CONTAINER_ID,
                fragment,
                tag
            )
            .commit()
    }

    companion object {
        fun startIntent(context: Context): Intent {
            return Intent(context, DeleteAccountActivity::class.java)
        }
    }
}
