/*
 * Gathers remote setting values as public fields, each with a default at construction. Config
 * objects are created eagerly, so no object field starts null, and plain values start at fixed
 * numbers or flags.
 */
package app.config;

import config.AmountConfig;
import config.AmountLimitConfig;
import config.BannerInfo;
import config.DescLinkConfig;
import config.ForceUpdateConfig;
import config.FortuneConfig;
import config.KakaoChannelConfig;
import config.KeepUrlConfig;
import config.LandingPopupInfo;
import config.PopupInfo;
import config.RewardDelayConfig;
import config.UserConfig;

public class RemoteConfig {

	// 회원가입
	public boolean isFacebookSignUp = true;

	// 웰컴 팝업
	public LandingPopupInfo welcomeNotification = new LandingPopupInfo();

	// 메인 배너
	public PopupInfo mainBannerContent = new PopupInfo();

	// 서브 배너
	public BannerInfo subBannerContent = new BannerInfo();

	// [서비스 내 결제]
	public AmountLimitConfig servicePayment = new AmountLimitConfig();

	// [캐쉬 환전]
	public AmountConfig cashWithdraw = new AmountConfig();

	/**
	 * Starts as an empty array, not null, so loops over it run zero times until it is replaced.
	 */
	public String[] newsPickSection = {};
	
	/**
	 * Defaults to 11 when no other value is assigned.
	 */
	public int newsCompletedSec = 11;
	
	public boolean isAwaysViewBenefit = false;	

	public boolean allowEventInvite = false;

	public DescLinkConfig outLink = new DescLinkConfig();

	public ForceUpdateConfig popupList = new ForceUpdateConfig();

	public KeepUrlConfig naverZZim = new KeepUrlConfig();

	public KakaoChannelConfig kakaoFriend = new KakaoChannelConfig();

	public UserConfig googleJudgeAccount = new UserConfig();

	public FortuneConfig tenqubeLuckToday = new FortuneConfig();

	public RewardDelayConfig mezzoCPC = new RewardDelayConfig();
}
