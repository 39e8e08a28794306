/*
 * Lets a listener receive both measured heights in one call.
 */
package com.bralaren.framework.widget.base;

/**
 * MTextView测量完成的回调：不限行数的高度与限制行数后的高度
 */
public interface IMeasureListener {
	void onMeasured(int heightFull, int heightLimit);
}
