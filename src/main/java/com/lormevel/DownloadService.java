/*
 * Downloads the URL named in the intent into a file under the app's private files directory and
 * reports to the ResultReceiver passed as "receiver". onHandleIntent runs on the IntentService
 * worker thread. It connects, checks that the target path stays inside the files directory, then
 * copies the body in 1 KB chunks and sends a progress bundle after each read. Any IOException,
 * including a failed path check, ends in a single error bundle keyed "err". onStartCommand returns
 * START_NOT_STICKY, so a killed service is not restarted to redo pending intents.
 */
package com.lormevel;

import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String urlToDownload = intent.getStringExtra(AppConfig.urlKey);
        ResultReceiver result = intent.getParcelableExtra("receiver");
        try {
            URL url = new URL(urlToDownload);
            URLConnection connection = url.openConnection();
            connection.connect();
            // this will be useful so that you can show a typical 0-100%
            // progress bar
            int fileLength = connection.getContentLength();

            File filesDir = this.getFilesDir();
            // The "file" extra is appended with no separator, so it must start with one: "/a.pdf"
            // gives filesDir + "/a.pdf".
            File outputFile = new File(filesDir.getPath() + intent.getStringExtra("file"));
            // Canonical paths resolve ".." segments and links. The added separator stops a sibling
            // such as "files2" from passing the prefix test. An extra of "/../x" resolves beside
            // filesDir and is rejected.
            if (!outputFile.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator)) {
                throw new IOException("File path outside of files directory");
            }

            // download the file; both streams are closed however the copy ends
            try (InputStream input = new BufferedInputStream(connection.getInputStream());
                 OutputStream output = new FileOutputStream(outputFile)) {
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // total is a long, so total * 100 below cannot overflow; 512 of 2048 bytes
                    // gives 25.
                    total += count;
                    // publishing the progress....
                    int progress = (int) (total * 100 / fileLength);
                    Bundle resultData = new Bundle();
                    resultData.putInt(AppConfig.progressKey, progress);
                    resultData.putInt(AppConfig.fileLengthKey, fileLength);
                    resultData.putInt(AppConfig.downloadedKey, (int) total);
                    // The download id from the intent, default 0, is echoed so the receiver can
                    // match each update to its request.
                    resultData.putInt(AppConfig.downloadIdKey, intent.getIntExtra(AppConfig.downloadIdKey, 0));
                    // 8344 is the result code for progress and error updates
                    result.send(8344, resultData);
                    // Progress is sent before this write, so each report already counts bytes not
                    // yet on disk.
                    output.write(data, 0, count);
                }

                output.flush();
            }
        } catch (final IOException e) {
            String errString = "Downloading Failed Please Contact Us ";
            e.printStackTrace();
            // The error bundle holds only the id and "err", with none of the progress keys.
            Bundle resultData = new Bundle();
            resultData.putInt(AppConfig.downloadIdKey, intent.getIntExtra(AppConfig.downloadIdKey, 0));
            Log.d("tag", e.toString());
            if (e instanceof FileNotFoundException) {
                errString = "Downloading Failed File Not Found !! , Please tell us about this file will fix it";
            }
            if (e instanceof UnknownHostException) {
                errString = "Please Check Internet Connection";
            }
            resultData.putString("err", errString);
            result.send(8344, resultData);

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The super call queues the intent for onHandleIntent; only its return value is replaced.
        super.onStartCommand(intent, flags, startId);
        return Service.START_NOT_STICKY;
    }
}
