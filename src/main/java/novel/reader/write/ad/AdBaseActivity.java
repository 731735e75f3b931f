/*
 * Base activity that ties ad display to the activity lifecycle and to events posted by AdManager.
 * showBannerAd is throttled by a static timestamp shared by every subclass: at most once per
 * adIntervalMs it requests a full-screen ad (skipped when adMode is 0) and the banners. The
 * activity listens on EventBus from creation to destruction. A close event reaches onAdFinished
 * only in the activity whose class name matches pendingAdClass, and that name is cleared first.
 */
package novel.reader.write.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import novel.vbzka.write.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdBaseActivity extends BaseActivity {

    public static long showTimestamp;
    public static long lastBannerTime;
    protected boolean adShowing = false;
    public static String pendingAdClass;
    public static boolean allowFullScreenAd = true;
    public static long adIntervalMs = 60 * 60 * 1000;

    private void loadFullScreenAd() {
        if (AdConfig.adMode == 0) {
            return;
        }
        // Set before the request is made. It is reset only by an AdDialogCloseEvent, which
        // loadInterstitial posts when it skips the request.
        adShowing = true;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.loadInterstitial();
    }

    private void loadBannerAd(ViewGroup bannerView) {
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showBannerAd(bannerView);
    }

    protected void showBannerAd(ViewGroup bannerView, ViewGroup mode2BannerView) {
        if (AdConfig.adsDisabled) {
            return;
        }
        // lastBannerTime starts at 0, so the first call passes. With the default 3,600,000 ms, a
        // call 10 minutes later is skipped even from another activity, because the timestamp is
        // static.
        if (System.currentTimeMillis() - lastBannerTime >= adIntervalMs) {
            // Recorded before any load is requested, so the throttle applies even when the loads
            // fail.
            lastBannerTime = System.currentTimeMillis();
            loadFullScreenAd();
            if (AdConfig.adMode != 0) {
                loadBannerAd(mode2BannerView);
            }
            loadBannerAd(bannerView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered first: initView, run inside super.onCreate, may already post ad events.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent adCloseEvent) {
        // The match is by class name, so any live instance of the same class would match. Nulling
        // the static before onAdFinished means only the first subscriber that handles the event
        // proceeds.
        if (this.getClass().getName().equals(pendingAdClass)) {
            pendingAdClass = null;
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent adDialogCloseEvent) {
        if (adShowing) {
            adShowing = false;
        }
    }

    /**
     * Hook for subclasses, called on the main thread once for each matched AdCloseEvent.
     */
    protected void onAdFinished() {
    }
}
