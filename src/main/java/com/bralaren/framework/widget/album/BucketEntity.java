/*
 * Data holder for one image bucket and its images, sortable with Collections.sort.
 */
package com.bralaren.framework.widget.album;

import com.bralaren.framework.data.BaseData;

import java.util.ArrayList;

/**
 * 相册（MediaStore中的一个bucket）
 */
public class BucketEntity extends BaseData implements Comparable<BucketEntity> {

    public long id;
    public String name;
    /** 图片数 */
    public int count;
    /** 封面图片的MediaStore id */
    public long icon;
    public ArrayList<AlbumEntity> images;

    /**
     * Buckets with more images come first.
     */
    @Override
    public int compareTo(BucketEntity another) {
        // For this.count 3 and another.count 10 the result is 7, so this bucket sorts after.
        return another.count - count;
    }
}
