/*
 * On the UI thread, sends message 1 to the activity handler while U3.flag3 is set.
 */
package com.bribetix.mishi.common;

import com.bribetix.mishi.Mishi;

class ClockHintRunnable implements Runnable{
	
	@Override
	public void run() {
		if(U3.flag3){
			Mishi.activity.mHandler.sendEmptyMessage(1);
		}
	}
}
