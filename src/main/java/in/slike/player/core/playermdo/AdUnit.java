/*
 * Serializable record of one ad: an identifier, a VAST URL and an ad provider, all set through the
 * constructor and exposed as public fields.
 */
package in.slike.player.core.playermdo;

import in.slike.player.core.enums.SlikeAdProvider;

import java.io.Serializable;

public class AdUnit implements Serializable {

    public String strID = "";
    public String strVastURL = "";
    public SlikeAdProvider slikeAdProvider = null;

    public AdUnit(String strID, String strVastURL, SlikeAdProvider slikeAdProvider) {
        this.strID = strID;
        this.strVastURL = strVastURL;
        this.slikeAdProvider = slikeAdProvider;
    }
}
