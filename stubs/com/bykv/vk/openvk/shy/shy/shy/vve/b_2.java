// Stand-in for the media SDK's event listener type (com.bykv, an ad SDK not served here): the type a media controller is handed.
package com.bykv.vk.openvk.shy.shy.shy.vve;

/**
 * Listener of a media controller's playback events.
 */
public interface b_2 {
}
