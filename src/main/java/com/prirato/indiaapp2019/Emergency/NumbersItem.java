package com.prirato.indiaapp2019.Emergency;

/**
 * One emergency number row: a service name and its number, read from the "name" and "number"
 * JSON keys.
 */
public class NumbersItem {

    /**
     * Both fields stay null until their setters run, and toString then prints the word null.
     */
    private String name;
    private String number;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return
                "NumbersItem{" +
                        "name = '" + name + '\'' +
                        ",number = '" + number + '\'' +
                        "}";
    }
}
