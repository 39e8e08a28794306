// Stand-in for the Easemob chat SDK (com.easemob): told when the in-memory chat service logs a user in.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
