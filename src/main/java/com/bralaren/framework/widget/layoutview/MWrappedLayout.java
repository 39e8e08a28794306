/*
 * Flow layout that places visible children left to right and wraps onto a new line when the next
 * child no longer fits the padded width. onMeasure measures each child at its natural size,
 * records every line's width and tallest height in lineSizes, and sums the lines into the reported
 * height. onLayout walks the children again with the same wrapping rules and uses lineSizes by
 * line index to shift each line horizontally and each child vertically within its line. onLayout
 * therefore depends on a preceding onMeasure having filled lineSizes. Changing spacing or gravity
 * through a setter requests a new layout pass.
 */
package com.bralaren.framework.widget.layoutview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/***
 * 包裹布局
 */

public class MWrappedLayout extends ViewGroup {
    // view spacing in pixel, a space between line and line
    private int verticalSpace = 10;
    // view spacing in pixel, a space between element and element in the same line
    private int horizontalSpace = 10;
    // horizontal alignment of each line, a Gravity constant
    private int horizontalGravity = Gravity.LEFT;

    // vertical alignment of children within a line, a Gravity constant
    private int verticalGravity = Gravity.TOP;
    /**
     * One entry per line, rebuilt in each onMeasure; a line's width leaves out any spacing after
     * its last child.
     */
    private ArrayList<Size> lineSizes;

    public int getHorizontalGravity() {
        return horizontalGravity;
    }

    public int getVerticalGravity() {
        return verticalGravity;
    }

    public int getHorizontalSpace() {
        return horizontalSpace;
    }

    public int getVerticalSpace() {
        return verticalSpace;
    }

    public MWrappedLayout(Context context) {
        super(context);
    }

