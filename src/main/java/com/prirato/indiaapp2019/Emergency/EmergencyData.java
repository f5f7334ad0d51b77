/*
 * Plain holder for one parsed group of emergency numbers: a title and its list of NumbersItem
 * entries, with toString for logging.
 */
package com.prirato.indiaapp2019.Emergency;

import java.util.List;

public class EmergencyData {

        public void setNumbers(List<NumbersItem> numbers){
    this.numbers = numbers;
}

public List<NumbersItem> getNumbers(){
    return numbers;
}

public void setTitle(String title){
    this.title = title;
}

public String getTitle(){
    return title;
}

@Override
public String toString(){
    return 
            "EmergencyData{" + 
            "numbers = '" + numbers + '\'' + 
            ",title = '" + title + '\'' + 
            "}";
        }

private List<NumbersItem> numbers;
private String title;
}
