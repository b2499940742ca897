/*
 * Hosts the contact-us screen: an intent from the companion carries a ContactUsType name, which is
 * read back lazily to build the dependency-injection component and, through it, the view model
 * factory. onCreate injects, places ContactUsFragment in the content container and subscribes to
 * the view model's navigation events. Each event opens a bottom-sheet menu of bug or feedback
 * topics, and the chosen item is sent back to the view model. When the screen started with
 * REQUEST_CREATE_ZENDESK_TICKET returns RESULT_OK, the activity finishes with a success flag in
 * its result.
 */
package com.solrolor.contactus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.solrolor.Application
import com.solrolor.R
import com.solrolor.contactus.di.ContactUsComponent
import com.solrolor.contactus.di.ContactUsModule
import com.solrolor.contactus.navigation.OpenMenu
import com.solrolor.contactus.viewmodel.ContactUsViewModel
import com.solrolor.contactus.viewmodel.ContactUsViewModelFactory
import com.solrolor.views.bottomsheet.menu.BottomSheetMenu

import javax.inject.Inject

class ContactUsActivity :
    AppCompatActivity(),
    BottomSheetMenu.Listener,
    ContactUsComponentProvider {

    private val CONTAINER = R.id.content

    /**
     * Built on first access, which is the inject() call in onCreate; fragments reach the same
     * instance through contactUsComponent(), and building it also forces contactUsType to be read.
     */
    private val contactUsComponent: ContactUsComponent by lazy {
        Application.getUserComponent().plusFeedbackComponent(
            ContactUsModule(
                this,
                contactUsType
            )
        )
    }
    /**
     * An absent extra becomes the string "null" through toString(), so the activity relies on
     * being started from startIntentFeedback or startIntentBug, which store the exact enum name
     * valueOf expects.
     */
    private val contactUsType: ContactUsType by lazy { ContactUsType.valueOf(intent.extras?.getString(EXTRA.CONTACT_US_TYPE).toString()) }

    /**
     * Must not be read before inject() has set viewModelFactory, or the lateinit access throws;
     * ViewModelProviders keeps the same instance across configuration changes.
     */
    private val contactViewModel: ContactUsViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(ContactUsViewModel::class.java) }

    @Inject
    lateinit var viewModelFactory: ContactUsViewModelFactory

    companion object {
        /**
         * Matched in onActivityResult; results for any other request code go to the superclass so
         * they still reach fragments.
         */
        val REQUEST_CREATE_ZENDESK_TICKET = 123
        /**
         * Result extra set to true in finishWithSuccess so the caller can tell a ticket was
         * created.
         */
        val RESULT_TICKET_CREATED = "result_ticket_created"

        fun startIntentFeedback(context: Context) = startIntent(context, ContactUsType.GIVE_US_FEEDBACK)

        fun startIntentBug(context: Context) = startIntent(context, ContactUsType.REPORT_A_BUG)

        /**
         * Stores the enum name rather than the enum, and contactUsType turns it back with valueOf.
         */
        private fun startIntent(context: Context, contactUsType: ContactUsType): Intent {
            val intent = Intent(context, ContactUsActivity::class.java)
            intent.putExtra(EXTRA.CONTACT_US_TYPE, contactUsType.name)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because observeEvents touches contactViewModel, which needs
        // the injected factory.
        inject()
        setContentView(R.layout.activity_contact_us)
        showUI()
        observeEvents()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == REQUEST_CREATE_ZENDESK_TICKET) {
            handleZendeskTicketResult(resultCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleZendeskTicketResult(resultCode: Int) {
        // Cancelled or failed ticket screens leave this activity open so the user can pick another
        // topic.
        if (resultCode == Activity.RESULT_OK) {
            finishWithSuccess()
        }
    }

    private fun finishWithSuccess() {
        val intent = Intent()
        intent.putExtra(RESULT_TICKET_CREATED, true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun contactUsComponent(): ContactUsComponent = contactUsComponent

    /**
     * Ids from either menu resource map to one view model action each; any other id is ignored.
     */
    override fun onItemClicked(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.action_feedback_general -> contactViewModel.feedbackGeneral()
            R.id.action_feedback_billing -> contactViewModel.feedbackBilling()
            R.id.action_feedback_request -> contactViewModel.feedbackRequest()
            R.id.action_feedback_story -> contactViewModel.feedbackStory()
            R.id.action_feedback_others -> contactViewModel.feedbackOthers()
            R.id.action_bug_payment -> contactViewModel.bugPayment()
            R.id.action_bug_login -> contactViewModel.bugLogin()
            R.id.action_bug_crash -> contactViewModel.bugCrash()
            R.id.action_bug_feature -> contactViewModel.bugFeature()
            R.id.action_bug_others -> contactViewModel.bugOthers()
        }
    }

    private fun inject() {
        contactUsComponent.inject(this)
    }

    private fun showUI() {
        supportFragmentManager.beginTransaction()
            .replace(CONTAINER, ContactUsFragment.newInstance(), ContactUsFragment.TAG)
            .commit()
    }

    private fun observeEvents() {
        // The observer is tied to this activity's lifecycle, so events are delivered only while it
        // is started and the observer is removed on destroy.
        contactViewModel.navigationLiveData.observe(this, Observer {
            navigateToOpenMenu(it)
        })
    }

    private fun navigateToOpenMenu(openMenu: OpenMenu) {
        // Picks the menu resource from the event's type, so the bug and feedback flows share one
        // navigation path.
        when (openMenu.type) {
            ContactUsType.REPORT_A_BUG -> openMenu(R.menu.bottom_sheet_bug)
            ContactUsType.GIVE_US_FEEDBACK -> openMenu(R.menu.bottom_sheet_feedback)
        }
    }

    private fun openMenu(@MenuRes menuRes: Int) {
        BottomSheetMenu.show(supportFragmentManager, menuRes)
    }

    private object EXTRA {
        val CONTACT_US_TYPE = "contact_us_type"
    }
}
