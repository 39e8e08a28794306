/*
 * Three-picture workflow row: besides the base row's fields, it fills up to three thumbnails from
 * the entity's first three pictures and hides the unused slots. Taps on any of the thumbnails go
 * to the row's shared listener that opens the workflow detail screen.
 */
package com.dorsario.ydzw.app.view.workflow.list;

import android.content.Context;
import android.view.View;

import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.WorkFlowEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class ImagesItem extends ListItem {

    private MThumbImageView firstImage, secondImage, thirdImage;

    public ImagesItem(Context c) {
        super(c);
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        // Every slot's visibility is set on each call, so no slot keeps a picture from data
        // applied earlier. For example, two pictures show pics[0] and pics[1] and hide the third,
        // and a fifth picture is never shown.
        if (mDataItem.pics != null) {
            if (mDataItem.pics.length > 0) {
                firstImage.setImageUrl(StringUtils.getImageDynamic(mDataItem.pics[0]));
                firstImage.setVisibility(View.VISIBLE);
            } else {
                firstImage.setVisibility(View.INVISIBLE);
            }
            if (mDataItem.pics.length > 1) {
                secondImage.setImageUrl(StringUtils.getImageDynamic(mDataItem.pics[1]));
                secondImage.setVisibility(View.VISIBLE);
            } else {
                secondImage.setVisibility(View.INVISIBLE);
            }
            if (mDataItem.pics.length > 2) {
                thirdImage.setImageUrl(StringUtils.getImageDynamic(mDataItem.pics[2]));
                thirdImage.setVisibility(View.VISIBLE);
            } else {
                thirdImage.setVisibility(View.INVISIBLE);
            }
        } else {
            // A null array hides all three slots, the same result as an empty one.
            firstImage.setVisibility(View.INVISIBLE);
            secondImage.setVisibility(View.INVISIBLE);
            thirdImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.workflow_item_images;
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        firstImage.setOnClickListener(mClickListener);
        secondImage.setOnClickListener(mClickListener);
        thirdImage.setOnClickListener(mClickListener);
    }

    @Override
    protected void onFindView() {
        super.onFindView();
        // The three slots are assigned only here, so onApplyData and onBindListener need this
        // method to have run first.
        firstImage = (MThumbImageView) findViewById(R.id.image1);
        secondImage = (MThumbImageView) findViewById(R.id.image2);
        thirdImage = (MThumbImageView) findViewById(R.id.image3);
    }
}
