/*
 * Fixed web addresses and local asset paths as string constants: Wikipedia list and country pages,
 * a Google home page, postal code lookup pages, an OpenStreetMap view, and HTML files bundled in
 * the app's assets. SEARCH_GOOGLE and SEARCH_MAP end with a q= parameter, so appending search text
 * to them forms a full query.
 */
package com.prirato.indiaapp2019.Utils;

public class URL {
    //Pres and PM Lists
    public static final String PRESIDENTS_OF_INDIA = "https://en.wikipedia.org/wiki/List_of_presidents_of_India";
    public static final String VICE_PRESIDENTS_OF_INDIA = "https://en.wikipedia.org/wiki/List_of_Vice_Presidents_of_India";
    public static final String PRIME_MINISTERS_OF_INDIA = "https://en.wikipedia.org/wiki/List_of_Prime_Ministers_of_India";
    public static final String WIKI = "https://en.wikipedia.org/wiki/India";
    //About Links
    public static final String ABOUT_US = "file:///android_asset/aboutus.html";
    public static final String ABOUT_INDIA = "file:///android_asset/aboutindia.html";
    //Search Links
    public static final String SEARCH_GOOGLE = "http://www.google.com/#q=";
    public static final String GOOGLE = "https://www.google.com/";
    //Search Location
    public static final String SEARCH_MAP = "http://maps.google.co.in/maps?q=";
    //Pin Code
    public static final String PIN_CODE = "https://www.indiapost.gov.in/VAS/Pages/findpincode.aspx";
    public static final String OPEN_STREET_MAP = "https://openstreetmap.in/#4/24.05/80.68";
    public static final String PIN_CODE2 = "https://trucksuvidha.com/SearchArea.aspx";
    public static final String MAP_VIEW = "file:///android_asset/indiamap.html";
}
