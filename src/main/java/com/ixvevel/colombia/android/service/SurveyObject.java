/*
 * One survey option parsed from JSON: "gid" becomes the goal id, "cnt" the vote count and "opt"
 * the title, with JSON's opt defaults for missing keys. clicked adds the local vote that
 * SurveyAdView includes in the shown percentage.
 */
package com.ixvevel.colombia.android.service;

import java.io.Serializable;

import org.json.JSONObject;

public class SurveyObject implements Serializable {
    public int count;
    public int goalId;
    public String title;

    public SurveyObject(JSONObject json) {
        this.goalId = json.optInt("gid");
        this.count = json.optInt("cnt");
        this.title = json.optString("opt");
    }

    public void clicked() {
        this.count++;
    }

    public int getCount() {
        return this.count;
    }

    public int getGoalId() {
        return this.goalId;
    }

    public String getTitle() {
        return this.title;
    }
}
