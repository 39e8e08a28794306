/*
 * Adapter that lists the integers from min to max inclusive for one wheel of a DatePicker, each
 * drawn as a centred 18 sp text with vertical padding. Every wheel except the picker's day wheel
 * also gets this adapter as its selection listener. A change of year or month therefore asks the
 * picker to rebuild the day wheel.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralaren.framework.widget.wheel.MWheelView;

/**
 * Numbers from min to max for one wheel of the date picker. A new year or month rebuilds the day
 * wheel, once the picker has built it.
 */
class NumericWheelAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener
{

    final DatePicker picker;
    private final Context context;
    private final int minValue;
    private final int maxValue;

    NumericWheelAdapter(DatePicker datePicker, Context context, MWheelView wheel, int min, int max)
    {
        super();
        picker = datePicker;
        this.context = context;
        minValue = min;
        maxValue = max;
        // The day wheel is left without this listener, so picking a day never rebuilds the day
        // wheel itself.
        if (wheel != picker.dayWheel)
        {
            wheel.setOnItemSelectedListener(this);
        }
    }

    public int getCount()
    {
        // Inclusive count: min 1 and max 12 give 12 items, with positions 0 to 11 showing 1 to 12.
        return maxValue - minValue + 1;
    }

    public Object getItem(int position)
    {
        return Integer.valueOf(minValue + position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled view is reused as it is and only gets new text; the styling below runs only
        // when a new TextView is made.
        TextView textView = (TextView) convertView;
        if (textView == null)
        {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(18);
            // Converts 8 dp to pixels: at density 2.0 this is 16 px above and 16 px below the
            // text.
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(0, padding, 0, padding);
        }
        textView.setText(String.valueOf(minValue + position));
        return textView;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // A selection can fire before the picker has given the day wheel an adapter, so the
        // rebuild waits until that adapter exists.
        if (picker.dayWheel.getAdapter() != null)
        {
            picker.updateDayWheel();
        }
    }

    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
