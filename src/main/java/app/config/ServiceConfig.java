/*
 * Holds link and invite settings; the three InviteConfig fields are separate instances, so
 * changing one leaves the others alone.
 */
package app.config;

import config.InviteConfig;
import config.SocialMetaConfig;

public class ServiceConfig {

	// 다이나믹 링크
	public SocialMetaConfig dynamicLink = new SocialMetaConfig();

	public InviteConfig sponsor = new InviteConfig();
	
	public InviteConfig event = new InviteConfig();
	
	public InviteConfig friend = new InviteConfig();
}
