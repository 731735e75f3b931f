/*
 * Fragment counterpart of AdBaseActivity, used to gate an action behind an ad. showAdThenProceed
 * stores the fragment's class name in the shared pendingAdClass. In adMode 2 it then asks
 * AdManager for the prompt; otherwise it calls onAdFinished directly. The later AdCloseEvent
 * arrives on the main thread while the fragment is registered, between onCreate and onDestroy, and
 * it clears the name and calls onAdFinished.
 */
package novel.reader.write.ad;

import android.os.Bundle;

import novel.vbzka.write.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {

    private boolean dialogShowing = false;

    protected void showAdThenProceed() {
        if (AdConfig.adsDisabled) {
            onAdFinished();
            return;
        }
        // Set before the prompt is requested because showAdPrompt can post AdCloseEvent
        // synchronously, for example when ads are switched off. The name must already be in place
        // for adClose to match.
        AdBaseActivity.pendingAdClass = this.getClass().getName();
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(requireActivity());
            adManager.showAdPrompt();
        } else {
            onAdFinished();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent adCloseEvent) {
        if (this.getClass().getName().equals(AdBaseActivity.pendingAdClass)) {
            AdBaseActivity.pendingAdClass = null;
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent adDialogCloseEvent) {
        if (dialogShowing) {
            dialogShowing = false;
        }
    }

    protected void onAdFinished() {
    }
}
