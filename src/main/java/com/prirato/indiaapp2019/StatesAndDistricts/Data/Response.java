/*
 * Describes one state or union territory by name, type and capital, with lists of districts and
 * identity records. The adapter binds the name and capital to each row and walks the identities
 * list when a row is tapped.
 */
package com.prirato.indiaapp2019.StatesAndDistricts.Data;

import java.util.List;

public class Response{
	private String capital;
	private String stateName;
	private String stateType;
	private List<DistrictsItem> districts;
	/**
	 * The adapter iterates the whole list when a row is tapped, and an empty list leaves the
	 * dialog's identity fields as inflated.
	 */
	private List<IdentitiesItem> identities;

	public void setCapital(String capital){
		this.capital = capital;
	}

	public String getCapital(){
		return capital;
	}

	public void setStateName(String stateName){
		this.stateName = stateName;
	}

	public String getStateName(){
		return stateName;
	}

	public void setStateType(String stateType){
		this.stateType = stateType;
	}

	public String getStateType(){
		return stateType;
	}

	public void setDistricts(List<DistrictsItem> districts){
		this.districts = districts;
	}

	public List<DistrictsItem> getDistricts(){
		return districts;
	}

	public void setIdentities(List<IdentitiesItem> identities){
		this.identities = identities;
	}

	public List<IdentitiesItem> getIdentities(){
		return identities;
	}

	/**
	 * Quotes even the two lists, printing each through its own toString.
	 */
	@Override
 	public String toString(){
		return 
			"Response{" + 
			"capital = '" + capital + '\'' + 
			",stateName = '" + stateName + '\'' + 
			",stateType = '" + stateType + '\'' + 
			",districts = '" + districts + '\'' + 
			",identities = '" + identities + '\'' + 
			"}";
		}
}
