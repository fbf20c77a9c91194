package config;

import java.util.ArrayList;

/**
 * Static state of the setup flow. openedFrom is 1 when the flow started from MainActivity and
 * 2 when it started from the settings screens.
 */
public class AppConfig {
    public static String category;
    public static int openedFrom;
    public static boolean fromSettings;
    public static String appName;
    /**
     * Static, so the list is shared across screens and lasts as long as the process.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
}
