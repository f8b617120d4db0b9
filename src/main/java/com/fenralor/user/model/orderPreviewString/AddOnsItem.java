package com.fenralor.user.model.orderPreviewString;

/**
 * Element type of CustomProductListItem's add_ons list; nothing reads its contents.
 */
public class AddOnsItem {
}
