/*
 * Holds one passenger's booking status and current status as two unparsed strings, each null until
 * its setter runs.
 */
package com.brivetec.pnrstatus.model.TestPnr;

public class Pass_Dtl {

    private String booking_sts;
    private String current_sts;

    public String getBooking_sts() {
        return booking_sts;
    }

    public void setBooking_sts(String booking_sts) {
        this.booking_sts = booking_sts;
    }

    public String getCurrent_sts() {
        return current_sts;
    }

    public void setCurrent_sts(String current_sts) {
        this.current_sts = current_sts;
    }
}
