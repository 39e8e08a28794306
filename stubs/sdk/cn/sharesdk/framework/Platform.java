// Stand-in for ShareSDK (cn.sharesdk): a share platform as on a phone without its client app:
// every share ends in onError with a "not installed" throwable.
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    private static final int ACTION_SHARE = 9;

    public static class ShareParams {
        int shareType;
        String title;
        String text;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    // Answers on the caller's thread.
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException(name + " client is not installed"));
        }
    }

    // No account was ever authorised, so there is none to remove.
    public void removeAccount() {
    }
}
