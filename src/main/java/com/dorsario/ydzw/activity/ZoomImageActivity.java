/*
 * Full-screen image viewer built on the loading screen. It reads an array of image urls, a type
 * and a start index from the intent, rewrites each url through StringUtils according to the type,
 * and hands the list to a ZoomImageLayout. A single tap on the layout closes the screen.
 */
package com.dorsario.ydzw.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.ZoomImageLayout;

public class ZoomImageActivity extends LoadingActivity {

    public static final String INTENT_KEY_URL = "intent_url";
    public static final String INTENT_KEY_TYPE = "intent_type";
    public static final String INTENT_KEY_INDEX = "intent_index";

    private String[] urls;
    private int type;
    private int index;

    private ZoomImageLayout imageLayout;

    @Override
    public void onApplyData() {
        super.onApplyData();

        imageLayout.setDataSource(urls);
        imageLayout.setSelectedIndex(index);

        // Switches straight to the success state, since the images come from the intent and
        // nothing else is loaded here.
        gotoSuccessful();
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        imageLayout.setOnSingleTapListener(new ZoomImageCloseListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoomimage);
    }

    @Override
    protected void onFindView() {
        super.onFindView();
        imageLayout = (ZoomImageLayout) findViewById(R.id.zoomimage);
    }

    @Override
    protected void onQueryArguments(Intent param) {
        super.onQueryArguments(param);
        urls = param.getStringArrayExtra(INTENT_KEY_URL);
        // Type defaults to 1, so a missing type still sends every url through
        // StringUtils.getImage.
        type = param.getIntExtra(INTENT_KEY_TYPE, 1);
        index = param.getIntExtra(INTENT_KEY_INDEX, 0);

        // With no url array, nothing is rewritten and urls stays null when onApplyData runs.
        if (urls == null) {
            return;
        }

        // The intent's array is changed in place; with a type other than 1, 2 or 3, every url is
        // kept as it is.
        for (int i = 0; i < urls.length; i++) {
            if (type == 2) {
                urls[i] = StringUtils.getImageAnnounce(urls[i]);
            } else if (type == 3) {
                urls[i] = StringUtils.getImageDynamic(urls[i]);
            } else if (type == 1) {
                urls[i] = StringUtils.getImage(urls[i]);
            }
        }

    }

}
