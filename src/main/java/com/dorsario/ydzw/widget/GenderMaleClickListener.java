/*
 * Handles a click on the picker's male button: it reports "0" through the picker's callback, then
 * closes the picker.
 */
package com.dorsario.ydzw.widget;

import android.view.View;

class GenderMaleClickListener implements View.OnClickListener
{

    final GenderPicker picker;

    GenderMaleClickListener(GenderPicker genderPicker)
    {
        super();
        picker = genderPicker;
    }

    // Sends the gender value ("0" male, "1" female), not the button's label.
    public void onClick(View view)
    {
        // The report is skipped when "0" is already the picker's gender or when no callback is
        // set.
        if (!"0".equals(picker.gender) && picker.genderCallback != null)
        {
            picker.genderCallback.onButtonClicked(picker.maleButton, "0");
        }

        // The picker closes even when nothing was reported.
        picker.dismiss();
    }
}
