package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Holds two string-to-string maps parsed from the config1 and error keys: message settings and
 * error texts. The setters replace whole maps. The getters return the stored maps themselves, so a
 * caller that edits them changes this object's state.
 */
public class MessageConfigData extends BusinessObjectNew {
    @SerializedName("config1")
    private HashMap<String, String> messageConfig;
    @SerializedName("error")
    private HashMap<String, String> errors;

    public HashMap<String, String> getErrorConfig() {
        return errors;
    }

    public HashMap<String, String> getMessageConfig() {
        return messageConfig;
    }

    public void setErrors(HashMap<String, String> errors) {
        this.errors = errors;
    }

    public void setMessageConfig(HashMap<String, String> messageConfig) {
        this.messageConfig = messageConfig;
    }
}
