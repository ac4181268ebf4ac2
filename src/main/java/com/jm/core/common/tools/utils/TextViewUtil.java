package com.jm.core.common.tools.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Watches whether a set of TextViews (often filled by pickers) all hold text.
 */
public class TextViewUtil {

    /**
     * After every change of any view: haveNull with the first empty one, or allFill when none is
     * empty.
     */
    public static void checkTextViewState(final TextStatusCallBack callBack, final TextView... textViews) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (TextView textView : textViews) {
                    if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                        callBack.haveNull(textView);
                        return;
                    }
                }
                callBack.allFill();
            }
        };
        for (TextView textView : textViews) {
            textView.addTextChangedListener(watcher);
        }
    }

    public interface TextStatusCallBack {
        void haveNull(TextView textView);

        void allFill();
    }
}
