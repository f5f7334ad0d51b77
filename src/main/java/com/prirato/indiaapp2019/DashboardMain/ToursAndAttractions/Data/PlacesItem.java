/*
 * Holds one tourist place as five plain strings, each with a setter and getter and no checks, so
 * any field may be null; StatesFragment fills one per entry of a state's JSON places array,
 * turning every value into text.
 */
package com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.Data;

public class PlacesItem{
	private String wikilink;
	private String details;
	private String place;
	private String lang;
	private String lat;


	public void setWikilink(String wikilink){
		this.wikilink = wikilink;
	}

	public String getWikilink(){
		return wikilink;
	}

	public void setDetails(String details){
		this.details = details;
	}

	public String getDetails(){
		return details;
	}

	public void setPlace(String place){
		this.place = place;
	}

	public String getPlace(){
		return place;
	}

	public void setLang(String lang){
		this.lang = lang;
	}

	public String getLang(){
		return lang;
	}

	public void setLat(String lat){
		this.lat = lat;
	}

	public String getLat(){
		return lat;
	}

	@Override
 	public String toString(){
		// Null fields print as the word null, because Java string concatenation turns them into
		// that text.
		return 
			"PlacesItem{" + 
			"wikilink = '" + wikilink + '\'' + 
			",details = '" + details + '\'' + 
			",place = '" + place + '\'' + 
			",lang = '" + lang + '\'' + 
			",lat = '" + lat + '\'' + 
			"}";
		}
}
