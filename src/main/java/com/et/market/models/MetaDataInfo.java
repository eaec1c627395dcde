/*
 * Groups an article's extra lists: read-more entries, related stories with their header name, and
 * editor picks. The parent's generic list accessor returns only the read-more list. The other two
 * lists need their own getters. Each list is null when its key is missing.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MetaDataInfo extends BusinessObjectNew {

	@SerializedName("ReadMore")
	private ArrayList<ReadMoreObject> readMore;

	@SerializedName("nm")
	private String relatedStoriesHeaderName;

	@SerializedName("RelatedStories")
	private ArrayList<NewsItemNew> relatedStories;

	@SerializedName("Editorpick")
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
