package com.library.managers;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.library.helpers.ExclusiveThreadPoolExecutor;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class TaskManagerLIFO{
	private static TaskManagerLIFO mInstanse = null;
	private ExclusiveThreadPoolExecutor mThreadPoolExecuter = null;
	private final int REQUEUE_TIME_DIF_MILIS=10000;
	private Boolean isMultipleCallAllowed = false;
	@SuppressLint("NewApi")
	public TaskManagerLIFO() {
		// On SDK levels above 8, new jobs go to the head of the deque, so the newest job runs
		// first. Otherwise a plain FIFO queue is used.
		if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO)
		mThreadPoolExecuter = new ExclusiveThreadPoolExecutor(
				new LIFOLinkedBlockingDeque<Runnable>());
		else
			mThreadPoolExecuter = new ExclusiveThreadPoolExecutor(
					new LinkedBlockingQueue<Runnable>());
	}


	
	
	/**
	 * @param mListner			Interface {@link TaskListner}
	 * @param strKey			unique key to verify same requests and don't queue requests having multiple entries
	 * */
	public void queueJob(TaskListner mListner, String strKey) {
		// Each job gets its own TaskExecutor. Its equals and hashCode depend on strKey, and the
		// executor can use them to spot duplicate entries.
		mThreadPoolExecuter.execute(new TaskExecutor(mListner, strKey));
	}
	
	
	/**
	 * @param mListener			Interface {@link TaskListner}
	 * @param strKey			unique key to verify same requests and don't queue requests having multiple entries
	 * @param isMultipleCallAllowed		this flag decide whether duplicate entry will be allowed if it is set to {@link Boolean#TRUE} it will not verify key entry and make all call {@link TaskExecutor#equals(Object)}
	 * */
	public void queueJob(TaskListner mListener, String strKey,Boolean isMultipleCallAllowed) {
		// The flag is stored on the manager, not on the job. It stays in effect for every later
		// call to queueJob(TaskListner, String).
		this.isMultipleCallAllowed=isMultipleCallAllowed;
		queueJob(mListener,strKey);
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private class LIFOLinkedBlockingDeque<E> extends LinkedBlockingDeque<E> {

		/**
		 * Add new operations to the head of the deque
		 */
		private LIFOLinkedBlockingDeque() {
			super();
		}

		private static final long serialVersionUID = 1L;

		@Override
		public boolean add(E e) {
			return super.offerFirst(e);
		}


		@Override
		public void put(E e) throws InterruptedException {
			super.putFirst(e);
		}

		@Override
		public boolean offer(E e) {
			return super.offerFirst(e);
		}

		@Override
		public boolean offer(E e, long timeout, TimeUnit unit)
				throws InterruptedException {
			return super.offerFirst(e, timeout, unit);
		}

	}

	/**
	 * Wraps a listener so that doBackGroundTask runs on a pool thread and
	 * onBackGroundTaskCompleted runs through a Handler.
	 */
	private class TaskExecutor implements Runnable {

		TaskListner taskListner = null;
		String uniqueKey = null;
		TaskHandler taskHandler = null;
		long currentTime=0;
		@Override
		public boolean equals(Object o) {
			if (!(o instanceof TaskExecutor)) {
				return false;
			}
			// True when the other job was created more than 10000 ms ago. In that case the two
			// jobs no longer count as equal.
			Boolean isNotMiniTime=System.currentTimeMillis()-((TaskExecutor)o).currentTime>REQUEUE_TIME_DIF_MILIS;
			// Equal only when the keys match, the other job is under 10 s old, and multiple calls
			// are not allowed. A null uniqueKey on the other job throws here.
			return o instanceof TaskExecutor&&((TaskExecutor)o).uniqueKey.equals(this.uniqueKey)&&!isNotMiniTime&&!isMultipleCallAllowed;
		}

		@Override
		public int hashCode() {
			// Consistent with equals: equal jobs share a key and therefore a hash. A null key
			// throws.
			return uniqueKey.hashCode();
		}

		@Override
		public void run() {
			taskListner.doBackGroundTask();
			Message msz = Message.obtain();
			msz.obj = "Task Performed";
			// The message is only a signal. handleMessage ignores its content.
			taskHandler.sendMessage(msz);
		}

		private TaskExecutor(TaskListner taskListner, String strKey) {
			this.taskListner = taskListner;
			this.uniqueKey = strKey;
			this.currentTime=System.currentTimeMillis();
			// The Handler is created in the constructor, so it binds to the Looper of the thread
			// that calls queueJob, which must have one.
			taskHandler = new TaskHandler(taskListner);
		}

	}

	public interface TaskListner {
		void doBackGroundTask();
		void onBackGroundTaskCompleted();
	}
	
	/**
	 * Delivers the completion callback on the Looper thread it was created on. A null listener is
	 * skipped.
	 */
	static class TaskHandler extends Handler {
		
		private final TaskListner taskListner;
		
		TaskHandler(TaskListner taskListner) {
			
			this.taskListner = taskListner;
		}
		
		public void handleMessage(Message msg) {

			if (taskListner != null) {
				taskListner.onBackGroundTaskCompleted();
			}
		}
	}
}
