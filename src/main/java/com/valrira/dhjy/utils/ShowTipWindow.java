/*
 * Fills a caller-supplied AlertDialog with a custom confirm layout. It shows the dialog, replaces
 * its window content with dialog_my_builder, sets the width to 80% of the screen, then fills in
 * the title, message and confirm text. The confirm button only runs the caller's listener and does
 * not close the dialog itself. The optional cancel button and its divider are shown only on
 * request, and cancel dismisses the dialog directly.
 */
package com.valrira.dhjy.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrira.dhjy.R;

/**
 * 确认提示框
 */
public class ShowTipWindow {

    /**
     * 在 dialog 中显示标题、提示和确认按钮；确认时调用 listener（由其关闭弹窗）。
     *
     * @param showCancel 是否同时显示“取消”按钮（点击关闭弹窗）
     */
    public static void showConfirmWindow(final AlertDialog dialog, Activity activity, boolean showCancel,
                                         String title, String msg, String btnText, View.OnClickListener listener) {
        // The dialog is shown before its window content is replaced; an AlertDialog installs its
        // own content when first shown, which would otherwise overwrite dialog_my_builder.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_my_builder);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a screen 1080 px wide gives a dialog 864 px wide.
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.8f);
        window.setAttributes(params);

        TextView tvTitle = (TextView) window.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_dialog_content);
        tvContent.setText(msg);
        tvContent.setVisibility(View.VISIBLE);
        window.findViewById(R.id.ll_dialog_buttons).setVisibility(View.VISIBLE);
        TextView confirm = (TextView) window.findViewById(R.id.tv_dialog_confirm);
        confirm.setText(btnText);
        confirm.setVisibility(View.VISIBLE);
        confirm.setOnClickListener(listener);
        // Without showCancel, the cancel button and the divider keep whatever visibility the
        // layout gives them.
        if (showCancel) {
            TextView cancel = (TextView) window.findViewById(R.id.tv_dialog_cancel);
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            window.findViewById(R.id.v_dialog_btn_divider).setVisibility(View.VISIBLE);
        }
    }
}
