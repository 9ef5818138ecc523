/*
 * Turns java.util.regex matching into h_2 results and turns match positions into mk.i_2 values. a
 * searches from a given index and b requires the whole input to match; both return null when there
 * is no match and otherwise wrap the Matcher together with the input in an i_2. c and d build an
 * mk.i_2 from the start and end of the whole match or of one group.
 */
package kotlin.text;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public abstract class k_2 {
   public static final h_2 a(Matcher matcher, int index, CharSequence input) {
      return e(matcher, index, input);
   }

   public static final h_2 b(Matcher matcher, CharSequence input) {
      return f(matcher, input);
   }

   public static final mk.i_2 c(MatchResult result) {
      return g(result);
   }

   public static final mk.i_2 d(MatchResult result, int group) {
      return h(result, group);
   }

   private static final h_2 e(Matcher matcher, int index, CharSequence input) {
      // find(index) resets the matcher and searches from index; an index below zero or past the
      // input length makes find throw IndexOutOfBoundsException.
      if (!matcher.find(index)) {
         return null;
      } else {
         return new i_2(matcher, input);
      }
   }

   private static final h_2 f(Matcher matcher, CharSequence input) {
      // matches succeeds only if the entire input matches the pattern, unlike find, which can
      // match any part of it.
      if (!matcher.matches()) {
         return null;
      } else {
         return new i_2(matcher, input);
      }
   }

   private static final mk.i_2 g(MatchResult result) {
      return mk.j_2.p(result.start(), result.end());
   }

   /**
    * If the group did not take part in the match, start and end both return -1; a group number the
    * pattern lacks makes them throw IndexOutOfBoundsException.
    */
   private static final mk.i_2 h(MatchResult result, int group) {
      return mk.j_2.p(result.start(group), result.end(group));
   }
}
