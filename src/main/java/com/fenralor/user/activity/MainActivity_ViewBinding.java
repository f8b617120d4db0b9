/*
 * Connects a MainActivity to its layout. The five bottom-bar containers are looked up once, stored
 * in the activity's fields and given click listeners that call onViewClicked with the tapped view;
 * the five icons and five labels are stored as fields only. The container views are also kept here
 * so unbind can detach their listeners. unbind nulls all fifteen activity view fields and the five
 * listeners, and it must be called at most once, since a second call throws.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private MainActivity target;

  private View llOrderHomeView;

  private View llWalletHomeView;

  private View llHomeView;

  private View llLiveChatHomeView;

  private View llAccountView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener: findRequiredView fails if the id is
    // missing, then castView fails if the view is not a LinearLayout, each naming the quoted field
    // in the error.
    view = Utils.findRequiredView(source, R.id.ll_order_home, "field 'llOrderHome' and method 'onViewClicked'");
    target.llOrderHome = Utils.castView(view, R.id.ll_order_home, "field 'llOrderHome'", LinearLayout.class);
    llOrderHomeView = view;
    // The debounced listener ignores a tap that arrives while an earlier bound click is still
    // being processed, so onViewClicked runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_home, "field 'llWalletHome' and method 'onViewClicked'");
    target.llWalletHome = Utils.castView(view, R.id.ll_wallet_home, "field 'llWalletHome'", LinearLayout.class);
    llWalletHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_chat_home, "field 'llLiveChatHome' and method 'onViewClicked'");
    target.llLiveChatHome = Utils.castView(view, R.id.ll_live_chat_home, "field 'llLiveChatHome'", LinearLayout.class);
    llLiveChatHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onViewClicked'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Icons and labels get no listener, so only the typed lookup is needed and nothing for them is
    // kept in this class.
    target.ivMainHome = Utils.findRequiredViewAsType(source, R.id.iv_main_home, "field 'ivMainHome'", ImageView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    target.ivLiveChat = Utils.findRequiredViewAsType(source, R.id.iv_livechat, "field 'ivLiveChat'", ImageView.class);
    target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.tvLiveChat = Utils.findRequiredViewAsType(source, R.id.tv_livechat, "field 'tvLiveChat'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind hit the exception above.
    this.target = null;

    target.llOrderHome = null;
    target.llWalletHome = null;
    target.llHome = null;
    target.llLiveChatHome = null;
    target.llAccount = null;
    target.ivMainHome = null;
    target.ivOrder = null;
    target.ivWallet = null;
    target.ivLiveChat = null;
    target.ivAccount = null;
    target.tvHome = null;
    target.tvOrder = null;
    target.tvWallet = null;
    target.tvLiveChat = null;
    target.tvAccount = null;

    // Listeners are removed from the stored container views so those views no longer reference the
    // activity through them.
    llOrderHomeView.setOnClickListener(null);
    llOrderHomeView = null;
    llWalletHomeView.setOnClickListener(null);
    llWalletHomeView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llLiveChatHomeView.setOnClickListener(null);
    llLiveChatHomeView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
  }
}
