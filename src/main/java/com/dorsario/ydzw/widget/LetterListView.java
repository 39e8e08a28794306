/*
 * A vertical index strip that splits its height into equal slots, one per key from
 * StringUtils.getContactGroupKeys. A touch maps its y to a slot and reports that slot's letter to
 * the listener. The matching letter is drawn highlighted until the finger lifts. While the strip
 * is touched, onDraw also paints a background color.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bralaren.framework.utils.UnitUtils;
import com.bralaren.framework.widget.base.MView;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.utils.StringUtils;

/**
 * 列表右侧点击
 */
public class LetterListView extends MView {
    /**
     * 触摸选择事件
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s, float x, float y);
    }

    private int textColor = 0xff000000;
    private int selectedTextColor = Color.parseColor("#3399ff");
    /**
     * The default is in dp and is converted to pixels in readAttributes when the attribute is
     * absent.
     */
    private int textSize = 13;

    private String[] letters;
    private OnTouchingLetterChangedListener touchListener;
    /**
     * -1 means no letter is highlighted; ACTION_UP resets it to this value.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private boolean touching = false;

    public LetterListView(Context context) {
        this(context, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final float x = event.getX();
        final int oldSelectedIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = touchListener;
        // Example: a height of 520, 26 letters and y=130 give 130/520*26 = 6.5, which truncates to
        // 6. A y outside the view gives an index that the bounds checks below reject.
        final int selectedIndex = (int) (y / getHeight() * letters.length);

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            touching = true;
            // The listener fires only when the slot changes. The highlight is stored only when a
            // listener is set and the index is in range.
            if (oldSelectedIndex != selectedIndex) {
                if (listener != null && selectedIndex >= 0 && selectedIndex < letters.length) {
                    listener.onTouchingLetterChanged(letters[selectedIndex], y, x);
                    this.selectedIndex = selectedIndex;
                    invalidate();
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            touching = false;
            this.selectedIndex = -1;
            invalidate();
            break;
        case MotionEvent.ACTION_MOVE:
            if (oldSelectedIndex != selectedIndex) {
                if (listener != null && selectedIndex >= 0 && selectedIndex < letters.length) {
                    listener.onTouchingLetterChanged(letters[selectedIndex], y, x);
                    this.selectedIndex = selectedIndex;
                    invalidate();
                }
            }
            break;
        }
        // Consuming every event keeps MOVE and UP events arriving after DOWN.
        return true;
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        // The keys are loaded after the attributes, and onDraw and touch handling both depend on
        // them.
        letters = StringUtils.getContactGroupKeys();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.LetterListView);
        textColor = getResources().getColor(R.color.letter_text);
        // Indices 0, 1 and 2 refer to positions in R.styleable.LetterListView. Each attribute
        // falls back to the value set just before it.
        textColor = t.getColor(0, textColor);
        selectedTextColor = t
                .getColor(1, selectedTextColor);
        textSize = (int) t.getDimension(2,
                UnitUtils.dip2pix(getContext(), textSize));
        t.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (touching) {
            canvas.drawColor(getResources().getColor(R.color.letter_touch_bg));
        }

        int i;
        final int viewHeight = getHeight();
        final int viewWidth = getWidth();
        // This is integer division; for example, 520/26 gives slots 20 pixels high.
        final int singleHeight = viewHeight / letters.length;
        for (i = 0; i < letters.length; i++) {
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            paint.setAntiAlias(true);
            if (i == selectedIndex) {
                paint.setColor(selectedTextColor);
                paint.setFakeBoldText(true);
            }

            float xPos = viewWidth / 2 - paint.measureText(letters[i]) / 2;
            // The baseline sits at the bottom of each slot, so slot i is drawn at 20*(i+1) in the
            // example above.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // The reset drops the bold and selected color, which is why size, color and anti-alias
            // are set again on every pass.
            paint.reset();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.touchListener = listener;
    }
}
