package com.library.helpers;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool that ignores a runnable passed to execute again while an earlier run of the same
 * instance is still tracked.
 */
public class ExclusiveThreadPoolExecutor extends ThreadPoolExecutor {

	private static final int CORE_POOL_SIZE = 5;
	private static final int MAX_POOL_SIZE = 20;
	private static final long KEEP_ALIVE_TIME = 1;

	private Set<Runnable> mSetRunnables = Collections
			.synchronizedSet(new HashSet<Runnable>());

	public ExclusiveThreadPoolExecutor() {
		// With an unbounded LinkedBlockingQueue the pool never grows past CORE_POOL_SIZE threads,
		// so MAX_POOL_SIZE has no effect.
		this(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>());
	}

	public ExclusiveThreadPoolExecutor(BlockingQueue<Runnable> workQueue) {
		this(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS,
				workQueue);
	}

	public ExclusiveThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
			long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
	}

	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		super.afterExecute(r, t);

		// false means the runnable was not tracked in the set
		if (!mSetRunnables.remove(r))
			mSetRunnables.clear();

	}

	@Override
	protected void beforeExecute(Thread t, final Runnable r) {
		super.beforeExecute(t, r);

		// Also untracks the runnable when the worker thread dies from an uncaught exception.
		t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				mSetRunnables.remove(r);
				thread.getThreadGroup().uncaughtException(thread, ex);
			}
		});

	}

	@Override
	public void execute(Runnable command) {

		// Sameness follows the runnable's equals and hashCode, so only the same instance or an
		// equal one is treated as a duplicate.
		// Added before submission, so a task that finishes very quickly is already tracked when
		// afterExecute removes it.
		if (!mSetRunnables.add(command)) {

			Log.i("Duplicate", "Previous execution still running");
			return;
		}

		try {
			super.execute(command);
		} catch (RejectedExecutionException e) {
			mSetRunnables.remove(command);
			throw e;
		}
	}
}
