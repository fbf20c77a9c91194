package layout;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewUtils {

    public static View inflate(ViewGroup from, int res, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(from.getContext()).inflate(res, parent, attach);
    }

    public static void log(String prefix, String value, String tag) {
        Log.e(tag, prefix + value);
    }

    public static StringBuilder setTextAndBuilder(TextView tv, String text) {
        tv.setText(text);
        return new StringBuilder();
    }
}
