/*
 * Shows the help layout full screen. The back key leaves by starting dogsout anew and finishing,
 * not by returning to an earlier one.
 */
package com.mimemex.talkingpoochlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

// ********************************
// The help picture; the back key returns to dogsout
// ********************************

public class help extends Activity {

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Without this, back would return to whatever was below help on the stack.
			Intent OptionsIntent = new Intent(this, dogsout.class);
			startActivity(OptionsIntent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.help);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
