// Stand-in for the Umeng share SDK, which can't be had: a web link to share. The stand-in shares
// nothing, so it keeps nothing.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
