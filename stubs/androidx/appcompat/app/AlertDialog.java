// Stand-in for AppCompat's AlertDialog: only its Builder is used, and that is the framework's
// AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;

public final class AlertDialog {
    private AlertDialog() {
    }

    /**
     * create() gives a framework dialog, unlike AppCompat's Builder.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
