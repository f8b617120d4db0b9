package com.fenralor.user.model;

import lombok.Getter;
import lombok.Setter;

/**
 * One row of the recent searched locations table.
 */
@Getter
@Setter
public class SearchLocation {
    private String name;
    private String secondaryName;
    private double lat;
    private double lng;
}