    public MWrappedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MWrappedLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * EXACTLY takes the parent's size, while AT_MOST and UNSPECIFIED both return the content
     * height unchanged.
     */
    protected int measureHeight(int measureSpec, int contentHeight) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.AT_MOST) {
            return contentHeight;
        } // else if parent has imposed an exact size on us?
        else if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        }

        // else ViewGroup can be as big as it wants to be.
        return contentHeight;
    }

    @Override
    protected void onLayout(boolean hasBeenLayout, int left, int top, int right, int bottom) {
        // x and y start inside the padding; currentLineSpace is the tallest child on the current
        // line, and count is the current line's index into lineSizes.
        int currentLineSpace = 0, x = getPaddingLeft(), y = getPaddingTop();
        
        // paddingCount is the usable width, and rightLimit is the right edge of the content area
        // in this view's own coordinates.
        int paddingCount = right - left - getPaddingLeft() - getPaddingRight();
        int rightLimit = right - left - getPaddingRight();
        
        int count = 0;
        if (lineSizes.size() > 0) {
            switch (horizontalGravity) {
            case Gravity.CENTER:
            case Gravity.CENTER_HORIZONTAL:
                x += (paddingCount - lineSizes.get(0).width) / 2;
                break;
            case Gravity.RIGHT:
                x += paddingCount - lineSizes.get(0).width;
                break;
            default:
                break;
            }
        }

        // Compared with i so no spacing or spacing-driven wrap follows the last visible child,
        // even when gone children come after it.
        int last = lastVisibleChild();
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);            
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            // The currentLineSpace check stops a child wider than the whole row from leaving an
            // empty line before it; such a child sits on its own line.
            if (x + width > rightLimit && currentLineSpace > 0) {
                // the child doesn't fit, move to the next line
                y += currentLineSpace + verticalSpace;
                x = getPaddingLeft();
                currentLineSpace = 0;
                count++;

                // The guard keeps count within lineSizes if layout wraps more times than measure
                // recorded.
                if (count < lineSizes.size()) {
                    switch (horizontalGravity) {
                    case Gravity.CENTER:
                    case Gravity.CENTER_HORIZONTAL:
                        x += (paddingCount - lineSizes.get(count).width) / 2;
                        break;
                    case Gravity.RIGHT:
                        x += paddingCount - lineSizes.get(count).width;
                        break;
                    default:
                        break;
                    }
                }
            }

            int yOffset = 0;
            if (count < lineSizes.size() && lineSizes.get(count).height > 0) {
                switch (verticalGravity) {
                case Gravity.CENTER:
                case Gravity.CENTER_VERTICAL:
                    yOffset = (lineSizes.get(count).height - height) / 2;
                    break;
                case Gravity.BOTTOM:
                    yOffset = lineSizes.get(count).height - height;
                    break;
                default:
                    break;
                }
            }
            child.layout(x, y + yOffset, x + width, y + yOffset + height);
            x += width;
            if (height > currentLineSpace) {
                currentLineSpace = height;
            }
            // After each child but the last, wrap if the spacing alone would cross the right edge,
            // otherwise add the spacing; this matches onMeasure so both break lines at the same
            // children.
            if (i != last) {
                if (x + horizontalSpace > rightLimit) {
                    // move to the next line
                    y += currentLineSpace + verticalSpace;
                    currentLineSpace = 0;
                    x = getPaddingLeft();
                    count++;

                    if (count < lineSizes.size()) {

                        switch (horizontalGravity) {
                        case Gravity.CENTER:
                        case Gravity.CENTER_HORIZONTAL:
                            x += (paddingCount - lineSizes.get(count).width) / 2;
                            break;
                        case Gravity.RIGHT:
                            x += paddingCount - lineSizes.get(count).width;
                            break;
                        default:
                            break;
                        }

                    }
                } else {
                    x += horizontalSpace;
                }
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Get width request for ourself and the mode that applies
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // calculate the layout
        int currentHeight = 0, currenLineWidth = 0, currentLineHeight = 0;
        lineSizes = new ArrayList<Size>();
        
        int paddingCount = width - getPaddingLeft() - getPaddingRight();
        
        int last = lastVisibleChild();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            
            // Children are measured without limits, so each reports its natural size and is never
            // shrunk to fit a line.
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            
            int widthOfChild = child.getMeasuredWidth();
            int heightOfChild = child.getMeasuredHeight();

            // wrap when the child doesn't fit in the current line and the line already holds one
            if (currenLineWidth + widthOfChild > paddingCount && currentLineHeight > 0) {
                // The stored width drops the spacing added after the line's last child; with
                // usable width 100, spacing 10 and three children 40 wide, 40+10+40+10 = 100 is
                // not over 100, so the third child wraps here and the line is stored as 90.
                currentHeight += currentLineHeight + verticalSpace;
                lineSizes.add(new Size(currenLineWidth-horizontalSpace, currentLineHeight));
                currentLineHeight = 0;
                currenLineWidth = 0;
            }
            currenLineWidth += widthOfChild;
           
            // set line height to max of all child heights
            if (heightOfChild > currentLineHeight) {
                currentLineHeight = heightOfChild;
            }

            // check if not the last child, if true, add horizontal space
            if (i != last) {
                if (currenLineWidth + horizontalSpace > paddingCount) {

                    currentHeight += currentLineHeight + verticalSpace;
                    // On this path the spacing has not yet been added, so the line's width is
                    // stored as is.
                    lineSizes.add(new Size(currenLineWidth, currentLineHeight));
                    currentLineHeight = 0;
                    currenLineWidth = 0;
                } else {
                    currenLineWidth += horizontalSpace;
                }
            }
        }

        // No verticalSpace follows the last line; top and bottom padding are added once.
        currentHeight += currentLineHeight + getPaddingTop() + getPaddingBottom();
        
        // A line is recorded only if it holds a child, so with no visible children lineSizes is
        // empty and the height is just the padding.
        if (currentLineHeight > 0) {
            lineSizes.add(new Size(currenLineWidth, currentLineHeight));
        }
        
         // Set it according to standard rules
        setMeasuredDimension(width, measureHeight(heightMeasureSpec, currentHeight));
    }
    
    /** Index of the last child that is not gone; gone children after it don't make it "not last". */
    private int lastVisibleChild() {
        // Returns -1 when there are no children or all of them are gone.
        int i = getChildCount() - 1;
        while (i >= 0 && getChildAt(i).getVisibility() == GONE) {
            i--;
        }
        return i;
    }

    public void setHorizontalGravity(int horizontalGravity) {
        // Each setter requests a layout only when the value actually changes.
        if (this.horizontalGravity != horizontalGravity) {
            this.horizontalGravity = horizontalGravity;
            requestLayout();
        }
    }

    public void setHorizontalSpace(int horizontalSpace) {
        if (this.horizontalSpace != horizontalSpace) {
            this.horizontalSpace = horizontalSpace;
            requestLayout();
        }
    }

    public void setVerticalGravity(int verticalGravity) {
        if (this.verticalGravity != verticalGravity) {
            this.verticalGravity = verticalGravity;
            requestLayout();

        }
    }

    public void setVerticalSpace(int verticalSpace) {
        if (this.verticalSpace != verticalSpace) {
            this.verticalSpace = verticalSpace;
            requestLayout();
        }
    }
    /**
     * Inner, non-static holder for one line's width and height in pixels.
     */
    public class Size {
        public int width;
        public int height;
        public Size(int w, int h) {
            this.width = w;
            this.height = h;
        }

    }

   
}
