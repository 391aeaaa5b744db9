/*
 * Drives dogsout's controls. It covers the pose buttons and touch zones, the silent toggle, the
 * exit and back paths with their comments dialog, and the buttons that only announce the Pro
 * version. Each test launches its own dogsout, and the base class stops its engine afterwards.
 */
package com.mimemex.talkingpoochlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends DogsoutTestBase {

	@Test
	public void poseButtonPlaysItsFramesAndSoundThenRestsAndListensAgain() throws InterruptedException {
		dogsout activity = launch();

		activity.button_scratch.performClick();
		// A pose disarms listening at once, so its own sound cannot trigger the dog.
		assertFalse(activity.splEngine.flgrec_control);
		assertTrue(sees(activity, activity.scratch, 500));
		// Indices 4 to 9 show the pose moving past its opening frames.
		assertTrue(sees(activity, Arrays.copyOfRange(activity.scratch, 4, 10), 1500));
		assertEquals(R.raw.scratch, shadowOf(activity.thread_voice).getSourceResId());

		// i0_00000 is the rest frame the dog returns to; after 500 ms more, idle_count of at least
		// 5 shows the idle loop running and listening armed again.
		assertTrue(sees(activity, new int[] { R.drawable.i0_00000 }, 2500));
		run(500);
		assertTrue(activity.idle_count >= 5);
		assertTrue(activity.splEngine.flgrec_control);
		assertEquals(View.VISIBLE, activity.recB.getVisibility());
	}

	@Test
	public void poseButtonIsIgnoredWhileTheDogListens() throws InterruptedException {
		dogsout activity = launch();
		mic.level = LOUD;
		// A LOUD mic (about 78 dB against 50) makes the dog listen.
		assertTrue(sees(activity, activity.listen2, 1000));
		assertEquals(1, activity.rec_start);

		activity.button_fart.performClick();
		run(400);

		// animation_control stays 8 and the frame stays on the listening picture, so the click
		// changed neither.
		assertEquals(8, activity.animation_control);
		assertEquals(R.drawable.listning00_00086, frame(activity.iv));
	}

	@Test
	public void touchZonesStartDrinkingAndTheBone() throws InterruptedException {
		dogsout activity = launch();
		float w = activity.screen_width, h = activity.screen_height;

		run(200);
		// Touch zones are fractions of the screen size, so this tap lands on the same spot on any
		// screen.
		touch(activity, 0.74f * w, 0.85f * h);
		assertTrue(sees(activity, activity.milk, 500));
		assertTrue(sees(activity, Arrays.copyOfRange(activity.milk, 32, 67), 2000));
		assertEquals(R.raw.waterdrinking, shadowOf(activity.thread_voice).getSourceResId());

		touch(activity, 0.32f * w, 0.79f * h);
		assertTrue(sees(activity, activity.bone, 500));
		assertTrue(sees(activity, Arrays.copyOfRange(activity.bone, 7, 25), 1500));
		assertEquals(R.raw.grown, shadowOf(activity.thread_voice).getSourceResId());

		// A tap outside both zones leaves the bone pose running: animation_control stays 6 and
		// index_thread keeps advancing.
		touch(activity, 0.5f * w, 0.6f * h);
		run(300);
		assertEquals(6, activity.animation_control);
		assertTrue(activity.index_thread > 7);
	}

	@Test
	public void silentModeDisarmsListeningAndArmsItAgain() {
		dogsout activity = launch();

		activity.silentbutton.performClick();
		assertFalse(activity.splEngine.flgrec_control);
		assertEquals(R.drawable.silentmodeenable, frame(activity.silentbutton));

		activity.silentbutton.performClick();
		assertTrue(activity.splEngine.flgrec_control);
		assertEquals(R.drawable.silentmodedisable, frame(activity.silentbutton));
	}

	@Test
	public void exitButtonStopsTheEngineRemovesTheVoiceAndAsksForComments() throws Exception {
		dogsout activity = launch();
		// The file is made first, so its absence after exit shows that exit deleted it.
		File voice = voiceFile();

		activity.button_exit.performClick();

		assertFalse(activity.splEngine.isAlive());
		assertFalse(voice.exists());
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(rate.isShowing());
		assertEquals("Give Your Comments", shadowOf(rate).getTitle());
		// Yes opens the lite app's store page.
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run(20);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.talkingpoochlite", store.getDataString());
	}

	@Test
	public void backKeyStopsTheEngineRemovesTheVoiceAndNoThanksQuits() throws Exception {
		dogsout activity = launch();
		File voice = voiceFile();

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertFalse(activity.splEngine.isAlive());
		assertFalse(voice.exists());
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Give Your Comments", shadowOf(rate).getTitle());
		// No thanks finishes the activity and kills the process.
		rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run(20);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void proButtonsSayAvailableInPro() {
		dogsout activity = launch();

		for (View button : new View[] { activity.button_ringtone, activity.recB, activity.button_capture }) {
			ShadowToast.reset();
			button.performClick();
			assertEquals("Available in Pro", ShadowToast.getTextOfLatestToast());
		}
		// A null next intent shows that none of the three buttons opened a screen.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	static File voiceFile() throws IOException {
		File voice = new File(Environment.getExternalStorageDirectory(), "Dogs_Voice.wav");
		voice.getParentFile().mkdirs();
		// createNewFile returning true proves no voice file was left from before.
		assertTrue(voice.createNewFile());
		return voice;
	}
}
