/*
 * Backs a two-level side menu: each group is a sub section of the given parent SectionItem, and
 * each child is one of that group's own sub sections. The constructor registers the adapter as the
 * list's group and child click listener, so rendering and click handling share the section list
 * and the last expanded and clicked positions. Group clicks keep one group open at a time. Leaf
 * groups and children both go through onItemSectionClicked, which stores a "$$"-joined section
 * path on the application state and hands navigation to SectionManager. Empty ad fields on groups
 * and children are filled in from their parent before they are used.
 */
package com.et.market.library.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.custom.control.CustomImageView;
import com.et.market.managers.SectionManager;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;

import java.util.ArrayList;

public class ExpandableListAdapter extends BaseExpandableListAdapter implements
		View.OnClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
	/**
	 * Position of the group opened last, or -1 before any group click; onGroupClick collapses it
	 * when a different group is clicked.
	 */
	private int mLastGroupExpanded = -1;
	/**
	 * Group clicked last; it starts at 0, so a first click on group 0 does not clear the selected
	 * section path.
	 */
	private int mLastGroupClicked = 0;
	private Context mContext;
	private ArrayList<SectionItem> mListSections;
	private SectionItem mSectionItem;
	private ExpandableListView mExpandedListView = null;

	private ETMarketApplication mAppState;
	private final int blueColor;
	private final int blackColor;
	Drawable action_back;
	/**
	 * Receives heading taps from onClick; it is called without a null check, so it must be
	 * non-null whenever the heading can be tapped.
	 */
	private OnBackClickListener onBackClickListener;

	public interface OnBackClickListener
	{
		void OnBackClick();
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            context used for inflating views and resources
	 * @param listView
	 *            the ExpandableListView this adapter handles clicks for
	 * @param sectionItem
	 *            parent section whose sub sections are listed
	 * @param onBackClickListener
	 *            notified when the heading is clicked
	 */
	public ExpandableListAdapter(final Context context,
                                 final ExpandableListView listView, final SectionItem sectionItem,OnBackClickListener onBackClickListener) {
		mContext = context;
		mExpandedListView = listView;
		// Once registered, the list sends clicks here; onGroupClick always returns true, so its
		// logic replaces the list's own expand and collapse handling.
		mExpandedListView.setOnGroupClickListener(this);
		mExpandedListView.setOnChildClickListener(this);
		mSectionItem = sectionItem;
		// Groups are the parent's sub sections; sectionItem must be non-null, and a null list
		// yields zero groups.
		mListSections = sectionItem.getSectionItems();
		mAppState = ETMarketApplication.getInstance();

		this.onBackClickListener=onBackClickListener;
		blueColor= ContextCompat.getColor(mContext,R.color.button_color);

		blackColor= ContextCompat.getColor(mContext,R.color.black);

		action_back= ContextCompat.getDrawable(mContext,R.drawable.left_arrow);

	}

	/**
	 * Subscription-template sections show their subscription name only for a logged-in subscriber;
	 * isUserLoggedIn and isUserSubscribed both return false, so getName is used for every section.
	 */
	private String getHeaderName(SectionItem sectionItem) {
		if("Subscription".equalsIgnoreCase(sectionItem.getTemplate()))
		{
			if(isUserLoggedIn()&& isUserSubscribed())
			{
				return sectionItem.getSubscriptionName();
			}
			else
			{
				return sectionItem.getName();
			}
		}
		else
		{
			return sectionItem.getName();
		}
	}

	/**
	 * Child count used for display and click handling. Subscription sections report 0 unless the
	 * user is a logged-in subscriber, and since both checks return false they always report 0, so
	 * they render and click as leaves.
	 */
	private int getSectionItemsSize(SectionItem sectionItem)
	{
		if("Subscription".equalsIgnoreCase(sectionItem.getTemplate()))
		{
			if(isUserLoggedIn() && isUserSubscribed())
			{

					return	sectionItem.getSectionItems().size();

			}
			else
			{
				return 0;
			}
		}
		else
		{
			return	sectionItem.getSectionItems().size();
		}
	}

	/**
	 * onGroupClick uses this to decide whether a group opens or navigates at once; null sections
	 * and null sub lists count as leaves.
	 */
	private boolean hasSubsections(SectionItem sectionItem)
	{
		if(sectionItem!=null && sectionItem.getSectionItems()!=null && getSectionItemsSize(sectionItem) >0)
		{

			return true;
		}
		else
		{
			return false;
		}
	}

	/** To get child item */
	@Override
	public Object getChild(final int groupPosition, final int childPosition) {
		if (mListSections != null) {
			SectionItem sectionItem=mListSections.get(groupPosition);
			// The child index is checked only against the raw sub list, not against the
			// Subscription-adjusted count.
			if(sectionItem!=null && sectionItem.getSectionItems()!=null && sectionItem.getSectionItems().size()>childPosition) {
				return sectionItem.getSectionItems()
						.get(childPosition);
			}
		}
		return null;
	}

	/** To get the child row id */
	@Override
	public long getChildId(final int groupPosition, final int childPosition) {
		return childPosition;
	}

	/** To get the child view */
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			final boolean isLastChild, final View p_convertView,
			final ViewGroup parent) {
		SectionItem child =
				(SectionItem) getChild(groupPosition, childPosition);
		View convertView = p_convertView;

		// Inflates only when no recycled row is passed in; fonts for the whole row are set once
		// per inflation, while the label font is set again on every bind.
		if (convertView == null) {
			LayoutInflater inflater =
					(LayoutInflater) mContext
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.view_leftsubmenu, null);
			Utils.setFonts(mContext, convertView);
		}
		TextView txtMenu = (TextView) convertView.findViewById(R.id.submenu);

		if (child != null) {

			txtMenu.setText(child.getName());
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,txtMenu);

		}
		return convertView;

	}

	/** To get children count */
	@Override
	public int getChildrenCount(final int groupPosition) {

		if ( mListSections != null && mListSections.size() > groupPosition)
		{
			SectionItem sectionItem = mListSections.get(groupPosition);
			if (sectionItem != null && sectionItem.getSectionItems() != null) {
				return getSectionItemsSize(sectionItem);
			}
		}
		return 0;
	}

	@Override
	public SectionItem getGroup(final int groupPosition) {

		if ( mListSections != null && mListSections.size() > groupPosition)
		{
			SectionItem sectionItem = mListSections.get(groupPosition);

			// Fills the group's empty ad fields from the parent section. This changes the shared
			// SectionItem, so later reads see the inherited values.
			if(TextUtils.isEmpty(sectionItem.getFooterAd()))
				sectionItem.setFooterAd(mSectionItem.getFooterAd());
			if(TextUtils.isEmpty(sectionItem.getHeaderAd()))
				sectionItem.setHeaderAd(mSectionItem.getHeaderAd());

			if(TextUtils.isEmpty(sectionItem.getStoryAd()))
				sectionItem.setStoryAd(mSectionItem.getStoryAd());

			return sectionItem;
		}
		// Out-of-range positions get an empty SectionItem rather than null.
		return new SectionItem();
	}

	@Override
	public int getGroupCount() {
		if (mListSections != null)
			return mListSections.size();
		else
			return 0;
	}

	@Override
	public long getGroupId(final int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition,
                             final boolean isExpanded, final View p_convertView,
                             final ViewGroup parent) {

		LayoutInflater inflater;
		View convertView = p_convertView;

		inflater =(LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_heading_leftmenu, null);

		}
		Utils.setFonts(mContext, convertView);

		// The first group also shows the parent section heading with a back arrow
		RelativeLayout relLayout = (RelativeLayout) convertView
				.findViewById(R.id.rl_lhs_heading);
		// Rows are recycled, so the heading is shown or hidden on every bind; otherwise a reused
		// first row would keep the heading above another group.
		if (groupPosition == 0) {
			TextView sectionHeading = (TextView) convertView
					.findViewById(R.id.tv_heading);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD,sectionHeading);

			sectionHeading.setCompoundDrawablesWithIntrinsicBounds(action_back, null, null, null);
			sectionHeading.setText(mSectionItem.getName());
			// Heading taps go to onClick, which forwards them to the back listener.
			sectionHeading.setOnClickListener(this);
			relLayout.setVisibility(View.VISIBLE);

		} else
			relLayout.setVisibility(View.GONE);

		SectionItem header = mListSections.get(groupPosition);
		TextView txtMenu = (TextView) convertView.findViewById(R.id.leftmenu);
		ImageView expandIcon = (ImageView) convertView.findViewById(R.id.expandIcon);
		CustomImageView iconImage = (CustomImageView)convertView.findViewById(R.id.iconImage);

		txtMenu.setText(getHeaderName(header));
		if (!TextUtils.isEmpty(header.getIcon()))
		{
			iconImage.bindImage(header.getIcon());
			iconImage.setVisibility(View.VISIBLE);
		}
		else
			iconImage.setVisibility(View.INVISIBLE);

		expandIcon.setVisibility(View.VISIBLE);

		// Groups with children show an up or down arrow and turn blue while open; leaf groups
		// always get the next arrow and black text.
		if (header.getSectionItems() != null && getSectionItemsSize(header) > 0) {
			if (isExpanded) {
				txtMenu.setTextColor(blueColor);
				expandIcon.setImageResource(R.drawable.ic_up_arrow_grey);
			} else {
				txtMenu.setTextColor(blackColor);
				expandIcon.setImageResource(R.drawable.ic_down_arrow_grey);
			}
		}
		else
		{
			expandIcon.setImageResource(R.drawable.ic_next_arrow_grey);
			txtMenu.setTextColor(blackColor);
		}

		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, txtMenu);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(final int groupPosition,
									 final int childPosition) {
		return true;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View childView,
								int groupPosition, int childPosition, long id) {



		// Looks the child up directly in the group's list, then copies any empty ad fields from
		// the group, so the opened child carries its group's ads.
		if (mListSections != null && mListSections.get(groupPosition)!=null
				&& mListSections.get(groupPosition).getSectionItems()!=null
				&& mListSections.get(groupPosition).getSectionItems().get(childPosition)!=null) {
			SectionItem childItem = mListSections
					.get(groupPosition).getSectionItems()
					.get(childPosition);

			SectionItem group=mListSections
					.get(groupPosition);

			if(TextUtils.isEmpty(childItem.getFooterAd()))
				childItem.setFooterAd(group.getFooterAd());
			if(TextUtils.isEmpty(childItem.getHeaderAd()))
				childItem.setHeaderAd(group.getHeaderAd());

			if(TextUtils.isEmpty(childItem.getStoryAd()))
				childItem.setStoryAd(group.getStoryAd());

			onItemSectionClicked(getGroup(groupPosition),childItem, childPosition);
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_heading)
		{
			onBackClickListener.OnBackClick();
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
								int groupPosition, long id) {

		TextView txtMenu = (TextView) v.findViewById(R.id.leftmenu);
		//Close the already opened group
		if (mLastGroupExpanded != -1 && mLastGroupExpanded != groupPosition) {
			parent.collapseGroup(mLastGroupExpanded);
		}

		mLastGroupExpanded = groupPosition;

		// Switching to another group clears the stored section path and redraws the rows.
		if (mLastGroupClicked != groupPosition)
		{
			// Clear selected section path
			mAppState.setSelectedSectionPath("");
			notifyDataSetChanged();
		}

		mLastGroupClicked = groupPosition;

		// Leaf groups navigate at once, with the adapter's parent section as their parent. Other
		// groups open or close, and an opened group is scrolled to the top over 200 ms.
		if(mListSections != null && !hasSubsections(mListSections.get(groupPosition)))
		{
			parent.smoothScrollToPositionFromTop(groupPosition, 0, 200);
			onItemSectionClicked(mSectionItem,getGroup(groupPosition),groupPosition);
			return true;
		}
		else if(!parent.isGroupExpanded(groupPosition))
		{
			parent.expandGroup(groupPosition);
			parent.smoothScrollToPositionFromTop(groupPosition, 0, 200);
		}
		else
		{
			parent.collapseGroup(groupPosition);
		}
		// Consuming every click stops the list from toggling the group a second time.
		return true;
	}

	public void onItemSectionClicked(SectionItem parentSection,SectionItem currentSection, int pos) {

		// Set section path
		String sectionPath = "";
		// Example: parent default name "Markets" and current "Stocks" give "Markets$$Stocks";
		// without a parent name only "Stocks" is stored.
		if (parentSection!=null && !TextUtils.isEmpty(parentSection.getDefaultName()))
			sectionPath = parentSection.getDefaultName() + "$$"
					+ currentSection.getDefaultName();
		else
			sectionPath = currentSection.getDefaultName();

		mAppState.setSelectedSectionPath(sectionPath);

		/*
		 * Handle click action by template type
		 */
		SectionManager.getInstance().handleSectionClicked(mContext,parentSection,currentSection, pos);

	}

	private boolean isUserLoggedIn()
	{
		return false;
	}


	private boolean isUserSubscribed()
	{
		return false;
	}
}
