/*
 * Mutable record for one river, filled through setters and read by RiversAdapter, which uses the
 * name, length and origin. Every String field starts null and sNo starts at 0 until set.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.Data.RiversData;

public class RiversData {

    private String origin;
    private int sNo;
    /**
     * Held as text rather than a number, so the adapter shows it as stored, with its unit suffix,
     * and never parses it.
     */
    private String lengthKm;
    private String end;
    private String rivers;

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOrigin() {
        return origin;
    }

    public void setSNo(int sNo) {
        this.sNo = sNo;
    }

    public int getSNo() {
        return sNo;
    }

    public void setLengthKm(String lengthKm) {
        this.lengthKm = lengthKm;
    }

    public String getLengthKm() {
        return lengthKm;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getEnd() {
        return end;
    }

    public void setRivers(String rivers) {
        this.rivers = rivers;
    }

    public String getRivers() {
        return rivers;
    }

    @Override
    public String toString() {
        // The labels differ from the field names: for example, sNo 3 prints as s.No. = '3'.
        return
                "RiversData{" +
                        "origin = '" + origin + '\'' +
                        ",s.No. = '" + sNo + '\'' +
                        ",length (km) = '" + lengthKm + '\'' +
                        ",end = '" + end + '\'' +
                        ",rivers = '" + rivers + '\'' +
                        "}";
    }
}
