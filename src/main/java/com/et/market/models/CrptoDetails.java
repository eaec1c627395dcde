/*
 * Reads the banner key into a list of CryptoWidgetItem entries, each with a description from desc,
 * a header and a link. The items are an inner class with getters only, and the list stays null
 * when the key is absent.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CrptoDetails extends BusinessObjectNew {

  @SerializedName("banner")
  private ArrayList<CryptoWidgetItem> cryptoWidgetItems;

  public ArrayList<CryptoWidgetItem> getCryptoWidgetItems() {
    return cryptoWidgetItems;
  }

  public class CryptoWidgetItem extends BusinessObjectNew {
    @SerializedName("desc")
    private String description;

    @SerializedName("header")
    private String header;

    @SerializedName("link")
    private String link;

    public String getDescription() {
      return description;
    }

    public String getHeader() {
      return header;
    }

    public String getLink() {
      return link;
    }
  }
}
