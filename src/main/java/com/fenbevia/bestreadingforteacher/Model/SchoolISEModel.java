/*
 * Holds three int settings, minscore, addscore and closeise. Each starts at 0 and is stored by its
 * setter without range checks.
 */
package com.fenbevia.bestreadingforteacher.Model;

public class SchoolISEModel {
	private int minscore=0;
	private int addscore=0;
	private int closeise=0;

	public int getMinscore() {
		return minscore;
	}

	public void setMinscore(int minscore) {
		this.minscore = minscore;
	}

	public int getAddscore() {
		return addscore;
	}

	public void setAddscore(int addscore) {
		this.addscore = addscore;
	}

	public int getCloseise() {
		return closeise;
	}

	public void setCloseise(int closeise) {
		this.closeise = closeise;
	}
}
