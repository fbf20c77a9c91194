/*
 * Closes the exit dialog and opens this app's Play Store details page, whose link is built from
 * the package name, through an ACTION_VIEW intent.
 */
package app.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltatra.touchlockscreen.appdata.activity.MainActivity;

public class RateAppClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName()));
        activity.startActivity(intent);
    }

}
