/*
 * Pairs a type string with a FreeHomeWorkModel and a FreeHomeWorkShowModel for one homework entry.
 * All three fields start null and change only through the setters. Nothing in the class ties the
 * type value to which model is filled.
 */
package com.fenbevia.bestreadingforteacher.Model;

public class HomeWorkXQModel {
    private String Type;
    private FreeHomeWorkModel freeHomeWorkModel;
    private FreeHomeWorkShowModel freeHomeWorkShowModel;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public FreeHomeWorkModel getFreeHomeWorkModel() {
        return freeHomeWorkModel;
    }

    public void setFreeHomeWorkModel(FreeHomeWorkModel freeHomeWorkModel) {
        this.freeHomeWorkModel = freeHomeWorkModel;
    }

    public FreeHomeWorkShowModel getFreeHomeWorkShowModel() {
        return freeHomeWorkShowModel;
    }

    public void setFreeHomeWorkShowModel(FreeHomeWorkShowModel freeHomeWorkShowModel) {
        this.freeHomeWorkShowModel = freeHomeWorkShowModel;
    }
}
