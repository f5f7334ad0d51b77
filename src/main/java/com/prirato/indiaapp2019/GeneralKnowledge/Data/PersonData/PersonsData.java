package com.prirato.indiaapp2019.GeneralKnowledge.Data.PersonData;

import java.util.List;

/**
 * One list of office holders (for example the Prime Ministers) with its people as contents.
 */
public class PersonsData {

    /**
     * category has no getter, so toString is its only reader. Screens use getContents only.
     */
    private String category;
    private List<ContentsItem> contents;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContents(List<ContentsItem> contents) {
        this.contents = contents;
    }

    public List<ContentsItem> getContents() {
        return contents;
    }

    @Override
    public String toString() {
        return
                "PersonsData{" +
                        "category = '" + category + '\'' +
                        ",contents = '" + contents + '\'' +
                        "}";
    }
}
