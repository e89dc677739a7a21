package com.melvirel.app.special;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.KvStore;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.robolectric.shadows.ShadowDialog;
import server.StandInServer;

/** What the job tests share: the stand-in server the app is pointed at, the main looper, a user. */
public final class TestSupport {

    private static StandInServer server;

    private TestSupport() {
    }

    /** The stand-in server, started once on a free loopback port; the app is pointed at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("app.base.url", server.baseUrl());
        return server;
    }

    /** Runs what the main looper has due, as the app's own thread would. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper idles (ButterKnife lets one click through per frame). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The newest dialog, passing over the loading dialog (LoadingDialog2: a plain Dialog holding
     * text_view) that a slow reply opens after it.
     */
    public static Dialog latestDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.getClass() != Dialog.class || dialog.findViewById(R.id.text_view) == null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Lets replies still on their way arrive for a second and returns what reached the main
     * thread's uncaught-exception handler meanwhile (the app's crash: RxJava hands it there), or null.
     */
    public static Throwable crashWhileRepliesArrive() throws InterruptedException {
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = main.getUncaughtExceptionHandler();
        Throwable[] crash = new Throwable[1];
        main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                idle();
            }
        } finally {
            main.setUncaughtExceptionHandler(old);
        }
        return crash[0];
    }

    /** Idles the main looper until the condition holds (server replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Signs in on the stand-in server by captcha and SMS code, as the phone login does, and stores
     * the user where the app keeps it. Returns the user as the server sent it.
     */
    public static JsonObject login(String phone) throws IOException {
        StandInServer s = server();
        OkHttpClient client = new OkHttpClient();
        String time = String.valueOf(System.nanoTime());
        client.newCall(new Request.Builder().url(s.baseUrl() + "api/login/imgs?time=" + time).build()).execute().close();
        JsonObject send = new JsonObject();
        send.addProperty("phone", phone);
        send.addProperty("time", time);
        send.addProperty("verCode", s.captchaCode(time));
        String key = post(client, s.baseUrl() + "api/login/getMessageCode", send).get("info").getAsString();
        JsonObject login = new JsonObject();
        login.addProperty("phone", phone);
        login.addProperty("key", key);
        login.addProperty("verCode", s.lastSmsCode(phone));
        JsonObject user = post(client, s.baseUrl() + "api/login/loginMsgAccount", login)
                .getAsJsonObject("data").getAsJsonObject("user");
        KvStore.putString(user.toString(), "user_info");
        KvStore.putBoolean(true, "is_login");
        return user;
    }

    private static JsonObject post(OkHttpClient client, String url, JsonObject body) throws IOException {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The first view under root showing exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
