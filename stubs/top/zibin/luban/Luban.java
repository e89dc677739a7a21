// Stand-in for Luban (top.zibin:Luban, not served here): image compression off the main thread. A
// picture is scaled down by halves until its longer side is at most 1280 px and saved as a JPEG at
// quality 60 in the cache folder; if that is not smaller, or the filter refuses the path, the original
// file is reported. The listener hears onStart, then onSuccess or onError, on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Keeps only the last path given, whereas in Luban each load adds another file and the
         * listener hears onSuccess for each one.
         */
        public Builder load(String path) {
            this.path = path;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Compresses every image the filter accepts, whereas Luban by default also skips files
         * under 100 KB; a null listener fails here, while Luban then reports nothing.
         */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(listener::onStart);
            File cacheDir = new File(context.getCacheDir(), "luban_disk_cache");
            new Thread(() -> {
                try {
                    File result = predicate == null || predicate.apply(path) ? compress(new File(path), cacheDir) : new File(path);
                    main.post(() -> listener.onSuccess(result));
                } catch (IOException | RuntimeException e) {
                    main.post(() -> listener.onError(e));
                }
            }).start();
        }
    }

    static File compress(File source, File cacheDir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + source);
        }
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IOException("cannot create " + cacheDir);
        }
        File target = new File(cacheDir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        if (target.length() >= source.length()) {
            target.delete();
            return source;
        }
        return target;
    }
}
