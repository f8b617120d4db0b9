/*
 * Connects ChattingActivity to its layout through ButterKnife. The constructor looks up nine
 * widgets by resource id and stores them in the activity's fields. It then sends clicks on the
 * toolbar back button and on the send icon to the activity's single onClick. unbind reverses this
 * by clearing the fields and both listeners, and it may run only once.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class ChattingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held until unbind; a null here marks the binding as already
   * cleared.
   */
  private ChattingActivity target;

  private View view1003;

  private View view10bf;

  /**
   * Looks views up from the window's decor view. The activity's content view must already be set,
   * or the first required lookup below throws.
   */
  public ChattingActivity_ViewBinding(ChattingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChattingActivity_ViewBinding(final ChattingActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException quoting the field description when the id
    // is missing from source or the widget has another type, so a layout mismatch fails here
    // instead of leaving a null field.
    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    target.tvChatWithName = Utils.findRequiredViewAsType(source, R.id.tv_chat_with_name_chatting, "field 'tvChatWithName'", TextView.class);
    target.tvChatWithServicesName = Utils.findRequiredViewAsType(source, R.id.tv_chat_with_services_name, "field 'tvChatWithServicesName'", TextView.class);
    target.rvMainChatting = Utils.findRequiredViewAsType(source, R.id.rv_main_chatting, "field 'rvMainChatting'", RecyclerView.class);
    target.ivChattingUserProfile = Utils.findRequiredViewAsType(source, R.id.iv_chattingUserProfile, "field 'ivChattingUserProfile'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edt_msg_chatting, "field 'edtMsg'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    // Kept only so unbind can remove the listener; the back button has no field of its own in the
    // activity.
    view1003 = view;
    // The debouncing listener ignores clicks that arrive before its re-enable, posted to the main
    // thread, has run. A fast double tap therefore normally reaches onClick once, and onClick
    // tells the two buttons apart only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_msg_btn, "method 'onClick'");
    view10bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChattingActivity target = this.target;
    // Because target is cleared on the first call, a second unbind fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvNotDataMessage = null;
    target.tvChatWithName = null;
    target.tvChatWithServicesName = null;
    target.rvMainChatting = null;
    target.ivChattingUserProfile = null;
    target.llNoData = null;
    target.edtMsg = null;
    target.progressBar = null;

    // The anonymous listeners capture target, so detaching them stops these views from reaching
    // the activity after unbind.
    view1003.setOnClickListener(null);
    view1003 = null;
    view10bf.setOnClickListener(null);
    view10bf = null;
  }
}
