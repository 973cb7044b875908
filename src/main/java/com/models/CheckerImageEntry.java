package com.models;

/**
 * A captured image: its file path and when it was taken, as "yyyy-MM-dd HH:mm:ss".
 */
public class CheckerImageEntry {
    private final String imagePath;
    /**
     * Text in "yyyy-MM-dd HH:mm:ss", which the images table sorts and filters by day.
     */
    private final String dateTime;

    public CheckerImageEntry(String imagePath, String dateTime) {
        this.imagePath = imagePath;
        this.dateTime = dateTime;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getDateTime() {
        return dateTime;
    }
}
