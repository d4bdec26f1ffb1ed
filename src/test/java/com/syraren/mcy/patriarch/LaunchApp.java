package com.syraren.mcy.patriarch;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * What RunApp runs under Robolectric: starts the app through the manifest's MAIN intent, starts
 * each activity it asks for in turn, prints the texts on the last screen and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        AppHost.connect();
        Activity screen = AppHost.launch();
        for (Activity next = AppHost.startNext(); next != null; next = AppHost.startNext()) {
            screen = next;
        }
        List<String> texts = new ArrayList<>();
        AppHost.visibleTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        File png = new File(System.getProperty("mcy.outDir", "target/run-app"), "screen.png");
        AppHost.savePng(screen, png);
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
