/*
 * Base for fragments that inflate a view binding in onCreateView. It calls onFirstResume once on
 * the first onResume of the instance. Only a HomeChatPlanBFragment registers with EventBus, and
 * only while it is started.
 */
package obnenia.deletedphotos.recover.deleted.message.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.HomeChatPlanBFragment

abstract class BaseFragment <T : ViewBinding> : Fragment()
{
  open fun isPlanBFragment(): Boolean  = this is HomeChatPlanBFragment
  
  /**
   * Reset in onDestroy, not when the view is destroyed, so a recreated view does not trigger
   * onFirstResume again.
   */
  private var initialized: Boolean = false
  
  lateinit var mBaseBinding: T
  
  
  public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Reassigned on each onCreateView, so it always holds the current views.
    mBaseBinding = createBinding(inflater, container, savedInstanceState)
    return mBaseBinding.getRoot()
  }

  public override fun onDestroy() {
    initialized = false
    super.onDestroy()
  }

  public override fun onResume() {
    super.onResume()
    // A resume, pause, resume sequence calls onFirstResume only once.
    if (!initialized) {
      onFirstResume()
      initialized = true
    }
  }
  
  public override fun onStart()
  {
    super.onStart()
    if (isPlanBFragment())
    {
      EventBus.getDefault().register(this)
    }
  }
  
  /**
   * Empty subscriber that subclasses override.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  open fun onMessageEvent(event: Any?)
  {
  }


  public override fun onStop()
  {
    super.onStop()
    if (isPlanBFragment())
    {
      EventBus.getDefault().unregister(this)
    }
  }
  
  abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): T
  
  abstract fun onFirstResume()
  
  
  fun isBindingReady(): Boolean {
    return this::mBaseBinding.isInitialized
  }

  /**
   * Both binding and getBinding throw if read before onCreateView.
   */
  val binding: T @JvmName("binding") get() = mBaseBinding

  fun getBinding(): T = mBaseBinding
}
