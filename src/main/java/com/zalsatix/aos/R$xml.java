/*
 * Exposes four XML resource ids as static ints for lookup through Android's resource APIs.
 */
package com.zalsatix.aos;

public final class R$xml {
	public static int filepaths = 2132082690;
	public static int mtg_provider_paths = 2132082695;
	public static int network_security_config = 2132082696;
	public static int resource_map_ad_ids = 2132082697;

	private R$xml() {}
}
