/*
 * Root of the place autocomplete response for Gson; predictions stays null if the key is absent.
 */
package com.fenralor.user.model.place_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class PlacesModel {

	@SerializedName("predictions")
	private List<Prediction> predictions;
}
