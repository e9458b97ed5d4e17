/*
 * Shows a battery-optimization guide layout, keeps itself registered with ActivityTracker from
 * onCreate until onDestroy, and passes taps anywhere on the root layout to GuideClickListener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker
import obnenia.deletedphotos.recover.deleted.message.ui.view.GuideClickListener

class BatteryOptimizationGuideActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_battery_optimization)

        ActivityTracker.register(this)

        val constraintLayout = findViewById<ConstraintLayout>(R.id.cl_root)
        constraintLayout.setOnClickListener(GuideClickListener(this))
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, pairing the register call in onCreate.
        ActivityTracker.unregister(this)
        super.onDestroy()
    }
}
