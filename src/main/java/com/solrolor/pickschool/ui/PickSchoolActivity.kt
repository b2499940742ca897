/*
 * Screen where the user types a school name, sees suggestions and picks one. Text input, button
 * taps and row clicks are forwarded to PickSchoolViewModel. The activity redraws itself from each
 * ViewState it observes and finishes on a CloseScreen event. onCreate binds the layout, injects,
 * then wires the views and observers; that order matters because initUI and initViewModel read the
 * lateinit fields that inject fills.
 */
package com.solrolor.pickschool.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.databinding.ActivityPickSchoolBinding
import com.solrolor.pickschool.PickSchoolUiEvent
import com.solrolor.pickschool.SchoolAdapter
import com.solrolor.pickschool.di.PickSchoolModule
import com.solrolor.pickschool.viewmodel.PickSchoolViewModel
import javax.inject.Inject

class PickSchoolActivity : AppCompatActivity() {

    private  lateinit var binding: ActivityPickSchoolBinding

    @Inject
    lateinit var schoolAdapter: SchoolAdapter
    @Inject
    lateinit var pickSchoolViewModel: PickSchoolViewModel
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_school);
        inject()
        initUI()
        initViewModel()
    }

    private fun inject() {
        // The module receives this activity so that the view model it provides is scoped to it.
        Application.getUserComponent().plusPickSchoolModule(PickSchoolModule(this)).inject(this)
    }

    private fun initUI() {

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = schoolAdapter
        }
        
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text is ignored. Every other change is sent to the view model, including
                // one made by setText in renderViewState.
                s ?: return
                pickSchoolViewModel.onUserInputChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        
        binding.backButton.setOnClickListener { pickSchoolViewModel.onBackClick() }
        
        binding.cancelTextButton.setOnClickListener { pickSchoolViewModel.onCancelTextClick() }

        binding.selectSchoolContainer.setOnClickListener { pickSchoolViewModel.onSelectCurrentText() }
        
        // Row clicks hand the School itself, not its position, to the view model.
        schoolAdapter.onClick { school -> 
            pickSchoolViewModel.onSchoolClick(school)
        }
    }

    private fun initViewModel() {
        pickSchoolViewModel.apply {
            viewState.observe(this@PickSchoolActivity, Observer { state ->
                state ?: return@Observer
                renderViewState(state)
            })

            uiEvent.observe(this@PickSchoolActivity, Observer {
                handleUiEvent(it)
            })
        }
    }

    private fun renderViewState(viewState: PickSchoolViewModel.ViewState) {
        
        // The whole list is replaced on every state, even when only other fields changed.
        schoolAdapter.changeSchools(viewState.schoolSuggestions)
        binding.recyclerView.visibility = if (viewState.showSuggestion()) VISIBLE else GONE
        binding.selectSchoolContainer.visibility = if (viewState.showSchoolSelect()) VISIBLE else GONE
        binding.selectScholTextView.text = getString(R.string.pick_school_select_school, viewState.schoolSelectedText())
        
        // Text is pushed back only when it differs from what the field already holds, because
        // setText re-fires onTextChanged and resets the cursor. Without the guard, each keystroke
        // would be echoed back and sent to the view model again. The cursor is then moved to the
        // end, so a state text of "Oak" puts it at 3.
        if (binding.editText.text.toString() != viewState.searchInputText) {
            binding.editText.setText(viewState.searchInputText)
            binding.editText.setSelection(viewState.searchInputText.length)
        }
    }

    private fun handleUiEvent(uiEvent: PickSchoolUiEvent) {
        when (uiEvent) {
            is PickSchoolUiEvent.CloseScreen -> {
                closeScreen()
            }
        }
    }
    
    private fun closeScreen() {
        finish()
    }
    
    companion object {
        /**
         * Callers start this screen with the returned explicit intent, which carries no extras.
         */
        fun startIntent(context: Context): Intent {
            return Intent(context, PickSchoolActivity::class.java)
        }
    }
}
