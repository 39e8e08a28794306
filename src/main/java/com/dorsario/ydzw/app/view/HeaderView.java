/*
 * A header row with a title and a thumbnail image loaded from a URL. The row and the image share
 * one proxy listener, which forwards to the listener stored by setOnClickListener, so a click on
 * either part reaches the same handler. The title and the placeholder image come from XML
 * attributes at construction.
 */
package com.dorsario.ydzw.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;

public class HeaderView extends MRelativeLayout<Void> {
    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.logo)
    private MThumbImageView imageView;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeAttr(attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_my_headerview;
    }

    protected void initializeAttr(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.HeaderView);

        String title = array.getString(0);
        titleView.setText(title);

        // Falls back to default_userheader when no image attribute is given. The same resource
        // serves as loading image, error image and background, so the row shows a picture before
        // any URL has loaded.
        int iconId = array.getResourceId(1, R.drawable.default_userheader);
        imageView.setLoadingResID(iconId);
        imageView.setLoadErrResID(iconId);
        imageView.setBackgroundResource(iconId);

        array.recycle();
    }

    @Override
    protected void initializeLayout(Context context) {
        super.initializeLayout(context);
        setBackgroundResource(R.drawable.widget_medittext_tlbl_bg);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();

        // Calls super directly, because this class's own setOnClickListener only stores the
        // listener and would register nothing on the view.
        super.setOnClickListener(proxyClickListener);
        imageView.setOnClickListener(proxyClickListener);
    }

    @Override
    protected void onApplyData() {
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValue(String imageUrl) {
        imageView.setImageUrl(imageUrl);
    }

    private View.OnClickListener proxyClickListener = new HeaderClickListener(
            this);
    /**
     * Package-private so HeaderClickListener can read it. It stays null until setOnClickListener
     * is called, and clicks are dropped while it is null.
     */
    View.OnClickListener clickListener;

    // 只保存外部监听，由proxyClickListener转发点击
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Passing null stops forwarding without detaching the proxy from the row or the image.
        clickListener = listener;
    }
}
