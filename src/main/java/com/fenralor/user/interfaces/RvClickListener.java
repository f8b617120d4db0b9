/*
 * Callback for a clicked list item that passes only its position.
 */
package com.fenralor.user.interfaces;

public interface RvClickListener {
    void onClickListener(int position);
}
