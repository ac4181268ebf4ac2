/*
 * Blocks emoji through an InputFilter. All constructors end in the three-argument one, which
 * passes the current filters back through the overridden setFilters. That override appends an
 * EmojiFilter whenever the new array lacks one, so a later setFilters call, such as a length
 * limit, keeps it. The filter removes the characters isEmojiChar flags from each inserted text.
 */
package com.jm.core.common.widget.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that refuses emoji: typed or pasted emoji characters are dropped.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addEmojiFilter();
    }

    /**
     * Keeps the filters already set (e.g. a length limit) and adds the emoji one.
     */
    @Override
    public void setFilters(InputFilter[] filters) {
        // If the array already holds an EmojiFilter it is passed on unchanged, so the filter is
        // never added twice.
        boolean has = false;
        for (InputFilter f : filters) {
            if (f instanceof EmojiFilter) {
                has = true;
                break;
            }
        }
        if (has) {
            super.setFilters(filters);
            return;
        }
        // For example, [LengthFilter] becomes [LengthFilter, EmojiFilter], with the emoji filter
        // placed after the caller's filters.
        InputFilter[] all = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, all, 0, filters.length);
        all[filters.length] = new EmojiFilter();
        super.setFilters(all);
    }

    private void addEmojiFilter() {
        setFilters(getFilters());
    }

    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // kept stays null until the first emoji is seen. Returning null tells the framework to
            // keep the source as typed, so input without emoji is not copied.
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isEmojiChar(c)) {
                    if (kept == null) {
                        // Copies the characters before the first emoji, then appends each later
                        // non-emoji. E.g. for "a😀b" the chars are a, two surrogates, b: kept
                        // becomes "a", then "ab".
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(c);
                }
            }
            return kept == null ? null : kept.toString();
        }

        /**
         * Surrogate halves (emoji outside the BMP), variation selectors, and the BMP symbol
         * blocks emoji use.
         */
        private static boolean isEmojiChar(char c) {
            // isSurrogate matches both halves of a pair, so any character outside the BMP is
            // removed. The ranges cover Miscellaneous Symbols and Dingbats (0x2600–0x27BF),
            // variation selectors, the zero-width joiner and the combining enclosing keycap.
            return Character.isSurrogate(c)
                    || (c >= 0x2600 && c <= 0x27BF)
                    || (c >= 0xFE00 && c <= 0xFE0F)
                    || c == 0x200D || c == 0x20E3;
        }
    }
}
