/*
 * Measures how much of an AdManView is on screen and reports changes to a VisibilityListener.
 * start() stores the view, then either checks at once or posts a StartTask after
 * remainingDelayMillis, and registers a ScrollChangedListener on the view's tree observer. stop()
 * removes both again. checkVisibility() turns the visible area into a percentage and notifies only
 * on change. At 50% or more it schedules an ImpressionTask on mainHandler, which is cancelled when
 * the share drops.
 */
package app.adtrack;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import com.mmc.man.view.AdManView;

import app.log.AdLog;

public final class ViewVisibilityTracker {
	public final Context context;

	public long delayMillis = 1000L;		// 1초 이상 화면에 노출되어야 유효한 뷰로 판단
	public long remainingDelayMillis = delayMillis;	// 첫 검사 전 대기 시간
	public VisibilityListener visibilityListener;
	public ViewTreeObserver viewTreeObserver;
	public ScrollChangedListener scrollListener;
	public final Handler mainHandler;
	public ImpressionTask impressionRunnable;
	public boolean impressionActive = false;
	/**
	 * lastStatus and lastPercent together form the previous state key, such as visible_40 or
	 * hide_-1, that checkVisibility compares against.
	 */
	public int lastPercent = -1;
	public String lastStatus = "none";
	public boolean started = false;
	public StartTask startRunnable = null;
	public Handler delayHandler = null;
	public boolean checkEnabled = true;
	public AdManView checkView;

	public ViewVisibilityTracker(Context context) {
		AdLog.d("va init");
		this.context = context;
		// At this point checkView and delayHandler are still null, so stop() only clears started;
		// mainHandler is never touched by stop().
		this.stop();
		this.checkView = null;
		this.mainHandler = new Handler();
	}

	public final void checkVisibility() {
		if (started) {
			// In install mode 1, or with checks disabled, hide is sent on every call, without the
			// change test used below.
			if (!InstallMode.isMode(context, "1") && checkEnabled) {
				if (checkView != null) {
					if (checkView.getParent() != null) {
						Rect hitRect = new Rect();
						((View) checkView.getParent()).getHitRect(hitRect);
						if (checkView.getLocalVisibleRect(hitRect)) {
							if (checkView.isShown()) {
								Rect visibleRect = new Rect();
								checkView.getGlobalVisibleRect(visibleRect);
								double left = visibleRect.width() * visibleRect.height(),
										right = checkView.getWidth() * checkView.getHeight();
								// Visible area over full area: 300x100 visible of a 300x250 view
								// gives 30000 / 75000, so 40%.
								int percent = (int) (100.0D * left / right);
								AdLog.f("va -> SHOW!!! [ VIEW : " + left + " / TOTAL" + right + " ] / ( PER : " + percent + "% )");
								String oldStatus = lastStatus + "_" + lastPercent;
								String status = "visible_" + percent;
								AdLog.f("va status---> " + status);
								AdLog.f("va oldstatus---> " + oldStatus);
								// The listener hears visible only when the key changes, so
								// repeated checks at the same percentage stay silent.
								if (!status.equals(oldStatus)) {
									visibilityListener.visible(percent);
									if (percent >= 50L) {
										impressionActive = true;
										// cancelImpression clears any pending task and nulls
										// impressionRunnable, so a fresh ImpressionTask is posted
										// for each new percentage of 50 or more.
										cancelImpression();
										if (impressionRunnable == null) {
											impressionRunnable = new ImpressionTask(this);
											// With both delays at 1000 ms, the first pass gives
											// 1000 - 1000 = 0, so the task is posted with no
											// delay. remainingDelayMillis also becomes 0, which
											// makes later start() calls check without waiting.
											if (delayMillis >= remainingDelayMillis) {
												delayMillis -= remainingDelayMillis;
												remainingDelayMillis = 0L;
											} else {
												delayMillis = 0L;
											}
											mainHandler.postDelayed(impressionRunnable, delayMillis);
										}
									} else {
										if (this.impressionActive) {
											AdLog.f("va ---------------------------------------> IMPRESSION CANCEL! ");
										}
										this.impressionActive = false;
										this.cancelImpression();
									}
								}
								// Overwrites the hide that cancelImpression wrote, so the next
								// check compares against visible.
								lastStatus = "visible";
								lastPercent = percent;
							} else {
								AdLog.f("va ---> checkView no show");
								if (!"hide".equals(this.lastStatus)) {
									AdLog.f("va ---> HIDE");
									this.visibilityListener.hide();
								}
								this.lastStatus = "hide";
								lastPercent = -1;
							}
						} else {
							if (!"hide".equals(this.lastStatus)) {
								this.visibilityListener.hide();
							}
							this.lastStatus = "hide";
							lastPercent = -1;
						}
					} else {
						AdLog.f("va ---> checkviewParent is null");
					}
				} else {
					AdLog.f("va ---> checkview is null");
				}
			} else {
				AdLog.f("va ---> HIDE");
				this.visibilityListener.hide();
				this.lastStatus = "hide";
				lastPercent = -1;
			}
		} else {
			AdLog.f("va ---> isStart is false");
		}
	}

	public final void start(AdManView view) {
		AdLog.d("va request");
		checkView = view;
		AdLog.d("va check");
		checkEnabled = true;
		// Runs after checkView is replaced, so it unregisters scrollListener from the new view's
		// observer and nulls viewTreeObserver, letting the block below register a fresh listener.
		stop();
		started = true;
		delayHandler = new Handler();
		if (checkView != null) {
			if (remainingDelayMillis == 0L) {
				checkVisibility();
			} else {
				delayHandler.postDelayed(startRunnable = new StartTask(this), remainingDelayMillis);
			}
		} else {
			AdLog.f("va visibleCheck if(checkView != null && checkView.getParent() != null){ else");
			stop();
			return;
		}
		if (viewTreeObserver == null) {
			AdLog.d("va viewTreeObserver OnScrollChangedListener");
			(viewTreeObserver = checkView.getViewTreeObserver()).addOnScrollChangedListener(scrollListener = new ScrollChangedListener(this));
		}
	}

	public final void cancelImpression() {
		if (impressionRunnable != null) {
			AdLog.f("va IMPRESSION DESTROY");
			mainHandler.removeCallbacks(impressionRunnable);
			impressionRunnable = null;
		}
		// Setting hide makes the next visible check differ from the stored key, so it notifies
		// again.
		lastStatus = "hide";
	}

	public final void stop() {
		AdLog.d("va stop");
		started = false;
		if (this.delayHandler != null) {
			this.delayHandler.removeCallbacks(this.startRunnable);
		}
		this.startRunnable = null;
		this.delayHandler = null;
		AdLog.f("checkView : " + this.checkView);
		if (this.checkView != null) {
			(viewTreeObserver = this.checkView.getViewTreeObserver()).removeOnScrollChangedListener(scrollListener);
			AdLog.d("va viewTreeObserver removeOnScrollChangedListener");
			scrollListener = null;
			viewTreeObserver = null;
		}
	}
}
