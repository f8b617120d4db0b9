/*
 * Looks up the six views of a chat-history row by resource id and stores them in the matching
 * fields of AdapterChatHistory.ViewHolder, then clears those fields again on unbind.
 * ButterKnife.bind, called from the holder's constructor, reaches this class by its name. The
 * target field records which holder is bound, so unbind can succeed only once.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

/** @noinspection ALL*/
public class AdapterChatHistory$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled in. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private AdapterChatHistory.ViewHolder target;

  @UiThread
  public AdapterChatHistory$ViewHolder_ViewBinding(AdapterChatHistory.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: if source has no view with the id, or the view has another type,
    // the call fails and the quoted text names the field in the error. The row layout must
    // therefore contain all six ids.
    target.rlMainChatHistoryList = Utils.findRequiredViewAsType(source, R.id.rl_main_chat_history_list, "field 'rlMainChatHistoryList'", RelativeLayout.class);
    target.ivChatHistoryUserProfile = Utils.findRequiredViewAsType(source, R.id.iv_chatHistory_userProfile, "field 'ivChatHistoryUserProfile'", ImageView.class);
    target.tvChatHistoryUserName = Utils.findRequiredViewAsType(source, R.id.tv_chatHistory_userName, "field 'tvChatHistoryUserName'", TextView.class);
    target.tvChatHistoryLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_chatHistory_lastMessage, "field 'tvChatHistoryLastMessage'", TextView.class);
    target.tvChatHistoryActivateTime = Utils.findRequiredViewAsType(source, R.id.tv_chatHistory_activateTime, "field 'tvChatHistoryActivateTime'", TextView.class);
    target.tvChatHistoryUnReadMessage = Utils.findRequiredViewAsType(source, R.id.tv_chatHistory_unReadMessage, "field 'tvChatHistoryUnReadMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterChatHistory.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views once the binding is
    // released.
    target.rlMainChatHistoryList = null;
    target.ivChatHistoryUserProfile = null;
    target.tvChatHistoryUserName = null;
    target.tvChatHistoryLastMessage = null;
    target.tvChatHistoryActivateTime = null;
    target.tvChatHistoryUnReadMessage = null;
  }
}
