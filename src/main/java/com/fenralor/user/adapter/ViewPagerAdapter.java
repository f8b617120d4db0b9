package com.fenralor.user.adapter;

/**
 * Declared as a field type of MainActivity only; the tabs there switch fragments directly.
 */
public class ViewPagerAdapter {
}
