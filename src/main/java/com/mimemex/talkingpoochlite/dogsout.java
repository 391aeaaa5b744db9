/*
 * Runs the talking dog screen: an ImageView steps through drawable frame arrays with sound effects
 * while a microphone level engine drives listen and talk phases. One background thread sleeps
 * thread_delay, then posts a frame step to the main thread, which picks the animation from
 * animation_control and advances the shared cursor index_thread. Buttons, touches in two screen
 * boxes and engine messages switch animations only by setting those two fields. Loud input in
 * m_Handler starts listening, the following quiet input starts talking for 1.3 times the loud
 * span, and FinishTimer then builds a fresh engine and returns the dog to rest.
 */
package com.mimemex.talkingpoochlite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The background thread shares only thread_control and thread_delay with the rest of the class;
 * every frame step, click, touch, dialog button and engine message runs on the main thread, so
 * animation_control, index_thread and the sound players are changed from that one thread.
 */
public class dogsout extends Activity {
	
	Drawable d2;
	Drawable d;
	
	/**
	 * Message codes read by m_Handler: MY_MSG triggers the listen or talk decision, START_SPL is
	 * only logged.
	 */
	static final int MY_MSG = 1;
	static final int START_SPL = 2;
	/**
	 * Static, so it outlives this instance; when onCreate finds it at 1 it shows the buy dialog
	 * once and sets it back to 0.
	 */
	static int check_add = 0;
    
	/**
	 * Static; the navigation handlers set it to 0 and onCreate only logs it.
	 */
	static int back =0;
	/**
	 * Static; while it is 1, every frame step appends its animation code to arays_draw and its
	 * frame position to arays_draw_state, and the video branch of FinishTimer sets it back to 0.
	 */
	static int  rec_mode = 0;
	static int rec =0;
	static int play =0;
	//Record Audio Files
	private static final String AUDIO_RECORDER_FILE_EXT_3GP = ".3gp";
	private static final String AUDIO_RECORDER_FILE_EXT_MP4 = ".mp4";
	private static final String AUDIO_RECORDER_FOLDER1 = "AudioRecorder1";
	/**
	 * getFilename appends file_exts[currentFormat]; with currentFormat 0 the name ends in .mp4,
	 * matching the MPEG_4 container set in startRecording, so reordering this array changes the
	 * extension of every recording.
	 */
	private String[] file_exts = { AUDIO_RECORDER_FILE_EXT_MP4,
			AUDIO_RECORDER_FILE_EXT_3GP };
	private int currentFormat = 0;
	int delay4play = 150;

	/**
	 * The back key, exit, options and more handlers stop and join the engine only when this is 1.
	 * m_Handler sets it to 1 on loud input and to 0 when talking starts, and FinishTimer sets it
	 * back to 1 with each new engine.
	 */
	int spl_start_value = 0;

	/**
	 * Stays null until FinishTimer creates it, and is replaced by a new instance on each restart;
	 * handlers reach the current engine through this field.
	 */
	SplEngine splEngine = null;
	private MediaRecorder recorder = null;
	Button recB;
		
	int delay_index1 = 0;
	int delay_index2 = 0;

	int indexpic = 0;
	int talking_delay = 0;
	int rec_counter = 0;
	int play_counter = 0;
	int play_check = 0;
	/**
	 * Set by initiateRingtoneTimer so the next FinishTimer call shows the ringtone dialog once and
	 * clears it.
	 */
	boolean flgringtone;
	long s1 = 0;
	long s2 = 0;
	long s3=0;
	/**
	 * 1 from the first loud reading until FinishTimer ends the talk phase; while it is 1 the
	 * action buttons and the two touch boxes ignore input, so a listen or talk animation can't be
	 * replaced midway.
	 */
	int rec_start = 0;
	int recording_1 = 0;
	int playback_rec = 1;
	int delay = 30  ;
	int len ;
	File file;
	Thread listening;
	EditText txtbox1, txtbox2;
	
	
	int x = 0;
	private AlertDialog recording;
	private AlertDialog buypro;
	private AlertDialog ringtone;
	private AlertDialog rateapp;
	private AlertDialog capture;
	int cap_state ;
	private AlertDialog ringtone_;
	
	int listening_Delay3 = 0;
	int index_cap_flg = 0;
	
	int listening_rec_check = 0;
    ImageView iv ,ivrec;
    /**
     * The one player for animation sounds: each step method stops and releases it before creating
     * a new one and releases it when its animation ends, while the other handlers only stop it.
     */
    MediaPlayer thread_voice;
    MediaPlayer rec_voice;
    /**
     * The activity itself, used as the context for toasts and for each new SplEngine.
     */
    Context mContext = this;
    AudioTrack audioTrack;
    MediaPlayer mp = null;
    int screen_width;
	int screen_height;
	boolean isRecording = false;
	/**
	 * Set by initiatePlayRecordingTimer; tells FinishTimer that the talk time is over and the
	 * engine must be rebuilt.
	 */
	boolean flgPlayRecordingTimer = false;
	String strfilepath;
	Button button_exit, button_option, Button01,silentbutton,button_ringtone,button_capture;
	Button button_scratch, button_licking, button_love, button_fart,button14, button_more, button_stoprec;
	Button fbconnect;
	
	int icon_check = 0;
	
	/**
	 * Parallel lists: each recorded frame adds one entry to both, so the same index in each
	 * describes the same frame; the recording dialog's Cancel clears them together to keep them
	 * aligned.
	 */
	public ArrayList<Integer> arays_draw_state = null;
	public ArrayList<Integer> arays_draw = null;
	
	int index_idle = 0;
	/**
	 * Set by initiateSplEngineTimer and cleared by FinishTimer as it creates the engine.
	 */
	boolean flgStartSplEngine =false;
	boolean listen = false;
	boolean talk = false;
	boolean flg_idle = false;
	boolean flg_recording = false;
	/**
	 * Silent mode is on when this is false; it gates every point that turns listening back on, in
	 * the rest branch and in FinishTimer.
	 */
	boolean flgspl = true;
	boolean cap_flg = false;
	boolean flg_rec_play = false;
    /**
     * Loop condition of the frame thread, volatile so the thread sees the write from onDestroy.
     * dog_idle starts a thread only while it is false.
     */
    volatile boolean thread_control = false;
    /**
     * Frame cursor shared by every animation. Each trigger resets it to 0 while setting
     * animation_control, so the new animation starts at its first frame, and each step method
     * resets it when its last frame is reached.
     */
    int index_thread = 0;
    /**
     * Each finished animation sets this to 50, which falls into the rest branch.
     */
    int animation_control = 0; //0: idle, 1: scratch, 2: licking, 3: love, 4: fart, 5: milk, 
    						   //6: bone, 7: talk, 8: listen, other: rest pose
    
    int thread_delay =85;
    
    /**
     * Counts rest pose ticks: at 5 the record button reappears and listening may resume, at 40 the
     * idle animation starts and the count returns to 0.
     */
    int idle_count = 0;
    
    
	/**
	 * Created on the main thread along with the activity, so the frame steps the animation thread
	 * posts here run on the main thread and may touch the views.
	 */
	android.os.Handler mHandler = new android.os.Handler();
	/**
	 * 15 entries; dog_scratch shows entries 0 to 9 at 250 ms per step and starts the scratch sound
	 * after entry 3.
	 */
	int[] scratch = { R.drawable.scratch_00000,
			R.drawable.scratch_00001, R.drawable.scratch_00002,
			R.drawable.scratch_00003, R.drawable.scratch_00004,
			R.drawable.scratch_00005, R.drawable.scratch_00006,
			R.drawable.scratch_00007, R.drawable.scratch_00008,
			R.drawable.scratch_00009, R.drawable.scratch_00010,
			R.drawable.scratch_00011, R.drawable.scratch_00012,
			R.drawable.scratch_00012,R.drawable.scratch_00012};

	/**
	 * dog_licking shows entries 0 to 24 at 150 ms per step, about 3.75 s, and starts the licking
	 * sound after entry 3.
	 */
	int[] licking = { 
         R.drawable.lickingglass_00000,
			R.drawable.lickingglass_00003,
			R.drawable.lickingglass_00004,
			R.drawable.lickingglass_00005,
			R.drawable.lickingglass_00006,
			R.drawable.lickingglass_00007,
			R.drawable.lickingglass_00008,
			R.drawable.lickingglass_00009,
			R.drawable.lickingglass_00010,
			R.drawable.lickingglass_00011,
			R.drawable.lickingglass_00012,
			R.drawable.lickingglass_00013,
			R.drawable.lickingglass_00014,
			R.drawable.lickingglass_00015,
			R.drawable.lickingglass_00016,
			R.drawable.lickingglass_00017,
			R.drawable.lickingglass_00018,
			R.drawable.lickingglass_00019,
			R.drawable.lickingglass_00020,
			R.drawable.lickingglass_00021,
			R.drawable.lickingglass_00022,
			R.drawable.lickingglass_00023,
			R.drawable.lickingglass_00024,
			R.drawable.lickingglass_00025,
			R.drawable.lickingglass_00026,
			R.drawable.lickingglass_00027,
			R.drawable.lickingglass_00027,
			R.drawable.lickingglass_00027 };
	
