// Stand-in for the ads SDK's NativeExpressAdView, which no registry here serves: an empty view
// that inflates from a layout, keeps its layout params and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View
{
	public NativeExpressAdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest request){}

	public void pause(){}

	public void resume(){}

	public void destroy(){}
}
