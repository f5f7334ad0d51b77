/*
 * Plain holder for one year. year has no getter and appears only in toString, and the holiday list
 * is returned as the same reference that was set.
 */
package com.prirato.indiaapp2019.HolidaysList;

import java.util.List;

/**
 * One year of HolidaysList.json: the year and its holidays.
 */
public class Response {

    private String year;
    private List<HolidaylistItem> holidaylist;

    public void setYear(String year) {
        this.year = year;
    }

    public void setHolidaylist(List<HolidaylistItem> holidaylist) {
        this.holidaylist = holidaylist;
    }

    public List<HolidaylistItem> getHolidaylist() {
        return holidaylist;
    }

    @Override
    public String toString() {
        return "Response{" +
                "year = '" + year + '\'' +
                ",holidaylist = '" + holidaylist + '\'' +
                "}";
    }
}
