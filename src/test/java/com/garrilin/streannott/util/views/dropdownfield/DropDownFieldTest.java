/*
 * Builds a DropDownField in code and gives it a label, a listener and two items. It then puts the
 * field into its error state, picks the second item on the inner spinner, and checks the listener,
 * the selection and that the error is gone.
 */
package com.garrilin.streannott.util.views.dropdownfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.garrilin.streannott.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DropDownFieldTest {

    @Test
    public void picksAnItemFromTheAppLayoutAndClearsTheError() {
        DropDownField field = new DropDownField(RuntimeEnvironment.getApplication());
        field.setLabelName("Country");
        String[] picked = new String[1];
        // An array so the lambda can write the result.
        field.setListener((item, position) -> picked[0] = item + "@" + position);
        field.setAdapter(Arrays.asList("+45 Denmark", "+46 Sweden"));
        // Shown before the pick, so the test proves that a selection hides the error.
        field.showError();

        AppCompatSpinner spinner = field.findViewById(R.id.dropdownSpinner);
        spinner.setSelection(1);
        // The spinner reports a selection through a posted callback, which runs only when the main
        // looper is idled.
        ShadowLooper.idleMainLooper();

        assertEquals("Country", ((TextView) field.findViewById(R.id.dropdownFieldName)).getText().toString());
        assertEquals("+46 Sweden@1", picked[0]);
        assertEquals("+46 Sweden", field.getSelection());
        assertEquals(View.GONE, field.findViewById(R.id.dropdownError).getVisibility());
        assertEquals(View.VISIBLE, field.findViewById(R.id.dropdownExpand).getVisibility());
    }
}
