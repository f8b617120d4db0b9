/*
 * Gson shape for one country entry, holding a code, a name and an int id mapped from snake_case
 * JSON keys, with a getter and a setter for each.
 */
package com.fenralor.user.model.countryAndCurrencyList;

import com.google.gson.annotations.SerializedName;

import lombok.ToString;

@ToString
public class CountryListItem{

	@SerializedName("country_code")
	private String countryCode;

	@SerializedName("country_name")
	private String countryName;

	/**
	 * As an int this reads 0 when country_id is absent from the JSON.
	 */
	@SerializedName("country_id")
	private int countryId;

	public void setCountryCode(final String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCountryId(final int countryId) {
		this.countryId = countryId;
	}

	public void setCountryName(final String countryName) {
		this.countryName = countryName;
	}

	public String getCountryCode(){
		return countryCode;
	}

	public String getCountryName(){
		return countryName;
	}

	public int getCountryId(){
		return countryId;
	}
}
