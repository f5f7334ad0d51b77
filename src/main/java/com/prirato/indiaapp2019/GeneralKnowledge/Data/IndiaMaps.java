/*
 * Plain holder that pairs a title with an int thumbnail, set through the two-argument constructor
 * or the setters. The no-argument constructor leaves Title null and Thumbnail at 0.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.Data;

public class IndiaMaps {

    private String Title;
    private int Thumbnail;

    public IndiaMaps() {
    }

    public IndiaMaps(String Title, int thumbnail) {
        this.Title = Title;
        this.Thumbnail = thumbnail;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(int thumbnail) {
        Thumbnail = thumbnail;
    }
}
