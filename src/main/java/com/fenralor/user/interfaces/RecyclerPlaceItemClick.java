package com.fenralor.user.interfaces;

/**
 * Receives the chosen place's name and place id as plain strings.
 */
public interface RecyclerPlaceItemClick {

    void onClick(String placeName, String placeId);
}
