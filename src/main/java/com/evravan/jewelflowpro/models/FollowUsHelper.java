/*
 * Immutable holder for a name, a link and an int image value, all set once in the constructor and
 * read through getters.
 */
package com.evravan.jewelflowpro.models;

public class FollowUsHelper {
    private String name;
    private String link;
    private int Image;

    public FollowUsHelper(String name, String link, int Image) {
        this.name = name;
        this.link = link;
        this.Image = Image;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getImage() {
        return Image;
    }
}
