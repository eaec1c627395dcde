/*
 * Stores ad views keyed by position alongside a set of recorded request codes, so a caller can
 * look up a stored view and test whether a code was already recorded; reset empties both together.
 */
package com.et.market.util;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DfpAdUtil {
    private Map<String, View> adMap;
    private Set<String> reqCodes;

    public DfpAdUtil() {
        adMap = new HashMap<>();
        reqCodes = new HashSet<>();
    }

    public View getAd(String position) {
        return adMap.get(position);
    }

    public boolean isExist(String reqCode) {
        return reqCodes.contains(reqCode);
    }

    /**
     * Putting the same position again replaces the earlier view, while a repeated request code is
     * kept only once.
     */
    public void putAd(String position, View view) {
        adMap.put(position, view);
    }

    public void putReqCode(String reqCode) {
        reqCodes.add(reqCode);
    }

    public void reset(){
        adMap.clear();
        reqCodes.clear();
    }
}
