/*
 * Holds one history entry: a file name, a code and four total strings, all set once in the
 * constructor and exposed only through getters, with no setters.
 */
package com.evravan.jewelflowpro.models;

public class NbHistoryHelper {
    private String filename, code, total_grosswt, total_netwt, total_stone_cts, total_dia_cts;

    /**
     * The parameter order differs from the field order: total_dia_cts is the fifth argument and
     * total_stone_cts the sixth, so a call (f, c, g, n, "2.1", "0.5") stores total_dia_cts as
     * "2.1" and total_stone_cts as "0.5".
     */
    public NbHistoryHelper(String filename, String code, String total_grosswt,
                           String total_netwt, String total_dia_cts, String total_stone_cts){
        this.filename = filename;
        this.code = code;
        this.total_grosswt = total_grosswt;
        this.total_netwt = total_netwt;
        this.total_stone_cts = total_stone_cts;
        this.total_dia_cts = total_dia_cts;
    }

    public String getFilename() {
        return filename;
    }

    public String getCode() {
        return code;
    }

    public String getTotal_grosswt() {
        return total_grosswt;
    }

    public String getTotal_netwt() {
        return total_netwt;
    }

    public String getTotal_stone_cts() {
        return total_stone_cts;
    }

    public String getTotal_dia_cts() {
        return total_dia_cts;
    }
}
