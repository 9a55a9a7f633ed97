/*
 * Mutable bean for one image record: an id, three path strings for small, large and zoom sizes,
 * and an image name. There is no constructor with arguments, so all five fields start null until
 * their setters run. The getters return exactly what was last set, without checks or conversion.
 */
package com.evravan.jewelflowpro.models;

public class ImageUpdate {
    private String id;
    private String path_small;
    private String path_large;
    private String path_zoom;
    private String image_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath_small() {
        return path_small;
    }

    public void setPath_small(String path_small) {
        this.path_small = path_small;
    }

    public String getPath_large() {
        return path_large;
    }

    public void setPath_large(String path_large) {
        this.path_large = path_large;
    }

    public String getPath_zoom() {
        return path_zoom;
    }

    public void setPath_zoom(String path_zoom) {
        this.path_zoom = path_zoom;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }
}
