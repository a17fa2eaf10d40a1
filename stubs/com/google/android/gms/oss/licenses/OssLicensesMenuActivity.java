// Stand-in for the open-source licences screen of the licences library, which is not served here.
// It shows a plain title and lists no licences.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Open source licenses");
        setContentView(title);
    }
}
