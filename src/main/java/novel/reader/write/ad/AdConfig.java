/*
 * Mutable static ad identifiers and switches, read by AdManager, AdSdkHelper and the ad base
 * classes. Setters overwrite the placeholder values at runtime, and getters return the last value
 * set. adMode 0 makes activities skip full-screen loads. adMode 2 enables the watch-ad prompt in
 * fragments and selects the other SDK config builder.
 */
package novel.reader.write.ad;

/**
 * Static ad configuration: app ID, placement IDs, SDK key, and runtime toggles.
 */
public class AdConfig {

    private static String appId = "YOUR_APP_ID";
    private static String bannerSlotId = "YOUR_BANNER_SLOT_ID";
    private static String rewardSlotId = "YOUR_REWARD_SLOT_ID";
    public static String sdkKey = "YOUR_SDK_KEY";
    private static String interstitialSlotId = "YOUR_INTERSTITIAL_SLOT_ID";
    private static String fullScreenSlotId = "YOUR_FULL_SCREEN_SLOT_ID";

    /**
     * AdManager's banner, interstitial and prompt paths proceed only when adsEnabled is true and
     * adsDisabled is false.
     */
    public static boolean adsEnabled = true;
    public static boolean adsDisabled = false;
    public static int adMode = 0;

    public static String getAppId() {
        return appId;
    }

    public static String getBannerSlotId() {
        return bannerSlotId;
    }

    public static String getRewardSlotId() {
        return rewardSlotId;
    }

    public static String getInterstitialSlotId() {
        return interstitialSlotId;
    }

    public static String getFullScreenSlotId() {
        return fullScreenSlotId;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setBannerSlotId(String id) {
        bannerSlotId = id;
    }

    public static void setRewardSlotId(String id) {
        rewardSlotId = id;
    }

    public static void setSplashSlotId(String id) {
    }

    public static void setInterstitialSlotId(String id) {
        interstitialSlotId = id;
    }

    public static void setFullScreenSlotId(String id) {
        fullScreenSlotId = id;
    }
}
