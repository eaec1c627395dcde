/*
 * Keeps one last-in, first-out pool of detached views per view type; the number of types is fixed
 * when it is constructed.
 */
package com.et.market.library.controls;

import android.view.View;

import java.util.EmptyStackException;
import java.util.Stack;

public class Recycler {
	private Stack<View>[] views;

	@SuppressWarnings("unchecked")
    public Recycler(int count) {
		this.views = new Stack[count];
		for (int i = 0; i < count; i++) {
			this.views[i] = new Stack<>();
		}
	}

	public void addRecycledView(View view, int type) {
		views[type].push(view);
	}

	/**
	 * Returns null when that type's pool is empty; a type outside 0 to count−1 throws an array
	 * index exception.
	 */
	public View getRecycledView(int type) {
		View result = null;
		try {
			result = views[type].pop();
		} catch (EmptyStackException e) {
			// Do nothing
		}
		return result;
	}
}
