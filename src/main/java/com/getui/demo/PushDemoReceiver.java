/*
 * Receives broadcasts from the push SDK and branches on the integer "action" extra. For a
 * pass-through message it sends a feedback receipt for the task and message IDs. It then decodes
 * any payload bytes and appends them to a buffer shared across the process.
 */
package com.getui.demo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;

public class PushDemoReceiver extends BroadcastReceiver
{
	/**
	 * 累积收到的透传数据
	 */
	public static StringBuilder payloadData = new StringBuilder();

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle bundle = intent.getExtras();
		Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));
		switch (bundle.getInt("action"))
		{
			case 10001:
				// 获取透传数据
				byte[] payload = bundle.getByteArray("payload");

				String taskid = bundle.getString("taskid");
				String messageid = bundle.getString("messageid");

				// smartPush第三方回执调用接口
				boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
				System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));
				if (payload != null)
				{
					// Decoded with the platform's default charset.
					String data = new String(payload);

					Log.d("GetuiSdkDemo", "receiver payload : " + data);
				
					payloadData.append(data);
					payloadData.append("\n");
				
				}
				break;

			case 10002:
				// 获取ClientID(CID)
				bundle.getString("clientid");
				break;

			default:
				break;
		}
	}
}
