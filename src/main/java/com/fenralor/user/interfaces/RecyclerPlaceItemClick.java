package com.fenralor.user.interfaces;

/**
 * Receives the chosen place's name and address as plain strings.
 */
public interface RecyclerPlaceItemClick {

    void onClick(String placeName, String placeAddress);
}
