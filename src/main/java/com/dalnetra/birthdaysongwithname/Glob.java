/*
 * App-wide constants; song_site is the base that CreateVideo joins with a name to build lookup
 * URLs.
 */
package com.dalnetra.birthdaysongwithname;

public class Glob {

    public static String app_name = "Birthday songwith name";
    
    public static String app_link = "https://play.google.com/store/apps/details?id=com.dalnetra.birthdaysongwithname&hl=en";

    public static String song_site = "https://birthdaysongswithnames.com";


}
