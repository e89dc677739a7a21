/*
 * Displays a PDF downloaded from a URL passed in the launching intent. initView binds the views
 * and calls loadPdf, which reads the "title" and "pdfUrl" extras, sets the header and starts
 * PdfDownloadTask. The task downloads into the app's cache directory off the main thread.
 * onPostExecute then either loads the file into PDFView or shows a toast.
 */
package com.melvirel.app.special.ui.act;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import toast.ToastUtils;

public class PdfActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView headTitle;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    private String title;
    private String pdfUrl;

    /**
     * The cache file is named after the title plus ".pdf" (title "Guide" gives "Guide.pdf"), so
     * documents with the same title share one file, and the later download overwrites it.
     */
    private void loadPdf() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            pdfUrl = bundle.getString("pdfUrl");
        }
        headTitle.setText(title);
        new PdfDownloadTask().execute(pdfUrl, title + ".pdf");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_check_pdf;
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        loadPdf();
    }

    @OnClick({R.id.iv_return})
    public void onViewClicked() {
        finish();
    }

    /**
     * Takes two parameters, the URL first and the file name second; it returns the written file,
     * or null on any failure.
     */
    private class PdfDownloadTask extends AsyncTask<String, Void, File> {

        @Override
        protected File doInBackground(String... params) {
            String pdfUrl = params[0];
            String fileName = params[1];
            File cacheDir = getCacheDir(); // 获取缓存目录
            File pdfFile = new File(cacheDir, fileName);
            try {
                // 创建文件，如果文件已存在则不做任何操作
                pdfFile.createNewFile();

                // 下载PDF文件
                URL url = new URL(pdfUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                int responseCode = connection.getResponseCode();
                // Only HTTP 200 writes the file; any other code is logged and leads to null, which
                // shows the toast.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    FileOutputStream outputStream = new FileOutputStream(pdfFile);
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    // Copies in 1 KB chunks until read reports end of stream.
                    while ((bytesRead = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    outputStream.close();
                    inputStream.close();
                    return pdfFile;
                } else {
                    System.out.println("Error: " + responseCode);
                    connection.disconnect();
                }
            } catch (IOException e) {
                // Any IOException, from the URL, the connection or the file, ends in null.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(File result) {
            // Runs on the main thread, so it can update pdfView directly.
            if (result != null) {
                // Opens at page 0 with vertical swiping and double-tap zoom, without annotations,
                // password or scroll handle.
                pdfView.fromFile(result)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .enableAnnotationRendering(false)
                        .password(null)
                        .scrollHandle(null)
                        .load();
            } else {
                ToastUtils.show("网速慢，请稍后重试！");
            }
        }
    }
}
