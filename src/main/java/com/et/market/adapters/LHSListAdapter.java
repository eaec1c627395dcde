/*
 * Builds the rows of a side menu from SectionItem entries, each showing a name, an optional icon
 * and, when the entry has child sections, a grey forward arrow. getView binds a row through a
 * cached view holder and stores the row's SectionItem under a keyed view tag. The adapter is
 * itself every row's click listener and hands that tagged item to the OnItemClickListener given at
 * construction. Entries whose template is Subscription go through login and subscription checks
 * that decide both their label and whether their children count.
 */
package com.et.market.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.et.market.R;
import com.et.market.custom.control.CustomImageView;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;

import java.util.ArrayList;

public class LHSListAdapter extends BaseAdapter implements OnClickListener {

    /**
     * Resolved once in the constructor: blue is the text color for rows without children, black
     * for rows that expand.
     */
    private final int blueColor, blackColor;

    public interface OnItemClickListener {
        void OnItemClick(SectionItem tag);
    }

    private Context mContext;
    private ListView mListView = null;
    private ArrayList<SectionItem> mListSections;
    OnItemClickListener onItemClickListener;


    public LHSListAdapter(Context context, ListView listView, ArrayList<SectionItem> sections, OnItemClickListener listener) {
        this.mContext = context;
        mListView = listView;
        this.mListSections = sections;
        onItemClickListener=listener;
        blueColor = ContextCompat.getColor(context, R.color.button_color);
        blackColor = ContextCompat.getColor(mContext, R.color.black);
    }


    @Override
    public int getCount() {
        return mListSections.size();
    }

    @Override
    public SectionItem getItem(int position) {
        return mListSections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, so rows cannot be told apart by id.
        return -1L;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LHSViewHolder holder;
        View rowView;
        SectionItem sectionItem = getItem(position);

        // View lookups run only on first inflation; a recycled row gets its holder back from the
        // default tag.
        if (convertView == null) {
            holder = new LHSViewHolder();
            rowView = LayoutInflater.from(mContext).inflate(R.layout.view_leftmenu, parent, false);
            holder.headerName = (TextView) rowView.findViewById(R.id.leftmenu);
            holder.expandIcon = (ImageView) rowView.findViewById(R.id.expandIcon);
            holder.icon = (CustomImageView) rowView.findViewById(R.id.iconImage);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (LHSViewHolder) rowView.getTag();
        }

        holder.headerName.setText(getHeaderName(sectionItem));

        // Icon visibility is set in both branches; INVISIBLE keeps the icon's space, so names stay
        // aligned across rows.
        if (!TextUtils.isEmpty(sectionItem.getIcon())) {
            holder.icon.bindImage(sectionItem.getIcon());
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.INVISIBLE);
        }

        // The arrow and the text color are set on both branches, so a recycled row never keeps
        // the arrow and black text from a row that had children.
        if (sectionItem.getSectionItems() != null && getSectionItemsSize(sectionItem)>0) {
            holder.expandIcon.setImageResource(R.drawable.ic_next_arrow_grey);
            holder.expandIcon.setVisibility(View.VISIBLE);
            holder.headerName.setTextColor(blackColor);
        } else {
            holder.expandIcon.setVisibility(View.GONE);
            holder.headerName.setTextColor(blueColor);
        }

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, holder.headerName);

        // This keyed tag, separate from the holder tag, records which item the row shows now, so a
        // recycled row reports its current item when clicked.
        rowView.setTag(R.id.view_left_menu, sectionItem);
        rowView.setOnClickListener(this);
        return rowView;
    }


    private static class LHSViewHolder {
        TextView headerName;
        ImageView expandIcon;
        CustomImageView icon;
    }

    @Override
    public void onClick(View v) {
        // Reads back the item stored by the latest getView for this row.
        SectionItem sectionItem = (SectionItem) v.getTag(R.id.view_left_menu);
        onItemClickListener.OnItemClick(sectionItem);
    }

    /**
     * Subscription rows show getSubscriptionName only when both checks pass; all other rows, and
     * Subscription rows otherwise, show getName.
     */
    private String getHeaderName(SectionItem sectionItem) {
        String headerName;
        if ("Subscription".equalsIgnoreCase(sectionItem.getTemplate())) {
            if (isUserLoggedIn() && isUserSubscribed()) {
                headerName = sectionItem.getSubscriptionName();
            } else {
                headerName = sectionItem.getName();
            }
        } else {
            headerName = sectionItem.getName();
        }
        return headerName;
    }

    /**
     * Only called after getSectionItems has been checked for null. A Subscription row counts as
     * having 0 children unless both checks pass, which keeps its arrow hidden.
     */
    private int getSectionItemsSize(SectionItem sectionItem) {
        int size;
        if ("Subscription".equalsIgnoreCase(sectionItem.getTemplate())) {
            if (isUserLoggedIn() && isUserSubscribed())
                size = sectionItem.getSectionItems().size();
            else
                size = 0;
        } else
            size = sectionItem.getSectionItems().size();

        return size;
    }

    /**
     * This and isUserLoggedIn both return false, so as written every Subscription row shows
     * getName and no arrow.
     */
    private boolean isUserSubscribed() {
        //TODO Check for subscription
        return false;
    }

    private boolean isUserLoggedIn() {
        return false;
    }
}
