/*
 * Lists the maker's other apps as buttons and opens each one's Play Store page. It needs no table
 * of package names: clicker_app reads the clicked button's resource entry name and appends it to
 * one market address. The back button and the back key both go through clicker_back, which starts
 * dogsout and finishes this screen.
 */
package com.mimemex.talkingpoochlite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

// ********************************
// The maker's other apps, each opening its store page
// ********************************

public class Moreapps extends Activity {

	Button back;
	/**
	 * The entry name of each id here becomes a package suffix, so adding an app means adding a
	 * button whose id is named exactly like its package.
	 */
	int apps[] = { R.id.airflight, R.id.airflightpro, R.id.angry, R.id.angrypro,
			R.id.baseball, R.id.baseballpro, R.id.dogsout, R.id.dogsoutpro,
			R.id.gunnsmoke, R.id.gunnsmokepro, R.id.tfb, R.id.tfbp };

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Runs the back button's own handler, so the back key and the button always leave the
			// same way; back is only set in onCreate.
			new clicker_back().onClick(back);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.moreapps);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		for (int app : apps) {
			// One handler class serves every button, because the clicked view's id alone tells
			// which app was meant.
			findViewById(app).setOnClickListener(new clicker_app());
		}
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new clicker_back());
	}

	// ********************************
	// The button's id names the app: market://details?id=com.example.<id>
	// ********************************

	class clicker_app implements View.OnClickListener {

		public void onClick(View v) {
			String strDownloadurl = "market://details?id=com.example."
					+ getResources().getResourceEntryName(v.getId());
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(strDownloadurl));
			startActivity(i);
		}
	}

	// ********************************
	// ********************************

	class clicker_back implements View.OnClickListener {

		public void onClick(View v) {
			// Starts dogsout again and finishes this screen rather than just finishing it.
			Intent OptionsIntent = new Intent(Moreapps.this, dogsout.class);
			startActivity(OptionsIntent);
			finish();
		}
	}
}
