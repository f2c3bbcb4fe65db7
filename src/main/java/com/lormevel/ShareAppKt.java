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
    public static final void SavethisScreen(Activity SavethisScreen) {
        Window window = SavethisScreen.getWindow();
        View rootView = window.getDecorView().findViewById(android.R.id.content);
        MainActivity.Companion _companion = MainActivity.Companion;
        // The bitmap comes from the content view only, so the status bar and toolbar decorations
        // outside android.R.id.content are not captured.
        File saveScreenshot = saveScreenshot(SavethisScreen, _companion.captureScreen(rootView));
        if (saveScreenshot == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // FLAG_GRANT_READ_URI_PERMISSION
        intent.setFlags(1);
        intent.setType("image/*");
        try {
            // The authority must match the provider declared in the manifest as packageName +
            // ".provider"; a mismatch throws IllegalArgumentException, which the generic catch
            // below only logs.
            Uri uriForFile = FileProvider.getUriForFile(SavethisScreen, SavethisScreen.getPackageName() + ".provider", saveScreenshot);
            intent.putExtra("android.intent.extra.SUBJECT", SavethisScreen.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", "\nDownload This App\n\n" + "https://play.google.com/store/apps/details?id=" + SavethisScreen.getPackageName());
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            SavethisScreen.startActivity(Intent.createChooser(intent, "Share this App :-"));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(SavethisScreen.getApplicationContext(), "No App Available", 0).show();
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }
    }

    /**
     * Shows a long toast, then tries to open this app's store page. Any failure to launch is
     * ignored, so the user may see only the toast.
     */
    public static final void handleUnstatisfied(Activity handleUnstatisfied) {
        Toast.makeText(handleUnstatisfied, "\u0915\u0943\u092a\u092f\u093e \u0907\u0938 \u0910\u092a \u0915\u094b \u0915\u093e\u092e \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f Play Store \u0938\u0947  \u092a\u0941\u0928: Download \u0915\u0930\u0947\u0902 \u0915\u094d\u092f\u094b\u0902\u0915\u093f \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u092b\u094b\u0928 \u092e\u0947\u0902 \u0905\u0932\u0917-\u0905\u0932\u0917 \u090f\u092a\u0940\u0915\u0947 \u0939\u0948\u0902. ", 1).show();
        Uri parse = Uri.parse("market://details?id=" + handleUnstatisfied.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // NO_HISTORY | MULTIPLE_TASK | NEW_DOCUMENT
        intent.addFlags(1208483840);
        try {
            handleUnstatisfied.startActivity(intent);
        } catch (Exception unused) {
        }
    }

    /**
     * Writes the bitmap as PNG, overwriting the same file name on every call. If external
     * storage is unavailable the directory is null, so the path becomes "null/icse_solutions.png";
     * when the file cannot be written, null is returned.
     */
    private static final File saveScreenshot(Activity activity, Bitmap bitmap) {
        File externalFilesDir = activity.getExternalFilesDir(null);
        String sb = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
        File file = new File(sb + "/icse_solutions.png");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception unused) {
            return null;
        }
        return file;
    }

    /**
     * Builds a support email whose subject carries the app name, a fixed version string and the
     * device details, and whose body holds the throwable and the file path.
     */
    public static final void sendErrorReport(Activity activity, File file, Throwable th) {
        Toast.makeText(activity, " Please Tell us about the file will fix it soon", 1).show();
        StringBuilder append = new StringBuilder().append("VERSION.RELEASE : ").append(Build.VERSION.RELEASE).append("\nVERSION.SDK.NUMBER : ").append(Build.VERSION.SDK_INT).append("\nBRAND : ").append(Build.BRAND).append("\nCPU_ABI : ").append(Build.CPU_ABI).append("\nMANUFACTURER : ").append(Build.MANUFACTURER).append("\nMODEL : ").append(Build.MODEL).append("\nPRODUCT : ").append(Build.PRODUCT).append("\nAPP VERSION.CODE : 23");
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@vendor.example", null));
        intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name) + "Version:2.5" + append);
        // Concatenating the File appends its path string right after the exception text, with no
        // separator between them.
        intent.putExtra("android.intent.extra.TEXT", th.toString() + file);
        activity.startActivity(Intent.createChooser(intent, "Send Error Report"));
    }
}
