/*
 * Bean for one testimonial: client name, client image name, testimonial text and position, all
 * private strings behind plain getters and setters. Because position is a string, sorting on it as
 * text would put "10" before "2".
 */
package com.evravan.jewelflowpro.models;

public class TestimonialHelper {

    private String client_name;
    private String client_image_name;
    private String testimonial_data;
    private String position;

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_image_name() {
        return client_image_name;
    }

    public void setClient_image_name(String client_image_name) {
        this.client_image_name = client_image_name;
    }

    public String getTestimonial_data() {
        return testimonial_data;
    }

    public void setTestimonial_data(String testimonial_data) {
        this.testimonial_data = testimonial_data;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

}
