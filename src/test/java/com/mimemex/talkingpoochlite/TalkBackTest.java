/*
 * Tests the microphone path end to end. A loud sound makes the dog listen; quiet ends the engine,
 * which saves Dogs_Voice.wav and plays the same samples, and dogsout then starts a new armed
 * engine. Silent mode keeps loud sound from being kept. A device with no microphone buffer gets a
 * toast, and the rest of the app runs on.
 */
package com.mimemex.talkingpoochlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.media.AudioRecord;
import android.os.Environment;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TalkBackTest extends DogsoutTestBase {

	/** A phone whose microphone gives no buffer. */
	@Implements(AudioRecord.class)
	public static class ShadowNoMic {
		@Implementation
		protected static int native_get_min_buff_size(int sampleRateInHz, int channelCount, int audioFormat) {
			// A negative minimum buffer size sends start_engine straight to ShowMicInfo without
			// starting the thread.
			return AudioRecord.ERROR;
		}
	}

	final File voice = new File(Environment.getExternalStorageDirectory(), "Dogs_Voice.wav");

	@Test
	public void theDogListensWhileItIsLoudThenTalksBackWhatItHeard() throws Exception {
		ByteArrayOutputStream played = new ByteArrayOutputStream();
		// Collects every byte written to any AudioTrack, so playback can be compared with the
		// saved file.
		ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, audio, format) -> played.write(audio, 0, audio.length);
		ShadowAudioTrack.addAudioDataListener(speaker);
		try {
			dogsout activity = launch();
			SplEngine heard = activity.splEngine;

			mic.level = LOUD;
			assertTrue(sees(activity, activity.listen2, 1000));
			assertEquals(1, activity.rec_start);
			assertEquals(View.INVISIBLE, activity.silentbutton.getVisibility());
			idleFor(1000);
			mic.level = QUIET;
			// The engine ends on its own once quiet follows sound; join waits up to 2 s for that.
			heard.join(2000);
			assertFalse(heard.isAlive());
			assertTrue(sees(activity, activity.talk2, 500));

			byte[] wav = Files.readAllBytes(voice.toPath());
			ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
			assertEquals("RIFF", new String(wav, 0, 4));
			// Offset 24 holds the sample rate, and offset 40 holds the data length, which equals
			// the file size minus the 44-byte header.
			assertEquals(8000, header.getInt(24));
			assertEquals(wav.length - 44, header.getInt(40));
			// The mic writes +level first, so the first saved sample is LOUD.
			assertEquals(LOUD, header.getShort(44));
			// 4000 bytes are 2000 samples, a quarter second at 8000 Hz.
			assertTrue(wav.length >= 44 + 4000);
			assertArrayEquals(Arrays.copyOfRange(wav, 44, wav.length), played.toByteArray());

			// Afterwards the dog listens again through a new engine, as the old thread cannot
			// restart.
			idleFor(1300);
			assertNotSame(heard, activity.splEngine);
			assertTrue(activity.splEngine.isAlive());
			assertTrue(activity.splEngine.flgrec_control);
			assertEquals(0, activity.rec_start);
			assertEquals(View.VISIBLE, activity.silentbutton.getVisibility());
			assertEquals(View.VISIBLE, activity.recB.getVisibility());
		} finally {
			ShadowAudioTrack.removeAudioDataListener(speaker);
		}
	}

	@Test
	public void loudSoundInSilentModeIsNotHeard() throws InterruptedException {
		dogsout activity = launch();
		// Silent mode disarms the engine, so loud buffers are dropped and the quiet after them
		// ends nothing.
		activity.silentbutton.performClick();

		mic.level = LOUD;
		run(500);
		mic.level = QUIET;
		run(300);

		assertEquals(0, activity.rec_start);
		assertFalse(activity.animation_control == 8);
		assertTrue(activity.splEngine.isAlive());
		assertFalse(voice.exists());
	}

	@Test
	@Config(shadows = ShadowNoMic.class)
	public void withoutAMicBufferTheAppSaysSoAndRunsOn() throws InterruptedException {
		dogsout activity = launch();

		// The engine never started, yet the pose buttons still animate.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("MIC buffer not supported"));
		assertFalse(activity.splEngine.isAlive());
		activity.button_love.performClick();
		assertTrue(sees(activity, activity.love, 500));
	}
}
