// Stands in for the removed kotlin-android-extensions synthetic accessors of activity_update_name.
package kotlinx.android.synthetic.main.activity_update_name

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.lansano.app.android.huijiahealth.R

/**
 * Each access calls findViewById anew, while the plugin's synthetic accessors cached the views
 * they found per activity.
 */
val Activity.textTitle: TextView get() = findViewById(R.id.textTitle)
val Activity.updateNameEdt: EditText get() = findViewById(R.id.updateNameEdt)
val Activity.updateNameImageClean: ImageView get() = findViewById(R.id.updateNameImageClean)
val Activity.updateNameTextCount: TextView get() = findViewById(R.id.updateNameTextCount)
val Activity.updateNameTextSave: TextView get() = findViewById(R.id.updateNameTextSave)
val Activity.updateNameProgress: ProgressBar get() = findViewById(R.id.updateNameProgress)
