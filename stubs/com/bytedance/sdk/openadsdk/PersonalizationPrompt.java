/*
 * Plain stand-in for the ad SDK, which is not served and not rebuilt: no network and no real ads,
 * only what lets the app's ad code run.
 */
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
