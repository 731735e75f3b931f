package novel.vbzka.write;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import novel.reader.write.ad.AdSdkHelper;

/**
 * The application: opens the book database and starts the ad SDK.
 */
public class App extends Application {

    /**
     * Set in onCreate, so getContext() returns null until the application has been created.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
        AdSdkHelper.init(null);
    }
}
