/*
 * Connects InviteFriendActivity's fields to its layout views. Clicks on the invite button and on
 * the toolbar back button both go to the activity's single onClick method through debounced
 * listeners. unbind reverses this: it nulls the fields, detaches both listeners and throws if
 * called a second time.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  private View view942;

  private View view7ec;

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvInviteFriendReferralCode = Utils.findRequiredViewAsType(source, R.id.tv_main_inviteFriend_referralCode, "field 'tvInviteFriendReferralCode'", TextView.class);
    // The invite button is both a field and a click source. It is found once, then cast to
    // TextView for the field and kept in view7ec for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_main_invite, "field 'btnMainInvite' and method 'onClick'");
    target.btnMainInvite = Utils.castView(view, R.id.btn_main_invite, "field 'btnMainInvite'", TextView.class);
    view7ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    view942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A null target means unbind already ran. Clearing target next makes this check catch every
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvInviteFriendReferralCode = null;
    target.btnMainInvite = null;

    // Listeners are removed before the references are dropped, otherwise the views would keep the
    // anonymous listeners and, through them, the activity.
    view7ec.setOnClickListener(null);
    view7ec = null;
    view942.setOnClickListener(null);
    view942 = null;
  }
}
