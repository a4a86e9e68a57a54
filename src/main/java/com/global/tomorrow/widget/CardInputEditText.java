/*
 * An EditText that groups typed characters into blocks of four separated by single spaces, so
 * 12345678 is shown as 1234 5678, while getTextWithoutSpace returns the text without spaces. A
 * TextWatcher rebuilds the text after the edits that matter and puts the cursor back where the
 * edit left it. Every constructor path attaches this watcher.
 */
package com.global.tomorrow.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class CardInputEditText extends EditText {
    public CardInputEditText(Context context) {
        this(context, null);
    }

    public CardInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(watcher);
    }

    public CardInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(watcher);
    }

    /**
     * Field initializers run before the constructor bodies, so watcher is already set when they
     * register it.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (charSequence == null)
                return;

            // Once the text holds 37 characters, no regrouping happens at all.
            if (length() == 37) {
                return;
            }

            int end = start + count;
            boolean isMiddle = end < charSequence.length();
            // Edits at the end regroup only when the length is a multiple of 5. Typing the fifth
            // character of 12345 gives 1234 5, and deleting the 5 from 1234 5 leaves 1234 with a
            // trailing space, which is dropped.
            boolean isAdd = !isMiddle && charSequence.length() > 0 && charSequence.length() % 5 == 0;

            if (!isMiddle && !isAdd)
                return;

            String string = charSequence.toString().replace(" ", "");

            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < string.length(); j += 4) {
                if (j > 0) {
                    stringBuilder.append(" ");
                }

                if (j + 4 <= string.length()) {
                    stringBuilder.append(string.substring(j, j + 4));
                } else {
                    stringBuilder.append(string.substring(j, string.length()));
                }
            }

            // The watcher is detached while setText runs so the rewrite does not trigger this
            // method again.
            removeTextChangedListener(watcher);
            setText(stringBuilder);

            // Single-character edits inside the text keep the cursor beside the edit; any other
            // edit moves it to the end.
            if (isMiddle && count <= 1) {
                if (isMiddle) {
                    // Deleting the space in 1234 5678 (start 4) rebuilds the same text, and
                    // because start is a multiple of 5 the cursor goes to 3, before the 4.
                    if (count == 0) {
                        int position = start - 1;
                        if (((position + 1) % 5) == 0) {
                            if (position <= 0) {
                                position = 0;
                            }

                            setSelection(position);
                        } else {
                            position = position + 1;
                            if (position > stringBuilder.length()) {
                                position = stringBuilder.length();
                            }

                            setSelection(position);
                        }

                    } else if (((start + count) % 5) == 0) {
                        int position = end + 1;
                        if (position >= stringBuilder.length()) {
                            position = stringBuilder.length();
                        }

                        setSelection(position);

                    } else {
                        setSelection(end);
                    }
                }

            } else {
                setSelection(stringBuilder.length());
            }

            addTextChangedListener(watcher);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public String getTextWithoutSpace() {
        return super.getText().toString().replace(" ", "");
    }
}
