// Stands in for the removed kotlin-android-extensions synthetic accessors of fragment_my.
package kotlinx.android.synthetic.main.fragment_my

import android.support.v4.app.Fragment
import com.lansano.app.android.huijiahealth.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Fragment.myRefresh: SmartRefreshLayout get() = view!!.findViewById(R.id.myRefresh)
