/*
 * Plain holder for one award, filled through setters. The contents list is stored as the same
 * reference that was passed in, not a copy.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.Data.AwardsData;

import java.util.List;

/**
 * One award: its name (the group row) and its winners (the child rows).
 */
public class AwardsData {

    private String awardName;
    private List<ContentsItem> contents;

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getAwardName() {
        return awardName;
    }

    public void setContents(List<ContentsItem> contents) {
        this.contents = contents;
    }

    public List<ContentsItem> getContents() {
        return contents;
    }

    @Override
    public String toString() {
        // Prints the name and then each winner through the list's toString, which calls
        // ContentsItem.toString.
        return
                "AwardsData{" +
                        "awardName = '" + awardName + '\'' +
                        ",contents = '" + contents + '\'' +
                        "}";
    }
}
