package com.fenvafen.whydontwecoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * The app's start (README): launches PlayerActivity in Robolectric as Android does, with the
 * media stand-in (every track reads as 2 s long), saves its window to target/player.png and
 * prints the window title. Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Every track reads as 2000 ms long with no prepare delay, as in PlayerActivityTest.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        PlayerActivity activity = Robolectric.setupActivity(PlayerActivity.class);
        View window = activity.getWindow().getDecorView();
        // NATIVE graphics mode is what makes draw() paint real pixels. The bitmap takes the window
        // size set by layout.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory. Without a target folder there, the stream
        // cannot be opened and the test fails.
        try (FileOutputStream out = new FileOutputStream("target/player.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window title: " + activity.getTitle());
    }
}
