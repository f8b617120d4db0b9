/*
 * Gson model of one autocomplete suggestion, holding its full description, its place id and its
 * structured formatting, any of which may be null if missing.
 */
package com.fenralor.user.model.place_model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class Prediction {

	@SerializedName("description")
	private String description;

	@SerializedName("place_id")
	private String placeId;

	@SerializedName("structured_formatting")
	private StructuredFormatting structuredFormatting;
}
