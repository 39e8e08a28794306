/*
 * Page indicator view that draws a centred row of dots on a background colour. selectedIndex is
 * 1-based: the dot at that position uses the focus colour and radius, and the others use the
 * unfocused ones. setDatas updates count and selection and asks for a redraw. Dot centres are
 * computed on the first draw and cached in dotPositions; only a change of count in setDatas clears
 * the cache. Sizes, radii and margins are raw pixels, and measurement falls back to the minimum
 * size when the parent gives no limit.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.bralaren.framework.utils.UnitUtils;

public class HNavigate extends View{

    private int bgColor = 0;
    
    private int dotMargin = 15;
    
    private int focusDotColor = Color.parseColor("#F0508F");
    
    private int focusDotRadius = 5;
    
    private int unfocusDotColor = Color.parseColor("#CCCCCC");
    
    private int unfocusDotRadius = 4;
    
    private Point[] dotPositions;
    
    private int count;
    
    private int selectedIndex;
    
    public HNavigate(Context context) {
        this(context, null);
    }

    public HNavigate(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        initAttributes(attrs);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
    
    public void setDotMargin(int dotMargin) {
        this.dotMargin = dotMargin;
    }
    
    public void setFocusDotColor(int focusDotColor) {
        this.focusDotColor = focusDotColor;
    }
    
    public void setFocusDotRadius(int focusDotRadius) {
        this.focusDotRadius = focusDotRadius;
    }
    
    public void setUnfocusDotColor(int unfocusDotColor) {
        this.unfocusDotColor = unfocusDotColor;
    }
    
    public void setUnfocusDotRadius(int unfocusDotRadius){
        this.unfocusDotRadius = unfocusDotRadius;
    }
    
    public void setDatas(int count, int selectedIndex) {
        // If only the index changes, the cached positions are reused and just the colours move; a
        // new count clears the cache so positions are recomputed on the next draw.
        if (count == this.count) {// 个数同
            if (selectedIndex == this.selectedIndex) {// 同步则不更新
                return;
            }
            this.selectedIndex = selectedIndex;
            
            invalidate();
            
        } else {// 数量不同，重新计算
            this.count = count;
            this.selectedIndex = selectedIndex;
            dotPositions = null;
            
            invalidate();
        }
    }
    
    private void initAttributes(AttributeSet attrs) {
        
    }
    
    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        // Under EXACTLY or AT_MOST the full offered size is taken; only UNSPECIFIED falls back to
        // the minimum plus 10 pixels.
        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = getMinimumHeight() + 10;
        }
        return result;
    }
    
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = getMinimumWidth() + 10;
        }
        return result;
    }
    
    @Override
    public int getMinimumHeight() {
        // The height is the larger dot diameter, or 20dp when there are no dots.
        return count > 0 ? Math.max(unfocusDotRadius, focusDotRadius) * 2 : UnitUtils.dip2pix(getContext(), 20);
    }
    
    @Override
    public int getMinimumWidth() {
        // For example 5 dots with radii 4 and 5 and margin 15 need 4*8 + 10 + 4*15 = 102 pixels;
        // with no dots the width is 200dp.
        return count > 0 ? (count - 1)* unfocusDotRadius * 2 + focusDotRadius * 2 + (count - 1) * dotMargin : UnitUtils.dip2pix(getContext(), 200);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        canvas.drawColor(bgColor);// 绘制背景
        
        // A selectedIndex of 0 is rejected here, so only the background is drawn.
        if (count < 1 || selectedIndex < 1 || selectedIndex > count) {// 非法数量(或选项)，不予处理
            return;
        }
        
        calculateDotPositions();
        
        TextPaint paint = new TextPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        
        // 显示圈圈
        for (int i = 0; i < count; i++) {
            if (i + 1 == selectedIndex) {
                paint.setColor(focusDotColor);
                canvas.drawCircle(dotPositions[i].x, dotPositions[i].y, focusDotRadius, paint);
            } else {
                paint.setColor(unfocusDotColor);
                canvas.drawCircle(dotPositions[i].x, dotPositions[i].y, unfocusDotRadius, paint);
            }
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = measureHeight(heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }
    
    private void calculateDotPositions() {
        // Positions are kept from the first computation until setDatas clears them.
        if (dotPositions != null) {
            return;
        }
        dotPositions = new Point[count];
        
        int width = getWidth();
        int height = getHeight();
        
        // Centres the row: with width 302 and minimum 102, the first dot's left edge is at 100.
        int left = (width - getMinimumWidth()) / 2;
        
        int dotRadius;
        // 计算圈圈位置
        for (int i = 0; i < count; i++) {
            if (i + 1 == selectedIndex) {
                dotRadius = focusDotRadius;
            }else {
                dotRadius = unfocusDotRadius;
            }
            
            dotPositions[i] = new Point();
            
            dotPositions[i].y = height/2;
            // The centre is the left edge plus the radius, and the next edge moves on by the
            // diameter plus the margin: an unfocused first dot sits at x 104, and the next edge is
            // at 100 + 8 + 15 = 123.
            dotPositions[i].x = left + dotRadius;
            
            left = left + dotRadius * 2 + dotMargin;
        }
        
    }
}
