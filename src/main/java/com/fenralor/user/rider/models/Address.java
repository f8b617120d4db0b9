package com.fenralor.user.rider.models;

/**
 * Pick-up / drop address slot of CourierDetailsPojo; always passed as null, nothing reads its
 * contents.
 */
public class Address {
}
