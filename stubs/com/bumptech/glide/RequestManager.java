// Stand-in for Glide's RequestManager: load(Integer) names the drawable resource to show;
// clear(ImageView) empties the view (loads here are synchronous, so none is pending).
package com.bumptech.glide;

import android.widget.ImageView;

public final class RequestManager {
    RequestManager() {
    }

    public RequestBuilder load(Integer resourceId) {
        return new RequestBuilder(resourceId);
    }

    public void clear(ImageView view) {
        view.setImageDrawable(null);
    }
}
