package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionGuideCloseListener

class PermissionStorageGuideActivity : Activity() {
    /**
     * Initializes activity components upon creation. Customizes displayed text based on the intent's type extra
     * Shows different guide texts for storage or contacts according to the provided type value
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_path_permission_storage_guide)
        ActivityTracker.register(this)
        val type = intent.getIntExtra(TYPE, TYPE_STORAGE)
        val tvTips = findViewById<TextView>(R.id.tv_permission_path_tips)
        val tvPermission = findViewById<TextView>(R.id.tv_permission)
        val tvTips2 = findViewById<TextView>(R.id.tv_tips_2)
        if (type == TYPE_STORAGE) {
            tvTips.text = getString(R.string.str_permission_storage_guide)
            tvPermission.text = getString(R.string.str_permission)
            tvTips2.text = getString(R.string.str_file_and_media)
        } else {
            tvTips.text = getString(R.string.str_permission_contacts_guide)
            tvPermission.text = getString(R.string.str_permission)
            tvTips2.text = getString(R.string.str_permission_contacts)
        }
        val cl_root = findViewById<ConstraintLayout>(R.id.cl_root)
        cl_root.setOnClickListener(PermissionGuideCloseListener(this))
    }

    /**
     * Called when the activity is being destroyed, unregisters the activity from the activity tracker
     * and calls the parents onDestroy method
     */
    override fun onDestroy() {
        ActivityTracker.unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val TYPE = "KEY_TYPE"
        private const val TYPE_STORAGE = 1
        /**
         * Creates an Intent for PermissionStorageGuideActivity attached with a type parameter
         */
        fun createIntent(context: Context, type: Int): Intent {
            val intent = Intent(context, PermissionStorageGuideActivity::class.java)
            intent.putExtra(TYPE, type)
            return intent
        }
    }
}
