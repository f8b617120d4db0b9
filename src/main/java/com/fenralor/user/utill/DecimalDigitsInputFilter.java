package com.fenralor.user.utill;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Rejects an edit that would leave more than digitsBeforeDot digits before the decimal point or
 * more than digitsAfterDot after it.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBeforeDot, int digitsAfterDot) {
        pattern = Pattern.compile("[0-9]{0," + digitsBeforeDot + "}(\\.[0-9]{0," + digitsAfterDot + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : "";
    }
}
