/*
 * Finds the three text views of a chat message row, assigns them to AdapterChatting.ViewHolder's
 * fields and nulls them on unbind. A second unbind throws because target is already null.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

/** @noinspection ALL*/
public class AdapterChatting$ViewHolder_ViewBinding implements Unbinder {
  private AdapterChatting.ViewHolder target;

  @UiThread
  public AdapterChatting$ViewHolder_ViewBinding(AdapterChatting.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, fails here with the quoted field name in the
    // error.
    target.tvChatWith = Utils.findRequiredViewAsType(source, R.id.tv_chat_with, "field 'tvChatWith'", TextView.class);
    target.tvUserChat = Utils.findRequiredViewAsType(source, R.id.tv_user_chat, "field 'tvUserChat'", TextView.class);
    target.tvUserSeen = Utils.findRequiredViewAsType(source, R.id.tv_user_seen, "field 'tvUserSeen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterChatting.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChatWith = null;
    target.tvUserChat = null;
    target.tvUserSeen = null;
  }
}
