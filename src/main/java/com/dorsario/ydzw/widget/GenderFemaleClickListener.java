/*
 * Handles a click on the picker's female button: it reports "1" through the picker's callback,
 * then closes the picker.
 */
package com.dorsario.ydzw.widget;

import android.view.View;

class GenderFemaleClickListener implements View.OnClickListener
{

    final GenderPicker picker;

    GenderFemaleClickListener(GenderPicker genderPicker)
    {
        super();
        picker = genderPicker;
    }

    // Sends the gender value ("0" male, "1" female), not the button's label.
    public void onClick(View view)
    {
        // The report is skipped when "1" is already the picker's gender or when no callback is
        // set.
        if (!"1".equals(picker.gender) && picker.genderCallback != null)
        {
            picker.genderCallback.onButtonClicked(picker.femaleButton, "1");
        }

        // The picker closes even when nothing was reported.
        picker.dismiss();
    }
}
