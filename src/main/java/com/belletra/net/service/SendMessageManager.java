/*
 * Queues HTTP requests identified by tag on a TaskRunManager and reports each result to the
 * caller's Handler as a Message whose what is the tag. Before queuing a new request, any running
 * or queued request with the same tag is cancelled, so a stale result for that tag is not
 * delivered. Each task calls taskRunManager.runTask() when it ends, which keeps the queue moving.
 */
package com.belletra.net.service;

import android.os.Handler;
import android.os.Message;

import com.belletra.base.info.debug.ZLog;
import com.belletra.net.http.HttpRequester;
import com.belletra.net.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class SendMessageManager {

	private static final String LOG_TAG = "NetworkHelper";
	private TaskRunManager taskRunManager;

	public SendMessageManager() {
		ZLog.d(LOG_TAG, "init SendMessageManager....");
		taskRunManager = new TaskRunManager();
	}

	public void sendMessage(Handler hd, List<NameValuePair> paras, int tag,
			int method) {
		SendMessageTask sendMessageTask = new SendMessageTask(hd, paras, tag,
				method);
		// Cancelling runs before the add, so the new task is not caught by its own tag's cancel.
		cancelSendMsg(tag);
		taskRunManager.addTask(sendMessageTask);
	}

	/**
	 * First, if the running task has the matching tag, its send flag is cleared and its future is
	 * cancelled with interruption. Then matching queued tasks are flagged and collected, and they
	 * are removed only after the loop over the list ends.
	 */
	private void cancelSendMsg(int tag) {
		ZLog.d(LOG_TAG, "cancelSendMsg tag:" + tag);
		if (taskRunManager.getCurrentRunnable() != null
				&& taskRunManager.getFutureTask() != null
				&& ((SendMessageTask) taskRunManager.getCurrentRunnable()).tag == tag) {
			ZLog.d(LOG_TAG, "cancel runnable:" + tag);
			((SendMessageTask) taskRunManager.getCurrentRunnable()).cancel();
			taskRunManager.getFutureTask().cancel(true);
		}

		List<Runnable> tempList = new ArrayList<Runnable>();
		for (Runnable task : taskRunManager.getTaskList()) {
			if (task instanceof SendMessageTask) {
				SendMessageTask sendMessageTask = (SendMessageTask) task;
				if (sendMessageTask.tag == tag) {
					sendMessageTask.cancel();
					tempList.add(task);
				}
			}
		}
		for (Runnable tempTask : tempList) {
			taskRunManager.getTaskList().remove(tempTask);
		}
	}

	private class SendMessageTask implements Runnable {
		/**
		 * Starts true and is cleared by cancel(). It is checked before the request starts and
		 * again before the result is posted.
		 */
		private boolean send;
		private Handler handler;
		private List<NameValuePair> params;
		public int tag;
		private int method;

		private SendMessageTask(Handler hd, List<NameValuePair> params, int tag,
				int method) {
			send = true;
			handler = hd;
			this.params = params;
			this.tag = tag;
			this.method = method;
		}

		public void cancel() {
			ZLog.d(LOG_TAG, "cancel task:" + tag);
			send = false;
		}

		@Override
		public void run() {
			ZLog.d(LOG_TAG, "now run send message task!");
			String result = null;
			// Built before the try so the error path can still post it with what set to the tag.
			Message msg = Message.obtain();
			msg.what = tag;
			try {
				if (send) {
					ZLog.d(LOG_TAG, "begin send data....");
					if (method == HttpUtil.POST_METHOD) {
						result = new HttpRequester().requestByPost(HttpUtil
								.getUrlByTag(tag), params);
					} else {
						result = new HttpRequester().requestByGet(HttpUtil
								.getUrlByTag(tag), params);
					}
					ZLog.d(LOG_TAG, "\u7487\u8bf2\u5f47\u93c1\u7248\u5d41:" + result);
					msg.obj = result;
					msg.arg1 = 0;
					// send is checked again because cancel() may have been called while the
					// request was in flight.
					if (handler != null && send){
						ZLog.d(LOG_TAG, "send message");
						handler.sendMessage(msg);
					}
				} else {
					ZLog.d(LOG_TAG, "send message task has been cancel!");
				}
			} catch (Exception e) {
				// On failure the handler gets a message with what = tag and obj null, unless the task
				// was cancelled.
				if (handler != null && send)
					handler.sendMessage(msg);
				ZLog.e(LOG_TAG, "send messge thread error:" + e);
			}
			// Reached whether the request succeeded, threw an Exception or was skipped, so the
			// queue advances in every one of those cases.
			taskRunManager.runTask();
		}
	}

}
