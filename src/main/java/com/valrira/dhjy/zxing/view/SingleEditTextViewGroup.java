/*
 * Builds a row of one-character input boxes that act as a single code field: typing a character
 * moves focus to the next box, the delete key clears the current box and moves back, and getText
 * joins the boxes' contents in order. Each box is an inner SingleEditText whose text watcher keeps
 * only the newest typed character. The group gives each box a listener at creation that calls back
 * into the group to move focus by child index. Touching a box focuses it and opens the soft
 * keyboard.
 */
package com.valrira.dhjy.zxing.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.LoginFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.valrira.dhjy.R;

public class SingleEditTextViewGroup extends LinearLayout {

    /**
     * Default number of boxes, used when the view is inflated from layout attributes.
     */
    private int editTextCount = 13;

    public Context context;

    /**
     * A count of zero or less leaves the row empty, and getText then returns an empty string.
     */
    public SingleEditTextViewGroup(Context context, int editTextCount) {
        this(context, null);
        this.editTextCount = editTextCount;
        // 父构造里已按默认数目建好了框，按给定数目重建
        removeAllViews();
        initEditTexts();
    }

    public SingleEditTextViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initEditTexts();
    }

    /**
     * Each box gets 4 dp side margins. The callbacks look up the box's index at call time rather
     * than capturing i, so they stay correct if boxes are later added or removed.
     */
    private void initEditTexts() {
        setGravity(Gravity.CENTER);
        for (int i = 0; i < editTextCount; i++) {
            final SingleEditText editText = new SingleEditText(context);
            LayoutParams mlp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            mlp.setMargins(dip2px(context, 4), 0, dip2px(context, 4), 0);
            addView(editText, mlp);
            SingleEditText.bindChangedListener(editText, new OnSingleTextChangedListener() {
                @Override
                public void onNext() {
                    int currentIndex = indexOfChild(editText);
                    String message = "onNext" + currentIndex;
                    // 处在最后一个Et时return
                    if (currentIndex == getChildCount() - 1) {
                        return;
                    }
                    // Focus is cleared before moving so only one box holds it; the neighbour is
                    // cast, so every child must be a SingleEditText.
                    editText.clearFocus();
                    ((SingleEditText) getChildAt(currentIndex + 1)).requestFocus();
                }

                @Override
                public void onPrevious() {
                    int currentIndex = indexOfChild(editText);
                    String message = "onPrevious" + currentIndex;
                    // 处在第一个Et时return
                    if (currentIndex == 0) {
                        return;
                    }
                    editText.clearFocus();
                    ((SingleEditText) getChildAt(currentIndex - 1)).requestFocus();
                }
            });
        }
    }

    /**
     * dip转px
     * @param dpValue dip值
     * @return px值
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 4 dp at density 2.625 gives
        // 10.5 + 0.5 = 11.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * @return 获取editTexts中的字符串
     */
    public String getText() {
        // Box texts are joined in child order; empty boxes add nothing, so a partly filled row
        // yields a shorter string, not one with gaps.
        String result = "";
        for (int i = 0; i < getChildCount(); i++) {
            SingleEditText child = (SingleEditText) getChildAt(i);
            result += child.getText().toString();
        }
        return result;
    }

    public interface OnSingleTextChangedListener {
        void onNext();

        void onPrevious();
    }

    /**
     * One box. The length filter allows two characters so a second key press can arrive, after
     * which SingleCharTextWatcher trims the text back to the new character.
     */
    public class SingleEditText extends AppCompatEditText {
        public SingleEditText(Context context) {
            super(context);
            setFilters(new InputFilter[]{new CharInputFilter(SingleEditTextViewGroup.this.context.getString(R.string.filter_vcode)), new InputFilter.LengthFilter(2)});
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            addTextChangedListener(new SingleCharTextWatcher());
            setupFocusSelection();
            setCursorVisible(false);
            setTextColor(getResources().getColor(R.color.white_focus_blue_seletor));
            setTextSize(18f);
            setBackgroundResource(R.drawable.bg_stoke_gray_focused_blue);
            setGravity(Gravity.CENTER);
        }

        public OnSingleTextChangedListener listener;

        /**
         * The group sets the listener here after adding the box; until then listener is null and
         * text changes cause no focus moves.
         */
        public static void bindChangedListener(SingleEditText editText, OnSingleTextChangedListener listener) {
            editText.setChangedListener(listener);
        }

        private void setChangedListener(OnSingleTextChangedListener listener) {
            this.listener = listener;
            if (listener != null) {
                setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the key-down of DEL acts, so one press moves back once; the box is
                        // emptied first, then focus goes to the previous box, and returning false
                        // still lets the edit text handle the key itself.
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                            setText("");
                            SingleEditText.this.listener.onPrevious();
                        }
                        return false;
                    }
                });
            }
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
            if (listener != null) {
                // Fires for each single-character insertion, into an empty box or after an
                // existing character; the watcher's replacement of two characters by one (before
                // 2, after 1) and deletions do not move focus.
                if (lengthBefore == 0 && lengthAfter == 1) {
                    listener.onNext();
                }
            }
        }

        /**
         * 获取焦点后将光标位置移动到最后
         */
        private void setupFocusSelection() {
            setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        setSelection(getText().length());
                    }
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every touch is consumed without calling super, so the edit text's own touch
            // handling, such as placing the cursor by tap, does not run; focus and the keyboard
            // are requested directly instead.
            requestFocus();
            InputMethodManager mInputMethodManager = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.viewClicked(SingleEditText.this);
            mInputMethodManager.showSoftInput(SingleEditText.this, 0);
            return true;
        }

        /**
         * 过滤特殊字符
         */
        public class CharInputFilter extends LoginFilter.UsernameFilterGeneric {

            private String filterText;

            public CharInputFilter(String filterText) {
                this.filterText = filterText;
            }
        }

        public class SingleCharTextWatcher implements TextWatcher {

            public CharSequence lastValidText;
            public boolean deleting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //change之前
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An edit counts as deleting when fewer characters were inserted than removed; for
                // a plain insertion (before 0) the inserted characters are remembered.
                deleting = count < before;
                if (!deleting) {//不是删除，表示增加
                    lastValidText = s.subSequence(start, count + start - before);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: the box holds "a" and "b" is typed, so the text is "ab" and
                // lastValidText is "b"; setText then replaces it with "b", and that replacement
                // (count 1 < before 2) is marked deleting, so this check does not repeat.
                if (!s.toString().equals(lastValidText.toString()) && !deleting) {
                    SingleEditText.this.setText(lastValidText);
                }
            }
        }
    }
}
