/*
 * Mutable holder for one color string, read and written through its getter and setter.
 */
package com.prirato.indiaapp2019.Utils;

public class ThemesEvent {
    private String Color;

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }
}
