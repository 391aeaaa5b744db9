/*
 * Reads the microphone on its own thread at 8000 Hz, 16-bit mono, and turns each buffer into a
 * level in dB that it sends to the Handler. While flgrec_control is set, buffers louder than
 * SPL_sens_value are kept. The first buffer quieter than that, once something has been kept, ends
 * the loop. The kept samples are then written to a WAV file and played back. start_engine must be
 * called once to open the recorder and start the thread. Because a Thread can only start once,
 * each listening round needs a new SplEngine.
 */
package com.mimemex.talkingpoochlite;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// ********************************
// Listens to the MIC, keeps what is louder than SPL_sens_value and, once it is quiet again,
// saves it as Dogs_Voice.wav and plays it back
// ********************************

public class SplEngine extends Thread {

	/**
	 * The sample rate in Hz, used for the recorder, the player and the WAV header alike.
	 */
	static final int FREQUENCY = 8000;

	/**
	 * The level in dB above which the dog listens; ordinary speech passes, a quiet room does not.
	 */
	static int SPL_sens_value = 50;

	/**
	 * true means a loud buffer is kept (listening armed).
	 */
	volatile boolean flgrec_control = false;
	AudioTrack audioTrack;

	private Handler handler;
	private Context context;
	private AudioRecord recorder;
	private short[] buffer;
	private volatile boolean isRunning = false;
	/**
	 * Written by the engine thread after every read and read from other threads, hence volatile;
	 * it holds the last buffer's level in dB.
	 */
	private volatile double maxValue = 0;

	public SplEngine(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	// ********************************
	// ********************************

	public void start_engine() {
		// The value is in bytes. Zero or a negative error code means the device cannot record in
		// this format, which sends control to ShowMicInfo.
		int bufferSize = AudioRecord.getMinBufferSize(FREQUENCY,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		if (bufferSize > 0) {
			recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, FREQUENCY,
					AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
			if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
				// Two bytes per 16-bit sample, so the short array holds the whole minimum buffer.
				buffer = new short[bufferSize / 2];
				isRunning = true;
				recorder.startRecording();
				// isRunning is set before start() so the loop does not exit on its first check.
				start();
				return;
			}
			// A recorder that failed to initialise is released and the code falls through to
			// ShowMicInfo; the context must therefore be a dogsout.
			recorder.release();
		}
		((dogsout) context).ShowMicInfo();
	}

	// ********************************
	// ********************************

	public void stop_engine() {
		// Only asks the loop to stop. It ends after the read in progress, and the recorder is then
		// stopped and released on the engine thread, so join() waits for that.
		isRunning = false;
	}

	// ********************************
	// ********************************

	public double getMaxValue() {
		return maxValue;
	}

	// ********************************
	// ********************************

	public void run() {
		// Collects the kept samples as little-endian bytes, the order a WAV file and AudioTrack
		// expect.
		ByteArrayOutputStream heard = new ByteArrayOutputStream();
		byte[] voice = null;

		while (isRunning) {
			int read = recorder.read(buffer, 0, buffer.length);
			// Reads that return nothing or an error code are skipped, and the loop reads again.
			if (read <= 0) {
				continue;
			}
			double sum = 0;
			for (int i = 0; i < read; i++) {
				sum += (double) buffer[i] * buffer[i];
			}
			// RMS of the buffer in dB. A ±8000 square wave gives RMS 8000, about 78 dB, above the
			// default 50. Amplitude 10 gives 20 dB. Silence is clamped to RMS 1, which gives 0 dB
			// rather than minus infinity.
			maxValue = 20 * Math.log10(Math.max(Math.sqrt(sum / read), 1));

			// A level exactly equal to SPL_sens_value matches neither branch: it is not kept and
			// does not end the recording. Loud buffers while disarmed are dropped, so they never
			// end the loop.
			if (flgrec_control && maxValue > SPL_sens_value) {
				ByteBuffer pcm = ByteBuffer.allocate(read * 2).order(ByteOrder.LITTLE_ENDIAN);
				pcm.asShortBuffer().put(buffer, 0, read);
				heard.write(pcm.array(), 0, read * 2);
			} else if (heard.size() > 0 && maxValue < SPL_sens_value) {
				// Quiet after something was heard: this is the last reading of the engine.
				voice = heard.toByteArray();
				isRunning = false;
			}
			// Sent for every buffer, the last one included, with the level boxed as the message
			// object.
			handler.sendMessage(handler.obtainMessage(dogsout.MY_MSG, maxValue));
		}
		recorder.stop();
		recorder.release();

		// voice is set only when the loop ended on quiet after sound. A stop_engine call leaves it
		// null, so nothing is saved or played.
		if (voice != null) {
			save_voice(voice);
			// The buffer is at least the whole recording, so a single write can take all of it.
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, FREQUENCY,
					AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
					Math.max(voice.length, AudioTrack.getMinBufferSize(FREQUENCY,
							AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)),
					AudioTrack.MODE_STREAM);
			audioTrack.play();
			audioTrack.write(voice, 0, voice.length);
		}
	}

	// ********************************
	// Dogs_Voice.wav at the external storage root: a PCM WAV header, then the samples
	// ********************************

	private void save_voice(byte[] voice) {
		// A 44-byte header: "RIFF", the size of the rest (36 plus the data), "WAVEfmt ", a 16-byte
		// format block (PCM 1, mono, 8000 Hz, 16000 bytes per second, 2-byte frames, 16 bits),
		// then "data" and the data length.
		ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
		header.put("RIFF".getBytes()).putInt(36 + voice.length).put("WAVEfmt ".getBytes());
		header.putInt(16).putShort((short) 1).putShort((short) 1).putInt(FREQUENCY)
				.putInt(FREQUENCY * 2).putShort((short) 2).putShort((short) 16);
		header.put("data".getBytes()).putInt(voice.length);
		try {
			// The file is replaced on each save. A write failure is only logged, and playback goes
			// ahead anyway.
			FileOutputStream out = new FileOutputStream(Environment
					.getExternalStorageDirectory().getAbsolutePath() + "/Dogs_Voice.wav");
			out.write(header.array());
			out.write(voice);
			out.close();
		} catch (IOException e) {
			Log.e("SplEngine", "Dogs_Voice.wav not saved", e);
		}
	}
}
