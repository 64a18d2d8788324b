/*
 * Holds one company's name, price and colour; CompanyComparator sorts these by Price, highest
 * first.
 */
package com.ralneria.simulatoritfull;

class CostCompany {
	String Name;
	double Price;
	int Color;
	
	CostCompany(String paramName, double paramPrice, int paramColor) {
		Name = paramName;
		Price = paramPrice;
		Color = paramColor;
	}
}
