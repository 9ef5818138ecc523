/*
 * Char helpers: d tests two chars for equality, optionally ignoring case, and e turns a char into
 * a String through f0_2.a.
 */
package kotlin.text;

abstract class c_2 extends b_2 {
   // Compares two chars, optionally ignoring case via upper- and lower-case forms.
   public static final boolean d(char c, char other, boolean ignoreCase) {
      if (c == other) {
         return true;
      } else if (!ignoreCase) {
         return false;
      } else {
         char upper = Character.toUpperCase(c);
         char otherUpper = Character.toUpperCase(other);
         // When the uppercase forms differ, their lowercase forms are compared as well, so a pair
         // still counts as equal if it meets in lowercase.
         return upper != otherUpper ? Character.toLowerCase(upper) == Character.toLowerCase(otherUpper) : true;
      }
   }

   public static String e(char c) {
      return f0_2.a(c);
   }
}
