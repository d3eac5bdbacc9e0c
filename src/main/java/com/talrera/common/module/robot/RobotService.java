/*
 * Background service that listens for registration-success and login-success broadcasts and
 * answers each with a short burst of robot requests on java.util.Timer threads. Both receivers are
 * registered in onCreate and unregistered in onDestroy, which then starts the service again. Every
 * scheduled task ends in requestRobot, which sends apply "0" through the RobotRequester obtained
 * from Singletons and logs the outcome via RobotCallback. After registration the requests are
 * spaced thirty seconds apart. After login they are sent only if the stored message time falls
 * within the past hour.
 */
package com.talrera.common.module.robot;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.utils.log.LogUtils;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 机器人服务，在注册或登录成功后定时请求机器人
 */
public class RobotService extends Service {

    private RegisterSuccessReceiver registerSuccessReceiver;
    private LoginReceiver loginReceiver;

    @Override
    public IBinder onBind(Intent arg0) {
        // Returns null, so clients cannot bind to this service and it can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //注册注册成功的广播
        registerSuccessReceiver = new RegisterSuccessReceiver();
        IntentFilter filter = new IntentFilter("com.talrera.common.action_register_success");
        registerReceiver(registerSuccessReceiver, filter);

        //注册登录成功的广播
        loginReceiver = new LoginReceiver();
        IntentFilter loginFilter = new IntentFilter("com.talrera.common.action.login_success");
        registerReceiver(loginReceiver, loginFilter);
    }

    /**
     * 登录成功的广播接收器，在消息时间一小时内延迟请求机器人
     *
     */
    class LoginReceiver extends BroadcastReceiver {

        private LoginReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.jLog().e("receive login brodcast");
            // messageTime is read as epoch seconds in string form, hence the multiplication by
            // 1000 below. An empty value skips scheduling, and a non-numeric value makes
            // Long.valueOf throw NumberFormatException inside onReceive.
            String updateTimeStr = TalreraApplication.getLocalTalrera().getSpManager().getString("messageTime", "");
            if (!TextUtils.isEmpty(updateTimeStr)
                    && action.equals("com.talrera.common.action.login_success") && isWithinOneHour(new Date(Long.valueOf(updateTimeStr) * 1000))) {
                long delay = 20 * 1000;//在第二十秒之后开始执行
                // Each pass schedules on its own Timer, and the delay grows by i minutes after
                // scheduling, so requests fire at 20 s, 80 s (20 + 60) and 200 s (80 + 120).
                for (int i = 1; i <= 3; i++) {
                    new Timer().schedule(new DelayedRobotTask(), delay);
                    delay += i * 60 * 1000;
                }
            }
        }
    }

    /**延迟执行机器人*/
    class DelayedRobotTask extends TimerTask {

        @Override
        public void run() {
            requestRobot();
        }
    }

    /**给定时间加一小时后是否仍晚于当前时间*/
    private boolean isWithinOneHour(Date updateTime) {
        // Adds one hour to the update time and compares the result with now. An update at 10:30
        // checked at 11:00 gives 11:30, which is after now, so the method returns true; checked at
        // 11:45 it returns false. An update time in the future also returns true.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(updateTime);
        calendar.add(Calendar.HOUR_OF_DAY, 1);

        Calendar nowCalendar = Calendar.getInstance();

        return calendar.after(nowCalendar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers were registered against this service's context in onCreate, so they are
        // released here. The restart that follows creates a new service instance, whose onCreate
        // registers fresh receivers.
        unregisterReceiver(registerSuccessReceiver);
        unregisterReceiver(loginReceiver);
         startService (new Intent(this, RobotService.class));// 销毁时重新启动Service
    }

    /**
     * 提交机器人请求
     */
    final void requestRobot() {
        try{
            // With no network, NoNetworkException is printed and dropped, so only this attempt is
            // skipped; the timers keep running their remaining tasks.
            RobotRequester requester = Singletons.getInstance(RobotRequester.class);

            /**
             * 机器人发出申请
             */
            requester.sendRobotRequest("0", new RobotCallback(this));
        }catch (NoNetworkException e){
            e.printStackTrace();
        }
    }

    /**
     * 广播接收器，在注册成功后，调度机器人请求任务
     *
     */
    private class RegisterSuccessReceiver extends BroadcastReceiver {

        //首次执行前的延迟
        private int initialDelay = 1 * 60 * 1000;

        //执行间隔
        private int period = 30 * 1000;

        /**
         * Appended to each Timer's thread name so the names stay distinct; it plays no part in
         * scheduling.
         */
        private int timerCount;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if("com.talrera.common.action_register_success".equals(action)){// 注册成功
                // Every matching broadcast starts a new Timer with its own task, so repeated
                // registration broadcasts produce independent bursts that may overlap.
                Timer timer = new Timer("binder timer" + timerCount++);//定时器
                // The task first runs after one minute and then every thirty seconds. With its
                // three-run limit, requests go out at 60 s, 90 s and 120 s, and the run at 150 s
                // cancels the task.
                timer.scheduleAtFixedRate(new RobotRequestTask(), initialDelay, period);
            }
        }
    }

    /**
     * 定时执行的机器人请求任务
     * 限制执行三次
     *
     */
    public class RobotRequestTask extends TimerTask {

        /**
         * Counted per task instance, so each burst is limited independently of any other.
         */
        private int runCount = 0;//执行次数

        @Override
        public void run() {
            runCount++;

            if(runCount <= 3){
                requestRobot();
            }else{
                // Cancelling stops any further runs of this task.
                this.cancel();
            }

        }
    }
}
