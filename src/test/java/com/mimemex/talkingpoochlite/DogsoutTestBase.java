/*
 * Base for the Robolectric tests. Each test launches dogsout through launch or follow, which
 * record it so that teardown can stop its engine thread. Mic stands in for the microphone behind
 * every AudioRecord, and tests set its level to QUIET or LOUD. The static threshold and
 * dogsout.check_add are restored after each test. The run, sees and idleFor helpers let background
 * threads and the main looper progress.
 */
package com.mimemex.talkingpoochlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Launches dogsout as the launcher does, feeds the microphone, and stops what each test started. */
public abstract class DogsoutTestBase {

	/** The microphone: every read gives samples of amplitude {@code level}, after a pause, so the engine does not spin. */
	static class Mic implements ShadowAudioRecord.AudioRecordSource {
		/**
		 * Volatile because the test thread changes it while the engine thread reads it.
		 */
		volatile short level = QUIET;

		@Override
		public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			for (int i = 0; i < sizeInShorts; i++) {
				// Alternating signs make the RMS equal to level, so the engine measures
				// 20·log10(level) dB.
				audioData[offsetInShorts + i] = (short) (i % 2 == 0 ? level : -level);
			}
			return sizeInShorts;
		}
	}

	/**
	 * Against the default threshold of 50 dB, QUIET measures 20 dB and LOUD about 78 dB.
	 */
	static final short QUIET = 10, LOUD = 8000;

	final Mic mic = new Mic();
	final List<dogsout> launched = new ArrayList<>();
	int sensValue;

	@Before
	public void setUpHost() {
		sensValue = SplEngine.SPL_sens_value;
		// Every sound reports a 500 ms length with no preparation delay, so the MediaPlayer-driven
		// poses can finish.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// Every AudioRecord the app makes reads from this test's mic.
		ShadowAudioRecord.setSourceProvider(record -> mic);
	}

	@After
	public void stopThreads() throws InterruptedException {
		for (dogsout activity : launched) {
			// Stops what each launched dogsout started; the join waits until its engine's loop has
			// seen the flag and released the recorder, so no thread carries into the next test.
			activity.thread_control = false;
			activity.splEngine.stop_engine();
			activity.splEngine.join();
		}
		SplEngine.SPL_sens_value = sensValue;
		// Static fields outlive activities, so they are reset here to keep one test's state out of
		// the next.
		dogsout.check_add = 0;
	}

	dogsout launch() {
		return track(Robolectric.buildActivity(dogsout.class).setup().get());
	}

	dogsout track(dogsout activity) {
		launched.add(activity);
		return activity;
	}

	/** Starts the activity that {@code from} started last, as the system would. */
	<T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// setup() runs the new activity through create, start and resume with the intent it was
		// started with.
		T activity = Robolectric.buildActivity(type, next).setup().get();
		// Only dogsout owns an engine thread, so only it is tracked.
		if (activity instanceof dogsout) {
			track((dogsout) activity);
		}
		return activity;
	}

	/** Lets {@code ms} of real time pass, running the main thread's work as it comes. */
	static void run(long ms) throws InterruptedException {
		// Sleeps real time in 10 ms steps so the engine thread reads, and idles the main looper
		// after each step so its messages and posts run.
		for (long end = System.nanoTime() + ms * 1_000_000; System.nanoTime() < end; ) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Runs until the dog's picture is one of {@code frames}, for at most {@code ms}; tells whether it came. */
	static boolean sees(dogsout activity, int[] frames, long ms) throws InterruptedException {
		for (long end = System.nanoTime() + ms * 1_000_000; System.nanoTime() < end; ) {
			run(10);
			for (int f : frames) {
				// frame reads the resource id the view's background was made from.
				if (f == frame(activity.iv)) {
					return true;
				}
			}
		}
		return false;
	}

	static void idleFor(long ms) {
		// Advances only the main looper's clock, running the tasks due in that span without
		// waiting in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static int frame(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static void touch(Activity activity, float x, float y) {
		// A down and an up at the same point make a tap.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		activity.dispatchTouchEvent(down);
		MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
		activity.dispatchTouchEvent(up);
	}
}
