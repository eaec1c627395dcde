/*
 * Carries receipt mapping results in two independent fields, one single UnifiedReceiptMapping and
 * one list of them. Neither is derived from the other, so callers read whichever one the source
 * filled.
 */
package com.et.market.subscription.model.feed;

import com.et.market.subscription.model.pojo.UnifiedReceiptMapping;

import java.util.List;

public class UnifiedReceiptMappingFeed extends BaseFeed {
    private UnifiedReceiptMapping unifiedReceiptMapping;
    /**
     * Either field may be null when only the other is set.
     */
    private List<UnifiedReceiptMapping> unifiedReceiptMappings;

    public UnifiedReceiptMapping getUnifiedReceiptMapping() {
        return unifiedReceiptMapping;
    }

    public List<UnifiedReceiptMapping> getUnifiedReceiptMappings() {
        return unifiedReceiptMappings;
    }

    public void setUnifiedReceiptMapping(UnifiedReceiptMapping unifiedReceiptMapping) {
        this.unifiedReceiptMapping = unifiedReceiptMapping;
    }

    public void setUnifiedReceiptMappings(List<UnifiedReceiptMapping> unifiedReceiptMappings) {
        this.unifiedReceiptMappings = unifiedReceiptMappings;
    }
}
