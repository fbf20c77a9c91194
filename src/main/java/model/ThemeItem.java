package model;

/**
 * One lock-screen theme in the carousel: its view type, text and preview image.
 */
public class ThemeItem {
    public int type;
    public String text;
    public int image;

    /**
     * Stores the three values exactly as given, with no checks.
     */
    public ThemeItem(int type, String text, int image) {
        this.type = type;
        this.text = text;
        this.image = image;
    }
}
