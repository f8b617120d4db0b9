/*
 * Holds one rating entry from a JSON response, mapped by Gson through the @SerializedName keys
 * onto private fields, with setters and getters that only copy values in and out; keys absent from
 * the JSON leave the int and double fields at zero and the strings null.
 */
package com.fenralor.user.pojo.storeReview;

import com.google.gson.annotations.SerializedName;

public class StoreRatingListItem {

    @SerializedName("comment")
    private String comment;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("id")
    private int id;

    @SerializedName("last_name")
    private String lastName;

    /**
     * Kept as a double, so a fractional rating such as 4.5 keeps its fraction when parsed.
     */
    @SerializedName("rating")
    private double rating;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public double getRating() {
        return rating;
    }

    public String getLastName() {
        return lastName;
    }

    public String getComment() {
        return comment;
    }

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }
}
