package com.fenralor.user.rider.models.nearest_driver;

import com.google.gson.annotations.SerializedName;

/**
 * Position of one active driver near the user. The coordinates arrive as strings and may be
 * empty.
 */
public class ActiveDriverLatLongItem {

	@SerializedName("current_lat")
	private String currentLat;

	@SerializedName("current_long")
	private String currentLong;

	public String getCurrentLat(){
		return currentLat;
	}

	public String getCurrentLong(){
		return currentLong;
	}

	@Override
 	public String toString(){
		return 
			"ActiveDriverLatLongItem{" +
			"current_lat = '" + currentLat + '\'' +
			",current_long = '" + currentLong + '\'' +
			"}";
		}
}
