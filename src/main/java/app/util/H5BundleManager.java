/*
 * Maps /h5app/ URL paths to files of a bundle stored under the app's files folder. loadLocalBundle
 * sets the shared static bundleRoot, and until it runs resolveFile returns null for every path.
 * resolveFile passes the path through normalizePath. It then keeps only results that stay under
 * h5app/ and whose canonical file lies inside bundleRoot and exists as a regular file. A null
 * result sends the caller to the packed assets, and startUpdate only logs.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The H5 bundle served under /h5app/. A bundle downloaded into files/h5bundle/ takes precedence;
 * without one LvH5Activity falls back to the copy packed in assets/h5app/.
 */
public class H5BundleManager {

    private static final String TAG = "H5Bundle";
    private static final String PREFIX = "/h5app/";

    /**
     * Null until loadLocalBundle runs; resolveFile reads it without locking.
     */
    private static File bundleRoot;

    /**
     * Points resolveFile at the downloaded bundle of this install.
     */
    public static void loadLocalBundle(Context context) {
        bundleRoot = new File(context.getApplicationContext().getFilesDir(), "h5bundle");
    }

    /**
     * Would fetch a newer bundle into files/h5bundle/. The app names no server that publishes
     * bundles, so this stands in for that service and leaves the installed bundle as it is.
     */
    public static void startUpdate(Context context) {
        Log.d(TAG, "no bundle update source; using the installed bundle");
    }

    /**
     * The asset path for a URL path: the leading "/" and any query dropped, "." and ".."
     * segments resolved inside the bundle, and "index.html" added to a folder path. For example
     * "/h5app/tools/../calc.html?x=1" gives "h5app/calc.html".
     */
    public static String normalizePath(String path) {
        if (path == null) {
            return "";
        }
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        Deque<String> parts = new ArrayDeque<>();
        for (String part : path.split("/")) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (part.equals("..")) {
                // A ".." with nothing left to pop is dropped, since pollLast on an empty deque
                // returns null, so "/../a" gives "a" rather than climbing out.
                parts.pollLast();
            } else {
                parts.addLast(part);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(part);
        }
        // path here is the text left after cutting the query and fragment, so "/h5app/?x=1" counts
        // as a folder and gives "h5app/index.html"; an empty or "/" path gives "index.html".
        if (path.endsWith("/") || sb.length() == 0) {
            sb.append(sb.length() > 0 ? "/" : "").append("index.html");
        }
        return sb.toString();
    }

    /**
     * The downloaded file for a /h5app/ URL path, or null when no bundle is loaded, the path is
     * outside /h5app/ or the file is not there.
     */
    public static File resolveFile(String urlPath) {
        if (bundleRoot == null || urlPath == null || !urlPath.startsWith(PREFIX)) {
            return null;
        }
        String assetPath = normalizePath(urlPath);
        // A path like "/h5app/../x" normalizes to "x", which has left the prefix, so it is refused
        // here.
        if (!assetPath.startsWith("h5app/")) {
            return null;
        }
        File file = new File(bundleRoot, assetPath.substring("h5app/".length()));
        try {
            // Canonical paths also follow symbolic links; the trailing separator stops a sibling
            // folder whose name starts with h5bundle from matching.
            if (!file.getCanonicalPath().startsWith(bundleRoot.getCanonicalPath() + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file.isFile() ? file : null;
    }
}
