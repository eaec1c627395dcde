package com.et.market.interfaces;

import com.et.market.models.prime.PrimeBenefits;

/**
 * Callback for the Prime benefits hit.
 **/

public interface PrimeBenefitsHitListener {
    /**
     * Receives the Prime benefits response; failure carries no detail.
     */
    void onSuccess(PrimeBenefits response);

    void onFail();
}
