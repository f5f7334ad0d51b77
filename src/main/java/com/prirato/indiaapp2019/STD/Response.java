package com.prirato.indiaapp2019.STD;

/**
 * One STD code row: a city and its dialling code, read from the "City" and "Code" JSON keys.
 */
public class Response {

    private String city;
    /**
     * code is kept as text, not a number, so leading zeros stay as given.
     */
    private String code;

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return
                "Response{" +
                        "city = '" + city + '\'' +
                        ",code = '" + code + '\'' +
                        "}";
    }
}
