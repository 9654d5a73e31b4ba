/*
 * Holds the user's profile, contact data, in-app balance, chat block flag, favourite ids and
 * account profiles as one Room entity row keyed by id. When Room reads the row back it writes each
 * stored column through the public setters, so every stored field needs a getter and setter pair.
 * The three @Ignore fields stay out of the table and have getters only. After a load they keep
 * their defaults, so tempData is null and newUser and allowedNotifications are false.
 */
package com.garrilin.streannott.model.user;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user as the user endpoints send it, and the single row of the user table.
 * tempData and newUser only come with a registration answer and are not stored.
 */
@Entity(tableName = "user")
public class UserDTO implements Serializable {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String username;
    private String firstname;
    private String lastname;
    /**
     * Room cannot map a List column on its own, so this field and the other list fields need a
     * type converter known to the database.
     */
    private List<String> emails;
    private String phone;
    /**
     * Primitive fields such as gender, dateOfBirth and balanceInsideGame read 0 when unset and are
     * never null.
     */
    private int gender;
    private long dateOfBirth;
    private String city;
    private String state;
    /**
     * A boxed Integer, unlike the int gender, so this column can hold null when no zip is given,
     * while gender reads 0 instead.
     */
    private Integer zip;
    private String country;
    private String address;
    private String ageRange;
    private List<String> sports;
    private String image;
    private String userType;
    private long balanceInsideGame;
    private boolean blockedForInsideChat;
    private List<String> favoriteVodIds;
    private List<AccountProfile> accountProfiles;
    @Ignore
    private String tempData;
    @Ignore
    private boolean newUser;
    /**
     * Also kept out of the table, and this class has no setter for it, so a row loaded by Room
     * always has it false.
     */
    @Ignore
    private boolean allowedNotifications;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public List<String> getEmails() {
        return emails;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(long dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getZip() {
        return zip;
    }

    public void setZip(Integer zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public List<String> getSports() {
        return sports;
    }

    public void setSports(List<String> sports) {
        this.sports = sports;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public long getBalanceInsideGame() {
        return balanceInsideGame;
    }

    public void setBalanceInsideGame(long balanceInsideGame) {
        this.balanceInsideGame = balanceInsideGame;
    }

    /**
     * Uses a get prefix rather than is for this boolean; Room accepts either form when it matches
     * the field to its getter.
     */
    public boolean getBlockedForInsideChat() {
        return blockedForInsideChat;
    }

    public void setBlockedForInsideChat(boolean blockedForInsideChat) {
        this.blockedForInsideChat = blockedForInsideChat;
    }

    public List<String> getFavoriteVodIds() {
        return favoriteVodIds;
    }

    public void setFavoriteVodIds(List<String> favoriteVodIds) {
        this.favoriteVodIds = favoriteVodIds;
    }

    public List<AccountProfile> getAccountProfiles() {
        return accountProfiles;
    }

    public void setAccountProfiles(List<AccountProfile> accountProfiles) {
        this.accountProfiles = accountProfiles;
    }

    public boolean isAllowedNotifications() {
        return allowedNotifications;
    }

    /**
     * Filled only when an object arrives with this value set; a user read from the table returns
     * null here.
     */
    public String getTempData() {
        return tempData;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
