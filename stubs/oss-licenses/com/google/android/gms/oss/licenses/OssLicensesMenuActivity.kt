// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity, the open-source
// licences screen of Google Play services (play-services-oss-licenses), which is not served here.
// It keeps what the profile screen uses: setActivityTitle and starting the activity, which shows a
// plain screen under that title. The manifest must declare it.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class OssLicensesMenuActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityTitle?.let { title = it }
        setContentView(TextView(this).apply { text = title })
    }

    companion object {
        private var activityTitle: String? = null

        @JvmStatic
        fun setActivityTitle(title: String) {
            activityTitle = title
        }
    }
}