	/**
	 * 43 entries; dog_love shows entries 0 to 37 at 70 ms per step, starts the sound after entry 1
	 * and stops it once the cursor reaches 29, so the last 9 frames play without sound.
	 */
	int[] love = { R.drawable.love_00000,
			R.drawable.love_00001, R.drawable.love_00002,
			R.drawable.love_00003,
			R.drawable.love_00003, R.drawable.love_00003,
			R.drawable.love_00003, R.drawable.love_00003,
			R.drawable.love_00004,
			R.drawable.love_00005, R.drawable.love_00006,
			R.drawable.love_00007, R.drawable.love_00008,
			R.drawable.love_00009, R.drawable.love_00010,
			R.drawable.love_00000, R.drawable.love_00001,R.drawable.love_00002,
			R.drawable.love_00003, R.drawable.love_00003, 
			R.drawable.love_00003,R.drawable.love_00003,R.drawable.love_00003,
			R.drawable.love_00004,R.drawable.love_00005,R.drawable.love_00006,
			R.drawable.love_00007, R.drawable.love_00008,R.drawable.love_00009, 
			R.drawable.love_00010, R.drawable.love_00010,R.drawable.love_00010, 
			R.drawable.love_00010,R.drawable.love_00010,R.drawable.love_00010, 
			R.drawable.love_00010,R.drawable.love_00010, R.drawable.love_00010, 
			R.drawable.love_00010,R.drawable.love_00010,R.drawable.love_00000, 
			R.drawable.love_00000,R.drawable.love_00000,   };
	
	/**
	 * 11 entries; dog_fart shows entries 0 to 7 at 300 ms per step, with the sound running from
	 * after entry 1 to the end.
	 */
	int[] fart = { R.drawable.fart_00000,
			R.drawable.fart_00001, R.drawable.fart_00002,
			R.drawable.fart_00003, R.drawable.fart_00004,
			R.drawable.fart_00005, R.drawable.fart_00006,
			R.drawable.fart_00007, R.drawable.fart_00008,
			R.drawable.fart_00008,R.drawable.fart_00008 };

	int[] help = { R.drawable.help1 };
	
	int[] listen2 = {R.drawable.listning00_00086};
	
	/**
	 * 48 entries; dog_talk runs entries 0 to 43 once, then loops over entries 5 to 43, 39 frames
	 * at 50 ms each, until animation_control is changed elsewhere.
	 */
	int[] talk2 = { R.drawable.speaking00_00001,
			R.drawable.speaking00_00002, R.drawable.speaking00_00003,
			R.drawable.speaking00_00004, R.drawable.speaking00_00005,
			R.drawable.speaking00_00006, R.drawable.speaking00_00007,
			R.drawable.speaking00_00008, R.drawable.speaking00_00009,
			R.drawable.speaking00_00010, R.drawable.speaking00_00011,
			R.drawable.speaking00_00012, R.drawable.speaking00_00013,
			R.drawable.speaking00_00014, R.drawable.speaking00_00015,
			R.drawable.speaking00_00016, R.drawable.speaking00_00017,
			R.drawable.speaking00_00018, R.drawable.speaking00_00019, 
			R.drawable.speaking00_00020,R.drawable.speaking00_00021, 
			R.drawable.speaking00_00022, R.drawable.speaking00_00023,
			R.drawable.speaking00_00024, R.drawable.speaking00_00025,
			R.drawable.speaking00_00026,R.drawable.speaking00_00027, 
			R.drawable.speaking00_00028, R.drawable.speaking00_00029,
			R.drawable.speaking00_00030,R.drawable.speaking00_00031, 
			R.drawable.speaking00_00032, R.drawable.speaking00_00033,
			R.drawable.speaking00_00034, R.drawable.speaking00_00035,
			R.drawable.speaking00_00036, R.drawable.speaking00_00037,
			R.drawable.speaking00_00038, R.drawable.speaking00_00039,
			R.drawable.speaking00_00040, R.drawable.speaking00_00041,
			R.drawable.speaking00_00042, R.drawable.speaking00_00043,
			R.drawable.speaking00_00044, R.drawable.speaking00_00045,
			R.drawable.speaking00_00046,R.drawable.speaking00_00046,
			R.drawable.speaking00_00046 };

