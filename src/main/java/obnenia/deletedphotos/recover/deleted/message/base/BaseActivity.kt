/*
 * Base for screens that hold a view binding. It creates the binding in onCreate, may draw the
 * content behind the status bar, runs one deferred ad step on resume, and registers with
 * ActivityTracker and, for some screens, EventBus. Subclasses supply createBinding and initViews,
 * and onCreate calls them in that order. Three open hooks default to checking whether the instance
 * is a MainPlanBActivity, so that screen gets different status-bar and event handling from the
 * others.
 */
package obnenia.deletedphotos.recover.deleted.message.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity
import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdController
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppOpenAdManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.ResumeState
import obnenia.deletedphotos.recover.deleted.message.ui.view.ViewBindingHost
import obnenia.deletedphotos.recover.deleted.message.ui.view.WindowAttachListener
import java.util.Locale

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), ViewBindingHost {
  /**
   * Set only in onCreate. Reading it earlier throws UninitializedPropertyAccessException, which
   * isBindingReady lets callers avoid.
   */
  lateinit var mBinding: T
  val binding: T @JvmName("binding") get() = mBinding

  fun getBinding(): T = mBinding
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    
    // Created before setContentView and before initViews, so initViews can use the views.
    mBinding = createBinding()
    setContentView(mBinding.getRoot())
    // Paired with unregister in onDestroy.
    ActivityTracker.register(this)
    
    // Lay the content out behind a transparent or translucent status bar
    if (shouldAdjustStatusBar()) {
      val window: Window = getWindow()
      val sdk: Int = Build.VERSION.SDK_INT
      val isEssential: Boolean =
          AdManager.supportedBrands.contains("essential")
      
      // On a brand list containing "essential" below API 26, the whole status-bar block is
      // skipped.
      val shouldSkip = isEssential && sdk < Build.VERSION_CODES.O
      
      if (!shouldSkip) {
        // On API 28+ the flags are applied now if the decor view is attached, or else deferred to
        // WindowAttachListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          val decorView: View? = window.getDecorView()
          if (decorView != null) {
            if (ViewCompat.isAttachedToWindow(decorView)) {
              AdManager.applyStatusBarFlags(window, decorView)
            } else {
              decorView.addOnAttachStateChangeListener((WindowAttachListener(window)))
            }
          }
        }
        
        
        // TextUtils.isEmpty is true for null or "". For example, brandOverride "x" on API 21 goes
        // to the else branch and only sets the translucent flag.
        if (!AdManager.isFullScreenMode() && (TextUtils.isEmpty(AdManager.brandOverride) || sdk >= 23)) {
          window.getDecorView().setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                  or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          )
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val isZUI: Boolean =
                Build.MODEL != null && Build.MODEL!!.lowercase(Locale.getDefault()).contains("zuk z1")
            // Both branches clear the translucent flag and draw system bar backgrounds. Only the
            // status bar colour differs.
            if (isZUI || AdManager.isBlacklistedDevice()) {
              window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
              window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
              window.setStatusBarColor(0x40000000)
            } else {
              window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
              window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
              window.setStatusBarColor(Color.TRANSPARENT)
            }
          } else {
            // Below API 23 the same colour as the ZUK/blacklist branch is used.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(0x40000000)
          }
        } else {
          window.setFlags(
              WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
              WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
          )
        }
      }
      
    }
    // Runs whether or not shouldAdjustStatusBar returned true.
    if (usesDefaultStatusBar()) AdManager.applyDefaultStatusBar(this)
    else AdManager.applyAltStatusBar(this)
    initViews()
  }
  
  public override fun onDestroy() {
    ActivityTracker.unregister(this)
    super.onDestroy()
  }
  
  public override fun onPause() {
    super.onPause()
  }
  
  public override fun onResume() {
    super.onResume()
    // The flag is cleared first, so only the first onResume after it is set does this work.
    if (ResumeState.needsResume) {
      ResumeState.needsResume = false
      // If no ad is loaded yet, the flag is set after 150 ms. Otherwise, after 500 ms, the state
      // is read and passed to update on the main thread. Both coroutines use lifecycleScope, so
      // they end if the activity is destroyed first.
      if (!AdController.isAdLoaded) {
        lifecycleScope.launch(Dispatchers.IO) {
          delay(150)
          AdController.isAdLoaded = true
        }
      } else {
            lifecycleScope.launch(Dispatchers.IO) {
              delay(500)
              withContext(Dispatchers.Main) {
                val state = AppOpenAdManager.getState()
                AppOpenAdManager.update(state.primary, state.secondary)
              }
            }
      }
    }
  }
  
  public override fun onStart() {
    super.onStart()
    // Registration lasts from onStart to onStop, so requiresEventBus must return the same value at
    // both points.
    if (requiresEventBus()) {
      EventBus.getDefault().register(this)
    }
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  open fun onMessageEvent(event: Any?) {
  }
  
  public override fun onStop() {
    super.onStop()
    if (requiresEventBus()) {
      EventBus.getDefault().unregister(this)
    }
  }
  
  /**
   * True only for MainPlanBActivity, while usesDefaultStatusBar returns the opposite.
   */
  open fun shouldAdjustStatusBar(): Boolean {
    return this is MainPlanBActivity
  }
  
  open fun usesDefaultStatusBar(): Boolean {
    return this !is MainPlanBActivity
  }
  
  open fun requiresEventBus(): Boolean {
    return this is MainPlanBActivity
  }
  
  abstract fun createBinding(): T
  
  abstract fun initViews()
  
  
  fun isBindingReady(): Boolean {
    return this::mBinding.isInitialized
  }
}
