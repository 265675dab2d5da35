package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.core.ContextUtils;
import app.core.ReceiverOwner;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Keeps one dynamic receiver registered while the hub is active or has at least one listener. It
 * unregisters the receiver once neither holds.
 */
public abstract class ReceiverHub {
  protected final Set listeners;
  protected final ReceiverOwner owner;
  private final Context context;
  private final IntentFilter filter;
  private HubReceiver receiver;
  private volatile boolean active;

  /**
   * 创建一个广播接收者管理器
   * @param owner 拥有者
   * @param filter 广播接收的过滤器
   * @param context 上下文
   */
  protected ReceiverHub(ReceiverOwner owner, IntentFilter filter, Context context) {
    this.listeners = new HashSet();
    this.receiver = null;
    this.active = false;

    this.owner = owner;
    this.filter = filter;
    this.context = ContextUtils.getApplicationContext(context);
  }

  /** 广播处理逻辑 */
  protected abstract void onReceive(Context context, Intent intent);

  /**
   * 动态广播接收者，注册和销毁的逻辑
   * 1. 未注册，已激活，有监听者，此时注册广播接收者
   * 2. 已注册，已激活，有监听者，注册状态不变
   * 3. 已注册，未激活，有监听者，监听者不为空，不做任何变化
   * 4. 已注册，已激活，无监听者，注册状态不变
   * 5. 未注册，未激活，无监听者，注册状态不变
   * 6. 未注册，未激活，有监听者，此时注册广播接收者
   * 7. 已注册，未激活，无监听者，注册状态变：注册 -> 销毁
   *
   * 结论:
   * 注册，被激活或有监听者
   * 销毁，未激活且无监听者
   */
  private final void updateRegistration() {
    // This check and the one below are exact opposites, so at most one of them acts. receiver is
    // non-null exactly while it is registered.
    if (active || !listeners.isEmpty()) {    // 被激活 or 有监听者
      if (receiver == null) {
        this.receiver = new HubReceiver(this, null);
        // Registering and unregistering both go through the stored context, so both always use the
        // same context.
        this.context.registerReceiver(receiver, filter);     // 注册广播
      }
    }

    if (!active && listeners.isEmpty()) {    // 未激活  && 无监听者
      if (receiver != null) {
        this.context.unregisterReceiver(receiver);     // 取消注册
        this.receiver = null;
      }
    }

  }

  /** 同步处理接收到的消息，并通知所有监听者 */
  public synchronized final void notifyListeners(Object data) {
    // The loop walks a copy of the set, so a listener that changes the set from onNotify doesn't
    // break it.
    for (Iterator it = new HashSet(listeners).iterator(); it.hasNext();) {
      HubListener listener = (HubListener)it.next();
      listener.onNotify(data);
    }

  }

  // Sets whether the receiver is active.
  public final synchronized void setActive(boolean active) {
    // This runs under the hub's lock, so a change to the registration never interleaves with other
    // synchronized calls.
    this.active = active;
    updateRegistration();
  }

  // Tests whether the receiver is registered.
  public final synchronized boolean isRegistered() {
    return this.receiver != null;
  }

}
