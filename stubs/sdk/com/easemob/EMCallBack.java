// Stand-in for the Easemob chat SDK (com.easemob): the answer to login, logout and message sends
// of the in-memory chat service.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