	/**
	 * dog_milk shows entries 0 to 230 at 33 ms per step, roughly 7.6 s, and starts the drinking
	 * sound after entry 31.
	 */
	int[] milk = { R.drawable.drinking_00000,
			R.drawable.drinking_00001, R.drawable.drinking_00002,
			R.drawable.drinking_00003, R.drawable.drinking_00004,
			R.drawable.drinking_00005, R.drawable.drinking_00006,
			R.drawable.drinking_00007, R.drawable.drinking_00008,
			R.drawable.drinking_00009, R.drawable.drinking_00010, 
			R.drawable.drinking_00011, R.drawable.drinking_00012,
			R.drawable.drinking_00013, R.drawable.drinking_00014,
			R.drawable.drinking_00015, R.drawable.drinking_00016,
			R.drawable.drinking_00017, R.drawable.drinking_00018,
			R.drawable.drinking_00019, R.drawable.drinking_00020,
			R.drawable.drinking_00021,R.drawable.drinking_00022,
			R.drawable.drinking_00023, R.drawable.drinking_00024,
			R.drawable.drinking_00025, R.drawable.drinking_00026,
			R.drawable.drinking_00027,R.drawable.drinking_00028, 
			R.drawable.drinking_00029, R.drawable.drinking_00030,
			R.drawable.drinking_00031, R.drawable.drinking_00032,
			R.drawable.drinking_00033,R.drawable.drinking_00034, 
			R.drawable.drinking_00035, R.drawable.drinking_00036,
			R.drawable.drinking_00037, R.drawable.drinking_00038,
			R.drawable.drinking_00039,R.drawable.drinking_00040, 
			R.drawable.drinking_00041, R.drawable.drinking_00042,
			R.drawable.drinking_00043, R.drawable.drinking_00044,
			R.drawable.drinking_00045,R.drawable.drinking_00046,
			R.drawable.drinking_00047, R.drawable.drinking_00048,
			R.drawable.drinking_00049, R.drawable.drinking_00050, 
			R.drawable.drinking_00051,R.drawable.drinking_00052,
			R.drawable.drinking_00053, R.drawable.drinking_00054,
			R.drawable.drinking_00055, R.drawable.drinking_00056, 
			R.drawable.drinking_00057,R.drawable.drinking_00058,
			R.drawable.drinking_00059, R.drawable.drinking_00060,
			R.drawable.drinking_00061, R.drawable.drinking_00062,
			R.drawable.drinking_00063, R.drawable.drinking_00064,
			R.drawable.drinking_00065, R.drawable.drinking_00066,
			R.drawable.drinking_00032 ,R.drawable.drinking_00033 ,
			R.drawable.drinking_00034,R.drawable.drinking_00035,
			R.drawable.drinking_00036, R.drawable.drinking_00037, 
			R.drawable.drinking_00038,R.drawable.drinking_00039,
			R.drawable.drinking_00040, R.drawable.drinking_00041,
			R.drawable.drinking_00042, R.drawable.drinking_00043, 
			R.drawable.drinking_00044, R.drawable.drinking_00045, 
			R.drawable.drinking_00046,R.drawable.drinking_00047, 
			R.drawable.drinking_00048, R.drawable.drinking_00049, 
			R.drawable.drinking_00050,R.drawable.drinking_00051,
			R.drawable.drinking_00052, R.drawable.drinking_00053, 
			R.drawable.drinking_00054, R.drawable.drinking_00055,
			R.drawable.drinking_00056, R.drawable.drinking_00057, 
			R.drawable.drinking_00058,R.drawable.drinking_00059, 
			R.drawable.drinking_00060, R.drawable.drinking_00061, 
			R.drawable.drinking_00062,R.drawable.drinking_00063, 
			R.drawable.drinking_00064, R.drawable.drinking_00065, 
			R.drawable.drinking_00066, R.drawable.drinking_00032,
			R.drawable.drinking_00033,R.drawable.drinking_00034,
			R.drawable.drinking_00035, R.drawable.drinking_00036, 
			R.drawable.drinking_00037,R.drawable.drinking_00038,
			R.drawable.drinking_00039, R.drawable.drinking_00040, 
			R.drawable.drinking_00041, R.drawable.drinking_00042, 
			R.drawable.drinking_00043, R.drawable.drinking_00044, 
			R.drawable.drinking_00045,R.drawable.drinking_00046,
			R.drawable.drinking_00047, R.drawable.drinking_00048, 
			R.drawable.drinking_00049, R.drawable.drinking_00050,
			R.drawable.drinking_00051, R.drawable.drinking_00052, 
			R.drawable.drinking_00053, R.drawable.drinking_00054,
			R.drawable.drinking_00055, R.drawable.drinking_00056, 
			R.drawable.drinking_00057,R.drawable.drinking_00058,
			R.drawable.drinking_00059, R.drawable.drinking_00060, 
			R.drawable.drinking_00061, R.drawable.drinking_00062,
			R.drawable.drinking_00063, R.drawable.drinking_00064, 
			R.drawable.drinking_00065, R.drawable.drinking_00066, 
			R.drawable.drinking_00032,R.drawable.drinking_00033,
			R.drawable.drinking_00034,R.drawable.drinking_00035,
			R.drawable.drinking_00036, R.drawable.drinking_00037, 
			R.drawable.drinking_00038,R.drawable.drinking_00039, 
			R.drawable.drinking_00040,R.drawable.drinking_00041,
			R.drawable.drinking_00042, R.drawable.drinking_00043,
			R.drawable.drinking_00044, R.drawable.drinking_00045, 
			R.drawable.drinking_00046,R.drawable.drinking_00047,
			R.drawable.drinking_00048, R.drawable.drinking_00049, 
			R.drawable.drinking_00050,R.drawable.drinking_00051,
			R.drawable.drinking_00052, R.drawable.drinking_00053,
			R.drawable.drinking_00054,R.drawable.drinking_00055,
			R.drawable.drinking_00056,R.drawable.drinking_00057,
			R.drawable.drinking_00058,R.drawable.drinking_00059,
			R.drawable.drinking_00060, R.drawable.drinking_00061,
			R.drawable.drinking_00062, R.drawable.drinking_00063,
			R.drawable.drinking_00064, R.drawable.drinking_00065,
			R.drawable.drinking_00066,R.drawable.drinking_00032 ,
			R.drawable.drinking_00033, R.drawable.drinking_00034,
			R.drawable.drinking_00035,R.drawable.drinking_00036,
			R.drawable.drinking_00037,R.drawable.drinking_00038,
			R.drawable.drinking_00039,R.drawable.drinking_00040,
			R.drawable.drinking_00041,R.drawable.drinking_00042,
			R.drawable.drinking_00043, R.drawable.drinking_00044,
			R.drawable.drinking_00045,R.drawable.drinking_00046,
			R.drawable.drinking_00047,R.drawable.drinking_00048,
			R.drawable.drinking_00049,R.drawable.drinking_00050,
			R.drawable.drinking_00051, R.drawable.drinking_00052,
			R.drawable.drinking_00053,R.drawable.drinking_00054,
			R.drawable.drinking_00055,R.drawable.drinking_00056,
			R.drawable.drinking_00057, R.drawable.drinking_00058,
			R.drawable.drinking_00059,R.drawable.drinking_00060,
			R.drawable.drinking_00061, R.drawable.drinking_00062,
			R.drawable.drinking_00063, R.drawable.drinking_00064,
			R.drawable.drinking_00065,R.drawable.drinking_00066 ,
			R.drawable.drinking_00032 , R.drawable.drinking_00033 ,
			R.drawable.drinking_00034 ,R.drawable.drinking_00035,
			R.drawable.drinking_00036, R.drawable.drinking_00037,
			R.drawable.drinking_00038 ,R.drawable.drinking_00039,
			R.drawable.drinking_00040 ,R.drawable.drinking_00041,
			R.drawable.drinking_00042 ,R.drawable.drinking_00043,
			R.drawable.drinking_00044 , R.drawable.drinking_00045,
			R.drawable.drinking_00046 ,R.drawable.drinking_00047,
			R.drawable.drinking_00048 ,R.drawable.drinking_00049,
			R.drawable.drinking_00050 ,R.drawable.drinking_00051,
			R.drawable.drinking_00052 , R.drawable.drinking_00053,
			R.drawable.drinking_00054 ,R.drawable.drinking_00055,
			R.drawable.drinking_00056 ,R.drawable.drinking_00057,
			R.drawable.drinking_00058 , R.drawable.drinking_00059,
			R.drawable.drinking_00060 ,R.drawable.drinking_00061,
			R.drawable.drinking_00062 , R.drawable.drinking_00063,
			R.drawable.drinking_00064 , R.drawable.drinking_00065,
			R.drawable.drinking_00066 ,R.drawable.drinking_00032 ,
			R.drawable.drinking_00033 ,R.drawable.drinking_00034 ,
			R.drawable.drinking_00035 , R.drawable.drinking_00036 ,
			R.drawable.drinking_00037 ,R.drawable.drinking_00038 ,
			R.drawable.drinking_00039 , R.drawable.drinking_00040,
			R.drawable.drinking_00041 ,R.drawable.drinking_00042 ,
			R.drawable.drinking_00043 ,R.drawable.drinking_00044 ,
			R.drawable.drinking_00045 , R.drawable.drinking_00046,
			R.drawable.drinking_00047 , R.drawable.drinking_00048 ,
			R.drawable.drinking_00049 ,R.drawable.drinking_00050 ,
			R.drawable.drinking_00051 ,R.drawable.drinking_00052 ,
			R.drawable.drinking_00053 ,R.drawable.drinking_00054 ,
			R.drawable.drinking_00055 , R.drawable.drinking_00056,
			R.drawable.drinking_00057 ,R.drawable.drinking_00058 ,
			R.drawable.drinking_00059 ,R.drawable.drinking_00060 ,
			R.drawable.drinking_00061 , R.drawable.drinking_00062,
			R.drawable.drinking_00063 , R.drawable.drinking_00064 ,
			R.drawable.drinking_00065 , R.drawable.drinking_00066,
			R.drawable.drinking_00031 , R.drawable.drinking_00030 ,
			R.drawable.drinking_00029 ,R.drawable.drinking_00028 ,
			R.drawable.drinking_00027 ,R.drawable.drinking_00026 ,
			R.drawable.drinking_00025 ,R.drawable.drinking_00024 ,
			R.drawable.drinking_00023 ,R.drawable.drinking_00022 ,
			R.drawable.drinking_00021 ,R.drawable.drinking_00020 ,
			R.drawable.drinking_00019 ,R.drawable.drinking_00018 ,
			R.drawable.drinking_00017 ,R.drawable.drinking_00016 ,
			R.drawable.drinking_00015 ,R.drawable.drinking_00014 ,
			R.drawable.drinking_00013 ,R.drawable.drinking_00012 ,
			R.drawable.drinking_00011 ,R.drawable.drinking_00010 ,
			R.drawable.drinking_00009 ,R.drawable.drinking_00008 ,
			R.drawable.drinking_00007 , R.drawable.drinking_00006 ,
			R.drawable.drinking_00005 ,R.drawable.drinking_00004 ,
			R.drawable.drinking_00003 ,R.drawable.drinking_00002 ,
			R.drawable.drinking_00001 ,R.drawable.drinking_00000 ,
			R.drawable.drinking_00000 ,R.drawable.drinking_00000 ,
			R.drawable.drinking_00000 ,R.drawable.drinking_00000 ,
			R.drawable.drinking_00000 ,R.drawable.drinking_00000 }  ;
			
	/**
	 * 50 entries; idle() shows entries 0 to 43 at 80 ms per step, then hands over to the rest
	 * pose.
	 */
	int[] idle = { R.drawable.i0_00000,
			R.drawable.i0_00001, R.drawable.i0_00002,
			R.drawable.i0_00003, R.drawable.i0_00004,
			R.drawable.i0_00005, R.drawable.i0_00006,
			R.drawable.i0_00007, R.drawable.i0_00008,
			R.drawable.i0_00009, R.drawable.i0_00010,
			R.drawable.i0_00011, R.drawable.i0_00012,
			R.drawable.i0_00013, R.drawable.i0_00014,
			R.drawable.i0_00015, R.drawable.i0_00016,
			R.drawable.i0_00017, R.drawable.i0_00018,
			R.drawable.i0_00019, R.drawable.i0_00020,
			R.drawable.i0_00021,R.drawable.i0_00022,
			R.drawable.i0_00023, R.drawable.i0_00024,
			R.drawable.i0_00025, R.drawable.i0_00026,
			R.drawable.i0_00027,R.drawable.i0_00028,
			R.drawable.i0_00029, R.drawable.i0_00030,
			R.drawable.i0_00031, R.drawable.i0_00032,
			R.drawable.i0_00033,R.drawable.i0_00034,
			R.drawable.i0_00035, R.drawable.i0_00036,
			R.drawable.i0_00037, R.drawable.i0_00038,
			R.drawable.i0_00039,R.drawable.i0_00040,
			R.drawable.i0_00041, R.drawable.i0_00042,
			R.drawable.i0_00043, R.drawable.i0_00044,
			R.drawable.i0_00045,R.drawable.i0_00046,R.drawable.i0_00046,
			R.drawable.i0_00046,R.drawable.i0_00046};
	
 	/**
 	 * Pixel bounds of the bone box, computed in onCreate from fractions of the display size and
 	 * tested in onTouchEvent.
 	 */
 	int yi_bone,yf_bone,xf_bone,xi_bone;
 	/**
 	 * Pixel bounds of the water box, filled and tested the same way.
 	 */
 	int yi_water,yf_water,xf_water,xi_water;
 	
		    
    /**
     * dog_bone shows entries 0 to 49 at 120 ms, a rise from bg1 to bg25 and back down, and starts
     * the R.raw.grown sound after entry 6.
     */
    int[] bone = { R.drawable.bg1,
			R.drawable.bg2, R.drawable.bg3,
			R.drawable.bg4, R.drawable.bg5,
			R.drawable.bg6, R.drawable.bg7,
			R.drawable.bg8, R.drawable.bg9,
			R.drawable.bg10, R.drawable.bg11,
			R.drawable.bg12, R.drawable.bg13,
			R.drawable.bg14, R.drawable.bg15,
			R.drawable.bg16, R.drawable.bg17,
			R.drawable.bg18, R.drawable.bg19, 
			R.drawable.bg20,R.drawable.bg21, 
			R.drawable.bg22, R.drawable.bg23,R.drawable.bg24,
			R.drawable.bg25,
			R.drawable.bg24,R.drawable.bg23,
			R.drawable.bg22, R.drawable.bg21, 
			R.drawable.bg20,R.drawable.bg19,
			R.drawable.bg18, R.drawable.bg17, 
			R.drawable.bg16, R.drawable.bg15,
			R.drawable.bg14, R.drawable.bg13, 
			R.drawable.bg12, R.drawable.bg11,
			R.drawable.bg10, R.drawable.bg9, 
			R.drawable.bg8,R.drawable.bg7,
			R.drawable.bg6, R.drawable.bg5, 
			R.drawable.bg4, R.drawable.bg3, 
			R.drawable.bg2, R.drawable.bg1,R.drawable.bg1,
			R.drawable.bg1,R.drawable.bg1,R.drawable.bg1,
			R.drawable.bg1,R.drawable.bg1,R.drawable.bg1,R.drawable.bg1 };
 	
