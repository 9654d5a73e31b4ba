/*
 * Maps one button as a Room row keyed by id, with tag telling which button it is and two images to
 * draw it with. Room fills it through the implicit no-argument constructor and the setters, and
 * every stored field has both a getter and a setter, as Room needs for private fields. Field names
 * are the column names, so a rename changes the table's schema.
 */
package com.garrilin.streannott.model.reseller;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A button of the player and details screens, identified by its tag. Stored in the
 * fullPlayerSetting table.
 */
@Entity(tableName = "fullPlayerSetting")
public class PlayerSetting {
    /**
     * Primary key of the fullPlayerSetting table; Room makes the column NOT NULL, so id must never
     * be set to null.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    private String image;
    /**
     * A second image kept next to image; which one is drawn is up to the caller.
     */
    private String alternateImage;
    private String tag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAlternateImage() {
        return alternateImage;
    }

    public void setAlternateImage(String alternateImage) {
        this.alternateImage = alternateImage;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
