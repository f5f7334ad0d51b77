/*
 * Plain holder for one invention entry. Both fields are set through setters and returned unchanged
 * by the getters.
 */
package com.prirato.indiaapp2019.Inventions;

/**
 * One invention: a title and its description.
 */
public class InventiionsData {

    private String title;
    private String body;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        // Prints both fields. A field that was never set prints as null.
        return
                "InventiionsData{" +
                        "title = '" + title + '\'' +
                        ",body = '" + body + '\'' +
                        "}";
    }
}
