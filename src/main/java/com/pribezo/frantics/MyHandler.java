/*
 * Abstract Handler base that requires every subclass to implement handleMessage.
 */
package com.pribezo.frantics;

import android.os.Handler;
import android.os.Message;

public abstract class MyHandler extends Handler {

	@Override
	public abstract void handleMessage(Message msg);
}
