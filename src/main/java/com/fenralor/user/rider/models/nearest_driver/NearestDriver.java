/*
 * Holds the reply Gson builds from a JSON object with the keys message_code, message,
 * active_driver_lat_long and status, each mapped by @SerializedName onto a field with a plain
 * getter and setter; a missing key leaves the list null and the ints 0.
 */
package com.fenralor.user.rider.models.nearest_driver;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearestDriver {


	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("active_driver_lat_long")
	private List<ActiveDriverLatLongItem> activeDriverLatLong;

	@SerializedName("status")
	private int status;



	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public int getMessageCode(){
		return messageCode;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setActiveDriverLatLong(List<ActiveDriverLatLongItem> activeDriverLatLong){
		this.activeDriverLatLong = activeDriverLatLong;
	}

	public List<ActiveDriverLatLongItem> getActiveDriverLatLong(){
		return activeDriverLatLong;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// Labels the output Response{ rather than with the class name and wraps every value,
		// numbers included, in single quotes; the driver list prints through its own toString.
		return 
			"Response{" +
			"message_code = '" + messageCode + '\'' +
			",message = '" + message + '\'' +
			",active_driver_lat_long = '" + activeDriverLatLong + '\'' +
			",status = '" + status + '\'' + 
			"}";
		}
}
