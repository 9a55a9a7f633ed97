/*
 * Groups three plain holders for a country, a state and a city, each tied to its parent by an id
 * string, with the state holding a country_id and the city a state_id.
 */
package com.evravan.jewelflowpro.models;

public class LocationHelper {
    public static class Country {
        public String id;
        public String name;
    }
    public static class State {
        public String id;
        public String name;
        public String country_id;
    }
    public static class City {
        public String id;
        public String name;
        public String state_id;
    }
}
