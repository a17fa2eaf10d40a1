package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the open-source licences screen of play-services-oss-licenses, which no registry
 * serves here. It shows a plain title and lists no licences.
 */
public class OssLicensesMenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Open source licenses");
        setContentView(title);
    }
}
