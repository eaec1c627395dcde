package com.ixvevel.colombia.android.service;

/**
 * Stand-in for the Colombia SDK's common item type (ad server not part of this build).
 */
public interface CmItem {
    String getCtaText();
}
