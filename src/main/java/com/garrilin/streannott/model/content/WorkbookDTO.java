/*
 * Holds a workbook's id, name, reseller id, series id and link, plus analytics details that the
 * class attaches to it. createWorkbookFromJson expects a wrapper object whose "content" member
 * carries the workbook fields and parses that member with Gson. It then attaches analytics built
 * from the whole wrapper. When that yields nothing, it builds analytics from the parsed id, series
 * id and name.
 */
package com.garrilin.streannott.model.content;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garrilin.streannott.model.analytic_events.WorkbookAnalytics;

import java.io.Serializable;

public class WorkbookDTO implements Serializable {

    private String id;
    private String name;
    private String resellerId;
    private String seriesId;
    private String link;

    //analytics extra info
    private WorkbookAnalytics analyticsX;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getResellerId() {
        return resellerId;
    }

    public void setResellerId(String resellerId) {
        this.resellerId = resellerId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public WorkbookAnalytics getAnalyticsX() {
        return analyticsX;
    }

    public void setAnalyticsX(WorkbookAnalytics analyticsX) {
        this.analyticsX = analyticsX;
    }

    /**
     * Returns null in three cases: the input is null, it has no "content" member, or Gson yields
     * null for that member (as it does for a JSON null). Otherwise the returned DTO always has a
     * non-null analyticsX.
     */
    public static WorkbookDTO createWorkbookFromJson(JsonObject jsonObject) {
        if(jsonObject != null && jsonObject.has("content")){
            WorkbookDTO dto = new Gson().fromJson(jsonObject.get("content"), WorkbookDTO.class);
            if(dto == null){
                return null;
            }
            // The whole wrapper is passed here, not only its "content" member.
            WorkbookAnalytics analytics =  WorkbookAnalytics.createWorkbookAnalyticsFromJson(jsonObject);
            if(analytics == null){
                // Fallback analytics built from the parsed content. For example,
                // {"content":{"id":"w1","seriesId":"s1","name":"Intro"}} with no analytics found
                // gives contentAssetId "w1", seriesId "s1" and title "Intro".
                analytics = new WorkbookAnalytics();
                analytics.setContentAssetId(dto.getId());
                analytics.setSeriesId(dto.getSeriesId());
                analytics.setTitle(dto.getName());
            }
            // Replaces any analyticsX value that Gson may have read from a same-named key inside
            // "content".
            dto.setAnalyticsX(analytics);
            return dto;
        }
        return null;
    }

    @Override
    public String toString() {
        return "WorkbookDTO{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", resellerId='" + resellerId + '\'' +
                ", seriesId='" + seriesId + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
