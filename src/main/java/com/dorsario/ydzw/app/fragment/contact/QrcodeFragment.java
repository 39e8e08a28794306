/*
 * Shows the invite QR code. onApplyData fills in the invite text and company name, then encodes
 * the user's invite URL into a bitmap once and displays it. createQrBitmap sizes the code from the
 * screen width less margins and padding, and paints each set matrix cell as opaque black. The
 * bitmap is cached in qrcodeBitmap and recycled in onDestroy.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.manager.WindowManager;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.fragment.BaseFragment;
import com.dorsario.ydzw.widget.TitleBar;

public class QrcodeFragment extends BaseFragment {

	@ViewInject(R.id.tvContent)
	private TextView inviteTextView;
	
	@ViewInject(R.id.iv_qrcode)
	private ImageView qrcodeImage;
	
	@ViewInject(R.id.companyName)
	private TextView companyView;
	
	@ViewInject(R.id.titlebar)
	private TitleBar titleBar;
	
	@Override
	protected int getContentResId() {
		return R.layout.fragment_qrcode;
	}
	
	@Override
	protected void onApplyData() {
		super.onApplyData();
        inviteTextView.setText(getString(R.string.inviteText, getString(R.string.appname)));
        companyView.setText(getString(R.string.company_name, UserEntity.get().getCompanyName()));
        // A bitmap is built only when none is cached, so repeated calls reuse it. An empty URL or
        // an encoding failure leaves it null and the image unchanged.
        if (qrcodeBitmap == null) {
            qrcodeBitmap = createQrBitmap(UserEntity.get().getInviteUrl());
        }
        if (qrcodeBitmap != null) {
            qrcodeImage.setImageBitmap(qrcodeBitmap);
        }
    }

	@Override
	protected void onBindListener() {
		super.onBindListener();
		
		titleBar.setLeftIconOnClickListener(new QrcodeBackClickListener(this));
	}
	
	private Bitmap qrcodeBitmap;
	private Bitmap createQrBitmap(String content) {
		if (TextUtils.isEmpty(content)) return null;
		try {
			// Example: a 1080 px screen with margin 40 and padding 20 gives 1080 - 80 - 40 = 960,
			// so a 960 by 960 code is requested; the cast truncates any fraction.
			int qrCodeWidth = (int)(WindowManager.get().getScreenWidth() - getResources().getDimension(R.dimen.qrcode_margin_left_right)*2
					- getResources().getDimension(R.dimen.qrcode_padding_left_right)*2);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, qrCodeWidth, qrCodeWidth);
            // The returned matrix may not match the requested size, so the loops use its own width
            // and height.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Unset cells stay 0, which in ARGB_8888 is fully transparent, so only the dark
            // modules are drawn.
            int[] pixels = new int[width*height];
            for (int y = 0; y < height; y++) {
                for(int x = 0;  x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y*width + x] = 0xff000000;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Recycles only a bitmap not yet recycled, and clears the field so a later onApplyData
		// would build a new one.
		if (qrcodeBitmap != null) {
			if (!qrcodeBitmap.isRecycled()) qrcodeBitmap.recycle();
			qrcodeBitmap = null;
		}
	}
}
