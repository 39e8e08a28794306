/*
 * Two string constants naming cache folders; the class has no behavior.
 */
package com.dorsario.ydzw.utils;

public class CacheUtils {

    public final static String FOLDER_JSON = "json";

    public final static String FOLDER_SPLASH = "splash";

}
