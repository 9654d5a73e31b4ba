/*
 * Read-only pair of content id and Long index; no setters, so both start null.
 */
package com.garrilin.streannott.model.content;

public class VodIndexDTO {
    private String contentId;
    private Long index;

    public String getContentId() {
        return contentId;
    }

    public Long getIndex() {
        return index;
    }
}
