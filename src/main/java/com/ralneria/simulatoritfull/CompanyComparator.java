package com.ralneria.simulatoritfull;

import java.util.Comparator;

/**
 * Sorts companies by Price in descending order.
 */
class CompanyComparator implements Comparator<CostCompany> {
    @Override
    public int compare(CostCompany cp1, CostCompany cp2) {
        // Casting a double to int clamps out-of-range values, so an 82.12e9 gap becomes
        // Integer.MAX_VALUE and keeps its sign. Gaps below 1 compare as equal.
        return (int)(cp2.Price - cp1.Price);
    }
}
