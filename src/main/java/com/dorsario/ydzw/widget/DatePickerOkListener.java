/*
 * Click listener for a DatePicker's confirm control. It always dismisses the picker. Before that,
 * it notifies the picker's action callback only when getDate() differs from the picker's stored
 * date field.
 */
package com.dorsario.ydzw.widget;

import android.view.View;

class DatePickerOkListener implements View.OnClickListener
{

    final DatePicker picker;

    DatePickerOkListener(DatePicker datepicker)
    {
        super();
        picker = datepicker;
    }

    public void onClick(View view)
    {
        if (picker.getDate().equals(picker.date))
        {
            picker.dismiss();
        }
        else
        {
            if (picker.actionCallback != null)
            {
                picker.actionCallback.onOkClicked(view);
            }

            picker.dismiss();
        }
    }
}
