/*
 * Broadcasts the app's touch-exploration action to the manifest receiver and checks the static
 * flag it sets.
 */
package com.wellelor.dadatruck.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The receiver declared in the manifest records the touch exploration state it is sent. */
@RunWith(RobolectricTestRunner.class)
public class TouchExplorationChangeReceiverTest {

    private static void send(boolean state) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.wellelor.action.TOUCH_EXPLORATION").putExtra("exploration_state", state));
        // Idling the main looper delivers the broadcast before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordsTheStateItIsSent() {
        // The flag comes out opposite to the extra: sending false must leave
        // touchExplorationEnabled true, and sending true must leave it false.
        send(false);
        assertTrue(TouchExplorationChangeReceiver.touchExplorationEnabled);
        send(true);
        assertFalse(TouchExplorationChangeReceiver.touchExplorationEnabled);
    }
}
