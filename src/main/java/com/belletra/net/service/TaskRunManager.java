package com.belletra.net.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Runs queued tasks one at a time on a background thread. The next task starts when the current
 * one's future is done, so a cancelled future moves the queue on too.
 */
public class TaskRunManager {
	private final List<Runnable> mTaskList = new CopyOnWriteArrayList<Runnable>();
	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
	private Runnable mCurrentRunnable;
	private FutureTask<Object> mFutureTask;

	public void addTask(Runnable task) {
		mTaskList.add(task);
		runTask();
	}

	public List<Runnable> getTaskList() {
		return mTaskList;
	}

	public synchronized Runnable getCurrentRunnable() {
		return mCurrentRunnable;
	}

	public synchronized FutureTask<Object> getFutureTask() {
		return mFutureTask;
	}

	/** Starts the next queued task, unless one is still running. */
	public synchronized void runTask() {
		if (mFutureTask != null && !mFutureTask.isDone()) {
			return;
		}
		// SendMessageManager may take a queued task out at the same time, so the first task that
		// this call itself removes is the one to run.
		mCurrentRunnable = null;
		for (Runnable task : mTaskList) {
			if (mTaskList.remove(task)) {
				mCurrentRunnable = task;
				break;
			}
		}
		mFutureTask = null;
		if (mCurrentRunnable != null) {
			mFutureTask = new FutureTask<Object>(mCurrentRunnable, null) {
				@Override
				protected void done() {
					runTask();
				}
			};
			mExecutor.execute(mFutureTask);
		}
	}
}
