/*
 * Turns a held touch into a fake stun-gun effect. The "trimmer" extra, defaulting to 1, picks one
 * of four layouts and matching idle and pressed backgrounds, and any other value falls back to set
 * 1. A native ad loads only when the network is connected. Otherwise its slot is collapsed. While
 * the left view is held, PressListener plays looping sound, runs a repeating vibration, shows the
 * pressed background and animates the image; releasing undoes all of it. Lifecycle callbacks
 * forward pause, resume and destroy to the ad view and release the player.
 */
package prank.electricstungun.fake;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class IntroActivity extends Activity
{	
	Vibrator vibrator;LinearLayout left;BitmapDrawable shotImage;
	ImageView bug_img;AnimationDrawable bug_animation;
	BitmapDrawable leftbg,normalbg;LinearLayout mouse;
	MediaPlayer mediaplayer_down;int num;
	int down=R.raw.electric;
	long vibratorArray[]={0,100,200,300,400};
	private NativeExpressAdView adView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{	
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		num=getIntent().getIntExtra("trimmer", 1);
		
		if(num==1){setContentView(R.layout.activity1);}
		else if(num==2){setContentView(R.layout.activity2);}
		else if(num==3){setContentView(R.layout.activity3);}
		else if(num==4){setContentView(R.layout.activity4);}
		else{setContentView(R.layout.activity1);}
		
		
		
		// Any exception thrown while setting up the ad is caught and dropped, so the views below
		// are still bound.
		try{if(Global.isNetworkConnected(getApplicationContext()))
		{
		    adView = findViewById(R.id.adView);	    
		 	AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();		 	
			adView.loadAd(adRequest);	
		}
		else{
			adView = findViewById(R.id.adView);			 	
		 	// Height 0 hides the ad slot but keeps adView non-null, so the lifecycle methods still
		 	// call it.
		 	adView.getLayoutParams().height=0;
			}
		}catch(Exception e){}
		
		left=findViewById(R.id.left);
		
		bug_img=findViewById(R.id.shotgun);mouse=findViewById(R.id.mouse);
		// Static image shown on release, replacing the running animation.
		shotImage=new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(),R.drawable.shotimage_trans));
		if(num==1)
		{
			normalbg=new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(),R.drawable.s1_a));
			leftbg=new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(),R.drawable.s1_b));
		}
		else	if(num==2)
		{
			normalbg=new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(),R.drawable.s2_a));
			leftbg=new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(),R.drawable.s2_b));	
		}
		else	if(num==3)
		{
			normalbg=new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(),R.drawable.s3_a));
			leftbg=new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(),R.drawable.s3_b));
		}
		else	if(num==4)
		{
			normalbg=new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(),R.drawable.s4_a));
			leftbg=new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(),R.drawable.s4_b));
		}
		else
		{
			normalbg=new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(),R.drawable.s1_a));
			leftbg=new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(),R.drawable.s1_b));
		}
		mouse.setBackgroundDrawable(normalbg);
		// MediaPlayer.create returns an already prepared player, so touches can start it at once;
		// onDestroy releases it.
		mediaplayer_down=MediaPlayer.create(this,down);
		 
		// Only l_or_r 1 swaps the background and runs the animation, and 1 is the only value
		// passed here.
		left.setOnTouchListener(new PressListener(1));
	}
	 @Override
	 public void onPause() {
	     if (adView != null) {adView.pause();}
	     super.onPause();
	 }
	 
	 @Override
	  public void onResume() {
	    super.onResume();
	    if (adView != null) {adView.resume();}
	  }
	
	 @Override
	  public void onDestroy() {if (adView != null) {adView.destroy();}
	    if (mediaplayer_down != null) {mediaplayer_down.release();}
	    super.onDestroy();
	  }
	 
	 @Override 
	 public void onBackPressed()
	 {super.onBackPressed();	
	 }
	 
	
	/**
	 * Inner class, so it reads and writes the activity's fields directly.
	 */
	public class PressListener implements View.OnTouchListener
	{int l_or_r;
	
	public PressListener(int l)
	{l_or_r=l;
	}	
	
	@Override
	@SuppressLint("ClickableViewAccessibility") @SuppressWarnings("deprecation")
	public boolean onTouch(View v, MotionEvent event)
	{int action = event.getAction();
	switch (action){				
		
	case MotionEvent.ACTION_DOWN:{
		// Pausing and then seeking to 0 makes each press restart the sound from the beginning.
		if(mediaplayer_down.isPlaying()){mediaplayer_down.pause();}		
		// Vibration pattern timings alternate wait and buzz: start at once, buzz 100 ms, wait 200,
		// buzz 300, wait 400, so one cycle takes 1000 ms. Repeat index 0 loops it until cancel()
		// on ACTION_UP or ACTION_CANCEL.
		mediaplayer_down.seekTo(0);mediaplayer_down.start();mediaplayer_down.setLooping(true);vibrator=(Vibrator)getSystemService(VIBRATOR_SERVICE);vibrator.vibrate(vibratorArray, 0);
			
		if(l_or_r==1)
		{
			mouse.setBackgroundDrawable(leftbg);
			bug_img.setBackgroundResource(R.drawable.bug_xml);
			// The cast expects bug_xml to be an animation drawable. Any other drawable type throws
			// ClassCastException here.
			bug_animation=(AnimationDrawable) bug_img.getBackground();
			bug_animation.start();
	    	}
		}
	break;
	
	case MotionEvent.ACTION_UP:case MotionEvent.ACTION_CANCEL:{
		// Pause rather than stop keeps the player prepared, so the next press can seek and start
		// it again.
		if(mediaplayer_down.isPlaying()){mediaplayer_down.pause();}
		// Puts back the idle background and swaps the animation for the static shotImage.
		mouse.setBackgroundDrawable(normalbg);bug_img.setBackgroundDrawable(shotImage);
		// The vibrator is first obtained on ACTION_DOWN, so this cancel depends on a press having
		// come first.
		vibrator.cancel();	
		}		
	break;
	
	default:
	break;	
		}	
	
	
	// Returning true consumes every event, so the view keeps receiving the matching UP or CANCEL
	// after a DOWN.
	return true;}}}
