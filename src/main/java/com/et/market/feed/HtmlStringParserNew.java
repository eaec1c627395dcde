/*
 * Splits an HTML string at the earliest occurrence of any of the given tag names into three
 * pieces: the text before the tag, the tag's element, and the rest. It then recurses on the rest.
 * getHtmlStoryView reports the pieces to a listener, and getHtmlView turns them into views. Text
 * pieces become inflated TextViews rendered from HTML, with their links rewritten into deep-link
 * handlers; tag pieces come from a callback. A lazily created shared instance holds the
 * NavigationControl that link clicks pass on.
 */
package com.et.market.feed;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.managers.DeepLinkingManagerNew;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class HtmlStringParserNew {

	/**
	 * This is created on the first getInstance call and reused after that.
	 */
	public static HtmlStringParserNew mInstance;
	/**
	 * It is handed to DeepLinkingManagerNew on each link click; one is created on the first click
	 * if none was set.
	 */
	private NavigationControl mNavigationControl;

	private TagPosition TagPosition(int mPosition, String mValue) {
		return new TagPosition(mPosition, mValue);
	}

	public static HtmlStringParserNew getInstance() {
		if (mInstance == null)
			mInstance = new HtmlStringParserNew();
		return mInstance;
	}

	/**
	 * Returns the smallest strictly positive argument, or -1 if there is none; for example,
	 * getMin(-1, 7) is 7 and getMin(0, 5) is 5, since 0 is skipped.
	 */
	private int getMin(int... args) {
		int min = -1;
		for (int position : args) {
			if (position > 0) {
				if (min == -1)
					min = position;

				if (min>position)
					min = position;
			}

		}
		return min;
	}

	private static class TagPosition {
		private int position;
		private String value;

		public TagPosition(int mPosition, String mValue) {
			position = mPosition;
			value = mValue;
		}

		public int getPosition() {
			return position;
		}

		public String getValue() {
			return value;
		}

		public void setPosition(int mPosition) {
			position = mPosition;
		}

		public void setValue(String mValue) {
			value = mValue;
		}
	}

	/**
	 * The result always has three entries that join back into fstring, or [fstring, null, null]
	 * when no tag occurs. Matching uses "<" + name, so the name "p" also matches "<pre".
	 */
	private ArrayList<String> getSplitStrings(String fstring, String... ifstring) {
		ArrayList<String> allStrings = new ArrayList<String>();

		TagPosition[] allTags = new TagPosition[ifstring.length];

		for (int i = 0; i < ifstring.length; i++) {
			// Each entry records where "<name" first appears and the closing "</name>" text it is
			// expected to end with.
			allTags[i] = TagPosition(fstring.indexOf("<" + ifstring[i]), "</" + ifstring[i]
					+ ">");
		}

		TagPosition tagPosition = getTagMin(allTags);
		int splitPosition = 0;
		if (tagPosition.getPosition() >= 0) {
			if (fstring.substring(tagPosition.getPosition()).contains(tagPosition.getValue())) {
				int fPosition = fstring.substring(tagPosition.getPosition()).indexOf(
						tagPosition.getValue());

				int iPosition = fstring.substring(tagPosition.getPosition()).indexOf("/>");

				// For ul and ol the element always runs to its closing tag. For other tags the
				// earlier of "/>" and the closing tag wins, and getMin drops a -1.
				if (!(tagPosition.getValue().contains("</ul>") || tagPosition.getValue()
						.contains("</ol>"))) {
					fPosition = getMin(iPosition, fPosition);
				}

				// For "ab<br/>cd</br>" with tag "br", the tag starts at 2, "/>" is 3 and "</br>"
				// is 7 past it. getMin gives 3, so the split is 3+2+2=7, giving "ab", "<br/>" and
				// "cd</br>".
				if (fPosition == fstring.substring(tagPosition.getPosition()).indexOf(
						tagPosition.getValue())) {
					splitPosition = fPosition + tagPosition.getValue().length()
							+ tagPosition.getPosition();
				} else {
					splitPosition = fPosition + tagPosition.getPosition() + 2;
				}
			} else {
				// No closing tag anywhere after the start, so the element is taken to end at the
				// next "/>", or at the next ">" when there is none.
				int iPosition = fstring.substring(tagPosition.getPosition()).indexOf("/>")
						+ tagPosition.getPosition() + 2;
				// indexOf returned -1 here, so -1 + position + 2 equals position + 1.
				if (iPosition == tagPosition.getPosition() + 1) {
					iPosition = fstring.indexOf(">", tagPosition.getPosition()) + 1;
					// A result of 0 means no ">" was found either, so the element runs to the end
					// of the string.
					if (iPosition == 0) {
						iPosition = fstring.length();
					}
				}
				splitPosition = iPosition;
			}
			allStrings.add(fstring.substring(0, tagPosition.getPosition()));
			allStrings.add(fstring.substring(tagPosition.getPosition(), splitPosition));
			allStrings.add(fstring.substring(splitPosition));
		} else {
			allStrings.add(fstring);
			allStrings.add(null);
			allStrings.add(null);
		}

		return allStrings;

	}

	/**
	 * Returns a new TagPosition holding the smallest non-negative position and its closing text,
	 * or (-1, null) when no tag occurs. On a tie the entry given first is kept.
	 */
	private TagPosition getTagMin(TagPosition... allTags) {
		TagPosition tagPosition = TagPosition(-1, null);
		for (TagPosition mTagPosition : allTags) {
			if (mTagPosition.getPosition() >= 0) {
				if (tagPosition.getPosition() == -1) {
					tagPosition.setPosition(mTagPosition.getPosition());
					tagPosition.setValue(mTagPosition.getValue());
				}

				if (tagPosition.getPosition() > mTagPosition.getPosition()) {
					tagPosition.setPosition(mTagPosition.getPosition());
					tagPosition.setValue(mTagPosition.getValue());
				}
			}
		}
		return tagPosition;
	}

	/**
	 * Returns the text after the first "?v=", or the whole url when that text is absent; for
	 * example, "watch?v=abc" gives "abc".
	 */
	private String getYoutubeId(String url) {
		int ix = url.indexOf("?v=");
		if (ix==-1) {
			return url;
		}
		url = url.substring(ix+3);
		return url;
	}


	/**
	 * The text before a tag is reported even when it is empty, for example when the string starts
	 * with the tag.
	 */
	public void getHtmlStoryView(int pending, String fString, OnTagEncounteredListener listener,
								 String... tagNames) {
		ArrayList<String> allStrings = getSplitStrings(fString, tagNames);

		if (allStrings.get(1) == null) {
			listener.onTextEncountered(allStrings.get(0));
		} else {
			listener.onTextEncountered(allStrings.get(0));
			listener.onTagEncountered(allStrings.get(1));
			if (!TextUtils.isEmpty(allStrings.get(2))) {
				getHtmlStoryView(pending++, allStrings.get(2), listener, tagNames);
			}
		}
		if (pending == 0) {
			listener.onTextCompleted();
		}
	}

	public interface OnTagEncounteredListener {
		public void onTextEncountered(String text);
		public void onTagEncountered(String tagString);
		public void onTextCompleted();
	}

	/**
	 * Returns null for empty input. The recursion only receives non-empty remainders, so addAll
	 * never gets null.
	 */
	public ArrayList<View> getHtmlView(Context context, String fString,
									   OnTagEncountered onTagEncountered, String... tagNames) {
		if (TextUtils.isEmpty(fString)) {
			return null;
		}
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ArrayList<View> views = new ArrayList<View>();
		ArrayList<String> allStrings = getSplitStrings(fString, tagNames);

		if (allStrings.get(1) == null) {
			views.add(getTextViewForString(context, inflater, allStrings.get(0)));
		} else {
			views.add(getTextViewForString(context, inflater, allStrings.get(0)));
			// getView is called twice for the same tag string, and only the second result is
			// added.
			if (onTagEncountered.getView(allStrings.get(1)) != null) {
				views.add(onTagEncountered.getView(allStrings.get(1)));
			}
			if (!TextUtils.isEmpty(allStrings.get(2))) {
				views.addAll(getHtmlView(context, allStrings.get(2), onTagEncountered,
						tagNames));
			}
		}
		return views;
	}

	public View getTextViewForString(Context context, LayoutInflater inflater, String txt) {
		// When txt is empty, setTextViewHTML leaves the TextView as the layout inflated it.
		View inflated = inflater.inflate(R.layout.textview_story_html, null, false);
		TextView html_texview = (TextView) inflated.findViewById(R.id.html_texview);
		setTextViewHTML(context, html_texview, txt);
		Utils.setFont(context, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{html_texview});
		return inflated;
	}

	public interface OnTagEncountered {
		public View getView(String tag);
	}

	/**
	 * Reads the whole "foo.txt" asset as UTF-8, using available() for the buffer size, and returns
	 * null on IOException.
	 */
	public String loadJSONFromAsset(Context context) {
		String json = null;
		try {

			InputStream is = context.getAssets().open("foo.txt");

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			json = new String(buffer, "UTF-8");


		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;

	}

	protected void makeLinkClickable(final Context context, SpannableStringBuilder strBuilder, final URLSpan span)
	{
		int start = strBuilder.getSpanStart(span);
		int end = strBuilder.getSpanEnd(span);
		int flags = strBuilder.getSpanFlags(span);
		ClickableSpan clickable = new ClickableSpan() {
			public void onClick(View view) {
				if(span != null && !TextUtils.isEmpty(span.getURL())) {
					String uRL = span.getURL();
					if (mNavigationControl == null) {
						mNavigationControl = new NavigationControl();
					}
					// This overwrites the parent section on every click, including on a control
					// supplied through setNavigationControl.
					mNavigationControl.setParentSection("deeplink/article");
					if (uRL.startsWith("etandroidapp://")) {
						uRL = uRL.replace("etandroidapp://", "etmarketandroidapp://");
					} else {
						uRL = "etmarketandroidapp://" + uRL;
					}

					DeepLinkingManagerNew.getInstance().handleDeepLinkingSupport(context, uRL, mNavigationControl);
				}
			}
		};
		strBuilder.setSpan(clickable, start, end, flags);
		// The original span is removed so that only the ClickableSpan reacts to a tap.
		strBuilder.removeSpan(span);
	}

	public void setNavigationControl(NavigationControl navigationControl) {
		mNavigationControl = navigationControl;
	}

	protected void setTextViewHTML(final Context context,TextView text, String html)
	{
		if (!TextUtils.isEmpty(html)) {
			CharSequence sequence = Html.fromHtml(html);
			SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
			URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
			for (URLSpan span : urls) {
				makeLinkClickable(context, strBuilder, span);
			}
			text.setText(strBuilder);
			// Without LinkMovementMethod the TextView would not deliver taps to the
			// ClickableSpans.
			text.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}


}
