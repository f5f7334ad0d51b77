/*
 * Holds one state's entry: its name, which RTOAdapter shows as a group header, and its list of
 * RTOCodesItemData, which become that group's children. RTOMainActivity fills both through the
 * setters while parsing each state object of the bundled JSON.
 */
package com.prirato.indiaapp2019.RTO;

import java.util.List;

public class RTOData {

    /**
     * fetching parameters from JSON
     */
    private String stateName;

    private List<RTOCodesItemData> rTOCodes;

    public void setStateName(String stateName){
        this.stateName = stateName;
    }

    public String getStateName(){
        return stateName;
    }

    public void setRTOCodes(List<RTOCodesItemData> rTOCodes){
        this.rTOCodes = rTOCodes;
    }

    public List<RTOCodesItemData> getRTOCodes(){
        return rTOCodes;
    }

    @Override
    public String toString()
    {
        return
                "RTOData{" +
                        "stateName = '" + stateName + '\'' +
                        ", RTOCodes = '" + rTOCodes + '\'' +
                        "}";
    }
}
