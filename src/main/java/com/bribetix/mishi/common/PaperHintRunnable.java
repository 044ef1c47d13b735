/*
 * On the UI thread, sends message 1 to the activity handler while U3.flag4, which starts true, is
 * set.
 */
package com.bribetix.mishi.common;

import com.bribetix.mishi.Mishi;

class PaperHintRunnable implements Runnable{
	
	@Override
	public void run() {
		if(U3.flag4){
			Mishi.activity.mHandler.sendEmptyMessage(1);
		}
	}
}
