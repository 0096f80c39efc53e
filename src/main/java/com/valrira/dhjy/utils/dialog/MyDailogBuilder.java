/*
 * Builds a customizable AlertDialog in three steps. The setters only record options in fields.
 * create() makes a fresh AlertDialog, taking only the theme and the cancelable flag. show()
 * displays that dialog, and on its first display installContent() reads every other field to build
 * the content, size, position and buttons. The content goes in after dialog.show() because
 * AlertDialog lays out its own views when first shown, which would replace a view set earlier.
 * Setters called after the first show() have no effect until create() is called again.
 */
package com.valrira.dhjy.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrira.dhjy.R;

/**
 * 通用弹窗。链式设置后 create() 生成弹窗（返回本 builder，可保存后多次 show()），show() 显示并返回 AlertDialog。
 * 按钮点击不会自动关闭弹窗，由监听者调用 dialog.dismiss()；无参的 addCancelBtn() 除外。
 */
public class MyDailogBuilder {

    public interface OnConfirmListener {
        void confirmBtnOnClick(AlertDialog dialog);
    }

    public interface OnCancelListener {
        void cancelBtnOnClick(AlertDialog dialog);
    }

    /**
     * The fraction of screen width used when setWidth() is not called; on a 1080 px wide screen
     * this gives 864 px.
     */
    private static final float DEFAULT_WIDTH = 0.8f;

    private final Context context;
    private final int themeResId;
    private String title;
    private String content;
    private View customView;
    /**
     * Chooses the branch in installContent(): when true the custom view replaces the whole
     * template, so title, content and buttons are never bound.
     */
    private boolean customViewIsWhole;
    private float widthRatio = DEFAULT_WIDTH;
    private int gravity = Gravity.CENTER;
    private boolean cancelable = true;
    private boolean editable;
    private String confirmText;
    private OnConfirmListener confirmListener;
    private String cancelText;
    private OnCancelListener cancelListener;

    /**
     * Stays null until create(); show() calls create() itself if needed.
     */
    private AlertDialog dialog;
    /**
     * Makes installContent() run once per created dialog, so later show() calls on the same dialog
     * do not rebuild or re-add views.
     */
    private boolean contentInstalled;

    public MyDailogBuilder(Context context) {
        this(context, 0);
    }

    /**
     * A themeResId of 0 means "no explicit theme", and create() then uses the plain
     * AlertDialog.Builder constructor.
     */
    public MyDailogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public MyDailogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MyDailogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * @param whole true：view 就是整个弹窗（不显示标题、内容和按钮）；false：view 放在标题与按钮之间
     */
    public MyDailogBuilder setCustomView(View view, boolean whole) {
        this.customView = view;
        this.customViewIsWhole = whole;
        return this;
    }

    /** 弹窗宽度占屏幕宽度的比例，1 为全宽 */
    public MyDailogBuilder setWidth(float ratio) {
        this.widthRatio = ratio;
        return this;
    }

    public MyDailogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** 弹窗在屏幕中的位置，如 Gravity.BOTTOM */
    public MyDailogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** 弹窗中有输入框时为 true，允许弹出软键盘 */
    public MyDailogBuilder setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public MyDailogBuilder addConfirmBtn(String text, OnConfirmListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
        return this;
    }

    public MyDailogBuilder addCancelBtn(String text, OnCancelListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        return this;
    }

    /** “取消”按钮，点击关闭弹窗 */
    public MyDailogBuilder addCancelBtn() {
        return addCancelBtn(context.getString(R.string.dialog_cancel), new OnCancelListener() {
            @Override
            public void cancelBtnOnClick(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Each call replaces the previous dialog object and resets contentInstalled, so the next
     * show() installs content into the new window.
     */
    public MyDailogBuilder create() {
        dialog = themeResId == 0 ? new AlertDialog.Builder(context).create()
                : new AlertDialog.Builder(context, themeResId).create();
        dialog.setCancelable(cancelable);
        contentInstalled = false;
        return this;
    }

    /**
     * Reuses the same AlertDialog on repeated calls; returning it lets callers dismiss it
     * themselves, as the button listeners must.
     */
    public AlertDialog show() {
        if (dialog == null) {
            create();
        }
        dialog.show();
        if (!contentInstalled) {
            installContent(dialog.getWindow());
            contentInstalled = true;
        }
        return dialog;
    }

    private void installContent(Window window) {
        View root;
        // A whole custom view keeps any background it already has; only a view with none gets the
        // rounded dialog background.
        if (customView != null && customViewIsWhole) {
            root = customView;
            if (root.getBackground() == null) {
                root.setBackgroundResource(R.drawable.bg_my_dialog);
            }
        } else {
            // Template path: title and content are bound only when non-null, and the custom view,
            // if any, is placed in the middle frame between them and the buttons.
            root = LayoutInflater.from(context).inflate(R.layout.dialog_my_builder, null, false);
            bindText((TextView) root.findViewById(R.id.tv_dialog_title), title);
            bindText((TextView) root.findViewById(R.id.tv_dialog_content), content);
            FrameLayout custom = (FrameLayout) root.findViewById(R.id.fl_dialog_custom);
            if (customView != null) {
                custom.addView(customView);
                custom.setVisibility(View.VISIBLE);
            }
            bindButtons(root);
        }
        // A view that already has a parent cannot become window content, for example a root left
        // in an earlier dialog after create() was called again. It is detached first.
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        window.setContentView(root);
        // Makes the window itself draw nothing, so only the root's own background shows around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width times the ratio. For example, 1080 px × 0.8 = 864 px, and
        // a ratio of 1 gives the full width.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        window.setAttributes(params);
        // Clearing these two flags lets the window take focus and accept the soft keyboard;
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard as soon as the dialog appears.
        if (editable) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * A null text leaves the view exactly as laid out. An empty string still makes it visible.
     */
    private static void bindText(TextView view, String text) {
        if (text != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each button appears only if it has a listener, and its label is set from the matching text.
     * Listeners read the dialog field when clicked, so they get the dialog from the latest
     * create().
     */
    private void bindButtons(View root) {
        TextView confirm = (TextView) root.findViewById(R.id.tv_dialog_confirm);
        TextView cancel = (TextView) root.findViewById(R.id.tv_dialog_cancel);
        // With no listener at all, the button row keeps its layout state.
        if (confirmListener == null && cancelListener == null) {
            return;
        }
        root.findViewById(R.id.ll_dialog_buttons).setVisibility(View.VISIBLE);
        if (confirmListener != null) {
            confirm.setText(confirmText);
            confirm.setVisibility(View.VISIBLE);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmListener.confirmBtnOnClick(dialog);
                }
            });
        }
        if (cancelListener != null) {
            cancel.setText(cancelText);
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelListener.cancelBtnOnClick(dialog);
                }
            });
        }
        // The divider between the buttons is shown only when both buttons are present.
        if (confirmListener != null && cancelListener != null) {
            root.findViewById(R.id.v_dialog_btn_divider).setVisibility(View.VISIBLE);
        }
    }
}
