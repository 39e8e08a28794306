/*
 * Builds SlidingMenu canvas transformers that interpolate a rotation, translation or scale between
 * a start and an end value as the menu opens. Each builder method replaces the stored transformer
 * with a new one and returns it. concatTransformer wraps the stored transformer together with a
 * given one, so several effects can be combined. The overloads without an Interpolator use a
 * shared static defaultInterpolator.
 */
package com.bralaren.framework.widget.slidemenu;

import android.graphics.Canvas;
import android.view.animation.Interpolator;

/**
 * 
 * @Description 定义了SlidingMenu自带的默认效果，具体的SlidingMenu效果都在办这个类中定义
 */
public class CanvasTransformerBuilder
{
  /**
   * Holds the most recently built transformer; it is what concatTransformer chains the next effect
   * onto.
   */
  SlidingMenu.CanvasTransformer transformer;
  
  private void ensureTransformer()
  {
    // Lazily installs a no-op transformer, so concatTransformer always has a non-null previous to
    // call.
    if (this.transformer == null) {
      this.transformer = new SlidingMenu.CanvasTransformer(){
		public void transformCanvas(Canvas canvas, float percentOpen) {
		}
      };
    }
  }
  
  public SlidingMenu.CanvasTransformer concatTransformer(final SlidingMenu.CanvasTransformer transformer)
  {
    ensureTransformer();
    // The combined transformer applies the given transformer to the canvas first and the
    // previously stored one second; it then becomes the stored transformer for the next concat.
    this.transformer = new SlidingMenu.CanvasTransformer(){
		// 创建时已设置的变换
		private final SlidingMenu.CanvasTransformer previous = CanvasTransformerBuilder.this.transformer;

		public void transformCanvas(Canvas canvas, float percentOpen) {
			transformer.transformCanvas(canvas, percentOpen);
			previous.transformCanvas(canvas, percentOpen);
		}
  	};
    return this.transformer;
  }
  
  public SlidingMenu.CanvasTransformer rotate(int degrees, int pivotXType, int pivotXValue, int pivotYType)
  {
    // Delegates to the full overload with the shared defaultInterpolator.
    return rotate(degrees, pivotXType, pivotXValue, pivotYType, defaultInterpolator);
  }
  
  public SlidingMenu.CanvasTransformer rotate(final int degrees, final int pivotXType, final int pivotXValue, final int pivotYType, final Interpolator interp)
  {
    ensureTransformer();
    this.transformer = new SlidingMenu.CanvasTransformer(){
		public void transformCanvas(Canvas canvas, float percentOpen) {
			// The angle runs from degrees at 0 to pivotXType at 1, about the point (pivotXValue,
			// pivotYType); for example, degrees 30, pivotXType 0 and an interpolated 0.5 give 30 +
			// 0.5 × (0 − 30) = 15.
			canvas.rotate(degrees + interp.getInterpolation(percentOpen) * (pivotXType - degrees), pivotXValue, pivotYType);
		}
    };
    return transformer;
  }
  
  public SlidingMenu.CanvasTransformer translate(int xOffset, int pivotXType, int pivotXValue, int pivotYType)
  {
    return translate(xOffset, pivotXType, pivotXValue, pivotYType, defaultInterpolator);
  }
  
  public SlidingMenu.CanvasTransformer translate(final int xOffset, final int pivotXType, final int pivotXValue, final int pivotYType, final Interpolator interp)
  {
    ensureTransformer();
    this.transformer = new SlidingMenu.CanvasTransformer(){
		public void transformCanvas(Canvas canvas, float percentOpen) {
		// x moves from xOffset to pivotXType and y from pivotXValue to pivotYType; for example,
		// xOffset −100, pivotXType 0 and a percent of 0.25 give an x of −75.
		final float percent = interp.getInterpolation(percentOpen);
		canvas.translate(
			xOffset + percent * (pivotXType - xOffset),
			pivotXValue + percent * (pivotYType - pivotXValue));
			}
			};
    return transformer;
  }
  
  public SlidingMenu.CanvasTransformer zoom(int zoom, int pivotXType, int pivotXValue, int pivotYType, int finalScaledPer, int scalePercentYType)
  {
    return zoom(zoom, pivotXType, pivotXValue, pivotYType, finalScaledPer, scalePercentYType, defaultInterpolator);
  }
  
  public SlidingMenu.CanvasTransformer zoom(final int zoom, final int pivotXType, final int pivotXValue, final int pivotYType, final int finalScaledPer, final int scalePercentYType, final Interpolator interp)
  {
    ensureTransformer();
    this.transformer = new SlidingMenu.CanvasTransformer(){
		public void transformCanvas(Canvas canvas, float percentOpen) {
		final float percent = interp.getInterpolation(percentOpen);
		// Each scale runs from its start to its end value, x from zoom to pivotXType and y from
		// pivotXValue to pivotYType, pivoting at (finalScaledPer, scalePercentYType); the int
		// parameters only set whole-number scales at the two ends.
		final float scaleX = zoom + percent * (pivotXType - zoom);
		final float scaleY = pivotXValue + percent * (pivotYType - pivotXValue);
		canvas.scale(scaleX, 
		scaleY, 
		finalScaledPer, 
		scalePercentYType);
			}
  	};
    return transformer;
  }
  
  /**
   * Shared by all builders and used by every overload that takes no Interpolator.
   */
  private static Interpolator defaultInterpolator = new DefaultInterpolator();
  
}
