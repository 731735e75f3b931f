/*
 * Stand-in for the media-picking library, which no registry here serves: what to pick, how many
 * at most, and the request code that the result carries back.
 */
package com.quexin.pickmedialib;

public class PickMediaParameter {

    String type = "image/*";
    int max = 1;
    int requestCode;

    public PickMediaParameter picture() {
        type = "image/*";
        return this;
    }

    public PickMediaParameter video() {
        type = "video/*";
        return this;
    }

    public PickMediaParameter audio() {
        type = "audio/*";
        return this;
    }

    public PickMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
