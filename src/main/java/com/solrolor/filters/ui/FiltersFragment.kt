/*
 * Shows the filter controls for gender, age range, height range, country and city. It sends each
 * user action to the injected view model as an interaction event and draws whatever view state the
 * model publishes. The lifecycle fixes the order: onCreate injects the dependencies, onCreateView
 * inflates the binding, and onActivityCreated wires the listeners before it subscribes to the
 * model. Popup requests from the model open selection dialogs, and each choice returns to the
 * model as a changed event, which closes the loop.
 */
package com.solrolor.filters.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.databinding.FragmentFiltersBinding
import com.solrolor.filters.FilterType
import com.solrolor.filters.FiltersConstants.MAX_AGE
import com.solrolor.filters.FiltersConstants.MIN_AGE
import com.solrolor.filters.di.FiltersModule
import com.solrolor.filters.model.FiltersInteractionEvent.AgeChanged
import com.solrolor.filters.model.FiltersInteractionEvent.CityChanged
import com.solrolor.filters.model.FiltersInteractionEvent.CityClick
import com.solrolor.filters.model.FiltersInteractionEvent.CountryChanged
import com.solrolor.filters.model.FiltersInteractionEvent.CountryClick
import com.solrolor.filters.model.FiltersInteractionEvent.CountryNonPremiumClick
import com.solrolor.filters.model.FiltersInteractionEvent.GenderChanged
import com.solrolor.filters.model.FiltersInteractionEvent.GenderClick
import com.solrolor.filters.model.FiltersInteractionEvent.HeightChanged
import com.solrolor.filters.model.FiltersInteractionEvent.HeightNonPremiumClick
import com.solrolor.filters.model.FiltersUiEvent
import com.solrolor.filters.model.FiltersUiEvent.ShowMultiSelectionPopupEvent
import com.solrolor.filters.model.FiltersUiEvent.ShowSingleSelectionPopupEvent
import com.solrolor.filters.model.FiltersViewState
import com.solrolor.filters.model.PopupSelectionModel
import com.solrolor.filters.viewmodel.FiltersViewModel
import com.solrolor.views.seekbar.RangeSeekBar
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import timber.log.Timber

class FiltersFragment : Fragment() {

    companion object {
        private val TAG = FiltersFragment::class.java.canonicalName
    }

    /**
     * Filled by inject() during onCreate, so no lifecycle step after that reads it uninitialised.
     */
    @Inject
    lateinit var filtersViewModel: FiltersViewModel

    /**
     * Builds the single and multi selection dialogs that showSingleSelectionPopupEvent and
     * showMultiSelectionPopupEvent open.
     */
    @Inject
    lateinit var filtersDialogsCreator: FiltersDialogsCreator

