package model;

import java.util.ArrayList;
import java.util.List;

/**
 * A phone album: its name, cover image path and image paths.
 */
public class Album {
    public String name;
    public String photoUrl;
    public ArrayList<String> images = new ArrayList<>();

    /**
     * Without a cover path the first image stands in; with no images either, this returns null.
     */
    public String getCoverPath() {
        if (photoUrl == null && !images.isEmpty()) {
            return images.get(0);
        }
        return photoUrl;
    }

    public List<String> getImages() {
        return images;
    }
}
