/*
 * Receives the profile-edit response from Gson, combining the outcome fields status, message_code
 * and message with the user's profile values in one flat object. Lombok adds setters and toString;
 * the getters below are written by hand.
 */
package com.fenralor.user.pojo.editProfile;

import com.google.gson.annotations.SerializedName;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class EditProfilePojo {

    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("emergency_contact")
    private String emergencyContact;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("message")
    private String message;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("email")
    private String email;

    @SerializedName("contact_number")
    private String contactNumber;

    /**
     * Primitive int fields default to 0 when the key is absent, so a missing status cannot be told
     * apart from a zero status.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("select_country_code")
    private String selectCountryCode;

    /**
     * Getters return the stored references directly; any String field may be null if its key was
     * missing from the JSON.
     */
    public String getProfileImage() {
        return profileImage;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMessage() {
        return message;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public int getStatus() {
        return status;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getSelectCountryCode() {
        return selectCountryCode;
    }
}
