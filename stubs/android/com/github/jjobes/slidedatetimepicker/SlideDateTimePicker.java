// Stand-in for SlideDateTimePicker: Android's DatePickerDialog, then (unless showTime(false)) its TimePickerDialog.
package com.github.jjobes.slidedatetimepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

public class SlideDateTimePicker {
    public static final String TAG = "SlideDateTimePicker";
    private final Builder b;

    private SlideDateTimePicker(Builder builder) {
        b = builder;
    }

    public void show() {
        PickerFragment fragment = new PickerFragment();
        fragment.picker = this;
        fragment.show(b.fragmentManager, TAG);
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private SlideDateTimeListener listener;
        private Date initialDate, minDate, maxDate;
        private boolean is24HourTime;
        private boolean showTime = true;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date date) {
            initialDate = date;
            return this;
        }

        public Builder setMinDate(Date date) {
            minDate = date;
            return this;
        }

        public Builder setMaxDate(Date date) {
            maxDate = date;
            return this;
        }

        public Builder setIs24HourTime(boolean is24HourTime) {
            this.is24HourTime = is24HourTime;
            return this;
        }

        /** False: only a date is asked for; the time of the initial date is kept. */
        public Builder showTime(boolean showTime) {
            this.showTime = showTime;
            return this;
        }

        /** Android's date picker always shows the day, so this changes nothing here. */
        public Builder showDate(boolean showDate) {
            return this;
        }

        public SlideDateTimePicker build() {
            // A missing listener is caught here at build; the library's picker throws its
            // NullPointerException from show instead.
            if (listener == null) throw new NullPointerException("listener");
            return new SlideDateTimePicker(this);
        }
    }

    public static class PickerFragment extends DialogFragment {
        SlideDateTimePicker picker;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (picker == null) dismissAllowingStateLoss();
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (picker == null) return super.onCreateDialog(savedInstanceState);
            Builder b = picker.b;
            Context activity = requireActivity();
            Calendar calendar = Calendar.getInstance();
            if (b.initialDate != null) calendar.setTime(b.initialDate);
            DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
                calendar.set(year, month, day);
                if (!b.showTime) {
                    b.listener.onDateTimeSet(calendar.getTime());
                    return;
                }
                TimePickerDialog timeDialog = new TimePickerDialog(activity, (timeView, hour, minute) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    b.listener.onDateTimeSet(calendar.getTime());
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), b.is24HourTime);
                timeDialog.setOnCancelListener(d -> b.listener.onDateTimeCancel());
                timeDialog.show();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            if (b.minDate != null) dialog.getDatePicker().setMinDate(b.minDate.getTime());
            if (b.maxDate != null) dialog.getDatePicker().setMaxDate(b.maxDate.getTime());
            return dialog;
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            if (picker != null) picker.b.listener.onDateTimeCancel();
        }
    }
}
