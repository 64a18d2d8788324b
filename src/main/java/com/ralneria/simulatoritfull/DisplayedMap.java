/*
 * Groups Displayed rows by DispCategory and tracks one selected category so the active tab's rows
 * can be fetched. Select makes sure an empty list exists, so getSelection gives a list and not
 * null while a category is selected.
 */
package com.ralneria.simulatoritfull;

import java.util.ArrayList;
import java.util.HashMap;

public class DisplayedMap { 
	private HashMap<DispCategory, ArrayList<Displayed>> Items;
	
	private DispCategory selectType=DispCategory.dcNone;
	
    DisplayedMap(){
    	Items = new HashMap<DispCategory, ArrayList<Displayed>>();
    }
    
    /**
     * Gets or creates the category's list, then puts it back; for an existing list the put only
     * stores the same object again.
     */
    public void add(DispCategory dispType, Displayed addDisplayed) {
    	ArrayList<Displayed> addList = Items.get(dispType);    	
    	if(addList == null)
    		addList = new ArrayList<Displayed>();

    	addList.add(addDisplayed);
    	Items.put(dispType, addList);
    }   
    
    public Displayed get(DispCategory dispType, int i) {
    	// The category must have been added or selected before, or Items.get gives null and this
    	// throws NullPointerException.
    	return Items.get(dispType).get(i); 
    }
    
    public ArrayList<Displayed> get(DispCategory dispType) {
    	return Items.get(dispType);
    }
    
    public void clear() {
    	// The selection is kept, so afterwards getSelection gives null until Select runs again.
    	Items.clear();
    }
    
    /**
     * Select(dcNone) still creates an empty list, but isSelected stays false.
     */
    public void Select(DispCategory selectType) {
    	if( Items.get(selectType) == null )
    	    Items.put(selectType, new ArrayList<Displayed>() );
    	
    	this.selectType = selectType;
    }
   
    public void Deselect() {
    	this.selectType = DispCategory.dcNone;
    }
    
    public boolean isSelected() {
    	return !(selectType == DispCategory.dcNone);
    }    
    
    public ArrayList<Displayed> getSelection(){
    	if(isSelected())
    		return Items.get(selectType);
    	else
    		return null;
    }
}
