/*
 * Starts the ad SDK once per process and keeps the user's personalized-ads choice in the
 * SharedPreferences file "ADNotice" under the key "isOpen". The first init builds the SDK config
 * from AdConfig and the stored choice; later calls skip init and report success to the callback
 * directly. setPersonalAdsEnabled persists the choice and pushes it into the running SDK.
 * getAdManager hands the SDK's manager to AdManager.
 */
package novel.reader.write.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import novel.vbzka.write.App;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Initializes the ad SDK and stores the personalized-ads setting.
 */
public class AdSdkHelper {

    /**
     * Set as soon as TTAdSdk.init is called, before its callback reports a result.
     */
    private static boolean initialized = false;

    private static void initSdk(TTAdSdk.InitCallback callback) {
        if (!initialized){
            TTAdConfig config = buildConfig();
            TTAdSdk.init(App.getContext(), config, callback);
            initialized = true;
        }else if (callback != null){
            callback.success();
        }
    }

    public static void init(TTAdSdk.InitCallback callback) {
        initSdk(callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static void setPersonalAdsEnabled(boolean enabled) {
        SharedPreferences prefs = App.getContext()
                .getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("isOpen", enabled).apply();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(buildPersonalizationJson(enabled))
                .build());
    }

    public static boolean isPersonalAdsEnabled() {
        SharedPreferences prefs = App.getContext()
                .getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        // Defaults to true, so personalization stays on until the user turns it off.
        return prefs.getBoolean("isOpen", true);
    }

    private static TTAdConfig buildConfig() {
        boolean personalEnabled = isPersonalAdsEnabled();
        TTAdConfig.Builder builder;
        // The adMode 2 builder omits directDownloadNetworkType; otherwise both builders set the
        // same options.
        if (AdConfig.adMode == 2) {
            builder = new TTAdConfig.Builder()
                    .appId(AdConfig.getAppId())
                    .data(buildPersonalizationJson(personalEnabled))
                    .useTextureView(true)
                    .debug(false)
                    .allowShowNotify(true);
        } else {
            builder = new TTAdConfig.Builder()
                    .appId(AdConfig.getAppId())
                    .directDownloadNetworkType()
                    .data(buildPersonalizationJson(personalEnabled))
                    .useTextureView(true)
                    .allowShowNotify(true)
                    .debug(false);
        }
        // Both modes turn multi-process support off.
        return builder.supportMultiProcess(false).build();
    }

    /**
     * Builds the SDK data string. For example, true gives
     * [{"name":"personal_ads_type","value":"1"}]. A JSON failure yields an empty string.
     */
    private static String buildPersonalizationJson(boolean enabled) {
        try {
            JSONArray array = new JSONArray();
            JSONObject obj1 = new JSONObject();
            obj1.put("name", "personal_ads_type");
            obj1.put("value", enabled ? "1" : "0");
            array.put(obj1);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
