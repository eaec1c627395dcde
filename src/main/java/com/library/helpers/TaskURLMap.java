/*
 * Pairs a task id, -1 until set, with a list of URLs that is created lazily on first read, so it
 * is never returned as null.
 */
package com.library.helpers;

import java.util.ArrayList;

public class TaskURLMap {
	
	private int taskId = -1;
	private ArrayList<String> arrLstUrl;
	
	
	public ArrayList<String> getArrLstUrl() {
		if(arrLstUrl == null)
			arrLstUrl = new ArrayList<String>();
		return arrLstUrl;
	}
	
	public int getTaskId() {
		return taskId;
	}
	
	public void setArrLstUrl(ArrayList<String> arrLstUrl) {
		this.arrLstUrl = arrLstUrl;
	}
	
	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}
}
