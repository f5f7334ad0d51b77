/*
 * Holds fixed display titles for the general-knowledge categories as public string constants, so
 * any screen can use the same text for the same category.
 */
package com.prirato.indiaapp2019.GeneralKnowledge;

public class Common {
    public static final String POPULATION = "Population";
    public static final String PM = "Prime Ministers of India";
    public static final String PRESIDENTS = "Presidents of India";
    public static final String VICE_PRESIDENTS = "Vice-Presidents of India";
    public static final String POSITION = "India's Position in the World";
    public static final String SPORTS = "Sports";
    public static final String LANGAUGES = "Languages of India";
    public static final String RIVERS = "Rivers";
    public static final String INDIA_MAPS = "Indian Map's";
    public static final String AWARDS = "Awards";
    public static final String LANGAUGES_BY_STATES = "Languages by States in India";
}
