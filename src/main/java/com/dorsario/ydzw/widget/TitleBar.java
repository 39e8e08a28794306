/*
 * Title bar layout with a left icon, title text, right icon, right text and separator, configured
 * from XML attributes or setter calls. Each constructor inflates the layout first and only then
 * reads attributes, because attribute handling writes into the child views found during inflation.
 * All touches on the bar are fed to a GestureDetector built with a TitleBarGestureListener for
 * this bar, and setTitleOnDoubleClickListener stores a listener in mDoubleClickListener.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.widget.base.MRelativeLayout;
import com.dorsario.ydzw.R;

public class TitleBar extends MRelativeLayout
{
    protected Context mContext;

    protected ImageView imgLeft;
    protected ImageView imgRight;
    protected TextView tvRight;
    protected TextView tvTitle;
    protected View vwSep;

    /**
     * Field initialisers run before the constructor body, so the detector already exists before
     * initializeLayout is called.
     */
    protected GestureDetector gestureDetector = new GestureDetector(new TitleBarGestureListener(this));
    protected OnClickListener mDoubleClickListener;

    public TitleBar(Context context)
    {
        super(context);
        initializeLayout(context);
    }

    public TitleBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initializeLayout(context);
        initializeAttr(attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initializeLayout(context);
        initializeAttr(attrs);
    }

    /**
     * Reads TitleBar styleable values by index: 0 is the left icon, 1 the title, 2 the right icon,
     * 3 the right text and 4 the separator flag.
     */
    protected void initializeAttr(AttributeSet attrs)
    {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);
        int left_icon = a.getResourceId(0, 0);
        if (left_icon != 0)
        {
            imgLeft.setImageResource(left_icon);
        }
        else
        {
            // Both branches pass the id through, so an unset icon (0) calls setImageResource(0)
            // and leaves the view with no image.
            imgLeft.setImageResource(0);
        }

        String title = a.getString(1);
        if (!TextUtils.isEmpty(title))
        {
            tvTitle.setText(title);
            tvTitle.setVisibility(VISIBLE);
        }
        else
        {
            // An empty or absent title hides the view instead of clearing its text.
            tvTitle.setVisibility(GONE);
        }

        int right_icon = a.getResourceId(2, 0);
        if (right_icon != 0)
        {
            imgRight.setImageResource(right_icon);
        }
        else
        {
            imgRight.setImageResource(0);
        }

        String right_title = a.getString(3);
        if (!TextUtils.isEmpty(right_title))
        {
            tvRight.setText(right_title);
            tvRight.setVisibility(VISIBLE);
        }
        else
        {
            tvRight.setVisibility(GONE);
        }

        // The separator is shown unless the attribute is explicitly false.
        boolean showSep = a.getBoolean(4, true);
        vwSep.setVisibility(showSep ? VISIBLE : GONE);
        // The TypedArray must be recycled after reading, so this comes last, once every value
        // above has been taken from it.
        a.recycle();
    }

    protected void initializeLayout(Context context)
    {
        mContext = context;
        // Inflating with attach set to true returns this bar itself as v, so the lookups search
        // the inflated children.
        View v = LayoutInflater.from(mContext).inflate(R.layout.widget_titlebar, this, true);
        imgLeft = (ImageView) v.findViewById(R.id.imgLeft);
        tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        imgRight = (ImageView) v.findViewById(R.id.imgRight);
        tvRight = (TextView) v.findViewById(R.id.tvRight);
        vwSep = v.findViewById(R.id.vwSep);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        // The detector sees every event. Returning true keeps the bar receiving the rest of a
        // gesture after the down event, which detecting double taps needs.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void setLeftIcon(int resId)
    {
        if (resId != 0)
        {
            imgLeft.setImageResource(resId);
        }
        else
        {
            imgLeft.setImageResource(0);
        }
    }

    public void setLeftIconOnClickListener(OnClickListener l)
    {
        // The same listener goes on the title text, so tapping the title acts like tapping the
        // left icon.
        imgLeft.setOnClickListener(l);
        tvTitle.setOnClickListener(l);
    }

    public void setRightIcon(int resId)
    {
        if (resId != 0)
        {
            imgRight.setImageResource(resId);
        }
        else
        {
            imgRight.setImageResource(0);
        }
    }

    public void setRightIconOnClickListener(OnClickListener l)
    {
        imgRight.setOnClickListener(l);
    }

    public void setRightTitle(String title)
    {
        if (!TextUtils.isEmpty(title))
        {
            tvRight.setText(title);
            tvRight.setVisibility(VISIBLE);
        }
        else
        {
            // Empty text hides the right label but leaves its previous text in place.
            tvRight.setVisibility(GONE);
        }
    }

    public void setRightTitleOnClickListener(OnClickListener l)
    {
        tvRight.setOnClickListener(l);
    }

    public void setTitle(String title)
    {
        if (!TextUtils.isEmpty(title))
        {
            tvTitle.setText(title);
            tvTitle.setVisibility(VISIBLE);
        }
        else
        {
            tvTitle.setVisibility(GONE);
        }
    }

    public void setTitleOnDoubleClickListener(OnClickListener l)
    {
        // Replaces any earlier listener; passing null clears it.
        mDoubleClickListener = l;
    }
}
