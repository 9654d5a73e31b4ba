/*
 * Hosts a single FinderFragment: onCreate inflates the finder layout and finds its wrapper frame.
 * It then replaces that frame's contents with a new fragment instance, so the fragment's own
 * screen does all the work.
 */
package com.garrilin.streannott.finder;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseActivity;

public class FinderActivity extends BaseActivity {
    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder);
        findViews();
        setupFragment();
    }

    private void findViews() {
        container=findViewById(R.id.finder_wrapper);
    }

    private void setupFragment() {
        FinderFragment fragment=FinderFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(container.getId(),fragment).commit();
    }
}
