/*
 * A labelled spinner with an expand arrow and an error icon, built from view_dropdown_field. init
 * finds the child views and, when the field comes from XML, reads the label text from styled
 * attributes. setAdapter installs the string items and a selection listener. That listener hides a
 * visible error, restores the arrow and forwards the chosen text and position to the
 * DropDownFieldInteractor. showError and hideExpand hide the arrow, while any later selection or
 * onNothingSelected swaps the error back out for the arrow.
 */
package com.garrilin.streannott.util.views.dropdownfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.garrilin.streannott.R;

import java.util.List;

public class DropDownField extends FrameLayout {

    private TextView label;
    private ImageView expand;
    private ImageView error;
    private AppCompatSpinner spinner;
    private DropDownFieldInteractor listener;

    public DropDownField(Context context) {
        super(context);
        init(null);
    }

    public DropDownField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DropDownField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DropDownField(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * The child views must be looked up before setAttributes runs, because setLabelName writes to
     * label. The code-only constructor passes null and skips attribute reading.
     */
    private void init(AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.view_dropdown_field, this);
        label = view.findViewById(R.id.dropdownFieldName);
        expand = view.findViewById(R.id.dropdownExpand);
        error = view.findViewById(R.id.dropdownError);
        spinner = view.findViewById(R.id.dropdownSpinner);

        if (attrs != null) {
            setAttributes(attrs);
        }
    }

    private void setAttributes(AttributeSet attrs) {
        final TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DropDownFieldAtr, 0, 0);
        String labelName = null;
        try {
            // Index 0 is the first attribute of the DropDownFieldAtr styleable, and its string
            // becomes the label.
            labelName = styledAttributes.getString(0);
        } finally {
            // The string was copied out before recycle, so it can still be used afterwards. An
            // empty or missing value leaves the label's layout default unchanged.
            styledAttributes.recycle();
            if (!TextUtils.isEmpty(labelName)) {
                setLabelName(labelName);
            }
        }
    }

    public void setListener(DropDownFieldInteractor listener) {
        this.listener = listener;
    }

    public void setAdapter(List<String> items) {
        // Each call builds a new adapter and replaces the selection listener, with rows drawn from
        // item_country.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_country, items);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A visible error lasts only until the user makes a selection. Then the error is
                // hidden and the arrow reappears.
                if (error.getVisibility() == VISIBLE) {
                    error.setVisibility(GONE);
                    expand.setVisibility(VISIBLE);
                }
                if (listener != null) {
                    // A null selected item is reported as (null, 0) rather than with the actual
                    // position.
                    if (spinner.getSelectedItem() != null) {
                        listener.onItemSelected(spinner.getSelectedItem().toString(), position);
                    } else {
                        listener.onItemSelected(null, 0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (error.getVisibility() == VISIBLE) {
                    error.setVisibility(GONE);
                    expand.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * Returns null when nothing is selected, for example before setAdapter is called or when the
     * item list is empty.
     */
    public String getSelection() {
        if (spinner.getSelectedItem() != null) {
            return spinner.getSelectedItem().toString();
        } else {
            return null;
        }
    }

    /**
     * Clears the error and hides the arrow.
     */
    public void hideExpand() {
        clearError();
        expand.setVisibility(GONE);
    }

    public void showExpand() {
        expand.setVisibility(VISIBLE);
    }

    public void clearError() {
        error.setVisibility(GONE);
    }

    public void showError() {
        // hideExpand clears the error and hides the arrow first, so the error ends up visible with
        // the arrow gone.
        hideExpand();
        error.setVisibility(VISIBLE);
    }

    public void setLabelName(String name) {
        label.setText(name);
    }
}
