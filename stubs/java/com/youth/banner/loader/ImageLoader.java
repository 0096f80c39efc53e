// Stand-in for the youth Banner library, which no registry serves. Makes the image view of a
// banner page and loads an image (a URL, a resource, ...) into it; subclasses do the loading.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
