// Stand-in for AppCompat's ActionBar: passes the calls on to the framework action bar it wraps.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar frameworkBar;

    ActionBar(android.app.ActionBar frameworkBar) {
        this.frameworkBar = frameworkBar;
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        frameworkBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        frameworkBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        frameworkBar.setDisplayShowHomeEnabled(showHome);
    }

    public void setTitle(CharSequence title) {
        frameworkBar.setTitle(title);
    }
}
