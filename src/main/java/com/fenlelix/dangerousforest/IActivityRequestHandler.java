package com.fenlelix.dangerousforest;

/**
 * Lets shared game code request ads without importing Android classes.
 */
public interface IActivityRequestHandler {

	/**
	 * Called from the game code and implemented by the platform launcher.
	 *
	 * @param show requests an interstitial ad if true.
	 */
	public abstract void showAds(boolean show);
}
