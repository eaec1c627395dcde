package com.et.market.analytics;

import java.util.Map;

/**
 * One analytics event as views and click handlers hand it on: category, action, label and the
 * custom dimensions (index to value). Fields left unset are null.
 */
public class GaModel {

    private String gaCategory;
    private String gaAction;
    private String gaLabel;
    /**
     * The map is stored as given, not copied; the adapters hand the same map to every event they
     * build, so a change to it shows in all of those events.
     */
    private Map<Integer, String> gaDimension;

    public String getGaCategory() {
        return gaCategory;
    }

    public void setGaCategory(String gaCategory) {
        this.gaCategory = gaCategory;
    }

    public String getGaAction() {
        return gaAction;
    }

    public void setGaAction(String gaAction) {
        this.gaAction = gaAction;
    }

    public String getGaLabel() {
        return gaLabel;
    }

    public void setGaLabel(String gaLabel) {
        this.gaLabel = gaLabel;
    }

    public Map<Integer, String> getGaDimension() {
        return gaDimension;
    }

    public void setGaDimension(Map<Integer, String> gaDimension) {
        this.gaDimension = gaDimension;
    }
}
