/*
 * Stand-in for the media-picking library, which no registry here serves: the request code and the
 * picked items.
 */
package com.quexin.pickmedialib;

import java.util.List;

public class PickMediaResult {

    private final int requestCode;
    private final List<MediaItem> resultData;

    PickMediaResult(int requestCode, List<MediaItem> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicked() {
        return !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaItem> getResultData() {
        return resultData;
    }
}
