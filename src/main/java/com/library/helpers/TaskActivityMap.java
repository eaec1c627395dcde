/*
 * Pairs a task id, -1 until set, with a list of TaskListner callbacks.
 */
package com.library.helpers;

import com.library.managers.TaskManager;

import java.util.ArrayList;

public class TaskActivityMap {
	
	private int taskId = -1;
	private ArrayList<TaskManager.TaskListner> arrLstTaskListner;
	
	
	/**
	 * Creates the list lazily, so callers can add listeners without a null check. Passing null to
	 * setArrLstUrl makes the next read start a fresh empty list.
	 */
	public ArrayList<TaskManager.TaskListner> getArrLstTaskListner() {
		
		if(arrLstTaskListner == null)
			arrLstTaskListner = new ArrayList<TaskManager.TaskListner>();
		return arrLstTaskListner;
	}
	
	public int getTaskId() {
		return taskId;
	}
	
	public void setArrLstUrl(ArrayList<TaskManager.TaskListner> arrLstTaskListner) {
		this.arrLstTaskListner = arrLstTaskListner;
	}
	
	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}
}
