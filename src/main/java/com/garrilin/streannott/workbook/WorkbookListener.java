/*
 * Receives the item a user tapped in the workbook list.
 */
package com.garrilin.streannott.workbook;

import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

public interface WorkbookListener {
    void onClick(FeaturedContentDTO item);
}
