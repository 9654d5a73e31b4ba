package com.garrilin.streannott.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.garrilin.streannott.databinding.ActivityCellularDataBinding;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CellularDataActivityTest {

    private BackendServer server;

    @Before
    public void logIn() {
        server = AppHost.startBackend();
        AppHost.logIn("alice@example.com", "Alice123!");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theSwitchStoresWhetherPlaybackMayUseMobileData() {
        CellularDataActivity activity = Robolectric.buildActivity(CellularDataActivity.class).setup().get();
        // The screen's own layout is the first child of R.id.container, so the binding is bound to
        // that existing child instead of inflating a new one.
        ActivityCellularDataBinding binding = ActivityCellularDataBinding.bind(((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0));
        boolean before = binding.cellularDataItemSwitch.isChecked();

        binding.cellularDataItemSwitch.performClick();

        // One click flips the stored value: if the switch was off before, the flag is now true.
        assertTrue(before != SharedPreferencesHelper.getUseCellularDataForPlayback());
        // A fresh instance shows the stored value, so its switch must differ from the state before
        // the click.
        CellularDataActivity again = Robolectric.buildActivity(CellularDataActivity.class).setup().get();
        assertFalse(before == ActivityCellularDataBinding.bind(((ViewGroup) again.findViewById(R.id.container)).getChildAt(0))
                .cellularDataItemSwitch.isChecked());
    }
}
