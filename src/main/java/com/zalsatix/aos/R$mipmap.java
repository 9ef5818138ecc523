/*
 * Holds the single mipmap resource id, exposed as a static int.
 */
package com.zalsatix.aos;

public final class R$mipmap {
	public static int ic_zzal_launcher = 2131689474;

	private R$mipmap() {}
}
