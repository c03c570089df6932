/*
 * Wraps either active bundles or balance detail items under an int type. The constructor sets
 * exactly one of the two lists, and the other stays null.
 */
package co.syvitro.android.wind.common.model.local;

import co.syvitro.android.wind.common.model.ActiveBundle;
import co.syvitro.android.wind.common.model.BalanceDetailsItem;
import co.syvitro.android.wind.common.model.WModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * Status Balance model.
 *
 */
public class StatusBalance implements Serializable {
    private ArrayList<ActiveBundle> bundles;
    private ArrayList<BalanceDetailsItem> balanceDetailsItem;
    private int type;

    /**
     * The casts do not check element types. Callers must pass ActiveBundle items with type 103 and
     * BalanceDetailsItem items with any other type.
     */
    public StatusBalance(int type, ArrayList<? extends WModel> items) {
        this.type = type;
        // Type 103 holds active bundles, any other type holds balance details
        if (type == 103)
            bundles = (ArrayList<ActiveBundle>) items;
        else
            balanceDetailsItem = (ArrayList<BalanceDetailsItem>) items;
    }

    public ArrayList<BalanceDetailsItem> getBalanceDetailsItem() {
        return balanceDetailsItem;
    }

    public ArrayList<ActiveBundle> getBundles() {
        return bundles;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing the type later does not move the stored list, so the list getters still follow the
     * constructor's type.
     */
    public void setType(int type) {
        this.type = type;
    }
}
