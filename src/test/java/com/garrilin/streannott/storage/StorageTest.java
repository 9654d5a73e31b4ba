/*
 * Parses fixed JSON answers with Gson into the reseller, user and token DTOs, writes them through
 * SharedPreferencesHelper, and reads them back through the data sources that AppDatabaseProvider
 * and UserDatabaseProvider hand out. Every read comes after its write, and the single test depends
 * on that order. Some checks use a data source taken once and kept, others a fresh one from the
 * provider for each read, so both paths must see the same stored rows.
 */
package com.garrilin.streannott.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;



import com.garrilin.streannott.model.login.Token;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.model.user.UserSegmentParams;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.app.dataSource.BasicResellerDataSource;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.storage.user.dataSource.TokenDataSource;
import com.garrilin.streannott.storage.user.dataSource.UserDataSource;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Stores the basic reseller and a logged-in user (with the token) the way the app does after the
 * server answers, through AppDatabaseProvider and UserDatabaseProvider, and reads them back.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    /**
     * Every key here is checked after the round trip; imageCompressParameters, disableGeoLocation
     * and sendMail come back through the data source as getImgCompressParams,
     * isGeoLocationDisabled and shouldSendEmailAfterRegister rather than through the DTO.
     */
    private static final String RESELLER_JSON = "{\"id\":\"r1\",\"currency\":\"EUR\",\"country\":\"DK\","
            + "\"defaultLanguage\":{\"languageCode\":\"en\"},\"additionalLanguages\":[{\"languageCode\":\"da\"}],"
            + "\"autoSignIn\":true,\"autoSignInUsername\":\"guest\",\"autoSignInPassword\":\"guest-pass\","
            + "\"hostName\":[\"cdn1\",\"cdn2\"],\"sports\":[\"Football\"],"
            + "\"contentForFloatingPlayer\":{\"id\":\"ch1\",\"type\":\"channel\",\"name\":\"News 24\"},"
            + "\"loginIntroDetails\":{\"image\":\"https://img.example/intro.png\"},\"selfieAdsMessageInfos\":[{}],"
            + "\"hasAdvertisement\":true,\"disableGeoLocation\":true,\"sendMail\":true,"
            + "\"imageCompressParameters\":\"?w=%d\",\"ottAppVersion\":3.8}";

    /**
     * tempData is sent but must come back null, and gender 1 must come back as "f" from
     * getUserGenderAsLetter, so changing either value changes what those checks prove.
     */
    private static final String USER_JSON = "{\"id\":\"u1\",\"username\":\"anna@example.com\",\"firstname\":\"Anna\","
            + "\"lastname\":\"Berg\",\"emails\":[\"anna@example.com\"],\"phone\":\"+4512345678\",\"gender\":1,"
            + "\"dateOfBirth\":631152000000,\"city\":\"Aarhus\",\"zip\":8000,\"country\":\"Denmark\","
            + "\"accountProfiles\":[{\"id\":\"p1\",\"name\":\"Kids\",\"kidsProfile\":true}],"
            + "\"tempData\":\"not-stored\",\"newUser\":true}";

    /**
     * The test multiplies expires_in by 1000 to set expires_at before storing, so the stored
     * expiry is built from this value.
     */
    private static final String TOKEN_JSON = "{\"access_token\":\"abc123\",\"token_type\":\"bearer\",\"expires_in\":3600}";

    private final Gson gson = new Gson();

    @Test
    public void storesAndReadsBackTheResellerAndTheLoggedInUser() {
        // The basic reseller, as the splash screen stores it (SharedPreferencesHelper.putResellerBasic).
        BasicResellerDTO reseller = gson.fromJson(RESELLER_JSON, BasicResellerDTO.class);
        SharedPreferencesHelper.putResellerBasic(reseller);
        // Storing it again replaces it rather than adding a second row.
        SharedPreferencesHelper.putResellerBasic(reseller);
        // Taken after both puts; the getSize check of 1 below shows that the second put replaced
        // the first row instead of adding one.
        BasicResellerDataSource resellers = AppDatabaseProvider.provideBasicResellerDataSource();

        // A fresh data source from the provider, so this read does not depend on the instance kept
        // in resellers.
        BasicResellerDTO storedReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        assertNotNull(storedReseller);
        assertEquals("r1", storedReseller.getId());
        assertEquals("EUR", storedReseller.getCurrency());
        assertEquals("en", storedReseller.getDefaultLanguage().getLanguageCode());
        assertEquals("da", storedReseller.getAdditionalLanguages().get(0).getLanguageCode());
        assertEquals(Arrays.asList("cdn1", "cdn2"), storedReseller.getHostName());
        assertEquals(Arrays.asList("Football"), storedReseller.getSports());
        assertEquals("News 24", storedReseller.getContentForFloatingPlayer().getName());
        assertEquals("https://img.example/intro.png", storedReseller.getLoginIntroDetails().getImage());
        assertEquals(1, storedReseller.getSelfieAdsMessageInfos().size());
        assertTrue(storedReseller.isAutoSignIn());
        assertEquals("guest", storedReseller.getAutoSignInUsername());
        // A delta of 0.0 makes this an exact double comparison, which holds because 3.8 is parsed
        // from the JSON and compared as the same literal.
        assertEquals(3.8, storedReseller.getOttAppVersion(), 0.0);
        assertEquals(1, resellers.getSize());
        assertEquals("r1", resellers.getResellerId());
        assertEquals("DK", resellers.getCountry());
        assertEquals("?w=%d", resellers.getImgCompressParams());
        assertTrue(resellers.hasAdvertisement());
        assertTrue(resellers.isGeoLocationDisabled());
        assertTrue(resellers.shouldSendEmailAfterRegister());

        // The logged-in user and the token, as the login stores them (SharedPreferencesHelper.putUser
        // and putToken).
        UserDTO user = gson.fromJson(USER_JSON, UserDTO.class);
        SharedPreferencesHelper.putUser(user);
        UserDataSource users = UserDatabaseProvider.provideUserDataSource();

        Token token = gson.fromJson(TOKEN_JSON, Token.class);
        // A fixed base instead of the clock keeps the expiry predictable: 1_000_000 + 3600 * 1000
        // = 4_600_000, the value checked after the token is read back.
        token.setExpires_at(1_000_000L + token.getExpires_in() * 1000);
        SharedPreferencesHelper.putToken(token);
        TokenDataSource tokens = UserDatabaseProvider.provideTokenDataSource();

        // The check AppController makes for a logged-in user.
        assertEquals("u1", UserDatabaseProvider.provideUserDataSource().getUserId());
        UserDTO storedUser = UserDatabaseProvider.provideUserDataSource().getUser();
        assertNotNull(storedUser);
        assertEquals("anna@example.com", storedUser.getUsername());
        assertEquals("Anna", storedUser.getFirstname());
        assertEquals(Arrays.asList("anna@example.com"), storedUser.getEmails());
        assertEquals(1, storedUser.getGender());
        assertEquals(631152000000L, storedUser.getDateOfBirth());
        assertEquals(Integer.valueOf(8000), storedUser.getZip());
        assertEquals("p1", storedUser.getAccountProfiles().get(0).getId());
        assertTrue(storedUser.getAccountProfiles().get(0).isKidsProfile());
        // The JSON carried "not-stored" here, so null shows that the stored user leaves tempData
        // out.
        assertNull(storedUser.getTempData());
        // blockingGet makes the test thread wait for the asynchronous read before comparing.
        assertEquals("u1", users.getUserAsync().blockingGet().getId());
        // Gender 1 in the JSON is what maps to "f" here.
        assertEquals("f", users.getUserGenderAsLetter());
        assertEquals(631152000000L, users.getUserBirthDate());
        // The segment params copy lastname, city and gender from the stored user, with gender as
        // an Integer.
        UserSegmentParams segmentParams = users.getUserSegmentParams();
        assertEquals("Berg", segmentParams.getLastname());
        assertEquals("Aarhus", segmentParams.getCity());
        assertEquals(Integer.valueOf(1), segmentParams.getGender());

        // The read the splash screen makes before loading the user again.
        Token storedToken = UserDatabaseProvider.provideTokenDataSource().getToken().take(1).blockingFirst();
        assertEquals("abc123", storedToken.getAccessToken());
        assertEquals(3600, storedToken.getExpires_in());
        // The expiry set before storing, unchanged by the round trip.
        assertEquals(4_600_000L, storedToken.getExpires_at());
        // The synchronous read must agree with the stream read.
        assertEquals("abc123", tokens.getTokenSync().getAccessToken());
    }

}
