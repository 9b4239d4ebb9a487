/*
 * Holds an integer id with two names, viewName and businessName, as public fields.
 */
package com.selrivia.datalibrary;

public class BusinessInfo {
   public String viewName;
   public String businessName;
   public int id;
}
