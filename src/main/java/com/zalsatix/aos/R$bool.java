/*
 * Holds the IDs of seven boolean resources as static int fields. Each field holds only the
 * resource ID, so the true or false value has to be read from the resources by that ID, not taken
 * from the field.
 */
package com.zalsatix.aos;

public final class R$bool {

	public static int config_vellezo_debug_enabled = 0x7f050004;

	public static int config_vellezo_is_tester = 0x7f050005;

	public static int config_convey_allow_host_name_verify = 0x7f050006;

	public static int config_convey_allow_log_http = 0x7f050007;

	public static int config_convey_allow_log_response = 0x7f050008;

	public static int config_convey_allow_log_ssl_trust = 0x7f050009;

	public static int config_convey_allow_log_timelaps = 0x7f05000a;

	private R$bool() {}
}
