/*
 * Describes one presentation item with an id, name, logo, a data string and a numeric type. All
 * fields default to 0 or empty strings, and every accessor simply stores and returns its field.
 */
package com.fenbevia.bestreadingforteacher.Model;

public class ZhiboPPTModel {
    int pptid=0;
    String pptname="";
    String pptlogo="";
    /**
     * Kept as raw text. Nothing here reads or checks its contents.
     */
    String pptdata="";
    int ppttype=0;//文件类型

    public int getPptid() {
        return pptid;
    }

    public void setPptid(int pptid) {
        this.pptid = pptid;
    }

    public String getPptname() {
        return pptname;
    }

    public void setPptname(String pptname) {
        this.pptname = pptname;
    }

    public String getPptlogo() {
        return pptlogo;
    }

    public void setPptlogo(String pptlogo) {
        this.pptlogo = pptlogo;
    }

    public String getPptdata() {
        return pptdata;
    }

    public void setPptdata(String pptdata) {
        this.pptdata = pptdata;
    }

    public int getPpttype() {
        return ppttype;
    }

    public void setPpttype(int ppttype) {
        this.ppttype = ppttype;
    }
}
