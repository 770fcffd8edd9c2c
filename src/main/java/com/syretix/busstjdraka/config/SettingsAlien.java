/*
 * Mutable static settings read at run time: which row layout the favorites list uses, and which
 * network, ad units, interval and keywords the interstitial gets. Tests reassign MODE_LIST_fav and
 * SELECT_MAIN_ADS and reset them afterwards, because static values persist across tests.
 */
package com.syretix.busstjdraka.config;

/** The app's settings: the favorites' row layout and the interstitial ads. */
public class SettingsAlien {
    /** "1", "2" or "3": list_item, list_item2 or list_item3. */
    public static String MODE_LIST_fav = "1";
    /** The network of the interstitial, one of those FavoriteAdapter's switch names. */
    public static String SELECT_MAIN_ADS = "ADMOB";
    public static String SELECT_BACKUP_ADS = "APPLOVIN-M";
    public static String MAIN_ADS_INTERTITIAL = "ca-app-pub-3940256099942544/1033173712";
    public static String BACKUP_ADS_INTERTITIAL = "";
    public static int INTERVAL = 3;
    public static String HIGH_PAYING_KEYWORD1 = "guide";
    public static String HIGH_PAYING_KEYWORD2 = "travel";
    public static String HIGH_PAYING_KEYWORD3 = "bus";
    public static String HIGH_PAYING_KEYWORD4 = "ticket";
    public static String HIGH_PAYING_KEYWORD5 = "route";
}
