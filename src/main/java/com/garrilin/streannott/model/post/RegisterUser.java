/*
 * Collects the fields of one register or update request, either all at once through the long
 * constructor or one at a time through setters. Most optional fields use wrapper types, Long,
 * Integer and Boolean, so a field nobody set stays null rather than defaulting to 0 or false. Only
 * the password can be read back; everything else is write-only from the caller's side.
 */
package com.garrilin.streannott.model.post;

import java.util.List;
import java.util.Map;

/**
 * Body of the register and user-update requests. Fields left null are not sent.
 */
public class RegisterUser {
    private String username;
    private String password;
    private String firstname;
    private String lastname;
    /**
     * Wrapper types here, not primitives, so that "not set" (null) can be told apart from a real 0
     * or false.
     */
    private Long dateOfBirth;
    private String city;
    private String state;
    private String image;
    private Integer gender;
    private String address;
    private String phone;
    private List<String> emails;
    private String captcha;
    private Integer zip;
    private String country;
    private List<String> sports;
    private String favoriteActor;
    private Map<String, String> attributes;
    private String resellerId;
    private Boolean subscribedForEmailMarketing;
    private String voucherCode;
    private Integer yearOfBirth;

    public RegisterUser() {
    }

    public String getPassword() {
        return password;
    }

    /**
     * The primitive long and int parameters are boxed into dateOfBirth, gender and zip, so after
     * this constructor those three are never null and go out even when 0. resellerId,
     * subscribedForEmailMarketing, voucherCode and yearOfBirth are not set here and stay null
     * until their setters run.
     */
    public RegisterUser(String username, String password, String firstname, String lastname, long dateOfBirth,
                        String city, String state, String image, int gender, String address, String phone,
                        List<String> emails, String captcha, int zip, String country, List<String> sports,
                        String favoriteActor, Map<String, String> attributes) {
        this.username = username;
        this.password = password;
        this.firstname = firstname;
        this.lastname = lastname;
        this.dateOfBirth = dateOfBirth;
        this.city = city;
        this.state = state;
        this.image = image;
        this.gender = gender;
        this.address = address;
        this.phone = phone;
        this.emails = emails;
        this.captcha = captcha;
        this.zip = zip;
        this.country = country;
        this.sports = sports;
        this.favoriteActor = favoriteActor;
        this.attributes = attributes;
    }

    /**
     * Takes a primitive, so once this setter is called the field can no longer be null; the same
     * holds for the other primitive setters below.
     */
    public void setDateOfBirth(long dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setSubscribedForEmailMarketing(boolean subscribedForEmailMarketing) {
        this.subscribedForEmailMarketing = subscribedForEmailMarketing;
    }

    public void setYearOfBirth(int yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up in the
     * request body.
     */
    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setSports(List<String> sports) {
        this.sports = sports;
    }

    public void setFavoriteActor(String favoriteActor) {
        this.favoriteActor = favoriteActor;
    }

    public void setResellerId(String resellerId) {
        this.resellerId = resellerId;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