    /**
     * Assigned in onCreateView; initUI and renderViewState both depend on it being set.
     */
    private lateinit var binding: FragmentFiltersBinding
    /**
     * Built in code by initUI instead of coming from the layout, then added to
     * ageSeekbarContainer; renderViewState writes to it.
     */
    private lateinit var ageRangeSeekBar: RangeSeekBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initUI, because its listeners and observers use
        // filtersViewModel.
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filters, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initUI has to run before initViewModel, since a view state delivered on subscription
        // makes renderViewState touch the lateinit ageRangeSeekBar, which would throw if it were
        // not created yet.
        initUI()
        initViewModel()
    }

    private fun inject() {
        // The module is given this fragment, and the filters component comes from the user-level
        // component.
        Application.getUserComponent().plusFiltersComponent(FiltersModule(this)).inject(this)
    }

    private fun initUI() {
        binding.genderTitledTextView.setOnClickListener {
            filtersViewModel.onFiltersInteractionEvent(GenderClick)
        }

        // The selectable range is bounded by MIN_AGE and MAX_AGE; the view model receives the
        // chosen subrange.
        ageRangeSeekBar = RangeSeekBar(MIN_AGE, MAX_AGE, activity)
        ageRangeSeekBar.apply {
            setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Int> {
                override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar?, minValue: Int?, maxValue: Int?) {
                    // The nullable min and max values are passed to AgeChanged without any checks.
                    filtersViewModel.onFiltersInteractionEvent(AgeChanged(minValue, maxValue))
                }

                override fun onStartTrackingTouch(bar: RangeSeekBar?) {}
                override fun onStopTrackingTouch(bar: RangeSeekBar?) {}
            })
            isNotifyWhileDragging = true
            setHideIndicators(true)
            val padding = resources.getDimensionPixelSize(R.dimen.seek_bar_padding)
            setPadding(padding)
            isEnabled = true
        }
        binding.ageSeekbarContainer.addView(ageRangeSeekBar)

        binding.purchasableHeightSeekbar.apply {
            // The unlock tap is reported separately from value changes, as HeightNonPremiumClick.
            setOnUnlockClickedListener {
                filtersViewModel.onFiltersInteractionEvent(HeightNonPremiumClick)
            }

            setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Int> {
                override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar?, minValue: Int?, maxValue: Int?) {
                    filtersViewModel.onFiltersInteractionEvent(HeightChanged(minValue, maxValue))
                }

                override fun onStartTrackingTouch(bar: RangeSeekBar?) {}
                override fun onStopTrackingTouch(bar: RangeSeekBar?) {}
            })
        }

        binding.countryGoPremiumTextView.setOnClickListener {
            filtersViewModel.onFiltersInteractionEvent(CountryNonPremiumClick)
        }
        binding.countryTitledTextView.setOnClickListener {
            filtersViewModel.onFiltersInteractionEvent(CountryClick)
        }
        binding.cityTitledTextView.setOnClickListener {
            filtersViewModel.onFiltersInteractionEvent(CityClick)
        }
    }

    private fun initViewModel() {
        with(filtersViewModel) {
            // Observers use the view lifecycle as owner, so callbacks stop once the view is
            // destroyed.
            viewState.observe(viewLifecycleOwner, Observer {
                // A null state is skipped, so the views keep whatever they last showed.
                it?.let(::renderViewState)
            })

            uiEvent.observe(viewLifecycleOwner, Observer {
                handleUiEvent(it)
            })
        }
    }

    private fun renderViewState(filtersViewState: FiltersViewState) {
        // Logs every rendered state at error level.
        Timber.e("gei, filtersViewState: %s", filtersViewState)
        with(binding) {
            genderTitledTextView.setText(filtersViewState.gender)
            ageTextView.text = filtersViewState.ageText

            ageRangeSeekBar.selectedMinValue = filtersViewState.ageMin
            ageRangeSeekBar.selectedMaxValue = filtersViewState.ageMax

            purchasableHeightSeekbar.apply {
                setSelectedMinValue(filtersViewState.heightMin)
                setSelectedMaxValue(filtersViewState.heightMax)

                subTextView.setText(filtersViewState.heightText)
            }
            countryTitledTextView.apply {
                // The two branches cover both Boolean values, so the text layout is always either
                // shown or hidden.
                when {
                    filtersViewState.countryEnabled -> showTextLayout()
                    !filtersViewState.countryEnabled -> hideTextLayout()
                }
                setText(filtersViewState.country)
            }
            // This is the inverse of countryEnabled. When countryEnabled is true the premium
            // prompt is GONE, and when it is false the prompt is VISIBLE and the country text
            // layout is hidden.
            countryGoPremiumTextView.visibility = when {
                filtersViewState.countryEnabled -> View.GONE
                !filtersViewState.countryEnabled -> View.VISIBLE
                else -> throw NoWhenBranchMatchedException()
            }
            cityTitledTextView.apply {
                setTitle(filtersViewState.cityLabel)
                setText(filtersViewState.city)
            }
        }
    }

    private fun handleUiEvent(filtersUiEvent: FiltersUiEvent) {
        // Used as a statement, so any other FiltersUiEvent type does nothing here.
        when (filtersUiEvent) {
            is ShowMultiSelectionPopupEvent -> showMultiSelectionPopupEvent(filtersUiEvent.title, filtersUiEvent.items, filtersUiEvent.filterType)
            is ShowSingleSelectionPopupEvent -> showSingleSelectionPopupEvent(filtersUiEvent.title, filtersUiEvent.items, filtersUiEvent.filterType)
        }
    }

    /**
     * If the fragment has no activity, no dialog opens and the event is dropped. The dialog result
     * is routed by filterType: GENDER becomes GenderChanged, CITY becomes CityChanged, and every
     * other type is ignored.
     */
    private fun showMultiSelectionPopupEvent(title: String, items: List<PopupSelectionModel>, filterType: FilterType) {
        activity?.let {
            filtersDialogsCreator.showMultiOptionDialog(it, title, items) { selectedOptions ->
                when (filterType) {
                    FilterType.GENDER -> {
                        filtersViewModel.onFiltersInteractionEvent(GenderChanged(selectedOptions))
                    }
                    FilterType.CITY -> {
                        filtersViewModel.onFiltersInteractionEvent(CityChanged(selectedOptions))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Works like the multi selection path, but only COUNTRY is routed, to CountryChanged; other
     * filter types discard the selection.
     */
    private fun showSingleSelectionPopupEvent(title: String, items: List<PopupSelectionModel>, filterType: FilterType) {
        activity?.let {
            filtersDialogsCreator.showSingleOptionsDialog(it, title, items) { selectedOptions ->
                when (filterType) {
                    FilterType.COUNTRY -> {
                        // selectedOptions is a collection even though the dialog is single
                        // selection; it is logged as one joined string.
                        Timber.e("gei, filters country selectted: %s", selectedOptions.joinToString())
                        filtersViewModel.onFiltersInteractionEvent(CountryChanged(selectedOptions))
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
