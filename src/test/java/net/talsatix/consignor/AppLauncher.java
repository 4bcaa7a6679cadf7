package net.talsatix.consignor;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: launches the manifest's launcher activity against the stand-in server, runs the
 * main looper through the start flow and prints each screen it reaches (class and texts), saving a
 * PNG of it under target/screens where the machine can draw (x86; on Arm the text alone).
 * Run: mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppLauncher.Runner.class)
public class AppLauncher {

    static final boolean DRAWS = System.getProperty("os.arch").matches("amd64|x86_64");

    /** Native graphics (real drawing) where Robolectric ships them: x86. */
    public static class Runner extends RobolectricTestRunner {
        static {
            if (DRAWS) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void start() throws Exception {
        Activity screen = AppRun.launch();
        for (int n = 1; screen != null && n <= 5; n++) {
            show(n, screen);
            AppRun.idle(3000);
            screen = AppRun.next();
        }
    }

    private static void show(int n, Activity screen) throws Exception {
        System.out.println("screen " + n + ": " + screen.getClass().getName());
        for (String text : AppRun.texts(screen)) {
            System.out.println("    " + text);
        }
        if (DRAWS) {
            File png = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
            AppRun.savePng(screen, png);
            System.out.println("    (" + png + ")");
        }
    }
}
