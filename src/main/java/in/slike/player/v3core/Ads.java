/*
 * Keeps the ad entries of one named rule set in three lists, one each for the pre, mid and post
 * slots, chosen by AdType through typeToInt.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.enums.AdType;
import in.slike.player.v3core.mdos.AdObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Ads implements Serializable {

  private static final long serialVersionUID = -299482035708790499L;

  private String name = "";
  private ArrayList<ArrayList<AdObject>> arr = new ArrayList<>();

  public Ads(String name) {
    this.name = name;

    arr.add(new ArrayList<>());
    arr.add(new ArrayList<>());
    arr.add(new ArrayList<>());
  }

  /**
   * PRE, MID and POST map to list indexes 0, 1 and 2; any other type falls back to index 0.
   */
  private int typeToInt(AdType type) {
    if (type == AdType.PRE) return 0;
    else if (type == AdType.MID) return 1;
    else if (type == AdType.POST) return 2;
    else return 0;
  }

  public void add(AdType type, AdObject obj) {
    if (type == AdType.UNDEFINED) return;

    int pos = typeToInt(type);
    ArrayList<AdObject> list = arr.get(pos);
    list.add(obj);
  }

  public List<AdObject> getAdsList(AdType type) {
    // UNDEFINED gets a new empty list; any other type gets the stored list itself, so entries
    // added later show up in it.
    if (type == AdType.UNDEFINED) return new ArrayList<>();

    int pos = typeToInt(type);
    return arr.get(pos);
  }

  public String getName() {
    return name;
  }
}
