/*
 * Opens the Class 10 Selina Maths list in Icscsol6Activity and drives one chapter row through its
 * states: stored and read offline, downloaded through DownloadService, viewed online, and deleted.
 * A chapter counts as stored when the file from stored() exists; store() writes it and the
 * assertions read it back. For the download, the test takes the service intent the click started
 * and points its url at a local HTTP server. It also swaps the receiver for one that records each
 * report and forwards it to the adapter's receiver, then runs the service synchronously. After
 * each click the screen is laid out again so the list reflects the change.
 */
package com.lormevel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.webkit.WebView;

import com.lormevel.icscSol6.Icscsol6Activity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A chapter row of "Class 10 Selina Maths", opened as SubjectFragment opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChapterScreenTest {
    private static final String TITLE = "Class 10 Selina Maths";
    /**
     * The leading space is part of the chapter name, and row text is matched exactly.
     */
    private static final String CH1 = " Value Added Tax";
    private static final String CH2 = "Banking (Recurring Deposit Accounts)";
    /**
     * The first chapter's path below the server root; fileDirPrefix and downloadPath are prepended
     * to it for the two urls checked below.
     */
    private static final String CH1_PATH = "selina/class_10_selina/Selina_10_math/ch1.pdf";
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The file the screen looks for: filesDir/(dataDirPrefix + title)/ch1.pdf. */
    private static File stored() {
        return new File(app().getFilesDir(), AppConfig.INSTANCE.dataDirPrefix() + TITLE + "/ch1.pdf");
    }

    private static Icscsol6Activity openMaths() {
        Intent intent = new Intent(app(), Icscsol6Activity.class)
                .putExtra(AppConfig.INSTANCE.titleKey(), TITLE)
                .putExtra(AppConfig.INSTANCE.listTypeKey(), 0)
                .putExtra(AppConfig.INSTANCE.viewModeKey(), 0);
        return Screens.open(Icscsol6Activity.class, intent);
    }

    /** The card of the chapter with this name. */
    private static View row(Icscsol6Activity screen, String chapter) {
        // Screens.find gives the view that shows the chapter name; its parent is taken as the card
        // holding the row's buttons.
        return (View) Screens.find(screen.findViewById(R.id.recycler_view_main), chapter).getParent();
    }

    private static File store() throws Exception {
        File file = stored();
        // Asserting that mkdirs returned true requires the folder not to exist yet.
        assertTrue(file.getParentFile().mkdirs());
        // A four-byte stub is enough here; only the file's presence is relied on.
        Files.write(file.toPath(), new byte[] {'%', 'P', 'D', 'F'});
        return file;
    }

    @Test
    public void storedChapterReadsOfflineAndOthersOfferDownload() throws Exception {
        store();
        Icscsol6Activity screen = openMaths();
        // A stored chapter shows one action, "Read Offline", plus a visible delete button. An
        // unstored one shows "Download" and "Online", and its delete button is gone.
        assertEquals(Arrays.asList("Unit 1", CH1, "Read Offline"), Screens.texts(row(screen, CH1)));
        assertEquals(View.VISIBLE, row(screen, CH1).findViewById(R.id.deletebtn).getVisibility());
        assertEquals(Arrays.asList("Unit 2", CH2, "Download", "Online"), Screens.texts(row(screen, CH2)));
        assertEquals(View.GONE, row(screen, CH2).findViewById(R.id.deletebtn).getVisibility());
    }

    @Test
    public void downloadStoresTheChapterAndTurnsItsRowIntoReadOffline() throws Exception {
        // 2500 filler bytes; the check below compares them byte for byte with the stored file.
        byte[] pdf = new byte[2500];
        Arrays.fill(pdf, (byte) 'x');
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ch1.pdf", exchange -> {
            exchange.sendResponseHeaders(200, pdf.length);
            exchange.getResponseBody().write(pdf);
            exchange.close();
        });
        server.start();
        // Gives the screen an active, connected Wi-Fi network before the download click.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        Icscsol6Activity screen = openMaths();

        row(screen, CH1).findViewById(R.id.button_text).performClick();
        Screens.layout(screen);
        // Right after the click the row reads "Downloading.." and no longer lists Online.
        assertEquals(Arrays.asList("Unit 1", CH1, "Downloading.."), Screens.texts(row(screen, CH1)));
        // The click started a service, not an activity, so the intent is taken from the
        // application's shadow.
        Intent job = shadowOf(screen.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), job.getComponent().getClassName());
        // The adapter's url is fileDirPrefix followed by the chapter path.
        assertEquals(AppConfig.fileDirPrefix + CH1_PATH, job.getStringExtra(AppConfig.urlKey));

        // The same job, fetched from the local server; the adapter's receiver hears every report.
        ResultReceiver adapterReceiver = job.getParcelableExtra("receiver");
        List<Object> reports = new ArrayList<>();
        job.putExtra(AppConfig.urlKey, "http://127.0.0.1:" + server.getAddress().getPort() + "/ch1.pdf")
                // The adapter's "file" lacks the leading "/" that DownloadService needs (see the report).
                .putExtra("file", "/" + job.getStringExtra("file"))
                .putExtra("receiver", new ResultReceiver(null) {
                    @Override
                    protected void onReceiveResult(int code, Bundle data) {
                        // Each report is recorded as "code N" for any other code, as the error
                        // text when "err" is present, and otherwise as the integer progress.
                        reports.add(code != 8344 ? "code " + code
                                : data.containsKey("err") ? data.getString("err") : data.getInt(AppConfig.progressKey));
                        // Forwarding lets the adapter's own receiver see every report, as it would
                        // without the interception.
                        adapterReceiver.send(code, data);
                    }
                });
        Robolectric.buildIntentService(DownloadService.class, job).create().get().onHandleIntent(job);
        Screens.layout(screen);

        // The last report must be progress 100; on failure the message lists every report.
        assertTrue(reports.toString(), reports.size() > 1 && reports.get(reports.size() - 1).equals(100));
        // The downloaded bytes sit at the same path store() writes, so the screen finds the file
        // there.
        assertArrayEquals(pdf, Files.readAllBytes(stored().toPath()));
        assertEquals(Arrays.asList("Unit 1", CH1, "Read Offline"), Screens.texts(row(screen, CH1)));
        assertEquals(View.VISIBLE, row(screen, CH1).findViewById(R.id.deletebtn).getVisibility());
        // Completion also puts "Download Completed  Unit 1" (two spaces) inside the product-info
        // coordinator.
        assertTrue(Screens.texts(screen.findViewById(R.id.coordinator_product_info))
                .contains("Download Completed  Unit 1"));
    }

    @Test
    public void onlineShowsTheChapterUrlInTheViewer() {
        Icscsol6Activity screen = openMaths();
        row(screen, CH1).findViewById(R.id.button_text_online).performClick();
        OnlinePdfActivity viewer = Screens.follow(screen, OnlinePdfActivity.class);
        // The online url uses downloadPath as its prefix, not the fileDirPrefix the download used.
        String url = AppConfig.INSTANCE.downloadPath() + CH1_PATH;
        assertEquals(url, viewer.getIntent().getStringExtra(AppConfig.urlKey));
        assertEquals(CH1, viewer.getIntent().getStringExtra(AppConfig.INSTANCE.titleKey()));
        String loaded = shadowOf((WebView) viewer.findViewById(R.id.webView)).getLastLoadedUrl();
        // The WebView loads a longer url that ends with the chapter url.
        assertTrue(loaded, loaded.endsWith(url) && loaded.length() > url.length());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndOffersDownloadAgain() throws Exception {
        File file = store();
        Icscsol6Activity screen = openMaths();
        View delete = row(screen, CH1).findViewById(R.id.deletebtn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Screens.layout(screen);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // "Delete " plus CH1's leading space gives "Delete  Value Added Tax", with two spaces.
        assertEquals("Delete " + CH1, shadowOf(dialog).getTitle().toString());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Showing the dialog alone deletes nothing.
        assertTrue(file.exists());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.layout(screen);
        assertFalse(file.exists());
        // After OK the row is back in the unstored state, with Download, Online and no delete
        // button.
        assertEquals(Arrays.asList("Unit 1", CH1, "Download", "Online"), Screens.texts(row(screen, CH1)));
        assertEquals(View.GONE, row(screen, CH1).findViewById(R.id.deletebtn).getVisibility());
    }
}
