package com.valrira.dhjy.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * The box for a 6-digit SMS code: digits only, at most six.
 */
public class VerificationBoxView extends AppCompatEditText {

    public static final int CODE_LENGTH = 6;

    public VerificationBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
    }

    /**
     * The code typed so far.
     */
    public String getCode() {
        return getText() == null ? "" : getText().toString();
    }

    public boolean isComplete() {
        return getCode().length() == CODE_LENGTH;
    }
}
