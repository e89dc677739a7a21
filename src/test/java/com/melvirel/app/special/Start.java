/*
 * Boots SplashActivity against a freshly started StandInServer and prints to standard output every
 * visible, non-empty text in its window, and in a dialog if one is showing. The server is stopped
 * in finally even when the launch throws.
 */
package com.melvirel.app.special;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvirel.app.special.ui.act.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The README's start command: starts the stand-in server, points the app at it, opens the
 * launcher under Robolectric and prints the texts its first screen shows. Not a test of the
 * suite (its name matches none of surefire's test patterns); run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which baseUrl then reports.
        StandInServer server = new StandInServer().start(0);
        // The property is set before the activity is built so that the app reaches this server.
        System.setProperty("app.base.url", server.baseUrl());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + splash.getClass().getName() + " (server " + server.baseUrl() + ")");
            print(splash.getWindow().getDecorView());
            // latestDialog skips loading dialogs, so this is the consent dialog or another real
            // dialog, if there is one.
            Dialog dialog = TestSupport.latestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // Invisible and gone subtrees are skipped whole, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // The walk is depth-first in child order, so texts print in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
