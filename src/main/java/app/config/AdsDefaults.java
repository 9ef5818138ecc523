/*
 * Holds default ad settings as public mutable fields with preset values.
 */
package app.config;

public class AdsDefaults {
	public int[] adsViewCount = {2, 3, 4, 5, 6, 7, 8};
	public int[] adsViewPosition = {6};
	
	public int adsGameStartRatio = 100;
	public int adsGameFinishRatio = 100;
}
