/*
 * Connects BuyPaperFragment to its inflated layout. The constructor looks up six display views,
 * stores them in the fragment's public fields, and hooks the subtract, add and buy views to the
 * fragment's onClick. The three clickable views are kept in fields so unbind can remove their
 * listeners. unbind also nulls the fragment's view fields, so the fragment stops referencing the
 * layout.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class BuyPaperFragment_ViewBinding implements Unbinder {
  private BuyPaperFragment target;

  private View tvSubView;

  private View tvAddView;

  private View tvBuyView;

  @UiThread
  public BuyPaperFragment_ViewBinding(final BuyPaperFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tv_shipping, "field 'tvShipping'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    tvSubView = view;
    // Each listener filters rapid repeat taps before forwarding the clicked view, whose id onClick
    // switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyPaperFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local first so the fields below can still be cleared after the member
    // is nulled.
    this.target = null;

    target.tvTitle = null;
    target.ivImg = null;
    target.tvPrice = null;
    target.tvShipping = null;
    target.tvDesc = null;
    target.tvNum = null;

    // Removing the listeners stops the views from holding the fragment, because each anonymous
    // listener captures target.
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
