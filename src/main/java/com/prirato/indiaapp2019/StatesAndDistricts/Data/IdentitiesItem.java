/*
 * Holds one state's identity symbols and language entries as plain strings, with a getter and a
 * setter for each and no checks on what is stored, so any value may be null or empty. The
 * adapter's details dialog reads main as the primary language, and reads tree, flower, bird and
 * animal, showing an empty one as dashes.
 */
package com.prirato.indiaapp2019.StatesAndDistricts.Data;

public class IdentitiesItem{
	private String flower;
	private String language;
	private String bird;
	private String animal;
	private String dance;
	private String tree;
	private String capital;
	private String main;
	private String other;

	/**
	 * The dialog fills its primary-language text from main.
	 */
	public String getMain() {
		return main;
	}

	public void setMain(String main) {
		this.main = main;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public void setFlower(String flower){
		this.flower = flower;
	}

	public String getFlower(){
		return flower;
	}

	public void setLanguage(String language){
		this.language = language;
	}

	public String getLanguage(){
		return language;
	}

	public void setBird(String bird){
		this.bird = bird;
	}

	public String getBird(){
		return bird;
	}

	public void setAnimal(String animal){
		this.animal = animal;
	}

	public String getAnimal(){
		return animal;
	}

	public void setDance(String dance){
		this.dance = dance;
	}

	public String getDance(){
		return dance;
	}

	public void setTree(String tree){
		this.tree = tree;
	}

	public String getTree(){
		return tree;
	}

	public void setCapital(String capital){
		this.capital = capital;
	}

	public String getCapital(){
		return capital;
	}

	/**
	 * Wraps each value in single quotes, and a null field prints as null inside them.
	 */
	@Override
 	public String toString(){
		return 
			"IdentitiesItem{" + 
			"flower='" + flower + '\'' + 
			", language='" + language + '\'' + 
			", bird='" + bird + '\'' + 
			", animal='" + animal + '\'' + 
			", dance='" + dance + '\'' + 
			", tree='" + tree + '\'' + 
			", capital='" + capital + '\'' + 
			", main='" + main + '\'' + 
			", other='" + other + '\'' + 
			"}";
		}
}
