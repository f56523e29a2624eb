// Stands in for the removed kotlin-android-extensions synthetic accessors of activity_upgrade.
package kotlinx.android.synthetic.main.activity_upgrade

import android.app.Activity
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.lansano.app.android.huijiahealth.R

/**
 * Every getter here looks its view up again on each access, unlike the plugin's synthetic
 * accessors, which kept found views in a per-activity cache.
 */
val Activity.textTitle: TextView get() = findViewById(R.id.textTitle)
val Activity.upgradeProgress: ProgressBar get() = findViewById(R.id.upgradeProgress)
val Activity.upgradeScroll: NestedScrollView get() = findViewById(R.id.upgradeScroll)
val Activity.upgradeImage: ImageView get() = findViewById(R.id.upgradeImage)
val Activity.upgradeImageHead: ImageView get() = findViewById(R.id.upgradeImageHead)
val Activity.upgradeTextTitle: TextView get() = findViewById(R.id.upgradeTextTitle)
val Activity.upgradeTextHint: TextView get() = findViewById(R.id.upgradeTextHint)
val Activity.upgradeTextMemberCount: TextView get() = findViewById(R.id.upgradeTextMemberCount)
val Activity.upgradeCheckBoxSelectAll: CheckBox get() = findViewById(R.id.upgradeCheckBoxSelectAll)
val Activity.upgradeTextRecycler: RecyclerView get() = findViewById(R.id.upgradeTextRecycler)
val Activity.upgradeButtonNotUpgrade: Button get() = findViewById(R.id.upgradeButtonNotUpgrade)
val Activity.upgradeButtonUpgrade: Button get() = findViewById(R.id.upgradeButtonUpgrade)
