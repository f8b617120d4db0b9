// Stand-in for SlideDateTimePicker's SlideDateTimeListener.
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

public abstract class SlideDateTimeListener {
    public abstract void onDateTimeSet(Date date);

    public void onDateTimeCancel() {
    }
}
