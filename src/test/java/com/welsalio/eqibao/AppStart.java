/*
 * Drives the app on Robolectric with native graphics from SplashActivity to the next screen, using
 * AppTestSupport's StubServer and main-looper waits. It waits up to 5 s for the splash to finish
 * and picks up the intent the splash started. It then builds that activity and lets it run for 3
 * s. Finally it lays the screen out at 1080x1920, draws it to a bitmap, prints its shown texts and
 * saves the bitmap as a PNG.
 */
package com.welsalio.eqibao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsalio.eqibao.module.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start (README): runs it on Robolectric against the stand-in server, from its launcher
 * activity to the main screen, prints the screen's visible texts and writes a screenshot to
 * target/start.png. Not one of the tests: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        // server() is called first, so the app's base URL and proxy properties point at the
        // StubServer before any activity makes a request.
        System.out.println("[start] stand-in server: " + AppTestSupport.server().baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("[start] SplashActivity shown");
        AppTestSupport.waitUntil(splash::isFinishing, 5000);
        System.out.println("[start] splash finished after one second: " + splash.isFinishing());
        Intent next = AppTestSupport.nextStarted();
        // When no activity is started within 5 s, the run ends after printing a line, without
        // failing.
        if (next == null) {
            System.out.println("[start] /app/main_activity opened nothing");
            return;
        }
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // The condition never holds, so this just runs the looper for 3 s while the screen loads
        // its data.
        AppTestSupport.waitUntil(() -> false, 3000);
        View root = main.getWindow().getDecorView();
        AppTestSupport.layOut(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        System.out.println("[start] opened " + main.getClass().getName() + ", visible texts:");
        printTexts(root);
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class to build comes from the intent's component name; an unknown name ends the
            // run with IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        // A view that is not shown skips its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[start]   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
