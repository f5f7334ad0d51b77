/*
 * Holds one RTO office as two strings, its city and its registration code. RTOMainActivity fills
 * them from the bundled JSON, RTOAdapter shows them in child rows, and toString formats both
 * fields for log output.
 */
package com.prirato.indiaapp2019.RTO;

public class RTOCodesItemData {

    private String city;

    private String rTOCode;

    public void setCity(String city){
        this.city = city;
    }
    public String getCity(){
        return city;
    }

    public void setRTOCode(String rTOCode){
        this.rTOCode = rTOCode;
    }
    public String getRTOCode(){
        return rTOCode;
    }

    @Override
    public String toString()
    {
        return
                "RTOCodesItemData{" +
                        "city = '" + city + '\'' +
                        ",rTO Code = '" + rTOCode + '\'' +
                        "}";
    }
}
