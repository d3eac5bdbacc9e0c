/*
 * Orders VoucherItems by gold amount, ascending, for sorting the price list before it is shown.
 */
package com.talrera.common.module.gold;

import com.talrera.common.module.gold.bean.VoucherItem;

import java.util.Comparator;

/**
 * @FileName: com.talrera.common.module.gold.VoucherComparator.java
 */
class VoucherComparator implements Comparator {

    final GoldResultsCallback owner;

    VoucherComparator(GoldResultsCallback owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // The raw Comparator casts both arguments, so it works only on lists of VoucherItem.
        return compareGold((VoucherItem) lhs, (VoucherItem) rhs);
    }

    public int compareGold(VoucherItem lhs, VoucherItem rhs) {
        // Compares instead of subtracting, so no overflow can flip the sign; 500 against 100 gives
        // 1.
        return lhs.getGold() > rhs.getGold() ? 1 : (lhs.getGold() == rhs.getGold() ? 0 : -1);
    }
}
