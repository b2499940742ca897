/*
 * Immutable bus event holding one integer type, set at construction and read back through its
 * getter.
 */
package com.solrolor.bus;

public class DmGiftComboEvent {
    private final int type;

    public DmGiftComboEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
