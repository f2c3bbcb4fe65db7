/*
 * Checks three rules behind a chapter row without opening a screen: how sizes and progress read,
 * what DownloadService reports when it refuses a download, and how chapter lists number their
 * entries and place their files. The download checks run the service's onHandleIntent directly
 * against an HTTP server on a free loopback port. They read back the single report each job sends
 * through a ResultReceiver. The server is held in a field so the @After step stops it even when an
 * assertion fails.
 */
package com.lormevel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lormevel.chapters.Class10MathsChapters;
import com.lormevel.chapters2.ChapterAdapter;
import com.lormevel.chapters3.ChapterInfo;
import com.lormevel.hindi.AlliedChapterLists;
import com.lormevel.icscSol6.Class10Chapters;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules a chapter row rests on: progress text, download refusals, list numbering. */
@RunWith(RobolectricTestRunner.class)
public class ChapterRulesTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void progressIsWrittenInSizesAndPercent() {
        // With true, units step at 1000 (kB, MB); with false, at 1024 (KiB). So 1000 becomes "1.0
        // kB" but 1023 stays "1023 B".
        assertEquals("999 B", ChapterAdapter.Companion.formatSize(999, true));
        assertEquals("1.0 kB", ChapterAdapter.Companion.formatSize(1000, true));
        assertEquals("1023 B", ChapterAdapter.Companion.formatSize(1023, false));
        assertEquals("1.0 KiB", ChapterAdapter.Companion.formatSize(1024, false));
        assertEquals("2.5 MB", ChapterAdapter.Companion.formatSize(2_500_000, true));
        // The text joins done/total, then five spaces, then "(40%completed)" with no space before
        // completed.
        assertEquals("2 MB/5 MB     (40%completed)",
                AppUtilsKt.stringCompleted(RuntimeEnvironment.getApplication(), 40, "2 MB", "5 MB"));
    }

    @Test
    public void downloadServiceRefusesWithAMessage() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below through getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ch1.pdf", exchange -> {
            // The declared length, 4, matches the four bytes written.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[] {'%', 'P', 'D', 'F'});
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        File files = RuntimeEnvironment.getApplication().getFilesDir();

        // A file name that climbs out with "/../" gets the contact message. The next line confirms
        // nothing was written to the parent of filesDir.
        assertEquals("Downloading Failed Please Contact Us ", failure(local + "/ch1.pdf", "/../x"));
        assertFalse(new File(files.getParentFile(), "x").exists());
        // The server has no context matching /missing.pdf, so it answers 404, which the service
        // reports as file not found.
        assertEquals("Downloading Failed File Not Found !! , Please tell us about this file will fix it",
                failure(local + "/missing.pdf", "/ch2.pdf"));
        // The .invalid domain never resolves, so the lookup fails and the service asks for a
        // connection check.
        assertEquals("Please Check Internet Connection", failure("http://no-such-host.invalid/x", "/ch3.pdf"));
        // Neither refused job leaves a partial file in filesDir.
        assertFalse(new File(files, "ch2.pdf").exists() || new File(files, "ch3.pdf").exists());
    }

    /** Runs one download job and returns its one report's "err", after checking code and position. */
    private static String failure(String url, String file) {
        Context app = RuntimeEnvironment.getApplication();
        List<Bundle> reports = new ArrayList<>();
        Intent job = new Intent(app, DownloadService.class)
                .putExtra("file", file)
                .putExtra(AppConfig.urlKey, url)
                .putExtra(AppConfig.downloadIdKey, 7)
                .putExtra("receiver", new ResultReceiver(null) {
                    @Override
                    protected void onReceiveResult(int code, Bundle data) {
                        // With a null handler, ResultReceiver calls this directly on the sending
                        // thread. Reports are therefore collected before onHandleIntent returns.
                        assertEquals(8344, code);
                        reports.add(data);
                    }
                });
        // Calling onHandleIntent directly runs the job synchronously on the test thread instead of
        // on the service's worker.
        Robolectric.buildIntentService(DownloadService.class, job).create().get().onHandleIntent(job);
        // A refused job sends exactly one report, so any extra progress or repeated error fails
        // here.
        assertEquals(1, reports.size());
        // The id passed in, 7, must come back unchanged in the report.
        assertEquals(7, reports.get(0).getInt(AppConfig.downloadIdKey));
        return reports.get(0).getString("err");
    }

    @Test
    public void chapterListsNumberUnitsAndFilesInTheirFolder() {
        ArrayList<ChapterInfo> maths = new ArrayList<>();
        Class10Chapters.INSTANCE.addMathematicsChapters(maths);
        // Each entry follows index + 1: index 0 gives "Unit 1" and "ch1.pdf", and index 24 gives
        // "Unit 25" and "ch25.pdf". All entries share one folder.
        assertEquals(25, maths.size());
        for (int i = 0; i < maths.size(); i++) {
            assertEquals("Unit " + (i + 1), maths.get(i).getLabel());
            assertEquals("ch" + (i + 1) + ".pdf", maths.get(i).getPdfName());
            assertEquals("selina/class_10_selina/Selina_10_math/", maths.get(i).getFolderPath());
        }
        ArrayList<ChapterInfo> allied = new ArrayList<>();
        AlliedChapterLists.INSTANCE.addAlliedC10Chapters(allied);
        assertEquals(9, allied.size());
        for (int i = 0; i < allied.size(); i++) {
            assertEquals("Unit " + (i + 1), allied.get(i).getLabel());
            assertEquals("ch" + (i + 1) + ".pdf", allied.get(i).getPdfName());
            assertEquals("allied/c10/", allied.get(i).getFolderPath());
        }
        // Index 8 is the ninth and last allied chapter.
        assertEquals("Practical Chemistry", allied.get(8).getChapterName());
        ArrayList<ChapterInfo> ml = new ArrayList<>();
        Class10MathsChapters.instance.addChapters(ml);
        // This list also names files by position: index 3 gives ch4.pdf, and index 18 gives
        // ch19.pdf.
        assertEquals("Linear Inequations", ml.get(3).getChapterName());
        assertEquals("ch4.pdf", ml.get(3).getPdfName());
        assertEquals("Trigonometric Tables", ml.get(18).getChapterName());
        assertEquals("ch19.pdf", ml.get(18).getPdfName());
    }
}
