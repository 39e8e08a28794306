// Stand-in for the Easemob chat SDK (com.easemob): the picture file of an image message (the
// in-memory service passes the local file on, it uploads nothing).
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends MessageBody {
    private final File file;

    public ImageMessageBody(File file) {
        this.file = file;
    }

    public String getFileName() {
        return file.getName();
    }
}
