/*
 * Builds a dialog window from a layout view: gravity, animation and cancelability are applied in
 * the constructor, and in onStart the window is stretched to screen width when asked.
 * AlertDlgBuilder holds every setting until create(). create() then looks up the standard android
 * ids for icon, title, message or custom content and three buttons, hides each whose text or icon
 * is unset, and attaches click and dismiss listeners that receive the builder and the dialog. The
 * back key cancels only when the dialog is cancelable.
 */
package com.bralaren.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.R;

public class MDialog extends Dialog {

	/**
	 * Read in onStart, when the window is about to show, to set its width.
	 */
	protected boolean mFillWidth;
	
	/**
	 * requestWindowFeature has to come before setContentView, since a window feature can't be
	 * requested once content is added.
	 */
	protected MDialog(Context context, View layoutView, int gravity, int animStyle, boolean fillWidth, 
			boolean cancelable) {
		super(context, R.style.MDialogStyle);
		
		this.mFillWidth = fillWidth;

		Window window = getWindow();
		window.setGravity(gravity);
		// 0, the builder's default, falls back to the platform dialog animation.
		window.setWindowAnimations(animStyle == 0 ? android.R.style.Animation_Dialog : animStyle);
		setCancelable(cancelable);
		setCanceledOnTouchOutside(cancelable);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layoutView);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if (mFillWidth) {
			WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			Display dlgDisplay = wm.getDefaultDisplay();
			// Width comes from the default display in pixels; height stays wrap-content.
			int screenWidth = dlgDisplay.getWidth();
			getWindow().setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	protected void onStop() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The first back press is consumed even when the dialog isn't cancelable; key repeats and
	 * other keys return false and pass on.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (mCancelable) {
				cancel();
			}
		} else {
			handled = false;
		}
		return handled;
	}
	
	/**
	 * Defaults: bottom gravity, full width, cancelable and autoClose on; create() reads every
	 * other setting as last set.
	 */
	public static class AlertDlgBuilder {
		private Context context;

		private View layoutView;
		private int iconRes;
		private String title;
		private String message;
		private View contentView;

		private int gravity;
		private int animationStyle;
		/**
		 * Not read in create(); it and the listener fields are package-visible for the click and
		 * dismiss listeners built below.
		 */
		boolean autoClose;
		private boolean fillWidth;
		private boolean cancelable;

		private String positiveText;
		View.OnClickListener positiveListener;
		private String negativeText;
		View.OnClickListener negativeListener;
		private String neutralText;
		View.OnClickListener neutralListener;
		
		public AlertDlgBuilder(Context context) {
			this.context = context;
			autoClose = true;
			gravity = Gravity.BOTTOM;
			fillWidth = true;
			cancelable = true;
		}

		public MDialog create() {
			// The default layout is inflated only when none was set, with a null parent.
			if (layoutView == null) {
				layoutView = LayoutInflater.from(context).inflate(R.layout.widget_mdialog, null);
			}

			MDialog dialog = new MDialog(context, layoutView, gravity, animationStyle, fillWidth, cancelable);

			// Every lookup allows for a layout without that id and then skips the view.
			ImageView iconView = (ImageView) dialog.findViewById(android.R.id.icon);
			if (iconView != null) {
				// Resource ids are positive, so the default 0 hides the icon.
				if (iconRes > 0) {
					iconView.setImageResource(iconRes);
					iconView.setVisibility(View.VISIBLE);
				} else {
					iconView.setVisibility(View.GONE);
				}
			}
			
			TextView titleView = (TextView) dialog.findViewById(android.R.id.title);
			if (titleView != null) {
				if (!TextUtils.isEmpty(title)) {
					titleView.setText(title);
					titleView.setVisibility(View.VISIBLE);
				} else {
					titleView.setVisibility(View.GONE);
				}
			}

			if (contentView != null) {
				// The container is looked up through the dialog's window, and all its children are
				// replaced by the custom view; the message text is then not used.
				ViewGroup contentLayout = (ViewGroup) dialog.findViewById(android.R.id.content);
				if (contentLayout != null) {
					contentLayout.removeAllViews();
					contentLayout.addView(contentView);
				}
			} else {
				TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
				if (messageView != null) {
					if (!TextUtils.isEmpty(message)) {
						messageView.setText(message);
						messageView.setVisibility(View.VISIBLE);
					} else {
						messageView.setVisibility(View.GONE);
					}
				}
			}
			
			// Shown only with non-empty text; the listener gets the builder, the button and the
			// dialog.
			TextView positiveButton = (TextView) dialog.findViewById(android.R.id.button1);
			if (positiveButton != null) {
				if (!TextUtils.isEmpty(positiveText)) {
					positiveButton.setText(positiveText);
					positiveButton.setVisibility(View.VISIBLE);

					positiveButton.setOnClickListener(new PositiveButtonClickListener(this, positiveButton, dialog));
				} else {
					positiveButton.setVisibility(View.GONE);
				}
			}

			// The button2 view takes the neutral text and a CancelButtonClickListener.
			TextView negativeButton = (TextView) dialog.findViewById(android.R.id.button2);
			if (negativeButton != null) {
				if (!TextUtils.isEmpty(neutralText)) {
					negativeButton.setText(neutralText);
					negativeButton.setVisibility(View.VISIBLE);

					negativeButton.setOnClickListener(new CancelButtonClickListener(this, dialog));
				} else {
					negativeButton.setVisibility(View.GONE);
				}
			}

			// The button3 view takes the negative text and a NeutralButtonClickListener, which
			// also gets that view.
			TextView neutralButton = (TextView) dialog.findViewById(android.R.id.button3);
			if (neutralButton != null) {
				if (!TextUtils.isEmpty(negativeText)) {
					neutralButton.setText(negativeText);
					neutralButton.setVisibility(View.VISIBLE);

					neutralButton.setOnClickListener(new NeutralButtonClickListener(this, neutralButton, dialog));
				} else {
					neutralButton.setVisibility(View.GONE);
				}
			}

			// The dismiss listener gets the builder and the button1 and button3 views, or null for
			// either id the layout lacks.
			dialog.setOnDismissListener(new DialogDismissListener(this, positiveButton, neutralButton));
			
			// Pan mode shifts the window so a focused field stays visible above the soft keyboard
			// instead of resizing it.
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			return dialog;
		}

		public AlertDlgBuilder setAnimation(int animationStyle) {
			this.animationStyle = animationStyle;
			return this;
		}

		public AlertDlgBuilder setAutoClose(boolean autoClose) {
			this.autoClose = autoClose;
			return this;
		}

		public AlertDlgBuilder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		/**
		 * Inflated with a null parent, so the root's layout attributes are dropped until it is
		 * added to a container.
		 */
		public AlertDlgBuilder setContentView(int layoutResId) {
			this.contentView = LayoutInflater.from(context).inflate(layoutResId, null);
			return this;
		}	
	
		public AlertDlgBuilder setContentView(View view) {
			this.contentView = view;
			return this;
		}

		public AlertDlgBuilder setFillWidth(boolean fillWidth) {
			this.fillWidth = fillWidth;
			return this;
		}
		
		public AlertDlgBuilder setGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}

		public AlertDlgBuilder setIcon(int icon) {
			this.iconRes = icon;
			return this;
		}

		public AlertDlgBuilder setLayoutView(int layoutResId) {
			this.layoutView = LayoutInflater.from(context).inflate(layoutResId, null);
			return this;
		}

		public AlertDlgBuilder setLayoutView(View view) {
			this.layoutView = view;
			return this;
		}

		/**
		 * An id of 0 or less gives a null message, which create() treats as empty and so hides the
		 * message view.
		 */
		public AlertDlgBuilder setMessage(int messageResId) {
			String message = null;
			if (messageResId > 0) {
				message = context.getResources().getString(messageResId);
			}
			return setMessage(message);
		}

		public AlertDlgBuilder setMessage(String msg) {
			this.message = msg;
			return this;
		}

		/**
		 * As for the message, an id of 0 or less gives null text, so create() hides that button.
		 */
		public AlertDlgBuilder setNegativeButton(int stringId, View.OnClickListener listener) {
			String text = null;
			if (stringId > 0) {
				text = context.getResources().getString(stringId);
			}
			return setNegativeButton(text, listener);
		}

		public AlertDlgBuilder setNegativeButton(String text, View.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		public AlertDlgBuilder setNeutralButton(int stringId, View.OnClickListener listener) {
			String text = null;
			if (stringId > 0) {
				text = context.getResources().getString(stringId);
			}
			return setNeutralButton(text, listener);
		}

		public AlertDlgBuilder setNeutralButton(String text, View.OnClickListener listener) {
			this.neutralText = text;
			this.neutralListener = listener;
			return this;
		}

		public AlertDlgBuilder setPositiveButton(int stringId, View.OnClickListener listener) {
			String text = null;
			if (stringId > 0) {
				text = context.getResources().getString(stringId);
			}
			return setPositiveButton(text, listener);
		}

		public AlertDlgBuilder setPositiveButton(String text, View.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		/**
		 * An id of 0 or less gives a null title, which hides the title view.
		 */
		public AlertDlgBuilder setTitle(int titleResId) {
			String title = null;
			if (titleResId > 0) {
				title = context.getResources().getString(titleResId);
			}
			return setTitle(title);
		}

		public AlertDlgBuilder setTitle(String title) {
			this.title = title;
			return this;
		}
		
	}
	 
}
