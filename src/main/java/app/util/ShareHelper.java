/*
 * Sends share requests to WeChat, QQ and Qzone from an activity. WeChat shares go through wxApi,
 * which checks the activity and the IWXAPI held by MyApp. They then build a WXMediaMessage with
 * the launcher icon as thumbnail and pass it to send with a scene: a chat for web pages and the
 * mini program card, or the timeline for shareWebpageToTimeline. QQ and Qzone get a plain-text
 * ACTION_SEND aimed at their package. A finishing activity makes every share return without a
 * message, and a missing app shows a toast.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.melvirel.app.special.base.MyApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

import toast.ToastUtils;

/**
 * Shares the app's link pages: to WeChat chats, the WeChat timeline and the app's mini program
 * through the WeChat SDK, and to QQ and Qzone through those apps' share screens.
 */
public class ShareHelper {

    /**
     * These three fill the WXMiniProgramObject: userName and path pick the mini program and its
     * page, and the URL becomes the card's webpageUrl.
     */
    private static final String MINI_PROGRAM_USERNAME = "YOUR_MINI_PROGRAM_USERNAME";
    private static final String MINI_PROGRAM_PATH = "/pages/index/index";
    private static final String MINI_PROGRAM_FALLBACK_URL = "https://share.example/link/share.html";

    /**
     * Before Android 10 the share needs write access to external storage; from 10 on apps share
     * without it.
     */
    public static boolean hasStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void shareWebpage(Activity activity, String title, String description, String url) {
        sendWebpage(activity, title, description, url, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWebpageToTimeline(Activity activity, String title, String description, String url) {
        sendWebpage(activity, title, description, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Sends the app's mini program card to a WeChat chat; older WeChat versions get the web page.
     */
    public static void shareMiniProgram(Activity activity) {
        IWXAPI api = wxApi(activity);
        if (api == null) {
            return;
        }
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = MINI_PROGRAM_FALLBACK_URL;
        program.userName = MINI_PROGRAM_USERNAME;
        program.path = MINI_PROGRAM_PATH;
        program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(program);
        // The app's label serves as both the title and the description of the card.
        message.title = String.valueOf(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        message.description = message.title;
        message.thumbData = appIcon(activity);
        send(api, message, "miniProgram", SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareToQq(Activity activity, String title, String description, String url) {
        shareText(activity, "com.tencent.mobileqq", title, description, url, "请先安装QQ");
    }

    public static void shareToQzone(Activity activity, String title, String description, String url) {
        shareText(activity, "com.qzone", title, description, url, "请先安装QQ空间");
    }

    private static IWXAPI wxApi(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // A missing MyApp instance or a missing API object gets the same install prompt as WeChat
        // not being installed.
        IWXAPI api = MyApp.getInstance() == null ? null : MyApp.getInstance().getWxApi();
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return null;
        }
        return api;
    }

    private static void sendWebpage(Activity activity, String title, String description, String url, int scene) {
        IWXAPI api = wxApi(activity);
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.thumbData = appIcon(activity);
        send(api, message, "webpage", scene);
    }

    private static void send(IWXAPI api, WXMediaMessage message, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixing the type and appending the time gives each request its own transaction id,
        // such as "webpage" followed by the current milliseconds.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends to a chat and WXSceneTimeline to the timeline; sendReq hands the
        // request to WeChat, and its result is not checked.
        req.scene = scene;
        api.sendReq(req);
    }

    private static void shareText(Activity activity, String packageName, String title, String description, String url, String missing) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Setting the package sends the intent to that app only, with no chooser, so an absent app
        // raises ActivityNotFoundException and the missing text is toasted.
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The text is the title, description and url on three lines; the title is also sent as the
        // subject.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(missing);
        }
    }

    /**
     * The launcher icon as a 100 px PNG, well below the 32 KB WeChat allows for a thumbnail.
     */
    private static byte[] appIcon(Activity activity) {
        Drawable icon = activity.getApplicationInfo().loadIcon(activity.getPackageManager());
        // Drawing onto a fixed 100 × 100 canvas with matching bounds scales any icon drawable,
        // including one that is not a bitmap, to that size.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, 100, 100);
        icon.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored; the bitmap is recycled only after its
        // bytes are in the stream.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
