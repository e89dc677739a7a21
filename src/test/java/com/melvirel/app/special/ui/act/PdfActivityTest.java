package com.melvirel.app.special.ui.act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melvirel.app.special.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A handout opened as the question-pattern course's PDF button opens it (title, pdfUrl). */
@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    private static PdfActivity open(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class)
                .putExtra("title", title).putExtra("pdfUrl", url);
        return Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
    }

    @Test
    public void downloadsTheFileToTheCacheAndAFailedDownloadToasts() throws Exception {
        String base = TestSupport.server().baseUrl();
        PdfActivity pdf = open("考前压题一", base + "files/yati_handout.pdf");
        File cached = new File(pdf.getCacheDir(), "考前压题一.pdf");
        byte[] expected = Files.readAllBytes(Paths.get("stubs", "server", "files", "yati_handout.pdf"));
        TestSupport.waitFor(() -> cached.length() == expected.length);
        assertArrayEquals(expected, Files.readAllBytes(cached.toPath()));

        open("不存在", base + "files/missing.pdf");
        TestSupport.waitFor(() -> "网速慢，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网速慢，请稍后重试！", ShadowToast.getTextOfLatestToast());
    }
}
