/*
 * Builds the study-streak tip dialog. It inflates the tip layout and fills in the two numbers. It
 * then hands the whole view to MyDailogBuilder at 80% of the screen width and shows it at once.
 */
package com.valrira.dhjy.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrira.dhjy.R;

/**
 * Small ready-made dialogs.
 */
public class DialogHelper {

    private final Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * The study-streak tip: days learned in a row and the credits earned today; a tap closes it.
     */
    public AlertDialog showTipWindow(int days, int credits) {
        View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_logintip, null, false);
        ((TextView) view.findViewById(R.id.tv_days)).setText(String.valueOf(days));
        ((TextView) view.findViewById(R.id.tv_cridits)).setText(String.valueOf(credits));
        // The click handler is attached only after show() has returned the AlertDialog it must
        // dismiss. Because the whole card carries it, a tap anywhere on the card closes the
        // dialog.
        final AlertDialog dialog = new MyDailogBuilder(context).setCustomView(view, true).setWidth(0.8f).create().show();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
