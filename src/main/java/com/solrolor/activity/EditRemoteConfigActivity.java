/*
 * Shows every boolean entry of the config map as a named tick box, sorted by name, and saves each
 * tick to shared preferences under the entry's own key. A master tick box stores its state under
 * "USE_EDITED_REMOTE_CONFIG" and turns the rows on or off through ConfigAdapter.setEnabled, so
 * rows can be edited only while it is ticked. Row boxes start from the values read from
 * configManager and are written out on each click.
 */
package com.solrolor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.R;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Screen for editing boolean remote config values
 */

public class EditRemoteConfigActivity extends BaseActivity {

    private ConfigAdapter configAdapter;
    private RecyclerView configRecyclerView;
    private CheckBox masterCheckBox;

    ConfigManager configManager;


    /**
     * Only builds the intent; the caller starts it.
     */
    public static Intent startIntent(final Context context) {
        Intent intent = new Intent(context, EditRemoteConfigActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_remote_config);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        configRecyclerView = findViewById(R.id.configRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
        );
        configRecyclerView.setLayoutManager(layoutManager);
        // Sorted by key with String.compareTo, which is case-sensitive, so "Zeta" comes before
        // "alpha".
        List<Config> configs = getConfigs();
        Collections.sort(configs, new Comparator<Config>() {
            @Override
            public int compare(Config o1, Config o2) {
                return o1.name.compareTo(o2.name);
            }
        });
        configAdapter = new ConfigAdapter(this, configs);
        configRecyclerView.setAdapter(configAdapter);

        masterCheckBox = findViewById(R.id.master_checkbox);
        // The saved state is applied before the listener is attached, so this setChecked call does
        // not write it back to preferences.
        boolean isEnabled = SharedPreferenceUtils.getRemoteConfigValue(this, "USE_EDITED_REMOTE_CONFIG");
        masterCheckBox.setChecked(isEnabled);
        // Rows start enabled or disabled to match the saved master state.
        configAdapter.setEnabled(isEnabled);
        masterCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Saves the new master state and rebinds every row with the new enabled state.
                SharedPreferenceUtils.saveRemoteConfigValue(EditRemoteConfigActivity.this, "USE_EDITED_REMOTE_CONFIG", b);
                configAdapter.setEnabled(b);
            }
        });
    }

    private List<Config> getConfigs() {
        List<Config> configs = new ArrayList<>();
        // A null map gives an empty list and so an empty screen.
        Map<String, Object> map = configManager.getMap();
        if (map != null) {
            Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                Object value = entry.getValue();
                // Only Boolean values become rows; for the entries {"a": true, "b": "x", "c":
                // null} only "a" is kept.
                if (value != null && value instanceof Boolean) {
                    configs.add(new Config(entry.getKey(), (boolean) value));
                }
            }
        }
        return configs;
    }

    private class ConfigAdapter extends RecyclerView.Adapter<ConfigAdapter.ViewHolder> {

        private final List<Config> configs;
        private final LayoutInflater inflater;
        private boolean enabled;

        private ConfigAdapter(Context context, List<Config> configs) {
            inflater = LayoutInflater.from(context);
            this.configs = configs;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_remote_config, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The box shows the value loaded from configManager; a click saves the box's new state
            // under the config's key.
            final Config config = getItem(position);
            holder.tvConfigName.setText(config.name);
            holder.configValueCheckBox.setChecked(config.value);
            holder.tvConfigName.setEnabled(enabled);
            holder.configValueCheckBox.setEnabled(enabled);
            holder.configValueCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferenceUtils.saveRemoteConfigValue(EditRemoteConfigActivity.this, config.name, holder.configValueCheckBox.isChecked());
                }
            });
        }

        @Override
        public int getItemCount() {
            return configs.size();
        }

        public Config getItem(int position) { return configs.get(position); }

        /**
         * notifyDataSetChanged rebinds all rows, so the new state reaches rows already on screen.
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            View view;
            TextView tvConfigName;
            CheckBox configValueCheckBox;

            public ViewHolder(View itemView) {
                super(itemView);
                view = itemView;
                tvConfigName = itemView.findViewById(R.id.tvConfigName);
                configValueCheckBox = itemView.findViewById(R.id.configValueCheckBox);
            }
        }
    }

    /**
     * One boolean map entry: its key and the value read when the screen was built.
     */
    private class Config {

        public String name;
        public boolean value;

        Config(String name, boolean value) {
            this.name = name;
            this.value = value;
        }
    }
}
