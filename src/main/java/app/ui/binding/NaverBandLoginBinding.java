/*
 * Binds the layout inflated below, whose RelativeLayout root holds seven named child views: a
 * button, a close layout, a header container, a header line, a progress bar, a title TextView and
 * a WebView. inflate creates the tree detached, attaches it only when asked, and passes the root
 * to bind. bind resolves the children in a fixed order and throws on the first missing one, so a
 * returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class NaverBandLoginBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final Button loginCheckButton;

   @NonNull
   public final RelativeLayout closeLayout;

   @NonNull
   public final LinearLayout headerContainer;

   /**
    * Declared as plain View, so bind accepts any view class under ly_header_line without a
    * type-based cast failure.
    */
   @NonNull
   public final View headerLine;

   @NonNull
   public final ProgressBar progressLoader;

   @NonNull
   public final TextView titleText;

   /**
    * The declared WebView type makes bind throw ClassCastException if wv_container belongs to some
    * other view class.
    */
   @NonNull
   public final WebView webContainer;

   /**
    * Argument order matches the lookup order in bind. The only caller is bind, and it calls this
    * constructor only after all seven checks pass.
    */
   private NaverBandLoginBinding(@NonNull RelativeLayout rootView,
       @NonNull Button loginCheckButton, @NonNull RelativeLayout closeLayout,
       @NonNull LinearLayout headerContainer, @NonNull View headerLine,
       @NonNull ProgressBar progressLoader, @NonNull TextView titleText,
       @NonNull WebView webContainer) {
      this.rootView = rootView;
      this.loginCheckButton = loginCheckButton;
      this.closeLayout = closeLayout;
      this.headerContainer = headerContainer;
      this.headerLine = headerLine;
      this.progressLoader = progressLoader;
      this.titleText = titleText;
      this.webContainer = webContainer;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static NaverBandLoginBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and attachToParent false, so it returns a detached root with
      // no layout params from a parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static NaverBandLoginBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // If attachToParent is true and parent is null, the addView below throws. Callers that ask
      // for attachment must therefore supply parent.
      View root = inflater.inflate(R.layout.activity_naver_band_login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static NaverBandLoginBinding bind(@NonNull View rootView) {
      // Leaves the block with the ID of the first required view that is missing.
      int id;
      // Lookups run in constructor-argument order, and the first null breaks out with id naming
      // that view. For example, with both tv_title and wv_container absent, only tv_title is
      // reported.
      missingId: {
         id = R.id.bt_login_check;
         Button loginCheckButton = ViewBindings.findChildViewById(rootView, id);
         if (loginCheckButton == null) {
            break missingId;
         }

         id = R.id.ly_close;
         RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
         if (closeLayout == null) {
            break missingId;
         }

         id = R.id.ly_header_container;
         LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
         if (headerContainer == null) {
            break missingId;
         }

         id = R.id.ly_header_line;
         // findChildViewById is generic, so asking for a View accepts whatever view is found under
         // this ID.
         View headerLine = ViewBindings.findChildViewById(rootView, id);
         if (headerLine == null) {
            break missingId;
         }

         id = R.id.progress_loader;
         ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
         if (progressLoader == null) {
            break missingId;
         }

         id = R.id.tv_title;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.wv_container;
         WebView webContainer = ViewBindings.findChildViewById(rootView, id);
         if (webContainer == null) {
            break missingId;
         }

         // The binding is built only after all seven checks pass. The root cast requires a
         // RelativeLayout.
         return new NaverBandLoginBinding((RelativeLayout) rootView, loginCheckButton, closeLayout,
             headerContainer, headerLine, progressLoader, titleText, webContainer);
      }
      // getResourceName throws Resources.NotFoundException itself if the ID is unknown to these
      // resources. In that case, that exception replaces the message built below.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
