/*
 * Holds the JSON reply of a registration call as Gson maps it: each field takes the value under
 * the snake_case key in its @SerializedName, so Java fields can be renamed freely but the key
 * strings must match the JSON. Besides the user's profile data it carries an access token, a user
 * id and the status, message and message_code trio that the other reply classes here also carry.
 * Gson fills fields by reflection, so the setters serve code that builds or edits an instance by
 * hand.
 */
package com.fenralor.user.pojo.register;

import com.google.gson.annotations.SerializedName;

public class RegisterPojo{

	@SerializedName("select_currency")
	private String selectCurrency;

	/**
	 * Declared as Object so any JSON value fits: Gson's default handling gives a String for text,
	 * a Double for a number, a Boolean, a list for an array, a map for an object, or null; callers
	 * must check the runtime type before casting.
	 */
	@SerializedName("gender")
	private Object gender;

	@SerializedName("login_type")
	private String loginType;

	@SerializedName("select_language")
	private String selectLanguage;

	@SerializedName("last_name")
	private String lastName;

	@SerializedName("message")
	private String message;

	@SerializedName("contact_number")
	private String contactNumber;

	@SerializedName("access_token")
	private String accessToken;

	@SerializedName("profile_image")
	private String profileImage;

	/**
	 * Primitive int fields such as this one, userId, status and userVerified stay 0 when the key
	 * is absent, so a real 0 cannot be told apart from a missing value.
	 */
	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("user_id")
	private int userId;

	@SerializedName("referral_code")
	private String referralCode;

	@SerializedName("select_country_code")
	private String selectCountryCode;

	@SerializedName("first_name")
	private String firstName;

	@SerializedName("email")
	private String email;

	@SerializedName("status")
	private int status;

	@SerializedName("user_verified")
	private int userVerified;

	@SerializedName("emergency_contact")
	private String emergencyContact;

	public void setSelectCurrency(String selectCurrency){
		this.selectCurrency = selectCurrency;
	}

	public void setGender(Object gender){
		this.gender = gender;
	}

	public void setLoginType(String loginType){
		this.loginType = loginType;
	}

	public void setSelectLanguage(String selectLanguage){
		this.selectLanguage = selectLanguage;
	}

	public void setLastName(String lastName){
		this.lastName = lastName;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setContactNumber(String contactNumber){
		this.contactNumber = contactNumber;
	}

	public void setAccessToken(String accessToken){
		this.accessToken = accessToken;
	}

	public void setProfileImage(String profileImage){
		this.profileImage = profileImage;
	}

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	public void setReferralCode(String referralCode){
		this.referralCode = referralCode;
	}

	public void setSelectCountryCode(String selectCountryCode){
		this.selectCountryCode = selectCountryCode;
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public void setUserVerified(int userVerified){
		this.userVerified = userVerified;
	}

	public void setEmergencyContact(String emergencyContact){
		this.emergencyContact = emergencyContact;
	}

	/**
	 * Builds the text by calling each getter rather than reading fields directly, listing all
	 * eighteen fields in declaration order; null references print as the word null.
	 */
	@Override
 	public String toString(){
		return 
			"RegisterPojo(" + 
			"selectCurrency=" + getSelectCurrency() + 
			", gender=" + getGender() + 
			", loginType=" + getLoginType() + 
			", selectLanguage=" + getSelectLanguage() + 
			", lastName=" + getLastName() + 
			", message=" + getMessage() + 
			", contactNumber=" + getContactNumber() + 
			", accessToken=" + getAccessToken() + 
			", profileImage=" + getProfileImage() + 
			", messageCode=" + getMessageCode() + 
			", userId=" + getUserId() + 
			", referralCode=" + getReferralCode() + 
			", selectCountryCode=" + getSelectCountryCode() + 
			", firstName=" + getFirstName() + 
			", email=" + getEmail() + 
			", status=" + getStatus() + 
			", userVerified=" + getUserVerified() + 
			", emergencyContact=" + getEmergencyContact() + 
			")";
		}

	public String getSelectCurrency(){
		return selectCurrency;
	}

	/**
	 * Returns the object Gson stored, without conversion; a numeric gender read from JSON comes
	 * back as a Double, so a JSON 1 reads as 1.0.
	 */
	public Object getGender(){
		return gender;
	}

	public String getLoginType(){
		return loginType;
	}

	public String getSelectLanguage(){
		return selectLanguage;
	}

	public String getLastName(){
		return lastName;
	}

	public String getMessage(){
		return message;
	}

	public String getContactNumber(){
		return contactNumber;
	}

	public String getAccessToken(){
		return accessToken;
	}

	public String getProfileImage(){
		return profileImage;
	}

	public int getMessageCode(){
		return messageCode;
	}

	public int getUserId(){
		return userId;
	}

	public String getReferralCode(){
		return referralCode;
	}

	public String getSelectCountryCode(){
		return selectCountryCode;
	}

	public String getFirstName(){
		return firstName;
	}

	public String getEmail(){
		return email;
	}

	public int getStatus(){
		return status;
	}

	public int getUserVerified(){
		return userVerified;
	}

	public String getEmergencyContact(){
		return emergencyContact;
	}
}
