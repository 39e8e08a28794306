/*
 * Bitmap helpers for decoding a resource and for tiling a bitmap across a rectangle, with one axis
 * stretched to fill and the other repeated.
 */
package com.bralaren.framework.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * 图片工具
 */
public class ImageUtils {

	public static Bitmap decodeResource(Resources res, int resId) {
		return BitmapFactory.decodeResource(res, resId);
	}

	/**
	 * 在(left, top, right, bottom)内横向平铺bitmap，高度拉伸为区域高度
	 */
	public static void drawHRepeaterInPix(int left, int top, int right, int bottom, Bitmap bitmap, Canvas canvas) {
		int height = bottom - top;
		if (bitmap == null || height <= 0) {
			return;
		}
		// 按区域高度缩放后的图块宽度
		int tile = Math.max(1, bitmap.getWidth() * height / bitmap.getHeight());
		Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// Tiles start at left and step by tile while x < right: a 20x10 bitmap in an area 30
		// pixels tall scales to tiles 60 wide. The Math.max floor of 1 keeps the step positive for
		// very thin bitmaps.
		for (int x = left; x < right; x += tile) {
			canvas.drawBitmap(bitmap, src, new Rect(x, top, x + tile, bottom), null);
		}
	}

	/**
	 * 在(left, top, right, bottom)内纵向平铺bitmap，宽度拉伸为区域宽度
	 */
	public static void drawVRepeaterInPix(int left, int top, int right, int bottom, Bitmap bitmap, Canvas canvas) {
		int width = right - left;
		if (bitmap == null || width <= 0) {
			return;
		}
		// The same scaling with the axes swapped: a 10x20 bitmap in an area 30 pixels wide gives
		// tiles 60 tall.
		int tile = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
		Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		for (int y = top; y < bottom; y += tile) {
			canvas.drawBitmap(bitmap, src, new Rect(left, y, right, y + tile), null);
		}
	}
}
