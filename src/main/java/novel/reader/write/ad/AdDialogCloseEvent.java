/*
 * Payload-free EventBus signal, posted when an interstitial request is skipped, so subscribers can
 * reset their showing flags.
 */
package novel.reader.write.ad;

public class AdDialogCloseEvent {
}
