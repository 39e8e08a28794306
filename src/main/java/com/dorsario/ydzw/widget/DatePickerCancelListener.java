/*
 * Click listener that keeps one DatePicker and calls its cancel method whenever the attached view
 * is tapped.
 */
package com.dorsario.ydzw.widget;

import android.view.View;

class DatePickerCancelListener implements View.OnClickListener
{

    final DatePicker picker;

    DatePickerCancelListener(DatePicker datepicker)
    {
        super();
        picker = datepicker;
    }

    public void onClick(View view)
    {
        picker.cancel();
    }
}
