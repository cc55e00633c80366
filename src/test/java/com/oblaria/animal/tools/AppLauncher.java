/*
 * Runs the Screenshot capture through JUnit, prints any failures, then reads the saved PNG and
 * exits nonzero when the result is unusable: 1 for a failed run, 2 for fewer than three sampled
 * colours.
 */
package com.oblaria.animal.tools;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import javax.imageio.ImageIO;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** mvn -q test-compile exec:exec : starts the app under Robolectric, prints its texts, saves target/screenshot.png. */
public final class AppLauncher {
    public static void main(String[] args) throws Exception {
        Result result = JUnitCore.runClasses(Screenshot.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        if (!result.wasSuccessful()) System.exit(1);
        // This path must match the one Screenshot writes, so both read app.screenshot with the
        // same default.
        File png = new File(System.getProperty("app.screenshot", "target/screenshot.png"));
        BufferedImage img = ImageIO.read(png);
        Set<Integer> colors = new HashSet<>();
        // Sampling every second pixel in both directions keeps the count cheap: a 720x1280 image
        // yields 360 × 640 = 230,400 samples.
        for (int y = 0; y < img.getHeight(); y += 2)
            for (int x = 0; x < img.getWidth(); x += 2) colors.add(img.getRGB(x, y));
        System.out.println(png + ": " + img.getWidth() + "x" + img.getHeight() + ", " + colors.size() + " distinct colours");
        if (colors.size() < 3) { System.err.println("screenshot looks blank"); System.exit(2); }
        System.exit(0);
    }
}
