/*
 * Fetches a frame-style ad through MWRequestFrameAd, turns the JSON reply into an AdDataFrameModel
 * with a list of sub items, and builds one of four inflated layouts from it, chosen by the frame
 * id. load starts the request, and its callback parses the reply, stores the model and hands it to
 * updateUI. updateUI posts setFrameUI, which builds the view, loads images with ImageModule, wires
 * click handlers and requests the impression URL. A built view replaces whatever is in the single
 * container returned by getAdView, and results go to the listener set through setAdListner, which
 * every path reads at the moment it reports.
 */
package com.lorrera.adapters;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrera.imgmodule.ImageModule;
import com.lorrera.manager.LogPrint;
import com.lorrera.manager.MediationAdListener;
import com.lorrera.manager.Utils;
import com.lorrera.sdk.R;
import com.lorrera.sdk.api.MWRequestCustomURL;
import com.lorrera.sdk.api.MWRequestFrameAd;
import com.lorrera.sdk.api.callbacks.LorreRaApiResponseCallback;
import com.lorrera.sdk.loader.MMAdData;
import com.lorrera.sdk.models.AdDataFrameModel;
import com.lorrera.sdk.models.AdDataFrameSubModel;
import com.lorrera.sdk.models.AdDataResponseModel;
import com.lorrera.sdk.utils.MainThreadHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ad adapter whose visible output is always the same FrameLayout. The fields hold the request ids,
 * the listener and the last parsed model, and both the network callback and the posted UI work use
 * them.
 */
public class FrameAdapter extends AdapterObject {
    /**
     * Used for inflation, image loading, landing URL calls and both network requests, and kept for
     * the adapter's whole lifetime.
     */
    private  Context mContext;
    private FrameLayout containerLayout;
    /**
     * May be null; every report checks it first, so results are silently dropped until
     * setAdListner has been called.
     */
    private MediationAdListener mediationAdListener;
    /**
     * Zone, unit and ex ids are passed unchanged to MWRequestFrameAd on each load; the zone id is
     * kept only here and is not given to the superclass.
     */
    private String mZoneId;
    private String mUnitId;
    private String mExid;
    /**
     * Assigned only after a successful reply has been parsed, and read by isLoaded. It is set
     * before the view is built, so a parsed model counts as loaded even if setFrameUI later fails.
     */
    private AdDataFrameModel dataModel;
    /**
     * Hands the ids and flags to AdapterObject, keeps the values load needs itself, and creates
     * the container once.
     */
    public FrameAdapter(Context context, String exid, String appKey, String unitId, String zoneId, String orderId, MMAdData adData, boolean enableCache, boolean enableLog) {
        super(exid, appKey, unitId, orderId, adData, enableCache, enableLog);
        mContext = context;
        mUnitId = unitId;
        mZoneId = zoneId;
        mExid = exid;
        LogPrint.d("mZoneId : " + zoneId);
        // The container exists from construction, so getAdView returns a non-null, empty view
        // before any ad has loaded.
        containerLayout = new FrameLayout(context);
    }

