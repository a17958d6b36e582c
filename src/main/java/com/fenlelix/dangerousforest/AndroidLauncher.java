/*
 * Android activity that prepares the selected ad provider, starts the libGDX game with itself as
 * the ad handler, and passes the game's showAds calls to a Handler so ad work runs on the main
 * thread.
 */
package com.fenlelix.dangerousforest;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler {
	/**
	 * showAds(true) sends SHOW_ADS and false sends LOAD_ADS, which falls to the handler's default
	 * case and does nothing.
	 */
	private final int SHOW_ADS = 1;
	private final int LOAD_ADS = 0;
	/**
	 * Built while the activity is constructed on the main thread, so messages are handled there
	 * rather than on the render thread that calls showAds.
	 */
	@SuppressLint("HandlerLeak")
	protected Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case SHOW_ADS:
				{
					if(ads == Ads.ADBUDDIZ)
					{

						showAd = false;
					}
					if(ads == Ads.ADMOB)
					{
						// A request starts only when no ad is ready, so the first call loads one
						// and a later call shows it.
						if (interstitial.isLoaded()) {
						    interstitial.show();
						} else{
							adRequest = new AdRequest.Builder().build();
							interstitial.loadAd(adRequest);
						    }
					}
					break;
				}
				default:
					break;
			}
		}
	};
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		 
		ads = Ads.ADMOB;
		
		  if (ads == Ads.ADBUDDIZ)
		  {
			  AdBuddiz.setPublisherKey("ADBUDDIZ_PUBLISHER_KEY");
			  AdBuddiz.setTestModeActive(); 
			  AdBuddiz.cacheAds(this);
		  }
		  
		  
		  if (ads == Ads.ADMOB)
		  {
	            interstitial =  new InterstitialAd(this); 
	            interstitial.setAdUnitId ("ADMOB_AD_UNIT_ID");
		  }
		
		initialize(new ForestGame(this), config);
	}
	private InterstitialAd interstitial;
	private AdRequest adRequest;
	private Ads ads;
	private boolean showAd;
	@Override
	public void showAds(boolean show) {
		handler.sendEmptyMessage(show ? SHOW_ADS : LOAD_ADS);
		if(ads == Ads.ADBUDDIZ){
			if(showAd)	AdBuddiz.showAd(this);
		}
		
	}
	
	private enum Ads {
        ADMOB, ADBUDDIZ
}
}
