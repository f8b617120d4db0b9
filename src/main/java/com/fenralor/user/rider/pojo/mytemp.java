/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenralor.user.rider.pojo;

public class mytemp {
}
