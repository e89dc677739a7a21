/*
 * Tests PdfActivity, which takes title and pdfUrl extras, downloads the file into the cache
 * directory and shows a toast when the download fails. showsPdf is public so other tests can pass
 * in the intent a handout button started; it compares the cached file byte for byte with the
 * server's handout file. aFailedDownloadToasts points the screen at a path the server lacks.
 */
package com.melvirel.app.special.ui.act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.melvirel.app.special.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The PDF screen, opened as the handout buttons open it (title, pdfUrl). */
@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    /**
     * Builds the intent the same way the handout buttons do, with the extras title and pdfUrl.
     */
    private static PdfActivity open(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class)
                .putExtra("title", title).putExtra("pdfUrl", url);
        return Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
    }

    /**
     * Opens the PDF screen as a handout button started it: the seed's link downloads and is handed
     * to the viewer with no failure toast. The download runs in place, so its result is in when the
     * main looper idles (the viewer stand-in draws nothing here: Robolectric has no PdfRenderer).
     */
    public static void showsPdf(Intent started) throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, started).setup().get();
        TestSupport.idle();
        // The cache name is the title plus ".pdf", so the intent must carry the title extra for
        // this path to match the file the activity wrote.
        File cached = new File(pdf.getCacheDir(), started.getStringExtra("title") + ".pdf");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs", "server", "files", "yati_handout.pdf")),
                Files.readAllBytes(cached.toPath()));
        // Null means no toast was shown at all during the test, not merely that no failure toast
        // was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadToasts() {
        // Here the executor is not overridden, so the download finishes later and the toast is
        // awaited, not checked at once.
        open("不存在", TestSupport.server().baseUrl() + "files/missing.pdf");
        TestSupport.waitFor(() -> "网速慢，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网速慢，请稍后重试！", ShadowToast.getTextOfLatestToast());
    }
}
