// Stand-in for the ads SDK's AdRequest, which no registry here serves: it asks no ad service
// for anything.
package com.google.android.gms.ads;

public class AdRequest
{
	public static class Builder
	{
		public Builder tagForChildDirectedTreatment(boolean childDirected)
		{
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
