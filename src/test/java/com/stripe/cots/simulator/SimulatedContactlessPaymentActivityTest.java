/*
 * Runs SimulatedContactlessPaymentActivity through Robolectric's create step, which must throw
 * with a message mentioning a hidden binding. It then checks that the setup done before that point
 * still took effect: a back callback is registered, and pressing back sets the simulated client's
 * shouldProceed to false.
 */
package com.stripe.cots.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.stripe.cots.common.SimulatedCotsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SimulatedContactlessPaymentActivityTest {
    @Test
    public void startSetsUpAppCompatAndBackThenStopsAtHiddenBinding() {
        ActivityController<SimulatedContactlessPaymentActivity> controller =
                Robolectric.buildActivity(SimulatedContactlessPaymentActivity.class);
        RuntimeException stop = assertThrows(RuntimeException.class, controller::create);
        // Passing the message as the assertion text shows the real message whenever it lacks
        // "hidden".
        assertTrue(stop.getMessage(), stop.getMessage().contains("hidden"));

        // The controller still holds the activity even though create threw.
        SimulatedContactlessPaymentActivity activity = controller.get();
        assertTrue(activity.getOnBackPressedDispatcher().hasEnabledCallbacks());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Boolean.FALSE, SimulatedCotsClient.INSTANCE.getShouldProceed().getValue());
    }
}