 	int[] galary = { R.drawable.dog1,
 			R.drawable.dog2, R.drawable.dog3,R.drawable.dog4,  R.drawable.dog5,
 			R.drawable.dog6, R.drawable.dog7,R.drawable.dog8,  R.drawable.dog9,
 			R.drawable.dog10, R.drawable.dog11,R.drawable.dog12,  R.drawable.dog13,
 			R.drawable.dogs14, R.drawable.dogs15,R.drawable.dog16,  R.drawable.dog17,
 			R.drawable.dog18, R.drawable.dog19,R.drawable.dog20,  R.drawable.dog21,
 			R.drawable.dog23,
 			R.drawable.dog24 };	
    
	/* ********************************************************************** */
	/* ********************************************************************** */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed. Sounds stop; when spl_start_value is 1 the engine's audio track is
		// released and the engine thread is joined. Dogs_Voice.wav is removed as on the exit
		// button. The rate dialog then decides whether to leave.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(thread_voice != null)
			{
				thread_voice.stop();
			}
			if(rec_voice != null)
			{
				rec_voice.stop();
			}

			// During a talk phase this is 0, and the stop and join below are skipped.
			if (spl_start_value == 1) {
				// The audio track is stopped and released before stop_engine and join, and the
				// field is nulled so no later path releases it twice.
				if (splEngine.audioTrack != null) {
					splEngine.audioTrack.stop();
					splEngine.audioTrack.release();
					splEngine.audioTrack = null;
				}
				if (splEngine != null) {
					splEngine.stop_engine();
					// join is retried until it returns because an InterruptedException is
					// swallowed; the main thread blocks here until the engine thread has ended.
					boolean retry = true;
					while (retry) {
						try {
							splEngine.join();
							retry = false;
						} catch (InterruptedException e) {
						}
					}
				}
			}
			new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+"Dogs_Voice.wav").delete();
			rateapp.show();
			return true;
		}
		// Other keys keep the default handling.
		return super.onKeyDown(keyCode, event);
	}

	// ********************************
	// OnCreate Function starts here
	// ********************************

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, or those lookups return
		// null.
		setContentView(R.layout.main);
		
		
		
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		
		// Get Screen Parameters
		Display d = getWindowManager().getDefaultDisplay();

		// Display size in pixels; the hit box bounds below are fractions of these values.
		screen_width = d.getWidth();
		screen_height = d.getHeight();
		
		arays_draw_state = new ArrayList<Integer>();
		arays_draw = new ArrayList<Integer>();
		
		// Screen Coordinates for the boundary of different patches on the screen
		xi_bone=(int)(0.20630*screen_width);
		xf_bone=(int)(0.43540*screen_width);
		// For a 480 x 800 display the bone box is x 99 to 208 and y 608 to 653; the int casts
		// truncate, so 0.4354 * 480 = 208.99 becomes 208.
		yi_bone=(int)(0.761100*screen_height);
		yf_bone=(int)(0.81730*screen_height);
		
		xi_water=(int)(0.56670*screen_width);
		// For the same display the water box is x 272 to about 438 and y 651 to 711; its y range
		// overlaps the bone box but the x ranges are apart, so a touch can hit at most one box.
		xf_water=(int)(0.91250*screen_width);
		yi_water=(int)(0.813800*screen_height);
		yf_water=(int)(0.88990*screen_height);


	
		iv = (ImageView) findViewById(R.id.ImageView01);
		// This frame stays until the first tick of the frame thread replaces it.
		iv.setBackgroundResource(milk[0]);
		Log.d("value of b ", ""+back);

		// ********************************
		// Button Interface
		// ********************************
	recB = (Button) findViewById(R.id.recB); recB.setOnClickListener(new
      clickerrec());
	
	// Each button gets its own listener class below; the options, help, gallery, more and connect
	// handlers stop the engine before leaving.
	button_option = (Button) findViewById(R.id.option4); 
	button_option.setOnClickListener(new clicker_opt());
	button_exit = (Button) findViewById(R.id.button_exit);
	button_exit.setOnClickListener(new clicker0());
	button_capture = (Button) findViewById(R.id.capturebtn);
    button_capture.setOnClickListener(new clickercapture());
    button_scratch = (Button) findViewById(R.id.button_scratch);
	button_scratch.setOnClickListener(new clicker_scratch());
	button_licking = (Button) findViewById(R.id.button_licking);
	button_licking.setOnClickListener(new clicker_licking());
	button_love = (Button) findViewById(R.id.button_love);
	button_love.setOnClickListener(new clicker_love());
	button_fart = (Button) findViewById(R.id.button_fart);
	button_fart.setOnClickListener(new clicker_fart());
	
	silentbutton = (Button) findViewById(R.id.silentbutton);
	silentbutton.setOnClickListener(new clicker_silentbutton());
	button14 = (Button) findViewById(R.id.button14);
	button14.setOnClickListener(new clicker14());
	
	button_ringtone = (Button) findViewById(R.id.ringtonebutton);
	button_ringtone.setOnClickListener(new clickerringtone());
	
	 button_more = (Button) findViewById(R.id.button15);
	 button_more.setOnClickListener(new clicker_more());
	 
	 Button01 = (Button) findViewById(R.id.Button01);
	 Button01.setOnClickListener(new galary());
	 
	 fbconnect= (Button) findViewById(R.id.fbconnect);
	 fbconnect.setOnClickListener(new clicker_fbconnect());
	 
		Log.e("asdasdasd2222222222", "asdasd");
		PackageManager pm = getPackageManager();
		pm.queryIntentActivities(new Intent(
			    RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		
		Log.e("asdasdasd", "asdasd");
		
	// Sets flgStartSplEngine and starts a zero length MyCount; FinishTimer acts on that flag by
	// creating the engine, so splEngine is null until then.
	initiateSplEngineTimer();

	// Starts the frame thread; animation_control is still 0 here, so the idle animation plays
	// first.
	dog_idle();
	
	// Buy dialog, shown only through check_add: the positive button finishes this activity and
	// opens the store listing through an ACTION_VIEW intent, the negative button just closes it.
	AlertDialog.Builder buypro_bld = new AlertDialog.Builder(this);
	 buypro_bld.setMessage("Buy Full Version to Have More Fun ")
		.setCancelable(false)
		.setPositiveButton("Buy Full Version",
				new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int id) 
					{
						String strDownloadurl = "market://details?id=com.example.talkingpoochpro";
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(strDownloadurl));
						// finish() only schedules the end of the activity, so the startActivity
						// call after it still runs.
						finish();
						startActivity(i);
					}
				})
		.setNegativeButton("No Thanks",
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog, int id) {
					
					}
				});
		buypro = buypro_bld.create();
		
		buypro.setTitle("Buy Full Version");
		buypro.setIcon(R.drawable.dogsoutpro);
		
		
		// check_add is static, so it is cleared right after showing to keep later instances from
		// showing the dialog again.
		if(check_add == 1)
		{
			buypro.show();
			check_add = 0;
		}
 
  
