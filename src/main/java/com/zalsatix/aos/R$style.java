/*
 * Lists style resource ids as public static ints for use wherever an Android API takes a style or
 * theme resource. These fields are not final, so they are read at run time and cannot be used as
 * case labels in a switch.
 */
package com.zalsatix.aos;

public final class R$style {
	/**
	 * Values rise down the list but with gaps, for example from 2131951667 to 2131951950, so ids
	 * cannot be worked out from their neighbours.
	 */
	public static int AlertBoxNegative = 2131951642;
	public static int AlertBoxPositive = 2131951643;
	public static int AppTheme = 2131951656;
	public static int AppTheme_ALineSafe = 2131951657;
	public static int AppTheme_BuzzLockScreen = 2131951659;
	public static int AppTheme_Dialog = 2131951660;
	public static int AppTheme_FlexOfferwall = 2131951661;
	public static int AppTheme_Popup_Activity = 2131951662;
	public static int AppTheme_ProgressDialog = 2131951664;
	public static int AppTheme_Transparent = 2131951665;
	public static int AppTheme_White = 2131951666;
	public static int BankTabTextAppearance = 2131951667;
	public static int ButtonCommon = 2131951950;
	public static int CheckboxCommon = 2131951981;
	public static int ConvenienceKeypadText = 2131951982;
	public static int EditTextCommon = 2131951987;
	public static int HuvleStatusbar = 2131952004;
	public static int JackpotTicketKeyPad = 2131952009;
	public static int KeyPadText = 2131952010;
	public static int RadioCommon = 2131952085;
	public static int SponsorPresentKeyPad = 2131952175;
	public static int SwitchCommon = 2131952179;
	public static int TabLayoutStyle = 2131952198;
	public static int TextViewCommon = 2131952327;
	public static int Theme_Transparent = 2131952442;
	public static int ThemeEditText = 2131952444;
	public static int datePickerTheme = 2131953040;
	public static int timePickerTheme = 2131953070;

	private R$style() {}
}