    /**
     * Builds the ad view from a model. It picks a layout by frame id, fills the main area and up
     * to three sub slots, and then requests the impression URL. It returns null after reporting
     * onAdFailedToLoad when the frame id is unknown or anything throws while building, for example
     * a getter returning null text or a sub item index past the list.
     */
    private View setFrameUI(AdDataFrameModel dataModel) {
        try {
            View frameView = null;
            int type = -1;
            // Uses a two-step mapping, first from the id string to a type index and then from the
            // index to a layout. For example, "FB_FRB_003" gives type 2 and inflates
            // whowho_type_3. Any other id, including an empty one, leaves type at -1 and falls to
            // the default branch. A null id throws in the string switch and is reported by the
            // catch below.
            switch (dataModel.getFrameId()) {
                case "FB_FRB_001":
                    type = 0;
                    break;
                case "FB_FRB_002":
                    type = 1;
                    break;
                case "FB_FRB_003":
                    type = 2;
                    break;
                case "FB_FRB_004":
                    type = 3;
                    break;
            }
            switch (type) {
                case 0:
                    frameView = View.inflate(mContext, R.layout.whowho_type_1, null);
                    break;
                case 1:
                    frameView = View.inflate(mContext, R.layout.whowho_type_2, null);
                    break;
                case 2:
                    frameView = View.inflate(mContext, R.layout.whowho_type_3, null);
                    break;
                case 3:
                    frameView = View.inflate(mContext, R.layout.whowho_type_4, null);
                    break;
                // An unknown frame is reported here as NO FRAME, so updateUI only needs to check
                // for null and does not report again.
                default:
                    if (mediationAdListener != null) mediationAdListener.onAdFailedToLoad("NO FRAME");
                    return null;
            }
            // This guard returns null without notifying the listener, unlike the default branch
            // above.
            if (frameView == null) return null;

            // Any of these lookups may return null, since a layout need not contain every id.
            // Every later use is guarded by a null check, so a layout can leave out any slot.
            final ImageView logoImgView = (ImageView)frameView.findViewById(R.id.logoImg);
            final ImageView mainImgView = (ImageView)frameView.findViewById(R.id.mainImg);
            final ImageView subImg1View = (ImageView)frameView.findViewById(R.id.subImg1);
            final ImageView subImg2View = (ImageView)frameView.findViewById(R.id.subImg2);
            final ImageView subImg3View = (ImageView)frameView.findViewById(R.id.subImg3);

            TextView mainTitleView = (TextView) frameView.findViewById(R.id.mainTitle);
            TextView mainSubTitleView = (TextView) frameView.findViewById(R.id.mainSubTitle);
            TextView mainDesc1View = (TextView) frameView.findViewById(R.id.mainDesc1);
            TextView mainDesc2View = (TextView) frameView.findViewById(R.id.mainDesc2);

            final LinearLayout mainLayout = (LinearLayout) frameView.findViewById(R.id.mainLayout);
            final LinearLayout subLayout1 = (LinearLayout) frameView.findViewById(R.id.subLayout1);
            final LinearLayout subLayout2 = (LinearLayout) frameView.findViewById(R.id.subLayout2);
            final LinearLayout subLayout3 = (LinearLayout) frameView.findViewById(R.id.subLayout3);

            TextView subTitle1View = (TextView) frameView.findViewById(R.id.subTitle1);
            TextView subTitle2View = (TextView) frameView.findViewById(R.id.subTitle2);
            TextView subTitle3View = (TextView) frameView.findViewById(R.id.subTitle3);

            TextView subMainTitle1View = (TextView) frameView.findViewById(R.id.subMainTitle1);
            TextView subSubTitle1View = (TextView) frameView.findViewById(R.id.subSubTitle1);
            TextView subDesc1View = (TextView) frameView.findViewById(R.id.subDesc1);
            TextView subDesc2View = (TextView) frameView.findViewById(R.id.subDesc2);
            TextView delibNoView = (TextView) frameView.findViewById(R.id.delibNo);

            // The listeners capture the dataModel parameter, which shadows the field, so later
            // replies do not change where this view's clicks go. Each click passes the matching
            // mobile landing URL to Utils.getBrowserPackageName and then reports onAdClicked.
            if (logoImgView != null) {
                ImageModule.with(mContext).load(dataModel.getLogoImg())
                        .fitCenter().into(logoImgView);
                logoImgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogPrint.d("logoImg clicked");
                        Utils.getBrowserPackageName(mContext, dataModel.getLogoLandingMUrl(), false);
                        if (mediationAdListener != null) mediationAdListener.onAdClicked();
                    }
                });
            }

            // The whole main area and the main image both use the main mobile landing URL, so the
            // main block reports clicks even where the image does not cover it.
            if (mainLayout != null) mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogPrint.d("mainLayout clicked");
                    Utils.getBrowserPackageName(mContext, dataModel.getMainLandingMUrl(), false);
                    if (mediationAdListener != null) mediationAdListener.onAdClicked();
                }
            });

            if (mainImgView != null) {
                ImageModule.with(mContext).load(dataModel.getMainImg())
                        .centerInside().into(mainImgView);
                mainImgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogPrint.d("mainImg clicked");
                        Utils.getBrowserPackageName(mContext, dataModel.getMainLandingMUrl(), false);
                        if (mediationAdListener != null) mediationAdListener.onAdClicked();
                    }
                });
            }

            // Empty text hides the view with INVISIBLE, which keeps its space so the layout does
            // not shift. Keys missing from the reply arrive here as empty strings, because
            // handleAdResponse reads them with optString.
            if (mainTitleView != null) {
                if (dataModel.getMainTitle().isEmpty()) mainTitleView.setVisibility(View.INVISIBLE);
                else mainTitleView.setText(dataModel.getMainTitle());
            }

            if (mainSubTitleView != null) {
                if (dataModel.getMainSubTitle().isEmpty()) mainSubTitleView.setVisibility(View.INVISIBLE);
                else mainSubTitleView.setText(dataModel.getMainSubTitle());
            }

            if (mainDesc1View != null) {
                if (dataModel.getMainDesc1().isEmpty()) mainDesc1View.setVisibility(View.INVISIBLE);
                else mainDesc1View.setText(dataModel.getMainDesc1());
            }

            if (mainDesc2View != null) {
                if (dataModel.getMainDesc2().isEmpty()) mainDesc2View.setVisibility(View.INVISIBLE);
                else mainDesc2View.setText(dataModel.getMainDesc2());
            }

            if (delibNoView != null) {
                if (dataModel.getDelibNo().isEmpty()) delibNoView.setVisibility(View.INVISIBLE);
                else delibNoView.setText(dataModel.getDelibNo());
            }

            // Sub slots are chosen by list size. With 0 items all three slots are removed with
            // GONE, with 1 or 2 items the unused slots stay as INVISIBLE placeholders, and with 3
            // items every slot is filled. A size above three matches no case, so the slots keep
            // their inflated content and get no click handlers.
            switch (dataModel.getSubData().size()) {
                case 0:
                    if (subLayout1 != null) subLayout1.setVisibility(View.GONE);
                    if (subLayout2 != null) subLayout2.setVisibility(View.GONE);
                    if (subLayout3 != null) subLayout3.setVisibility(View.GONE);
                    break;
                case 1:
                    // Slots 2 and 3 keep their space here, unlike the empty case, so the single
                    // item keeps the same position it has when more items are present.
                    if (subLayout2 != null) subLayout2.setVisibility(View.INVISIBLE);
                    if (subLayout3 != null) subLayout3.setVisibility(View.INVISIBLE);

                    if (subLayout1 != null) subLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogPrint.d("subLayout1 clicked");
                            // A click is ignored unless the slot is visible at click time, so a
                            // slot that is hidden after building cannot report a click.
                            if (subLayout1.getVisibility() != View.VISIBLE) return;
                            Utils.getBrowserPackageName(mContext, dataModel.getSubData().get(0).getSubLandingMUrl(), false);
                            if (mediationAdListener != null) mediationAdListener.onAdClicked();
                        }
                    });

                    // Images use centerCrop for sub slots, while the logo uses fitCenter and the
                    // main image uses centerInside.
                    if (subImg1View != null) {
                        ImageModule.with(mContext).load(dataModel.getSubData().get(0).getSubImg())
                                .centerCrop().into(subImg1View);
                        subImg1View.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogPrint.d("subImg1 clicked");
                                if (subImg1View.getVisibility() != View.VISIBLE) return;
                                Utils.getBrowserPackageName(mContext, dataModel.getSubData().get(0).getSubLandingMUrl(), false);
                                if (mediationAdListener != null) mediationAdListener.onAdClicked();
                            }
                        });
                    }

                    if (subTitle1View != null) {
                        String title = dataModel.getSubData().get(0).getSubSubTitle();
                        if (title.isEmpty()) subTitle1View.setVisibility(View.INVISIBLE);
                        else subTitle1View.setText(title);
                    }

                    if (subMainTitle1View != null) {
                        String mainTitle = dataModel.getSubData().get(0).getSubTitle();
                        if (mainTitle.isEmpty()) subMainTitle1View.setVisibility(View.INVISIBLE);
                        else subMainTitle1View.setText(mainTitle);
                    }

                    if (subSubTitle1View != null) {
                        String subTitle = dataModel.getSubData().get(0).getSubSubTitle();
                        if (subTitle.isEmpty()) subSubTitle1View.setVisibility(View.INVISIBLE);
                        else subSubTitle1View.setText(subTitle);
                    }

                    if (subDesc1View != null) {
                        String desc = dataModel.getSubData().get(0).getSubDesc1();
                        if (desc.isEmpty()) subDesc1View.setVisibility(View.INVISIBLE);
                        else subDesc1View.setText(desc);
                    }

                    if (subDesc2View != null) {
                        String desc = dataModel.getSubData().get(0).getSubDesc2();
                        if (desc.isEmpty()) subDesc2View.setVisibility(View.INVISIBLE);
                        else subDesc2View.setText(desc);
                    }
                    break;
                // With two items the third slot stays as an INVISIBLE placeholder. Slots 1 and 2
                // take list indexes 0 and 1 for their image, title text and click target.
                case 2:
                    if (subLayout3 != null) subLayout3.setVisibility(View.INVISIBLE);

                    if (subLayout1 != null) subLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogPrint.d("subLayout1 clicked");
                            if (subLayout1.getVisibility() != View.VISIBLE) return;
                            Utils.getBrowserPackageName(mContext, dataModel.getSubData().get(0).getSubLandingMUrl(), false);
                            if (mediationAdListener != null) mediationAdListener.onAdClicked();
                        }
                    });

                    if (subLayout2 != null) subLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogPrint.d("subLayout2 clicked");
                            if (subLayout2.getVisibility() != View.VISIBLE) return;
                            Utils.getBrowserPackageName(mContext, dataModel.getSubData().get(1).getSubLandingMUrl(), false);
                            if (mediationAdListener != null) mediationAdListener.onAdClicked();
                        }
                    });

                    if (subImg1View != null) {
                        ImageModule.with(mContext).load(dataModel.getSubData().get(0).getSubImg())
                                .centerCrop().into(subImg1View);
                        subImg1View.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogPrint.d("subImg1 clicked");
                                if (subImg1View.getVisibility() != View.VISIBLE) return;
                                Utils.getBrowserPackageName(mContext, dataModel.getSubData().get(0).getSubLandingMUrl(), false);
                                if (mediationAdListener != null) mediationAdListener.onAdClicked();
                            }
                        });
                    }

                    if (subImg2View != null) {
                        ImageModule.with(mContext).load(dataModel.getSubData().get(1).getSubImg())
                                .centerCrop().into(subImg2View);
                        subImg2View.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogPrint.d("subImg2 clicked");
                                if (subImg2View.getVisibility() != View.VISIBLE) return;
                                Utils.getBrowserPackageName(mContext, dataModel.getSubData().get(1).getSubLandingMUrl(), false);
                                if (mediationAdListener != null) mediationAdListener.onAdClicked();
                            }
                        });
                    }

                    if (subTitle1View != null) {
                        String title = dataModel.getSubData().get(0).getSubSubTitle();
                        if (title.isEmpty()) subTitle1View.setVisibility(View.INVISIBLE);
                        else subTitle1View.setText(title);
                    }
                    if (subTitle2View != null) {
                        String title = dataModel.getSubData().get(1).getSubSubTitle();
                        if (title.isEmpty()) subTitle2View.setVisibility(View.INVISIBLE);
                        else subTitle2View.setText(title);
                    }
                    break;
                // With three items every slot is filled, and list index i drives slot i+1 for its
                // layout click, image click, image and title.
                case 3:
                    if (subLayout1 != null) subLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogPrint.d("subLayout1 clicked");
                            if (subLayout1.getVisibility() != View.VISIBLE) return;
                            Utils.getBrowserPackageName(mContext, dataModel.getSubData().get(0).getSubLandingMUrl(), false);
                            if (mediationAdListener != null) mediationAdListener.onAdClicked();
                        }
                    });

                    if (subLayout2 != null) subLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogPrint.d("subLayout2 clicked");
                            if (subLayout2.getVisibility() != View.VISIBLE) return;
                            Utils.getBrowserPackageName(mContext, dataModel.getSubData().get(1).getSubLandingMUrl(), false);
                            if (mediationAdListener != null) mediationAdListener.onAdClicked();
                        }
                    });

                    if (subLayout3 != null) subLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogPrint.d("subLayout3 clicked");
                            if (subLayout3.getVisibility() != View.VISIBLE) return;
                            Utils.getBrowserPackageName(mContext, dataModel.getSubData().get(2).getSubLandingMUrl(), false);
                            if (mediationAdListener != null) mediationAdListener.onAdClicked();
                        }
                    });

                    if (subImg1View != null) {
                        ImageModule.with(mContext).load(dataModel.getSubData().get(0).getSubImg())
                                .centerCrop().into(subImg1View);
                        subImg1View.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogPrint.d("subImg1 clicked");
                                if (subImg1View.getVisibility() != View.VISIBLE) return;
                                Utils.getBrowserPackageName(mContext, dataModel.getSubData().get(0).getSubLandingMUrl(), false);
                                if (mediationAdListener != null) mediationAdListener.onAdClicked();
                            }
                        });
                    }

                    if (subImg2View != null) {
                        ImageModule.with(mContext).load(dataModel.getSubData().get(1).getSubImg())
                                .centerCrop().into(subImg2View);
                        subImg2View.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogPrint.d("subImg2 clicked");
                                if (subImg2View.getVisibility() != View.VISIBLE) return;
                                Utils.getBrowserPackageName(mContext, dataModel.getSubData().get(1).getSubLandingMUrl(), false);
                                if (mediationAdListener != null) mediationAdListener.onAdClicked();
                            }
                        });
                    }

                    if (subImg3View != null) {
                        ImageModule.with(mContext).load(dataModel.getSubData().get(2).getSubImg())
                                .centerCrop().into(subImg3View);
                        subImg3View.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogPrint.d("subImg3 clicked");
                                if (subImg3View.getVisibility() != View.VISIBLE) return;
                                Utils.getBrowserPackageName(mContext, dataModel.getSubData().get(2).getSubLandingMUrl(), false);
                                if (mediationAdListener != null) mediationAdListener.onAdClicked();
                            }
                        });
                    }

                    if (subTitle1View != null) {
                        String title = dataModel.getSubData().get(0).getSubSubTitle();
                        if (title.isEmpty()) subTitle1View.setVisibility(View.INVISIBLE);
                        else subTitle1View.setText(title);
                    }
                    if (subTitle2View != null) {
                        String title = dataModel.getSubData().get(1).getSubSubTitle();
                        if (title.isEmpty()) subTitle2View.setVisibility(View.INVISIBLE);
                        else subTitle2View.setText(title);
                    }
                    if (subTitle3View != null) {
                        String title = dataModel.getSubData().get(2).getSubSubTitle();
                        if (title.isEmpty()) subTitle3View.setVisibility(View.INVISIBLE);
                        else subTitle3View.setText(title);
                    }

                    break;
            }

            // The impression URL is requested only once the whole view has been built, once per
            // build. A null value, an empty value or the literal text "null" skips it. If this
            // call throws, the catch reports a failure and the built view is discarded.
            if (dataModel.getImpsUrl() != null && !dataModel.getImpsUrl().isEmpty() && !dataModel.getImpsUrl().equals("null")) {
                MWRequestCustomURL.requestWith(mContext, dataModel.getImpsUrl(), "Frame Impression");
            }

            return frameView;
        } catch (Exception e) {
            // Any failure while building becomes a single onAdFailedToLoad with the exception's
            // message, and the null return tells updateUI to leave the container as it was.
            // Exceptions inside click listeners happen later and are outside this try.
            if (mediationAdListener != null) {
                mediationAdListener.onAdFailedToLoad("Frame error - " + e.getMessage());
            }
            return null;
        }
    }

    /**
     * Posts the build through MainThreadHandler, so inflation, image loading and container changes
     * all run inside the posted runnable rather than directly in the network callback. The
     * container is cleared only after a view has been built, and onAdLoaded is reported after the
     * swap.
     */
    private void updateUI(AdDataFrameModel dataModel) {
        MainThreadHandler.post(() -> {
            View videoView = setFrameUI(dataModel);
            // A null view means setFrameUI could not build the frame and has reported it; the
            // container keeps its previous content.
            if (videoView == null) {
                return;
            }

            // Clearing before adding keeps at most one frame in the container when load is called
            // more than once.
            containerLayout.removeAllViews();
            containerLayout.addView(videoView);
            if (mediationAdListener != null) {
                mediationAdListener.onAdLoaded();
            }
        });
    }

    @Override
    public Object getAdView() {
        // Always returns the constructor's container, so callers can attach it before loading and
        // its contents are swapped in place.
        return containerLayout;
    }

    @Override
    public boolean isLoaded() {
        // Becomes true once a successful reply has been parsed, even if the posted build has not
        // run yet or failed.
        return dataModel != null;
    }

    @Override
    public void load(String size) {
        // The superclass load runs first. Each call then sends a new request, and each reply is
        // parsed and built on its own.
        super.load(size);

        MWRequestFrameAd.requestWith(mContext, mExid, mZoneId, mUnitId, new LorreRaApiResponseCallback() {
            @Override
            public void onSuccess(Object responseData) {
                handleAdResponse((AdDataResponseModel) responseData);
            }

            @Override
            public void onFailure(Exception exception) {
                // A transport failure is reported with the exception message; the stored model and
                // container are left untouched.
                if (mediationAdListener != null) {
                    mediationAdListener.onAdFailedToLoad("Frame Ad Load Fail - " + exception.getMessage());
                }
            }

            // Parses the reply. An unsuccessful model reports NO AD. Otherwise the JSON string's
            // data object supplies the frame fields and its subData array supplies the item list.
            // A parse error, a missing data object or an array entry that is not an object throws,
            // is reported as a load failure, and leaves the previous model in place.
            public void handleAdResponse(AdDataResponseModel dataModel) {
                try {
                    if (dataModel.isSuccess()) {
                        String result = dataModel.getJsonString();
                        JSONObject responseObject = new JSONObject(result);

                        // optJSONObject returns null when data is absent, which makes the next
                        // line throw into the catch below.
                        JSONObject dataObject = responseObject.optJSONObject("data");

                        JSONArray subData = dataObject.optJSONArray("subData");
                        ArrayList<AdDataFrameSubModel> subList = new ArrayList<>();

                        // A missing or empty subData gives an empty list, which setFrameUI renders
                        // with all three sub slots GONE.
                        if (subData != null && subData.length() > 0) {
                            for (int i=0; i<subData.length();i++) {
                                // optString returns an empty string for an absent key, so a
                                // missing item field later hides its view instead of failing. List
                                // order is kept, so array index i becomes sub slot i+1.
                                String subImg = subData.optJSONObject(i).optString("subImg");
                                String subTitle = subData.optJSONObject(i).optString("subTitle");
                                String subSubTitle = subData.optJSONObject(i).optString("subSubTitle");
                                String subDesc1 = subData.optJSONObject(i).optString("subDesc1");
                                String subDesc2 = subData.optJSONObject(i).optString("subDesc2");
                                String subLandingUrl = subData.optJSONObject(i).optString("subLandingUrl");
                                String subLandingMUrl = subData.optJSONObject(i).optString("subLandingMUrl");
                                subList.add(new AdDataFrameSubModel(subImg, subTitle, subSubTitle, subDesc1, subDesc2, subLandingUrl, subLandingMUrl));
                            }
                        }

                        // The field is qualified because the callback parameter of the same name
                        // shadows it. It is assigned only after every item was read, so a failure
                        // earlier leaves the old model.
                        FrameAdapter.this.dataModel = new AdDataFrameModel(dataObject.optString("frameId")
                                , dataObject.optString("frameDesc")
                                , dataObject.optString("impsUrl")
                                , dataObject.optString("logoImg")
                                , dataObject.optString("logoLandingUrl")
                                , dataObject.optString("logoLandingMUrl")
                                , dataObject.optString("delibNo")
                                , dataObject.optString("mainImg")
                                , dataObject.optString("mainTitle")
                                , dataObject.optString("mainSubTitle")
                                , dataObject.optString("mainDesc1")
                                , dataObject.optString("mainDesc2")
                                , dataObject.optString("mainLandingUrl")
                                , dataObject.optString("mainLandingMUrl")
                                , subList);

                        // updateUI gets the same object that was just stored, so the built view
                        // and isLoaded refer to the same data.
                        updateUI(FrameAdapter.this.dataModel);
                    } else {
                        if (mediationAdListener != null) {
                            // A reply that is not successful is not parsed at all and keeps any
                            // earlier model, so isLoaded may still be true.
                            mediationAdListener.onAdFailedToLoad("NO AD");
                        }
                    }
                } catch (Exception e) {
                    if (mediationAdListener != null) {
                        mediationAdListener.onAdFailedToLoad("Frame Ad Load Fail - " + e.getMessage());
                    }
                }
            }
        });

    }

    @Override
    public void setAdListner(MediationAdListener adListener) {
        mediationAdListener = adListener;
    }
}
