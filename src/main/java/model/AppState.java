/*
 * baseUrl is null when the property is unset, and tests overwrite it with their backend's address.
 * ServerList copies groups when it opens.
 */
package model;

import java.util.ArrayList;

/**
 * State shared by the screens: the server list's address (the "baseUrl" system property) and the
 * country groups parsed from it.
 */
public final class AppState {
    public static boolean loaded;
    public static String baseUrl = System.getProperty("baseUrl");
    public static ArrayList groups = new ArrayList();
}
