package com.fenralor.user.pojo;

/**
 * Order rating response; only status, message and message_code are read.
 */
public class OrderRatingPojo extends BaseModel {
}
