// Stand-in for Glide's entry point: with(Context) starts a request that shows a drawable resource
// in an ImageView, loaded synchronously.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
