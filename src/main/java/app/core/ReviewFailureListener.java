/*
 * Logs a failed in-app review flow, with the stored class name and the exception message.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.zalsatix.aos.biz.base.AppConfig;

class ReviewFailureListener implements OnFailureListener {
  final String className;

  ReviewFailureListener(String className) {
     this.className = className;
  }

  @Override
  public void onFailure(Exception e) {
     // Only the exception's message is logged, not its stack trace.
     Log.i(AppConfig.appNameUpper, this.className + " -> showInAppReviewPopup -> addOnCompleteListener -> onFailure { " + e.getMessage() + " }");
  }
}
