/*
 * Plain holder for a subset of the user's fields, with a getter and setter for each and no checks,
 * so any value, null included, is accepted.
 */
package com.garrilin.streannott.model.user;

import java.util.List;

/**
 * The stored user's fields that Segment profiles carry.
 */
public class UserSegmentParams {
    private String firstname;
    private String lastname;
    private String username;
    private String city;
    /**
     * setEmails keeps the given list itself rather than a copy, so later changes to that list show
     * through getEmails.
     */
    private List<String> emails;
    private String phone;
    /**
     * A boxed Integer, unlike the int in UserDTO, so it can hold null when no gender is set.
     */
    private Integer gender;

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }
}
