/*
 * Renders an MMaskView holding a red ColorDrawable into a 40 by 40 bitmap with Robolectric's
 * native graphics. It expects the centre pixel to be red and the top-left corner white, so the
 * image shows only inside the mask.
 */
package com.bralaren.framework.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View.MeasureSpec;

import com.bralaren.framework.BaseApplicationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MMaskViewTest {

    @Test
    public void imageShowsInsideTheMask() {
        MMaskView view = new MMaskView(RuntimeEnvironment.getApplication());
        view.setImageDrawable(new ColorDrawable(Color.RED));
        // Exact 40 px specs and a matching layout give the view its full size before draw, so both
        // sampled pixels fall inside it.
        view.measure(MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 40);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        assertEquals(Color.RED, bitmap.getPixel(20, 20));
        assertEquals(Color.WHITE, bitmap.getPixel(0, 0));
    }
}
