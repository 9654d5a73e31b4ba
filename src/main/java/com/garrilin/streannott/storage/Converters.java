/*
 * Holds the Room type converters for object and list columns, all going through one shared Gson
 * instance and two helpers that pass null through. Each from* method turns a value into JSON text
 * for writing, and the matching to* method parses it back when a row is read, so both methods of a
 * pair must use the same type. Single objects are parsed by their class, and lists go through a
 * TypeToken so their element types survive.
 */
package com.garrilin.streannott.storage;

import androidx.room.TypeConverter;

import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.reseller.AppSettingInfo;
import com.garrilin.streannott.model.reseller.Banner;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.model.reseller.HelpDTO;
import com.garrilin.streannott.model.reseller.LanguageDTO;
import com.garrilin.streannott.model.reseller.PlansIntroDetailsDTO;
import com.garrilin.streannott.model.reseller.ResellerInfo;
import com.garrilin.streannott.model.reseller.SelfieAdMessageInfo;
import com.garrilin.streannott.model.reseller.YoutubeVideos;
import com.garrilin.streannott.model.user.AccountProfile;
import com.garrilin.streannott.model.user.ServiceDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room type converters for the columns that hold an object or a list: each is stored as its Gson
 * JSON text. A null value is stored as SQL NULL and read back as null.
 */
public class Converters {

    /**
     * One instance is shared by every converter, and Gson instances may be shared across threads.
     */
    private static final Gson GSON = new Gson();

    /**
     * Null maps to null, so the column stores SQL NULL; an empty list is not null and becomes
     * "[]", which reads back as an empty list.
     */
    private static String toJson(Object value) {
        return value == null ? null : GSON.toJson(value);
    }

    /**
     * The result type is inferred from the caller, so the Type argument must describe that same
     * type. Malformed JSON makes Gson throw JsonSyntaxException, which propagates out of the row
     * read.
     */
    private static <T> T fromJson(String value, Type type) {
        return value == null ? null : GSON.fromJson(value, type);
    }

    @TypeConverter
    public static String fromLanguage(LanguageDTO value) {
        return toJson(value);
    }

    /**
     * Parsed with the plain class because LanguageDTO is not generic.
     */
    @TypeConverter
    public static LanguageDTO toLanguage(String value) {
        return fromJson(value, LanguageDTO.class);
    }

    @TypeConverter
    public static String fromLanguageList(List<LanguageDTO> value) {
        return toJson(value);
    }

    /**
     * The anonymous TypeToken subclass keeps the List<LanguageDTO> element type, which erasure
     * would drop. With List.class alone, Gson would fill the list with maps instead of LanguageDTO
     * objects.
     */
    @TypeConverter
    public static List<LanguageDTO> toLanguageList(String value) {
        return fromJson(value, new TypeToken<List<LanguageDTO>>() {}.getType());
    }

    @TypeConverter
    public static String fromStringList(List<String> value) {
        return toJson(value);
    }

    /**
     * Example: the list ["a", "b"] is stored as the text ["a","b"] and parsed back into a
     * two-element list of strings.
     */
    @TypeConverter
    public static List<String> toStringList(String value) {
        return fromJson(value, new TypeToken<List<String>>() {}.getType());
    }

    @TypeConverter
    public static String fromFeaturedContent(FeaturedContentDTO value) {
        return toJson(value);
    }

    @TypeConverter
    public static FeaturedContentDTO toFeaturedContent(String value) {
        return fromJson(value, FeaturedContentDTO.class);
    }

    @TypeConverter
    public static String fromFeaturedContentDTOList(List<FeaturedContentDTO> value) {
        return toJson(value);
    }

    /**
     * Used when reading the content column of applicationLayout.
     */
    @TypeConverter
    public static List<FeaturedContentDTO> toFeaturedContentDTOList(String value) {
        return fromJson(value, new TypeToken<List<FeaturedContentDTO>>() {}.getType());
    }

    @TypeConverter
    public static String fromSelfieAdsMessageInfosList(List<SelfieAdMessageInfo> value) {
        return toJson(value);
    }

    @TypeConverter
    public static List<SelfieAdMessageInfo> toSelfieAdsMessageInfosList(String value) {
        return fromJson(value, new TypeToken<List<SelfieAdMessageInfo>>() {}.getType());
    }

    @TypeConverter
    public static String fromPlansIntroDetailsDTO(PlansIntroDetailsDTO value) {
        return toJson(value);
    }

    @TypeConverter
    public static PlansIntroDetailsDTO toPlansIntroDetailsDTO(String value) {
        return fromJson(value, PlansIntroDetailsDTO.class);
    }

    @TypeConverter
    public static String fromCategoryList(List<Category> value) {
        return toJson(value);
    }

    @TypeConverter
    public static List<Category> toCategoryList(String value) {
        // Each list converter builds a fresh TypeToken per call. The parsed list is a new object
        // on each read, so edits to it don't change the stored row until it is written again.
        return fromJson(value, new TypeToken<List<Category>>() {}.getType());
    }

    @TypeConverter
    public static String fromHelpDTOList(List<HelpDTO> value) {
        return toJson(value);
    }

    @TypeConverter
    public static List<HelpDTO> toHelpDTOList(String value) {
        return fromJson(value, new TypeToken<List<HelpDTO>>() {}.getType());
    }

    @TypeConverter
    public static String fromResellerInfoList(List<ResellerInfo> value) {
        return toJson(value);
    }

    @TypeConverter
    public static List<ResellerInfo> toResellerInfoList(String value) {
        return fromJson(value, new TypeToken<List<ResellerInfo>>() {}.getType());
    }

    @TypeConverter
    public static String fromBannerList(List<Banner> value) {
        return toJson(value);
    }

    @TypeConverter
    public static List<Banner> toBannerList(String value) {
        return fromJson(value, new TypeToken<List<Banner>>() {}.getType());
    }

    @TypeConverter
    public static String fromYoutubeVideoList(List<YoutubeVideos> value) {
        return toJson(value);
    }

    @TypeConverter
    public static List<YoutubeVideos> toYoutubeVideoList(String value) {
        return fromJson(value, new TypeToken<List<YoutubeVideos>>() {}.getType());
    }

    @TypeConverter
    public static String fromAppSettingInfoList(List<AppSettingInfo> value) {
        return toJson(value);
    }

    /**
     * Used by AppSettingsDao_Impl for the appSettingInfos column, on both insert and read.
     */
    @TypeConverter
    public static List<AppSettingInfo> toAppSettingInfoList(String value) {
        return fromJson(value, new TypeToken<List<AppSettingInfo>>() {}.getType());
    }

    @TypeConverter
    public static String fromServiceDTOList(List<ServiceDTO> value) {
        return toJson(value);
    }

    @TypeConverter
    public static List<ServiceDTO> toServiceDTOList(String value) {
        return fromJson(value, new TypeToken<List<ServiceDTO>>() {}.getType());
    }

    @TypeConverter
    public static String fromAccountProfileList(List<AccountProfile> value) {
        return toJson(value);
    }

    @TypeConverter
    public static List<AccountProfile> toAccountProfileList(String value) {
        return fromJson(value, new TypeToken<List<AccountProfile>>() {}.getType());
    }
}
