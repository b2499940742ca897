/*
 * Hosts a single BoostFragment. It themes the screen from MainConfigManager, inflates the
 * container layout and gives the launching intent's extras to the fragment as its arguments.
 */
package com.solrolor.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.solrolor.R;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.fragments.BoostFragment;
import com.solrolor.utils.DisplayUtil;

import javax.inject.Inject;

public class BoostActivity extends BaseActivity {
    @Inject
    MainConfigManager mainConfigManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setTheme(mainConfigManager, this);
        setContentView(R.layout.activity_boost);
        Fragment fragment = new BoostFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, "boost").addToBackStack("boost").commit();
    }

    @Override
    public void onBackPressed() {
        // The fragment was added to the back stack, so super pops it; finish then closes the
        // activity rather than leaving an empty container.
        super.onBackPressed();
        finish();
    }
}
