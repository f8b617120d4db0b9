/*
 * Gson response shape carrying a status, a message code and a message together with lists of
 * countries and currencies. Each field is filled from the JSON key named in its @SerializedName
 * and is exposed through a getter and a setter.
 */
package com.fenralor.user.model.countryAndCurrencyList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.ToString;

/**
 * Lombok builds toString from every field, and the nested list items print through their own
 * Lombok toString.
 */
@ToString
public class CountryAndCurrencyListPojo{

	@SerializedName("message_code")
	private int messageCode;

	/**
	 * Left null rather than empty when the JSON omits currency_list, so check it before iterating;
	 * country_list behaves the same way.
	 */
	@SerializedName("currency_list")
	private List<CurrencyListItem> currencyList;

	@SerializedName("message")
	private String message;

	@SerializedName("country_list")
	private List<CountryListItem> countryList;

	@SerializedName("status")
	private int status;

	public void setCountryList(final List<CountryListItem> countryList) {
		this.countryList = countryList;
	}

	public void setMessageCode(final int messageCode) {
		this.messageCode = messageCode;
	}

	public void setMessage(final String message) {
		this.message = message;
	}

	public void setCurrencyList(final List<CurrencyListItem> currencyList) {
		this.currencyList = currencyList;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public int getMessageCode(){
		return messageCode;
	}

	public List<CurrencyListItem> getCurrencyList(){
		return currencyList;
	}

	public String getMessage(){
		return message;
	}

	public List<CountryListItem> getCountryList(){
		return countryList;
	}

	public int getStatus(){
		return status;
	}
}
