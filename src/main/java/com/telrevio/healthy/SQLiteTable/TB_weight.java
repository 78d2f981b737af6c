package com.telrevio.healthy.SQLiteTable;

/**
 * A weighing of the older scale screens: the weight table's row (TB_weight_1) with the visceral fat.
 */
public class TB_weight extends TB_weight_1 {
    private int scale_viscera;

    public int getScale_viscera() {
        return scale_viscera;
    }

    public void setScale_viscera(int scale_viscera) {
        this.scale_viscera = scale_viscera;
    }
}
