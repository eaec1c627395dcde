package com.et.market.fragments;

/**
 * It's for fragments that can handle back press. All fragments which must consume onBackPressed event needs to implement this
 */
public interface BackFragment {
}
