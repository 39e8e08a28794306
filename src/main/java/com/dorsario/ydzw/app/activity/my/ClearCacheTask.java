/*
 * Runs on a background thread to empty the image cache and remove the json folder under the cache
 * path. It then sends message 2, even after an exception, so the settings handler restores the
 * cache row.
 */
package com.dorsario.ydzw.app.activity.my;

import com.bralaren.framework.cache.image.ImageFetcher;
import com.bralaren.framework.utils.FileUtils;
import com.dorsario.ydzw.Application;

import java.io.File;

class ClearCacheTask implements Runnable {

    final SetActivity activity;

    ClearCacheTask(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ImageFetcher.get().clearCacheImmediate();
            FileUtils.removeFolder(Application.get(),
                    FileUtils.getCachePath() + File.separator + "json");
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.handler.sendEmptyMessage(2);
    }
}
