/*
 * Drives MainActivity through its lifecycle on the JVM with Robolectric, so no device or emulator
 * is needed.
 */
package app.cybero;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts MainActivity twice, as a relaunch does; the bridge's WebView opens the app's URL. */
    @Test
    public void startsTwice() {
        // This first instance is built and then dropped, so the checked launch runs after another
        // setup has already happened.
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The URL must match exactly, so a trailing slash or a different scheme fails the test.
        assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
    }
}
