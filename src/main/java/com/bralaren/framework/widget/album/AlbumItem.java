/*
 * Grid cell for one gallery picture. It shows a square thumbnail, loaded by media id through the
 * shared ImageFetcher, and mirrors the entity's select flag in a checkbox. Taps on the thumbnail
 * and changes to the checkbox go to package listeners that hold this cell.
 */
package com.bralaren.framework.widget.album;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.bralaren.framework.R;
import com.bralaren.framework.widget.base.MImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;

/**
 * 相册项
 */
public class AlbumItem extends MRelativeLayout<AlbumEntity> {

    protected MImageView imgThumb;
    protected CheckBox chkSelect;

    protected AlbumView mAlbumView;

    public AlbumItem(Context context) {
        super(context);
    }

    public AlbumItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.widget_album_griditem;
    }

    @Override
    protected void onFindView() {
        this.imgThumb = (MImageView) findViewById(android.R.id.icon);
        this.chkSelect = (CheckBox) findViewById(android.R.id.checkbox);
        // A ratio of 1.0 asks for a square thumbnail whatever the column width turns out to be.
        imgThumb.setAspectRatio(1.0f);
    }

    @Override
    protected void onBindListener() {
        imgThumb.setOnClickListener(new AlbumItemImageClickListener(this));
        chkSelect.setOnCheckedChangeListener(new AlbumItemCheckListener(this));
    }

    @Override
    protected void onApplyData() {
        // mDataItem.id is the MediaStore image id, and ImageFetcher.processBitmap parses it back
        // into a long to fetch the thumbnail.
        ImageFetcher.get().loadImage(imgThumb, mDataItem.id,getLoadingResId(),getLoadErrResId(), true, null);
        // If the check listener is already attached, it fires here only when the stored flag
        // differs from the box's current state.
        chkSelect.setChecked(mDataItem.select);
    }

    protected int getLoadingResId() {
        return R.drawable.default_loading;
    }

    protected int getLoadErrResId() {
        return R.drawable.default_error;
    }

    @Override
    public void onApplyTheme(String themeName) {

    }

    /**
     * The owning grid view calls this each time it builds a cell.
     */
    public void setAlbumView(AlbumView albumView) {
        this.mAlbumView = albumView;
    }

}
