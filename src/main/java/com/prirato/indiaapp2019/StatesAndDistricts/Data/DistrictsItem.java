package com.prirato.indiaapp2019.StatesAndDistricts.Data;

/**
 * One district of a state, read from the "name" key of a "districts" entry.
 */
public class DistrictsItem{
	/**
	 * Null until setName runs, and toString then prints null.
	 */
	private String name;

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	@Override
 	public String toString(){
		return 
			"DistrictsItem{" + 
			"name = '" + name + '\'' + 
			"}";
		}
}
