/*
 * Payload-free EventBus signal that a gated ad flow ended, whether the ad was shown, failed or
 * declined.
 */
package novel.reader.write.ad;

public class AdCloseEvent {
}
