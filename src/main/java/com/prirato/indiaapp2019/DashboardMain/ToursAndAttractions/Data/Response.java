/*
 * Plain holder for one state, filled through its setters. capital has no getter, so it appears
 * only in toString.
 */
package com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.Data;

import java.util.List;

/**
 * One state of ToursAndPlaces.json: its name, capital and tourist places.
 */
public class Response{
	private String state;
	private String capital;
	private List<PlacesItem> places;

	public void setState(String state){
		this.state = state;
	}

	public String getState(){
		return state;
	}

	public void setCapital(String capital){
		this.capital = capital;
	}

	public void setPlaces(List<PlacesItem> places){
		this.places = places;
	}

	public List<PlacesItem> getPlaces(){
		return places;
	}

	@Override
 	public String toString(){
		// The places list prints through its own toString, which calls each PlacesItem's toString
		// in turn.
		return 
			"Response{" + 
			"state = '" + state + '\'' + 
			",capital = '" + capital + '\'' + 
			",places = '" + places + '\'' + 
			"}";
		}
}
