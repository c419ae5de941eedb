package com.quanorex.hairstylecoiffeur.coreData;

/**
 * State shared by the screens of the app.
 */
public class sharedData {
    // Clicks on the menu drawer's items, counted to space out the interstitial ads.
    public static int ClickCount = 0;
}
