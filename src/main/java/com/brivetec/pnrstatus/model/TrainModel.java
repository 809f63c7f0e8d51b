/*
 * Plain mutable holder of six strings describing one booking: the PNR, train name and code,
 * journey date, source and destination. Each field is read and written only through its getter and
 * setter pair, with no validation or formatting.
 */
package com.brivetec.pnrstatus.model;

/**
 * One saved PNR of the history list.
 */
public class TrainModel {

    /**
     * Every field starts null until its setter runs, and each setter stores whatever it is given,
     * null included.
     */
    private String trainPnr;
    private String trainName;
    private String trainCode;
    private String journeyDate;
    private String source;
    private String dest;

    public String getTrainPnr() {
        return trainPnr;
    }

    public void setTrainPnr(String trainPnr) {
        this.trainPnr = trainPnr;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public String getJourneyDate() {
        return journeyDate;
    }

    public void setJourneyDate(String journeyDate) {
        this.journeyDate = journeyDate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }
}
