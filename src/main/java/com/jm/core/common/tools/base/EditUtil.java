package com.jm.core.common.tools.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jm.core.common.widget.toast.MyToast;

/**
 * EditText helpers: reading trimmed text, watching whether fields are filled, length counters,
 * money input and delayed search.
 */
public class EditUtil {

    /** Delay after the last keystroke before a search runs. */
    private static final long SEARCH_DELAY_MS = 500;

    /**
     * The field's text, trimmed; "" for a null field.
     */
    public static String getEditString(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    /**
     * Sets the text and puts the cursor at its end. null clears the field.
     */
    public static void setText(EditText editText, String text) {
        if (editText == null) {
            return;
        }
        editText.setText(text == null ? "" : text);
        editText.setSelection(editText.getText().length());
    }

    /**
     * The trimmed texts of all fields, or null after toasting the hint of the first empty one.
     */
    public static String[] getEditsStringAutoTip(Context context, EditText... editTexts) {
        String[] values = new String[editTexts.length];
        for (int i = 0; i < editTexts.length; i++) {
            values[i] = getEditString(editTexts[i]);
            if (values[i].isEmpty()) {
                CharSequence hint = editTexts[i].getHint();
                MyToast.showToast(context, TextUtils.isEmpty(hint) ? "请填写完整信息" : hint.toString());
                return null;
            }
        }
        return values;
    }

    /**
     * After every change of any field: haveNull with the first empty field, or allFill when
     * none is empty.
     */
    public static void setEditStatusListener(final EditStatusCallBack callBack, final EditText... editTexts) {
        TextWatcher watcher = new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                for (EditText editText : editTexts) {
                    if (getEditString(editText).isEmpty()) {
                        callBack.haveNull(editText);
                        return;
                    }
                }
                callBack.allFill();
            }
        };
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }
    }

    public static void setMaxLength(EditText editText, TextView numView, int maxLength) {
        setMaxLength(editText, numView, maxLength, null, null);
    }

    public static void setMaxLength(EditText editText, TextView numView, int maxLength,
                                    OnEditTextChangedCallBack callBack) {
        setMaxLength(editText, numView, maxLength, null, callBack);
    }

    /**
     * Caps the field at maxLength characters and shows the count in numView, through format
     * (its first argument is the count) or as "count/max" when format is null.
     */
    public static void setMaxLength(final EditText editText, final TextView numView, final int maxLength,
                                    final String format, final OnEditTextChangedCallBack callBack) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(new ForwardingWatcher(callBack) {
            @Override
            public void afterTextChanged(Editable s) {
                showCount(numView, s.length(), maxLength, format);
                super.afterTextChanged(s);
            }
        });
        showCount(numView, editText.getText().length(), maxLength, format);
    }

    private static void showCount(TextView numView, int count, int maxLength, String format) {
        if (numView == null) {
            return;
        }
        numView.setText(format == null ? count + "/" + maxLength : String.format(format, count));
    }

    public static void setMoneyEditType(EditText editText, int decimalDigits) {
        setMoneyEditType(editText, decimalDigits, null);
    }

    /**
     * A decimal-number field that keeps at most decimalDigits after the point; a leading "."
     * becomes "0.".
     */
    public static void setMoneyEditType(final EditText editText, final int decimalDigits,
                                        final OnEditTextChangedCallBack callBack) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new ForwardingWatcher(callBack) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                int point = text.indexOf('.');
                if (point >= 0 && text.length() - 1 - point > decimalDigits) {
                    text = text.substring(0, point + decimalDigits + 1);
                    editText.setText(text);
                    editText.setSelection(text.length());
                    return;
                }
                if (text.startsWith(".")) {
                    text = "0" + text;
                    editText.setText(text);
                    editText.setSelection(text.length());
                    return;
                }
                super.onTextChanged(s, start, before, count);
            }
        });
    }

    /**
     * Calls back with the trimmed text once typing has paused for a moment.
     */
    public static void searchDelayed(final EditText editText, final SearchDelayedCallBack callBack) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable search = new Runnable() {
            @Override
            public void run() {
                callBack.searchDelayed(getEditString(editText));
            }
        };
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                handler.removeCallbacks(search);
                handler.postDelayed(search, SEARCH_DELAY_MS);
            }
        });
    }

    /**
     * Hands every change on to the caller's callback, when there is one.
     */
    private static class ForwardingWatcher implements TextWatcher {
        private final OnEditTextChangedCallBack callBack;

        ForwardingWatcher(OnEditTextChangedCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (callBack != null) {
                callBack.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (callBack != null) {
                callBack.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (callBack != null) {
                callBack.afterTextChanged(s);
            }
        }
    }

    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    public interface EditStatusCallBack {
        void haveNull(EditText editText);

        void allFill();
    }

    public interface OnEditTextChangedCallBack {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    public interface SearchDelayedCallBack {
        void searchDelayed(String text);
    }
}
