/*
 * Loads the bundled tab_layout_response raw resource as a TabLayoutContent: getUnitAsString reads
 * the resource into a string through StreamReader, and getUnit parses that string with Gson.
 */
package com.garrilin.streannott.application_layout;

import com.google.gson.Gson;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.util.StreamReader;

import java.io.InputStream;

public class TabLayoutUnits {

    public static String getUnitAsString() {
        InputStream inputStream = AppController.getInstance().getResources()
                .openRawResource(R.raw.tab_layout_response);
        StreamReader streamReader = new StreamReader(
                inputStream);
        return streamReader.convertToString();
    }

    public static TabLayoutContent getUnit() {
        String unitAsString = getUnitAsString();
        Gson gson = new Gson();
        return gson.fromJson(unitAsString, TabLayoutContent.class);
    }

}
