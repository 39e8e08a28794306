/*
 * Shifts the whole drawing right so that a left compound drawable and the text move together as
 * one block centered across the view's width. With no left drawable, nothing is shifted.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bralaren.framework.widget.base.MTextView;

/**
 * 文字居中时，将drawableLeft的图片居左显示，并且与文字居于区域中央
 */
public class LeftIconTextView extends MTextView {
    public LeftIconTextView(Context context) {
        super(context);
    }

    public LeftIconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LeftIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                // The width of the block is the measured width of the current text, plus the
                // drawable's intrinsic width, plus the padding between them.
                float textWidth = getPaint().measureText(this.getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Example: a view 300 wide with text 80, icon 24 and padding 8 gives a body of
                // 112, so the canvas moves (300-112)/2 = 94 before super draws both icon and text.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
