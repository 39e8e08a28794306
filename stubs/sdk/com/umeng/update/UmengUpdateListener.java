// Stand-in for the Umeng SDK (com.umeng): receives the update check result (0 update, 1 none).
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
