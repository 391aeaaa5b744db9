/*
 * Shows a full-screen gallery of 23 dog images that the user flips through by horizontal swipes,
 * while a sound clip plays from creation. Touch events record the press and release x positions,
 * and a completed drag moves index one step within the array's bounds. Leaving by the back key or
 * the back button stops the clip, starts dogsout and finishes this activity; onDestroy releases
 * the player.
 */
package com.mimemex.talkingpoochlite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

public class Schedule extends Activity implements View.OnTouchListener{

	Button back;
	int index;
	ImageView img1;
	MediaPlayer dogsoutv;
	float startX = 0, endX = 0;
	boolean drag = false;
	boolean dragComplete = false;
	int scheduleImages[] = {R.drawable.dog1, R.drawable.dog2,
			R.drawable.dog3, R.drawable.dog4,   R.drawable.dog5,  R.drawable.dog6, 
			R.drawable.dog7, R.drawable.dog8, R.drawable.dog9, R.drawable.dog10,
			R.drawable.dog11,	R.drawable.dog12, R.drawable.dog13, R.drawable.dogs14,R.drawable.dogs15,R.drawable.dog16,
			R.drawable.dog17, R.drawable.dog18, R.drawable.dog19, R.drawable.dog20,
			R.drawable.dog21, R.drawable.dog23, R.drawable.dog24};
	Button next;
	Button backButton;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean eventDone = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (dogsoutv != null){
				dogsoutv.stop();
			}
			Intent OptionsIntent = new Intent(this, dogsout.class);
			startActivity(OptionsIntent);	


			finish();
			eventDone = true;
		}

		// Keys other than back fall through to the default handling.
		if (!eventDone)
			eventDone = super.onKeyDown(keyCode, event);

		return eventDone;
	}
	public void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  

		setContentView(R.layout.schedule); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		dogsout.check_add = 1;
		index = 0;
		img1 = (ImageView)findViewById(R.id.img1);
		img1.setImageResource(scheduleImages[0]);
		img1.setOnTouchListener(this);
		backButton = (Button)findViewById(R.id.back);
		backButton.setOnClickListener(new back_click());
		dogsoutv = MediaPlayer.create(getBaseContext(),R.raw.out);


		dogsoutv.start();
	}
	public void onDestroy() {
		super.onDestroy();
		if (dogsoutv != null)
			dogsoutv.release();
	}
	public boolean onTouch(View v, MotionEvent mtnEvent) {

		switch(mtnEvent.getAction() & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:
			startX = mtnEvent.getX();
			break;
		case MotionEvent.ACTION_UP:
			// A release counts as a swipe only if a move was seen first, so a plain tap leaves the
			// image unchanged.
			if(drag)
			{
				endX = mtnEvent.getX();
				dragComplete = true;
			}
			break;
		// A second finger lifting also ends the drag, using the x of the first pointer.
		case MotionEvent.ACTION_POINTER_UP:
			if(drag)
			{
				endX = mtnEvent.getX();
				dragComplete = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			drag = true;
			break;
		}		

		// a horizontal swipe to the right goes back, to the left goes forward
		if(dragComplete)
		{
			// Equal positions change nothing, but the flags below are still reset for the next
			// gesture.
			if(endX > startX)
			{
				setPreviousImage();
			}
			else if(endX < startX)
			{
				setNextImage();
			}

			drag = false;
			dragComplete = false;
		}

		// Consuming every event keeps the move and release events of the same gesture coming to
		// this listener.
		return true;
	}

	private void setNextImage() {
		// 22 is the last index of the 23-entry array, so a left swipe on the final image does
		// nothing.
		if(index < 22)
		{
			index++;
			img1.setImageResource(scheduleImages[index]);		
		}
	}

	private void setPreviousImage() {
		if(index > 0)
		{
			index--;
			img1.setImageResource(scheduleImages[index]);
		}
	}
	/**
	 * Follows the same exit path as the back key.
	 */
	class back_click implements Button.OnClickListener{
		public void onClick(View v)
		{
			if (dogsoutv != null)
				dogsoutv.stop();
			Intent OptionsIntent = new Intent(Schedule.this, dogsout.class);
			Schedule.this.startActivity(OptionsIntent);	
			Schedule.this.finish();
		}			 

	}

}
