/*
 * Plain holder for one language category. category has no getter and appears only in toString.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.Data.LangaugesData;

import java.util.List;

/**
 * One language category with its per-state entries as contents.
 */
public class LangaugesData {

    private String category;
    private List<ContentsItem> contents;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContents(List<ContentsItem> contents) {
        this.contents = contents;
    }

    /**
     * This returns the same list reference that was set, so a caller that changes it also changes
     * the data held here.
     */
    public List<ContentsItem> getContents() {
        return contents;
    }

    @Override
    public String toString() {
        return
                "LangaugesData{" +
                        "category = '" + category + '\'' +
                        ",contents = '" + contents + '\'' +
                        "}";
    }
}
