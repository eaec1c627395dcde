/*
 * Supplies the onboarding ViewPager with six pages, each built from an image, headline and
 * description taken at the same index from three parallel arrays. instantiateItem inflates a page,
 * fills and styles it, adds it to the pager and returns the view itself as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes the same view.
 */
package com.et.market.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.util.Utils;

public class OnBoardingPagerAdapter extends PagerAdapter {
	/**
	 * This array's length sets the page count, so headline and description need at least as many
	 * entries, or instantiateItem throws for the extra positions.
	 */
	private Integer[] images = {R.drawable.on_board_screen_1, R.drawable.on_board_screen_2, R.drawable.on_board_screen_3,
			R.drawable.on_board_screen_4, R.drawable.on_board_screen_5, R.drawable.on_board_screen_6};
	private LayoutInflater layoutInflater;
	private Context context;
	private String[] headline = {"Stock Insights by Northwind Experts", "Advanced Analysis", "Track Scrips", "My News", "Topical Feeds", "Briefs"};

	private String[] description = {"Get Insights on Company Financials, Buy/Sell signals, Corporate Actions and Price/Volume movement", "Introducing technicals where Buy/Sell signals, Price analysis is available at your fingertips"
            , "Add scrip to watchlist with a single tap", "Get latest news, announcements and recos on stocks in watchlist", "Stay on top of things with handpicked stories for Pre-market, During-market and Post-market hours",
            "Get a quick catch up on latest market news with our Morning, Noon and Evening quick reads"};

	public OnBoardingPagerAdapter(Context context) {
		this.context = context;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the page view itself as its key.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return images != null ? images.length : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A new view is inflated for every page and none is reused; destroyItem takes each one out
		// of the pager again.
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.on_board_pager_item, null);

		ImageView imageView = (ImageView) view.findViewById(R.id.onboard_image);
		imageView.setImageResource(images[position]);

		TextView head_line = (TextView) view.findViewById(R.id.on_board_headline);
		head_line.setText(headline[position]);

		TextView description = (TextView) view.findViewById(R.id.on_board_description);
		description.setText(this.description[position]);

		// Headline in the bold face and description in the regular face, applied after the text is
		// set.
		Utils.setFont(context, Utils.Fonts.HINDGUNTUR_BOLD, head_line);
		Utils.setFont(context, Utils.Fonts.HINDGUNTUR_REGULAR, description);

		((ViewPager) container).addView(view, 0);
		return view;
	}
}
