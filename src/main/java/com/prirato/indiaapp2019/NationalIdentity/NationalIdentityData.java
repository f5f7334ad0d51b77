/*
 * Plain holder for one national symbol with three text fields and an int. The int has a setter but
 * no getter, so this class reads it only in toString.
 */
package com.prirato.indiaapp2019.NationalIdentity;

/**
 * One national symbol: its title, the symbol itself, a description and the "image" number from
 * the JSON.
 */
public class NationalIdentityData {

    private String title;
    private String identity;
    private String body;
    /**
     * The int defaults to 0 until setImage is called.
     */
    private int image;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setImage(int image) {
        this.image = image;
    }

    @Override
    public String toString() {
        // Prints all four fields. The image number is quoted like the strings, so an image of 3
        // prints as image = '3'.
        return
                "NationalIdentityData{" +
                        "title = '" + title + '\'' +
                        ",identity = '" + identity + '\'' +
                        ",body = '" + body + '\'' +
                        ",image = '" + image + '\'' +
                        "}";
    }
}
