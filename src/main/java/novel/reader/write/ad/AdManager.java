/*
 * Lazily created singleton that wraps the ad SDK's native loader and the activity that ads are
 * shown in. Callers call setActivity before each request, because the dialog, interstitial and
 * video shows all use the stored activity. Results return to screens only through EventBus.
 * AdCloseEvent marks the end of a gated video, its load error, or a declined prompt.
 * AdDialogCloseEvent marks a skipped interstitial. After a prompted video closes, another video is
 * preloaded into fullScreenAd so the next prompt can show it at once.
 */
package novel.reader.write.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import novel.vbzka.write.App;
import novel.vbzka.write.R;

import org.greenrobot.eventbus.EventBus;

public class AdManager {

    /**
     * getInstance retries creating this whenever it is null.
     */
    private TTAdNative adNative;
    /**
     * Preloaded video kept for the next prompt. It is set only by loadFullScreenVideo(false) and
     * cleared when that ad is shown and closed.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Read when callbacks fire, not when requests are made, so a later setActivity also redirects
     * shows still pending from earlier requests.
     */
    private Activity activity;

    private static AdManager instance;

    private AdManager(){
        adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
    }

    private void postAdClosedEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    /**
     * Creates the instance on first use and, on every call, retries creating adNative if it is
     * still null.
     */
    public static AdManager getInstance() {
        if(instance == null){
            instance = new AdManager();
        }
        if(instance.adNative == null){
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }

    /**
     * If a preloaded video is ready it is shown now. Otherwise one is loaded with show=true, so it
     * is shown on arrival, or AdCloseEvent is posted if the load fails.
     */
    private void showFullScreenVideo() {
        if (fullScreenAd == null) {
            loadFullScreenVideo(true);
        }else {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // Cleared before posting so the finished ad is not shown again. The
                    // load(false) that follows refills it in the background.
                    fullScreenAd = null;
                    postAdClosedEvent();
                    loadFullScreenVideo(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            fullScreenAd.showFullScreenVideoAd(activity);//展示广告
        }
    }

    /**
     * Loads a full-screen video from the slot returned by getRewardSlotId and shows it as soon as
     * it loads. No interaction listener is set, so this path posts no AdCloseEvent. When the
     * request is skipped, AdDialogCloseEvent is posted so callers can reset their showing flag.
     */
    public void loadInterstitial(){
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsDisabled) {
            postAdDialogCloseEvent();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getRewardSlotId())//广告位id
                .setExpressViewAcceptedSize(500, 500)//期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setOrientation(1)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors here are only logged, and neither event is posted.
                Log.i("广告TAG","插屏广告，" + code + " : " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * Loads from the full-screen slot. With show false, the ad is only stored in fullScreenAd for
     * the next prompt. With show true, it is shown at once, and both its close and a load error
     * post AdCloseEvent so the waiting screen can proceed.
     */
    public void loadFullScreenVideo(final boolean show) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenSlotId()) //广告位id
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG","全屏视频广告，" + code + " : " + message);
                // Only a load the user is waiting on reports failure. A failed background preload
                // leaves fullScreenAd null, so the next prompt loads on demand.
                if (show) {
                    postAdClosedEvent();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!show){
                    fullScreenAd = ad;
                    return;
                }
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("广告TAG", "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("广告TAG", "Callback --> FullVideoAd close");
                        // fullScreenAd is not touched here because this ad was never stored in it.
                        postAdClosedEvent();
                        // Preloads the next video without showing it.
                        loadFullScreenVideo(false);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("广告TAG", "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Requests up to three express banners with an accepted size of 600 by 90, but only the first
     * returned ad is rendered. When rendering succeeds, the ad replaces whatever adGroup holds.
     * With a null adGroup, the ad is still loaded and rendered but added nowhere.
     */
    public void showBannerAd(final ViewGroup adGroup) {
        if (!AdConfig.adsEnabled || AdConfig.adsDisabled) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerSlotId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600,90)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener(){

            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG","showBannerBottom code=="+code+", message = "+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.get(0) == null) {
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                // 3*1000 sets a 3,000 ms slide interval.
                ad.setSlideIntervalTime(3*1000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height)
                    {
                        if (adGroup != null){
                            adGroup.removeAllViews();
                            adGroup.addView(view);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {

                    }
                });
                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                // The custom dislike dialog is attached only when there is at least one filter
                // word to list.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()){
                    DislikeDialog dialog = new DislikeDialog(activity,dislikeInfo);
                    dialog.setSelectListener(new DislikeDialog.FilterWordListener() {
                        @Override
                        public void onWordSelected(FilterWord filterWord) {
                            // Choosing any reason removes the banner from its container.
                            adGroup.removeAllViews();
                        }
                    });
                    dialog.setDismissListener(new DislikeDialog.DislikeDismissListener() {
                    });
                    ad.setDislikeDialog(dialog);
                }
                // The rendered view reaches adGroup only through onRenderSuccess, after this call.
                ad.render();
            }
        });
    }

    /**
     * Asks the user, in a non-cancelable dialog on the stored activity, whether to watch an ad.
     * Because back cannot dismiss it, one of the two buttons must be pressed. Accepting starts the
     * video. Declining posts AdCloseEvent at once. If ads are off, adNative is null or
     * allowFullScreenAd is false, AdCloseEvent is posted without any dialog.
     */
    public void showAdPrompt(){
        if(adNative == null || !AdConfig.adsEnabled || AdConfig.adsDisabled || !AdBaseActivity.allowFullScreenAd) {
            postAdClosedEvent();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("观看广告可以解锁所有功能哦！")
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Static and never set back to true here, so after one acceptance every
                        // later prompt in the process releases the caller without asking.
                        AdBaseActivity.allowFullScreenAd = false;
                        showFullScreenVideo();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel dismisses the dialog and posts a close event, so the pending
                        // screen proceeds without an ad.
                        dialogInterface.cancel();
                        postAdClosedEvent();
                    }
                })
                .create().show();
    }
}
