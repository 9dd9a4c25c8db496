package com.wordpress.brarora.bhutanesebirds.VersionCheck;

/**
 * Callback that receives the result of a version comparison once it is done.
 */
public interface WSCallerVersionListener {
    /**
     * Listener interface that responds when the version comparison is done.
     *
     * @param versionCompare -> result of the version comparison.
     */
    void onGetResponse(boolean versionCompare);
}
