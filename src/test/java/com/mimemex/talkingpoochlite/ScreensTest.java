/*
 * Follows dogsout to each screen it opens and back again. It covers the gallery and its one-time
 * full-version offer, help, the threshold options, the more-apps list and the Facebook share. It
 * also checks that a destroyed dogsout stops posting frames.
 */
package com.mimemex.talkingpoochlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends DogsoutTestBase {

	@Test
	public void galleryShowsThePhotosThenOffersTheFullVersionOnce() throws InterruptedException {
		dogsout activity = launch();
		activity.Button01.performClick();
		// Opening the gallery stops the engine thread.
		assertFalse(activity.splEngine.isAlive());
		Schedule gallery = follow(activity, Schedule.class);

		// Moving right on the first photo keeps dog1, and moving left goes to dog2. A move with no
		// distance and a down-up pair with no move event in between both leave dog2.
		swipe(gallery, 100, 200);
		assertEquals(R.drawable.dog1, photo(gallery));
		swipe(gallery, 200, 100);
		assertEquals(R.drawable.dog2, photo(gallery));
		swipe(gallery, 150, 150);
		gallery.img1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
		gallery.img1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
		assertEquals(R.drawable.dog2, photo(gallery));
		// Thirty left moves from dog2 stop at dog24, so the gallery does not go past its last
		// photo.
		for (int i = 0; i < 30; i++) {
			swipe(gallery, 200, 100);
		}
		assertEquals(R.drawable.dog24, photo(gallery));

		gallery.backButton.performClick();
		assertTrue(gallery.isFinishing());
		dogsout back = follow(gallery, dogsout.class);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(offer.isShowing());
		assertEquals("Buy Full Version", shadowOf(offer).getTitle());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run(20);
		assertEquals("market://details?id=com.example.talkingpoochpro", shadowOf(back).getNextStartedActivity().getDataString());

		// A fresh dogsout shows no new dialog, so the offer comes once per process, until teardown
		// resets check_add.
		launch();
		assertEquals(offer, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void helpShowsItsPictureAndBackReturns() {
		dogsout activity = launch();
		activity.button14.performClick();
		help screen = follow(activity, help.class);

		ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
		assertEquals(R.drawable.help1, frame(content.getChildAt(0)));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
		assertEquals(dogsout.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void optionsSetTheListeningThreshold() throws InterruptedException {
		dogsout activity = launch();
		activity.button_option.performClick();
		options screen = follow(activity, options.class);
		SeekBar seekBar = (SeekBar) screen.findViewById(R.id.seekBar1);
		assertEquals(SplEngine.SPL_sens_value, seekBar.getProgress());

		// Setting the bar changes the static threshold at once and shows it as "85 dB".
		seekBar.setProgress(85);
		assertEquals(85, SplEngine.SPL_sens_value);
		assertEquals("85 dB", ((TextView) screen.findViewById(R.id.inten)).getText().toString());

		screen.findViewById(R.id.play).performClick();
		dogsout back = follow(screen, dogsout.class);
		mic.level = LOUD;
		run(500);
		// At 85 dB, LOUD's roughly 78 dB is not loud enough, so the new dogsout never starts
		// listening.
		assertEquals(0, back.rec_start);
	}

	@Test
	public void leavingTheMainScreenStopsItsAnimation() throws InterruptedException {
		ActivityController<dogsout> controller = Robolectric.buildActivity(dogsout.class).setup();
		dogsout activity = track(controller.get());
		activity.button_option.performClick();
		// The option click starts a screen that is never followed. The controller then destroys
		// dogsout, and the main looper must stay idle afterwards.
		controller.pause().stop().destroy();
		run(300);

		// A running animation thread would post a frame step every 75 to 85 ms.
		Thread.sleep(300);
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
	}

	@Test
	public void moreAppsOpenTheirStorePagesAndBackReturns() {
		dogsout activity = launch();
		activity.button_more.performClick();
		Moreapps screen = follow(activity, Moreapps.class);

		// The button's entry name becomes the package in the market address.
		screen.findViewById(R.id.baseballpro).performClick();
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.baseballpro", store.getDataString());
		screen.findViewById(R.id.back).performClick();
		assertEquals(dogsout.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void facebookGetsAPostOfTheStoreLink() {
		dogsout activity = launch();
		activity.fbconnect.performClick();
		App screen = follow(activity, App.class);

		// The share goes over dogsout, which is there again after it.
		Intent post = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, post.getAction());
		assertEquals("www.facebook.com", post.getData().getHost());
		assertEquals(App.STORE_PAGE, post.getData().getQueryParameter("u"));
		// getNextStartedActivity returns the latest intent first, so the share view came out above
		// and this is the dogsout intent App started before it.
		assertEquals(dogsout.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	static void swipe(Schedule gallery, float from, float to) {
		gallery.img1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 100, 0));
		// The move event lies midway between down and up; Schedule needs it to count a swipe.
		gallery.img1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (from + to) / 2, 100, 0));
		gallery.img1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 100, 0));
	}

	static int photo(Schedule gallery) {
		return shadowOf(gallery.img1.getDrawable()).getCreatedFromResId();
	}
}
