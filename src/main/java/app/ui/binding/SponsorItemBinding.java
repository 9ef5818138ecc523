/*
 * Binds one row of the item_row_sponsor_officail_layout layout. It holds a profile image inside a
 * MaskLayout, a nickname and a description in a text container, and a footer view. inflate creates
 * the row, optionally adds it to parent, and passes the root to bind. bind looks up five children
 * by id, takes the row root itself as profileLayout, and throws a NullPointerException naming the
 * first id not found. getRoot and profileLayout return the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.MaskLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SponsorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View footerView;

  /**
   * Not a child lookup: bind sets this to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final ImageView profileImage;

  /**
   * Bound from the ly_profile id, which is a MaskLayout, not the RelativeLayout held in
   * profileLayout.
   */
  @NonNull
  public final MaskLayout profileMask;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final LinearLayout textContainer;

  private SponsorItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView descriptionText,
      @NonNull View footerView, @NonNull RelativeLayout profileLayout,
      @NonNull ImageView profileImage, @NonNull MaskLayout profileMask,
      @NonNull TextView nicknameText, @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.footerView = footerView;
    this.profileLayout = profileLayout;
    this.profileImage = profileImage;
    this.profileMask = profileMask;
    this.nicknameText = nicknameText;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the row root; adding it afterwards keeps bind
    // working on that root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_row_sponsor_officail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each break leaves id at the lookup that failed, and the message is built from that id after
    // the block.
    missingId: {
      id = R.id.iv_profile;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root doubles as profileLayout. The cast runs after iv_profile is found but before the
      // remaining lookups, so a root of another type fails with ClassCastException even if later
      // ids are also missing.
      RelativeLayout profileLayout = (RelativeLayout) rootView;

      id = R.id.ly_footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.ly_profile;
      MaskLayout profileMask = ViewBindings.findChildViewById(rootView, id);
      if (profileMask == null) {
        break missingId;
      }

      id = R.id.ly_text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      // The root is cast a second time here. Both descriptionText and nicknameText are TextView,
      // so swapping them would still compile but bind each to the wrong field.
      return new SponsorItemBinding((RelativeLayout) rootView, descriptionText, footerView,
          profileLayout, profileImage, profileMask, nicknameText, textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
