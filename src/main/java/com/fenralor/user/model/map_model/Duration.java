/*
 * Gson model of a leg's duration, holding both its text and its numeric value.
 */
package com.fenralor.user.model.map_model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class Duration {

	@SerializedName("text")
	private String text;

	@SerializedName("value")
	private int value;
}
