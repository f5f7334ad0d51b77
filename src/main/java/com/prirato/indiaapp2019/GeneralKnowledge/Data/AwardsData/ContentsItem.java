/*
 * Plain holder for one award winner. Both fields are filled through setters and stay null until
 * they are set.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.Data.AwardsData;

/**
 * One award winner: a name and a short description.
 */
public class ContentsItem {

    private String name;
    private String desc;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        // Prints both fields. A field that was never set prints as null.
        return
                "ContentsItem{" +
                        "name = '" + name + '\'' +
                        ",desc = '" + desc + '\'' +
                        "}";
    }
}
