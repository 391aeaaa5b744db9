/*
 * Starts dogsout and then a Facebook share address that carries STORE_PAGE, and finishes at once,
 * so App never shows a screen of its own. The share view is started last, after dogsout.
 */
package com.mimemex.talkingpoochlite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

// ********************************
// Hands a post of the app's store page to Facebook's share address, over dogsout
// ********************************

public class App extends Activity {

	static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.example.talkingpoochlite";

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent OptionsIntent = new Intent(this, dogsout.class);
		startActivity(OptionsIntent);

		Intent i = new Intent(Intent.ACTION_VIEW);
		// Uri.encode escapes the store link's ':', '/', '?' and '=', so the whole link arrives as
		// the one value of u, and getQueryParameter("u") gives STORE_PAGE back.
		i.setData(Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(STORE_PAGE)));
		startActivity(i);
		finish();
	}
}
