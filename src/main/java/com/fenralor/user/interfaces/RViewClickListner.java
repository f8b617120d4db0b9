/*
 * Callback for a clicked list item that passes its position and a type string.
 */
package com.fenralor.user.interfaces;

public interface RViewClickListner {
    void onClickListener(int position, String type);
}
