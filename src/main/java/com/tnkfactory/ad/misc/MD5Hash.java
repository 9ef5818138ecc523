/*
 * Computes an MD5 digest incrementally. update passes bytes to updateState, which keeps any
 * partial 64-byte block in the running context and runs transform on each full block that
 * decodeBlock unpacks. getHash copies the running context into a second context, pads it there and
 * reads out the digest, so more data can be added after a digest is taken. The finished flag on
 * the second context keeps that digest until an update or reset clears it. All calls write into
 * the instance's own buffers, so calls on one instance must not overlap.
 */
package com.tnkfactory.ad.misc;

public class MD5Hash {
   /**
    * Running context that update advances: the buffered bytes, four chaining words and the total
    * bit count.
    */
   public final AdLinkResult state = new AdLinkResult();
   /**
    * Scratch context that getHash pads and finishes; its finished flag means its state already
    * holds the digest of the current input.
    */
   public final AdLinkResult finalState = new AdLinkResult();
   /**
    * Shared output of decodeBlock, overwritten for every block, so transform must use it before
    * the next decode.
    */
   public final int[] words = new int[16];
   /**
    * Padding source; getHash appends only the first 1 to 64 of these bytes, depending on how full
    * the last block is.
    */
   public static final byte[] PADDING = new byte[]{
         -128, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
         0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
         0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
         0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

   public MD5Hash() {
      this.reset();
   }

   /**
    * Each round helper returns b plus (a + f(b,c,d) + x + ac) rotated left by s; here f takes c
    * where b has a 1 bit and d elsewhere.
    */
   public static int roundF(int a, int b, int c, int d, int x, int s, int ac) {
      int sum = (b & c | ~b & d) + x + ac + a;
      // Rotate left by s for 0 < s < 32; int addition wraps modulo 2^32.
      return (sum >>> 32 - s | sum << s) + b;
   }

   /**
    * Same step, with f taking b where d has a 1 bit and c elsewhere.
    */
   public static int roundG(int a, int b, int c, int d, int x, int s, int ac) {
      int sum = (b & d | c & ~d) + x + ac + a;
      return (sum >>> 32 - s | sum << s) + b;
   }

   /**
    * Same step, with f as the bitwise parity of b, c and d.
    */
   public static int roundH(int a, int b, int c, int d, int x, int s, int ac) {
      int sum = (b ^ c ^ d) + x + ac + a;
      return (sum >>> 32 - s | sum << s) + b;
   }

   /**
    * Same step, with f as c XOR (b OR NOT d).
    */
   public static int roundI(int a, int b, int c, int d, int x, int s, int ac) {
      int sum = (c ^ (b | ~d)) + x + ac + a;
      return (sum >>> 32 - s | sum << s) + b;
   }

   /**
    * Returns a new 16-byte array each time; while the cached digest is valid, padding is skipped
    * and only the bytes are read again.
    */
   public byte[] getHash() {
      if (!this.finalState.finished) {
         // finish on a copy so that more data can still be added afterwards
         System.arraycopy(this.state.buffer, 0, this.finalState.buffer, 0, this.finalState.buffer.length);
         // Padding writes into buffer and state, so working on copies leaves the running stream
         // open.
         System.arraycopy(this.state.state, 0, this.finalState.state, 0, this.finalState.state.length);
         this.finalState.finished = this.state.finished;
         this.finalState.count = this.state.count;
         // Must be read before padding, since the updateState calls below raise finalState.count.
         long bitCount = this.finalState.count;
         int padLength;
         // Brings the byte count to 56 mod 64 so the 8 length bytes end a block; 80 bytes leaves
         // 16 buffered and gets 40 pad bytes, 60 bytes gets 120 - 60 = 60, and both end at 128.
         if ((padLength = (int)(bitCount >>> 3) & 63) < 56) {
            padLength = 56 - padLength;
         } else {
            padLength = 120 - padLength;
         }

         this.updateState(this.finalState, PADDING, 0, padLength);
         byte[] lengthBytes;
         (lengthBytes = new byte[8])[0] = (byte)((int)(bitCount & 255L));
         // Lowest byte first, matching the word order decodeBlock reads.
         lengthBytes[1] = (byte)((int)(bitCount >>> 8 & 255L));
         lengthBytes[2] = (byte)((int)(bitCount >>> 16 & 255L));
         lengthBytes[3] = (byte)((int)(bitCount >>> 24 & 255L));
         lengthBytes[4] = (byte)((int)(bitCount >>> 32 & 255L));
         lengthBytes[5] = (byte)((int)(bitCount >>> 40 & 255L));
         lengthBytes[6] = (byte)((int)(bitCount >>> 48 & 255L));
         lengthBytes[7] = (byte)((int)(bitCount >>> 56 & 255L));
         this.updateState(this.finalState, lengthBytes, 0, 8);
         // Set last, because each updateState call above clears this flag.
         this.finalState.finished = true;
      }

      int wordIndex = 0;
      int[] digestState = this.finalState.state;
      byte[] hash = new byte[16];

      // Writes each state word low byte first, four bytes per word, filling bytes 0 to 15.
      for(int byteIndex = 0; byteIndex < 16; ++wordIndex) {
         hash[byteIndex] = (byte)(digestState[wordIndex] & 255);
         hash[byteIndex + 1] = (byte)(digestState[wordIndex] >>> 8 & 255);
         hash[byteIndex + 2] = (byte)(digestState[wordIndex] >>> 16 & 255);
         hash[byteIndex + 3] = (byte)(digestState[wordIndex] >>> 24 & 255);
         byteIndex += 4;
      }

      return hash;
   }

   /**
    * Restores the starting chaining words and a zero count and drops any cached digest; old
    * buffered bytes need no clearing because count marks them as unused.
    */
   public void reset() {
      AdLinkResult current;
      (current = this.state).state[0] = 1732584193;
      current.state[1] = -271733879;
      current.state[2] = -1732584194;
      current.state[3] = 271733878;
      current.count = 0L;
      this.finalState.finished = false;
   }

   public void update(byte[] input) {
      this.update(input, 0, input.length);
   }

   public void update(byte[] input, int offset, int length) {
      this.updateState(this.state, input, offset, length);
   }

   public final void updateState(AdLinkResult ctx, byte[] input, int offset, int length) {
      // New data on either context makes the cached digest stale.
      this.finalState.finished = false;
      int tailStart = 0;
      // A range running past the array is cut short; offset 5 and length 20 on a 16-byte array
      // become length 11.
      if (length + offset > input.length) {
         length = input.length - offset;
      }

      // Bytes already waiting in ctx.buffer, taken as the byte count mod 64.
      int bufferIndex = (int)(ctx.count >>> 3) & 63;
      ctx.count += (long)(length << 3);
      int partLength = 64 - bufferIndex;
      // Blocks are hashed only when the input can fill the pending block; otherwise all of it is
      // appended to the buffer below.
      if (length >= partLength) {
         System.arraycopy(input, offset, ctx.buffer, bufferIndex, partLength);
         transform(ctx, this.decodeBlock(ctx.buffer, 0));

         int blockStart;
         // Further whole blocks are hashed straight from input; with 10 bytes buffered and 100
         // new, 54 finish the first block, 54 + 63 is not below 100, and 46 bytes from index 54
         // are left.
         for(blockStart = partLength; blockStart + 63 < length; blockStart += 64) {
            transform(ctx, this.decodeBlock(input, blockStart + offset));
         }

         tailStart = blockStart;
         bufferIndex = 0;
      }

      // keep the bytes of an incomplete block for the next call
      int position = tailStart;
      // Copies input from tailStart to length into the buffer, after the bytes already waiting
      // there.
      while(position < length) {
         ctx.buffer[bufferIndex + position - tailStart] = input[position + offset];
         ++position;
      }

   }

   // reads 64 little-endian bytes into 16 words
   public final int[] decodeBlock(byte[] input, int offset) {
      int byteIndex = 0;
      int wordIndex = 0;

      // The & 255 masks stop negative bytes from sign-extending into higher bits.
      while(byteIndex < 64) {
         this.words[wordIndex] = input[byteIndex + offset] & 255 | (input[byteIndex + 1 + offset] & 255) << 8 | (input[byteIndex + 2 + offset] & 255) << 16 | (input[byteIndex + 3 + offset] & 255) << 24;
         byteIndex += 4;
         ++wordIndex;
      }

      return this.words;
   }

   /**
    * Mixes one 16-word block into ctx.state in 64 steps, 16 per round helper, each group with its
    * own word order, shift amounts and constants.
    */
   public static void transform(AdLinkResult ctx, int[] x) {
      int a = ctx.state[0];
      int b = ctx.state[1];
      int c = ctx.state[2];
      int d = ctx.state[3];
      a = roundF(a, b, c, d, x[0], 7, -680876936);
      d = roundF(d, a, b, c, x[1], 12, -389564586);
      c = roundF(c, d, a, b, x[2], 17, 606105819);
      b = roundF(b, c, d, a, x[3], 22, -1044525330);
      a = roundF(a, b, c, d, x[4], 7, -176418897);
      d = roundF(d, a, b, c, x[5], 12, 1200080426);
      c = roundF(c, d, a, b, x[6], 17, -1473231341);
      b = roundF(b, c, d, a, x[7], 22, -45705983);
      a = roundF(a, b, c, d, x[8], 7, 1770035416);
      d = roundF(d, a, b, c, x[9], 12, -1958414417);
      c = roundF(c, d, a, b, x[10], 17, -42063);
      b = roundF(b, c, d, a, x[11], 22, -1990404162);
      a = roundF(a, b, c, d, x[12], 7, 1804603682);
      d = roundF(d, a, b, c, x[13], 12, -40341101);
      c = roundF(c, d, a, b, x[14], 17, -1502002290);
      b = roundF(b, c, d, a, x[15], 22, 1236535329);
      a = roundG(a, b, c, d, x[1], 5, -165796510);
      d = roundG(d, a, b, c, x[6], 9, -1069501632);
      c = roundG(c, d, a, b, x[11], 14, 643717713);
      b = roundG(b, c, d, a, x[0], 20, -373897302);
      a = roundG(a, b, c, d, x[5], 5, -701558691);
      d = roundG(d, a, b, c, x[10], 9, 38016083);
      c = roundG(c, d, a, b, x[15], 14, -660478335);
      b = roundG(b, c, d, a, x[4], 20, -405537848);
      a = roundG(a, b, c, d, x[9], 5, 568446438);
      d = roundG(d, a, b, c, x[14], 9, -1019803690);
      c = roundG(c, d, a, b, x[3], 14, -187363961);
      b = roundG(b, c, d, a, x[8], 20, 1163531501);
      a = roundG(a, b, c, d, x[13], 5, -1444681467);
      d = roundG(d, a, b, c, x[2], 9, -51403784);
      c = roundG(c, d, a, b, x[7], 14, 1735328473);
      b = roundG(b, c, d, a, x[12], 20, -1926607734);
      a = roundH(a, b, c, d, x[5], 4, -378558);
      d = roundH(d, a, b, c, x[8], 11, -2022574463);
      c = roundH(c, d, a, b, x[11], 16, 1839030562);
      b = roundH(b, c, d, a, x[14], 23, -35309556);
      a = roundH(a, b, c, d, x[1], 4, -1530992060);
      d = roundH(d, a, b, c, x[4], 11, 1272893353);
      c = roundH(c, d, a, b, x[7], 16, -155497632);
      b = roundH(b, c, d, a, x[10], 23, -1094730640);
      a = roundH(a, b, c, d, x[13], 4, 681279174);
      d = roundH(d, a, b, c, x[0], 11, -358537222);
      c = roundH(c, d, a, b, x[3], 16, -722521979);
      b = roundH(b, c, d, a, x[6], 23, 76029189);
      a = roundH(a, b, c, d, x[9], 4, -640364487);
      d = roundH(d, a, b, c, x[12], 11, -421815835);
      c = roundH(c, d, a, b, x[15], 16, 530742520);
      b = roundH(b, c, d, a, x[2], 23, -995338651);
      a = roundI(a, b, c, d, x[0], 6, -198630844);
      d = roundI(d, a, b, c, x[7], 10, 1126891415);
      c = roundI(c, d, a, b, x[14], 15, -1416354905);
      b = roundI(b, c, d, a, x[5], 21, -57434055);
      a = roundI(a, b, c, d, x[12], 6, 1700485571);
      d = roundI(d, a, b, c, x[3], 10, -1894986606);
      c = roundI(c, d, a, b, x[10], 15, -1051523);
      b = roundI(b, c, d, a, x[1], 21, -2054922799);
      a = roundI(a, b, c, d, x[8], 6, 1873313359);
      d = roundI(d, a, b, c, x[15], 10, -30611744);
      c = roundI(c, d, a, b, x[6], 15, -1560198380);
      b = roundI(b, c, d, a, x[13], 21, 1309151649);
      a = roundI(a, b, c, d, x[4], 6, -145523070);
      d = roundI(d, a, b, c, x[11], 10, -1120210379);
      c = roundI(c, d, a, b, x[2], 15, 718787259);
      b = roundI(b, c, d, a, x[9], 21, -343485551);
      // Adding the mixed values to the previous state links this block to all earlier ones.
      ctx.state[0] += a;
      ctx.state[1] += b;
      ctx.state[2] += c;
      ctx.state[3] += d;
   }
}
