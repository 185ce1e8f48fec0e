/*
 * Robolectric tests that launch IntroActivity with an optional integer trimmer extra and check its
 * full-screen window, the screen image it picks, its response to touch and its ad slot. The open
 * helper registers media info for the raw sound before building, so the activity's player can load
 * it, and runs the activity to the resumed state. Touches go to the activity's left view. Image
 * checks compare the resource id that a background bitmap was decoded from.
 */
package prank.electricstungun.fake;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest
{
	private ActivityController<IntroActivity> open(int trimmer)
	{
		// The registered info gives the sound a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://prank.electricstungun.fake/"+R.raw.electric),new ShadowMediaPlayer.MediaInfo(1000,0));
		Intent intent=new Intent(RuntimeEnvironment.getApplication(),IntroActivity.class);
		// Zero leaves the extra out, so the activity gets no value at all.
		if(trimmer!=0){intent.putExtra("trimmer",trimmer);}
		return Robolectric.buildActivity(IntroActivity.class,intent).setup();
	}

	private static int background(View view)
	{
		// Assumes the background is a BitmapDrawable; any other drawable type makes the cast fail.
		return shadowOf(((BitmapDrawable)view.getBackground()).getBitmap()).getCreatedFromResId();
	}

	private static void touch(IntroActivity activity,int action)
	{
		activity.left.dispatchTouchEvent(MotionEvent.obtain(0,0,action,0,0,0));
	}

	@Test
	public void trimmerPicksScreenAndUnknownFallsBackToFirst()
	{
		IntroActivity activity=open(3).get();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags&WindowManager.LayoutParams.FLAG_FULLSCREEN)!=0);
		assertEquals(R.drawable.s3_a,background(activity.mouse));
		// Both 7 and a missing extra fall back to the first screen's image.
		assertEquals(R.drawable.s1_a,background(open(7).get().mouse));
		assertEquals(R.drawable.s1_a,background(open(0).get().mouse));
	}

	@Test
	public void pressPlaysAndVibratesAndReleaseStops()
	{
		IntroActivity activity=open(2).get();
		touch(activity,MotionEvent.ACTION_DOWN);
		assertTrue(activity.mediaplayer_down.isPlaying()&&activity.mediaplayer_down.isLooping());
		assertTrue(shadowOf(activity.vibrator).isVibrating());
		// The pattern waits 0 ms, then gives 100 ms on, 200 off, 300 on and 400 off; repeat index
		// 0 loops it until it is cancelled.
		assertArrayEquals(new long[]{0,100,200,300,400},shadowOf(activity.vibrator).getPattern());
		assertEquals(0,shadowOf(activity.vibrator).getRepeat());
		assertEquals(R.drawable.s2_b,background(activity.mouse));
		assertTrue(((AnimationDrawable)activity.bug_img.getBackground()).isRunning());

		// Lets 300 ms of main-looper time pass, so the press has been playing for a while before
		// the release.
		ShadowLooper.idleMainLooper(300,java.util.concurrent.TimeUnit.MILLISECONDS);
		touch(activity,MotionEvent.ACTION_UP);
		assertFalse(activity.mediaplayer_down.isPlaying());
		assertFalse(shadowOf(activity.vibrator).isVibrating());
		assertEquals(R.drawable.s2_a,background(activity.mouse));
		assertEquals(R.drawable.shotimage_trans,background(activity.bug_img));

		touch(activity,MotionEvent.ACTION_DOWN);
		ShadowLooper.idleMainLooper();
		// A new press plays from position 0, not from where the earlier press stopped.
		assertEquals(0,activity.mediaplayer_down.getCurrentPosition());
		touch(activity,MotionEvent.ACTION_CANCEL);
		assertFalse(activity.mediaplayer_down.isPlaying()||shadowOf(activity.vibrator).isVibrating());
	}

	@Test
	public void adSlotKeepsHeightOnlineAndCollapsesOffline()
	{
		assertTrue(open(1).get().findViewById(R.id.adView).getLayoutParams().height>0);
		Context app=RuntimeEnvironment.getApplication();
		// Clearing the active network makes the next activity that is built see itself as offline.
		shadowOf((android.net.ConnectivityManager)app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(0,open(1).get().findViewById(R.id.adView).getLayoutParams().height);
	}

	@Test
	public void lifecycleRunsAndBackCloses()
	{
		ActivityController<IntroActivity> controller=open(4).pause().resume();
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();
	}
}
