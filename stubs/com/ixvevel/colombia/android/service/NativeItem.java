package com.ixvevel.colombia.android.service;

import android.graphics.Bitmap;

import com.ixvevel.colombia.android.commons.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Colombia SDK's native ad item (ad server not part of this build): a plain
 * holder of what an ad item carries.
 */
public class NativeItem extends Item {

    public String uid;
    public String title;
    public String ctaText;
    public String script;
    public String snippet;
    public String imageUrl;
    public transient Bitmap image;
    public boolean offline;
    public ColombiaAdManager.ITEM_TYPE itemType;
    public ColombiaAdManager.PARALLAX_TYPE parallaxType = ColombiaAdManager.PARALLAX_TYPE.UNKNOWN;
    public transient ItemResponse itemResponse;
    public List<String> impressionTrackers = new ArrayList<>();
    public List<String> clickTrackers = new ArrayList<>();
    public String surveyPixel;
    public ArrayList<SurveyObject> surveyObjects;
    public int dataType;
    public int surveySum;
    public CommonUtil.AutoPlay playMode = CommonUtil.AutoPlay.OFF;
    public boolean onCall;
    public VASTHelper vastHelper;

    @Override
    public String getUID() {
        return uid;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getCtaText() {
        return ctaText;
    }

    public String getScript() {
        return script;
    }

    /** The ad markup given for GPA banners. */
    public String getSnippet() {
        return snippet;
    }

    /** The item as JSON, for the ad creative's script to read. */
    public String toJSONObjectString() {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("title", title);
            json.put("cta", ctaText);
            json.put("imageUrl", imageUrl);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    @Override
    public boolean isOffline() {
        return offline;
    }

    @Override
    public ColombiaAdManager.ITEM_TYPE getItemType() {
        return itemType;
    }

    @Override
    public ColombiaAdManager.PARALLAX_TYPE getParallaxType() {
        return parallaxType;
    }

    @Override
    public ItemResponse getItemResponse() {
        return itemResponse;
    }

    public void setItemResponse(ItemResponse itemResponse) {
        this.itemResponse = itemResponse;
    }

    @Override
    public List<String> getImpressionTrackers() {
        return impressionTrackers;
    }

    @Override
    public List<String> getClickTrackers() {
        return clickTrackers;
    }

    public String getSurveyPixel() {
        return surveyPixel;
    }

    public ArrayList<SurveyObject> getSurveyObjects() {
        return surveyObjects;
    }

    /** The kind of survey: 1 one answer, 2 several answers. */
    public int getDataType() {
        return dataType;
    }

    public int getSurveySum() {
        return surveySum;
    }

    public void incrementSurveySum(int votes) {
        surveySum += votes;
    }

    public CommonUtil.AutoPlay getPlayMode() {
        return playMode;
    }

    public boolean isOnCall() {
        return onCall;
    }

    public VASTHelper getVastHelper() {
        return vastHelper;
    }
}