// Exit dialog shown by the back key and the exit button; either choice ends the screen, Continue
// after opening the store listing.
AlertDialog.Builder buypro_bldd = new AlertDialog.Builder(this);
 buypro_bldd.setMessage("")
	.setCancelable(false)
	.setPositiveButton("Continue",
			new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int id) 
				{
					String strDownloadurl = "market://details?id=com.example.talkingpoochlite";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(strDownloadurl));
					finish();
					startActivity(i);
				}
			})
	.setNegativeButton("No Thanks",
			new DialogInterface.OnClickListener() {
				public void onClick(
						DialogInterface dialog, int id) {
					// finish() followed by killProcess ends the whole process at once, taking the
					// frame thread and the engine thread with it without waiting for onDestroy.
					finish();
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			});
	rateapp = buypro_bldd.create();
	
	rateapp.setTitle("Give Your Comments");
	rateapp.setIcon(R.drawable.icon);
	
	
	// Wallpaper confirmation; Yes calls take_image, No only closes the dialog.
	AlertDialog.Builder capture1 = new AlertDialog.Builder(this);
	 capture1.setMessage("")
		.setCancelable(false)
		.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int id) 
					{
						take_image();
					}
				})
		.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog, int id) {
					
					}
				});
		capture = capture1.create();
		capture.setTitle("Set as Wallpaper?");
		
		 
	// Ringtone dialog shown by FinishTimer when the 5 s ringtone timer ends, or by the stop
	// button; both buttons restart the level engine, which Start Now had stopped, and swap the
	// ringtone and stop buttons back.
	AlertDialog.Builder ringtone1 = new AlertDialog.Builder(this);
 ringtone1.setMessage("")
	.setCancelable(false)
	.setPositiveButton("Set as Ringtone",
			new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int id) 
				{
					// strfilepath holds the path written by the last startRecording call.
					File k = new File(strfilepath); 

				    // Set up the values for the new row we want to add
				    ContentValues values = new ContentValues();
				    values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
				    values.put(MediaStore.MediaColumns.TITLE, "Talking Pooch");
				    values.put(MediaStore.MediaColumns.SIZE, 215454);
				    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
				    values.put(MediaStore.Audio.Media.ARTIST, "");
				    values.put(MediaStore.Audio.Media.DURATION, 230);
				    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
				    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
				    values.put(MediaStore.Audio.Media.IS_ALARM, false);
				    values.put(MediaStore.Audio.Media.IS_MUSIC, false);
				    

				    //Insert it into the database
				    ContentResolver mCr =  dogsout.this.getApplicationContext()
				    		.getContentResolver();
				    // The content URI is chosen from the file's path, so a file on external
				    // storage goes into the external audio table.
				    Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
				    try
				    {
				    	// Any earlier row with the same title is removed first, so repeated saves
				    	// don't leave several entries with that title; a failed delete is ignored
				    	// and the insert still runs.
				    	mCr.delete(uri, "TITLE ='Talking Pooch'", null);	
				    }
				    catch (Exception e) 
				    {
					}
				    Uri newUri = getContentResolver().insert(uri, values);
					
				
					// The new row becomes the default ringtone twice over: through RingtoneManager
					// and by writing Settings.System.RINGTONE directly.
					RingtoneManager.setActualDefaultRingtoneUri(dogsout.this.getApplicationContext() ,RingtoneManager.TYPE_RINGTONE, newUri) ;
				    Settings.System.putString(getContentResolver(), Settings.System.RINGTONE, newUri.toString());
					
					Toast.makeText(mContext,
							"Ringtone Changed",
							Toast.LENGTH_LONG).show();
					
					// The engine was stopped before recording, so the zero length timer path
					// builds a new one.
					initiateSplEngineTimer();
					button_ringtone.setVisibility(View.VISIBLE);
					
					button_stoprec.setVisibility(View.INVISIBLE);
					
				}
			})
	.setNegativeButton("No",
			new DialogInterface.OnClickListener() {
				public void onClick(
						DialogInterface dialog, int id) {
					initiateSplEngineTimer();
					
					button_ringtone.setVisibility(View.VISIBLE);
					button_stoprec.setVisibility(View.INVISIBLE);
				
				}
			});
		ringtone = ringtone1.create();
		ringtone.setTitle("Set this recording as Ringtone?");
		ringtone.setMessage("Note: Ringtone will be changed");
		// **********************
		
		AlertDialog.Builder ringtone0 = new AlertDialog.Builder(this);
		 ringtone0.setMessage("")
			.setCancelable(false)
			.setPositiveButton("Start Now",
					new DialogInterface.OnClickListener() 
					{
						// Start Now frees the microphone for MediaRecorder: listening is disabled,
						// sounds stop, and the engine's audio track is released and its thread
						// joined before startRecording opens the mic.
						public void onClick(DialogInterface dialog, int id) 
						{
							Toast.makeText(mContext,
									"Speak Now",
									Toast.LENGTH_SHORT).show();
							
							splEngine.flgrec_control = false;
							if(thread_voice != null)
							{
								thread_voice.stop();
							}
							if(rec_voice != null)
							{
								rec_voice.stop();
							}
							if (splEngine.audioTrack != null) {
								splEngine.audioTrack.stop();
								splEngine.audioTrack.release();
								splEngine.audioTrack = null;
							}
							if (splEngine != null) {
								splEngine.stop_engine();
								boolean retry = true;
								while (retry) {
									try {
										splEngine.join();
										retry = false;
									} catch (InterruptedException e) {
									}
								}
							}
							
							
							startRecording();
							// The 5000 ms timer matches setMaxDuration(5000), so the ringtone
							// dialog comes up as the recorder reaches its limit.
							initiateRingtoneTimer();
							button_ringtone.setVisibility(View.INVISIBLE);
							button_stoprec.setVisibility(View.VISIBLE);
						}
					})
			.setNegativeButton("Back to App",
					new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog, int id) {
						
						}
					});
			ringtone_ = ringtone0.create();
			ringtone_.setTitle("Make a Ringtone in your Voice");
			ringtone_.setMessage("Note: Recording Time is 5 seconds");
			
			// **********************
		
			AlertDialog.Builder record1 = new AlertDialog.Builder(this);
			 record1.setMessage("")
				.setCancelable(false)
				.setPositiveButton("Play",
						new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int id)
							{	
								play_check = 0;
								take_image2();
								}
						})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog, int id) {
								
								ivrec.setVisibility(View.INVISIBLE);
								recB.setVisibility(View.VISIBLE);
								
								arays_draw_state.clear();
								arays_draw.clear();
								
								play_check = 0;
								recording_1 = 0;
								icon_check =0;
								ivrec.setBackgroundResource(milk[1]);
								iv.setBackgroundResource(milk[1]);
								if(thread_voice != null)
								{
									thread_voice.stop();
								}
							    if(rec_voice != null)
								{
								    rec_voice.stop();
								}
							    // Chained assignment: both counters end at 0.
							    delay_index1 = rec_counter = 0;
							    // Listening comes back through the zero length timer path, which
							    // builds a new engine.
							    initiateSplEngineTimer();
								}
							});
					 recording = record1.create();
					 recording.setTitle("Video");
					 
	}

	// ******************************************************************************
	// ******************************************************************************
	protected void take_image2() {

	}


	protected void take_image() {
		// d must hold a BitmapDrawable: a null d throws NullPointerException and any other
		// drawable type ClassCastException, neither caught here; only an IOException from
		// setWallpaper is caught and printed.
		Bitmap bitmap = ((BitmapDrawable)d).getBitmap();

		try {
			getApplicationContext().setWallpaper(bitmap);

		} catch (IOException e) {

			e.printStackTrace();

		}

	}
	// ********************************
	// Thread driving the dog animations
	// ********************************

	
	private void dog_idle() {

		// Only one frame thread runs per instance: a call while thread_control is true does
		// nothing.
		if (!thread_control) 
		{
			thread_control = true;

			if(thread_voice != null)
			{
				thread_voice.stop();
			}
			
			
			index_idle = 0;

			// Loop timing comes from thread_delay, which each frame step rewrites for the current
			// animation; the click and touch handlers also set it directly, so a newly chosen
			// speed applies from the very next sleep rather than one frame later.
			new Thread(new Runnable() {
				public void run() {

					while (thread_control) {
						try {
							
							Thread.sleep(thread_delay);
							
							// Only the sleep happens on this thread; all view and state changes
							// run in the posted runnable on the main thread.
							mHandler.post(new Runnable() {
								public void run() {
								   
								    Log.d("Animation Control",""+animation_control);
								    Log.d("thread_delay",""+thread_delay);
								    Log.d("Index",""+index_thread);

									// Dispatch on animation_control; each branch sets the delay
									// for the next sleep, e.g. 33 ms per milk frame gives about 30
									// frames a second.
									if (animation_control == 0) // idle
									{
										thread_delay = 80;
										idle(); 
									}
									else if (animation_control == 1) //scratch
									{
										thread_delay = 250;
										dog_scratch(); 
									}
									else if (animation_control == 2) //licking
									{
										thread_delay = 150;
										dog_licking(); 
									}
									else if (animation_control == 3) //love
									{
										thread_delay = 70;
										dog_love(); 
									}
									else if (animation_control == 4) //fart
									{
										thread_delay = 300;
										dog_fart(); 
									}
									else if (animation_control == 5) //milk
									{
										thread_delay = 33;
										dog_milk(); 
									}
									else if (animation_control == 6) //bone
									{
										thread_delay = 120;
										dog_bone(); 
									}
									else if (animation_control == 7) //talk
									{
										thread_delay = 50;
										dog_talk(); 
									}
									else if (animation_control == 8) //listen
									{
										thread_delay = 85;
										dog_listen(); 
									}
								 
									else
									{
										// Rest pose branch, reached by any value outside 0 to 8,
										// which is 50 after an animation ends.
										thread_delay = 75;
										iv.setBackgroundResource(R.drawable.i0_00000);
										
										// The action buttons don't reset idle_count, so after an
										// interrupted rest the count resumes where it stopped.
										idle_count++;
										
										if(idle_count == 5)
										{
											  // At the fifth rest tick, about 375 ms at 75 ms per
											  // tick, the record button returns and listening is
											  // turned back on unless silent mode is on.
											  recB.setVisibility(View.VISIBLE);
											
											if (flgspl) {
												splEngine.flgrec_control = true;
											}
										}
										
										// After 40 rest ticks, about 3 s, the idle animation
										// starts again.
										if(idle_count == 40)
										{
											animation_control = 0;
											idle_count = 0;
										}
										
									    if(rec_mode == 1)
										{
									    	// Rest frames are recorded with code 15 and position
									    	// 1.
									    	arays_draw.add(15);
									    	arays_draw_state.add(1);

										}
									}
								}
								
								/*
								*	idle
								*/
								private void idle() {
									
									    // The frame is shown before index_thread is incremented,
									    // so the recorded position is one more than the array
									    // index: idle[0] is stored as 1.
									    iv.setBackgroundResource(idle[index_thread++]);
									    
									    if(rec_mode == 1)
										{
									    	arays_draw.add(0);
									    	arays_draw_state.add(index_thread);
										}	
									   
									    // At 44, entries 0 to 43 have been shown; the cursor goes
									    // back to 0 and 50 selects the rest branch.
									    if (index_thread == 44)
									    {
									    	index_thread = 0;
									    	animation_control = 50;	
									    }
									
								}
								
								
							
								
									/*
									*	Scratch
									*/
							private void dog_scratch() {
								
								// Entry index_thread is shown, then the cursor advances; the sound
								// starts when it reaches 4 and the animation ends at 10.
								iv.setBackgroundResource(scratch[index_thread]);
								index_thread++;
								
							    if(rec_mode == 1)
								{
							    	arays_draw.add(1);
							    	arays_draw_state.add(index_thread);
								}	
							    if (index_thread == 4)
							    {
							        
							    	// The previous player is stopped and released first, so only
							    	// one sound player is held at a time.
							    	if(thread_voice != null)
									{
							    		thread_voice.stop();
							    		thread_voice.release();
							    		thread_voice = null;
									}
									
									// MediaPlayer.create returns a player already prepared, or
									// null if it can't create one; the prepare() call below can
									// therefore throw, and the empty catch lets the null test and
									// start() still run.
									thread_voice = MediaPlayer.create(getBaseContext(), R.raw.scratch);
								
									try {
										thread_voice.prepare();
									} catch (Exception e) {}
									
									if((thread_voice != null)&&(!thread_voice.isPlaying()))
									{
										thread_voice.start();
									}		
							    	
							    }
			
								// At 10 the animation ends: the cursor resets, 50 selects rest and
								// the sound is cut off with the last frame.
								if(index_thread == 10){
										index_thread = 0;
										animation_control = 50;	
										if(thread_voice != null)
										{
											thread_voice.stop();
											thread_voice.release();
											thread_voice = null;
										}	
									}
							}
							private void dog_licking() {
								

								// Frames are shown while the cursor is at most 24, so entries 0 to
								// 24 appear before the check at 25 ends the animation.
								if (index_thread <= 24) 
								{
									iv.setBackgroundResource(licking[index_thread++]);
									
									if(rec_mode == 1)
									{
										arays_draw.add(2);
										arays_draw_state.add(index_thread);
									}	
								} 
								else
								{
									iv.setBackgroundResource(R.drawable.i0_00000);
								}
								
								// The sound starts after the fourth frame, licking[3].
								if (index_thread == 4)
							    {
									if(thread_voice != null)
									{
										thread_voice.stop();
										thread_voice.release();
										thread_voice = null;
									}
									
									thread_voice = MediaPlayer.create(getBaseContext(), R.raw.licking);
								
									try {
										thread_voice.prepare();
									} catch (Exception e) {
									    
									}
									
									if((thread_voice != null)&&(!thread_voice.isPlaying()))
									{
										thread_voice.start();
									}	
							    }
								
								// Ends after 25 frames, about 3.75 s at 150 ms, cutting off the
								// sound.
								if (index_thread == 25) 
								{
									index_thread = 0;
									animation_control = 50;
									
									if(thread_voice != null)
									{
										thread_voice.stop();
										thread_voice.release();
										thread_voice = null;
									}
								}
							}
							private void dog_love() {

								iv.setBackgroundResource(love[index_thread++]);

								if(rec_mode == 1)
								{
									arays_draw.add(3);
									arays_draw_state.add(index_thread);
								}	
								
								// The sound starts once two frames have shown.
								if(index_thread == 2)
								{
								    if(thread_voice != null)
									{
										thread_voice.stop();
										thread_voice.release();
										thread_voice = null;
									}
									
									thread_voice = MediaPlayer.create(getBaseContext(), R.raw.love);
								
									try {
										thread_voice.prepare();
									} catch (Exception e) {
									    
									}
									
									if((thread_voice != null)&&(!thread_voice.isPlaying()))
									{
										thread_voice.start();
									}
								}
								// Stops the sound early while the frames continue up to entry 37.
								if (index_thread == 29) {
								
									if(thread_voice != null)
									{
										thread_voice.stop();
										thread_voice.release();
										thread_voice = null;
									}
								
								}
								// The player was already released at 29, so ending here only
								// resets the cursor and selects rest.
								if (index_thread == 38) {
									index_thread = 0;
									animation_control = 50;
								}
							}
							private void dog_fart() {

								// 8 frames at 300 ms take 2.4 s; the 250 ms set by clicker_fart
								// applies only to the first sleep before this branch resets the
								// delay.
								iv.setBackgroundResource(fart[index_thread++]);

								if(rec_mode == 1)
								{
									arays_draw.add(4);
									arays_draw_state.add(index_thread);
								}	
								// The sound starts after fart[1].
								if(index_thread == 2){
									
								    if(thread_voice != null)
									{
										thread_voice.stop();
										thread_voice.release();
										thread_voice = null;
									}
									
									thread_voice = MediaPlayer.create(getBaseContext(), R.raw.fart);
								
									try {
										thread_voice.prepare();
									} catch (Exception e) {
									    
									}
									
									if((thread_voice != null)&&(!thread_voice.isPlaying()))
									{
										thread_voice.start();
									}	
									
								}
								if (index_thread == 8) 
								{
									index_thread = 0;
									animation_control = 50;
									if(thread_voice != null)
									{
										thread_voice.stop();
										thread_voice.release();
										thread_voice = null;
									}
								}
							}
							private void dog_milk() {
								iv.setBackgroundResource(milk[index_thread++]);
								if(rec_mode == 1)
								{
									arays_draw.add(5);
									arays_draw_state.add(index_thread);
								}	
								// The drinking sound begins at cursor 32, about 1 s in at 33 ms
								// per frame.
								if ( index_thread == 32) 
								{
								    if(thread_voice != null)
									{
										thread_voice.stop();
										thread_voice.release();
										thread_voice = null;
									}
								    
									thread_voice = MediaPlayer.create(getBaseContext(), R.raw.waterdrinking);
								
									try {
										thread_voice.prepare();
									} catch (Exception e) {
									    
									}
									
									if((thread_voice != null)&&(!thread_voice.isPlaying()))
									{
										thread_voice.start();
									}
								
									
								}  
								// Ends after entry 230; the milk array must hold at least 231
								// entries for the cursor to get here without overrunning it.
								if (index_thread == 231)
								{
									index_thread = 0;
									animation_control = 50;
									if(thread_voice != null)
									{
										thread_voice.stop();
										thread_voice.release();
										thread_voice = null;
									}
									
								}
							}
							
							private void dog_bone() {
								iv.setBackgroundResource(bone[index_thread++]);
								
								if(rec_mode == 1)
								{
									arays_draw.add(6);
									arays_draw_state.add(index_thread);
								}	
								// R.raw.grown starts at cursor 7, about 840 ms in at 120 ms per
								// frame.
								if ( index_thread == 7) 
								{
								    if(thread_voice != null)
									{
										thread_voice.stop();
										thread_voice.release();
										thread_voice = null;
									}
								    
									thread_voice = MediaPlayer.create(getBaseContext(), R.raw.grown);
								
									try {
										thread_voice.prepare();
									} catch (Exception e) {
									    
									}
									
									if((thread_voice != null)&&(!thread_voice.isPlaying()))
									{
										thread_voice.start();
									}
								
									
								}  
								// Ends after 50 frames, 6 s at 120 ms, cutting off the sound.
								if (index_thread == 50)
								{
									index_thread = 0;
									animation_control = 50;
									if(thread_voice != null)
									{
										thread_voice.stop();
										thread_voice.release();
										thread_voice = null;
									}
									
								}
							}
							private void dog_talk() {
								
								    // The cursor wraps from 44 to 5, so after one full pass the
								    // talk frames loop without the first five; this branch never
								    // ends by itself and starts no sound.
								    iv.setBackgroundResource(talk2[index_thread++]);

									if (index_thread == 44)
									{
										index_thread = 5;	
									}
							}
							private void dog_listen() {
								// One fixed frame is shown on every tick while listening, and
								// index_thread isn't advanced.
								iv.setBackgroundResource(R.drawable.listning00_00086);
							}			
								
								
						});
				} 
				catch (Exception e) 
				{
					// The catch sits inside the while, so after finish() the loop keeps going until
					// onDestroy clears thread_control.
					finish();
				}
					} // End of While Loop
				} 
			}).start();
		}

	}

	// *********************************
	// *********************************

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Every touch event is handled, moves and the lift included, so a finger held or dragged
		// inside a box resets index_thread to 0 with each event and keeps restarting the
		// animation.
		float x = event.getX(); // x coordinate
		float y = event.getY(); // y coordinate

		// Strict comparisons: a touch exactly on a box edge misses it. The water box is tested
		// first.
		if ((x > xi_water && x < xf_water && y > yi_water && y < yf_water))
		{
			// Ignored while a listen or talk phase is active.
			if(rec_start == 0)
			{
				thread_delay = 33;
				// Listening is switched off so loud input can't interrupt the action, and the rest
				// branch turns it back on; splEngine must already exist here, as it does once
				// FinishTimer has run.
				splEngine.flgrec_control = false;
				if(thread_voice != null)
				{
					thread_voice.stop();
				}
				// Selecting the animation and resetting the cursor is all that is needed; the
				// frame thread picks it up at its next tick.
				animation_control = 5;
				index_thread = 0;
			}
		}  
		else if ((x > xi_bone && x < xf_bone && y > yi_bone && y < yf_bone))
		{
			if(rec_start == 0)
			{
				thread_delay = 120;
				splEngine.flgrec_control = false;
				if(thread_voice != null)
				{
					thread_voice.stop();
				}
				animation_control = 6;
				index_thread = 0;
			}
		} 
		
		// Returning true marks the event as handled.
		return true;
	}

	// ******************************************************************************
	// ******************************************************************************

	public void onDestroy() {
		super.onDestroy();
		// Ends the animation thread, so a new instance doesn't leave the old one running.
		thread_control = false;
	}

	// ********************************
	// ********************************

	public void setIsRecording(boolean isRecording) {
		// FinishTimer sets it to true when the talk time ends; in the code shown it is read only
		// through the getter.
		this.isRecording = isRecording;
	}

	// ********************************
	// ********************************

	public boolean getIsRecording() {
		return isRecording;
	}

	// ********************************
	// ********************************

	public void initiateSplEngineTimer() {
		// FinishTimer consumes this flag; with a zero length count the engine is created as soon
		// as the timer finishes.
		flgStartSplEngine = true;
		Log.e("StartSplEngineTimer", "" + flgStartSplEngine);
		MyCount counter = new MyCount(0, 0, this);
		counter.start();
	}

	// ********************************
	// ********************************

	public void initiatePlayRecordingTimer(long s3) {
		
		// Counts s3 milliseconds, the talk span computed in m_Handler; the flag tells FinishTimer
		// to end the talk phase.
		MyCount counter = new MyCount(s3, s3, this);
		counter.start();
		flgPlayRecordingTimer = true;
	}
	
	// ********************************
	// ********************************
	MyCount counterrt;
	
	public void initiateRingtoneTimer() {
		
		// 5000 ms, the same limit as setMaxDuration in startRecording; the object is kept so the
		// stop button can cancel it.
		counterrt = new MyCount(5000, 5000, this);
		counterrt.start();
		flgringtone = true;
	}
	// ********************************
		// ********************************
		MyCount vdoreccounterrt;
		boolean flgvdorec ;
		public void initiateVideoRecordingTimer() {
			
			// 30 s timer whose end makes FinishTimer set rec_mode back to 0 and show the recording
			// dialog.
			vdoreccounterrt = new MyCount(30000, 30000, this);
			vdoreccounterrt.start();
			flgvdorec = true;
		}
	// ********************************
	// ********************************

	public void FinishTimer() {
		// Playback time is over: restart the SPL engine
		if (flgPlayRecordingTimer) 
		{
			// Ends the talk phase: rec_start 0 makes the action buttons and touch boxes respond
			// again.
			setIsRecording(true);
			playback_rec = 0;
			flgPlayRecordingTimer = false;

			talk = false;
			rec_start = 0;
			
			
			silentbutton.setVisibility(View.VISIBLE);
			recB.setVisibility(View.VISIBLE);

			// A new engine is built each time, and spl_start_value 1 makes the exit paths stop it
			// again.
			splEngine = new SplEngine(m_Handler, mContext);
			splEngine.start_engine();

			
			// Listening resumes only when silent mode is off.
			if (flgspl) 
			{
				splEngine.flgrec_control = true;
				
			}
			// 50 selects the rest branch, and idle_count 0 restarts the rest count so the record
			// button reappears after 5 ticks.
			animation_control = 50;
			idle_count = 0;
			spl_start_value = 1;
			flg_recording = false;
		}
		
		// The flags are checked in a fixed order and each is cleared as it is used, so one call
		// can handle several flags that were set.
		if(flgringtone)
		{
			// Alert Dialog
			ringtone.show();
			flgringtone = false;
		}
		// End of the 30 s video timer: capture state is cleared and the recording dialog asks
		// whether to play or cancel.
		if(flgvdorec)
		{
			flgvdorec = false;
			cap_flg = false;
			rec_mode = 0;
			
			recB.setBackgroundResource(R.drawable.reco2);
			recording.show();
		}
		
		// Start the Spl Engine
		if (flgStartSplEngine) 
		{
			// The flag is cleared first so a later call doesn't build a second engine for the same
			// request.
			flgStartSplEngine = false;
			splEngine = new SplEngine(m_Handler, mContext);
			splEngine.start_engine();
			spl_start_value = 1;
			animation_control = 50;
			idle_count = 0;
			if (flgspl) 
			{
				splEngine.flgrec_control = true;
			}
		}
	}

	// ********************************
	// ********************************

	public void ShowMicInfo() {
		Toast.makeText(
				this,
				"MIC buffer not supported, Talking Functionality will be disbaled",
				Toast.LENGTH_LONG).show();
	}

	// ********************************
	// ********************************

	private void startRecording() {
		// A fresh MediaRecorder per recording; the calls keep the order MediaRecorder requires:
		// source, then output format, then encoder and file, then prepare and start.
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		
		recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);			
		// The path is kept in strfilepath for the ringtone dialog.
		strfilepath = getFilename();
		recorder.setOutputFile(strfilepath);
		// The recorder stops on its own after 5000 ms; the ringtone timer uses the same length.
		recorder.setMaxDuration(5000);  
		recorder.setOnErrorListener(errorListener);
		recorder.setOnInfoListener(infoListener);

		// Failures in prepare or start are only printed.
		try {
			recorder.prepare();
			recorder.start();
			
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// ********************************
	// *****************
	// ***************

	private void stopRecording() {
		// Does nothing when no recorder exists; nulling the field afterwards makes a second call
		// do nothing too.
		if (null != recorder) {

			recorder.stop();
			recorder.reset();
			recorder.release();

			recorder = null;
		}
	}

	// **********************
	// **********************

	private String getFilename() {
		// Files go to an AudioRecorder1 folder on external storage, created with its parents if
		// missing; the name is the current time in milliseconds plus .mp4, so two calls in the
		// same millisecond give the same path.
		String filepath = Environment.getExternalStorageDirectory().getPath();
		file = new File(filepath, AUDIO_RECORDER_FOLDER1);

		if (!file.exists()) {
			file.mkdirs();
		}

		return (file.getAbsolutePath() + "/" + System.currentTimeMillis()
				+ file_exts[currentFormat]);
	}

	// **********************
	// **********************

	private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
		public void onError(MediaRecorder mr, int what, int extra) {
		}
	};

	// **********************
	// **********************

	private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
		public void onInfo(MediaRecorder mr, int what, int extra) {
		}
	};

	// *********************************************************************************************
	// 
	// *********************************************************************************************

	public android.os.Handler m_Handler = new android.os.Handler() 
	{
		// Runs on the main thread, since the handler is created with the activity; it reads
		// splEngine directly, so messages are only handled once an engine exists.
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
			case START_SPL :
				Log.e("SPLENGINE", "Restarting");
				break;

			case MY_MSG:

				// The decision uses getMaxValue() from the engine; msg.obj is only logged.
				Log.e("SplValue", "" + msg.obj);
				// Logic to decide whether to listen to the data from MIC or not
				if (splEngine.getMaxValue() > SplEngine.SPL_sens_value
						&& splEngine.flgrec_control) {
					// Loud branch, taken while listening is allowed: the dog switches to the
					// listen frame and rec_start blocks the action buttons.
					flg_recording = true;
					spl_start_value = 1;
					silentbutton.setVisibility(View.INVISIBLE);
					
					// With rec_mode 1 the record button stays visible during listening.
					if(rec_mode != 1)
					{
						recB.setVisibility(View.INVISIBLE);
					}
					
					if(thread_voice != null)
					{
						thread_voice.stop();
					}
					if(rec_voice != null)
					{
						rec_voice.stop();
					}
					// s1 is taken only on the first loud reading of a phase, so later loud
					// readings don't move the start.
					if(rec_start ==0)
					{
				s1 = System.currentTimeMillis();
				
					}
					
					animation_control = 8;
					index_thread = 0;
					rec_start = 1;
					if(thread_voice != null)
					{
						thread_voice.stop();
					}
					if(rec_voice != null)
					{
						rec_voice.stop();
					}
					
				} else if (splEngine.getMaxValue() < SplEngine.SPL_sens_value
						&& rec_start == 1) {
					// Quiet branch, taken only after a loud phase began. A level exactly equal to
					// SPL_sens_value matches neither branch and changes nothing.
					spl_start_value = 0;
					
					s2 = System.currentTimeMillis();
					
					animation_control = 7;
					index_thread = 0;
					
					// Talk time is 1.3 times the loud span: loud from s1 to s2 over 2000 ms gives
					// s3 = 2600 ms, truncated to a long.
					s3 = s2 - s1;
					s3 = (long)(1.3*s3);

					// Calling the Timer for the time duration to play the
					// recording
					initiatePlayRecordingTimer(s3);
					// This frame shows only until the next tick, when animation_control 7 switches
					// to the talk frames.
					iv.setBackgroundResource(R.drawable.listning00_00086);
					 
				}

				break;

			default:
				// Other message codes get the default Handler handling.
				super.handleMessage(msg);
			}
		}
	};

	// *********************************************************************************************
	// 
	// *********************************************************************************************

	class clicker0 implements View.OnClickListener {

		/**
		 * Exit button: the same stop sequence as the back key, then the exit dialog; here the
		 * voice file is deleted only if it exists.
		 */
		public void onClick(View v) {

			

			if(thread_voice != null)
			{
				thread_voice.stop();
			}
			if(rec_voice != null)
			{
				rec_voice.stop();
			}
		
		
			
			if (spl_start_value == 1) {
			
				if (splEngine.audioTrack != null) {
					splEngine.audioTrack.stop();
					splEngine.audioTrack.release();
					splEngine.audioTrack = null;
				}
				if (splEngine != null) {
					splEngine.stop_engine();
					boolean retry = true;
					while (retry) {
						try {
							splEngine.join();
							retry = false;
						} catch (InterruptedException e) {
						}
					}
				}
			}

			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+"Dogs_Voice.wav");
		    if (file.exists()) {
		    	file.delete();
		    }
			rateapp.show();
			
		}
	}
 
	// *********************************************************************************************
	// 
	// *********************************************************************************************

	class clicker14 implements View.OnClickListener {

		public void onClick(View v) {

			// Opens the help screen whatever spl_start_value is; unlike the options and more
			// buttons, this path doesn't release the engine's audio track before joining.
			back = 0;
			
			splEngine.flgrec_control = false;
			if(thread_voice != null)
			{
				thread_voice.stop();
			}
			if(rec_voice != null)
			{
				rec_voice.stop();
			}
			
			
			if (splEngine != null) {
				splEngine.stop_engine();
				boolean retry = true;
				while (retry) {
					try {
						splEngine.join();
						retry = false;
					} catch (InterruptedException e) {
					}
				}
			}

			Intent OptionsIntent = new Intent(dogsout.this,
					help.class);

			startActivity(OptionsIntent);
			finish();
			
		}
	}

	// *********************************************************************************************
	// 
	// *********************************************************************************************

	class clicker_stoprec implements View.OnClickListener {

		public void onClick(View v) {

			// Stops the recorder early and cancels the 5 s timer, then shows the ringtone dialog
			// directly.
			stopRecording();
			counterrt.cancel();
			ringtone.show();
			
		
			
		}
	}
	
	// *********************************************************************************************
	// 
	// *********************************************************************************************
	
	class clicker_opt implements View.OnClickListener {

		public void onClick(View v) {

			back = 0;
			flg_idle = true;
			splEngine.flgrec_control = false;
			if(thread_voice != null)
			{
				thread_voice.stop();
			}
			if(rec_voice != null)
			{
				rec_voice.stop();
			}
			
			// Navigation happens only when spl_start_value is 1, so during a talk phase this
			// button only stops the sounds and disables listening.
			if (spl_start_value == 1) 
			{
				if (splEngine.audioTrack != null) {
					splEngine.audioTrack.stop();
					splEngine.audioTrack.release();
					splEngine.audioTrack = null;
				}
				
				

				if (splEngine != null) {
					splEngine.stop_engine();
					boolean retry = true;
					while (retry) {
						try {
							splEngine.join();
							retry = false;
						} catch (InterruptedException e) {
						}
					}
				} 

				Intent OptionsIntent = new Intent(dogsout.this,
						options.class);

				startActivity(OptionsIntent);
				finish();
			}
		}
	}

	// *********************************************************************************************
	// 
	// *********************************************************************************************

	class clicker_silentbutton implements View.OnClickListener {

		public void onClick(View v) {
			// Toggles silent mode: flgspl and the engine's flgrec_control flip together, and
			// flgspl also decides whether the rest branch and FinishTimer turn listening back on.
			// The background shows the current mode.
			if (flgspl) 
			{
				flgspl = false;
				splEngine.flgrec_control = false;
				silentbutton.setBackgroundResource(R.drawable.silentmodeenable);
		    }  
			else
			{
				flgspl = true;
				splEngine.flgrec_control = true;
				silentbutton.setBackgroundResource(R.drawable.silentmodedisable);
		    }
		}
	}

	// *********************************************************************************************
	// 
	// *********************************************************************************************

	class clicker_scratch implements View.OnClickListener {

		public void onClick(View v) 
		{
			// Each action button follows this pattern: ignored during listen or talk, sets the
			// delay for the first step, disables listening, stops the current sound, then selects
			// the animation with the cursor at 0.
			if(rec_start == 0)
			{
				thread_delay = 250;
				splEngine.flgrec_control = false;
				if(thread_voice != null)
				{
					thread_voice.stop();
				}
				animation_control = 1;
				index_thread = 0;
				
			}
		}
	}
	
	// *********************************************************************************************
	// 
	// *********************************************************************************************

	class clickerringtone implements View.OnClickListener {

		public void onClick(View v) 
		{
			// Only shows a notice; no recording starts from this button.
			Toast.makeText(dogsout.this,"Available in Pro",Toast.LENGTH_SHORT).show();
		}
	}
	
	// *********************************************************************************************
	// 
	// *********************************************************************************************

	class clickerrec implements View.OnClickListener {

		public void onClick(View v) 
		{
			// Only shows a notice, like the ringtone and capture buttons.
			Toast.makeText(dogsout.this,"Available in Pro",Toast.LENGTH_SHORT).show();
		}
	}

	// *********************************************************************************************
	// 
	// *********************************************************************************************

	class clicker_more implements View.OnClickListener {

		public void onClick(View v) {
			
			back = 0;
			

			splEngine.flgrec_control = false;
			if(thread_voice != null)
			{
				thread_voice.stop();
			}
			if(rec_voice != null)
			{
				rec_voice.stop();
			}
			
			// As with the options button, navigation only happens when spl_start_value is 1.
			if (spl_start_value == 1) 
			{
				if (splEngine.audioTrack != null) {
					splEngine.audioTrack.stop();
					splEngine.audioTrack.release();
					splEngine.audioTrack = null;
				}
				
				

				if (splEngine != null) {
					splEngine.stop_engine();
					boolean retry = true;
					while (retry) {
						try {
							splEngine.join();
							retry = false;
						} catch (InterruptedException e) {
						}
					}
				} 

				Intent OptionsIntent = new Intent(dogsout.this,
						Moreapps.class);
		
				startActivity(OptionsIntent);
				finish();
			}

		}
	}

	// *********************************************************************************************
	// 
	// *********************************************************************************************

	class clicker_licking implements View.OnClickListener {

		public void onClick(View v) 
		{
			
			if(rec_start == 0)
			{
				// 150 ms matches the delay the licking branch sets.
				thread_delay = 150;
				splEngine.flgrec_control = false;
				if(thread_voice != null)
				{
					thread_voice.stop();
				}
				animation_control = 2;
				index_thread = 0;
				
			}
		}
	}

	// *********************************************************************************************
	// 
	// *********************************************************************************************

	class clicker_love implements View.OnClickListener {

		public void onClick(View v) 
		{
			
			if(rec_start == 0)
			{
				// 70 ms, the same as the love branch.
				thread_delay = 70;
				splEngine.flgrec_control = false;
				if(thread_voice != null)
				{
					thread_voice.stop();
				}
				animation_control = 3;
				index_thread = 0;
				
			}
		}
	}

	// *********************************************************************************************
	// 
	// *********************************************************************************************

	class clicker_fart implements View.OnClickListener {

		public void onClick(View v) 
		{
			
			if(rec_start == 0)
			{
				// 250 ms here, 300 ms once the fart branch runs.
				thread_delay = 250;
				splEngine.flgrec_control = false;
				if(thread_voice != null)
				{
					thread_voice.stop();
				}
				animation_control = 4;
				index_thread = 0;
				
			}
		}
	}

	
	// *********************************************************************************************
	// 
	// *********************************************************************************************

	class clickercapture implements View.OnClickListener {

		public void onClick(View v) {
			
			// Only shows a notice; the wallpaper dialog isn't opened from here.
			Toast.makeText(dogsout.this,"Available in Pro",Toast.LENGTH_SHORT).show();
			
		}

	
	}
	// *********************************************************************************************
	// 
	// *********************************************************************************************

	class galary implements View.OnClickListener {

		public void onClick(View v) {
			back = 0;
			

			splEngine.flgrec_control = false;
			if(thread_voice != null)
			{
				thread_voice.stop();
			}
			if(rec_voice != null)
			{
				rec_voice.stop();
			}
			
			
			// Opens Schedule whatever spl_start_value is, after stopping and joining the engine.
			if (splEngine != null) {
				splEngine.stop_engine();
				boolean retry = true;
				while (retry) {
					try {
						splEngine.join();
						retry = false;
					} catch (InterruptedException e) {

					}
				}
			}

			Intent OptionsIntent = new Intent(dogsout.this,
					Schedule.class);

			startActivity(OptionsIntent);
			finish();
		}
	}
	// **********************
		// **********************
	class clicker_fbconnect implements View.OnClickListener {

		public void onClick(View v) {

			back = 0;
			splEngine.flgrec_control = false;
			if(thread_voice != null)
			{
				thread_voice.stop();
			}
			if(rec_voice != null)
			{
				rec_voice.stop();
			}
			
			// Same stop sequence as the gallery button, then opens App.
			if (splEngine != null) {
				splEngine.stop_engine();
				boolean retry = true;
				while (retry) {
					try {
						splEngine.join();
						retry = false;
					} catch (InterruptedException e) {
					}
				}
			}

			Intent OptionsIntent = new Intent(dogsout.this,
					App.class);

			startActivity(OptionsIntent);
			finish();

		}
	}

}
