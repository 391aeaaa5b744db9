/*
 * Waits a set time and then calls FinishTimer on the dogsout it was built with. Ticks do nothing,
 * so only the end matters, and the activity must not be null when the timer ends.
 */
package com.mimemex.talkingpoochlite;

import android.os.CountDownTimer;

// ********************************
// Timer whose end hands control back to dogsout.FinishTimer
// ********************************

public class MyCount extends CountDownTimer {

	dogsout activity;

	public MyCount(long millisInFuture, long countDownInterval, dogsout activity) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.FinishTimer();
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
