/*
 * A grid adapter of countries whose contents can be narrowed to those within a distance of the
 * device's last known location. filterCountriesByDistance rebuilds the items from a given list
 * using CountryGeo.countryInRange. getListCountriesCodes returns the codes of whatever items are
 * currently held, in adapter order. getView shows only each country's name and keeps the check
 * mark hidden.
 */
package com.solrolor.views.adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.ormlite.entity.CountryGeo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GridButtonCountryAdapter extends ArrayAdapter<CountryGeo> {

    @Inject
    MainConfigManager mainConfigManager;
    @Inject
    LocationTrackingManager locationManager;

    public GridButtonCountryAdapter(Context context, List<CountryGeo> objects) {
        super(context, 0, objects);
        // Injection uses the application context rather than the constructor argument; the
        // injected managers are needed before filterCountriesByDistance runs.
        Application.get(Application.getContext()).inject(this);
    }

    @Override
    public void add(CountryGeo object) {
        super.add(object);
    }

    /**
     * Reads the current, possibly filtered items, so the result changes after each filter call; an
     * empty adapter gives an empty array.
     */
    public String[] getListCountriesCodes(){
        ArrayList<String> res = new ArrayList<String>();
        for(int i = 0; i < getCount(); i++){
            CountryGeo local = getItem(i);
            res.add(local.getCode());
        }
        return res.toArray(new String[res.size()]);
   }

    /**
     * clear() empties the adapter's backing list before data is read, so data is expected to be a
     * list separate from the one given to the constructor. A null list leaves the items unchanged.
     */
    public void filterCountriesByDistance(List<CountryGeo> data, int distance){
        if (data != null) {
            clear();
            Location location = locationManager.getLastLocation();
            int range = distance;
            // Integer division truncates: a distance of 2500 gives a range of 2, and anything
            // under 1000 gives 0.
            range = range / 1000;//in km
            for (CountryGeo c : data) {
                if (CountryGeo.countryInRange(c,location, range)) {
                    add(c);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the grid's layout params for
            // the item.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_button_country, parent, false);
        }

        TextView tvName = convertView.findViewById(R.id.tv_country_name);
        tvName.setText(getItem(position).getName());
        // The check mark is hidden on every bind, so recycled views never show it.
        convertView.findViewById(R.id.country_check).setVisibility(View.GONE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

}
