/*
 * Holds one row of a train's running details: serial number, station name, scheduled and actual
 * arrival and departure, and distance. All of these are raw strings with plain accessors and no
 * checks.
 */
package com.brivetec.pnrstatus.model.TestPnr;

public class RunningDtlModel {
    /**
     * sno is text, so sorting rows by it as strings puts "10" before "2"; parse it before ordering
     * stops.
     */
    private String sno;
    private String stnname;
    private String sch_arriv;
    private String sch_deprt;
    /**
     * Actual times sit beside the scheduled ones with no computed delay, so callers compare each
     * pair themselves.
     */
    private String act_arriv;
    private String act_deprt;
    /**
     * distance is unparsed text, so convert it before doing any arithmetic.
     */
    private String distance;

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getStnname() {
        return stnname;
    }

    public void setStnname(String stnname) {
        this.stnname = stnname;
    }

    public String getSch_arriv() {
        return sch_arriv;
    }

    public void setSch_arriv(String sch_arriv) {
        this.sch_arriv = sch_arriv;
    }

    public String getSch_deprt() {
        return sch_deprt;
    }

    public void setSch_deprt(String sch_deprt) {
        this.sch_deprt = sch_deprt;
    }

    public String getAct_arriv() {
        return act_arriv;
    }

    public void setAct_arriv(String act_arriv) {
        this.act_arriv = act_arriv;
    }

    public String getAct_deprt() {
        return act_deprt;
    }

    public void setAct_deprt(String act_deprt) {
        this.act_deprt = act_deprt;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
