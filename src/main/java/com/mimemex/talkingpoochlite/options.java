/*
 * Sets the listening threshold in dB, which is stored straight into the static
 * SplEngine.SPL_sens_value. Every engine reads that value on each buffer, so a change applies at
 * once and lasts while the process runs. The play button and the back key both start dogsout and
 * finish this screen.
 */
package com.mimemex.talkingpoochlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

// ********************************
// seekBar1 sets SplEngine.SPL_sens_value, the level above which the dog listens
// ********************************

public class options extends Activity {

	SeekBar seekBar1;
	TextView inten;
	Button play;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back runs the play handler, so both ways out reopen dogsout.
			new clicker_play().onClick(play);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.opt);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		inten = (TextView) findViewById(R.id.inten);
		inten.setText(SplEngine.SPL_sens_value + " dB");
		seekBar1 = (SeekBar) findViewById(R.id.seekBar1);
		// The bar starts at the current threshold. The listener is attached afterwards, so this
		// setup does not pass through seek_change.
		seekBar1.setProgress(SplEngine.SPL_sens_value);
		seekBar1.setOnSeekBarChangeListener(new seek_change());
		play = (Button) findViewById(R.id.play);
		play.setOnClickListener(new clicker_play());
	}

	// ********************************
	// ********************************

	class seek_change implements SeekBar.OnSeekBarChangeListener {

		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Progress is taken as dB unchanged. At 85, a ±8000 signal of about 78 dB no longer
			// counts as loud.
			SplEngine.SPL_sens_value = progress;
			inten.setText(progress + " dB");
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	// ********************************
	// ********************************

	class clicker_play implements View.OnClickListener {

		public void onClick(View v) {
			Intent OptionsIntent = new Intent(options.this, dogsout.class);
			startActivity(OptionsIntent);
			finish();
		}
	}
}
