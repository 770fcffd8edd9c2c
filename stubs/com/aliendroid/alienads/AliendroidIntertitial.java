/*
 * Stand-in for the interstitial ad SDK com.aliendroid.alienads, which no registry here serves.
 * Each call writes one log line naming its network and the main ad unit, and shows no ad.
 */
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

public class AliendroidIntertitial {
    private static void show(String network, String mainId) {
        Log.i("AliendroidIntertitial", network + " interstitial " + mainId);
    }

    public static void ShowIntertitialGoogleAds(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("GOOGLE-ADS", mainId);
    }

    public static void ShowIntertitialAdmob(Activity activity, String selectBackup, String mainId, String backupId, int interval,
                                            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        show("ADMOB", mainId);
    }

    public static void ShowIntertitialSartApp(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("STARTAPP", mainId);
    }

    public static void ShowIntertitialMopub(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("MOPUB", mainId);
    }

    public static void ShowIntertitialUnity(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("UNITY", mainId);
    }

    public static void ShowIntertitialApplovinDis(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("APPLOVIN-D", mainId);
    }

    public static void ShowIntertitialApplovinMax(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("APPLOVIN-M", mainId);
    }

    public static void ShowIntertitialIron(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("IRON", mainId);
    }

    public static void ShowIntertitialFAN(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("FACEBOOK", mainId);
    }
}
