/*
 * A search-results header row that shows a title with a right arrow and a results count. It works
 * both as a RecyclerView holder and through onGetViewCalled for adapter-style lists. Each row
 * keeps a ThisViewHolder under the view_item_search_header tag key and, once bound, the
 * SearchHeaderItem as its plain tag. A click reads that item back and passes its pos to the
 * listener given at construction.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.SearchHeaderItem;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.SearchHeaderItemView;

public class SearchAllHeaderItemView extends BaseItemViewNew implements View.OnClickListener {

    private int mLayoutId = R.layout.view_item_search_all_header;
    private SearchHeaderItemView.OnSearchHeaderClickListener onSearchHeaderClickListener;

    public SearchAllHeaderItemView(Context context, SearchHeaderItemView.OnSearchHeaderClickListener onHeaderClickListener) {
        super(context);
        onSearchHeaderClickListener = onHeaderClickListener;
    }

    /**
     * Caches both text views and applies the arrow icon and the fonts once, when the row is
     * created.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView textView;
        TextView tvCount;

        public ThisViewHolder(View view) {
            super();
            textView = view.findViewById(R.id.search_header);
            tvCount = view.findViewById(R.id.tv_count);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
            Utils.setFont(SearchAllHeaderItemView.this.mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvCount);
            Utils.setFont(SearchAllHeaderItemView.this.mContext, Utils.Fonts.HINDGUNTUR_BOLD, textView);

        }
    }

    public interface OnSearchHeaderClickListener {
        void onSearchHeaderClick(int postion);
    }

    /**
     * Only onGetViewCalled sets this, just before setViewData reads it, so it points at the row
     * most recently bound.
     */
    private ThisViewHolder mViewHolder;

    private void setViewData(SearchHeaderItem item, Boolean isSelected) {
        // An empty header or count leaves that text view unchanged, so a reused row keeps its old
        // text; a count of "12" shows "12 Results Found".
        if (!TextUtils.isEmpty(item.header)) {
            mViewHolder.textView.setText(item.header);
        }
        if (!TextUtils.isEmpty(item.count)) {
            mViewHolder.tvCount.setText(item.count + " Results Found");

        }
    }

    @Override
    public void onClick(View view) {
        // This reads the plain tag that onGetViewCalled sets; the holder lives under a separate
        // key, so both survive.
        SearchHeaderItem searchHeaderItem = (SearchHeaderItem) view.getTag();
        onSearchHeaderClickListener.onSearchHeaderClick(searchHeaderItem.pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Stores the holder under the same key that onGetViewCalled reads.
        CustomViewHolder holder = (CustomViewHolder) super.getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(holder.itemView);
        holder.itemView.setTag(R.id.view_item_search_header, thisViewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object obj, Boolean isSelected) {
        View view = convertView;

        // A view created here gets the keyed holder tag too, so mViewHolder is found for it before
        // binding.
        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
            view.setTag(R.id.view_item_search_header, new ThisViewHolder(view));

        }

        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_search_header);
        SearchHeaderItem searchHeaderItem = (SearchHeaderItem) obj;
        setViewData(searchHeaderItem, isSelected);

        // Set after binding, so onClick can find this row's item.
        view.setTag(searchHeaderItem);
        view.setOnClickListener(this);
        return view;
    }
}
