/*
 * Public mutable holder of a driver id and two boxed coordinates, which start as null.
 */
package com.fenralor.user.model;

public class Ds_ModelDriverLocation {
    public int driverId;
    public Double latitude;
    public Double longitude;
}
