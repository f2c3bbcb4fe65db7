// Stand-in for AndroidX Custom Tabs: opens the page with a plain ACTION_VIEW intent (no custom tab).
package androidx.browser.customtabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {
    private CustomTabsIntent() {
    }

    public void launchUrl(Context context, Uri url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        // Unlike AndroidX, adds NEW_TASK outside an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static final class Builder {
        public Builder() {
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent();
        }
    }
}
