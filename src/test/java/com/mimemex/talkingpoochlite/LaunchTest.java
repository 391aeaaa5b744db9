/*
 * Checks that a fresh dogsout plays its idle animation after the rest pose and starts an armed
 * microphone engine.
 */
package com.mimemex.talkingpoochlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends DogsoutTestBase {

	@Test
	public void launchShowsTheIdleDogAndListens() throws InterruptedException {
		dogsout activity = launch();

		// The rest pose comes first; the idle loop follows it.
		assertTrue(sees(activity, Arrays.copyOfRange(activity.idle, 1, 44), 5000));
		// Indices 1 to 43 leave out idle[0], so this waits until the idle loop itself is playing;
		// after a further 300 ms the frame must differ, which shows the loop advancing.
		int first = frame(activity.iv);
		run(300);

		assertTrue(sees(activity, activity.idle, 100));
		assertNotEquals(first, frame(activity.iv));
		// spl_start_value 1 together with a live, armed engine shows listening began on launch.
		assertEquals(1, activity.spl_start_value);
		assertTrue(activity.splEngine.isAlive());
		assertTrue(activity.splEngine.flgrec_control);
	}
}
