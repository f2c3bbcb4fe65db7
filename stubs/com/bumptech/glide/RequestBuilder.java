// Stand-in for Glide's RequestBuilder: into(ImageView) shows the drawable resource, centre-cropped
// when centerCrop() was asked for.
package com.bumptech.glide;

import android.widget.ImageView;

public final class RequestBuilder {
    private final int resourceId;
    private boolean centerCrop;

    RequestBuilder(int resourceId) {
        this.resourceId = resourceId;
    }

    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    public void into(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageResource(resourceId);
    }
}
