/*
 * Logs the end of an in-app review flow, with the stored class name as the prefix.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zalsatix.aos.biz.base.AppConfig;

class ReviewCompleteListener implements OnCompleteListener {
  final String className;

  /**
   * The class name is kept so the log line names the screen that asked for the review.
   */
  ReviewCompleteListener(String className) {
     this.className = className;
  }

  @Override
  public void onComplete(Task task) {
     Log.i(AppConfig.appNameUpper, this.className + " -> showInAppReviewPopup -> addOnCompleteListener -> onComplete");
  }
}
