package com.wordpress.brarora.bhutanesebirds;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import store.AppStoreStandIn;

/**
 * The README's start command: Robolectric launches MainActivity as the host does, with the store
 * stand-in answering the installed version, writes a PNG of the screen to target/screenshots/ and
 * prints its title. Not part of the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        String installedVersion = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        HttpServer store = AppStoreStandIn.start(MainActivityTest.storePort(), installedVersion);
        try {
            MainActivity main = startMain().get();
            waitFor(() -> true);
            View screen = main.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File file = new File("target/screenshots/main.png");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Title: " + main.getTitle() + "\nScreenshot: " + file.getAbsolutePath());
        } finally {
            store.stop(0);
        }
    }
}
