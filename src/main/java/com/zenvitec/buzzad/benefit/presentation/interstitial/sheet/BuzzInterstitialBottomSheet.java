/*
 * Shows a bottom-sheet activity with a swipeable list of native ads that were already loaded for
 * the unit id passed in the intent. onCreate reads the unit id and pulls the ads, config and
 * listener from BuzzInterstitialDataManager, and finishes at once if there are none. It then
 * builds a snapping RecyclerView and registers with BuzzInterstitialEventManager so that an
 * outside close request finishes the activity. In portrait each card binds its full ad. In
 * landscape the cards show only media, and the snapped card's text, CTA and price views are bound
 * into the shared sheet layout. onDestroy unregisters and reports onAdClosed to the listener.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.sheet;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.config.UnitConfig;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.Product;
import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzInterstitialCloseEventListener;
import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzInterstitialConfig;
import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzInterstitialDataManager;
import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzInterstitialEventManager;
import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzInterstitialToFeedLayout;
import com.zenvitec.buzzad.benefit.presentation.interstitial.ScaleLinearLayoutManager;
import com.zenvitec.buzzad.benefit.presentation.interstitial.bi.BuzzInterstitialEventTracker;
import com.zenvitec.buzzad.benefit.presentation.media.BuzzMediaViewInternal;
import com.zenvitec.buzzad.benefit.presentation.media.CtaViewFrame;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewInternal;
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;
import com.zenvitec.buzzad.benefit.util.InquiryManager;
import com.zenvitec.buzzad.benefit.utils.DeviceUtils;
import com.zenvitec.buzzbenefit.BuzzCtaView;
import com.zenvitec.buzzbenefit.benefithub.BuzzBenefitHubConfig;
import com.zenvitec.buzzbenefit.interstitial.BuzzInterstitialListener;
import com.zenvitec.buzzresource.extensions.WindowInsetsUtil;
import com.zenvitec.lib.BuzzLog;

import java.util.List;
import java.util.Locale;

public class BuzzInterstitialBottomSheet extends AppCompatActivity {
    /**
     * Intent extra key the caller must set to the ad unit id; when it is absent readUnitId returns
     * null and onCreate finishes before any view setup.
     */
    public static final String EXTRA_UNIT_ID = "com.zenvitec.buzzad.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet.EXTRA_UNIT_ID";

    private ViewGroup backgroundLayout;
    private ViewGroup sheetLayout;
    private RecyclerView recyclerView;
    private String unitId;
    /**
     * May be null; the only call made on it here is onAdClosed in onDestroy, which is guarded.
     */
    private BuzzInterstitialListener eventListener;
    /**
     * Built per unit id; it records FEED_ENTRY show and click events for the feed link.
     */
    private BuzzInterstitialEventTracker eventTracker;
    private String feedUnitId;
    /**
     * Looked up by unit id; the inquiry button flag, the navigator, the theme colour and the
     * compare-price button colour all come from it.
     */
    private BuzzInterstitialConfig config;

    /**
     * Kept in a final field so the same instance passed to register in onCreate is passed to
     * unregister in onDestroy.
     */
    private final BuzzInterstitialCloseEventListener closeEventListener = new BuzzInterstitialCloseEventListener() {
        @Override
        public void onAdCloseRequest() {
            finish();
        }
    };
    /**
     * Adapter position of the ad currently bound into the sheet; -1 means none yet, so the first
     * snap to any position (0 or more) always binds. Only used in landscape.
     */
    private int currentPosition = -1;

    @Nullable
    private String readUnitId() {
        return getIntent().getStringExtra(EXTRA_UNIT_ID);
    }

    private void setBackgroundClickListener() {
        backgroundLayout.setOnClickListener(createCloseClickListener());
    }

    private void registerCloseEventListener() {
        BuzzInterstitialEventManager.registerInterstitialCloseEventListener(closeEventListener);
    }

    private void trackClick() {
        eventTracker.trackEvent(
                BuzzInterstitialEventTracker.EventType.INTERSTITIAL_CLICK,
                BuzzInterstitialEventTracker.EventName.FEED_ENTRY
        );
    }

    private void trackShow() {
        eventTracker.trackEvent(
                BuzzInterstitialEventTracker.EventType.INTERSTITIAL_SHOW,
                BuzzInterstitialEventTracker.EventName.FEED_ENTRY
        );
    }

    private void unregisterCloseEventListener() {
        BuzzInterstitialEventManager.unregisterInterstitialCloseEventListener(closeEventListener);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.buzz_interstitial_view_pager_ads);

        unitId = readUnitId();
        List<NativeAd> nativeAds = BuzzInterstitialDataManager.getInstance().getNativeAds(unitId);

        if (unitId == null || nativeAds == null || nativeAds.isEmpty()) {
            finish();
            return;
        }

        backgroundLayout = findViewById(R.id.bottom_sheet_background_layout);
        sheetLayout = findViewById(R.id.bottom_sheet_layout);
        recyclerView = findViewById(R.id.recyclerView);
        eventListener = BuzzInterstitialDataManager.getInstance().getInterstitialAdEventListener();
        eventTracker = new BuzzInterstitialEventTracker(unitId);
        // feedUnitId and config are assigned before setupAdList because the binding helpers it
        // leads to read both.
        feedUnitId = getFeedUnitId();
        config = BuzzInterstitialDataManager.getInstance().getConfig(unitId);

        setBackgroundClickListener();
        setupAdList(nativeAds);
        registerCloseEventListener();
        WindowInsetsUtil.setupBottomSheetWindowInsets(this, R.id.bottom_sheet_layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops the event manager from calling finish on this activity after it is
        // destroyed.
        unregisterCloseEventListener();

        if (eventListener != null) {
            eventListener.onAdClosed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-applies the feed link text to the first navigationTitleText in the activity hierarchy
        // on each resume; setLinkText ignores a null view or a missing feed unit.
        setLinkText(findViewById(R.id.navigationTitleText));
    }

    @NonNull
    private ListAdapter<NativeAd, RecyclerView.ViewHolder> createAdapter() {
        // Item identity is reference equality, while content equality compares the ad ids with ==.
        return new ListAdapter<NativeAd, RecyclerView.ViewHolder>(new DiffUtil.ItemCallback<NativeAd>() {
            @Override
            public boolean areItemsTheSame(NativeAd oldItem, NativeAd newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(NativeAd oldItem, NativeAd newItem) {
                return oldItem.getAd().getId() == newItem.getAd().getId();
            }
        }) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Orientation is checked at bind time, and the cast requires the item layout's
                // root to be a NativeAdViewInternal.
                NativeAd nativeAd = getItem(position);
                NativeAdViewInternal adView = (NativeAdViewInternal) holder.itemView;

                if (DeviceUtils.isScreenOrientationPortrait(getResources())) {
                    bindPortraitAdView(nativeAd, adView);
                } else {
                    bindLandscapeAdView(nativeAd, adView);
                }

                adView.invalidate();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated without attaching because the RecyclerView attaches item views itself;
                // ViewHolder is abstract, hence the empty anonymous subclass.
                View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.buzz_interstitial_view_interstitial_ad_pager_item, parent, false);
                return new RecyclerView.ViewHolder(adView) {};
            }
        };
    }

    /**
     * Every view is looked up inside this card, so each portrait card carries its own ad details.
     * Visibility is set in both branches because a recycled card may still show the previous ad's
     * layout.
     */
    private void bindPortraitAdView(NativeAd nativeAd, NativeAdViewInternal adView) {
        Context context = adView.getContext();
        BuzzMediaViewInternal mediaView = adView.findViewById(R.id.ad_media_view);
        TextView descriptionTextView = adView.findViewById(R.id.ad_description_text);
        CtaViewFrame ctaViewFrame = adView.findViewById(R.id.ctaViewFrame);
        BuzzCtaView ctaView = ctaViewFrame.getCtaView();
        ImageView inquiryButton = adView.findViewById(R.id.interstitial_ad_inquiry_button);
        LinearLayout linkViewContainer = adView.findViewById(R.id.linkViewContainer);
        final TextView titleTextView = adView.findViewById(R.id.ad_title_text);
        final ImageView iconImageView = adView.findViewById(R.id.ad_icon_image);
        final ViewGroup cpsLayout = adView.findViewById(R.id.cpsLayout);
        final TextView discountedPriceText = adView.findViewById(R.id.discountedPriceText);
        final TextView originalPriceText = adView.findViewById(R.id.originalPriceText);
        final TextView discountPercentageText = adView.findViewById(R.id.discountPercentageText);
        final TextView comparePriceButton = adView.findViewById(R.id.comparePriceButton);

        // The builder starts from the card and its media view; which extra views become bound or
        // clickable depends on whether the ad is CPS.
        NativeAdViewBinder.Builder viewBinderBuilder = new NativeAdViewBinder.Builder(adView, mediaView);
        Ad ad = nativeAd.getAd();

        // CPS ads swap icon, title and description for the price block, and the price texts are
        // made clickable instead of bound as title or description.
        if (ad.isCps()) {
            iconImageView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.GONE);
            descriptionTextView.setVisibility(View.GONE);

            cpsLayout.setVisibility(View.VISIBLE);
            bindPriceViews(ad, originalPriceText, discountedPriceText, discountPercentageText, comparePriceButton);

            viewBinderBuilder
                    .ctaView(ctaView)
                    .addClickableView(originalPriceText)
                    .addClickableView(discountedPriceText)
                    .addClickableView(discountPercentageText);
        } else {
            iconImageView.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setVisibility(View.VISIBLE);

            cpsLayout.setVisibility(View.GONE);

            viewBinderBuilder
                    .titleTextView(titleTextView)
                    .descriptionTextView(descriptionTextView)
                    .iconImageView(iconImageView)
                    .ctaView(ctaView);
        }

        NativeAdViewBinder nativeAdViewBinder = viewBinderBuilder.build();
        nativeAdViewBinder.bind(nativeAd);

        // The inquiry button and the feed link are set up again on every bind, so a recycled card
        // gets the current config state.
        setupInquiryButton(inquiryButton);
        setupLinkToFeed(linkViewContainer, nativeAd);
    }

    /**
     * In landscape the card binds media only; its text, CTA and price details are bound into the
     * sheet by bindSheetAdView once the card snaps to the centre.
     */
    private void bindLandscapeAdView(NativeAd nativeAd, NativeAdViewInternal adView) {
        BuzzMediaViewInternal mediaView = adView.findViewById(R.id.ad_media_view);
        NativeAdViewBinder nativeAdViewBinder = new NativeAdViewBinder
                .Builder(adView, mediaView)
                .build();
        nativeAdViewBinder.bind(nativeAd);
    }

    private View.OnClickListener createCloseClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    /**
     * The adapter, snap helper and list are set up first, then the layout manager is chosen by
     * orientation: a horizontal LinearLayoutManager with dividers in portrait, or
     * ScaleLinearLayoutManager with a snap-tracking scroll listener in landscape.
     */
    private void setupAdList(@Nullable List<NativeAd> nativeAds) {
        if (nativeAds == null) {
            finish();
            return;
        }

        ListAdapter<NativeAd, RecyclerView.ViewHolder> adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        adapter.submitList(nativeAds);

        if (DeviceUtils.isScreenOrientationPortrait(getResources())) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                    RecyclerView.HORIZONTAL, false);

            recyclerView.setLayoutManager(layoutManager);

            DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.HORIZONTAL) {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // No divider after the last item
                    if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                        // Zero offsets leave no trailing gap; with 3 items, position 2 equals 3 -
                        // 1 and gets no divider space.
                        outRect.setEmpty();
                    } else {
                        super.getItemOffsets(outRect, view, parent, state);
                    }
                }
            };

            // For a horizontal DividerItemDecoration the drawable's intrinsic width becomes the
            // gap between cards.
            itemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.buzz_interstitial_view_bottom_sheet_divider));
            recyclerView.addItemDecoration(itemDecoration);
        } else {
            LinearLayoutManager layoutManager = new ScaleLinearLayoutManager(recyclerView.getContext());

            recyclerView.setLayoutManager(layoutManager);
            // Fires on every scroll state change (dragging, settling, idle); handleSnapPosition
            // rebinds the sheet only when the snapped position has changed.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    handleSnapPosition(snapHelper, layoutManager, adapter);
                }
            });

            // Nudge the list so the scroll listener binds the initially snapped ad
            recyclerView.smoothScrollBy(1, 0);
        }
    }

    /**
     * findSnapView returns the child closest to the snap point, or null when nothing is laid out,
     * and the layout manager maps it to an adapter position. For example, with currentPosition 0
     * and the user settling on card 2, 0 differs from 2 and the sheet is rebound with list item 2;
     * later idle events at 2 do nothing.
     */
    private void handleSnapPosition(LinearSnapHelper snapHelper, RecyclerView.LayoutManager layoutManager, ListAdapter<NativeAd, RecyclerView.ViewHolder> adapter) {
        View centerView = snapHelper.findSnapView(layoutManager);

        if (centerView != null) {
            int newPosition = layoutManager.getPosition(centerView);
            if (currentPosition != newPosition) {
                currentPosition = newPosition;
                // The snapped card is the same view already bound with media only; it is bound
                // again here together with the sheet's views.
                NativeAdViewInternal adView = (NativeAdViewInternal)centerView;
                bindSheetAdView(adapter.getCurrentList().get(currentPosition), adView);
            }
        }
    }
    /**
     * Does nothing when the ad has no product. Otherwise it fills the price texts, decides whether
     * to show a discount and shows the compare button only when a price-check URL exists.
     */
    private void bindPriceViews(Ad ad, TextView originalPriceText, TextView discountedPriceTextView, TextView discountedPercentageText, TextView comparePriceButton) {
        Product product = ad.getProduct();
        if (product != null) {
            int discountPercentage = 0;
            if (product.getDiscountedPrice() != null) {
                // Strike-through is added whenever a discounted price exists, even in the branch
                // below that then empties the original price text.
                originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (product.getPrice() > product.getDiscountedPrice()) {
                    // Percentage is the rounded share of the price taken off. For price 20000 and
                    // discounted 15000, 5000 / 20000 * 100 = 25, so the texts show 15000, a struck
                    // 20000 and "25%". For 1000 and 996 it rounds 0.4 to 0 and falls into the
                    // no-discount branch.
                    discountPercentage = Math.round((product.getPrice() - product.getDiscountedPrice().floatValue()) / product.getPrice() * 100.0F);
                }
                if (discountPercentage > 0) {
                    discountedPriceTextView.setText(formatPrice(product.getDiscountedPrice().longValue()));
                    originalPriceText.setText(formatPrice((long) product.getPrice()));
                    discountedPercentageText.setText(String.format(Locale.ROOT, "%d%%", discountPercentage));
                    discountedPercentageText.setVisibility(View.VISIBLE);
                } else {
                    discountedPriceTextView.setText(formatPrice((long) product.getPrice()));
                    originalPriceText.setText("");
                    discountedPercentageText.setVisibility(View.GONE);
                }
            } else {
                discountedPriceTextView.setText(formatPrice((long) product.getPrice()));
                originalPriceText.setText("");
                discountedPercentageText.setVisibility(View.GONE);
            }

            // The compare button takes the theme's primary colour and an underline, and opens the
            // product's price-check URL on click.
            if (!TextUtils.isEmpty(product.getPriceCheckUrl())) {
                comparePriceButton.setVisibility(View.VISIBLE);
                comparePriceButton.setTextColor(config.getBuzzAdInterstitialTheme().getColorPrimary());
                comparePriceButton.setPaintFlags(comparePriceButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                comparePriceButton.setOnClickListener((v) -> openPriceCheckUrl(product, v));
            } else {
                comparePriceButton.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    private String getFeedUnitId() {
        UnitConfig unitConfig = BuzzAdBenefitBase.getInstance().config.getFeedConfig();
        if (unitConfig == null) {
            return null;
        }
        return unitConfig.getUnitId();
    }

    private void openPriceCheckUrl(@NonNull Product product, @NonNull View v) {
        // NEW_TASK is added to the view intent; when no activity can handle the URL, the error is
        // logged and a short browser-error toast is shown instead of crashing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(product.getPriceCheckUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            BuzzLog.e("InterstitialAdBottomSheet", "updateCpsLayout", e);
            Toast.makeText(this, getString(com.zenvitec.buzzad.browser.R.string.bz_browser_error_browser), Toast.LENGTH_SHORT).show();
        }
    }

    private String formatPrice(long price) {
        // The resource string serves as the format pattern with the long price as its only
        // argument, formatted in the default locale.
        return String.format(Locale.getDefault(), getString(R.string.buzz_interstitial_cps_unit), price);
    }

    /**
     * Media comes from the snapped card, but the title, description, icon, inquiry button, link
     * container and CTA come from sheetLayout. The CPS views are found through the activity's
     * whole hierarchy rather than sheetLayout.
     */
    private void bindSheetAdView(NativeAd nativeAd, NativeAdViewInternal adView) {
        Context context = adView.getContext();

        BuzzMediaViewInternal mediaView = adView.findViewById(R.id.ad_media_view);
        TextView descriptionTextView = sheetLayout.findViewById(R.id.ad_description_text);
        TextView titleTextView = sheetLayout.findViewById(R.id.ad_title_text);
        ImageView iconImageView = sheetLayout.findViewById(R.id.ad_icon_image);
        ImageView inquiryButton = sheetLayout.findViewById(R.id.interstitial_ad_inquiry_button);
        LinearLayout linkViewContainer = sheetLayout.findViewById(R.id.linkViewContainer);
        CtaViewFrame ctaViewFrame = sheetLayout.findViewById(R.id.ctaViewFrame);
        BuzzCtaView ctaView = ctaViewFrame.getCtaView();
        final ViewGroup cpsLayout = findViewById(R.id.cpsLayout);
        final TextView discountedPriceText = findViewById(R.id.discountedPriceText);
        final TextView originalPriceText = findViewById(R.id.originalPriceText);
        final TextView discountPercentageText = findViewById(R.id.discountPercentageText);
        final TextView comparePriceButton = findViewById(R.id.comparePriceButton);
        final TextView cpsDescription = findViewById(R.id.cpsDescription);

        // In landscape the CTA is always the sheet's CTA, bound in both branches, unlike portrait
        // where each card binds its own.
        NativeAdViewBinder.Builder viewBinderBuilder = new NativeAdViewBinder.Builder(adView, mediaView)
                .ctaView(ctaView);

        Ad ad = nativeAd.getAd();
        if (ad.isCps()) {
            titleTextView.setVisibility(View.GONE);
            iconImageView.setVisibility(View.GONE);
            descriptionTextView.setVisibility(View.GONE);

            cpsLayout.setVisibility(View.VISIBLE);
            bindPriceViews(ad, originalPriceText, discountedPriceText, discountPercentageText, comparePriceButton);

            // cpsDescription is made clickable here as well, which the portrait binding does not
            // do.
            viewBinderBuilder
                    .addClickableView(originalPriceText)
                    .addClickableView(discountedPriceText)
                    .addClickableView(discountPercentageText)
                    .addClickableView(cpsDescription);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            iconImageView.setVisibility(View.VISIBLE);
            descriptionTextView.setVisibility(View.VISIBLE);

            cpsLayout.setVisibility(View.GONE);

            viewBinderBuilder
                    .descriptionTextView(descriptionTextView)
                    .titleTextView(titleTextView)
                    .iconImageView(iconImageView);
        }

        NativeAdViewBinder nativeAdViewBinder = viewBinderBuilder.build();
        nativeAdViewBinder.bind(nativeAd);

        setupInquiryButton(inquiryButton);
        setupLinkToFeed(linkViewContainer, nativeAd);

        // Forces a redraw of the sheet after its contents are swapped for the newly snapped ad.
        sheetLayout.invalidate();
    }

    private void setupInquiryButton(View inquiryButton) {
        // Visibility is set both ways because the same button is reused for each ad bound to it.
        if (config.isInquiryButtonEnabled()) {
            inquiryButton.setOnClickListener(view -> showInquiryPage(inquiryButton, view));
            inquiryButton.setVisibility(View.VISIBLE);
        } else {
            inquiryButton.setVisibility(View.GONE);
        }
    }

    private static void showInquiryPage(View inquiryButton, View view) {
        // Opens the inquiry page with the button's context.
        InquiryManager.showInquiryPage(inquiryButton.getContext());
    }

    /**
     * Shows the feed link only when the config provides a navigator. Each call builds a fresh
     * themed link view, records a show event and installs a click listener bound to this ad. It
     * therefore logs once per card bind in portrait and once per snap change in landscape.
     */
    private void setupLinkToFeed(ViewGroup linkViewContainer, NativeAd nativeAd) {
        BuzzAdNavigator buzzAdNavigator = config.getBuzzAdNavigator();

        if (buzzAdNavigator != null) {
            BuzzInterstitialToFeedLayout linkView = new BuzzInterstitialToFeedLayout(linkViewContainer.getContext());
            linkView.setBuzzAdTheme(config.getBuzzAdInterstitialTheme());
            // Clearing first keeps a recycled card or the reused sheet from stacking several link
            // views.
            linkViewContainer.removeAllViews();
            linkViewContainer.addView(linkView);

            trackShow();

            linkViewContainer.setOnClickListener(createFeedClickListener(buzzAdNavigator, nativeAd));
            linkViewContainer.setVisibility(View.VISIBLE);

            // Reapplies the link text to the new view, since the one set in onResume belonged to
            // the replaced view.
            setLinkText(linkView.findViewById(R.id.navigationTitleText));
        } else {
            linkViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the text only when a feed unit is configured and the view exists; otherwise the
     * layout's own text stays.
     */
    private void setLinkText(TextView textView) {
        if (feedUnitId == null) {
            return;
        }

        if (textView == null) {
            return;
        }

        textView.setText(R.string.buzz_interstitial_link_to_feed);
    }

    @NonNull
    private View.OnClickListener createFeedClickListener(BuzzAdNavigator buzzAdNavigator, NativeAd nativeAd) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buzzAdNavigator != null) {
                    trackClick();

                    buzzAdNavigator.setEntryPoint(new EntryPoint(EntryPoint.Type.INTERSTITIAL, nativeAd.getUnitId()));
                    // This local config shadows the activity's config field and holds only builder
                    // defaults.
                    BuzzBenefitHubConfig config = new BuzzBenefitHubConfig.Builder().build();
                    buzzAdNavigator.open(v.getContext(), config);
                }
            }
        };
    }
}
