/*
 * Gson shape for one currency entry, holding a name, a symbol and an int id mapped from snake_case
 * JSON keys, with a getter and a setter for each.
 */
package com.fenralor.user.model.countryAndCurrencyList;

import com.google.gson.annotations.SerializedName;

import lombok.ToString;

@ToString
public class CurrencyListItem{

	@SerializedName("currency_name")
	private String currencyName;

	@SerializedName("currency_symbol")
	private String currencySymbol;

	/**
	 * An absent currency_id leaves 0, which is indistinguishable from a real id of 0.
	 */
	@SerializedName("currency_id")
	private int currencyId;

	public void setCurrencyId(final int currencyId) {
		this.currencyId = currencyId;
	}

	public void setCurrencyName(final String currencyName) {
		this.currencyName = currencyName;
	}

	public void setCurrencySymbol(final String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	public String getCurrencyName(){
		return currencyName;
	}

	public String getCurrencySymbol(){
		return currencySymbol;
	}

	public int getCurrencyId(){
		return currencyId;
	}
}
