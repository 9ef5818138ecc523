package com.tnkfactory.ad.misc;

/**
 * The running state of an MD5Hash: the four digest words, the bytes of the block not yet full,
 * the number of bits taken so far, and whether the padding has been added.
 */
public class AdLinkResult {
   public final int[] state = new int[4];
   public final byte[] buffer = new byte[64];
   public long count;
   public boolean finished;
}
