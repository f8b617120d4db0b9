/*
 * Gson model of a suggestion's structured formatting, holding only the secondary text.
 */
package com.fenralor.user.model.place_model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class StructuredFormatting {

	@SerializedName("secondary_text")
	private String secondaryText;
}
