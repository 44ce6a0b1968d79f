/*
 * Base fragment that logs each lifecycle callback under a per-instance tag. It runs a one-second
 * countdown whose ticks and expiry reach overridable hooks on the host activity's UI thread. When
 * the inflated view contains a tv_up text view, that view becomes two tappable links that open
 * agreement pages in WebViewActivity. The host is reached by casting to ActivityBase, and the
 * helpers that need it quietly do nothing while the fragment has no activity.
 */
package com.u7u9.android.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.u7u9.android.R;
import com.u7u9.android.activity.PrivacyPolicyActivity;
import com.u7u9.android.activity.WebViewActivity;

import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public abstract class FragmentBase extends Fragment {


  public static final int TIMEOUT_TYPE_DEFAULT = 1;
  public static final int TIMEOUT_TYPE_USER_BASE = 101;

  /**
   * Simple class name followed by hashCode() in brackets, so log lines from two instances of the
   * same fragment class can be told apart.
   */
  public final String TAG = getClass().getSimpleName()+"["+ hashCode()+"]";


  /**
   * RxLifecycle provider bound to this fragment's lifecycle events, so subclasses can tie Rx
   * subscriptions to them.
   */
  protected LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

  /**
   * Created with the instance but never scheduled. The first startTimeout cancels it through
   * stopTimeout and schedules a fresh Timer, because a cancelled Timer cannot accept new tasks.
   */
  protected Timer mTimeoutTimer = new Timer();
  /**
   * Seconds left in the countdown. It is written from the timer thread on each tick and reset to 0
   * by stopTimeout.
   */
  protected int mCurrentTimeoutValue = 0;
  /**
   * Identifier of the running countdown, -1 until the first startTimeout. It is passed back
   * unchanged to onTimeout and onUpdateTimeoutValue.
   */
  protected int mCurrentTimeoutType = -1;
  protected TimerTask mTimeoutTimerTask;


  protected FragmentBase() {
    Timber.tag(TAG).d(".ctor");
  }

  @Override
  public void onAttachFragment(@NonNull Fragment childFragment) {
    Timber.tag(TAG).d("onAttachFragment");
    super.onAttachFragment(childFragment);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    Timber.tag(TAG).d("onAttach");
    super.onAttach(context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    Timber.tag(TAG).d("onCreate");
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Timber.tag(TAG).d("onCreateView");
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    Timber.tag(TAG).d("onViewCreated");
    super.onViewCreated(view, savedInstanceState);

    // Only layouts containing a view with id tv_up get the agreement links; others are left
    // untouched.
    TextView textViewUserUsageAndPrivatePolicy = view.findViewById(R.id.tv_up);
    if (textViewUserUsageAndPrivatePolicy != null) {
      tryInitUserUsageAndPrivatePolicy(textViewUserUsageAndPrivatePolicy);
    }
  }

  @Override
  public void onStart() {
    Timber.tag(TAG).d("onStart");
    super.onStart();
  }

  @Override
  public void onResume() {
    Timber.tag(TAG).d("onResume");
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    Timber.tag(TAG).d("onSaveInstanceState");
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onPause() {
    Timber.tag(TAG).d("onPause");
    super.onPause();
  }

  @Override
  public void onStop() {
    Timber.tag(TAG).d("onStop");
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    Timber.tag(TAG).d("onDestroyView");
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    Timber.tag(TAG).d("onDestroy");
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    Timber.tag(TAG).d("onDetach");
    super.onDetach();
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    Timber.tag(TAG).d("onConfigurationChanged");
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    Timber.tag(TAG).d("onRequestPermissionsResult");
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * 获取宿主Activity
   *
   * @return 转为ActivityBase以后的原生对象
   */
  public ActivityBase getBaseActivity() {
    // Returns null when the fragment is not attached, and throws ClassCastException if the host
    // activity is not an ActivityBase.
    return (ActivityBase) getActivity();
  }

  /**
   * 启动一个超时
   */
  public void startTimeout(int timeoutValue) {
    Timber.tag(TAG).d("startTimeout");
    // Uses TIMEOUT_TYPE_DEFAULT as the identifier, so the hooks receive 1 for countdowns started
    // this way.
    this.startTimeout(TIMEOUT_TYPE_DEFAULT, timeoutValue);
  }

  /**
   * 启动一个带标识的超时
   *
   * @param timeoutType  超时标识
   * @param timeoutValue 超时时长
   */
  public void startTimeout(int timeoutType, int timeoutValue) {
    Timber.tag(TAG).d("startTimeout");

    // Cancels any running countdown first so only one task ticks at a time. Calling again simply
    // restarts with the new type and value.
    this.stopTimeout();
    this.mCurrentTimeoutType = timeoutType;
    this.mCurrentTimeoutValue = timeoutValue;

    //启动
    notifyUpdateTimeoutValueOnUiThread(timeoutType,this.mCurrentTimeoutValue);

    // The first tick runs one second after scheduling, and each tick decrements then reports until
    // the value drops below 0. With timeoutValue 3 the update hook sees 3 immediately, then 2, 1
    // and 0, and onTimeout fires about 4 seconds after the start.
    mTimeoutTimerTask = new TimerTask() {
      @Override
      public void run() {
        //每次循环更新
        FragmentBase.this.mCurrentTimeoutValue--;
        // Expiry is tested after the decrement, so a value of 0 is still reported one second
        // before the timeout fires.
        if(FragmentBase.this.mCurrentTimeoutValue < 0){
          //关闭计时器
          FragmentBase.this.mTimeoutTimer.cancel();
          // The timer was cancelled just above, so no further ticks follow this notification.
          FragmentBase.this.notifyTimeoutOnUiThread(FragmentBase.this.mCurrentTimeoutType);
        }else{
          //切换到主线程更新剩余时长
          FragmentBase.this.notifyUpdateTimeoutValueOnUiThread(FragmentBase.this.mCurrentTimeoutType,FragmentBase.this.mCurrentTimeoutValue);
        }
      }
    };
    // A new Timer is required because stopTimeout cancelled and nulled the previous one.
    mTimeoutTimer = new Timer();
    mTimeoutTimer.scheduleAtFixedRate(mTimeoutTimerTask, 1000, 1000);
  }


  /**
   * 停止超时
   */
  public void stopTimeout() {
    Timber.tag(TAG).d("stopTimeout");
    if (mTimeoutTimer != null) {
      mTimeoutTimer.cancel();
      // purge drops cancelled tasks from the queue. Nulling the field makes a later stopTimeout
      // call skip this block.
      mTimeoutTimer.purge();
      mTimeoutTimer = null;
    }

    // Only the value is reset; mCurrentTimeoutType keeps the last identifier.
    this.mCurrentTimeoutValue = 0;
  }

  /**
   * 切换回主线程并通知超时
   *
   * @param timeoutType 超时标识
   */
  private void notifyTimeoutOnUiThread(final int timeoutType) {
    Timber.tag(TAG).d("notifyTimeoutOnUiThread");
    // Called from the timer thread. If the fragment has no activity at that moment, the expiry is
    // dropped and onTimeout never runs.
    final ActivityBase baseActivity = getBaseActivity();
    if (baseActivity != null) {
      baseActivity.runOnUiThread(() -> FragmentBase.this.onTimeout(timeoutType));
    }
  }

  /**
   * 切换回主线程并更新超时剩余值
   *
   * @param timeoutType  超时标识
   * @param timeoutValue 剩余超时时长
   */
  private void notifyUpdateTimeoutValueOnUiThread(final int timeoutType, final int timeoutValue) {
    Timber.tag(TAG).d("notifyUpdateTimeoutValueOnUiThread");
    // A tick arriving while the fragment has no activity is dropped, so the update hook can miss
    // values.
    final ActivityBase baseActivity = getBaseActivity();
    if (baseActivity != null) {
      baseActivity.runOnUiThread(() -> FragmentBase.this.onUpdateTimeoutValue(timeoutType, timeoutValue));
    }
  }
  /**
   * 超时回调
   *
   * @param timeoutType 超时标识
   */
  protected void onTimeout(int timeoutType) {
    // Default only logs. Subclasses override it, and it always runs on the host activity's UI
    // thread.
    Timber.tag(TAG).d("onTimeout");
  }

  /**
   * 超时剩余时长刷新回调
   *
   * @param timeoutType  超时标识
   * @param timeoutValue 超时剩余时长
   */
  protected void onUpdateTimeoutValue(int timeoutType, int timeoutValue) {
    // Default only logs. Called on the UI thread with the start value and then once per second
    // with the decremented value.
    Timber.tag(TAG).d("onUpdateTimeoutValue");
  }

  /**
   * 收到消息
   *
   * @param topic 主题
   * @param payload 内容
   */
  public void onMessage(String topic, String payload) {
    // Default only logs both values; subclasses override it to react to the topic and payload.
    Timber.tag(TAG).d("onMessage{topic=%s,payload=%s}",topic,payload);
  }

  /**
   * Post回主线程
   */
  public void postOnMainThread(Runnable action) {
    // The action is dropped when the fragment has no host activity.
    ActivityBase activityBase = getBaseActivity();
    if(activityBase != null){
      activityBase.postOnMainThread(action);
    }
  }


  protected void tryInitUserUsageAndPrivatePolicy(TextView textView){
    // The first bracketed title occupies characters 0 to 5, the connector sits at 6, and the
    // second title occupies 7 to 12. Editing this text requires updating the span offsets below.
    String str = "《用户协议》与《隐私协议》";
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
    ClickableSpan clickableSpanUserAgreement =  new PrivacyPolicyActivity.MyClickableSpan(){
      @Override public void onClick(View widget) {
        gotoUserAgreement();
      }
    };
    ClickableSpan clickableSpanPrivacyPolicy =  new PrivacyPolicyActivity.MyClickableSpan(){
      @Override public void onClick(View widget) {
        gotoPrivacyPolicy();
      }
    };
    // End offsets are exclusive, so 0–6 covers the six characters 《用户协议》 and 7–13 covers 《隐私协议》,
    // the last six of the 13-character string.
    stringBuilder.setSpan(clickableSpanUserAgreement, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    stringBuilder.setSpan(clickableSpanPrivacyPolicy, 7,13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(stringBuilder);
    // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text shows
    // but clicks are ignored.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    PrivacyPolicyActivity.stripUnderlines(textView);
  }
  private void gotoUserAgreement(){
    Timber.tag(TAG).d("gotoUserAgreement");
    ActivityBase activityBase = getBaseActivity();
    if(activityBase != null){
      // The page address is handed over under WebViewBaseActivity.KEY_URL, which that activity's
      // onCreate reads.
      Intent intent = new Intent(activityBase, WebViewActivity.class);
      intent.putExtra(WebViewBaseActivity.KEY_URL,"http://h5.app.example/useragreement.html");
      startActivity(intent);
    }

  }
  private void gotoPrivacyPolicy(){
    Timber.tag(TAG).d("gotoPrivacyPolicy");
    ActivityBase activityBase = getBaseActivity();
    if(activityBase != null){
      // Same flow as gotoUserAgreement, with the privacy-policy page address.
      Intent intent = new Intent(activityBase, WebViewActivity.class);
      intent.putExtra(WebViewBaseActivity.KEY_URL,"http://h5.app.example/privacypolicy.html");
      startActivity(intent);
    }
  }
}
