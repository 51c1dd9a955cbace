/*
 * The start command's host (not a test): `mvn -B test -Pstart` runs it under Robolectric, the
 * Android host here. It starts the stub API server, points the app's own base-URL settings at it,
 * launches the launcher activity (SplashActivity) with the real App, runs the main looper until
 * MainActivity is up, prints the texts on screen and saves a screenshot to target/start.png.
 */
package com.zalsanix.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalsanix.android.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        System.out.println("Stub API server: " + host.server.baseUrl());
        host.launchSplash();
        Intent main = host.nextStartedActivity(30_000);
        if (main == null) {
            throw new IllegalStateException("The splash screen opened nothing");
        }
        Activity activity = host.open(main);
        AppHost.idleUntil(() -> false, 5_000);
        View screen = activity.getWindow().getDecorView();
        System.out.println("On screen (" + activity.getClass().getSimpleName() + "):");
        for (String text : AppHost.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        host.server.stop();
    }
}
