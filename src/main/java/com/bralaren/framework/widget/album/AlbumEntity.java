/*
 * Plain data holder for one album image; AlbumItemCheckListener flips select when its checkbox
 * changes.
 */
package com.bralaren.framework.widget.album;

import com.bralaren.framework.data.BaseData;

/**
 * 相册中的一张图片
 */
public class AlbumEntity extends BaseData {

    /** MediaStore中的id */
    public long id;
    /** 原图路径 */
    public String orgin;
    public String title;
    public String name;
    public long size;
    /** 是否选中 */
    public boolean select;
}
