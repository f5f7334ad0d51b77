package com.prirato.indiaapp2019.GeneralKnowledge.Data.PersonData;

/**
 * One office holder: a name and the years in office, both kept as text.
 */
public class ContentsItem {

    private String name;
    /**
     * No parsing is done, so any year text, including a span of years, is shown as given.
     */
    private String year;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getYear() {
        return year;
    }

    @Override
    public String toString() {
        return
                "ContentsItem{" +
                        "name = '" + name + '\'' +
                        ",year = '" + year + '\'' +
                        "}";
    }
}
