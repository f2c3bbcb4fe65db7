/*
 * Shows a web page for the URL extra in a WebView, with a progress bar, an optional banner ad and
 * a toolbar. onCreate applies the colour theme unless the dark-theme flag is set, configures the
 * toolbar and title, and enables JavaScript and zoom. It then starts loading the URL behind one of
 * two decoded prefixes, and only after that installs the WebViewClient from setupWebView and a
 * WebChromeClient. The two clients share the progress bar. The chrome client updates its value and
 * shows it while loading, and the page client hides it and reveals the WebView when a page
 * finishes normally. All view access goes through findViewCached.
 */
package com.lormevel;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import app.strings.StringTable;
import com.lormevel.chapters3.ItemActions;

import java.util.HashMap;
import java.util.Objects;

public final class OnlinePdfActivity extends AppCompatActivity {
    private HashMap viewCache;

    private final void setupWebView() {
        WebView webView = (WebView) this.findViewCached(ViewIds.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // view may be null, so the title is read only when it is present.
                String title = view != null ? view.getTitle() : null;
                // A finished page whose title contains the decoded marker is reloaded, leaving the
                // progress bar showing and the WebView as it was.
                if (title != null && title.contains(StringTable.decodeString(6320457462372246947L))) {
                    if (view != null) {
                        view.reload();
                    }
                } else {
                    // On a normal finish the progress bar is hidden and the WebView shown, and the
                    // same view then loads a fixed decoded URL.
                    ProgressBar progressBar = (ProgressBar) OnlinePdfActivity.this.findViewCached(ViewIds.progressBar);
                    progressBar.setVisibility(View.GONE);
                    WebView pageView = (WebView) OnlinePdfActivity.this.findViewCached(ViewIds.webView);
                    pageView.setVisibility(View.VISIBLE);
                    ((WebView) OnlinePdfActivity.this.findViewCached(ViewIds.webView)).loadUrl(StringTable.decodeString(6320457372177933731L));
                    OnlinePdfActivity.this.setLoadingState(false);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each navigation, including the reload and the fixed loads, shows the progress
                // bar again.
                super.onPageStarted(view, url, favicon);
                ((ProgressBar) OnlinePdfActivity.this.findViewCached(ViewIds.progressBar)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // On a load error a fixed decoded URL replaces the failing page, and a short toast
                // is shown before the default handling runs.
                webView.loadUrl(StringTable.decodeString(6320456899731531171L));
                OnlinePdfActivity.this.setLoadingState(true);
                Toast.makeText(OnlinePdfActivity.this.getApplicationContext(), StringTable.decodeString(6320456848191923619L), Toast.LENGTH_SHORT).show();
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every navigation inside this
                // WebView.
                if (view != null) {
                    view.loadUrl(url);
                }

                return true;
            }
        });
    }

    // caches view lookups by id
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void setLoadingState(boolean loading) {
    }

    @Override
    protected void onCreate(Bundle bundle) {


        AppConfig config = AppConfig.INSTANCE;
        SharedPreferences preferences = this.getSharedPreferences(config.prefsName(), Context.MODE_PRIVATE);
        boolean darkTheme = preferences.getBoolean(config.darkThemeKey(), false);
        // A false or missing flag applies the stored colour index, which defaults to 0.
        if (!darkTheme) {
            // Theme preferences live in a different file from the dark-theme flag.
            preferences = this.getSharedPreferences(config.sharedPrefsName(), Context.MODE_PRIVATE);
            int colorIndex = preferences.getInt(config.colorKey(), 0);
            ItemActions.INSTANCE.applyTheme(this, colorIndex);
        }

        super.onCreate(bundle);
        this.setContentView(R.layout.activity_onlinepdf);
        this.setSupportActionBar((Toolbar) this.findViewCached(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        ((Toolbar) this.findViewCached(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            final public void onClick(View view) {
                OnlinePdfActivity.this.onBackPressed();
            }
        });
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // The action bar title is set to a decoded string; the separate title view is changed
            // only when the intent carries a title.
            actionBar.setTitle(StringTable.decodeString(6320456573314016675L));
        }

        if (this.getIntent().getStringExtra(config.titleKey()) != null) {
            TextView textView = (TextView) this.findViewCached(ViewIds.toolbarTitle);
            textView.setText(this.getIntent().getStringExtra(config.titleKey()));
        }

        WebView webView = (WebView) this.findViewCached(ViewIds.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript and built-in zoom are enabled on this view's settings; the second lookup
        // returns the same cached view.
        settings.setJavaScriptEnabled(true);
        webView = (WebView) this.findViewCached(ViewIds.webView);
        settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        Log.d(StringTable.decodeString(6320456294141142435L), this.getIntent().getStringExtra(AppConfig.urlKey));
        // Objects.equals accepts null, so a missing extra simply takes the else branch.
        if (Objects.equals(this.getIntent().getStringExtra(config.cacheName()), StringTable.decodeString(6320456264076371363L))) {
            ((WebView) this.findViewCached(ViewIds.webView)).loadUrl(StringTable.decodeString(6320456242601534883L) + this.getIntent().getStringExtra(AppConfig.urlKey));
        } else {
            ((WebView) this.findViewCached(ViewIds.webView)).loadUrl(StringTable.decodeString(6320455765860165027L) + this.getIntent().getStringExtra(AppConfig.urlKey));
        }

        // loadUrl returns before the page loads, so the clients set here still receive its
        // callbacks.
        this.setupWebView();
        webView = (WebView) this.findViewCached(ViewIds.webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                ProgressBar bar = (ProgressBar) OnlinePdfActivity.this.findViewCached(ViewIds.progressBar);
                bar.setProgress(progress);
                // The bar is made visible for any value below 100 and is never hidden here; hiding
                // is left to onPageFinished.
                if (progress != 100) {
                    bar = (ProgressBar) OnlinePdfActivity.this.findViewCached(ViewIds.progressBar);
                    bar.setVisibility(View.VISIBLE);
                }
            }
        });
        // shouldShowAds decides between requesting a banner and hiding the ad view; GONE also
        // removes its space from the layout.
        if (ItemActions.INSTANCE.shouldShowAds(this)) {
            AdRequest adRequest = (new AdRequest.Builder()).build();
            ((AdView) this.findViewCached(ViewIds.adView)).loadAd(adRequest);
        } else {
            AdView adView = (AdView) this.findViewCached(ViewIds.adView);
            adView.setVisibility(View.GONE);
        }

    }
}
