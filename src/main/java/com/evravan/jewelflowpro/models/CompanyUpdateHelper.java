package com.evravan.jewelflowpro.models;

import java.io.Serializable;

/**
 * One news/company update: title, text, date, and the image or video it shows
 * (media_type tells which). Serializable, because the news screen hands the tapped update to the
 * video player screen as an intent extra.
 */
public class CompanyUpdateHelper implements Serializable {
    private String id;
    private String title;
    private String description;
    private String news_date;
    private String media_type;
    private String image_name;
    private String video_name;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNews_date() {
        return news_date;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }
}
