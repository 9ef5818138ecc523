/*
 * Binds the views of the activity_config_notification layout into one object so callers reach them
 * through typed fields instead of repeated id lookups. The inflate overloads build the view tree
 * and hand its root to bind. bind looks up fifty child views by resource id, casting each to its
 * declared type, and passes them with the root to the private constructor. Construction succeeds
 * only if every child is present. Otherwise it throws a NullPointerException naming the first
 * absent id, so a holder never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only be made through bind, directly or via inflate, because the constructor is
 * private; every field is final, so a holder keeps the same views for its whole life.
 */
public final class ConfigNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Twelve Button fields start here, from accumulateButton to sponsorRegisterButton. Each has a
   * TextView field of the same stem further down.
   */
  @NonNull
  public final Button accumulateButton;

  @NonNull
  public final Button eventButton;

  @NonNull
  public final Button gameButton;

  @NonNull
  public final Button ggulPotButton;

  @NonNull
  public final Button itemButton;

  @NonNull
  public final Button newAdButton;

  @NonNull
  public final Button noticeButton;

  @NonNull
  public final Button shopButton;

  @NonNull
  public final Button sponsorAccumulateButton;

  @NonNull
  public final Button sponsorAdditionAccumulateButton;

  @NonNull
  public final Button sponsorGiftButton;

  @NonNull
  public final Button sponsorRegisterButton;

  /**
   * Bound by R.id.component_header_view, the same id NoticeDetailBinding looks up, so both screens
   * expect this custom view type under that id.
   */
  @NonNull
  public final HeaderView headerView;

  /**
   * Found under R.id.igwa_bottom_banner, an id NoticeDetailBinding also requires as a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout bottomBannerLayout;

  /**
   * Eleven ImageView fields follow, one per suffix Cpa, Cpe, Cpfl, Cpi, Cpif, Cpl, Cpns, Cpq, Cpr,
   * Cpv and Event. The eleven RelativeLayout fields after them use the same suffixes.
   */
  @NonNull
  public final ImageView adTypeCpaImage;

  @NonNull
  public final ImageView adTypeCpeImage;

  @NonNull
  public final ImageView adTypeCpflImage;

  @NonNull
  public final ImageView adTypeCpiImage;

  @NonNull
  public final ImageView adTypeCpifImage;

  @NonNull
  public final ImageView adTypeCplImage;

  @NonNull
  public final ImageView adTypeCpnsImage;

  @NonNull
  public final ImageView adTypeCpqImage;

  @NonNull
  public final ImageView adTypeCprImage;

  @NonNull
  public final ImageView adTypeCpvImage;

  @NonNull
  public final ImageView adTypeEventImage;

  @NonNull
  public final RelativeLayout adTypeCpaLayout;

  @NonNull
  public final RelativeLayout adTypeCpeLayout;

  @NonNull
  public final RelativeLayout adTypeCpflLayout;

  @NonNull
  public final RelativeLayout adTypeCpiLayout;

  @NonNull
  public final RelativeLayout adTypeCpifLayout;

  @NonNull
  public final RelativeLayout adTypeCplLayout;

  @NonNull
  public final RelativeLayout adTypeCpnsLayout;

  @NonNull
  public final RelativeLayout adTypeCpqLayout;

  @NonNull
  public final RelativeLayout adTypeCprLayout;

  @NonNull
  public final RelativeLayout adTypeCpvLayout;

  @NonNull
  public final RelativeLayout adTypeEventLayout;

  /**
   * The only LinearLayout child held besides the root, found under
   * R.id.ly_config_notification_new_ad_options.
   */
  @NonNull
  public final LinearLayout newAdOptionsLayout;

  /**
   * Thirteen TextView fields follow. Twelve share a stem with a Button above; alarmModeText is the
   * one without a matching Button.
   */
  @NonNull
  public final TextView accumulateText;

  @NonNull
  public final TextView alarmModeText;

  @NonNull
  public final TextView eventText;

  @NonNull
  public final TextView gameText;

  @NonNull
  public final TextView ggulPotText;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView newAdText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView shopText;

  @NonNull
  public final TextView sponsorAccumulateText;

  @NonNull
  public final TextView sponsorAdditionAccumulateText;

  @NonNull
  public final TextView sponsorGiftText;

  @NonNull
  public final TextView sponsorRegisterText;

  /**
   * Takes the root plus all fifty children in one fixed order that must match the call at the end
   * of bind. Many neighbouring parameters share a type, so swapping two Buttons or two TextViews
   * still compiles and silently wires fields to the wrong views.
   */
  private ConfigNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button accumulateButton, @NonNull Button eventButton, @NonNull Button gameButton,
      @NonNull Button ggulPotButton, @NonNull Button itemButton, @NonNull Button newAdButton,
      @NonNull Button noticeButton, @NonNull Button shopButton,
      @NonNull Button sponsorAccumulateButton,
      @NonNull Button sponsorAdditionAccumulateButton, @NonNull Button sponsorGiftButton,
      @NonNull Button sponsorRegisterButton, @NonNull HeaderView headerView,
      @NonNull RelativeLayout bottomBannerLayout, @NonNull ImageView adTypeCpaImage,
      @NonNull ImageView adTypeCpeImage, @NonNull ImageView adTypeCpflImage,
      @NonNull ImageView adTypeCpiImage, @NonNull ImageView adTypeCpifImage,
      @NonNull ImageView adTypeCplImage, @NonNull ImageView adTypeCpnsImage,
      @NonNull ImageView adTypeCpqImage, @NonNull ImageView adTypeCprImage,
      @NonNull ImageView adTypeCpvImage, @NonNull ImageView adTypeEventImage,
      @NonNull RelativeLayout adTypeCpaLayout, @NonNull RelativeLayout adTypeCpeLayout,
      @NonNull RelativeLayout adTypeCpflLayout, @NonNull RelativeLayout adTypeCpiLayout,
      @NonNull RelativeLayout adTypeCpifLayout, @NonNull RelativeLayout adTypeCplLayout,
      @NonNull RelativeLayout adTypeCpnsLayout, @NonNull RelativeLayout adTypeCpqLayout,
      @NonNull RelativeLayout adTypeCprLayout, @NonNull RelativeLayout adTypeCpvLayout,
      @NonNull RelativeLayout adTypeEventLayout, @NonNull LinearLayout newAdOptionsLayout,
      @NonNull TextView accumulateText, @NonNull TextView alarmModeText, @NonNull TextView eventText,
      @NonNull TextView gameText, @NonNull TextView ggulPotText, @NonNull TextView itemText,
      @NonNull TextView newAdText, @NonNull TextView noticeText, @NonNull TextView shopText,
      @NonNull TextView sponsorAccumulateText, @NonNull TextView sponsorAdditionAccumulateText,
      @NonNull TextView sponsorGiftText, @NonNull TextView sponsorRegisterText) {
    // No null checks here; the non-null guarantee comes from bind, which reaches this constructor
    // only after every lookup succeeded.
    this.rootView = rootView;
    this.accumulateButton = accumulateButton;
    this.eventButton = eventButton;
    this.gameButton = gameButton;
    this.ggulPotButton = ggulPotButton;
    this.itemButton = itemButton;
    this.newAdButton = newAdButton;
    this.noticeButton = noticeButton;
    this.shopButton = shopButton;
    this.sponsorAccumulateButton = sponsorAccumulateButton;
    this.sponsorAdditionAccumulateButton = sponsorAdditionAccumulateButton;
    this.sponsorGiftButton = sponsorGiftButton;
    this.sponsorRegisterButton = sponsorRegisterButton;
    this.headerView = headerView;
    this.bottomBannerLayout = bottomBannerLayout;
    this.adTypeCpaImage = adTypeCpaImage;
    this.adTypeCpeImage = adTypeCpeImage;
    this.adTypeCpflImage = adTypeCpflImage;
    this.adTypeCpiImage = adTypeCpiImage;
    this.adTypeCpifImage = adTypeCpifImage;
    this.adTypeCplImage = adTypeCplImage;
    this.adTypeCpnsImage = adTypeCpnsImage;
    this.adTypeCpqImage = adTypeCpqImage;
    this.adTypeCprImage = adTypeCprImage;
    this.adTypeCpvImage = adTypeCpvImage;
    this.adTypeEventImage = adTypeEventImage;
    this.adTypeCpaLayout = adTypeCpaLayout;
    this.adTypeCpeLayout = adTypeCpeLayout;
    this.adTypeCpflLayout = adTypeCpflLayout;
    this.adTypeCpiLayout = adTypeCpiLayout;
    this.adTypeCpifLayout = adTypeCpifLayout;
    this.adTypeCplLayout = adTypeCplLayout;
    this.adTypeCpnsLayout = adTypeCpnsLayout;
    this.adTypeCpqLayout = adTypeCpqLayout;
    this.adTypeCprLayout = adTypeCprLayout;
    this.adTypeCpvLayout = adTypeCpvLayout;
    this.adTypeEventLayout = adTypeEventLayout;
    this.newAdOptionsLayout = newAdOptionsLayout;
    this.accumulateText = accumulateText;
    this.alarmModeText = alarmModeText;
    this.eventText = eventText;
    this.gameText = gameText;
    this.ggulPotText = ggulPotText;
    this.itemText = itemText;
    this.newAdText = newAdText;
    this.noticeText = noticeText;
    this.shopText = shopText;
    this.sponsorAccumulateText = sponsorAccumulateText;
    this.sponsorAdditionAccumulateText = sponsorAdditionAccumulateText;
    this.sponsorGiftText = sponsorGiftText;
    this.sponsorRegisterText = sponsorRegisterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was given to bind, which for inflate is the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static ConfigNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build LayoutParams from, so the
    // root's layout_ attributes in the XML take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false here, so the inflater uses the parent
    // only for LayoutParams. It returns the layout root itself rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_config_notification, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly. Adding after inflation keeps root as the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding happen in one step, so a layout missing a required id fails here, at
    // inflate time.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every id listed below, such as the root of
   * activity_config_notification. The LinearLayout cast happens only after all fifty lookups
   * succeed, so a wrong root type surfaces as a ClassCastException, not as a missing-view message.
   */
  @NonNull
  public static ConfigNotificationBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // The labelled block works as an early exit. Each failed lookup breaks out of it with id still
    // holding the id just tried, while full success returns from inside it. The code after the
    // block therefore runs only on failure.
    missingId: {
      // id is assigned before each lookup so that a break leaves it pointing at the view that was
      // not found. For example, if accumulateButton is found but the event button is absent, id
      // equals R.id.bt_config_notification_event when the block is left.
      id = R.id.bt_config_notification_accumulate;
      // A view that exists under this id but has another type makes the cast throw
      // ClassCastException instead of taking the missing-id path.
      Button accumulateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (accumulateButton == null) {
        break missingId;
      }

      id = R.id.bt_config_notification_event;
      Button eventButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (eventButton == null) {
        break missingId;
      }

      id = R.id.bt_config_notification_game;
      Button gameButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gameButton == null) {
        break missingId;
      }

      id = R.id.bt_config_notification_ggul_pot;
      Button ggulPotButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ggulPotButton == null) {
        break missingId;
      }

      id = R.id.bt_config_notification_item;
      Button itemButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.bt_config_notification_new_ad;
      Button newAdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (newAdButton == null) {
        break missingId;
      }

      id = R.id.bt_config_notification_notice;
      Button noticeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (noticeButton == null) {
        break missingId;
      }

      id = R.id.bt_config_notification_shop;
      Button shopButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shopButton == null) {
        break missingId;
      }

      id = R.id.bt_config_notification_sponsor_accumulate;
      Button sponsorAccumulateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sponsorAccumulateButton == null) {
        break missingId;
      }

      id = R.id.bt_config_notification_sponsor_addition_accumulate;
      Button sponsorAdditionAccumulateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sponsorAdditionAccumulateButton == null) {
        break missingId;
      }

      id = R.id.bt_config_notification_sponsor_gift;
      Button sponsorGiftButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sponsorGiftButton == null) {
        break missingId;
      }

      id = R.id.bt_config_notification_sponsor_register;
      Button sponsorRegisterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sponsorRegisterButton == null) {
        break missingId;
      }

      // Looked up as the custom HeaderView type, so the layout must use that class, or a subclass,
      // under this id.
      id = R.id.component_header_view;
      HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout bottomBannerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerLayout == null) {
        break missingId;
      }

      // The eleven ImageView lookups run in the same suffix order as the fields. Only the first
      // absent one is reported, even if several are absent.
      id = R.id.iv_advertise_type_cpa;
      ImageView adTypeCpaImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpaImage == null) {
        break missingId;
      }

      id = R.id.iv_advertise_type_cpe;
      ImageView adTypeCpeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpeImage == null) {
        break missingId;
      }

      id = R.id.iv_advertise_type_cpfl;
      ImageView adTypeCpflImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpflImage == null) {
        break missingId;
      }

      id = R.id.iv_advertise_type_cpi;
      ImageView adTypeCpiImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpiImage == null) {
        break missingId;
      }

      id = R.id.iv_advertise_type_cpif;
      ImageView adTypeCpifImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpifImage == null) {
        break missingId;
      }

      id = R.id.iv_advertise_type_cpl;
      ImageView adTypeCplImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCplImage == null) {
        break missingId;
      }

      id = R.id.iv_advertise_type_cpns;
      ImageView adTypeCpnsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpnsImage == null) {
        break missingId;
      }

      id = R.id.iv_advertise_type_cpq;
      ImageView adTypeCpqImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpqImage == null) {
        break missingId;
      }

      id = R.id.iv_advertise_type_cpr;
      ImageView adTypeCprImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCprImage == null) {
        break missingId;
      }

      id = R.id.iv_advertise_type_cpv;
      ImageView adTypeCpvImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpvImage == null) {
        break missingId;
      }

      id = R.id.iv_advertise_type_event;
      ImageView adTypeEventImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adTypeEventImage == null) {
        break missingId;
      }

      // The RelativeLayout lookups for the same eleven suffixes follow, using ly_ ids where the
      // images used iv_ ids.
      id = R.id.ly_advertise_type_cpa;
      RelativeLayout adTypeCpaLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpaLayout == null) {
        break missingId;
      }

      id = R.id.ly_advertise_type_cpe;
      RelativeLayout adTypeCpeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpeLayout == null) {
        break missingId;
      }

      id = R.id.ly_advertise_type_cpfl;
      RelativeLayout adTypeCpflLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpflLayout == null) {
        break missingId;
      }

      id = R.id.ly_advertise_type_cpi;
      RelativeLayout adTypeCpiLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpiLayout == null) {
        break missingId;
      }

      id = R.id.ly_advertise_type_cpif;
      RelativeLayout adTypeCpifLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpifLayout == null) {
        break missingId;
      }

      id = R.id.ly_advertise_type_cpl;
      RelativeLayout adTypeCplLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCplLayout == null) {
        break missingId;
      }

      id = R.id.ly_advertise_type_cpns;
      RelativeLayout adTypeCpnsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpnsLayout == null) {
        break missingId;
      }

      id = R.id.ly_advertise_type_cpq;
      RelativeLayout adTypeCpqLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpqLayout == null) {
        break missingId;
      }

      id = R.id.ly_advertise_type_cpr;
      RelativeLayout adTypeCprLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCprLayout == null) {
        break missingId;
      }

      id = R.id.ly_advertise_type_cpv;
      RelativeLayout adTypeCpvLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adTypeCpvLayout == null) {
        break missingId;
      }

      id = R.id.ly_advertise_type_event;
      RelativeLayout adTypeEventLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adTypeEventLayout == null) {
        break missingId;
      }

      // A missing options container stops binding here, after all buttons, images and type layouts
      // were already found.
      id = R.id.ly_config_notification_new_ad_options;
      LinearLayout newAdOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newAdOptionsLayout == null) {
        break missingId;
      }

      // The thirteen TextView lookups come last. A missing text view is therefore reported only
      // when every earlier id in the list was present.
      id = R.id.tv_config_notification_accumulate;
      TextView accumulateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accumulateText == null) {
        break missingId;
      }

      id = R.id.tv_config_notification_alarm_mode;
      TextView alarmModeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alarmModeText == null) {
        break missingId;
      }

      id = R.id.tv_config_notification_event;
      TextView eventText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.tv_config_notification_game;
      TextView gameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameText == null) {
        break missingId;
      }

      id = R.id.tv_config_notification_ggul_pot;
      TextView ggulPotText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ggulPotText == null) {
        break missingId;
      }

      id = R.id.tv_config_notification_item;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.tv_config_notification_new_ad;
      TextView newAdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newAdText == null) {
        break missingId;
      }

      id = R.id.tv_config_notification_notice;
      TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.tv_config_notification_shop;
      TextView shopText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shopText == null) {
        break missingId;
      }

      id = R.id.tv_config_notification_sponsor_accumulate;
      TextView sponsorAccumulateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sponsorAccumulateText == null) {
        break missingId;
      }

      id = R.id.tv_config_notification_sponsor_addition_accumulate;
      TextView sponsorAdditionAccumulateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sponsorAdditionAccumulateText == null) {
        break missingId;
      }

      id = R.id.tv_config_notification_sponsor_gift;
      TextView sponsorGiftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sponsorGiftText == null) {
        break missingId;
      }

      id = R.id.tv_config_notification_sponsor_register;
      TextView sponsorRegisterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sponsorRegisterText == null) {
        break missingId;
      }

      // Reached only when all fifty lookups returned non-null. The argument list must follow the
      // constructor's parameter order exactly.
      return new ConfigNotificationBinding((LinearLayout) rootView, accumulateButton, eventButton,
          gameButton, ggulPotButton, itemButton, newAdButton, noticeButton, shopButton,
          sponsorAccumulateButton, sponsorAdditionAccumulateButton, sponsorGiftButton,
          sponsorRegisterButton, headerView, bottomBannerLayout, adTypeCpaImage, adTypeCpeImage,
          adTypeCpflImage, adTypeCpiImage, adTypeCpifImage, adTypeCplImage, adTypeCpnsImage,
          adTypeCpqImage, adTypeCprImage, adTypeCpvImage, adTypeEventImage, adTypeCpaLayout,
          adTypeCpeLayout, adTypeCpflLayout, adTypeCpiLayout, adTypeCpifLayout, adTypeCplLayout,
          adTypeCpnsLayout, adTypeCpqLayout, adTypeCprLayout, adTypeCpvLayout, adTypeEventLayout,
          newAdOptionsLayout, accumulateText, alarmModeText, eventText, gameText, ggulPotText,
          itemText, newAdText, noticeText, shopText, sponsorAccumulateText,
          sponsorAdditionAccumulateText, sponsorGiftText, sponsorRegisterText);
    }
    // Runs only after a break from the block above. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing event button yields a message ending in
    // id/bt_config_notification_event.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
