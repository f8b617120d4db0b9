package com.fenralor.user.utill;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects an edit whose resulting number lies outside [min, max] or is not a number. Clearing the
 * field is allowed.
 */
public class InputFilterMinMax implements InputFilter {
    private double min;
    private double max;

    public InputFilterMinMax(double min, double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty())
            return null;
        try {
            double value = Double.parseDouble(result);
            if (value >= min && value <= max)
                return null;
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
