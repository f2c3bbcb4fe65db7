/*
 * Static helpers for an activity: sharing a screenshot of the current screen with a store link,
 * sending the user to the app's store listing, and composing an error-report email. SavethisScreen
 * takes the bitmap from MainActivity.Companion.captureScreen, has saveScreenshot write it to a
 * fixed file, and shares that file through a FileProvider URI whose authority is the package name
 * plus ".provider", which has to match a provider declared for the app. The sharing and store
 * helpers catch failures, showing a toast or logging; sendErrorReport has no catch.
 */
package com.lormevel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

public final class ShareAppKt {
    /**
     * Captures the activity's content view, writes it to a file, and offers it through a share
     * chooser with a store link. When the file cannot be written, nothing is shared.
     */
    public static final void SavethisScreen(Activity activity) {
        Window window = activity.getWindow();
        // The content frame holds the activity's own layout, without the status and navigation
        // bars.
        View rootView = window.getDecorView().findViewById(android.R.id.content);
        File screenshot = saveScreenshot(activity, MainActivity.Companion.captureScreen(rootView));
        if (screenshot == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // setFlags replaces any earlier flags; the read grant lets the receiving app open the
        // content URI without storage permission.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        try {
            // FileProvider throws IllegalArgumentException when the file lies outside the
            // provider's configured paths; that lands in the generic catch and is only logged.
            Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", screenshot);
            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
            // The store URL ends with the package name, so for package com.lormevel the text ends
            // in details?id=com.lormevel.
            intent.putExtra("android.intent.extra.TEXT", "\nDownload This App\n\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            activity.startActivity(Intent.createChooser(intent, "Share this App :-"));
        } catch (ActivityNotFoundException unused) {
            // Reached when no installed app can take the chooser's intent.
            Toast.makeText(activity.getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }
    }

    /**
     * Shows a long toast, then opens the store listing through a market: URI. NO_HISTORY keeps the
     * store out of this app's back stack, and NEW_DOCUMENT with MULTIPLE_TASK starts it as a
     * separate task; if no app handles the URI, the failure is ignored.
     */
    public static final void handleUnstatisfied(Activity activity) {
        Toast.makeText(activity, "\u0915\u0943\u092a\u092f\u093e \u0907\u0938 \u0910\u092a \u0915\u094b \u0915\u093e\u092e \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f Play Store \u0938\u0947  \u092a\u0941\u0928: Download \u0915\u0930\u0947\u0902 \u0915\u094d\u092f\u094b\u0902\u0915\u093f \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u092b\u094b\u0928 \u092e\u0947\u0902 \u0905\u0932\u0917-\u0905\u0932\u0917 \u090f\u092a\u0940\u0915\u0947 \u0939\u0948\u0902. ", Toast.LENGTH_LONG).show();
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(intent);
        } catch (Exception unused) {
        }
    }

    /**
     * Writes the bitmap as PNG, overwriting the same file name on every call. If external
     * storage is unavailable the directory is null, so the path becomes "null/icse_solutions.png";
     * when the file cannot be written, null is returned.
     */
    private static final File saveScreenshot(Activity activity, Bitmap bitmap) {
        // The app-specific external directory needs no storage permission to write on current
        // platform versions.
        File externalFilesDir = activity.getExternalFilesDir(null);
        String dirPath = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
        File file = new File(dirPath + "/icse_solutions.png");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect; if compressing or writing
            // throws, the method returns null and the caller shares nothing.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception unused) {
            return null;
        }
        return file;
    }

    /**
     * Shows a toast and opens an email chooser; the subject joins the app name, a version label
     * and the device details, and the body is the throwable's text immediately followed by the
     * file path, with no separator, so an IOException for /a/b.pdf ends in "...b.pdf".
     */
    public static final void sendErrorReport(Activity activity, File file, Throwable throwable) {
        Toast.makeText(activity, " Please Tell us about the file will fix it soon", Toast.LENGTH_LONG).show();
        // The version code here and the version name in the subject are fixed text, not read from
        // the installed package.
        StringBuilder deviceInfo = new StringBuilder().append("VERSION.RELEASE : ").append(Build.VERSION.RELEASE).append("\nVERSION.SDK.NUMBER : ").append(Build.VERSION.SDK_INT).append("\nBRAND : ").append(Build.BRAND).append("\nCPU_ABI : ").append(Build.CPU_ABI).append("\nMANUFACTURER : ").append(Build.MANUFACTURER).append("\nMODEL : ").append(Build.MODEL).append("\nPRODUCT : ").append(Build.PRODUCT).append("\nAPP VERSION.CODE : 23");
        // SENDTO with a mailto URI limits the chooser to apps that handle email.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@vendor.example", null));
        intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name) + "Version:2.5" + deviceInfo);
        intent.putExtra("android.intent.extra.TEXT", throwable.toString() + file);
        activity.startActivity(Intent.createChooser(intent, "Send Error Report"));
    }
}
