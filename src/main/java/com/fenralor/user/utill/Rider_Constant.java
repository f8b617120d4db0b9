/*
 * Shared string constants: keys for passing ride data between screens, and display labels for
 * numbered ride statuses. Several status numbers share one label, so a label cannot be mapped back
 * to a single status number.
 */
package com.fenralor.user.utill;

public class Rider_Constant {
    /**
     * Keys under which ride id, status and message travel together.
     */
    public static final String RIDE_REQUEST_ID = "ride_id";
    public static final String RIDE_REQUEST_STATUS = "ride_status";
    public static final String RIDE_REQUEST_MGS = "message";
    public final static String INTENT_NAME = "FoxIntent";
    public final static String SERVICE_CATEGORY_ID = "service_category_id";
    public final static String RIDE_TYPE = "rideType";
    public final static String CURRENT_PLACE = "current_place";
    public final static String DESTINATION_LAT_LONG = "destination_lat_long";
    public final static String LAT_LONG = "lat_long";
    public final static String PICKUP_LAT_LONG = "pickUp_lat_long";
    public final static String RIDE_ID = "rideId";
    public final static String KEY_IS_SCHEDULE_RIDE = "keyIsScheduleRide";
    public final static String KEY_IS_COMPLETE_RIDE = "keyIsCompleteRide";
    public final static String WAY_POINTS_MULTI_STOP = "wayPoints";
    public static final String API_KEY = "YOUR_API_KEY";

    //**** Client Side Status Keys

    public static final String RIDE_STATUS_0 = "Pending";

    /**
     * Statuses 1 and 2 show the same label; compare the numbers, not the text, when they must be
     * told apart.
     */
    public static final String RIDE_STATUS_1 = "Approved";
    public static final String RIDE_STATUS_2 = "Approved";

    /**
     * Statuses 3, 5, 6, 7 and 8 all display as the same running label.
     */
    public static final String RIDE_STATUS_3 = "Running";
    public static final String RIDE_STATUS_5 = "Running";
    public static final String RIDE_STATUS_6 = "Running";
    public static final String RIDE_STATUS_7 = "Running";
    public static final String RIDE_STATUS_8 = "Running";

    /**
     * Statuses 4 and 10 both display as cancelled.
     */
    public static final String RIDE_STATUS_4 = "Cancelled";
    public static final String RIDE_STATUS_10 = "Cancelled";

    public static final String RIDE_STATUS_9 = "Completed";
}
