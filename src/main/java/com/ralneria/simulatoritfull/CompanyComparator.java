package com.ralneria.simulatoritfull;

import java.util.Comparator;

/**
 * Sorts companies by Price in descending order.
 */
class CompanyComparator implements Comparator<CostCompany> {
    @Override
    public int compare(CostCompany cp1, CostCompany cp2) {
        // Double.compare orders any gap, however small or large, by its sign.
        return Double.compare(cp2.Price, cp1.Price);
    }
}
