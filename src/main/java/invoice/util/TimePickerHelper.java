/*
 * Builds a year-month-day picker with a custom layout that opens on today and allows dates from
 * one year back to one year ahead. The layout's finish text submits the selection through the
 * dialog to the given listener, and the cancel image dismisses the dialog.
 */
package invoice.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.pickerview.TimePickerView;
import net.talsatix.consignor.view.pickerview.view.PickerDialog;
import net.talsatix.consignor.view.pickerview.listener.CustomLayoutListener;

/**
 * 时间选择
 */

public class TimePickerHelper {

    public static TimePickerView createTimePicker(Context context, TimePickerView.OnTimeSelectListener listener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range is relative to now: from the same day and month a year earlier to the same day
        // and month a year later.
        startDate.add(Calendar.YEAR, -1);
        endDate.add(Calendar.YEAR, 1);

        // -1 as an int is the all-ones ARGB color, which is opaque white.
        return new TimePickerView.TimePickerBuilder(context, listener)
                .setType(TimePickerView.TimeType.YEAR_MONTH_DAY)
                .setDate(selectedDate)
                .setBackgroundColor(-1)
                .setDateRange(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View v, final PickerDialog dialog) {
                        final TextView ivSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        // The dialog passed to the layout callback is cast to TimePickerView so
                        // that submit can hand the picked date to the listener.
                        ivSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((TimePickerView) dialog).submit(ivSubmit);
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .build();
    }
}
