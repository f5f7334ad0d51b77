/*
 * A plain holder for one holiday row: date, day, special text and holiday type, all kept as
 * strings. The holiday fragments create one per JSON object, fill it through the setters while
 * parsing, and pass lists of them to the list adapter.
 */
package com.prirato.indiaapp2019.HolidaysList;

public class HolidaylistItem {
    private String date;

    private String special;


    private String holidayType;

    private String day;

    public void setDate(String date){
        this.date = date;
    }
    public String getDate(){
        return this.date;
    }
    public void setSpecial(String special){
        this.special = special;
    }
    public String getSpecial(){
        return this.special;
    }
    public void setHolidayType(String holidayType){
        this.holidayType = holidayType;
    }
    public String getHolidayType(){
        return this.holidayType;
    }
    public void setDay(String day){
        this.day = day;
    }
    public String getDay(){
        return this.day;
    }

    /**
     * A field that was never set prints as null inside its quotes, because string concatenation
     * turns a null reference into the text "null".
     */
    @Override
    public String toString() {
        return "HolidaylistItem{" +
                "date = '" + date + '\'' +
                ",special = '" + special + '\'' +
                ",holiday Type = '" + holidayType + '\'' +
                ",day = '" + day + '\'' +
                "}";
    }
}
