/*
 * Gson model of a coordinate pair; a missing lat or lng key leaves that value at 0.0.
 */
package com.fenralor.user.model.place_id_model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class Location {

	@SerializedName("lat")
	private double lat;

	@SerializedName("lng")
	private double lng;
}
