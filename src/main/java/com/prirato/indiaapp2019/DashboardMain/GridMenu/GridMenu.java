/*
 * Holds one dashboard grid entry: a display title and an int drawable resource id used as its
 * thumbnail, with an empty constructor and setters for filling it later.
 */
package com.prirato.indiaapp2019.DashboardMain.GridMenu;

public class GridMenu {
    private String Title;
    private int Thumbnail;


    public GridMenu() {

    }

    public GridMenu(String Title, int Thumbnail) {
        this.Title = Title;
        this.Thumbnail = Thumbnail;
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
        this.Thumbnail = thumbnail;
    }
}
