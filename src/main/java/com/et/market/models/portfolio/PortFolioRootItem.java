/*
 * A top-level wrapper whose only content is the "dashBoard" object, a DashBoardObject.
 * getdashBoard returns null when that key is absent.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

public class PortFolioRootItem  extends BusinessObjectNew {

    @SerializedName("dashBoard")
    private DashBoardObject dashBoard;

    public DashBoardObject getdashBoard() {
        return dashBoard;
    }



}
