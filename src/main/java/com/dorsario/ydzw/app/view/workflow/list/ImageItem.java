/*
 * Single-picture workflow row: besides the base row's fields, it loads the entity's first picture
 * into one thumbnail, and taps on that thumbnail go to the row's shared listener that opens the
 * detail screen.
 */
package com.dorsario.ydzw.app.view.workflow.list;

import android.content.Context;
import android.view.View;

import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.WorkFlowEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class ImageItem extends ListItem {

    private MThumbImageView image;

    public ImageItem(Context c) {
        super(c);
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        // A null picture array and an empty one both hide the thumbnail, and INVISIBLE keeps its
        // space in the layout. With three pictures, only pics[0] is shown.
        if (mDataItem.pics != null) {
            if (mDataItem.pics.length > 0) {
                image.setImageUrl(StringUtils.getImageDynamic(mDataItem.pics[0]));
                image.setVisibility(View.VISIBLE);
            } else {
                image.setVisibility(View.INVISIBLE);
            }
        } else {
            image.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.workflow_item_image;
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        image.setOnClickListener(mClickListener);
    }

    @Override
    protected void onFindView() {
        super.onFindView();
        // image is assigned only here, so onApplyData and onBindListener depend on this method
        // having run first.
        image = (MThumbImageView) findViewById(R.id.image);
    }
}
