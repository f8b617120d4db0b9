/*
 * Holds card details and the server's reply to adding a card, read from and written to JSON by
 * Gson through the SerializedName keys. A Java field can be renamed without changing the JSON, but
 * editing a key string changes the expected wire format. Every field has a plain setter and getter
 * with no validation, so unset ints stay 0 and unset strings stay null.
 */
package com.fenralor.user.pojo;

import com.google.gson.annotations.SerializedName;

public class AddCardPojo{

	/**
	 * Stored as an int, so a value read by Gson keeps no leading zeros.
	 */
	@SerializedName("cvv")
	private int cvv;

	@SerializedName("card_number")
	private String cardNumber;

	/**
	 * Month and year are plain ints with no range check; 0 means the key was missing or sent as
	 * zero.
	 */
	@SerializedName("month")
	private int month;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("year")
	private int year;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	@SerializedName("holder_name")
	private String holderName;

	public void setCvv(int cvv){
		this.cvv = cvv;
	}

	public int getCvv(){
		return cvv;
	}

	public void setCardNumber(String cardNumber){
		this.cardNumber = cardNumber;
	}

	public String getCardNumber(){
		return cardNumber;
	}

	public void setMonth(int month){
		this.month = month;
	}

	public int getMonth(){
		return month;
	}

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public int getMessageCode(){
		return messageCode;
	}

	public void setYear(int year){
		this.year = year;
	}

	public int getYear(){
		return year;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	public void setHolderName(String holderName){
		this.holderName = holderName;
	}

	public String getHolderName(){
		return holderName;
	}

	/**
	 * Prints every field under its JSON key name with each value in single quotes, numbers
	 * included; a null string shows as message = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"AddCardPojo{" + 
			"cvv = '" + cvv + '\'' + 
			",card_number = '" + cardNumber + '\'' + 
			",month = '" + month + '\'' + 
			",message_code = '" + messageCode + '\'' + 
			",year = '" + year + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			",holder_name = '" + holderName + '\'' + 
			"}";
		}
}
