/*
 * Builds six single-digit EditTexts in a row, each with a TextWatcher and a key listener that move
 * focus between the boxes. The boxes are this layout's only children, so a child index equals a
 * box index. The watchers, the key listeners and getContent all rely on that.
 */
package com.solbedor.mycounty.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Six one-digit boxes for an SMS code. Typing a digit moves to the next box, delete in an empty box
 * goes back one. Every change reports the digits entered so far to the Listener, so a length of 6
 * means the code is complete.
 */
public class VerificationCodeInput extends LinearLayout {
    private static final int BOX_COUNT = 6;
    private Listener listener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 6 dp of margin on each side of a box, for example 12 px at density 2, which puts
        // neighbouring boxes 12 dp apart.
        int gap = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < BOX_COUNT; i++) {
            final EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter(1) holds each box to one character, so extra typing in a filled box is
            // dropped.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            // Zero width with weight 1 splits the row's width equally among the six boxes.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.leftMargin = lp.rightMargin = gap;
            // A final copy of i for the anonymous listeners to capture.
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The last box has no next box, so focus stays in it.
                    if (s.length() > 0 && index < BOX_COUNT - 1) {
                        getChildAt(index + 1).requestFocus();
                    }
                    if (listener != null) {
                        // Runs on every change, deletions included, with all the boxes' text
                        // joined, for example "12" after two digits.
                        listener.onComplete(getContent());
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Steps back only for a delete pressed in a box that is already empty, and
                    // never from the first box. A delete in a filled box is left to the EditText,
                    // which clears its digit. Returning true consumes the key.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && box.getText().length() == 0 && index > 0) {
                        EditText previous = (EditText) getChildAt(index - 1);
                        // Clearing the previous box fires that box's watcher, which reports the
                        // shorter content to the listener.
                        previous.setText("");
                        previous.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            addView(box, lp);
        }
    }

    private String getContent() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < BOX_COUNT; i++) {
            // Empty boxes add nothing, so the length counts filled boxes, and a gap in the middle
            // leaves no mark.
            sb.append(((EditText) getChildAt(i)).getText());
        }
        return sb.toString();
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onComplete(String content);
    }
}
