package app.mission;

import android.graphics.Color;

/**
 * Colours and drawables of one roulette screen (the GGullet and normal roulette pans). Each
 * screen fills one in; the colours it leaves unset keep readable defaults.
 */
public class GGulletTheme {

	public int wrapperColor = Color.WHITE;
	public int headerBarColor = Color.WHITE;
	public int ticketCountTextColor = Color.parseColor("#2D2D2D");
	public int resultWelcomeBgColor = Color.WHITE;
	public int confirmButtonBgColor = Color.parseColor("#EBEBF0");
	public int confirmButtonTextColor = Color.parseColor("#2D2D2D");

	public int headerBarImage;
	public int patternBgImage;
	public int panBgDrawable;
	public int panImage;
	public int panSpinAnimation;
	public int howToGetTicketDrawable;
	public int welcomeContentImage;

	public int result1;
	public int result2;
	public int result3;
	public int result4;
	public int result5;
	public int result6;

	public int welcomeResult1;
	public int welcomeResult2;
	public int welcomeResult3;
	public int welcomeResult4;
	public int welcomeResult5;
	public int welcomeResult6;
}
