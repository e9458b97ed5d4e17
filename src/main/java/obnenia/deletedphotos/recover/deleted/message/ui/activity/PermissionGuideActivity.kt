package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker
import obnenia.deletedphotos.recover.deleted.message.ui.view.GuideClickListener2

class PermissionGuideActivity : Activity() {
    /**
     * onCreate method, serves as the entry point for the Activity and handles its initialization, including setting up
     * the user interface and interactive elements
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_path_permission_guide)
        ActivityTracker.register(this)
        val cl_root = findViewById<ConstraintLayout>(R.id.cl_root)
        cl_root.setOnClickListener(GuideClickListener2(this))
    }

    /**
     * When the Activity is destroyed, this method unregisters it from the ActivityTracker before calling super method
     */
    override fun onDestroy() {
        ActivityTracker.unregister(this)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
