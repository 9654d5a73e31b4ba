/*
 * Receives the text and position of a DropDownField selection.
 */
package com.garrilin.streannott.util.views.dropdownfield;

public interface DropDownFieldInteractor {
    String onItemSelected(String item, int position);
}
