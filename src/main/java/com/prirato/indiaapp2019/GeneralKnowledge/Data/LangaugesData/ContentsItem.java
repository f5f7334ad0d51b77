/*
 * Mutable record for one language entry, holding state, main and other strings, each null until
 * its setter runs. LangaugesAdapter reads all three when it binds a card. toString prints them
 * quoted, in the order other, main, state.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.Data.LangaugesData;

public class ContentsItem {
    private String other;
    private String main;
    private String state;

    public void setOther(String other) {
        this.other = other;
    }

    public String getOther() {
        return other;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getMain() {
        return main;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    @Override
    public String toString() {
        return
                "ContentsItem{" +
                        "other = '" + other + '\'' +
                        ",main = '" + main + '\'' +
                        ",state = '" + state + '\'' +
                        "}";
    }
}
