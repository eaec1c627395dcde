/*
 * Marks every NewsItemNew in a section with an item divider. When the section has both a view-all
 * URL and a title, the last item instead gets the view-all divider and carries that URL.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;

import com.et.market.article.models.PrimeHomeListingDivider;
import com.et.market.models.NewsItemNew;
import com.et.market.models.SectionItem;
import com.google.android.gms.common.util.CollectionUtils;

import com.annimon.stream.Stream;

import java.util.List;

public class NewsListView extends MultiListWrapperView {

    public NewsListView(Context context, SectionItem mSection, Class<?> cls) {
        super(context, mSection, cls);
        mContext = context;
    }

    @Override
    protected void addDividerType(List<?> items, String viewAllSectionUrl,
                                  String viewAllSectionTitle) {
        // Non-NewsItemNew entries are skipped, and if the last entry is not a NewsItemNew, no
        // view-all divider is set.
        if (!CollectionUtils.isEmpty(items)) {
            Stream.of(items).filter(item -> item instanceof NewsItemNew)
                    .forEach(item -> ((NewsItemNew)item).setDividerType(PrimeHomeListingDivider.ITEM_DIVIDER));
            if (!TextUtils.isEmpty(viewAllSectionUrl) && !TextUtils.isEmpty(viewAllSectionTitle)) {
                Object lastItem = items.get(items.size() - 1);
                if (lastItem instanceof NewsItemNew) {
                    ((NewsItemNew)lastItem).setDividerType(PrimeHomeListingDivider.VIEW_ALL_SECTION_DIVIDER);
                    ((NewsItemNew)lastItem).setSectionUrl(viewAllSectionUrl);
                }
            }
        }
    }
}
