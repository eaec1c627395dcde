package com.et.market.models;

import com.google.gson.s.c_2;

import java.util.ArrayList;

/**
 * getArrlistItem exposes only the ReadMore list; related stories and editor picks have their own
 * getters.
 */
public class MetaDataInfo extends BusinessObjectNew {

	@c_2("ReadMore")
	private ArrayList<ReadMoreObject> readMore;

	/**
	 * The short key "nm" fills the header label for the related stories list.
	 */
	@c_2("nm")
	private String relatedStoriesHeaderName;

	@c_2("RelatedStories")
	private ArrayList<NewsItemNew> relatedStories;

	@c_2("Editorpick")
	private ArrayList<EditorPick> editorPick;

	@Override
	public ArrayList<?> getArrlistItem() {
		return readMore;
	}

	public ArrayList<EditorPick> getEditorPick() {
		return editorPick;
	}

	public ArrayList<NewsItemNew> getRelatedStories() {
		return relatedStories;
	}

	public String getRelatedStoriesHeaderName() {
		return relatedStoriesHeaderName;
	}
}
