/*
 * Binds the QR-code share card's views into a SharWithQRCodeViewHolder and releases them again.
 * The constructor first lets the parent binding fill the five platform buttons. It then looks up
 * the card container, QR image, title, close image and header picture, and each lookup throws if
 * the id is absent or the view has another type. unbind clears this binding's own fields, then
 * calls the parent so the inherited buttons are released too.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class ShareActivity$SharWithQRCodeViewHolder_ViewBinding extends ShareActivity$ShareLayoutViewHolder_ViewBinding {
  private ShareActivity.SharWithQRCodeViewHolder target;

  @UiThread
  public ShareActivity$SharWithQRCodeViewHolder_ViewBinding(ShareActivity.SharWithQRCodeViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.rlShareContent = Utils.findRequiredViewAsType(source, R.id.rl_share_content, "field 'rlShareContent'", RelativeLayout.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_user_qrcode, "field 'ivQRCode'", ImageView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    // The close control here is an ImageView under iv_cancel, unlike the TextView under btn_cancel
    // in the other two cards.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'btnCancel'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareActivity.SharWithQRCodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlShareContent = null;
    target.ivQRCode = null;
    target.tvShareTitle = null;
    target.btnCancel = null;
    target.imgShare = null;

    super.unbind();
  }
}
