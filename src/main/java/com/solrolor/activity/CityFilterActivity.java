/*
 * Lets the user pick cities from a downloaded list and hands the chosen city ids back to the
 * caller. Ids come in and go out through the "cities" string-array extra. Each loaded City is
 * wrapped once in a CityInfo whose selected flag holds the tick state. The same CityInfo objects
 * are shown by both the main list adapter and the search results adapter, so a tick in one list
 * shows in the other. Cities are loaded from preferencesManager on resume or when a download
 * finishes, a debounced search splits them between the two lists, and pressing back packs the
 * ticked ids into the result.
 */
package com.solrolor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.R;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.listeners.OnCitySelectionChangedListener;
import com.solrolor.rx.RxEditTextObservable;
import com.solrolor.sdk.v2.City;
import com.solrolor.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class CityFilterActivity extends BaseActivity implements PreferencesManager.OnCitiesDownloadedListener,
        OnCitySelectionChangedListener {

    CheckBox allCityCheckBox;
    RecyclerView topCitiesRecyclerView;
    RecyclerView searchResultsRecyclerView;
    View searchLayout;
    EditText searchBox;
    ImageView clearSearchIcon;
    View contentLayout;
    ProgressBar progressBar;

    /**
     * Assigned by CityFilterActivity_MembersInjector; it must be set before onResume, which uses
     * it at once.
     */
    PreferencesManager preferencesManager;

    /**
     * Holds every loaded city once; after initCities it is sorted by name, and whether it is empty
     * is the test for whether loading has already happened.
     */
    private final List<CityInfo> allCities = new ArrayList<>();
    /**
     * Filled from allCities in descending user-count order; since every loaded city is added,
     * every city is a member here once loading is done.
     */
    private final List<CityInfo> topCities = new ArrayList<>();
    private CityAdapter cityListAdapter;
    private CityAdapter searchResultsAdapter;
    /**
     * Ids received from the caller, used only to pre-tick cities when they are first loaded; later
     * ticks live in CityInfo.selected.
     */
    private String[] selectedCities;

    /**
     * Request code 3001; the caller gets the final ids back in the "cities" extra of the RESULT_OK
     * intent set in onBackPressed.
     */
    public static void startActivityForResult(Activity activity, String[] selectedCities) {
        Intent intent = new Intent(activity, CityFilterActivity.class);
        intent.putExtra("cities", selectedCities);
        activity.startActivityForResult(intent, 3001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_filter);

        allCityCheckBox = findViewById(R.id.all_city_checkbox);
        allCityCheckBox.setOnClickListener(view -> onClickAllCityCheckbox());

        topCitiesRecyclerView = findViewById(R.id.major_cities_recycler_view);
        searchResultsRecyclerView = findViewById(R.id.search_results_recycler_view);
        searchLayout = findViewById(R.id.search_layout);
        searchBox = findViewById(R.id.searchBox);
        clearSearchIcon = findViewById(R.id.clearSearchIcon);
        clearSearchIcon.setOnClickListener(view -> CityFilterActivity.this.onClearSearchClicked());
        contentLayout = findViewById(R.id.content_layout);
        progressBar = findViewById(R.id.progress_bar);

        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());

        selectedCities = getIntent().getStringArrayExtra("cities");
        // No ids or an empty array means no filter, so the "all cities" box starts ticked;
        // onBackPressed sends an empty array when nothing is ticked, which reopens the screen in
        // this same state.
        allCityCheckBox.setChecked(selectedCities == null || selectedCities.length == 0);
        clearSearchIcon.setColorFilter(resolveColor(R.attr.solrolor_primary_text_color), PorterDuff.Mode.SRC_IN);
        topCitiesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchResultsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both adapters report ticks to onCitySelectionChanged, so the "all cities" box follows
        // the count of ticked cities.
        cityListAdapter = new CityAdapter(this);
        cityListAdapter.setOnCitySelectionChangedListener(this);
        topCitiesRecyclerView.setAdapter(cityListAdapter);

        searchResultsAdapter = new CityAdapter(this);
        searchResultsAdapter.setOnCitySelectionChangedListener(this);
        searchResultsRecyclerView.setAdapter(searchResultsAdapter);

        // Starts listening to the search box; matches arrive in onNext of the observer built
        // there.
        handleSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so download callbacks reach this screen only
        // while it is resumed.
        preferencesManager.addOnCitiesDownloadedListener(this);

        // The spinner replaces the content only when a download is running and nothing has been
        // loaded yet; onCitiesDownloaded swaps them back.
        if(preferencesManager.isDownloadingCities() && allCities.isEmpty()) {
            ViewUtils.setVisible(progressBar);
            ViewUtils.setGone(contentLayout);
        }
        // Does nothing after the first successful load, because initCities returns early once
        // allCities has entries.
        initCities();
    }

    @Override
    protected void onPause() {
        super.onPause();
        preferencesManager.removeOnCitiesDownloadedListener(this);
    }

    private void initCities() {
        // Loading happens at most once; if the manager has no cities yet (null or empty),
        // allCities stays empty and the next resume or download callback tries again.
        if (!allCities.isEmpty()) {
            return;
        }
        List<City> cities = preferencesManager.getCities();
        if (cities != null) {
            for (City city : cities) {
                CityInfo cityInfo = new CityInfo(city);
                // A city starts ticked when its id equals any id passed in; ids that match no
                // loaded city do not come back, since onBackPressed rebuilds the result from
                // allCities alone.
                if (selectedCities != null) {
                    for (String selectedCity : selectedCities) {
                        if (selectedCity.equals(city.id)) {
                            cityInfo.selected = true;
                        }
                    }
                }
                allCities.add(cityInfo);
            }
        }
        // Order matters: showAllCities copies allCities into topCities in user-count order, and
        // only afterwards is allCities re-sorted by name. Collections.sort is stable, so cities
        // with equal names keep their user-count order.
        showAllCities();
        Collections.sort(allCities);
        // The search widgets start hidden; onNext shows them once the box has text.
        ViewUtils.setVisible(false, searchLayout, searchResultsRecyclerView);
        // A null result list holds no city back for the search list, so the main list gets every
        // city in topCities plus every ticked one.
        showSelectedCities(null);
    }

    private void showAllCities() {
        // Orders by user count, highest first, with a missing count or missing City after all
        // known ones; for counts 50, null and 200 the order is 200, 50, null.
        Collections.sort(allCities, new Comparator<CityInfo>() {
            @Override
            public int compare(CityInfo cityInfo, CityInfo otherCityInfo) {
                if (cityInfo.city != null && otherCityInfo.city != null) {
                    if (cityInfo.city.userCount != null && otherCityInfo.city.userCount != null) {
                        return -1 * cityInfo.city.userCount.compareTo(otherCityInfo.city.userCount);
                    } else if (cityInfo.city.userCount != null) {
                        return -1;
                    } else if (otherCityInfo.city.userCount != null) {
                        return 1;
                    } else {
                        return 0;
                    }
                } else if (cityInfo.city != null) {
                    return -1;
                } else if (otherCityInfo.city != null) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        topCities.addAll(allCities);
    }

    public void handleSearch() {
        // Waits 300 ms after the last change, drops a term equal to the previous one, and through
        // switchMap drops the pending result of an older term when a newer one arrives. The filter
        // runs off the main thread and the results are delivered on the main thread.
        RxEditTextObservable.fromView(searchBox)
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap(new Function<String, ObservableSource<List<CityInfo>>>() {
                    @Override
                    public ObservableSource<List<CityInfo>> apply(String term) {
                        // An empty term yields an empty list, which empties the search list and
                        // lets showSelectedCities put every city back in the main list.
                        if (TextUtils.isEmpty(term)) {
                            return Observable.just(Collections.<CityInfo>emptyList());
                        }
                        // Filters a copy so allCities keeps its entries; the CityInfo objects
                        // themselves are shared with both lists.
                        List<CityInfo> foundCities = new ArrayList<>(allCities);
                        Iterator<CityInfo> iterator = foundCities.iterator();
                        while (iterator.hasNext()) {
                            CityInfo cityInfo = iterator.next();
                            // Case-insensitive prefix match on the name; a city with no City or no
                            // name is always removed. For the term "Ta", a city named "Tainan" is
                            // kept and "Kaohsiung" is removed.
                            if (cityInfo.city == null || cityInfo.city.name == null
                                    || !startsWith(cityInfo.city.name.toLowerCase(), term.toLowerCase())) {
                                iterator.remove();
                            }
                        }
                        // The matches keep allCities' name order.
                        return Observable.just(foundCities);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CityInfo>>() {
                    @Override
                    public void onSubscribe (Disposable d){}
                    @Override
                    public void onNext (List<CityInfo> results){
                        // The clear icon and the found cities are visible only while the search box has text.
                        ViewUtils.setVisible(!TextUtils.isEmpty(searchBox.getText().toString()),
                                clearSearchIcon, searchLayout, searchResultsRecyclerView);
                        searchResultsAdapter.clearAndAddAll(results);
                        // Passing the matches keeps them out of the main list, so a matching city
                        // shows in the search list only, not in both.
                        showSelectedCities(results);
                    }
                    @Override
                    public void onError (Throwable e){}
                    @Override
                    public void onComplete () {
                    }
                });
    }

    // Prefix match that treats the traditional and simplified forms of "tai" as equal
    private boolean startsWith(String candidate, String prefix) {
        // A prefix longer than the candidate can never match, and this check also keeps
        // candidate.charAt below in range.
        if (prefix.length() > candidate.length()) {
            return false;
        }
        for (int i = 0; i < prefix.length(); i++) {
            // Only this one character pair counts as equal; every other character must match
            // exactly, with case already folded by the caller.
            if (prefix.charAt(i) != candidate.charAt(i)
                    && !(prefix.charAt(i) == '臺' && candidate.charAt(i) == '台')
                    && !(prefix.charAt(i) == '台' && candidate.charAt(i) == '臺')) {
                return false;
            }
        }
        return true;
    }

    public void showSelectedCities(List<CityInfo> results) {
        // A set, because CityInfo equality goes by city id, so a city that meets both conditions
        // is added once.
        Set<CityInfo> selectedCities = new HashSet<>();
        for (CityInfo city : allCities) {
            // A city goes to the main list when it is not a current search match and is either in
            // topCities or ticked.
            if ((results == null || !results.contains(city)) && (topCities.contains(city) || city.selected)) {
                selectedCities.add(city);
            }
        }
        // The main list is re-sorted by name after every change.
        cityListAdapter.clearAddAllAndSort(selectedCities);
    }

    @Override
    public void onBackPressed() {
        // Built from the selected flags rather than from the ids passed in; an empty array tells
        // the caller there is no filter.
        List<String> selectedCities = new ArrayList<>();
        for (CityInfo city : allCities) {
            if (city.selected) {
                selectedCities.add(city.city.id);
            }
        }
        Intent intent = new Intent();
        String[] cities = selectedCities.toArray(new String[selectedCities.size()]);
        intent.putExtra("cities", cities);
        // The result is set before super.onBackPressed finishes the activity, so it reaches the
        // caller.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * The empty text goes through the search stream, which after its 300 ms debounce hides the
     * search views and returns every city to the main list.
     */
    public void onClearSearchClicked() {
        searchBox.setText("");
    }

    /**
     * A list of CityInfo rows, each with a tick box; the activity uses one instance for the main
     * list and one for search results.
     */
    public static class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

        /**
         * Holds the activity's own CityInfo objects, so toggling a row changes the shared selected
         * flag.
         */
        private final List<CityInfo> cities = new ArrayList<>();
        private final Context context;

        private OnCitySelectionChangedListener onCitySelectionChangedListener;

        public CityAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the rows in the caller's order and redraws them all.
         */
        public void clearAndAddAll(Collection<CityInfo> cities) {
            this.cities.clear();
            this.cities.addAll(cities);
            notifyDataSetChanged();
        }

        /**
         * Like clearAndAddAll, but orders the rows by CityInfo.compareTo, that is by city name.
         */
        public void clearAddAllAndSort(Collection<CityInfo> cities) {
            this.cities.clear();
            this.cities.addAll(cities);
            Collections.sort(this.cities);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.list_item_city, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Each row reads city.city.name without a null check, so every CityInfo shown must
            // wrap a City.
            final CityInfo city = cities.get(position);
            holder.tvCityName.setText(city.city.name);
            holder.citySelectedCheckbox.setChecked(city.selected);
            holder.citySelectedCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the shared flag rather than reading the box; binding set the box from
                    // the same flag, so the two stay in step. The listener is replaced on each
                    // bind, so a recycled row toggles the city it currently shows.
                    city.selected = !city.selected;
                    if (onCitySelectionChangedListener != null) {
                        onCitySelectionChangedListener.onCitySelectionChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }

        public void setOnCitySelectionChangedListener(OnCitySelectionChangedListener onCitySelectionChangedListener) {
            this.onCitySelectionChangedListener = onCitySelectionChangedListener;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvCityName;
            CheckBox citySelectedCheckbox;

            public ViewHolder(View v) {
                super(v);
                tvCityName = v.findViewById(R.id.tvCityName);
                citySelectedCheckbox = v.findViewById(R.id.citySelectedCheckbox);
            }
        }
    }

    /**
     * Wraps a City with the screen's tick state; equality and hash use only the city id, while
     * ordering uses only the name.
     */
    public static class CityInfo implements Comparable<CityInfo> {
        City city;
        boolean selected;

        public CityInfo(City city) {
            this.city = city;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CityInfo)) {
                return false;
            }
            CityInfo that = (CityInfo) o;
            // Two entries are equal when both ids are non-null and equal, when both ids are null,
            // or when both cities are null; a city with a null id never equals one with an id.
            return this.city != null && that.city != null
                    ? this.city.id != null && that.city.id != null
                        ? this.city.id.equals(that.city.id)
                        : this.city.id == null && that.city.id == null
                    : this.city == null && that.city == null;
        }

        @Override
        public int hashCode() {
            // Matches equals: entries equal by id share a hash, and every null-id or null-city
            // entry hashes to 0.
            return city != null && city.id != null? city.id.hashCode() : 0;
        }

        @Override
        public int compareTo(CityInfo other) {
            // Sorts by name with nulls first: a missing City sorts before any City, and a missing
            // name before any name; for names "B", null and "A" the order is null, "A", "B".
            return this.city != null && other.city != null
                    ? this.city.name != null && other.city.name != null
                        ? this.city.name.compareTo(other.city.name)
                        : this.city.name == null
                            ? other.city.name == null? 0 : -1
                            : 1
                    : this.city == null
                        ? other.city == null? 0 : -1
                        : 1;
        }
    }

    public void onClickAllCityCheckbox() {
        // Unticking the box does nothing; only ticking it clears every selection.
        if (!allCityCheckBox.isChecked()) {
            return;
        }
        for (CityInfo city : allCities) {
            city.selected = false;
        }
        // Both lists redraw because both show the same CityInfo objects.
        cityListAdapter.notifyDataSetChanged();
        searchResultsAdapter.notifyDataSetChanged();
    }

    /**
     * initCities reads the cities from preferencesManager rather than from the argument, and does
     * nothing if they were already loaded.
     */
    @Override
    public void onCitiesDownloaded(List<City> cities) {
        ViewUtils.setInvisible(progressBar);
        ViewUtils.setVisible(contentLayout);
        initCities();
    }

    private int getSelectedCitiesCount() {
        int count = 0;
        for(CityInfo city : allCities) {
            count += (city.selected? 1 : 0);
        }
        return count;
    }

    @Override
    public void onCitySelectionChanged() {
        // The box is ticked exactly when no city is ticked, so ticking any city unticks it and
        // unticking the last one ticks it again.
        allCityCheckBox.setChecked(getSelectedCitiesCount() == 0);
    }
}
