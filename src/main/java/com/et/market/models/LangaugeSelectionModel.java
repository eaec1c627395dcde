/*
 * Holds one language option as plain getter/setter state: an ID, a name, a local name, an apply
 * value and a selected flag. Nothing is checked or derived, so each getter returns whatever its
 * setter last stored, or null if it was never set.
 */
package com.et.market.models;

public class LangaugeSelectionModel extends BusinessObjectNew {

	private String langApply;
	private String langID;
	private String langLocalName;
	private String langName;
	/**
	 * Starts false, so a new model reads as not selected until setLanguageSelected(true) is
	 * called.
	 */
	private boolean isLanguageSelected;

	public String getLangApply() {
		return langApply;
	}

	public String getLangID() {
		return langID;
	}

	public String getLangLocalName() {
		return langLocalName;
	}

	public String getLangName() {
		return langName;
	}

	public boolean isLanguageSelected() {
		return isLanguageSelected;
	}

	public void setLangApply(String langApply) {
		this.langApply = langApply;
	}

	public void setLangID(String langID) {
		this.langID = langID;
	}

	public void setLangLocalName(String pLangLocalName) {
		this.langLocalName = pLangLocalName;
	}

	public void setLangName(String pLangName) {
		this.langName = pLangName;
	}

	public void setLanguageSelected(boolean isLanguageSelected) {
		this.isLanguageSelected = isLanguageSelected;
	}

}
