// Stand-in for Pano360's Pano360ConfigBundle: the viewer's configuration.
package com.martin.ads.vrlib.ui;

public class Pano360ConfigBundle {

    private String filePath;
    /**
     * Only filePath can be read back, so these settings are stored but used by nothing, while
     * Pano360 applies them to its viewer.
     */
    private String videoHotspotPath;
    private int mimeType;
    private boolean planeModeEnabled;
    private boolean removeHotspot;

    public static Pano360ConfigBundle newInstance() {
        return new Pano360ConfigBundle();
    }

    public Pano360ConfigBundle setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public Pano360ConfigBundle setMimeType(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public Pano360ConfigBundle setPlaneModeEnabled(boolean planeModeEnabled) {
        this.planeModeEnabled = planeModeEnabled;
        return this;
    }

    public Pano360ConfigBundle setRemoveHotspot(boolean removeHotspot) {
        this.removeHotspot = removeHotspot;
        return this;
    }

    public Pano360ConfigBundle setVideoHotspotPath(String videoHotspotPath) {
        this.videoHotspotPath = videoHotspotPath;
        return this;
    }

    public String getFilePath() {
        return filePath;
    }
}
